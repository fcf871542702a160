/*
 * Runtime field annotation that InjectionHelper.injectView reads to locate a view by numeric id or
 * by id field name, and to decide whether the target is set as the view's click and long-click
 * listener.
 */
package com.nd.slp.exam.teacher.utils.ioc;

import com.nd.slp.teacher.exam.R;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 自定义关于控件的注解类<br>
 * 实现了注入控件和实现控件的监听功能
 */
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface InjectView {
    /**
     * 控件的id名
     */
    String value() default "";
    // A non-zero id is used directly; value is looked up by name in idClass only when id stays 0.
    int id() default 0;

    /**
     * 存放控件的id的文件的class
     */
    Class idClass() default R.id.class;
    /**
     * 是否需要监听控件的监听事件
     */
    boolean isListenClickEvent() default false;

    /**
     * 重复点击的等待时间
     */
    long clickAgainWaitTime() default 500;

    /**
     * 控件的点击事件方法名
     */
    String clickEvent() default "";
}
