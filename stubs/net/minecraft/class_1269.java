// Stand-in for Minecraft's action result: SUCCESS, CONSUME and PASS.
package net.minecraft;

public enum class_1269 {
    field_5812, field_21466, field_5811;

    @Override
    public String toString() { return new String[] {"SUCCESS", "CONSUME", "PASS"}[ordinal()]; }
}
