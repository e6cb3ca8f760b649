package j.u.c.a;

import com.github.promeg.pinyinhelper.Pinyin;

/** TinyPinyin under the app's short name: {@link #a} spells a text in pinyin, syllables split by separator. */
public final class c_2 {
    private c_2() {
    }

    public static String a(String text, String separator) {
        return Pinyin.toPinyin(text, separator);
    }
}
