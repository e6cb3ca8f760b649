/*
 * Holds one parsed agreement; isCompulsory and isSigned together decide whether AgreementShowTask
 * shows the dialog.
 */
package useragreement

data class UserAgreementData(
    val isCompulsory: Boolean, // 是否是强制性的，强制性的会展示
    val appId: String,
    val version: String, // 协议版本，这个unique确定了用户签订的是哪个版本的协议文档
    val isSigned: Boolean, // 这个协议是否已经被签订
    val title: String, // 签约协议框的标题
    val text: String, // 签约协议文本
    val linkInfos: List<UserAgreementLink> // 这个协议的url指向
)
