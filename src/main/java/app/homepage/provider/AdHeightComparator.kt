/*
 * Orders home app entries by adHeight in descending order, so the entry with the tallest
 * configured ad height sorts first.
 */
package app.homepage.provider

import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import java.util.Comparator

class AdHeightComparator : Comparator<BmHomeAppInfoEntity> {
    override fun compare(o1: BmHomeAppInfoEntity, o2: BmHomeAppInfoEntity) =
        o2.adHeight.compareTo(o1.adHeight)
}
