/*
 * Orders ApkListBean by letters: "@" sorts first, "#" sorts last and two equal markers tie. Other
 * values compare as strings, and there a null letters throws.
 */
package app.ranking

import com.torvenix.pellanix.appcenter.data.bean.appsharedetails.ApkListBean

/**
 * 按首字母排序，"@" 排在最前，"#" 排在最后
 */
class LetterComparator : Comparator<ApkListBean> {
	override fun compare(obj1: ApkListBean, obj2: ApkListBean): Int {
		return if (obj1.letters == obj2.letters && ("@" == obj1.letters || "#" == obj1.letters)) {
			0
		} else if ("@" == obj1.letters || "#" == obj2.letters) {
			-1
		} else if ("#" == obj1.letters || "@" == obj2.letters) {
			1
		} else {
			obj1.letters?.compareTo(obj2.letters!!)!!
		}
	}
}
