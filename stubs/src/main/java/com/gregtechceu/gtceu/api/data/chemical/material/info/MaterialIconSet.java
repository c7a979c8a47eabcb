// Stand-in for GregTech's MaterialIconSet: a named icon set.
package com.gregtechceu.gtceu.api.data.chemical.material.info;

public record MaterialIconSet(String name) {
    public static final MaterialIconSet DULL = new MaterialIconSet("dull");
    public static final MaterialIconSet METALLIC = new MaterialIconSet("metallic");
}
