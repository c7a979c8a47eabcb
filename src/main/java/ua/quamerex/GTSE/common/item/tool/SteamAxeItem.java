/*
 * Steam axe: passes the steam alloy tier, the values 6.0 and -3.1, a block tag, a 16000 store and
 * a charge of 10 to SteamToolItem, and adds no behaviour of its own.
 */
package ua.quamerex.GTSE.common.item.tool;

import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.Item;

import ua.quamerex.GTSE.common.item.GTSEItemTiers;

public class SteamAxeItem extends SteamToolItem {

    private static final int MAX_STEAM = 16000;
    private static final int STEAM_CONSUMPTION = 10;
    
    public SteamAxeItem(Item.Properties properties) {
        super(GTSEItemTiers.STEAM_ALLOY, 
              6.0F,
              -3.1F,
              BlockTags.f_144280_,
              MAX_STEAM,
              STEAM_CONSUMPTION,
              properties);
    }
}
