package com.nd.smartcan.accountclient.thirdLogin.userInterface;

/**
 * Stand-in (sign-in service): the parameters of a third-party login (not reachable here).
 */
public interface IThirdLoginParam {
}
