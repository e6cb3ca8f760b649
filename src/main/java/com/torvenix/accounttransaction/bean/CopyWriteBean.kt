/*
 * Holds the notice and prompt texts for the account trading screens, which Gson fills from JSON
 * whose keys match the property names. The companion's setDefaultData takes the raw backend text.
 * If that text is empty, null or shorter than 100 characters, it parses a built-in JSON document
 * instead. Otherwise it parses the backend text. Either way it returns a non-null bean. Each notes
 * list holds NotesBean entries, and several strings carry inline HTML tags such as font, b and br.
 */
package com.torvenix.accounttransaction.bean

import android.text.TextUtils
import com.google.gson.Gson

/**
 * Gson creates instances reflectively and writes each property whose name matches a JSON key; any
 * key absent from the JSON leaves that property at its null default.
 */
class CopyWriteBean {
    /**
     * The notes lists are null, not empty, when their key is missing, so every reader has to
     * handle null before iterating.
     */
    var purchaseNotes: List<NotesBean>? = null //购买须知
    /**
     * The value is a plain string taken from the buySuccess key, kept separate from the notes
     * lists because it is a single message rather than a list of entries.
     */
    var buySuccess // 购买成功提示
            : String? = null
    var recoveryNotes: List<NotesBean>? = null //回收须知
    var transactionNotes: List<NotesBean>? = null //交易须知
    var superNotes: List<NotesBean>? = null //超值捡漏须知
    /**
     * headNotices and sellCommission have no key in the built-in JSON below, so after a fallback
     * to the defaults both remain null.
     */
    var headNotices: List<NotesBean>? = null //头部提示
    var applySuccess: String? = null //申请成功弹窗提示
    /**
     * The default value mixes text with HTML tags for bold, coloured spans and line breaks, so it
     * only reads as intended when shown by something that interprets HTML.
     */
    var applyTransaction: String? = null //申请弹框中间内容
    var sellCommission: String? = null //出售服务费说明

    companion object {

        /**
         * 设置默认的数据，当后台未设置的时候
         *
         * @param json 后台返回的文案数据
         */
        @JvmStatic
        fun setDefaultData(json: String?): CopyWriteBean {
            // The parameter is copied into a local var so that it can be replaced by the built-in
            // text before the single parse step.
            var data = json
            var copyWriteBean: CopyWriteBean? = null

            // Any short response is treated as unset: for example "{\"buySuccess\":\"ok\"}" has
            // fewer than 100 characters, so it is discarded whole and the built-in text is parsed
            // instead; the explicit null test lets the compiler smart-cast data to non-null for
            // the length read.
            if (TextUtils.isEmpty(data) || data == null || data.length < 100) {
                data = "{\n" +
                        "\"purchaseNotes\": [\n" +
                        "{\n" +
                        "\"image\": \"\",\n" +
                        "\"content\": \"交易的角色信息已通过官方审验，因时间因素造成排行榜、称号，装备到期等变化，不视为信息失实。\"\n" +
                        "},\n" +
                        "{\n" +
                        "\"image\": \"\",\n" +
                        "\"content\": \"购买后，小号自动归属您，如该游戏您有多个小号，登录游戏时可以在“我的小号”页面进行切换。\"\n" +
                        "},\n" +
                        "{\n" +
                        "\"image\": \"\",\n" +
                        "\"content\": \"交易仅限小号转移，不存在账号交易或换绑行为，无需担心角色被找回。\"\n" +
                        "},\n" +
                        "{\n" +
                        "\"image\": \"\",\n" +
                        "\"content\": \"部分游戏存在设备限制，若您曾在其他平台玩过可能会无法登录，购买前建议先下载游戏尝试是否可正常登录，避免不必要的损失。\"\n" +
                        "},\n" +
                        "{\n" +
                        "\"image\": \"\",\n" +
                        "\"content\": \"为保障公平交易，购买后如发现角色信息与描述严重不符，请在24小时内提供相关信息，联系客服进行申诉。\"\n" +
                        "},\n" +
                        "{\n" +
                        "\"image\": \"\",\n" +
                        "\"content\": \"买号后24小时内如未进行申诉，<font color='#00B6ED'>将自动确认收货，购买金额将转至卖家账号，不再接受任何理由的退款申诉</font>，购买后请尽快完成验号以免损失。\"\n" +
                        "},\n" +
                        "{\n" +
                        "\"image\": \"\",\n" +
                        "\"content\": \"如发生交易退款，会以平台币的形式退回当前账号。\"\n" +
                        "},\n" +
                        "{\n" +
                        "\"image\": \"\",\n" +
                        "\"content\": \"非特殊情况，交易完成后，不支持退货，购买前请谨慎决定。\"\n" +
                        "}\n" +
                        "],\n" +
                        "\"buySuccess\": \"小号已绑定您的主号。您可进入游戏查收。\",\n" +
                        "\n" +
                        "\"recoveryNotes\": [\n" +
                        "{\n" +
                        "\"image\": \"\",\n" +
                        "\"content\": \"小号回收估值，依据实际充值金额推算；小号回收获得平台币，可在卡券包中查看。\"\n" +
                        "},\n" +
                        "{\n" +
                        "\"image\": \"\",\n" +
                        "\"content\": \"通过交易购买的小号，回收时只计算购买后的充值金额。\"\n" +
                        "},\n" +
                        "{\n" +
                        "\"image\": \"\",\n" +
                        "\"content\": \"回收的小号，可在72小时内进行赎回，若超过72小时，则无法赎回。\"\n" +
                        "},\n" +
                        "{\n" +
                        "\"image\": \"\",\n" +
                        "\"content\": \"小号回收成功后，所有权归官方所有，官方会对回收的部分小号作为平台福利，进行特价出售或活动赠送等。\"\n" +
                        "},\n" +
                        "{\n" +
                        "\"image\": \"\",\n" +
                        "\"content\": \"申请回收后可在回收记录中查看。\"\n" +
                        "}\n" +
                        "],\n" +
                        "\"transactionNotes\": [\n" +
                        "{\n" +
                        "\"image\": \"\",\n" +
                        "\"content\": \"提交出售申请后，会冻结待售小号，该游戏小号无法登录。\"\n" +
                        "},\n" +
                        "{\n" +
                        "\"image\": \"\",\n" +
                        "\"content\": \"若小号审核不通过或者选择取消交易，小号状态恢复，可正常登录。\"\n" +
                        "},\n" +
                        "{\n" +
                        "\"image\": \"\",\n" +
                        "\"content\": \"小号审核通过上架后，如超过90天后还未成功出售，则系统会自动取消交易。\"\n" +
                        "},\n" +
                        "{\n" +
                        "\"image\": \"\",\n" +
                        "\"content\": \"商品描述和截图请保证真实有效，如因信息失实导致的买家申诉，平台有权进行介入并根据实际情况进行处理。\"\n" +
                        "},\n" +
                        "{\n" +
                        "\"image\": \"\",\n" +
                        "\"content\": \"出售成功后，<font color='#00B6ED'>买家将在24小时内进行确认，如交易确认期间，未出现信息失实等投诉问题，交易所得会以平台币形式发放至当前交易账号。</font>\"\n" +
                        "},\n" +
                        "{\n" +
                        "\"image\": \"\",\n" +
                        "\"content\": \"出售的小号，平台按出售价的5%收取服务费。\"\n" +
                        "},\n" +
                        "{\n" +
                        "\"image\": \"\",\n" +
                        "\"content\": \"已下架和关服的游戏不支持上架交易。\"\n" +
                        "},\n" +
                        "{\n" +
                        "\"image\": \"\",\n" +
                        "\"content\": \"交易完成后，不支持找回。\"\n" +
                        "}\n" +
                        "],\n" +
                        "\"superNotes\": [\n" +
                        "{\n" +
                        "\"image\": \"\",\n" +
                        "\"content\": \"超值捡漏区出售的号均为官方回收号（原价5%出售）。\"\n" +
                        "},\n" +
                        "{\n" +
                        "\"image\": \"\",\n" +
                        "\"content\": \"购买的小号再次充值的金额支持回收，小号不支持出售。\"\n" +
                        "},\n" +
                        "{\n" +
                        "\"image\": \"\",\n" +
                        "\"content\": \"捡漏区有几率买到极品号、也有几率买到废号（被封的号）。\"\n" +
                        "},\n" +
                        "{\n" +
                        "\"image\": \"\",\n" +
                        "\"content\": \"显示的游戏区服是玩家提供，不保证真实性。\"\n" +
                        "},\n" +
                        "{\n" +
                        "\"image\": \"\",\n" +
                        "\"content\": \"游戏内角色情况未知，只保证小号总充值准确。\"\n" +
                        "},\n" +
                        "{\n" +
                        "\"image\": \"\",\n" +
                        "\"content\": \"购买后，小号自动归属您。如您该游戏有多个小号，因游戏内暂时未提供切换小号登录，您需要选择绑定那个小号，也可在“我的小号”页查看。\"\n" +
                        "},\n" +
                        "{\n" +
                        "\"image\": \"\",\n" +
                        "\"content\": \"购买之后，该账号之前累积订单金额与购买后买家无关。\"\n" +
                        "},\n" +
                        "{\n" +
                        "\"image\": \"\",\n" +
                        "\"content\": \"交易过程之中仅限小号转移，不存在游戏账号交易或换绑行为，无需担心角色找回。\"\n" +
                        "},\n" +
                        "{\n" +
                        "\"image\": \"\",\n" +
                        "\"content\": \"一经售出概不退货，不提供售后服务，慎重购买！\"\n" +
                        "}\n" +
                        "],\n" +
                        "\"applySuccess\": \"提交成功。此交易等待客服审核，会在1个工作日内完成并消息告知结果，请耐心等待。\",\n" +
                        "\"applyTransaction\": \"提交交易后将进入交易客服审核状态<font color='#000'><b>（24h内完成审核）</b></font>，此期间将<font color='#00B6ED'>冻结此小号</font>的使用，您暂时无法进入该游戏，请谨慎。<br/><br/>建议在客服服务时间提交交易，避免交易等待时间较长。<br/><font color='#000'><b>(工作日：9:00-22:00；节假日：13:00-22:00)</b></font>\"\n" +
                        "}"
                // Parsing the built-in text fills every list and string that appears in it; the !!
                // throws NullPointerException if Gson returns null.
                copyWriteBean = Gson().fromJson(data, CopyWriteBean::class.java)!!
            } else {
                // Backend text of 100 or more characters is parsed as it stands and never merged
                // with the defaults, so each key it omits leaves that property null. Malformed
                // JSON makes Gson throw JsonSyntaxException, and nothing here catches it, so the
                // exception reaches the caller.
                copyWriteBean = Gson().fromJson(data, CopyWriteBean::class.java)!!
            }
            // The return type can be non-null because both branches end in !!, so the local is
            // always set to an object by this point.
            return copyWriteBean
        }
    }
}
