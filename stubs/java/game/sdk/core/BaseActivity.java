// Stand-in for the CM game box SDK's base activity (not served): sets the layout and calls init(); the
// screen binds its views and listeners itself.
package game.sdk.core;

import android.app.Activity;
import android.os.Bundle;

public abstract class BaseActivity extends Activity {
    public String logTag = getClass().getSimpleName();

    public abstract void init();

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initListeners();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        init();
    }
}
