/*
 * Wraps a Class as a parcelable name record that can be sent through a Parcel. The constructor
 * passes BaseWrapper two values: a flag that is true when the class lacks @ClassId, and the id
 * from TypeUtils.getClassId. All reading and writing of that data is delegated to BaseWrapper.
 */
package joke.library.hermes.wrapper;

import android.os.Parcel;
import android.os.Parcelable;

import joke.library.hermes.annotation.ClassId;
import joke.library.hermes.util.TypeUtils;

public class TypeWrapper extends BaseWrapper implements Parcelable {

    public TypeWrapper(Class<?> type) {
        setName(!type.isAnnotationPresent(ClassId.class), TypeUtils.getClassId(type));
    }

    public static final Creator<TypeWrapper> CREATOR = new Creator<TypeWrapper>() {
        @Override
        public TypeWrapper createFromParcel(Parcel source) {
            // The private no-arg constructor leaves the fields empty, so they are filled only from
            // the parcel.
            TypeWrapper typeWrapper = new TypeWrapper();
            typeWrapper.readFromParcel(source);
            return typeWrapper;
        }

        @Override
        public TypeWrapper[] newArray(int size) {
            return new TypeWrapper[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void readFromParcel(Parcel source) {
        // BaseWrapper handles both directions, which keeps the read order matched to the write
        // order.
        super.readFromParcel(source);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    private TypeWrapper() {
    }
}
