// Stand-in for the GroMore (msdk) ads SDK (not served): only the types this app names.
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotInterstitialFull {
}
