// Stand-in for the Getui push SDK (not served): only the members this app calls.
package com.igexin.sdk.message;

public class GTTransmitMessage {
    private byte[] payload;

    public byte[] getPayload() {
        return payload;
    }
}
