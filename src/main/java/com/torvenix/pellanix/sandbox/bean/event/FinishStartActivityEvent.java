package com.torvenix.pellanix.sandbox.bean.event;

/**
 * The game started in the sandbox: the start screens close.
 */
public class FinishStartActivityEvent {
}
