package sequencing;

public final class EmptyList extends ox.c0_2 {
}
