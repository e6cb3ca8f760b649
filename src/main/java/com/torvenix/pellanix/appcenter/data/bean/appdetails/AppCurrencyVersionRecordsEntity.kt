package com.torvenix.pellanix.appcenter.data.bean.appdetails

import com.torvenix.pellanix.basecommons.bean.AppPackageEntity

/** A version of a game (or of a shared app) in the recent-updates list, with the package to download it. */
class AppCurrencyVersionRecordsEntity {
    var id: Int = 0
    var name: String? = null
    var icon: String? = null
    var publishTime: String? = null
    var updateContent: String? = null
    var stateStr: String? = null
    var jumpUrl: String? = null
    var startMode: Int = 0
    var androidPackage: AppPackageEntity? = null
}
