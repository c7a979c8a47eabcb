/*
 * Drives each steam tool through one shared test level with players from TestGame, then checks the
 * blocks, drop counts, remaining steam and durability loss. Every test places its blocks with set,
 * equips a player through holding, and acts through destroyBlock, useItemOn or attack. It then
 * reads the outcome through is, count, drops, steam and wear. The positions in CLAIMED are shared
 * by all tests, and a static BreakEvent listener cancels breaks there, so a claimed block still
 * standing shows that a tool's extra breaks go through the break event too. Drop counts are the
 * growth of the level's drops list after a mark taken just before the action.
 */
package ua.quamerex.GTSE.common.item.tool;

import static net.minecraft.world.level.block.Blocks.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static ua.quamerex.GTSE.common.GTSEItems.*;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.protocol.game.ClientboundBlockDestructionPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.NetherWartBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import org.junit.jupiter.api.Test;

import ua.quamerex.GTSE.TestGame;
import ua.quamerex.GTSE.api.capability.ISteamPowered;

class SteamToolsInWorldTest {
    /**
     * Read once when the class loads and shared by all tests and helpers.
     */
    private static final Level LEVEL = TestGame.level();
    /** Blocks in a claim: breaking one is cancelled, as a protection mod does. */
    private static final Set<BlockPos> CLAIMED = new HashSet<>();

    static {
        // Registering the class object rather than an instance subscribes only its static
        // @SubscribeEvent methods, which here is keepClaims.
        MinecraftForge.EVENT_BUS.register(SteamToolsInWorldTest.class);
    }

    @SubscribeEvent
    static void keepClaims(BlockEvent.BreakEvent event) {
        // Cancelling the event is what leaves a claimed block in place, and the tests expect this
        // for every extra block a tool breaks, not only the clicked one.
        if (CLAIMED.contains(event.getPos())) event.setCanceled(true);
    }

    @Test
    void pickaxeMinesTheNearest16OfAVeinOf20IronOre() {
        var p = holding(STEAM_PICKAXE, 1000);
        BlockPos o = at(p, 2, 0, 2);
        // vein maps index i to the offset (i%2, i/4, i/2%2), so index 9 is (1, 2, 0), in the same
        // layer as the clicked block.
        var vein = vein(o);
        CLAIMED.add(vein.get(9));
        int mark = drops();
        // The clicked block is index 8 at (0, 2, 0). Of the 16 nearest blocks the claimed one
        // stays, so 15 are mined and 5 of the 20 ores remain, among them the corners (1, 0, 1) and
        // (1, 4, 1).
        p.destroyBlock(o.m_7918_(0, 2, 0));
        assertEquals(5, count(vein, IRON_ORE));
        assertTrue(is(o.m_7918_(1, 0, 1), IRON_ORE) && is(o.m_7918_(1, 4, 1), IRON_ORE), "farthest");
        assertTrue(is(vein.get(9), IRON_ORE), "claimed");
        assertEquals(15, drops() - mark);
        // 15 blocks at 10 mB each take 150 mB from 1000, and with steam to spare the tool loses no
        // durability.
        assertEquals(850, steam(p));
        assertEquals(0, wear(p));
    }

    @Test
    void pickaxeSneakingMinesOneAndAShortChargeStopsTheVeinThenWears() {
        // 55 mB covers five 10 mB blocks with 5 mB left over.
        var p = holding(STEAM_PICKAXE, 55);
        var vein = vein(at(p, 2, 0, 2));
        p.setShiftKeyDown(true);
        // Sneaking limits the break to the clicked block, which costs 10 mB, so 55 becomes 45.
        p.destroyBlock(vein.get(0));
        assertEquals(19, count(vein, IRON_ORE));
        assertEquals(45, steam(p));
        p.setShiftKeyDown(false);
        // 45 mB pays for four more blocks, 40 mB in all. The 5 mB left is under the 10 mB price,
        // so the vein stops there and the tool takes one durability point instead.
        p.destroyBlock(vein.get(1));
        assertEquals(14, count(vein, IRON_ORE), "4 more with steam, then the broken one");
        assertEquals(5, steam(p));
        assertEquals(1, wear(p));
    }

    @Test
    void drillMinesAStoneWallOnTheHitFaceAndNearbyPlayersSeeTheCracks() {
        var p = holding(STEAM_DRILL, 1000);
        // A second player, three blocks along from the miner, is the one expected to receive the
        // crack packets.
        var near = TestGame.server().addPlayer("Watcher");
        near.setPos(p.m_20185_() + 3, 64, 0.5);
        // wall puts index i at (i%3-1, i/3, -2), so index 0 is the lower corner at dx -1, index 2
        // the lower corner at dx +1, and index 4 the centre.
        var wall = wall(p);
        set(wall.get(0), OBSIDIAN);
        CLAIMED.add(wall.get(2));
        set(at(p, 0, 1, -3), f_50069_);
        int mark = drops();
        // Of the nine wall blocks the obsidian one and the claimed one stay, so 7 are mined. At 50
        // mB each that is 350 mB, which leaves 650.
        p.destroyBlock(wall.get(4));
        assertEquals(1, count(wall, f_50069_));
        assertTrue(is(wall.get(0), OBSIDIAN) && is(wall.get(2), f_50069_), "needs a diamond tier; claimed");
        assertTrue(is(at(p, 0, 1, -3), f_50069_), "behind the wall");
        assertEquals(7, drops() - mark);
        assertEquals(650, steam(p));
        // Every packet the watcher received is cast to the block destruction packet, so any other
        // packet type sent to it would fail here.
        var cracked = near.receivedPackets.stream().map(c -> ((ClientboundBlockDestructionPacket) c).pos()).toList();
        assertEquals(6, cracked.size());
        // The cracked set is the six mined blocks other than the clicked centre, and the miner
        // itself gets no packets.
        assertEquals(Set.of(wall.get(1), wall.get(3), wall.get(5), wall.get(6), wall.get(7), wall.get(8)), Set.copyOf(cracked));
        assertTrue(p.receivedPackets.isEmpty());
    }

    @Test
    void drillSneakingMinesOneAndAShortChargeStopsTheAreaThenWears() {
        // 225 mB buys four 50 mB breaks with 25 mB left.
        var p = holding(STEAM_DRILL, 225);
        var wall = wall(p);
        p.setShiftKeyDown(true);
        // A sneaking break takes only index 0 for 50 mB, leaving 175.
        p.destroyBlock(wall.get(0));
        assertEquals(8, count(wall, f_50069_));
        assertEquals(175, steam(p));
        p.setShiftKeyDown(false);
        // 175 mB pays for three extra blocks at 150 mB. The 25 mB left is below the price, so the
        // clicked block costs one durability point, and 4 of the 8 remaining blocks are broken.
        p.destroyBlock(wall.get(4));
        assertEquals(4, count(wall, f_50069_), "3 more with steam, then the broken one");
        assertEquals(25, steam(p));
        assertEquals(1, wear(p));
    }

    @Test
    void shovelDigsThe3x3OfAPatchOfDirtItLooksDownOn() {
        var p = holding(STEAM_SHOVEL, 1000);
        // Pitch 90 makes the player look straight down, so the 3x3 lies flat in the plane at dy
        // -1.
        p.setRot(0, 90);
        Block[] patch = {f_50493_, f_50440_, f_49992_, f_49994_, f_50493_, f_50493_, f_50440_, f_50493_, f_50069_};
        // Index i goes to (i%3-1, -1, i/3-1), so index 0 is the claimed corner (-1, -1, -1) and
        // index 8 is the f_50069_ block at (1, -1, 1).
        for (int i = 0; i < 9; i++) set(at(p, i % 3 - 1, -1, i / 3 - 1), patch[i]);
        set(at(p, 0, -2, 0), f_50493_);
        CLAIMED.add(at(p, -1, -1, -1));
        int mark = drops();
        p.destroyBlock(at(p, 0, -1, 0));
        // Nine patch blocks minus the f_50069_ block and the claimed corner give 7 drops. At 10 mB
        // each the shovel spends 70 of its 1000.
        assertEquals(7, drops() - mark);
        assertTrue(is(at(p, 1, -1, 1), f_50069_), "stone is not shovel-mineable");
        assertTrue(is(at(p, -1, -1, -1), f_50493_), "claimed");
        assertTrue(is(at(p, 0, -2, 0), f_50493_), "below the plane");
        assertEquals(930, steam(p));
    }

    @Test
    void axeAndSwordUseSteamThenOneDurabilityPoint() {
        // 15 mB covers one 10 mB axe break. The second plank finds only 5 mB, so it costs one
        // durability point and the steam stays at 5.
        var p = holding(STEAM_AXE, 15);
        for (int i = 1; i <= 2; i++) {
            set(at(p, i, 0, 0), OAK_PLANKS);
            p.destroyBlock(at(p, i, 0, 0));
        }
        assertEquals(5, steam(p));
        assertEquals(1, wear(p));
        // 7 mB pays for one 5 mB hit. The second hit, with 2 mB left, wears the sword instead.
        var swordsman = holding(STEAM_SWORD, 7);
        swordsman.attack(p);
        swordsman.attack(p);
        assertEquals(2, steam(swordsman));
        assertEquals(1, wear(swordsman));
    }

    @Test
    void chainsawFellsASmallTreeWithItsLeavesButNotAnotherTreeThroughTheLeaves() {
        var p = holding(STEAM_CHAINSAW, 1000);
        var tree = new ArrayList<BlockPos>();
        // Indices 0 to 3 are logs stacked at (2, i, 2), and index 8 is a leaf on top at (2, 4, 2).
        // The rest are leaves in a 3x3 at y 3 from (1, 3, 1) to (3, 3, 3), with the log's own spot
        // (2, 3, 2) left to index 3.
        for (int i = 0; i < 13; i++) {
            tree.add(i < 4 ? at(p, 2, i, 2) : i == 8 ? at(p, 2, 4, 2) : at(p, (i - 4) % 3 + 1, 3, (i - 4) / 3 + 1));
            set(tree.get(i), i < 4 ? OAK_LOG : OAK_LEAVES);
        }
        set(at(p, 4, 4, 2), OAK_LOG);
        // Index 12 is the leaf at (3, 3, 3).
        CLAIMED.add(tree.get(12));
        int mark = drops();
        // Breaking the bottom log clears 12 of the 13 positions, all but the claimed leaf. Logs
        // and leaves cost 30 mB each, 360 in all, and the separate log at (4, 4, 2) stays.
        p.destroyBlock(tree.get(0));
        assertEquals(12, count(tree, AIR));
        assertTrue(is(at(p, 4, 4, 2), OAK_LOG), "touches only leaves");
        assertTrue(is(tree.get(12), OAK_LEAVES), "claimed");
        assertEquals(12, drops() - mark);
        assertEquals(1000 - 12 * 30, steam(p));
    }

    @Test
    void hammerWalksStoneToSandAndDoublesOreDropsAboutHalfTheTime() {
        var p = holding(STEAM_HAMMER, 1000);
        BlockPos pos = at(p, 1, 0, 0);
        set(pos, f_50069_);
        Block[] chain = {f_50652_, f_49994_, f_49992_, f_49992_};
        for (int i = 0; i < 4; i++) {
            // The first three clicks each move the block one step along chain and return SUCCESS.
            // The fourth finds it at the chain's end, where it no longer changes, and returns
            // PASS.
            assertEquals(i < 3 ? InteractionResult.SUCCESS : InteractionResult.PASS, p.useItemOn(pos, Direction.UP));
            assertTrue(is(pos, chain[i]));
        }
        // Three conversions at 20 mB and one durability point each give 60 mB spent and a wear of
        // 3.
        assertEquals(940, steam(p));
        assertEquals(3, wear(p));
        int mark = drops();
        // Each ore break costs 40 mB, 800 in all, and takes no durability while steam lasts.
        for (int i = 0; i < 20; i++) {
            set(at(p, i, 0, 3), IRON_ORE);
            p.destroyBlock(at(p, i, 0, 3));
        }
        int drops = drops() - mark;
        // Twenty ores give 20 drops plus one for each doubling. The open bounds accept 23 to 37, a
        // band around the 30 expected when about half of them double.
        assertTrue(drops > 22 && drops < 38, drops + " drops");
        assertEquals(140, steam(p));
        assertEquals(3, wear(p));
    }

    @Test
    void hoeTillsA3x3PatchOfDirtOrOnlyTheClickedBlockWhenSneaking() {
        var p = holding(STEAM_HOE, 1000);
        for (int sneak = 0; sneak < 2; sneak++) {
            var patch = new ArrayList<BlockPos>();
            for (int i = 0; i < 9; i++) {
                // The first pass uses x from 2 to 4 and the sneaking pass x from 6 to 8, so the
                // patches never overlap, and index 4 is the centre at z 0.
                patch.add(at(p, 2 + i % 3 + 4 * sneak, 0, i / 3 - 1));
                set(patch.get(i), i % 2 == 0 ? f_50493_ : f_50440_);
            }
            p.setShiftKeyDown(sneak == 1);
            // Tilling returns CONSUME with and without sneaking. 9 tilled blocks and then 1 at 5
            // mB each make the 45 and the 5 taken from 1000.
            assertEquals(InteractionResult.CONSUME, p.useItemOn(patch.get(4), Direction.UP));
            assertEquals(sneak == 0 ? 9 : 1, count(patch, f_50093_));
        }
        assertEquals(1000 - 45 - 5, steam(p));
        assertEquals(0, wear(p));
        // With no steam, tilling still succeeds and one durability point pays for it.
        var empty = holding(STEAM_HOE, 0);
        set(at(empty, 2, 0, 0), f_50493_);
        assertEquals(InteractionResult.CONSUME, empty.useItemOn(at(empty, 2, 0, 0), Direction.UP));
        assertEquals(1, wear(empty));
    }

    @Test
    void hoeHarvestsARowOfRipeWheatAndLeavesUnripeWheatAlone() {
        var p = holding(STEAM_HOE, 1000);
        CropBlock wheat = (CropBlock) WHEAT;
        // The three states come from m_52289_ with 7, 0 and 3 and are later compared as whole
        // states, so every property must match.
        BlockState ripe = wheat.m_52289_(7), young = wheat.m_52289_(0), unripe = wheat.m_52289_(3);
        // row[i] pairs with after[i]: ripe wheat ends young, unripe wheat is untouched, the
        // f_50200_ block set to f_54967_ 3 ends in its default state, and the last block ends as
        // air rather than being replanted.
        BlockState[] row = {ripe, ripe, ripe, unripe, f_50200_.m_49966_().m_61124_(NetherWartBlock.f_54967_, 3), f_50133_.m_49966_()};
        BlockState[] after = {young, young, young, unripe, f_50200_.m_49966_(), AIR.m_49966_()};
        int mark = drops();
        for (int i = 0; i < row.length; i++) {
            set(at(p, i + 1, -1, 2), f_50093_);
            LEVEL.setBlockAndUpdate(at(p, i + 1, 0, 2), row[i]);
            p.useItemOn(at(p, i + 1, 0, 2), Direction.UP);
            assertEquals(after[i], LEVEL.m_8055_(at(p, i + 1, 0, 2)));
        }
        // Drops are compared in order, one per harvested position, with nothing from the unripe
        // wheat.
        assertEquals("[minecraft:wheat, minecraft:wheat, minecraft:wheat, minecraft:nether_wart, minecraft:pumpkin]",
            LEVEL.drops.subList(mark, drops()).stream().map(s -> s.m_41720_().toString()).toList().toString());
        assertEquals(1000 - 5 * 2, steam(p));
    }

    @Test
    void everyToolShowsItsSteamInTheTooltipAndTheBarThenItsDurability() {
        // Each value is the number of tooltip lines the tool adds beyond the common ones while it
        // holds steam. Map.of gives no fixed iteration order, so each entry is checked on its own.
        Map.of(STEAM_PICKAXE, 3, STEAM_DRILL, 0, STEAM_SHOVEL, 2, STEAM_AXE, 0, STEAM_CHAINSAW, 0, STEAM_HAMMER, 4,
            STEAM_HOE, 2, STEAM_SWORD, 0).forEach((tool, own) -> {
            Item item = tool.get();
            ItemStack stack = new ItemStack(item);
            ISteamPowered steam = (ISteamPowered) item;
            int max = steam.getMaxSteam(stack);
            // Setting half of the stack's own maximum makes the first line read half / max, for
            // example 8000 / 16000 for a 16000 mB tool.
            steam.setSteam(stack, max / 2);
            List<String> lines = TestGame.tooltip(stack);
            assertEquals(TestGame.tooltipText("steam") + ": " + max / 2 + " / " + max + " mB", lines.get(0));
            assertEquals(TestGame.tooltipText("steam_powered"), lines.get(1));
            // No consumption line on the hoe and the sword: reported, first commit kept.
            int plain = item instanceof SteamToolItem ? 3 : 2;
            if (plain == 3) assertEquals(TestGame.tooltipText("consumption") + ": " + steam.getSteamConsumption() + " mB", lines.get(2));
            // plain counts the steam line, the steam_powered line and, for SteamToolItem instances
            // only, the consumption line, and the tool's own lines follow these.
            assertEquals(plain + own, lines.size(), item.toString());
            assertEquals(7, item.m_142158_(stack));
            assertEquals(0x00BFFF, item.m_142159_(stack));

            steam.setSteam(stack, 0);
            lines = TestGame.tooltip(stack);
            assertEquals(TestGame.tooltipText("no_steam"), lines.get(1));
            assertEquals(plain, lines.size());
            // With no steam the bar follows durability: passing half of m_41776_ to m_41721_ again
            // gives width 7, now in the durability colour.
            stack.m_41721_(stack.m_41776_() / 2);
            assertEquals(7, item.m_142158_(stack));
            assertEquals(0xFFFF00, item.m_142159_(stack), "durability colour");
        });
    }

    /**
     * Each call gets a player from TestGame and puts a new stack holding the given steam in its
     * main hand, where steam and wear later read it.
     */
    private static ServerPlayer holding(Supplier<Item> tool, int steam) {
        var p = TestGame.player();
        ItemStack stack = new ItemStack(tool.get());
        ((ISteamPowered) stack.m_41720_()).setSteam(stack, steam);
        p.setItemSlot(EquipmentSlot.MAINHAND, stack);
        // Yaw 180 with pitch 0 faces the player level toward negative z, the side where wall
        // places its blocks at dz -2.
        p.setRot(180, 0);
        return p;
    }

    private static BlockPos at(ServerPlayer p, int dx, int dy, int dz) {
        // x is the floor of the player's m_20185_ plus dx, but y is always 64 + dy and z is dz
        // itself. So at(p, 2, 0, 2) for a player whose m_20185_ is 10.5 gives (12, 64, 2).
        return new BlockPos((int) Math.floor(p.m_20185_()) + dx, 64 + dy, dz);
    }

    /** 20 iron ore in a 2x2 column, 5 high, from o along +x, +y, +z. */
    private static List<BlockPos> vein(BlockPos o) {
        var vein = new ArrayList<BlockPos>();
        for (int i = 0; i < 20; i++) {
            // Four blocks per layer over layers 0 to 4, so for example i = 13 lands at (1, 3, 0).
            vein.add(o.m_7918_(i % 2, i / 4, i / 2 % 2));
            set(vein.get(i), IRON_ORE);
        }
        return vein;
    }

    /** A 3x3 stone wall the player faces; index 4 is its centre, at eye height. */
    private static List<BlockPos> wall(ServerPlayer p) {
        var wall = new ArrayList<BlockPos>();
        for (int i = 0; i < 9; i++) {
            // i = 5 gives (1, 1, -2), the dx +1 block of the middle row.
            wall.add(at(p, i % 3 - 1, i / 3, -2));
            set(wall.get(i), f_50069_);
        }
        return wall;
    }

    private static void set(BlockPos pos, Block block) {
        LEVEL.setBlockAndUpdate(pos, block.m_49966_());
    }

    private static int drops() {
        // The list is counted, never cleared, so tests take a mark first and subtract it.
        return LEVEL.drops.size();
    }

    private static boolean is(BlockPos pos, Block block) {
        return LEVEL.m_8055_(pos).m_60713_(block);
    }

    private static int count(List<BlockPos> positions, Block block) {
        return (int) positions.stream().filter(pos -> is(pos, block)).count();
    }

    private static int steam(ServerPlayer p) {
        // Reads whatever stack is in the main hand at call time, cast to ISteamPowered.
        return ((ISteamPowered) p.m_21205_().m_41720_()).getSteam(p.m_21205_());
    }

    private static int wear(ServerPlayer p) {
        return p.m_21205_().m_41773_();
    }
}
