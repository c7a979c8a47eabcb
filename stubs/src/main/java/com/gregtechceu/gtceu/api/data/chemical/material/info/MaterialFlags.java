// Stand-in for GregTech's MaterialFlags: the flags the mod sets.
package com.gregtechceu.gtceu.api.data.chemical.material.info;

/**
 * Each flag here is only a name; GregTech's flags also pull in the flags and properties they
 * require.
 */
public class MaterialFlags {
    public static final MaterialFlag GENERATE_PLATE = new MaterialFlag("generate_plate");
    public static final MaterialFlag GENERATE_ROD = new MaterialFlag("generate_rod");
    public static final MaterialFlag GENERATE_LONG_ROD = new MaterialFlag("generate_long_rod");
    public static final MaterialFlag GENERATE_GEAR = new MaterialFlag("generate_gear");
    public static final MaterialFlag GENERATE_SMALL_GEAR = new MaterialFlag("generate_small_gear");
    public static final MaterialFlag GENERATE_FRAME = new MaterialFlag("generate_frame");
    public static final MaterialFlag GENERATE_BOLT_SCREW = new MaterialFlag("generate_bolt_screw");
    public static final MaterialFlag GENERATE_RING = new MaterialFlag("generate_ring");
    public static final MaterialFlag GENERATE_SPRING = new MaterialFlag("generate_spring");
    public static final MaterialFlag GENERATE_FOIL = new MaterialFlag("generate_foil");
    public static final MaterialFlag GENERATE_FINE_WIRE = new MaterialFlag("generate_fine_wire");
}
