/*
 * postValue hands the boxed Integer to the main thread, so this can be called from background
 * threads.
 */
package helper;

import androidx.lifecycle.MutableLiveData;

public final class LiveDataHelper {
    public static void postIntValue(int value, MutableLiveData target) {
        target.postValue(new Integer(value));
    }
}
