/*
 * Wraps an array of WordPron and writes them as {"wordlist": [...]}, one entry per non-null
 * WordPron.
 */
package com.lanvatia.cube.pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public class WordList {
	private WordPron[] wordProns;

	public WordPron[] getWordProns() {
		return wordProns;
	}

	public void setWordProns(WordPron[] wordProns) {
		this.wordProns = wordProns;
	}

	public WordList() {
	}

	public WordList(WordPron[] wordProns) {
		setWordProns(wordProns);
	}

	public JSONObject toJsonObject() {
		JSONObject json = null;
		// A null or empty array yields null, not an empty object, and RefText.toJsonObject then
		// returns that null.
		if (wordProns == null || wordProns.length == 0) {
			json = null;
		} else {
			json = new JSONObject();
			try {
				JSONArray list = new JSONArray();
				for (int i = 0; i < wordProns.length; i++) {
					WordPron word = wordProns[i];
					if (word != null)
						list.put(word.toJsonObject());
				}
				json.put("wordlist", list);
			} catch (Exception e) {
			}
		}
		return json;
	}
}
