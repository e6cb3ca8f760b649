package app.forum.core.data.bean.complaint;

import java.io.Serializable;

/** A kind of complaint: its id and name. */
public class ComplaintType implements Serializable {
    public int id;
    public String name;
    public boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
