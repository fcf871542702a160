package com.lanvatia.cube.pattern;

import org.json.JSONObject;

/**
 * ```js
 * "lmText": "../text/b-text.txt"
 * ```
 * ClassName: LmText
 */
/*
     "lmText": [
    [{
    "text": "The banana are likes."
    ,"answer":"[0:2:3] The banana are ( like) : likes."
    },{
    "text": "There a apple are."
    ,"answer":"[0:2:3] There a (is an) : an"
    }],
    [{
    "text": "Today is Giraffe."
    ,"answer":"[0:2:2] Today is (Sunday): Since you didn't have Sunday"
    },{"text": "Today is Monday."
    ,"answer":"[0:2:2] Today is (Giraffe): Since you don't have Giraffe"
    }]
    ],
 */
public class LmText {

    private String text;
    private String answer;
    private String active;
    private String role;

    public String getText() {
        return text;
    }

    /*
"There a apple are."
 */
    public void setText(String text) {
        this.text = text;
    }

    public String getAnswer() {
        return answer;
    }

    /*
"[0:0:2] The (a):The (An):"
 */
    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public LmText() {
    }

    public LmText(String text, String answer) {
        setText(text);
        setAnswer(answer);
    }

    /**
     * active and role are stored as given, with no check on their contents.
     */
    public LmText(String text, String answer,String active,String role) {
        setText(text);
        setAnswer(answer);
        setActive(active);
        setRole(role);
    }


    /**
     * Only non-null fields are written, so an object built from just text and answer carries
     * neither active nor role. Returns null if serialization fails, and callers must handle that.
     */
    public JSONObject toJsonObject() {
        JSONObject ret = null;
        try {
            ret = new JSONObject();
            if (getText() != null) {
                ret.put("text", getText());
            }
            if (getAnswer() != null) {
                ret.put("answer", getAnswer());
            }
            if (getActive() != null) {
                ret.put("active", getActive());
            }
            if (getRole() != null) {
                ret.put("role", getRole());
            }
        } catch (Exception e) {
            e.printStackTrace();
            ret = null;
        }
        return ret;
    }


}
