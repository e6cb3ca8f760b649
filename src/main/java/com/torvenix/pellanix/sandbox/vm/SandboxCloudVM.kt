package com.torvenix.pellanix.sandbox.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torvenix.pellanix.sandbox.repo.SandboxRepo
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

/**
 * Each call launches in viewModelScope, so collection stops when the ViewModel is cleared; results
 * reach observers via postValue, which is safe from any thread.
 */
class SandboxCloudVM: ViewModel() {

    fun getFuzzySearchList(game_name: String) {
        viewModelScope.launch {
            val hashMaps = hashMapOf<String, String>()
            hashMaps["game_name"] = game_name
            // A failed search posts null, so observers must treat null as "no results" rather than
            // ignore it.
            SandboxRepo.getFuzzySearchList(hashMaps)
                .catch { fuzzySearchLists.postValue(null) }
                .collect { fuzzySearchLists.postValue(it) }
        }
    }

    fun editArchiveName(map: Map<String, String>) {
        viewModelScope.launch {
            SandboxRepo.editArchiveName(map)
                .catch { handlerError(it) }
                .collect { editArchiveNameData.postValue("success") }
        }
    }

    fun getArchiveAuditList(params: Map<String, String>) {
        viewModelScope.launch {
            SandboxRepo.getArchiveAuditList(params)
                .catch {
                    // Errors are both reported and posted as null, unlike getCloudFileList and
                    // getCloudInfo, which post null silently.
                    handlerError(it)
                    archiveAuditLists.postValue(null)
                }
                .collect {
                    archiveAuditLists.postValue(it)
                }
        }
    }

    fun getCloudFileList(map: Map<String, String>) {
        viewModelScope.launch {
            SandboxRepo.getCloudFileList(map)
                .catch {
                    mCloudDatas.postValue(null)
                }
                .collect {
                    mCloudDatas.postValue(it)
                }
        }
    }

    fun getCloudInfo(params: Map<String, String>) {
        viewModelScope.launch {
            SandboxRepo.getCloudInfo(params)
                .catch {
                    mCloudEntitys.postValue(null)
                }
                .collect {
                    mCloudEntitys.postValue(it)
                }
        }
    }
}
