package event

/** EventBus event of a finished real-name check; isSuccess tells whether it passed. */
class RealNameSuccessEvent(val isSuccess: Boolean)
