/*
 * A shared factory whose every invoke builds a new MainRepo instance.
 */
package com.torvenix.pellanix.vm

import app.repo3.MainRepo

class InstanceFactory : Function0<MainRepo> {
    override fun invoke(): MainRepo {
        return MainRepo()
    }

    companion object {
        val instance: InstanceFactory = InstanceFactory()
    }
}
