/*
 * Event with no fields, so its class alone tells it apart from other posted events.
 */
package com.torvenix.pellanix.basecommons.eventbus.app;

public final class AppCacheDeleteEvent {
}
