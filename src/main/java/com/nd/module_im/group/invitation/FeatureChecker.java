/*
 * Reads on/off switches for group-invitation features from properties of the IM component, with
 * each feature on by default.
 */
package com.nd.module_im.group.invitation;

import com.nd.module_im.appFactoryComponent.IMComponent;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.component.ComponentBase;

/**
 * 群邀请可用的功能，由 IM 组件的属性配置（默认可用）
 */
public class FeatureChecker {
    public static boolean isImagePickerEnabled() {
        return enabled("support_image_picker");
    }

    public static boolean isVideoRecordEnabled() {
        return enabled("support_video_record");
    }

    private static boolean enabled(String property) {
        ComponentBase im = AppFactory.instance().getComponent(IMComponent.ID);
        // If the IM component is not registered, the feature counts as enabled; otherwise the
        // property is read with true as the fallback.
        return im == null || im.getPropertyBool(property, true);
    }
}
