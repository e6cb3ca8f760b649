package multiitem

/** The app's short name for BRVAH's multi-type row (its itemType picks the row layout). */
typealias MultiItem = com.chad.library.adapter.base.entity.MultiItemEntity
