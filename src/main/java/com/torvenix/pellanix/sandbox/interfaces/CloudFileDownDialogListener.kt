/*
 * Single-method callback that hands a listener a possibly null object name.
 */
package com.torvenix.pellanix.sandbox.interfaces

interface CloudFileDownDialogListener {

    fun updataFileSuccess(objectName: String?)


}
