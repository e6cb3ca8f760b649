package app.forum.core.event;

/** Posted when the forum search starts: the words searched. */
public class SearchKeyEvent {
    private final String key;

    public SearchKeyEvent(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public String getSearchKey() {
        return key;
    }
}
