/*
 * Sorts one engine message into a type code by checking which keys its JSON has, in a fixed order.
 * Text that fails to parse, or that has none of the keys, gives 0.
 */
package com.lanvatia.cube.util;

import com.lanvatia.cube.output.JsonResult;

import org.json.JSONObject;

/**
 * 判断引擎消息的种类：错误、声音检测、音量、分段结果、最终评测结果；无法判断为 0
 */
public class JsonTypeResolver {

    public static int resolve(JsonResult result) {
        try {
            JSONObject json = new JSONObject(result.getJsonText());
            // Order matters: a message that has both an error key and a result is treated as an
            // error.
            if (json.has("errId") || json.has("error")) {
                return JsonResult.JSON_ERROR;
            }
            if (json.has("vad_status")) {
                return JsonResult.JSON_VAD;
            }
            if (json.has("sound_intensity")) {
                return JsonResult.JSON_SOUND;
            }
            if (json.has("result")) {
                // Only an explicit eof of 0 marks a partial result; a missing eof counts as final.
                return json.optInt("eof", 1) == 0 ? JsonResult.JSON_SEGMENT : JsonResult.JSON_EVALUATE;
            }
        } catch (Exception e) {
            return 0;
        }
        return 0;
    }
}
