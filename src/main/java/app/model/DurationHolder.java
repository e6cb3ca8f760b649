/*
 * Mutable box for one long duration, read through the public field or the final accessors.
 */
package app.model;

public final class DurationHolder {

    public long duration;

    public final long getDuration() {
        return duration;
    }

    public final void setDuration(long duration) {
        this.duration = duration;
    }

    public DurationHolder(long duration) {
        this.duration = duration;
    }
}
