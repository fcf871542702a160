package com.nd.smartcan.accountclient.thirdLogin.userInterface;

/**
 * Stand-in (sign-in service): what a third-party login gave (not reachable here).
 */
public interface IThirdPlatformLoginInfo {
}
