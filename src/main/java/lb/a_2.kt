package lb

/** The app's short name for BRVAH's expandable tree node. */
typealias a_2 = com.chad.library.adapter.base.entity.node.BaseExpandNode
