package lib.forum.core.event;

/** Asks the dress-up lists to load again: type 1 the avatar frames, 0 the titles. */
public class UpdateEvent {
    public final int type;

    public UpdateEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
