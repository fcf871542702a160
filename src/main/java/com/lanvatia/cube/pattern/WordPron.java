/*
 * Pairs a word with its possible pronunciations and writes {"word": ..., "pron": [[...], ...]}.
 */
package com.lanvatia.cube.pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public class WordPron {
	private String word;
	private Pron[] prons;

	public String getWord() {
		return word;
	}

	public void setWord(String word) {
		this.word = word;
	}

	public Pron[] getProns() {
		return prons;
	}

	public void setProns(Pron[] prons) {
		this.prons = prons;
	}

	public WordPron() {
	}

	public WordPron(String word, Pron[] prons) {
		setWord(word);
		setProns(prons);
	}

	public JSONObject toJsonObject() {
		JSONObject json = null;
		// A missing word or prons yields null. An empty prons array keeps "word" but omits "pron",
		// and null Pron entries are skipped.
		if (word == null || prons == null) {
			json = null;
		} else {
			json = new JSONObject();
			try {
				json.put("word", word);
				if (prons.length != 0) {
					JSONArray list = new JSONArray();
					for (int i = 0; i < prons.length; i++) {
						Pron pron = prons[i];
						if (pron != null) {
							list.put(pron.toJsonArray());
						}
					}
					json.put("pron", list);
				}
			} catch (Exception e) {
			}
		}
		return json;
	}
}
