/*
 * Attaches a capability provider to every ItemStack whose item implements ISteamPowered, exposing
 * that stack's steam through Forge's item fluid-handler capability. The provider builds one
 * SteamToolFluidHandler bound to the stack and its item, and serves it for FLUID_HANDLER_ITEM
 * whatever the side. Every other capability gets an empty result.
 */
package ua.quamerex.GTSE.common.event;

import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ua.quamerex.GTSE.GTSE;
import ua.quamerex.GTSE.api.capability.ISteamPowered;
import ua.quamerex.GTSE.api.capability.SteamToolFluidHandler;

/**
 * Capability Event Handler - attaches capabilities to items
 */
@Mod.EventBusSubscriber(modid = GTSE.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class CapabilityEventHandler {
    
    @SubscribeEvent
    public static void onAttachCapabilities(AttachCapabilitiesEvent<ItemStack> event) {
        ItemStack stack = event.getObject();
        
        if (stack.m_41720_() instanceof ISteamPowered steamPowered) {
            // The id steam_fluid_handler under GTSE.MODID names this provider on the stack; one
            // provider is added per qualifying stack.
            event.addCapability(ResourceLocation.fromNamespaceAndPath(GTSE.MODID, "steam_fluid_handler"),
                new ICapabilityProvider() {
                    // LazyOptional.of defers construction, so no handler exists until a caller
                    // first resolves this capability, and later requests share the same instance.
                    private final LazyOptional<SteamToolFluidHandler> handler = LazyOptional.of(() ->
                        new SteamToolFluidHandler(stack, steamPowered));
                    
                    @NotNull
                    @Override
                    public <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
                        if (cap == ForgeCapabilities.FLUID_HANDLER_ITEM) {
                            return handler.cast();
                        }
                        return LazyOptional.empty();
                    }
                });
        }
    }
}
