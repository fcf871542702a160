/*
 * Builds JSON for a flag and two optional lists of word pairs, conn and noconn. Each pair is taken
 * from a Continue's previous and next values. Both lists start null and are written only when
 * non-empty.
 */
package com.lanvatia.cube.pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public class SentContiSpeech {
	private boolean useOnlyConti;
	private Continue[] conn;

	public boolean isUseOnlyConti() {
		return useOnlyConti;
	}

	public void setUseOnlyConti(boolean useOnlyConti) {
		this.useOnlyConti = useOnlyConti;
	}

	public Continue[] getConn() {
		return conn;
	}

	public void setConn(Continue[] conn) {
		this.conn = conn;
	}

	public Continue[] getNoconn() {
		return noconn;
	}

	public void setNoconn(Continue[] noconn) {
		this.noconn = noconn;
	}

	private Continue[] noconn;

	public SentContiSpeech() {
		setUseOnlyConti(false);
		setConn(null);
		setNoconn(null);
	}

	public JSONObject toJsonObject() {
		JSONObject json = null;
		try {
			json = new JSONObject();
			json.put("use_only_conti", isUseOnlyConti() ? 1 : 0);
			if (conn != null && conn.length != 0) {
				JSONArray connArray = new JSONArray();
				for (int i = 0; i < conn.length; i++) {
					JSONArray array = new JSONArray();
					// Each value is wrapped in literal double-quote characters before it is added,
					// so the JSON string itself contains the quotes. A previous value of a is
					// stored as the three characters "a".
					array.put("\"" + conn[i].getPrevious() + "\"");
					array.put("\"" + conn[i].getNext() + "\"");
					connArray.put(array);
				}
				json.put("conn", connArray);
			}
			if (noconn != null && noconn.length != 0) {
				JSONArray nconnArray = new JSONArray();
				for (int i = 0; i < noconn.length; i++) {
					JSONArray array = new JSONArray();
					array.put("\"" + noconn[i].getPrevious() + "\"");
					array.put("\"" + noconn[i].getNext() + "\"");
					nconnArray.put(array);
				}
				json.put("noconn", nconnArray);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return json;
	}

}
