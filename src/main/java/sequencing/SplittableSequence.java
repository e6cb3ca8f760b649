package sequencing;

import org.jetbrains.annotations.NotNull;

public interface SplittableSequence<T> extends  Sequence<T> {

    @NotNull
    Sequence<T> take(int count);

    @NotNull
    Sequence<T> drop(int count);
}
