package permission

/** The same panel as [FloatingPanelView], holding only its title line. */
class TitleComponent : FloatingPanelView() {

    override fun text(permissions: List<String>): String = "正在申请所有文件访问权限"
}
