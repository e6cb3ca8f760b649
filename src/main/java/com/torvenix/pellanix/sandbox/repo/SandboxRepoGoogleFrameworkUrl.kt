/*
 * Requests a list of app entries from googleFrameworkUrl with the given params and emits that list
 * as one flow value.
 */
package com.torvenix.pellanix.sandbox.repo

import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

 fun SandboxRepo.googleFrameworkUrl(params: Map<String, Any>): Flow<List<AppInfoEntity>> {
    return flow {
        val response = apiDomainRetrofitService.googleFrameworkUrl(params)
        emit(response.data())
    }
}
