package sequencing;

import ew.g1_2;
import ew.s2_2;
import metadata.ClassMarker;

import java.util.Collection;
import java.util.Iterator;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@ClassMarker
@g1_2(version = "1.3")
abstract public  class  SequenceBuilder<T> {

    @Nullable public abstract Object yieldValue( T value, @NotNull ow.d_2<? super s2_2> continuation);
    @Nullable public abstract Object yieldAllIterator(@NotNull Iterator<? extends T> iterator, @NotNull ow.d_2<? super s2_2> continuation);
    @Nullable public final Object yieldAllIterable(@NotNull Iterable<? extends T> elements, @NotNull ow.d_2<? super s2_2> continuation) {
        if (elements instanceof Collection && ((Collection) elements).isEmpty()) {
            return s2_2.a;
        } else {
            Object it = this.yieldAllIterator(elements.iterator(), continuation);
            return it == qw.a_2.COROUTINE_SUSPENDED?(Object)it:(Object)s2_2.a;
        }
    }
    @Nullable public final Object yieldAllSequence(@NotNull Sequence<? extends T> elements, @NotNull ow.d_2<? super s2_2> continuation) {
        Object it = this.yieldAllIterator(elements.iterator(), continuation);
        return it == qw.a_2.COROUTINE_SUSPENDED?(Object)it:(Object)s2_2.a;
    }
}
