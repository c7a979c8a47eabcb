/*
 * Forge event listeners give steam armor two behaviours, both paid for from the armor stack's
 * steam. When a player takes damage of type f_268671_ while wearing SteamBootsItem boots that hold
 * steam, the hit is cancelled if the boots can pay 20 steam per damage point. On each END-phase
 * player tick with a SteamChestplateItem chestplate, a jetpack state machine runs, with its state
 * kept in the chestplate's tag. It tracks climb since leaving the ground and cooldown deadlines
 * measured against m_46467_. A glide step then follows that fixes descent at -0.15 and steers
 * horizontal speed.
 */
package ua.quamerex.GTSE.common.event;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import ua.quamerex.GTSE.GTSE;
import ua.quamerex.GTSE.common.item.armor.SteamBootsItem;
import ua.quamerex.GTSE.common.item.armor.SteamChestplateItem;

/**
 * Handles armor-related events like fall damage prevention and jetpack activation
 */
@Mod.EventBusSubscriber(modid = GTSE.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ArmorEventHandler {
    
    private static final String NBT_JETPACK_TOTAL_CLIMB = "JetpackTotalClimb";
    private static final String NBT_JETPACK_LAST_Y = "JetpackLastY";
    private static final String NBT_JETPACK_ACTIVE = "JetpackActive";
    private static final String NBT_JUMP_PRESSED = "JumpPressed";
    private static final String NBT_JETPACK_COOLDOWN = "JetpackCooldown";
    private static final String NBT_JETPACK_WAS_USED = "JetpackWasUsed";
    private static final String NBT_WAS_ON_GROUND = "WasOnGround";
    
    private static final int JETPACK_STEAM_COST = 50;
    private static final double MAX_JETPACK_HEIGHT = 10.0;
    private static final double JETPACK_VELOCITY = 0.4;
    /**
     * Both cooldowns are in ticks: 1200 after reaching the climb limit, and 200 after landing from
     * a flight that used thrust.
     */
    private static final int JETPACK_COOLDOWN_TIME = 1200;
    private static final int JETPACK_SHORT_COOLDOWN = 200;
    
    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        if (!(event.getEntity() instanceof Player player)) return;
        
        if (event.getSource().m_276093_(DamageTypes.f_268671_)) {
            ItemStack boots = player.m_6844_(EquipmentSlot.FEET);
            
            if (boots.m_41720_() instanceof SteamBootsItem steamBoots && steamBoots.hasSteam(boots)) {
                float damage = event.getAmount();
                // Cost scales with the hit and truncates: 3.5 damage gives (int) 70.0 = 70 steam,
                // and 0.04 damage gives 0.
                int steamCost = (int)(damage * 20);
                
                // If useSteam refuses the cost, the event keeps its original amount and f_19789_
                // is left unchanged.
                if (steamBoots.useSteam(boots, steamCost, false)) {
                    event.setAmount(0);
                    player.f_19789_ = 0;
                }
            }
        }
    }
    
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        
        Player player = event.player;
        if (player.m_9236_().f_46443_) return;
        
        ItemStack chestplate = player.m_6844_(EquipmentSlot.CHEST);
        if (!(chestplate.m_41720_() instanceof SteamChestplateItem steamChestplate)) return;
        
        CompoundTag tag = chestplate.m_41784_();
        // Motion is read once, before thrust or glide overwrite velocity, so the glide test and
        // the horizontal parts kept by thrust both use start-of-tick motion.
        Vec3 motion = player.m_20184_();
        
        boolean jetpackMode = tag.m_128471_("JetpackMode");
        
        // With JetpackMode off, only the active and jump flags are cleared; climb, cooldown and
        // ground state keep their old values, and gliding below still runs.
        if (!jetpackMode) {
            tag.m_128379_(NBT_JETPACK_ACTIVE, false);
            tag.m_128379_(NBT_JUMP_PRESSED, false);
        } else {
            long cooldownEnd = tag.m_128454_(NBT_JETPACK_COOLDOWN);
            long currentTime = player.m_9236_().m_46467_();
            // onCooldown is fixed from the stored deadline before this tick writes a new one, so a
            // deadline set on landing only takes effect on the next tick.
            boolean onCooldown = currentTime < cooldownEnd;
            
            boolean jumpPressed = tag.m_128471_(NBT_JUMP_PRESSED);
            boolean wasOnGround = tag.m_128471_(NBT_WAS_ON_GROUND);
            
            if (player.m_20096_()) {
                boolean wasUsed = tag.m_128471_(NBT_JETPACK_WAS_USED);
                // Landing after thrust starts the 200-tick cooldown only when no cooldown is
                // running, so it never shortens a pending 1200-tick one; at time 5000 the deadline
                // becomes 5200.
                if (wasUsed && !onCooldown) {
                    tag.m_128356_(NBT_JETPACK_COOLDOWN, currentTime + JETPACK_SHORT_COOLDOWN);
                }
                tag.m_128347_(NBT_JETPACK_TOTAL_CLIMB, 0.0);
                tag.m_128347_(NBT_JETPACK_LAST_Y, player.m_20186_());
                tag.m_128379_(NBT_JETPACK_WAS_USED, false);
                tag.m_128379_(NBT_WAS_ON_GROUND, true);
            } else if (wasOnGround) {
                tag.m_128347_(NBT_JETPACK_TOTAL_CLIMB, 0.0);
                tag.m_128347_(NBT_JETPACK_LAST_Y, player.m_20186_());
                tag.m_128379_(NBT_WAS_ON_GROUND, false);
            }
            
            if (!player.m_20096_()) {
                double currentY = player.m_20186_();
                double lastY = tag.m_128459_(NBT_JETPACK_LAST_Y);
                double deltaY = currentY - lastY;
                
                // Only upward movement counts and falling never subtracts: rising from 64.0 to
                // 64.4, dropping to 64.1, then rising to 64.5 totals 0.8.
                if (deltaY > 0) {
                    double totalClimb = tag.m_128459_(NBT_JETPACK_TOTAL_CLIMB);
                    totalClimb += deltaY;
                    tag.m_128347_(NBT_JETPACK_TOTAL_CLIMB, totalClimb);
                }
                
                tag.m_128347_(NBT_JETPACK_LAST_Y, currentY);
            }
            
            // Thrust needs the player not crouching and gliding needs crouching, so the two never
            // apply in the same tick.
            if (jumpPressed && !player.m_6047_() && !onCooldown) {
                if (!steamChestplate.hasSteam(chestplate)) {
                    tag.m_128379_(NBT_JETPACK_ACTIVE, false);
                } else {
                    double totalClimb = tag.m_128459_(NBT_JETPACK_TOTAL_CLIMB);
                    
                    // The limit is checked before this tick's thrust, so climb can pass 10.0 by up
                    // to one tick's rise; reaching it ends thrust and starts the 1200-tick
                    // cooldown.
                    if (totalClimb < MAX_JETPACK_HEIGHT) {
                        tag.m_128379_(NBT_JETPACK_ACTIVE, true);
                        
                        if (steamChestplate.useSteam(chestplate, JETPACK_STEAM_COST, false)) {
                            // Only vertical velocity is replaced, with 0.4; the horizontal
                            // components come from start-of-tick motion. f_19864_ is set and
                            // f_19789_ is zeroed, as in onLivingHurt.
                            player.m_20334_(motion.f_82479_, JETPACK_VELOCITY, motion.f_82481_);
                            player.f_19864_ = true;
                            player.f_19789_ = 0;
                            tag.m_128379_(NBT_JETPACK_WAS_USED, true);
                            
                            // Sound plays on every 5th value of tickCount so it does not fire each
                            // tick.
                            if (player.f_19797_ % 5 == 0) {
                                player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                                    SoundEvents.f_11874_, SoundSource.PLAYERS, 0.3f, 1.5f);
                            }
                        } else {
                            tag.m_128379_(NBT_JETPACK_ACTIVE, false);
                        }
                    } else {
                        tag.m_128379_(NBT_JETPACK_ACTIVE, false);
                        tag.m_128356_(NBT_JETPACK_COOLDOWN, currentTime + JETPACK_COOLDOWN_TIME);
                    }
                }
            } else {
                tag.m_128379_(NBT_JETPACK_ACTIVE, false);
            }
        }
        
        // Gliding does not depend on JetpackMode; it needs the player airborne, m_6047_ true and
        // downward start-of-tick motion.
        if (!player.m_20096_() && player.m_6047_() && motion.f_82480_ < 0) {
            if (steamChestplate.hasSteam(chestplate)) {
                double glideY = -0.15;
                
                Vec3 lookVec = player.m_20154_();
                double forwardSpeed = 0.15;
                // Each tick keeps 90% of the old horizontal velocity and adds 0.15 along the look
                // vector: a look of (1,0,0) with x speed 0.4 gives 0.15 + 0.36 = 0.51.
                double newX = lookVec.f_82479_ * forwardSpeed + motion.f_82479_ * 0.9;
                double newZ = lookVec.f_82481_ * forwardSpeed + motion.f_82481_ * 0.9;
                
                double horizontalSpeed = Math.sqrt(newX * newX + newZ * newZ);
                double maxSpeed = 0.5;
                
                // Speeds above 0.5 are scaled back to 0.5 with the same direction, so 0.51 becomes
                // 0.51 * (0.5 / 0.51) = 0.5.
                if (horizontalSpeed > maxSpeed) {
                    double scale = maxSpeed / horizontalSpeed;
                    newX *= scale;
                    newZ *= scale;
                }
                
                player.m_20334_(newX, glideY, newZ);
                player.f_19864_ = true;
                
                // Glide steam is charged 5 at a time on every 5th tickCount, about 1 per tick. Its
                // result is ignored, so gliding continues for as long as hasSteam holds.
                if (player.f_19797_ % 5 == 0) {
                    steamChestplate.useSteam(chestplate, 5, false);
                }
            }
        }
    }
}
