// Stand-in for Mojang's InputConstants: which keys are held down.
package com.mojang.blaze3d.platform;

import java.util.HashSet;
import java.util.Set;

public class InputConstants {
    public enum Type { KEYSYM, SCANCODE, MOUSE }

    public static final Set<Integer> HELD_KEYS = new HashSet<>();

    public static boolean m_84830_(long window, int key) {
        return HELD_KEYS.contains(key);
    }
}
