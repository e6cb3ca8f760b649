package sequencing;

import java.util.Iterator;

public  interface Sequence<T> {
    /**
     * Returns an [Iterator] over the values of the sequence.
     */
    @lz.l_2
    public Iterator<T> iterator();
}
