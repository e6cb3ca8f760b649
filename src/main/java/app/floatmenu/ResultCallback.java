/*
 * Receives the integer result of a small-window start on behalf of a FloatMenuView, and ignores
 * it.
 */
package app.floatmenu;

import app.callback.ResultListener;

public class ResultCallback implements ResultListener<Integer> {

    public final FloatMenuView owner;

    public ResultCallback(FloatMenuView owner){
        this.owner = owner;
    }

    @Override
    public void onResult(Integer result) {
    }
}
