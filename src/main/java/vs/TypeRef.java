package vs;

/** Names the class of the stored objects a query returns. */
public final class TypeRef<T> {
    public final Class<T> type;

    public TypeRef(Class<T> type) {
        this.type = type;
    }
}
