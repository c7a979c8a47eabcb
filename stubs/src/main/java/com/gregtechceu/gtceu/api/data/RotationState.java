// Stand-in for GregTech's RotationState.
package com.gregtechceu.gtceu.api.data;

public enum RotationState {
    ALL, NONE, Y_AXIS, NON_Y_AXIS
}
