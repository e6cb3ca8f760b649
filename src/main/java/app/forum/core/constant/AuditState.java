package app.forum.core.constant;

/** The states the forum answers carry. */
public final class AuditState {

    private AuditState() {
    }

    /** A successful answer (state). */
    public static final int SUCCESS = 1;

    /** A post is locked when its lock_state is this. */
    public static final String LOCKED = "1";

    /**
     * The answer to "may I post here": state 1 with speech_state 1 lets the user go on to the real-name
     * check (RealAuthenticationPostDialog) and then to the editor; any other answer is shown as its msg.
     */
    public static final int REAL_NAME_STATE = 1;
    public static final int REAL_NAME_SPEECH_STATE = 1;
}
