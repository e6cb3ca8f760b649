/*
 * Fieldless final marker class, so subscribers can match on its type and nothing else.
 */
package com.torvenix.pellanix.basecommons.eventbus.app;

public final class ModEvent {
}
