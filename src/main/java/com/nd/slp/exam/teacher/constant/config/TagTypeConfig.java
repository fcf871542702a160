/*
 * Holds string keys for tag types: knowledge points, core abilities and their levels, core
 * competencies, two situation types and situation content.
 */
package com.nd.slp.exam.teacher.constant.config;

public class TagTypeConfig {
    /**
     * 知识点
     */
    public static final String TT_KNOWLEDGE = "knowledge";
    /**
     * 核心考查能力
     */
    public static final String TT_ABILITY = "ability";
    /**
     * 能力级别
     */
    public static final String TT_ABILITY_LEVEL = "ability_level";
    /**
     * 核心素养
     */
    public static final String TT_CORE = "core";
    /**
     * 熟悉的情境（情境类型）
     */
    public static final String TT_SITUATION_FAMILIAR = "situation_familiar";
    /**
     * 关联的情境（情境类型）
     */
    public static final String TT_SITUATION_INDIRECT = "situation_indirect";
    /**
     * 情境（大情境、小情境）内容
     */
    public static final String TT_SITUATION_CONTENT = "situation_content";

    /**
     * The constants are static, so callers need no instance to read them.
     */
    public TagTypeConfig() {
    }

}
