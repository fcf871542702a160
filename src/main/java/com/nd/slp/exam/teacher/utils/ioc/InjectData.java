/*
 * Runtime annotation read by InjectionHelper.injectViewHolderText. It names a data field and,
 * optionally, a text field whose values are bound to the annotated view-holder field. Its other
 * members steer simpleBind: index-based backgrounds, colors or texts, HTML rendering, and
 * visibility when the value is empty.
 */
package com.nd.slp.exam.teacher.utils.ioc;

import android.view.View;

import com.nd.slp.teacher.exam.R;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * RUNTIME retention is required because the annotation is found through reflection on the holder's
 * declared fields. When both resources and colors cover an index, simpleBind uses resources.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER, ElementType.ANNOTATION_TYPE})
public @interface InjectData {
    /**
     * 数据类中的字段名
     */
    String value();

    /**
     * 某项在支援类中的字段名
     */
    String text() default "";

    /**
     * 如果t text是否解析成html 富文本
     */
    boolean isHtmlText() default false;

    /**
     * text为空时，View的显示 默认VISIBLE
     */
    int viewVisibleTypeWhenTextEmpty() default View.VISIBLE;

    /**
     * 根据viewHolder中某一数据改变背景资源id
     */
    String[] resources() default {};

    /**
     * 根据viewHolder中某一数据改变背景颜色， 注意：改变背景颜色与改变背景资源id二选一
     */
    int[] colors() default {};

    /**
     * 根据viewHolder中某一数据索引，设置text
     */
    String[] texts() default {};

    /**
     * 根据viewHolder中某一数据改变背景资源id中的R类型
     */
    Class resourceClass() default R.drawable.class;


}
