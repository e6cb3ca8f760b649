/*
 * Function object that turns each element of a received list into a SearchResultCollectionEntity
 * carrying its type and resultName, then appends it to the list passed in.
 */
package com.torvenix.pellanix.appcenter.ui.fragment.search

import com.torvenix.pellanix.basecommons.bean.search.ISearchEntity
import com.torvenix.pellanix.basecommons.bean.search.SearchResultCollectionEntity

class CollectResultsFunction(private val list: MutableList<SearchResultCollectionEntity>) :
    (List<*>) -> Unit {

    override fun invoke(it: List<*>) {
        it.forEach { pop ->
            val resultEntity = SearchResultCollectionEntity((pop as ISearchEntity).type, pop.resultName)
            list.add(resultEntity)
        }
    }

}
