package lib.forum.core.constant;

/** The state of a forum answer. */
public final class ResponseState {

    private ResponseState() {
    }

    public static final int SUCCESS = 1;
}
