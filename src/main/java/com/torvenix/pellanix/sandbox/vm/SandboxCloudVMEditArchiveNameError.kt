/*
 * Handles an archive-rename failure, then posts an empty string to editArchiveNameData.
 */
package com.torvenix.pellanix.sandbox.vm

fun SandboxCloudVM.editArchiveNameError(e:Throwable) {
    handlerError(e)
    editArchiveNameData.postValue("")
}
