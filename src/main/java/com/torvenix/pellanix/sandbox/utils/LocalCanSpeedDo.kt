/*
 * Keeps a shared catalogue of installed user apps and narrows it to the packages in a given list,
 * to build the list shown to the user. On first access the object scans installed packages into
 * infoMap. initAccelerateAbleDataList then turns each listed package found there into a ModAppData
 * and drops those already in the sandbox database to form showList. removeApp, sandboxDel and
 * sandboxDelList keep showList in step as apps are uninstalled or move in and out of the sandbox.
 * showSpeed cuts showList into a collapsed, expanded or closed view.
 */
package com.torvenix.pellanix.sandbox.utils

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.util.Log

import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.forum.bean.ModCanSpeedBean
import com.torvenix.pellanix.sandbox.newcommon.SandboxAppDbUtils

import app.sandbox.info.ModAppData

object LocalCanSpeedDo {
    val STATE_INITANAL = 1

    val STATE_SHOW_ALL = 2

    val STATE_CLOSE = 3

    /**
     * Keyed by package name and assigned only in init, so apps installed after the object is first
     * touched are missing from it.
     */
    var infoMap = HashMap<String, PackageInfo>()
    var showState = STATE_INITANAL
    var allSpeedPackageName = java.util.ArrayList<String>()
    var sanboxAllUnInstall = java.util.ArrayList<ModAppData>()
    var showList = java.util.ArrayList<ModAppData>()
    private fun getLocalAppMap(): HashMap<String, PackageInfo> {
        val hashMap = HashMap<String, PackageInfo>()
        val context: Context = BaseApplication.appInstance.baseContext
        val appList = context.packageManager
            .getInstalledPackages(0)

        // If no packages are returned, an empty map results.
        if (appList!!.size > 0) {
            for (packageInfo in appList) {
                if (isSystemApplication(packageInfo)) {
                    continue
                }

                //得到该应用程序的包名
                val strPackageName = packageInfo.packageName
                hashMap[strPackageName] = packageInfo
            }
        }
        return hashMap
    }
    /**
     * Runs on first access of the object, so the package scan happens then and only once.
     */
    init {
        infoMap = getLocalAppMap()
    }

    private fun isGmsFamilyPackage(packageName: String): Boolean {
        return "com.android.vending" == packageName || "com.google.android.gms" == packageName
    }

    /**
     * The Play Store and Google Play services are treated as user apps even when they carry the
     * system flag.
     */
    private fun isSystemApplication(packageInfo: PackageInfo): Boolean {
        return ((packageInfo.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) != 0
                && !isGmsFamilyPackage(packageInfo.packageName))
    }


    /**
     * Only appends names; it does not clear first, so names can repeat, and it builds no
     * ModAppData, so showList is unchanged.
     */
    fun addAccelerateAbleDataList(modCanSpeedList: MutableList<ModCanSpeedBean>) {
        for (bean in modCanSpeedList) {
            if (bean != null)
                allSpeedPackageName.add(bean.packageName)
        }
    }

    /**
     * Rebuilds all three lists from scratch, and only packages present in infoMap become entries.
     */
    fun initAccelerateAbleDataList(modCanSpeedList: MutableList<ModCanSpeedBean>) {
        allSpeedPackageName.clear()
        sanboxAllUnInstall.clear()
        showList.clear()
        for (bean in modCanSpeedList) {
            if (bean != null){
                allSpeedPackageName.add(bean.packageName)
                // If loading the label or icon throws, that package gets no entry, but its name
                // was already added to allSpeedPackageName.
                try {
                    if (infoMap.containsKey(bean.packageName)) {
                        val info = infoMap[bean.packageName]
                        val packageManager: PackageManager = BaseApplication.appInstance.packageManager
                        val label = info?.applicationInfo?.loadLabel(packageManager)
                        val icon = info?.applicationInfo?.loadIcon(packageManager)
                        // Prefers publicSourceDir and falls back to sourceDir; if both are null,
                        // sourceDir is stored as an empty string.
                        val sourceDir = if (info?.applicationInfo?.publicSourceDir != null) {
                            info.applicationInfo.publicSourceDir
                        } else {
                            info?.applicationInfo?.sourceDir
                        }
                        val modAppData = ModAppData(bean.packageName)
                        modAppData.name = label?.toString() ?: ""
                        modAppData.showMore = false
                        modAppData.count = 0
                        modAppData.icon = icon
                        modAppData.sourceDir = sourceDir ?: ""
                        modAppData.isLocal = true
                        modAppData.type = 3
                        sanboxAllUnInstall.add(modAppData)
                    }
                }catch (e:Exception){

                }

            }

        }
        // Entries whose package is already in the sandbox list are kept out of showList but stay
        // in sanboxAllUnInstall.
        val sandboxList = SandboxAppDbUtils.getSandboxList()

        if (!sandboxList.isNullOrEmpty()){
            showList.addAll(sanboxAllUnInstall.filterNot {
                it.packageName in sandboxList.map { it.packageName }
            })
        }else{
            showList.addAll(sanboxAllUnInstall)
        }



    }

    /**
     * Removes the first matching entry from both lists and returns true; returns false if no entry
     * has that package.
     */
    fun removeApp(pkg: String): Boolean {
        sanboxAllUnInstall.asSequence().find { it.packageName == pkg }?.let {
            sanboxAllUnInstall.remove(it)
            if (showList.contains(it)) {
                showList.remove(it)
            }
            return true
        }
        return false
    }

    /**
     * Puts an entry back at the end of showList when its app leaves the sandbox; does nothing if
     * the package has no entry.
     */
    fun sandboxDel(pkg: String) {
        sanboxAllUnInstall.asSequence().find { it.packageName == pkg }?.let {
            if (!showList.contains(it)) {
                showList.add(it)
            }
        }
    }

    /**
     * Removes entries from showList only, so sandboxDel can later restore them from
     * sanboxAllUnInstall.
     */
    fun sandboxDelList(pkg: MutableList<String>) {
        showList.removeAll {
            it.packageName in pkg
        }
    }

    /**
     * Example: with 6 visible entries, STATE_INITANAL returns the first 4 and gives the 4th a
     * count of 6, while the loop below zeroes the others. STATE_SHOW_ALL returns all 6, and the
     * last one gets count 6 and showMore true. With 4 or fewer entries, every count ends at 0. The
     * counts are set on the shared entry objects themselves.
     */
    fun showSpeed(status: Int, sandboxList: List<ModAppData>?): ArrayList<ModAppData> {
        val result = ArrayList<ModAppData>()
        val realShowList = ArrayList<ModAppData>()
        if (!sandboxList.isNullOrEmpty()) {
            realShowList.addAll(showList.filterNot { item ->
                item.packageName in sandboxList.map { it.packageName }
            })
        } else {
            realShowList.addAll(showList)
        }

        if (status == STATE_INITANAL) {
            if (realShowList.size > 4) {
                Log.w("lxy", "showSpeed > 4")
                val sublist = realShowList.subList(0, 4)
                result.addAll(sublist)
                val speedMore = result[result.size - 1]
                speedMore.count = realShowList.size

            } else {
                Log.w("lxy", "showSpeed < 4 ")
                result.addAll(realShowList.subList(0, realShowList.size))
            }
        } else if (status == STATE_SHOW_ALL) {
            Log.w("lxy", "showSpeed ?: 4 ")
            result.addAll(realShowList)
            // An empty realShowList makes this index -1 and throws; the same holds for
            // realShowList[0] in STATE_CLOSE.
            val speedMore = result[result.size - 1]
            speedMore.count = realShowList.size
            speedMore.showMore = true
        } else if (status == STATE_CLOSE) {
            Log.w("lxy", "showSpeed ? 4 ")
            result.add(realShowList[0])
            val speed = result[0]
            speed.count = realShowList.size
        }
        if (status != STATE_CLOSE) {

            // i is the 1-based position that keeps its count: 4 when collapsed, the full size when
            // expanded, or -1 when there are 4 or fewer entries, so no position keeps one.
            result.onEachIndexed { index, item ->
                val i = if (realShowList.size > 4) {
                    if (status == STATE_SHOW_ALL) {
                        realShowList.size
                    } else {
                        4
                    }
                } else {
                    -1
                }
                if (index != i - 1) {
                    item.count = 0
                }
            }
        }

        return result
    }

}
