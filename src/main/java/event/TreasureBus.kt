package event

/** EventBus event asking the trading page to show its treasure (夺宝) tab. */
class TreasureBus
