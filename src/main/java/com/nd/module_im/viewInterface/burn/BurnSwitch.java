/*
 * Keeps a burn-after-reading flag per user and per key in the Remember preference store, and
 * builds a toggle action that flips the flag and tells a listener to reset its screen. The flag
 * counts as on only when the chat page reports burn support and the stored boolean is true.
 */
package com.nd.module_im.viewInterface.burn;

import android.support.annotation.NonNull;

import com.nd.module_im.IMGlobalVariable;
import com.nd.module_im.appFactoryComponent.comppage.impl.CompPage_Chat;
import com.tumblr.remember.Remember;

import java.lang.ref.SoftReference;
import java.util.Locale;

import rx.functions.Action0;

/**
 * 阅后即焚模式开关
 */
public class BurnSwitch implements BurnSwitchable {
    @NonNull private String key;
    /**
     * Held by soft reference, so the switch does not keep the listener alive; once it is cleared,
     * the toggle action does nothing.
     */
    private SoftReference<BurnSwitchListener> listener;

    public BurnSwitch(@NonNull String key, BurnSwitchListener listener) {
        this.key = key;
        this.listener = new SoftReference<>(listener);
    }

    @Override
    public boolean isEnabled() {
        return CompPage_Chat.isSupportMsgBurn() && Remember.getBoolean(buildKey(key), false);
    }

    @Override
    public Action0 createToggleAction() {
        return new Action0() {
            {
            }

            @Override
            public void call() {
                BurnSwitchListener listener = BurnSwitch.this.listener.get();
                if (listener != null) {
                    if (isEnabled()) {
                        // Turning off removes the key rather than storing false, because a missing
                        // key already reads as false in isEnabled.
                        Remember.remove(buildKey(key));
                        listener.resetActivity(false);
                    } else {
                        Remember.putBoolean(buildKey(key), true);
                        listener.resetActivity(true);
                    }
                }
            }
        };
    }

    private String buildKey(String key) {
        // Example: uid 1001 and key "abc" give "burn_1001_abc", so each user keeps a separate
        // flag.
        return String.format(Locale.CHINA, "burn_%d_%s", IMGlobalVariable.getCurrentUid(), key);
    }
}
