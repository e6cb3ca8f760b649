package refresh

/** EventBus event posted after a trading purchase so the trading lists reload. */
class RefreshBus
