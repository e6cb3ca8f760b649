package sequencing;

import ew.g1_2;
import ew.s2_2;
import metadata.ClassMarker;

import java.util.Collection;
import java.util.Iterator;

@ClassMarker
@g1_2(version = "1.3")
abstract public  class  SequenceBuilder<T> {

    @lz.m_2 public abstract Object yieldValue( T value, @lz.l_2 ow.d_2<? super s2_2> continuation);
    @lz.m_2 public abstract Object yieldAllIterator(@lz.l_2 Iterator<? extends T> iterator, @lz.l_2 ow.d_2<? super s2_2> continuation);
    @lz.m_2 public final Object yieldAllIterable(@lz.l_2 Iterable<? extends T> elements, @lz.l_2 ow.d_2<? super s2_2> continuation) {
        if (elements instanceof Collection && ((Collection) elements).isEmpty()) {
            return s2_2.a;
        } else {
            Object it = this.yieldAllIterator(elements.iterator(), continuation);
            return it == qw.a_2.COROUTINE_SUSPENDED?(Object)it:(Object)s2_2.a;
        }
    }
    @lz.m_2 public final Object yieldAllSequence(@lz.l_2 Sequence<? extends T> elements, @lz.l_2 ow.d_2<? super s2_2> continuation) {
        Object it = this.yieldAllIterator(elements.iterator(), continuation);
        return it == qw.a_2.COROUTINE_SUSPENDED?(Object)it:(Object)s2_2.a;
    }
}
