/*
 * Holds the reference content for a request in one of three forms and turns it into JSON. An
 * instance is filled either through setters and field constructors or by parsing a string. The
 * string is read as a JSON text with pronunciation arrays into TextProns, or as a space-separated
 * word list into WordList. toJsonObject picks one form: TextProns first, then WordList, otherwise
 * the qid, role, lm, para and question fields.
 */
package com.lanvatia.cube.pattern;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RefText {
	private String qid;
	private String role;
	private List<LmText> lmTextList;
	private String para;
	private String question;
	private WordList wordList;
	private TextProns textProns;
	
	public String getQid() {
		return qid;
	}

	public void setQid(String qid) {
		this.qid = qid;
	}

	public String getRole() {
		return role;
	}

	public void setRole(String role) {
		this.role = role;
	}

	public List<LmText> getLmTextList() {
		return lmTextList;
	}

	public void setLmTextList(List<LmText> lmTextList) {
		this.lmTextList = lmTextList;
	}

	public String getPara() {
		return para;
	}

	public void setPara(String para) {
		this.para = para;
	}

	public String getQuestion() {
		return question;
	}

	public void setQuestion(String question) {
		this.question = question;
	}

	public WordList getWordList() {
		return wordList;
	}

	public void setWordList(WordList wordList) {
		this.wordList = wordList;
	}

	public TextProns getTextProns() {
		return textProns;
	}

	public void setTextProns(TextProns textProns) {
		this.textProns = textProns;
	}

	public RefText() {
	}

	public RefText(String qid, String role, List<LmText> lmTextList, String para, String question) {
		setQid(qid);
		setRole(role);
		setLmTextList(lmTextList);
		setPara(para);
		setQuestion(question);
	}

	public RefText(WordList wordList) {
		setWordList(wordList);
	}

	public RefText(TextProns textProns) {
		setTextProns(textProns);
	}

	public RefText(String formatWordList) {
		this(formatWordList, false);
	}

	/**
	 * With isTextMode3 true, the string is read as a JSON object with a "text" string and a
	 * "prons" array of string arrays. Otherwise it is read as a word list: "cat:k-ae-t_k-a-t
	 * dog:d-o-g" gives word "cat" with two prons [k,ae,t] and [k,a,t], and word "dog" with one.
	 */
	public RefText(String formatTextString, boolean isTextMode3) {
		if (isTextMode3) {
			TextProns _textProns = new TextProns();
			try {
				JSONObject refText = new JSONObject(formatTextString);
				_textProns.setText(refText.getString("text"));
				JSONArray probs = refText.getJSONArray("prons");// 二维数组
				if (probs != null && probs.length() > 0) {
					Pron[] _prons = new Pron[probs.length()];// 一维数组
					for (int i = 0; i < probs.length(); i++) {
						JSONArray phone = probs.getJSONArray(i);// 一维数组
						// An empty inner array leaves that slot of _prons null.
						if (phone.length() > 0) {
							Pron avp = new Pron();
							String[] _phone = new String[phone.length()];
							for (int j = 0; j < phone.length(); j++) {
								_phone[j] = phone.getString(j);
							}
							avp.setPhoneme(_phone);
							_prons[i] = avp;
						}
					}
					_textProns.setProns(_prons);
				}
				setTextProns(_textProns);
			} catch (JSONException e) {
				setTextProns(_textProns);
			}
		} else {
			if (formatTextString != null) {
				String[] splits = formatTextString.split(" ");// 一维数组
				if (splits.length != 0) {
					WordPron[] _wordProns = new WordPron[splits.length];// 一维数组

					for (int i = 0; i < splits.length; i++) {// 一维数组
						String[] split = splits[i].split(":");
						// A token without exactly one colon ends the constructor with wordList
						// left null. This includes the empty token that two adjacent spaces
						// produce.
						if (split.length != 2) {
							return;
						}
						String word = split[0];// 第一层数组里的对象

						String[] split2 = split[1].split("_");
						if (split2.length == 0) {
							return;
						}
						Pron[] _prons = new Pron[split2.length];
						for (int j = 0; j < split2.length; j++) {
							String split2_ = split2[j];
							String[] split3 = split2_.split("-");
							// Each hyphen-separated part becomes one phoneme of this Pron.
							Pron _pron = new Pron(split3);
							_prons[j] = _pron;
						}

						WordPron _wordPron = new WordPron(word, _prons);
						_wordProns[i] = _wordPron;
					}
					WordList _wordList = new WordList(_wordProns);
					setWordList(_wordList);
				}
			}

		}
	}

	public JSONObject toJsonObject() {
		JSONObject json = null;
		try {
			if (getTextProns() != null) {
				json = getTextProns().toJsonObject();
			} else if (getWordList() != null) {
				json = getWordList().toJsonObject();
			} else {
				json = new JSONObject();
				if (getQid() != null) {
					json.put("qid", getQid());
				}
				if (getRole() != null) {
					json.put("role", getRole());
				}
				if (getLmTextList() != null) {

					JSONArray jsArray = new JSONArray();
					for (LmText lmText : lmTextList) {
						JSONObject jsObj = lmText.toJsonObject();
						jsArray.put(jsObj);
					}
					json.put("lm", jsArray);
				}
				if (getPara() != null) {
					json.put("para", getPara());
				}
				if (getQuestion() != null) {
					json.put("question", getQuestion());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			json = null;
		}
		return json;
	}
}
