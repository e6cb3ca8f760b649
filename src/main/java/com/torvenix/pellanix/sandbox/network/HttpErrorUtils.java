package com.torvenix.pellanix.sandbox.network;

/**
 * What a failed plugin request hands back in place of a body.
 */
public class HttpErrorUtils {

    public static String handleResponseError(Exception e) {
        return e.toString();
    }
}
