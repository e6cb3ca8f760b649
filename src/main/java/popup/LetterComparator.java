/*
 * Orders search entities by their letters, putting "@" first, "#" last and all other values in
 * natural string order; for example B, @, #, A sort to @, A, B, #.
 */
package popup;

import com.torvenix.accounttransaction.bean.AtSearchEntity;

import java.util.Comparator;
import java.util.Objects;

public class LetterComparator implements Comparator<AtSearchEntity> {

    @Override
    public int compare(AtSearchEntity o1, AtSearchEntity o2) {
        if (Objects.equals(o1.getLetters(), o2.getLetters())
                && (Objects.equals(o1.getLetters(), "@") || Objects.equals(o1.getLetters(), "#"))) {
            // 两者同为“@”或同为“#”时相等
            return 0;
        } else if (Objects.equals(o1.getLetters(), "@") || Objects.equals(o2.getLetters(), "#")) {
            // o1为“@”或o2为“#”时返回负数,不换位置
            return -1;
        } else if (o1.getLetters().equals("#") || o2.getLetters().equals("@")) {
            // o1为“#”或o2为“@”时返回正数，换位置
            return 1;
        } else {
            // 其余按字母排序
            return o1.getLetters().compareTo(o2.getLetters());
        }
    }
}
