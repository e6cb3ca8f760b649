package sequencing;

import hw.k0_2;

import java.util.Iterator;
import org.jetbrains.annotations.NotNull;

public final class EmptySequence implements Sequence, SplittableSequence {

    @Override
    public Sequence take(int n) {
        return EMPTY;
    }

    @Override
    public Sequence drop(int n) {
        return EMPTY;
    }

    @NotNull
    public EmptySequence takeEmpty(int n) {
        return EMPTY;
    }

    @NotNull
    public EmptySequence dropEmpty(int n) {
        return EMPTY;
    }

    @NotNull
    public static final EmptySequence EMPTY = new EmptySequence();

    @NotNull
    @Override
    public Iterator iterator() {
        return k0_2.a;
    }
}
