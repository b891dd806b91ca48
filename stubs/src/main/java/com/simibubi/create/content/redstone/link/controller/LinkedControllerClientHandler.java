// Stand-in for Create's linked controller input.
package com.simibubi.create.content.redstone.link.controller;

import com.simibubi.create.foundation.utility.ControlsUtil;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;

import net.minecraft.client.KeyMapping;

public final class LinkedControllerClientHandler {
    // GLFW codes of W, S, A, D, Space and Left Shift.
    public static final List<KeyMapping> CONTROLS = Stream.of(87, 83, 65, 68, 32, 340).map(KeyMapping::new).toList();
    public static final Set<Integer> PRESSED = new HashSet<>();

    public static void tick() {
        PRESSED.clear();
        for (KeyMapping key : CONTROLS) {
            if (ControlsUtil.isActuallyPressed(key)) {
                PRESSED.add(key.getKey().getValue());
            }
        }
    }
}
