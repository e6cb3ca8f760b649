// Stand-in for Facebook Rebound's Spring (not served): no physics, a new end value is reached at once.
package com.facebook.rebound;

import java.util.ArrayList;
import java.util.List;

public class Spring {
    private double currentValue;
    final List<SpringListener> listeners = new ArrayList<>();

    public double getCurrentValue() {
        return currentValue;
    }

    public Spring setCurrentValue(double value) {
        currentValue = value;
        return this;
    }

    public Spring setEndValue(double value) {
        currentValue = value;
        for (SpringListener l : new ArrayList<>(listeners)) l.onSpringUpdate(this);
        return this;
    }

    public Spring addListener(SpringListener listener) {
        listeners.add(listener);
        return this;
    }
}
