package sequencing;

import hw.k0_2;

import java.util.Iterator;

public final class EmptySequence implements Sequence, SplittableSequence {

    @Override
    public Sequence take(int n) {
        return EMPTY;
    }

    @Override
    public Sequence drop(int n) {
        return EMPTY;
    }

    @lz.l_2
    public EmptySequence takeEmpty(int n) {
        return EMPTY;
    }

    @lz.l_2
    public EmptySequence dropEmpty(int n) {
        return EMPTY;
    }

    @lz.l_2
    public static final EmptySequence EMPTY = new EmptySequence();

    @lz.l_2
    @Override
    public Iterator iterator() {
        return k0_2.a;
    }
}
