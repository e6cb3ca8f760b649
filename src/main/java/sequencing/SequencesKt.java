package sequencing;

import ew.g1_2;

import java.io.IOException;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public final class SequencesKt extends ox.v_2 {
    @lz.m_2
    public static Object first(@lz.l_2 Sequence sequence) {
        return ox.v_2.F0(sequence);
    }
    @lz.l_2
    public static Iterable asIterable(@lz.l_2 Sequence sequence) {
        return ox.v_2.N(sequence);
    }
    @g1_2(version = "1.3")
    @lz.l_2
    public static Iterator buildIterator(@ew.b_2 @lz.l_2 dx.p_2 block) {
        return ox.q_2.a(block);
    }
    @g1_2(version = "1.3")
    @lz.l_2
    public static Sequence buildSequence(@ew.b_2 @lz.l_2 dx.p_2 block) {
        return ox.q_2.b(block);
    }
    public static String joinToString(Sequence sequence, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, dx.l_2 transform, int mask, Object marker) throws IOException {
        return ox.v_2.e1(sequence, separator, prefix, postfix, limit, truncated, transform, mask, marker);
    }
    @lz.l_2
    public static Sequence constrainOnce(@lz.l_2 Sequence sequence) {
        return ox.s_2.f(sequence);
    }
    public static Object single(@lz.l_2 Sequence it) {
        return ox.v_2.f1(it);
    }
    @lz.l_2
    public static List toList(@lz.l_2 Sequence it) {
       return ox.v_2.c3(it);
    }
    @lz.l_2
    public static Sequence sortedWith(@lz.l_2 Sequence sequence, @lz.l_2 Comparator comparator) {
        return ox.v_2.K2(sequence, comparator);
    }
    @lz.l_2
    public static Sequence asSequence(@lz.l_2 Iterator it) {
        return ox.s_2.e(it);
    }
    @lz.l_2
    public static Sequence generateSequence(@lz.l_2 dx.a_2 seedFunction, @lz.l_2 dx.l_2 nextFunction) {
        return ox.s_2.m(seedFunction, nextFunction);
    }
    @lz.l_2
    @uw.h_2
    public static Sequence generateSequenceFromSeed(@lz.m_2 Object seed, @lz.l_2 dx.l_2 nextFunction) {
        return ox.s_2.n(seed, nextFunction);
    }
    public static int count(@lz.l_2 Sequence it)
    {
        return ox.v_2.g0(it);
    }


    @lz.l_2
    public static Sequence sequenceOf(@lz.l_2 Object... elements) {
        return ox.s_2.q(elements);
    }

    @lz.l_2
    public static Sequence emptySequence() {
        return EmptySequence.EMPTY;
    }

    @lz.l_2
    public static Sequence drop(@lz.l_2 Sequence sequence, int n){
       return ox.v_2.k0(sequence, n);
    }

    @lz.l_2
    public static Sequence map(@lz.l_2 Sequence sequence, @lz.l_2 dx.l_2 transform) {
        return ox.v_2.k1(sequence, transform);
    }

    @lz.l_2
    public static Sequence mapNotNull(@lz.l_2 Sequence sequence, @lz.l_2 dx.l_2 transform) {
        return ox.v_2.p0(sequence, transform);
    }
    @lz.l_2
    public static Sequence filter(@lz.l_2 Sequence sequence, @lz.l_2 dx.l_2 predicate) {
        return ox.v_2.p1(sequence, predicate);
    }
}
