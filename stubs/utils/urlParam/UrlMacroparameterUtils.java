package utils.urlParam;

/**
 * Stand-in (maker's social utilities): fills the macros of a configured address with the values
 * of the page that opens it: ${toUid} and ${displayName}.
 */
public class UrlMacroparameterUtils {

    public static class UrlParamValue {
        public long toUid;
        public String displayName;
    }

    public static String replaceMacroparameter(String url, UrlParamValue value) {
        if (url == null || value == null) {
            return url;
        }
        return url.replace("${toUid}", String.valueOf(value.toUid))
                .replace("${displayName}", value.displayName == null ? "" : android.net.Uri.encode(value.displayName));
    }
}
