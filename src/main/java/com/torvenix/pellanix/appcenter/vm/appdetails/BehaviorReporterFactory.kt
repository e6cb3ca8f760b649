/*
 * Works as a no-argument factory function that builds a new AppRepo on every call.
 */
package com.torvenix.pellanix.appcenter.vm.appdetails

import app.repo2.AppRepo

internal object BehaviorReporterFactory : () -> AppRepo {
    override fun invoke(): AppRepo = AppRepo()
}
