// Stand-in for the Pangle (CSJ) ads SDK with GroMore mediation (not served): only the members this app calls.
package com.bytedance.sdk.openadsdk.mediation;

import com.bytedance.sdk.openadsdk.AdSlot;

import java.util.List;

public class MediationPreloadRequestInfo {
    private final int adType;
    private final AdSlot adSlot;
    private final List<String> primeRits;

    public MediationPreloadRequestInfo(int adType, AdSlot adSlot, List<String> primeRits) {
        this.adType = adType;
        this.adSlot = adSlot;
        this.primeRits = primeRits;
    }
}
