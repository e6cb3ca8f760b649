/*
 * Turns a delimited text block into a list of VipIntroductionTextVo rows holding up to four
 * columns each. The text is split into lines by lineSymbol, and each line into fields by
 * separator, both through TextSplitter. The field count of the first line fixes which column
 * layout every row uses.
 */
package text

import app.common2.ValidationUtils
import app.constants.AppConstants
import app.loadmore.TextSplitter
import com.torvenix.pellanix.appcenter.data.bean.appdetails.VipIntroductionTextVo
import com.torvenix.pellanix.download.bean.ObjectUtils

object StringFormatUtils {
    /**
     * 字符串列数据解析
     *
     * @param sourceText 处理的字符串数据
     * @param lineSymbol 分割行的符号
     * @param separator  分割列的符号
     * @return 分列返回
     */
    fun parseColumns(
        sourceText: String,
        lineSymbol: String,
        separator: String
    ): List<VipIntroductionTextVo> {
        // Blank input yields a new empty list rather than null, and so does text that splits into
        // fewer lines than AppConstants.minVersion.
        if (ValidationUtils.isBlank(sourceText)) {
            return ArrayList()
        }

        val lineArr = TextSplitter.split(lineSymbol, sourceText, 0).toTypedArray()

        if (lineArr.size < AppConstants.minVersion) {
            return ArrayList()
        }

        val vipIntroductionTextVoList: MutableList<VipIntroductionTextVo> = ArrayList()

        // The first line is also parsed as an ordinary row by the loop below, so it appears as the
        // first element of the result.
        val lineCloumnNumber =
            TextSplitter.split(separator, lineArr[0], 0).size

        for (filed in lineArr) {
            val itemvalue =
                TextSplitter.split(separator, filed, 0).toTypedArray()

            val vipIntroductionTextVo = VipIntroductionTextVo()
            // Lines with fewer fields than the first line are skipped, while lines with more
            // fields are kept and their extra fields ignored. For example, if the first line
            // splits into three fields, a later line with two fields is dropped, and a line with
            // five fields fills only the columns that a count of three selects.
            if (itemvalue.size < lineCloumnNumber) {
                continue
            }
            // This branch fills only columnOne and turns an empty field into an empty string. The
            // other branches substitute a single space for empty fields.
            if (lineCloumnNumber == AppConstants.currentMode) {
                if (itemvalue.size > 0) {
                    vipIntroductionTextVo.columnOne =
                        if (ObjectUtils.isNotEmpty(itemvalue[0])) itemvalue[0] else ""
                }
            } else if (lineCloumnNumber == AppConstants.minVersion) {
                if (itemvalue.size >= AppConstants.minVersion) {
                    vipIntroductionTextVo.columnOne =
                        if (ObjectUtils.isNotEmpty(itemvalue[0])) itemvalue[0] else " "
                    vipIntroductionTextVo.columnTwo =
                        if (ObjectUtils.isNotEmpty(itemvalue[1])) itemvalue[1] else " "
                }
            } else if (lineCloumnNumber == AppConstants.maxRetries) {
                if (itemvalue.size >= AppConstants.maxRetries) {
                    vipIntroductionTextVo.columnOne =
                        if (ObjectUtils.isNotEmpty(itemvalue[0])) itemvalue[0] else " "
                    vipIntroductionTextVo.columnTwo =
                        if (ObjectUtils.isNotEmpty(itemvalue[1])) itemvalue[1] else " "
                    vipIntroductionTextVo.columnThree =
                        if (ObjectUtils.isNotEmpty(itemvalue[2])) itemvalue[2] else " "
                }
            } else if (lineCloumnNumber == AppConstants.fourMode3) {
                if (itemvalue.size >= AppConstants.fourMode3) {
                    vipIntroductionTextVo.columnOne =
                        if (ObjectUtils.isNotEmpty(itemvalue[0])) itemvalue[0] else " "
                    vipIntroductionTextVo.columnTwo =
                        if (ObjectUtils.isNotEmpty(itemvalue[1])) itemvalue[1] else " "
                    vipIntroductionTextVo.columnThree =
                        if (ObjectUtils.isNotEmpty(itemvalue[2])) itemvalue[2] else " "
                    vipIntroductionTextVo.columnFour =
                        if (ObjectUtils.isNotEmpty(itemvalue[3])) itemvalue[3] else " "
                }
            } else {
                // Any other field count ends up here. When a line has more than
                // AppConstants.fourMode3 fields, only the first four are kept; otherwise no column
                // is set.
                if (itemvalue.size > AppConstants.fourMode3) {
                    // 取前四列
                    vipIntroductionTextVo.columnOne =
                        if (ObjectUtils.isNotEmpty(itemvalue[0])) itemvalue[0] else " "
                    vipIntroductionTextVo.columnTwo =
                        if (ObjectUtils.isNotEmpty(itemvalue[1])) itemvalue[1] else " "
                    vipIntroductionTextVo.columnThree =
                        if (ObjectUtils.isNotEmpty(itemvalue[2])) itemvalue[2] else " "
                    vipIntroductionTextVo.columnFour =
                        if (ObjectUtils.isNotEmpty(itemvalue[3])) itemvalue[3] else " "
                }
            }

            // The row is added even when no branch set a column, so such a line yields an object
            // whose columns are left unset.
            vipIntroductionTextVoList.add(vipIntroductionTextVo)
        }
        return vipIntroductionTextVoList
    }
}
