// Stand-in for Controllable.
package com.mrcrayfish.controllable;

import com.mrcrayfish.controllable.client.input.Controller;

public final class Controllable {
    public static Controller controller;

    /**
     * Returns only what the caller stored; Controllable itself detects and binds the gamepad.
     */
    public static Controller getController() {
        return controller;
    }
}
