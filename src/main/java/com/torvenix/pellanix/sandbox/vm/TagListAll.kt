/*
 * Fills tagList with all tags from SandboxRepo, and on failure posts null without calling
 * handlerError.
 */
package com.torvenix.pellanix.sandbox.vm

import com.torvenix.pellanix.sandbox.repo.SandboxRepo
import kotlinx.coroutines.flow.catch

/**
 * 获取全部标签列表，失败时置空
 */
suspend fun SandboxCloudVM.loadTagListAll(map: Map<String, String>) {
    SandboxRepo.tagListAll(map).catch { tagList.postValue(null) }.collect { tagList.postValue(it) }
}
