package com.torvenix.accounttransaction.bean

/** The trumpets of one game row, with the row's adapter position. */
data class TrumpetList(val list: List<TrumpetEntity>, val position: Int)
