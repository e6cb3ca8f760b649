package com.torvenix.pellanix.bean;

/**
 * Whether a reward was received.
 */
public class BmReceiveStatus {
}
