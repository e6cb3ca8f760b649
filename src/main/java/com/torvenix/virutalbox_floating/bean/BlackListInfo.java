package com.torvenix.virutalbox_floating.bean;

/**
 * The host's answer to the float tools' black-list check (the API answer as it came): whether a
 * float tool is blocked for the running game, with the text shown instead.
 */
public class BlackListInfo {
    private int status;
    private String msg;
    private Content data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    /** The check's result; null when the request failed. */
    public Content getContent() {
        return data;
    }

    public static class Content {
        private int isBlack;
        private int type;
        private String tips;

        /** True when the game is on the black list (isBlack 1). */
        public boolean isFlag() {
            return isBlack == 1;
        }

        public int getIsBlack() {
            return isBlack;
        }

        public int getType() {
            return type;
        }

        /** The text shown when the tool is blocked. */
        public String getTips() {
            return tips;
        }
    }
}
