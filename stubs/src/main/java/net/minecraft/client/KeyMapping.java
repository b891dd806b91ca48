// Stand-in for Minecraft's key binding.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

public final class KeyMapping {
    private final InputConstants.Key key;

    /**
     * Takes only a key code, whereas Minecraft's KeyMapping also needs a name and a category.
     */
    public KeyMapping(int code) {
        key = new InputConstants.Key(code);
    }

    public InputConstants.Key getKey() {
        return key;
    }
}
