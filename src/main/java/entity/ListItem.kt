package entity

/** The list node the trumpet list's providers bind: BRVAH's BaseNode under the name its file imports. */
typealias ListItem = com.chad.library.adapter.base.entity.node.BaseNode
