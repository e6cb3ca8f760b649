package app.forum.core.data.model.bean;

import java.io.Serializable;

/**
 * A row of a board list: its type ("topinfo" for the board header, "listitem" for a post), a tag
 * (the kind of list it belongs to) and its data.
 */
public class ForumItem<T> implements Serializable {

    private String type;
    private String tag;
    private T data;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setItemType(String type) {
        this.type = type;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setForumType(String tag) {
        this.tag = tag;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
