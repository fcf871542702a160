/*
 * Serves as the InvocationHandler behind a dynamic proxy, forwarding each call reflectively to
 * mTarget. Swapping the target with setNewTarget changes where later calls go while the proxy
 * object stays the same.
 */
package com.nd.sdp.slp.sdk.binding.proxy;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Forwards the search bar's handler calls to a target that can be swapped while the bound proxy
 * stays the same.
 */
public class SearchProxyHandler implements InvocationHandler {
    private Object mTarget;

    public SearchProxyHandler(Object target) {
        mTarget = target;
    }

    public void setNewTarget(Object target) {
        mTarget = target;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        try {
            return method.invoke(mTarget, args);
        } catch (InvocationTargetException e) {
            // Rethrows the target's own exception instead of the reflection wrapper, so the
            // proxy's caller sees the same exception a direct call would throw.
            throw e.getCause();
        }
    }
}
