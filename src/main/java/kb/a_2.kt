package kb

/** The app's short name for BRVAH's section row base class (header or item). */
typealias a_2 = com.chad.library.adapter.base.entity.JSectionEntity
