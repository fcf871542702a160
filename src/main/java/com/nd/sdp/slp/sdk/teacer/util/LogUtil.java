package com.nd.sdp.slp.sdk.teacer.util;

import com.nd.sdp.slp.common.utils.Log;

/**
 * The log of the teacher screens: the SDK's {@link Log} under the name they use.
 */
public class LogUtil extends Log {
}
