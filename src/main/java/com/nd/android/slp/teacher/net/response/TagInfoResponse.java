/*
 * A deprecated, empty response type with no fields or behaviour.
 */
package com.nd.android.slp.teacher.net.response;

@Deprecated
public class TagInfoResponse {
    public TagInfoResponse() {
    }
}
