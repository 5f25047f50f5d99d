// Stand-in for Minecraft's experience orb: an entity carrying its amount.
package net.minecraft;

public class class_1303 extends class_1297 {
    public int amount;

    /**
     * One orb takes the whole amount; Minecraft splits it among several orbs.
     */
    public static void method_31493(class_3218 world, class_243 pos, int amount) {
        class_1303 orb = class_1299.EXPERIENCE_ORB.method_5883(world, class_3730.field_16467);
        orb.method_5808(pos.x(), pos.y(), pos.z(), 0, 0);
        orb.amount = amount;
        world.method_8649(orb);
    }

    @Override
    String details() { return " amount " + amount; }
}
