/*
 * Holds one shared string constant, TAG, for the demo package.
 */
package com.nd.smartcan.appfactory.demo;

public class Const {
    public Const() {
    }
    public static final String TAG = "4709b3aa36893be5994de5eb3a71e8ed";
}
