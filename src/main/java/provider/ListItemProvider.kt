package provider

/** The node provider the trumpet list's second level extends: BRVAH's BaseNodeProvider under the name its file imports. */
typealias ListItemProvider = com.chad.library.adapter.base.provider.BaseNodeProvider
