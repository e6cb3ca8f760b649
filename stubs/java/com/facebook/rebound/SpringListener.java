// Stand-in for Facebook Rebound's SpringListener (not served).
package com.facebook.rebound;

public interface SpringListener {
    void onSpringUpdate(Spring spring);
}
