// Stand-in for Create's ControlsUtil: the keyboard is the set of key codes held.
package com.simibubi.create.foundation.utility;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.client.KeyMapping;

public final class ControlsUtil {
    public static final Set<Integer> KEYBOARD = new HashSet<>();

    public static boolean isActuallyPressed(KeyMapping key) {
        return KEYBOARD.contains(key.getKey().getValue());
    }
}
