package app.forum.core.data.model.bean;

import java.io.Serializable;

/** A reason offered on the complaint page: its id and title, and whether it is ticked. */
public class ComplaintReason implements Serializable {
    public int id;
    public String title;
    private boolean checked;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
