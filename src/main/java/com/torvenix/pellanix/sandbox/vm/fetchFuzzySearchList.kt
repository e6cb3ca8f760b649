/*
 * Collects the repository's fuzzy search flow and posts each emitted result to fuzzySearchLists.
 */
package com.torvenix.pellanix.sandbox.vm

import com.torvenix.pellanix.sandbox.repo.SandboxRepo
import kotlinx.coroutines.flow.catch

internal suspend fun SandboxCloudVM.fetchFuzzySearchList(map: Map<String, String>) {
    SandboxRepo.getFuzzySearchList(map)
        .catch {
            handlerError(it)
            // Posting null after handlerError tells observers the fetch failed.
            fuzzySearchLists.postValue(null)
        }
        .collect {
            fuzzySearchLists.postValue(it)
        }
}
