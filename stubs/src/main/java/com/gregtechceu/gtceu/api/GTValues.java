// Stand-in for GregTech's GTValues: voltage tiers and their recipe voltages.
package com.gregtechceu.gtceu.api;

public class GTValues {
    public static final int LV = 1;
    public static final int MV = 2;
    // Voltage for a recipe of each tier: the tier's voltage less a little, as GregTech gives it.
    public static final int[] VA = {7, 30, 120, 480, 1920, 7680};
}
