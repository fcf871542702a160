package com.nd.sdp.android.commentui.bean.cmpparam;

import java.io.Serializable;

/**
 * 扩展参数<br/>
 * Extra parameters of a comment list; the callers here set none.
 */
public class CommentListParamExtraParamInfo implements Serializable {

    /**
     * 生成副本
     */
    public CommentListParamExtraParamInfo generateExtraParamInfo() {
        return new CommentListParamExtraParamInfo();
    }
}
