package sequencing;

public interface SplittableSequence<T> extends  Sequence<T> {

    @lz.l_2
    Sequence<T> take(int count);

    @lz.l_2
    Sequence<T> drop(int count);
}
