/*
 * Passes upgrade-reward flow errors to the view model's handlerErrorNoMsg.
 */
package com.torvenix.pellanix.vm

internal fun MainVM.handleUpGradeRewardError(throwable: Throwable) {
    handlerErrorNoMsg(throwable)
}
