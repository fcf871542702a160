package com.nd.sdp.android.commentui.business.rnjssdk;

import android.view.View;

/** Stand-in (maker's comment UI): how a page embeds a single comment view, given the comment as JSON text. */
public class ControlParticleFunctionSupport {

    public interface CommentViewProxy {
        View getView();

        void setDataToGenerateView(String data);

        void setChangeStyle(boolean isChange);

        void setOrgIdAndVorgId(long orgId, long vorgId);
    }
}
