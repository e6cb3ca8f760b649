package com.torvenix.pellanix.sandbox.utils

import app.sandbox.info.SandboxAppInfo

/**
 * 按首字母排序，"#"（非字母开头）排在最后
 */
class PinyinComparator : Comparator<SandboxAppInfo> {
    override fun compare(o1: SandboxAppInfo, o2: SandboxAppInfo): Int {
        return when {
            o1.letters == "#" && o2.letters != "#" -> 1
            o1.letters != "#" && o2.letters == "#" -> -1
            else -> o1.letters.compareTo(o2.letters)
        }
    }
}
