/*
 * Builds course logo image URLs by filling ${state}, ${size} and ${course} placeholders in a
 * template string. It also fetches the system configuration through the SDK request service and
 * reports it to a CallBack. The class holds only static members, and its constructor always
 * throws.
 */
package com.nd.sdp.slp.sdk.biz;

import android.content.Context;

import com.nd.sdp.slp.sdk.network.RequestClient;
import com.nd.sdp.slp.sdk.network.SdkRequestService;
import com.nd.slp.sdk.networkx.data.SlpSystemConfig;

import rx.Observable;
import rx.Subscriber;

/**
 * 课程Logo相关业务
 */
public class CourseLogoBiz {

    private CourseLogoBiz() throws IllegalAccessException {
        throw new IllegalAccessException("Can not access this method.");
    }

    /**
     * These are regex patterns, with $, { and } escaped because replaceAll treats them as special,
     * so each one matches a literal placeholder such as ${state}.
     */
    private static final String FLAG_STATE = "\\$\\{state\\}";
    private static final String FLAG_SIZE = "\\$\\{size\\}";
    private static final String FLAG_COURSE = "\\$\\{course\\}";


    /**
     * 取normal状态的课程图片
     *
     * @param rawUrl      源图片地址，包含图片中间需要替换的部分
     * @param courseCode  课程code
     * @return  课程图片地址
     */
    public static String getNormalImageUrl(String rawUrl, String courseCode) {
        // Fixed to the 120 size; other states or sizes go through getImageUrl.
        return getImageUrl(rawUrl, courseCode, State.Normal, Size.Size120);
    }

    /**
     * 取disable状态的课程图片
     * @param rawUrl        源图片地址，包含图片中间需要替换的部分
     * @param courseCode    课程code
     * @return  图片地址
     */
    public static String getDisableImageUrl(String rawUrl, String courseCode) {
        return getImageUrl(rawUrl, courseCode, State.Disable, Size.Size120);
    }

    public static String getImageUrl(String rawUrl, String courseCode, State state, Size size) {
        String url = rawUrl.trim();
        if (url.startsWith("{")) {
            String[] split = url.trim().split(":", 2);
            url = split[1].trim();
            url = url.substring(1, url.length() - 2);
        }
        // Every occurrence of each placeholder is replaced, not just the first.
        return url.replaceAll(FLAG_STATE, state.value).replaceAll(FLAG_SIZE, size.value).replaceAll(FLAG_COURSE, courseCode);
    }

    public static void loadSlpSystemConfig(Context context, final CallBack callBack) {
        SdkRequestService sdkRequestService = RequestClient.buildService(context, SdkRequestService.class);
        Observable<SlpSystemConfig> observable = sdkRequestService.getCourseImageConfig();
        // Each emitted config goes to loadBack and each error to onError; completion is ignored,
        // and callBack is called without a null check.
        RequestClient.ioToMainThread(observable, new Subscriber<SlpSystemConfig>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                callBack.onError(e);

            }

            @Override
            public void onNext(SlpSystemConfig slpSystemConfig) {
                callBack.loadBack(slpSystemConfig);
            }
        });
    }

    public interface CallBack {
        void loadBack(SlpSystemConfig slpSystemConfig);

        void onError(Throwable e);
    }

    public enum State {
        Normal("normal"), Pressed("pressed"), Disable("disable");
        private String value;

        State(String value) {
            this.value = value;
        }
    }

    public enum Size {
        Size120("120"), Size180("180");
        private String value;

        Size(String value) {
            this.value = value;
        }
    }
}
