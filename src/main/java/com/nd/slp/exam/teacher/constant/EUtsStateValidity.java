/*
 * Names three validity levels, declared in order from invalid to valid.
 */
package com.nd.slp.exam.teacher.constant;

public enum EUtsStateValidity {

//    invalid:无效   not_enough:有效，所需素材数目不足  valid:有效，所需素材数目足够
    invalid, not_enough, valid;

    EUtsStateValidity() {
    }
}
