// Stand-in for the HMS ML Kit OCR SDK (not served): only the members this app calls.
package com.huawei.hms.mlsdk.text;

import android.graphics.Rect;

import java.util.List;

public class MLText {
    private final List<Block> blocks;

    public MLText(List<Block> blocks) {
        this.blocks = blocks;
    }

    public List<Block> getBlocks() {
        return blocks;
    }

    public static class Block {
        private final String stringValue;
        private final Rect border;

        public Block(String stringValue, Rect border) {
            this.stringValue = stringValue;
            this.border = border;
        }

        public String getStringValue() {
            return stringValue;
        }

        public Rect getBorder() {
            return border;
        }
    }
}
