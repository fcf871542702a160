/*
 * Sets a resource title view to a row of badge images, marking resources as excellent,
 * master-origin or teacher-recommended. bindResourceTile reads the three flags from the resource
 * info and passes them to combineTitleResource. The master flag comes from the origin of the first
 * catalog entry. combineTitleResource builds a spannable with each enabled badge image, followed
 * by a space, ahead of the given name.
 */
package com.nd.android.slp.teacher.helper;

import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.Spanned;
import android.widget.TextView;

import com.nd.android.slp.teacher.biz.CommonBiz;
import com.nd.android.slp.teacher.constant.EResourceOriginType;
import com.nd.android.slp.teacher.entity.resource.RecommendResourceInfo;
import com.nd.android.slp.teacher.utils.EmptyUtil;
import com.nd.android.slp.teacher.widget.thirdpart.simplifyspan.SimplifySpanBuild;
import com.nd.android.slp.teacher.widget.thirdpart.simplifyspan.other.SpecialGravity;
import com.nd.android.slp.teacher.widget.thirdpart.simplifyspan.unit.SpecialImageUnit;
import com.nd.app.factory.slp.teacher.R;

/**
 * 视图绑定的一些帮助类
 */
public class ViewBindingHelper {

    public ViewBindingHelper() {
    }

    /**
     * 绑定资源标题，主要是将【精】【原】【荐】标识加上去
     *
     * @param resTitleTextView 标题控件
     */
    public static void bindResourceTile(TextView resTitleTextView, RecommendResourceInfo child) {
        boolean is_excellent = child.is_excellent();
        boolean is_master_origin = false;
        // With no catalog entries the resource counts as not master-origin. Only the first entry's
        // origin is examined.
        if (!EmptyUtil.isEmpty(child.getCatalog())) {
            EResourceOriginType type = CommonBiz.getEnumType(EResourceOriginType.class, child.getCatalog().get(0).getOrigin());
            if (type == EResourceOriginType.master) {
                is_master_origin = true;
            } else {
                is_master_origin = false;
            }
        }
        boolean is_teacher_recommend = child.isTeacher_recommend();

        // An empty name is passed, so the view shows only the badges. For example, excellent and
        // recommended give the excellent image, a space, the recommend image and a space.
        Spanned resName = ViewBindingHelper.combineTitleResource(resTitleTextView, "", is_excellent, is_master_origin, is_teacher_recommend);
        resTitleTextView.setText(resName);
    }

    /**
     * 组合资源名称，为了支持【精】【原】【荐】等图标
     */
    public static Spannable combineTitleResource(TextView textView, String resName, boolean excellent, boolean master, boolean recommend) {
        SimplifySpanBuild simplifySpanBuild = new SimplifySpanBuild();
        textView.getContext().getResources().getDisplayMetrics();

        // The badge order is fixed: excellent, then master, then recommend. Each badge image is
        // decoded from resources on every call and aligned to the bottom of the line.
        if (excellent) {
            simplifySpanBuild.append(new SpecialImageUnit(textView.getContext(),
                    BitmapFactory.decodeResource(textView.getContext().getResources(), R.drawable.slp_ic_excellent)).setGravity(SpecialGravity.BOTTOM));
            simplifySpanBuild.append(" ");
        }

        if (master) {
            simplifySpanBuild.append(new SpecialImageUnit(textView.getContext(),
                    BitmapFactory.decodeResource(textView.getContext().getResources(), R.drawable.slp_ic_origin_master)).setGravity(SpecialGravity.BOTTOM));
            simplifySpanBuild.append(" ");
        }

        if (recommend) {
            simplifySpanBuild.append(new SpecialImageUnit(textView.getContext(),
                    BitmapFactory.decodeResource(textView.getContext().getResources(), R.drawable.slp_ic_recommend)).setGravity(SpecialGravity.BOTTOM));
            simplifySpanBuild.append(" ");
        }

        // The name goes last, so any badges always come before the text. With all three flags
        // false, the result is the plain name.
        simplifySpanBuild.append(resName);
        return simplifySpanBuild.build();
    }
}
