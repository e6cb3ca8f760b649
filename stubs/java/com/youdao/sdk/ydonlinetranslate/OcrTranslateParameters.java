// Stand-in for the Youdao translate SDK (not served): only the members this app calls.
package com.youdao.sdk.ydonlinetranslate;

import com.youdao.sdk.app.Language;

public class OcrTranslateParameters {
    private final Builder builder;

    private OcrTranslateParameters(Builder builder) {
        this.builder = builder;
    }

    public static class Builder {
        private int timeout;
        private Language from;
        private Language to;
        private boolean serverRender;

        public Builder timeout(int timeout) {
            this.timeout = timeout;
            return this;
        }

        public Builder from(Language from) {
            this.from = from;
            return this;
        }

        public Builder to(Language to) {
            this.to = to;
            return this;
        }

        public Builder serverRender(boolean serverRender) {
            this.serverRender = serverRender;
            return this;
        }

        public OcrTranslateParameters build() {
            return new OcrTranslateParameters(this);
        }
    }
}
