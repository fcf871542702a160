/*
 * An IOException that carries an integer server error code next to its message, read back through
 * getErrCode.
 */
package com.nd.sdp.slp.sdk.network.exception;

import java.io.IOException;

/**
 * 服务器异常，附带错误码
 *
 */
@Deprecated
public class ServerException extends IOException {

    private int errCode = 0;

    public ServerException(int errCode, String msg) {
        super(msg);
        this.errCode = errCode;
    }

    public int getErrCode() {
        return errCode;
    }
}
