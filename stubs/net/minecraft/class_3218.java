// Stand-in for Minecraft's server world: particles are printed.
package net.minecraft;

public class class_3218 extends class_1937 {
    public int method_65096(class_2394 effect, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        System.out.printf("particle %s x%d at %.2f %.2f %.2f%n", ((class_2400) effect).id(), count, x, y, z);
        // Minecraft returns how many players were sent the particles.
        return count;
    }
}
