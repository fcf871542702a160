package com.nd.sdp.android.check.spell.view;

public final class R {
    public R(){}public static final class attr {
        public attr(){}public static final int spell_checkStrategy = 0x7f0102cd;
    }
    public static final class id {
        public id(){}public static final int CHECK_CONCURRENCY_ENGINE_WITH_SERVER = 0x7f0f00d2;
        public static final int CHECK_FROM_ENGINE = 0x7f0f00d3;
        public static final int CHECK_FROM_SERVER = 0x7f0f00d4;
        public static final int CHECK_SERIAL_FROM_ENGINE_TO_SERVER = 0x7f0f00d5;
    }
    public static final class string {
        public string(){}public static final int app_name = 0x7f080222;
    }
    public static final class styleable {
        public styleable(){}public static final int SpellCheckViewStrategy_spell_checkStrategy = 0;
        public static final int[] SpellCheckViewStrategy = {
            0x7f0102cd
        };
    }
}
