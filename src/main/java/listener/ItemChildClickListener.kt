package listener

/** The app's short name for BRVAH's child-view click listener. */
typealias ItemChildClickListener = com.chad.library.adapter.base.listener.OnItemChildClickListener
