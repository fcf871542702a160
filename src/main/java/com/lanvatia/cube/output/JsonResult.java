/*
 * Wraps the JSON text of an engine result. The type code is worked out lazily and cached,
 * vad_status is checked on demand, and post-processors can rewrite the text. getProcessResult
 * replaces the stored text, so later getJsonText or toString calls see the processed version.
 */
package com.lanvatia.cube.output;

import com.lanvatia.cube.policy.PostProcess;
import com.lanvatia.cube.util.JsonTypeResolver;

import org.json.JSONObject;

/**
 * JSON结果描述
 * 
 */
public class JsonResult extends AbsResource {

	public static final int JSON_ERROR = 1;
	public static final int JSON_VAD = 2;
	public static final int JSON_SOUND = 3;
	public static final int JSON_SEGMENT = 4;
	public static final int JSON_EVALUATE = 5;
	private int jsonType;

	private void setJsonType(int jsonType) {
		this.jsonType = jsonType;
	}

	public int getJsonType() {
		// Zero means not yet resolved; if the resolver itself returns 0, it runs again on every
		// call.
		if (jsonType == 0) {
			setJsonType(JsonTypeResolver.resolve(this));
		}

		return jsonType;
	}

	private String jsonText;

	public String getJsonText() {
		return jsonText;
	}

	public void setJsonText(String jsonText) {
		this.jsonText = jsonText;
	}

	/**
	 * 构造JSON结果
	 * 
	 * @param data
	 */
	public JsonResult(String data) {
		setJsonText(data);
	}

	public boolean isVadStatus2() {
		boolean isVadStatus2 = false;
		try {
			JSONObject json = new JSONObject(this.jsonText);
			// A parse failure or a non-integer vad_status is printed and gives false, the same as
			// a missing key.
			if (json.has("vad_status")
					&& json.getInt("vad_status") == 2)
				isVadStatus2 = true;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return isVadStatus2;
	}

	public String getProcessResult(PostProcess[] postProcess) {
		// Each processor receives the previous one's output, so order matters; an empty array
		// returns the text unchanged.
		for (PostProcess post : postProcess) {
			setJsonText(post.process(getJsonText()));
		}

		return getJsonText();
	}

	@Override
	public String toString() {
		return jsonText;
	}
}
