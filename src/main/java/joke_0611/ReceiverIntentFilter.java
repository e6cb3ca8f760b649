/*
 * Copies an existing IntentFilter and tags the copy with a ReceiverFilterList and a class name,
 * both fixed at construction.
 */
package joke_0611;

import android.content.IntentFilter;

import app.hook.ReceiverFilterList;

public final class ReceiverIntentFilter extends IntentFilter {
    public final ReceiverFilterList filterList;
    public final String name;

    public ReceiverIntentFilter(IntentFilter intentFilter, ReceiverFilterList receiverFilterList, String className) {
        super(intentFilter);
        this.filterList = receiverFilterList;
        this.name = className;
    }
}
