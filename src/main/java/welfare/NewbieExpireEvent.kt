package welfare

/**
 * EventBus 事件：新手限时福利到期，刷新福利
 */
class NewbieExpireEvent
