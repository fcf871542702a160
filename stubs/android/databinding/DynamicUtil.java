/*
 * Each overload unboxes one boxed type.
 */
package android.databinding;

/**
 * Stand-in for the data-binding runtime's unboxing helper, which the served library 1.3.1 lacks:
 * a null box is false, 0 and so on.
 */
public class DynamicUtil {
    public static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }

    public static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }
}
