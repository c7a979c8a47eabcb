// Stand-in for GregTech's MaterialFlag: a named flag.
package com.gregtechceu.gtceu.api.data.chemical.material.info;

public record MaterialFlag(String name) {
}
