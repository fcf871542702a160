package com.nd.smartcan.accountclient.core;

/**
 * Stand-in (sign-in service): a role the user has in an app.
 */
public class Role {
    private final String roleName;

    public Role(String roleName) {
        this.roleName = roleName;
    }
}
