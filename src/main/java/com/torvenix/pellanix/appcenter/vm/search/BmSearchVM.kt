/*
 * Drives a search screen: it loads hot search words into observable data, sends search terms that
 * found nothing to the server, and stores a remote switch in local storage. Each action collects a
 * flow from a lazily created repository. On failure it posts null, only logs, or stores false.
 */
package com.torvenix.pellanix.appcenter.vm.search

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.MmkvStore
import app.constants.AppConstants
import app.repo2.BmSearchRepo
import com.google.gson.reflect.TypeToken
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import app.common2.GsonUtils
import com.torvenix.pellanix.forum.bean.HotWordsInfo
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import java.net.URLDecoder

class BmSearchVM : BaseViewModel() {


    /**
     * After a failed load this holds null, so observers must handle a missing list as well as a
     * real one.
     */
    private val hotWords = MutableLiveData<List<HotWordsInfo>>()

    fun getHotWords(): MutableLiveData<List<HotWordsInfo>> {
        return hotWords
    }


    private val apiService: BmSearchRepo by lazy {
       BmSearchRepo()
    }

    private fun getApi() = apiService

    //获取搜索热词
    fun getKeyWord(params: @JvmSuppressWildcards Map<String, String>) {
        viewModelScope.launch {
            getApi().keyWord(params).catch {
                handlerError(it)
                hotWords.postValue(null)
            }.collect {
                hotWords.postValue(it)
            }
        }
    }

    //上报没有搜索到的内容
    fun reportUnSearch(map:MutableMap<String,Any>){
        // Launched in GlobalScope, so the report keeps running after this view model is cleared.
        GlobalScope.launch {
            getApi().reportUnSearch(map)
                .catch {
                    it.printStackTrace()
                    Log.i("Sample.Dev", "搜索词上报失败：${it.message}")
                }.collect {
                    Log.i("Sample.Dev", "搜索词上报成功")
                }
        }

    }

    /**
     * 获取配置项目
     */
    fun getCommonSingleConfig() {
        viewModelScope.launch {
            apiService.getCommonSingleConfig("up_web_desk_config")
                .catch {
                    it.printStackTrace()
                    MmkvStore.instance.put("search_up_storage_switch", false)
                }.collect {
                    if (it != null) {
                        //获取配置成功
                        val string = URLDecoder.decode(it.value, "UTF-8")
                        val gsonInstance = GsonUtils.gson

                        // Malformed JSON gives a null map here, so the switch below is stored as
                        // false.
                        val map: Map<String, String>? = try {
                            gsonInstance.fromJson(string, object : TypeToken<Map<String, String>>() {}.type)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                        // The switch is true only when this entry equals the current mode's string
                        // form. For example, entry "2" with a mode printing "2" stores true, and a
                        // missing entry stores false.
                        val sdk = map?.get("searchUpStorageSwitch")
                        MmkvStore.instance.put(
                            "search_up_storage_switch",
                            sdk == AppConstants.currentMode.toString()
                        )
                    } else {
                        //获取配置失败
                        MmkvStore.instance.put("search_up_storage_switch", false)
                    }

                }
        }
    }

}
