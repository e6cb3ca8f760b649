package com.torvenix.pellanix.basecommons.eventbus.app;

/**
 * Carries no fields; asks the main screen to show the trading tab.
 */
public final class IntentTransactionEvent {
}
