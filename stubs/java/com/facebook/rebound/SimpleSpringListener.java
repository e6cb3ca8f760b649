// Stand-in for Facebook Rebound's SimpleSpringListener (not served).
package com.facebook.rebound;

public class SimpleSpringListener implements SpringListener {
    @Override
    public void onSpringUpdate(Spring spring) {
    }
}
