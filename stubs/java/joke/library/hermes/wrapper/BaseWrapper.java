// Stand-in for the Hermes IPC library (not served): only the members this app calls, in one process.
package joke.library.hermes.wrapper;

import android.os.Parcel;

/** A type named either by its @ClassId or by its class name, written to and read from a Parcel. */
public class BaseWrapper {
    private boolean isName;
    private String name;

    protected void setName(boolean isName, String name) {
        this.isName = isName;
        this.name = name;
    }

    /** True when the name is a class name, false when it is a @ClassId. */
    public boolean isName() {
        return isName;
    }

    public String getName() {
        return name;
    }

    public void readFromParcel(Parcel in) {
        isName = in.readInt() == 1;
        name = in.readString();
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(isName ? 1 : 0);
        dest.writeString(name);
    }
}
