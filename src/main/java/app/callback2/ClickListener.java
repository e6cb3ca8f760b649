/*
 * Callback for a click, receiving a View that may be null.
 */
package app.callback2;

import android.view.View;

import runtime.Nullable;

public interface ClickListener {
  void onClick(@Nullable View view);
}
