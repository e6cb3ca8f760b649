// Stand-in for the Youdao translate SDK (not served): only the members this app calls.
package com.youdao.sdk.ydonlinetranslate;

import java.util.List;

public class OCRTranslateResult {
    private final List<Region> regions;
    private final String renderImage;

    public OCRTranslateResult(List<Region> regions, String renderImage) {
        this.regions = regions;
        this.renderImage = renderImage;
    }

    public List<Region> getRegions() {
        return regions;
    }

    /** The translated picture, Base64-encoded. */
    public String getRenderImage() {
        return renderImage;
    }

    public static class Region {
    }
}
