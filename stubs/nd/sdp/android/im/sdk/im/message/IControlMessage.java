package nd.sdp.android.im.sdk.im.message;

import nd.sdp.android.im.sdk.im.enumConst.ControlType;

/** Stand-in (maker's IM SDK): a control message (e.g. a shake). */
public interface IControlMessage extends ISDPMessage {
    ControlType getControlType();
}
