package androidx.appcompat.view.menu;

import java.util.List;

/**
 * The app's list helper (sits in a library package under a short name): the item that many places
 * from the end of the list (1 = the last one).
 */
public final class a_2 {
    private a_2() {
    }

    public static Object a(List<?> list, int fromEnd) {
        return list.get(list.size() - fromEnd);
    }
}
