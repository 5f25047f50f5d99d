// Stand-in for Minecraft's dye colour.
package net.minecraft;

public enum class_1767 {
    WHITE, ORANGE, MAGENTA, LIGHT_BLUE, YELLOW, LIME, PINK, GRAY, LIGHT_GRAY, CYAN, PURPLE, BLUE, BROWN, GREEN, RED, BLACK;

    public String method_15434() { return name().toLowerCase(); }
}
