package nd.sdp.android.im.transmit_sdk.common.enumConst;

/** Stand-in (maker's transfer SDK): states of an upload or download. */
public enum TransmitStatus {
    WAIT, TRANSMITTING, PAUSE, STOP, FAIL, SUCCESS
}
