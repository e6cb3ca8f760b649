/*
 * Finishes itself and removes its whole task as soon as it is created; subclasses cannot override
 * onCreate.
 */
package joke_0611;

import android.app.Activity;
import android.os.Bundle;

public abstract class FinishTaskActivity extends Activity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(null);
        finishAndRemoveTask();
    }
}
