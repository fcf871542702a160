/*
 * Collects static helpers for the FAQ module: resetting the shared CsUtil singleton, parsing enum
 * constants from strings, building a centred 16sp TextView for empty lists, adding a size
 * parameter to remote image URLs, flattening course items to their names, and looking up avatar
 * URLs. The helpers keep no state of their own.
 */
package com.nd.slp.faq.biz;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.nd.sdp.slp.datastore.realmdata.CommonCodeItemBean;
import com.nd.slp.faq.baselibrary.utils.CsUtil;
import com.nd.smartcan.content.CsManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 模块初始化，参数设置
 */

public class CommonBiz {
    private static final String TAG = "CommonBiz";

    public CommonBiz() {
    }

    /**
     * Delegates to the CsUtil singleton, so the reset is visible to every caller that shares that
     * instance.
     */
    public static void reset() {
        CsUtil.getInstance().reset();
    }

    public static void init() {
    }

    /**
     * 根据Enum类型和输入值，获取枚举内容实例
     *
     * @param tClass 枚举定义类
     * @param name   枚举值
     * @param <T>    枚举泛型
     * @return 枚举定义对象
     */
    public static <T extends Enum<T>> T getEnumType(Class<T> tClass, String name) {
        T type = null;
        // A null or empty name yields null instead of an exception, but a non-empty name that
        // matches no constant makes Enum.valueOf throw IllegalArgumentException.
        if (!TextUtils.isEmpty(name)) {
            type = Enum.valueOf(tClass, name);
        }
        return type;
    }

    public static View getEmptyView(Context context) {
        return getEmptyView(context, 0);
    }

    public static View getEmptyView(Context context, int messageResId) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);

        // Zero means no string resource, so the view shows empty text.
        if (messageResId != 0) {
            view.setText(messageResId);
        } else {
            view.setText("");
        }

        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
        return view;
    }

    /**
     * 获取指定尺寸的缩略图访问地址
     *
     * @return 带尺寸参数的访问地址
     */
    public static String getCsThumbnailUrl(String path, int size) {
        if (!TextUtils.isEmpty(path) && path.startsWith("http") && !path.contains("size=")) {
            if (!path.contains("?")) {
                path += "?";
            } else {
                path += "&";
            }

            path = path + "size=" + size;
        }

        return path;
    }

    public static String[] getCourseNames(List<CommonCodeItemBean> courseList) {
        List<String> courses = new ArrayList<>();

        // The list must not be null; the result keeps the list's order and holds one name per
        // item.
        int len = courseList.size();
        for (int i = 0; i < len; ++i) {
            courses.add(courseList.get(i).getName());
        }

        return courses.toArray(new String[len]);
    }

    /**
     * 获取用户的真实头像地址
     *
     * @param uid 用户id
     * @return 真实头像地址
     */
    public static String getRealAvatarUrl(long uid) {
        return CsManager.getRealAvatar(uid, null, 120);
    }
}
