package com.nd.ele.android.exp.pk.common.helper;

import android.content.Context;
import android.net.Uri;

import com.nd.smartcan.appfactory.AppFactory;

/**
 * Stand-in (maker's e-learning PK module): the PK component's pages, by their cmp addresses.
 * The PK component itself is not in this app, so the host finds no page for them.
 */
public class PkGoPageHelper {
    static final String CMP = "cmp://com.nd.sdp.component.elearning-pk/";

    public static String generatePkPrepare(String pkId) {
        return CMP + "pk_prepare?pk_id=" + Uri.encode(pkId);
    }

    public static void goPagePkChallenge(Context context, String pkId, String defenderId) {
        AppFactory.instance().goPage(context, CMP + "pk_challenge?pk_id=" + Uri.encode(pkId) + "&defender_id=" + defenderId);
    }

    public static void goPagePkMatch(Context context, String pkId, String rivalId) {
        AppFactory.instance().goPage(context, CMP + "pk_match?pk_id=" + Uri.encode(pkId) + "&rival_id=" + rivalId);
    }

    public static void goPagePkAnswer(Context context, String pkId, String pkRecordId, boolean isFirst) {
        AppFactory.instance().goPage(context, CMP + "pk_answer?pk_id=" + Uri.encode(pkId)
                + (pkRecordId == null ? "" : "&pk_record_id=" + pkRecordId) + "&is_first=" + isFirst);
    }

    public static void goPagePkResult(Context context, String pkRecordId) {
        AppFactory.instance().goPage(context, CMP + "pk_result?pk_record_id=" + pkRecordId);
    }

    public static void goPageToPkRanking(Context context, String pkId) {
        AppFactory.instance().goPage(context, CMP + "pk_ranking?pk_id=" + Uri.encode(pkId));
    }
}
