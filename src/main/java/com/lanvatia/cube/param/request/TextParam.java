/*
 * Extends ScoreParam's JSON with a "refText" entry, taken from a RefText object's JSON in text
 * mode and from the plain refText string otherwise.
 */
package com.lanvatia.cube.param.request;

import com.lanvatia.cube.pattern.RefText;

import org.json.JSONException;
import org.json.JSONObject;

public class TextParam extends ScoreParam {

    /**
     * This flag is separate from the inherited integer textMode; setting one does not change the
     * other.
     */
    private boolean isInTextMode;
    private RefText textModeRefText;

    public TextParam () {
        super();
    }

    public boolean isInTextMode () {
        return isInTextMode;
    }

    public void setInTextMode (boolean isTextMode) {
        this.isInTextMode = isTextMode;
    }

    public RefText getTextModeRefText () {
        return this.textModeRefText;
    }

    public void setTextModeRefText (RefText textModeRefText) {
        this.textModeRefText = textModeRefText;
    }

    @Override
    public JSONObject toJsonObject () {
        // A null here means the base serialization failed, and that null is passed on.
        JSONObject postParam = super.toJsonObject();
        if (postParam == null)
            return null;
        try {
            // 请求参数
            if (isInTextMode())
                postParam.put("refText", getTextModeRefText().toJsonObject());
            else
                postParam.put("refText", getRefText());
        } catch (JSONException e) {
            postParam = null;
        }
        return postParam;
    }

}
