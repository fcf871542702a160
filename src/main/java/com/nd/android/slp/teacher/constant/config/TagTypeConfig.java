/*
 * Tag type strings in lower snake case. The three situation kinds share a situation_ prefix, and
 * although their comments write a hyphen, as in situation-content, the actual values use an
 * underscore.
 */
package com.nd.android.slp.teacher.constant.config;

/**
 * 标签的类型
 */
public class TagTypeConfig {
    //knowledge 知识点
    public static final String TT_KNOWLEDGE = "knowledge";

    //core 核心素养标签
    public static final String TT_CORE = "core";

    //situation-content情境内容
    public static final String TT_SITUATION_CONTENT = "situation_content";

    //situation-familiar情境熟悉度
    public static final String TT_SITUATION_FAMILIAR = "situation_familiar";

    //situation-indirect情境间接度
    public static final String TT_SITUATION_INDIRECT = "situation_indirect";

    //ability能力
    public static final String TT_ABILITY = "ability";

    //ability_level能力层次
    public static final String TT_ABILITY_LEVEL = "ability_level";

    public TagTypeConfig() {
    }
}
