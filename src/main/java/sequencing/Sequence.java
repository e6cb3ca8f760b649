package sequencing;

import java.util.Iterator;
import org.jetbrains.annotations.NotNull;

public  interface Sequence<T> {
    /**
     * Returns an [Iterator] over the values of the sequence.
     */
    @NotNull
    public Iterator<T> iterator();
}
