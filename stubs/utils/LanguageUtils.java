package utils;

import java.util.Locale;

/** Stand-in (maker's utilities): whether the app speaks Arabic (right to left). */
public class LanguageUtils {
    public static boolean isArabic() {
        return "ar".equals(Locale.getDefault().getLanguage());
    }
}
