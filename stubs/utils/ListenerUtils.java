package utils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in (maker's social utilities): listeners that social screens register per action and
 * that are told when the user logs in.
 */
public class ListenerUtils {

    public interface ISocialLoginListener {
        void onLogin();

        void onLoginCancel();
    }

    public static class SocialLoginListenerUtils {
        private static final SocialLoginListenerUtils INSTANCE = new SocialLoginListenerUtils();
        private final Map<String, List<ISocialLoginListener>> listeners = new LinkedHashMap<String, List<ISocialLoginListener>>();

        public static SocialLoginListenerUtils getInstance() {
            return INSTANCE;
        }

        public synchronized void register(String action, ISocialLoginListener listener) {
            List<ISocialLoginListener> list = listeners.get(action);
            if (list == null) {
                list = new ArrayList<ISocialLoginListener>();
                listeners.put(action, list);
            }
            if (!list.contains(listener)) {
                list.add(listener);
            }
        }

        public synchronized void unregister(String action, ISocialLoginListener listener) {
            List<ISocialLoginListener> list = listeners.get(action);
            if (list != null) {
                list.remove(listener);
            }
        }

        /** Tells the listeners of the action that the login succeeded. */
        public void notifyLoginSuccess(String action) {
            List<ISocialLoginListener> list;
            synchronized (this) {
                list = listeners.get(action) == null ? new ArrayList<ISocialLoginListener>()
                        : new ArrayList<ISocialLoginListener>(listeners.get(action));
            }
            for (ISocialLoginListener listener : list) {
                listener.onLogin();
            }
        }
    }
}
