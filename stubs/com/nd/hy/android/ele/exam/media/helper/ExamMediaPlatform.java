package com.nd.hy.android.ele.exam.media.helper;

import com.nd.smartcan.appfactory.keying.ProtocolConstant;

/**
 * Stand-in (maker's exam media library): the environment the media library works in.
 */
public class ExamMediaPlatform {
    private final ProtocolConstant.ENV_TYPE environment;

    ExamMediaPlatform(ProtocolConstant.ENV_TYPE environment) {
        this.environment = environment;
    }

    public static class Builder {
        private ProtocolConstant.ENV_TYPE environment;

        public Builder setEnvironment(ProtocolConstant.ENV_TYPE environment) {
            this.environment = environment;
            return this;
        }

        public ExamMediaPlatform build() {
            return new ExamMediaPlatform(environment);
        }
    }
}
