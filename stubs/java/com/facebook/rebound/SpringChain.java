// Stand-in for Facebook Rebound's SpringChain (not served): moving the control spring moves every
// spring of the chain to the same end value at once.
package com.facebook.rebound;

import java.util.ArrayList;
import java.util.List;

public class SpringChain {
    private final List<Spring> springs = new ArrayList<>();
    private int controlIndex;

    public static SpringChain create(int mainTension, int mainFriction, int attachmentTension, int attachmentFriction) {
        return new SpringChain();
    }

    public SpringChain addSpring(SpringListener listener) {
        springs.add(new Spring().addListener(listener));
        return this;
    }

    public List<Spring> getAllSprings() {
        return springs;
    }

    public SpringChain setControlSpringIndex(int index) {
        controlIndex = index;
        return this;
    }

    public Spring getControlSpring() {
        Spring control = springs.get(controlIndex);
        control.addListener(s -> {
            for (Spring other : springs) if (other != s) other.setEndValue(s.getCurrentValue());
        });
        return control;
    }
}
