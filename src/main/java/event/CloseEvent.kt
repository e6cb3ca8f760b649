package event

/** EventBus event asking the commodity details screen to close. */
class CloseEvent
