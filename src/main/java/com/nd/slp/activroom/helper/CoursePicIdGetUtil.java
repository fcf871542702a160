/*
 * Maps a subject code string to a Drawable loaded through the application context held by
 * AppContextUtils, so that context must be set up before either method runs. One method picks from
 * a square image set with a string switch, the other from a flag image set with an equals chain.
 * Both fall back to the platform transparent color resource when the code is unknown. The flag set
 * also accepts "POL", which the square set does not.
 */
package com.nd.slp.activroom.helper;

import android.graphics.drawable.Drawable;

import com.nd.app.factory.slp.teacher.R;
import com.nd.smartcan.frame.util.AppContextUtils;

public class CoursePicIdGetUtil {
    public CoursePicIdGetUtil() {
    }

    /**
     * A switch on a String calls hashCode on the argument, so a null course throws
     * NullPointerException before any case is tried. Matching is case-sensitive, so "ma" falls to
     * the default branch rather than matching "MA".
     */
    public static Drawable getCourseRectPicId(String course) {
        int resId = 0;
        switch (course){
            case "CN":
               resId = R.drawable.slp_ic_square_course_cn;
                break;
            case "BI":
                resId = R.drawable.slp_ic_square_course_bi;
                break;
            case "CH":
                resId = R.drawable.slp_ic_square_course_ch;
                break;
            case"EN":
                resId =R.drawable.slp_ic_square_course_en;
                break;
            case "GE":
                resId = R.drawable.slp_ic_square_course_ge;
                break;
            case "MA":
                resId = R.drawable.slp_ic_square_course_ma;
                break;
            case "PH":
                resId =R.drawable.slp_ic_square_course_ph;
                break;
            case "PO":
                resId =R.drawable.slp_ic_square_course_po;
                break;
          case "HI":
                resId =R.drawable.slp_ic_square_course_hi;
                break;
            case "DF":
                resId =R.drawable.slp_ic_square_course_df;
                break;
            // Unknown codes resolve to a color resource, so getDrawable still returns a drawable
            // (a transparent one) instead of failing on a missing id.
            default:
                resId = android.R.color.transparent;
                break;
        }
        return AppContextUtils.getContext().getResources().getDrawable(resId);

    }
    /**
     * Calls equals on course, so a null code throws NullPointerException. Covers the same ten
     * codes as the square set plus "POL", and uses the same transparent fallback.
     */
    public static Drawable getCoursePicId(String course){
        int resId;
        if (course.equals("BI")){
           resId = R.drawable.slp_live_flag_bi;
        }else if (course.equals("CH")){
            resId = R.drawable.slp_live_flag_ch;
        }else if (course.equals("CN")){
            resId = R.drawable.slp_live_flag_cn;
        }else if (course.equals("DF")){
            resId = R.drawable.slp_live_flag_df;
        }else if (course.equals("EN")){
            resId = R.drawable.slp_live_flag_en;
        }else if (course.equals("GE")){
            resId = R.drawable.slp_live_flag_ge;
        }else if (course.equals("HI")){
            resId = R.drawable.slp_live_flag_hi;
        }else if (course.equals("MA")){
            resId = R.drawable.slp_live_flag_ma;
        }else if (course.equals("PH")){
            resId = R.drawable.slp_live_flag_ph;
        }else if (course.equals("PO")){
            resId = R.drawable.slp_live_flag_po;
        }else if (course.equals("POL")){
            resId = R.drawable.slp_live_flag_pol;
        }else{
            resId = android.R.color.transparent;
        }
        return AppContextUtils.getContext().getResources().getDrawable(resId);
    }
}
