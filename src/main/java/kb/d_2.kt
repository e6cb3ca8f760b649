package kb

/** The app's short name for BRVAH's section row interface (header or item). */
typealias d_2 = com.chad.library.adapter.base.entity.SectionEntity
