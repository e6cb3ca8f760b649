/*
 * Mutable box for one long timestamp. Nothing checks its range or sign, so any value is stored.
 */
package app.model;

public final class TimestampHolder {

    public long timestamp;

    public final long getTimestamp() {
        return timestamp;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public TimestampHolder(long timestamp) {
        this.timestamp = timestamp;
    }
}
