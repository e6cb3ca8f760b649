/*
 * Reports the result of an account operation as a status code and a message, tagged with an Int
 * type that is meant to match one of the companion's TYPE_ constants.
 */
package com.torvenix.pellanix.usercenter.bean

/**
 * 类描述：数据对象change事件
 */
class DataObjectEvent(
    /**
     * 状态码
     */
    var status: Int,
    /**
     * 消息
     */
    var msg: String,
    /**
     * 事件类型
     */
    var type: Int
) {
    /**
     * The codes are distinct and fill 1 through 13 with no gaps, but the type field takes any Int
     * and nothing checks it against this set.
     */
    companion object {
        const val TYPE_BIND_PHONE = 12
        const val TYPE_CHECK_CODE = 2
        const val TYPE_CHECK_ISEXIST = 4
        const val TYPE_GET_CODE = 1
        const val TYPE_LOGOUT = 10
        const val TYPE_REGISTER = 3   //注册
        const val TYPE_RESET_PASSWORD = 6
        const val TYPE_SET_PASSWORD = 11
        const val TYPE_UNBIND_PHONE = 13
        const val TYPE_UPDATE_EMAIL = 9
        const val TYPE_UPDATE_PASSWORD = 5

        /**
         * 修改手机号
         */
        const val TYPE_UPDATE_TEL = 8
        /**
         * 修改用户名
         */
        const val TYPE_UPDATE_USERNAME = 7
    }
}
