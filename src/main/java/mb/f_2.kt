package mb

/** The app's short name for BRVAH's item click listener. */
typealias f_2 = com.chad.library.adapter.base.listener.OnItemClickListener
