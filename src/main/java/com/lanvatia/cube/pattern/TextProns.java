/*
 * Pairs a text with an array of Pron and writes them as {"text": ..., "prons": [[...], ...]}, each
 * Pron becoming one inner array.
 */
package com.lanvatia.cube.pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TextProns {
	private String text;
	private Pron[] prons;

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public Pron[] getProns() {
		return prons;
	}

	public void setProns(Pron[] prons) {
		this.prons = prons;
	}

	public TextProns() {

	}

	public TextProns(String _text, Pron[] _prons) {
		this.text = _text;
		this.prons = _prons;
	}

	public JSONObject toJsonObject() {
		JSONObject json = new JSONObject();
		try {
			if (text != null) {
				json.put("text", getText());
			}
			// A null or empty prons omits the key. A JSONException is swallowed, and the object
			// built so far is returned.
			if (prons != null && prons.length > 0) {
				JSONArray jsArrays = new JSONArray();
				Pron[] _prons = getProns();
				for (Pron _pron : _prons) {
					jsArrays.put(_pron.toJsonArray());
				}
				json.put("prons", jsArrays);
			}
		} catch (JSONException e) {
		}

		return json;
	}
}
