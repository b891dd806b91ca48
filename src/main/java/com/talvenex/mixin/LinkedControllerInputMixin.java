/*
 * Redirects the key-press checks in the linked controller handler's tick so a gamepad can drive
 * it; a real key press still wins, and otherwise the left stick and buttons 0 and 2 stand in for
 * W, A, S, D, Space and Left Shift.
 */
package com.talvenex.mixin;

import com.mrcrayfish.controllable.Controllable;
import com.mrcrayfish.controllable.client.input.Controller;
import com.simibubi.create.content.redstone.link.controller.LinkedControllerClientHandler;
import com.simibubi.create.foundation.utility.ControlsUtil;

import net.minecraft.client.KeyMapping;

import org.lwjgl.glfw.GLFW;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(LinkedControllerClientHandler.class)
public abstract class LinkedControllerInputMixin {
    private static final float DEADZONE = 0.25F;

    // Treats gamepad stick and button input as pressed movement keys for the linked controller.
    @Redirect(
        method = "tick",
        at = @At(
            value = "INVOKE",
            target = "Lcom/simibubi/create/foundation/utility/ControlsUtil;isActuallyPressed(Lnet/minecraft/client/KeyMapping;)Z"
        )
    )
    private static boolean talvenex$controllerPressed(KeyMapping key) {
        if (ControlsUtil.isActuallyPressed(key)) {
            return true;
        }

        Controller controller;
        try {
            controller = Controllable.getController();
        } catch (Throwable ignored) {
            // A failing controller lookup counts as not pressed, leaving keyboard behaviour as it
            // was.
            return false;
        }

        if (controller == null || !controller.isOpen()) {
            return false;
        }

        float lx = controller.getLThumbStickXValue();
        float ly = controller.getLThumbStickYValue();
        // Matching is on the key currently bound to the mapping, so if forward is bound to W, ly =
        // -0.5 returns true, but binding it elsewhere stops the stick answering for it.
        int code = key.getKey().getValue();

        boolean aPressed = controller.isButtonPressed(0);
        boolean xPressed = controller.isButtonPressed(2);

        if (code == GLFW.GLFW_KEY_W) return ly < -DEADZONE;
        if (code == GLFW.GLFW_KEY_S) return ly > DEADZONE;
        if (code == GLFW.GLFW_KEY_A) return lx < -DEADZONE;
        if (code == GLFW.GLFW_KEY_D) return lx > DEADZONE;
        if (code == GLFW.GLFW_KEY_SPACE) return aPressed;
        if (code == GLFW.GLFW_KEY_LEFT_SHIFT) return xPressed;

        return false;
    }
}
