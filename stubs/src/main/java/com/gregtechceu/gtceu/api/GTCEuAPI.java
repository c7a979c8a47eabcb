// Stand-in for GregTech's GTCEuAPI: its register event for GregTech's own registries.
package com.gregtechceu.gtceu.api;

import net.minecraftforge.eventbus.api.GenericEvent;

public class GTCEuAPI {
    public static class RegisterEvent<K, V> extends GenericEvent<V> {
        public RegisterEvent(Class<V> type) {
            super(type);
        }
    }
}
