// Stand-in for Controllable's gamepad, set by its caller.
package com.mrcrayfish.controllable.client.input;

import java.util.HashSet;
import java.util.Set;

public final class Controller {
    public final Set<Integer> buttons = new HashSet<>();
    public boolean open = true;
    /**
     * These are plain fields the caller sets, whereas Controllable reads these values from the
     * connected gamepad.
     */
    public float lx, ly, rx, lt;

    public boolean isOpen() {
        return open;
    }

    public boolean isButtonPressed(int button) {
        return buttons.contains(button);
    }

    public float getLThumbStickXValue() {
        return lx;
    }

    public float getLThumbStickYValue() {
        return ly;
    }

    public float getRThumbStickXValue() {
        return rx;
    }

    public float getLTriggerValue() {
        return lt;
    }
}
