package gz

/** The app's short name for EventBus's subscriber-method annotation. */
typealias m_2 = org.greenrobot.eventbus.Subscribe
