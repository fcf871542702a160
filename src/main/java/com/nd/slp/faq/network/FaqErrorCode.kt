package com.nd.slp.faq.network

import com.nd.sdp.imapp.fix.Hack

object FaqErrorCode {
    const val CAN_NOT_DELETE = "FEP/CAN_NOT_DELETE"
    const val PARTNER_ANSWER_NOT_EXIST = "FEP/PARTNER_ANSWER_NOT_EXIST"

    /**
     * Const values are inlined at use sites, so reading them never runs this block.
     */
    init {
        // Never runs; keeps a reference to the hot-fix Hack class
        if (java.lang.Boolean.FALSE) {
            System.out.println(Hack::class.java)
        }
    }
}
