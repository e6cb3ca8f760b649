package listener

/** The app's short name for BRVAH's item click listener. */
typealias ItemClickListener = com.chad.library.adapter.base.listener.OnItemClickListener
