package lb

/** The app's short name for BRVAH's tree node. */
typealias b_2 = com.chad.library.adapter.base.entity.node.BaseNode
