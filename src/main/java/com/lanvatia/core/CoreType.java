/*
 * Maps each evaluation core type to a numeric code and a dotted type string. Each constant is
 * built with its code and string, getValue and getType return them, and toString returns the
 * string, so printing a constant yields e.g. "en.word.score" rather than the constant name.
 * getCoreType goes the other way, from code to constant, with a fallback for codes it does not
 * know.
 */
package com.lanvatia.core;

/**
 * @file com/lanvatia/core/CoreType.java
 * @brief core type definition.
 */
public enum CoreType {
    /**
     * word pronunciation, child.
     */
    en_word_child(0xb0, "en.word.child"),
    /**
     * sentence reading, child.
     */
    en_sent_child(0xb1, "en.sent.child"),
    en_word_pron(0xb5, "en.word.pron"),
    cn_pred_raw(0xb7, "cn.pred.raw"),
    cn_pred_score(0xb8, "cn.pred.score"),
    /**
     * word pronunciation score.
     */
    en_word_score(0xc0, "en.word.score"),
    /**
     * sentence reading score.
     */
    en_sent_score(0xC1, "en.sent.score"),
    /**
     * The type string need not echo the constant name: this constant prints as "en.pred.exam". Hex
     * letter case is irrelevant, since 0xC2 and 0xc2 are the same int.
     */
    en_pred_score(0xC2, "en.pred.exam"),
    /**
     * Chinese word score.
     */
    cn_word_score(0xC3, "cn.word.score"),
    /**
     * Chinese sentence score.
     */
    cn_sent_score(0xc4, "cn.sent.score"),
    cn_sent_rec(0xC8, "cn.sent.rec"),
    en_sent_rec(0xc5, "en.sent.rec"),
    en_sent_recscore(0xc6, "en.sent.recscore"),
    en_comm_cont(0xC7, "en.comm.cont"),
    /**
     * Word order in the string differs from the name here as well: en_sent_syn prints as
     * "en.syn.sent".
     */
    en_sent_syn(0xd5, "en.syn.sent"),
    cn_sent_syn(0xd6, "cn.syn.sent"),

    cn_sent_raw_new(0xB2, "cn.sent.raw.new"),

    cn_word_raw_new(0xB3, "cn.word.raw.new"),

    cn_sent_raw(0xd8, "cn.sent.raw"),

    cn_word_raw(0xd7, "cn.word.raw"),

    en_strn_exam(0xE1, "en.strn.exam"),

    en_scne_exam(0xE2, "en.scne.exam"),

    en_pqan_exam(0xE3, "en.pqan.exam"),

    en_q3a5_exam(0xE4, "en.q3a5.exam"),

    en_oesy_exam(0xE5, "en.oesy.exam"),

    en_pict_exam(0xE6, "en.pict.exam"),

    en_prtl_exam(0xE7, "en.prtl.exam"),

    en_prtlex_exam(0xE8, "en.prtlex.exam"),

    /**
     * Constants are not declared in code order; 0xB6 comes last, so ordinal() and values() order
     * do not follow the numeric codes.
     */
    en_scneex_exam(0xB6, "en.scneex.exam");

    /**
     * Set only by the constructor, and there is no setter, so each constant keeps its code and
     * string for its whole life.
     */
    private int value;
    private String type;

    public int getValue() {
        return value;
    }

    public String getType() {
        return type;
    }

    private CoreType(int value, String type) {
        this.value = value;
        this.type = type;
    }

    /**
     * Resolves a code through an explicit switch rather than by scanning values(). Every
     * constant's own code has a case that returns that constant, so getCoreType(c.getValue()) == c
     * holds for all 29 constants. Any other int, e.g. 0xb4 or 0, returns en_word_score, which is
     * also the result for 0xc0, so a caller cannot tell an unknown code from a real 0xc0.
     */
    public static CoreType getCoreType(int value) {
        CoreType target = CoreType.en_word_score;
        switch (value) {
            case 0xb0: {
                target = CoreType.en_word_child;
                break;
            }
            case 0xb1: {
                target = CoreType.en_sent_child;
                break;
            }
            case 0xb2: {
                target = CoreType.cn_sent_raw_new;
                break;
            }
            case 0xb3: {
                target = CoreType.cn_word_raw_new;
                break;
            }
            case 0xb5: {
                target = CoreType.en_word_pron;
                break;
            }
            case 0xb6: {
                target = CoreType.en_scneex_exam;
                break;
            }
            case 0xb7: {
                target = CoreType.cn_pred_raw;
                break;
            }
            case 0xb8: {
                target = CoreType.cn_pred_score;
                break;
            }
            case 0xc0: {
                target = CoreType.en_word_score;
                break;
            }
            case 0xc1: {
                target = CoreType.en_sent_score;
                break;
            }
            case 0xc2: {
                target = CoreType.en_pred_score;
                break;
            }
            case 0xc3: {
                target = CoreType.cn_word_score;
                break;
            }
            case 0xc4: {
                target = CoreType.cn_sent_score;
                break;
            }
            case 0xc5: {
                target = CoreType.en_sent_rec;
                break;
            }
            case 0xc6: {
                target = CoreType.en_sent_recscore;
                break;
            }
            case 0xc7: {
                target = CoreType.en_comm_cont;
                break;
            }
            case 0xc8: {
                target = CoreType.cn_sent_rec;
                break;
            }
            case 0xd5: {
                target = CoreType.en_sent_syn;
                break;
            }
            case 0xd6: {
                target = CoreType.cn_sent_syn;
                break;
            }
            case 0xd7: {
                target = CoreType.cn_word_raw;
                break;
            }
            case 0xd8: {
                target = CoreType.cn_sent_raw;
                break;
            }
            case 0xe1: {
                target = CoreType.en_strn_exam;
                break;
            }
            case 0xe2: {
                target = CoreType.en_scne_exam;
                break;
            }
            case 0xe3: {
                target = CoreType.en_pqan_exam;
                break;
            }
            case 0xe4: {
                target = CoreType.en_q3a5_exam;
                break;
            }
            case 0xe5: {
                target = CoreType.en_oesy_exam;
                break;
            }
            case 0xe6: {
                target = CoreType.en_pict_exam;
                break;
            }
            case 0xe7: {
                target = CoreType.en_prtl_exam;
                break;
            }
            case 0xe8: {
                target = CoreType.en_prtlex_exam;
                break;
            }
            // Unknown codes fall back to en_word_score instead of null or an exception, so this
            // method never returns null.
            default: {
                target = CoreType.en_word_score;
            }
        }
        return target;
    }

    @Override
    public String toString() {
        // Returns the dotted string, which is what string concatenation and log lines show for a
        // constant.
        return this.type;
    }
}
