package com.nd.smartcan.content.base.authorize;

import java.util.UUID;

/**
 * Stand-in (content service SDK): hands the upload session to the client.
 */
public interface IGetSession {
    UUID getSession();
}
