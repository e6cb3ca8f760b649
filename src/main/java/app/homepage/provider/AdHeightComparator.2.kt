package app.homepage.provider

import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity

class AdHeightComparator : Comparator<BmHomeAppInfoEntity> {
    override fun compare(o1: BmHomeAppInfoEntity, o2: BmHomeAppInfoEntity): Int {
        // The arguments are swapped to sort largest first. A null adHeight sorts after every
        // number.
        return compareValues(o2.adHeight, o1.adHeight)
    }
}
