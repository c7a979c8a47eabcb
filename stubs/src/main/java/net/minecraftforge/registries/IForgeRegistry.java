// Stand-in for Forge's IForgeRegistry: named entries in registration order.
package net.minecraftforge.registries;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public class IForgeRegistry<V> implements Iterable<V> {
    private final ResourceLocation name;
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

    IForgeRegistry(String name) {
        this.name = new ResourceLocation("minecraft", name);
    }

    public ResourceLocation getRegistryName() {
        return name;
    }

    public <T extends V> T register(ResourceLocation key, T value) {
        if (entries.containsKey(key)) throw new IllegalStateException("Duplicate registration " + key + " in " + name);
        entries.put(key, value);
        return value;
    }

    // The entry under key, registered from maker the first time it is asked for.
    public V getOrRegister(ResourceLocation key, Supplier<? extends V> maker) {
        V found = entries.get(key);
        return found != null ? found : register(key, maker.get());
    }

    /**
     * Gives null for an unknown key; Forge's defaulted registries, such as blocks, fluids and
     * items, give their default entry instead.
     */
    public V getValue(ResourceLocation key) {
        return entries.get(key);
    }

    public ResourceLocation getKey(V value) {
        for (Map.Entry<ResourceLocation, V> entry : entries.entrySet()) {
            if (entry.getValue() == value) return entry.getKey();
        }
        return null;
    }

    @Override
    public Iterator<V> iterator() {
        return entries.values().iterator();
    }
}
