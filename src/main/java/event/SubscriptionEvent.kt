package event

/** EventBus event: the reservation of the game [appId] was cancelled. */
class SubscriptionEvent(val appId: String?)
