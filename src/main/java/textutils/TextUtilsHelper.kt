package textutils

import org.jsoup.Jsoup

/** Text helpers for the community's rich text. */
object TextUtilsHelper {

    /** The plain text of an HTML fragment (tags dropped, entities decoded); empty for null. */
    @JvmStatic
    fun stripHtml(html: String?): String {
        if (html.isNullOrEmpty()) return ""
        return Jsoup.parse(html).text()
    }
}
