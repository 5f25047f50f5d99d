// Stand-in for Minecraft's vector.
package net.minecraft;

public record class_243(double x, double y, double z) {
    @Override
    public String toString() { return String.format("%.2f %.2f %.2f", x, y, z); }
}
