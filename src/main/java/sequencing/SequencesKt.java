package sequencing;

import ew.g1_2;

import java.io.IOException;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SequencesKt extends ox.v_2 {
    @Nullable
    public static Object first(@NotNull Sequence sequence) {
        return ox.v_2.F0(sequence);
    }
    @NotNull
    public static Iterable asIterable(@NotNull Sequence sequence) {
        return ox.v_2.N(sequence);
    }
    @g1_2(version = "1.3")
    @NotNull
    public static Iterator buildIterator(@ew.b_2 @NotNull dx.p_2 block) {
        return ox.q_2.a(block);
    }
    @g1_2(version = "1.3")
    @NotNull
    public static Sequence buildSequence(@ew.b_2 @NotNull dx.p_2 block) {
        return ox.q_2.b(block);
    }
    public static String joinToString(Sequence sequence, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, dx.l_2 transform, int mask, Object marker) throws IOException {
        return ox.v_2.e1(sequence, separator, prefix, postfix, limit, truncated, transform, mask, marker);
    }
    @NotNull
    public static Sequence constrainOnce(@NotNull Sequence sequence) {
        return ox.s_2.f(sequence);
    }
    public static Object single(@NotNull Sequence it) {
        return ox.v_2.f1(it);
    }
    @NotNull
    public static List toList(@NotNull Sequence it) {
       return ox.v_2.c3(it);
    }
    @NotNull
    public static Sequence sortedWith(@NotNull Sequence sequence, @NotNull Comparator comparator) {
        return ox.v_2.K2(sequence, comparator);
    }
    @NotNull
    public static Sequence asSequence(@NotNull Iterator it) {
        return ox.s_2.e(it);
    }
    @NotNull
    public static Sequence generateSequence(@NotNull dx.a_2 seedFunction, @NotNull dx.l_2 nextFunction) {
        return ox.s_2.m(seedFunction, nextFunction);
    }
    @NotNull
    @uw.h_2
    public static Sequence generateSequenceFromSeed(@Nullable Object seed, @NotNull dx.l_2 nextFunction) {
        return ox.s_2.n(seed, nextFunction);
    }
    public static int count(@NotNull Sequence it)
    {
        return ox.v_2.g0(it);
    }


    @NotNull
    public static Sequence sequenceOf(@NotNull Object... elements) {
        return ox.s_2.q(elements);
    }

    @NotNull
    public static Sequence emptySequence() {
        return EmptySequence.EMPTY;
    }

    @NotNull
    public static Sequence drop(@NotNull Sequence sequence, int n){
       return ox.v_2.k0(sequence, n);
    }

    @NotNull
    public static Sequence map(@NotNull Sequence sequence, @NotNull dx.l_2 transform) {
        return ox.v_2.k1(sequence, transform);
    }

    @NotNull
    public static Sequence mapNotNull(@NotNull Sequence sequence, @NotNull dx.l_2 transform) {
        return ox.v_2.p0(sequence, transform);
    }
    @NotNull
    public static Sequence filter(@NotNull Sequence sequence, @NotNull dx.l_2 predicate) {
        return ox.v_2.p1(sequence, predicate);
    }
}
