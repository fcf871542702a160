/*
 * Holds four flags, all false after construction, and writes each as 1 or 0 under the keys raw,
 * sym, phone and word. SentResult reaches them through its own forwarding methods.
 */
package com.lanvatia.cube.pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class SentResultDetails {
	private boolean raw;
	private boolean sym;
	private boolean phone;
	private boolean word;

	public SentResultDetails() {
		setRaw(false);
		setSym(false);
		setPhone(false);
		setWord(false);
	}

	public boolean isWord() {
		return word;
	}

	public void setWord(boolean word) {
		this.word = word;
	}

	public boolean isRaw() {
		return raw;
	}

	public void setRaw(boolean raw) {
		this.raw = raw;
	}

	public boolean isSym() {
		return sym;
	}

	public void setSym(boolean sym) {
		this.sym = sym;
	}

	public boolean isPhone() {
		return phone;
	}

	public void setPhone(boolean phone) {
		this.phone = phone;
	}

	/**
	 * All four keys are always present, whatever the flag values, and a JSONException from put
	 * reaches the caller.
	 */
	public JSONObject toJsonObject() throws JSONException {
		JSONObject json = new JSONObject();
		json.put("raw", isRaw() ? 1 : 0);
		json.put("sym", isSym() ? 1 : 0);
		json.put("phone", isPhone() ? 1 : 0);
		json.put("word", isWord() ? 1 : 0);

		return json;
	}

}
