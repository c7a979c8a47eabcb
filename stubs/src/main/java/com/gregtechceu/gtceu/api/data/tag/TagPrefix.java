// Stand-in for GregTech's TagPrefix: the item forms of a material and how their ids are made.
package com.gregtechceu.gtceu.api.data.tag;

import com.gregtechceu.gtceu.api.data.chemical.material.Material;

/**
 * A form here is only a name and an id pattern; GregTech's TagPrefix also carries tags, material
 * amounts and conditions for which materials get the form.
 */
public record TagPrefix(String name, String idPattern) {
    public static final TagPrefix ingot = new TagPrefix("ingot", "%s_ingot");
    public static final TagPrefix dust = new TagPrefix("dust", "%s_dust");
    public static final TagPrefix dustSmall = new TagPrefix("dustSmall", "small_%s_dust");
    public static final TagPrefix dustTiny = new TagPrefix("dustTiny", "tiny_%s_dust");
    public static final TagPrefix plate = new TagPrefix("plate", "%s_plate");
    public static final TagPrefix rod = new TagPrefix("rod", "%s_rod");
    public static final TagPrefix rodLong = new TagPrefix("rodLong", "long_%s_rod");
    public static final TagPrefix gear = new TagPrefix("gear", "%s_gear");
    public static final TagPrefix gearSmall = new TagPrefix("gearSmall", "small_%s_gear");
    public static final TagPrefix ring = new TagPrefix("ring", "%s_ring");
    public static final TagPrefix spring = new TagPrefix("spring", "%s_spring");
    public static final TagPrefix bolt = new TagPrefix("bolt", "%s_bolt");
    public static final TagPrefix frameGt = new TagPrefix("frameGt", "%s_frame");
    public static final TagPrefix block = new TagPrefix("block", "%s_block");

    public String idFor(Material material) {
        return String.format(idPattern, material.getName());
    }
}
