// Stand-in for Minecraft's sound events: the sheep's shear sound.
package net.minecraft;

public class class_3417 {
    public static final class_3414 field_14975 = new class_3414("entity.sheep.shear");
}
