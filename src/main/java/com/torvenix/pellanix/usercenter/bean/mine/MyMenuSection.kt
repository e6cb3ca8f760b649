/*
 * Describes one entry of a sectioned menu list, either a header with a title and a more flag, or
 * an item that carries a MyMenuItem.
 */
package com.torvenix.pellanix.usercenter.bean.mine

import com.chad.library.adapter.base.entity.JSectionEntity

class MyMenuSection : JSectionEntity {

    var myMenuItem: MyMenuItem? = null
        private set
    var isMore: Boolean = false

    constructor(isHeader: Boolean, header: String?, isMore: Boolean) {
        this.isMore = isMore
        this.isHeader = isHeader
        this.header = header
    }

    constructor(myMenuItem: MyMenuItem?) {
        this.myMenuItem = myMenuItem
    }

    /**
     * This default runs before either constructor body, so the header constructor's assignment is
     * kept and item rows stay non-headers.
     */
    override var isHeader: Boolean = false
        private set

    var header: String? = null
        private set
}
