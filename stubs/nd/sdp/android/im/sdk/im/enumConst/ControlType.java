package nd.sdp.android.im.sdk.im.enumConst;

/** Stand-in (maker's IM SDK): kinds of control message. */
public enum ControlType {
    SHAKING
}
