package com.nd.contentService;

import android.widget.ImageView;

import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.content.CsManager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Stand-in (maker's content service): shows a user's avatar from the content service.
 */
public class ContentServiceAvatarManager {

    public static String getDisplayUri(long uid, CsManager.CS_FILE_SIZE size) {
        return CsManager.getRealAvatar(uid, null, size.getSize());
    }

    public static void displayAvatar(long uid, ImageView view, CsManager.CS_FILE_SIZE size) {
        ImageLoader loader = ImageLoader.getInstance();
        if (!loader.isInited()) {
            loader.init(ImageLoaderConfiguration.createDefault(AppFactory.instance().getApplicationContext()));
        }
        loader.displayImage(getDisplayUri(uid, size), view);
    }
}
