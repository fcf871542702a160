package com.nd.sdp.imapp.fix;

/**
 * Stand-in for the hot-fix marker class of the maker's patching tool. The project's classes only
 * name it (Hack.class) in branches that never run, so an empty class is all they need.
 */
public class Hack {
}
