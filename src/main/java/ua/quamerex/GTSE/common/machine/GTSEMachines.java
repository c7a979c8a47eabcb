/*
 * Registers the steam charging station through GTSE.REGISTRATE and keeps the definition in a
 * static field, which stays null until init runs.
 */
package ua.quamerex.GTSE.common.machine;

import com.gregtechceu.gtceu.api.data.RotationState;
import com.gregtechceu.gtceu.api.machine.MachineDefinition;

import net.minecraft.network.chat.Component;

import ua.quamerex.GTSE.GTSE;

public class GTSEMachines {

    public static MachineDefinition STEAM_CHARGING_STATION;
    public static void init() {
        // SteamChargingStationMachine::new builds each block's machine, and the shared static
        // shape is passed in so the definition and the machine use the same bounds.
        STEAM_CHARGING_STATION = GTSE.REGISTRATE.machine("steam_charging_station", SteamChargingStationMachine::new)
                .langValue("Steam Charging Station")
                .rotationState(RotationState.NON_Y_AXIS)
                .tooltips(Component.m_237115_("gtse.machine.steam_charging_station.tooltip.0"))
                .tooltips(Component.m_237115_("gtse.machine.steam_charging_station.tooltip.1"))
                .shape(SteamChargingStationMachine.getShape())
                .register();
    }
}
