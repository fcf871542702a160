package utils.wbAtUtils;

/** Stand-in (maker's utilities): the tag of a mention of a user in a text. */
public class WbAtView {
    public static String getMTagString(String name, long uid) {
        return "<m uid=\"" + uid + "\">@" + name + "</m>";
    }
}
