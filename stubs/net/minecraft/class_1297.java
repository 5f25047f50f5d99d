// Stand-in for Minecraft's entity; no physics: a velocity is only stored.
package net.minecraft;

import java.util.*;

public class class_1297 {
    static int lastId;
    public final int id = ++lastId;
    public class_1299<?> type;
    public class_1937 world;
    public double x, y, z;
    public float yaw, pitch;
    public class_243 velocity = new class_243(0, 0, 0);
    public int field_6012;
    public final List<class_1297> passengers = new ArrayList<>();
    final Set<String> tags = new HashSet<>();
    final class_5819 random = new Random()::nextInt;
    class_2561 customName;
    boolean nameVisible, removed;

    public class_1299<?> method_5864() { return type; }
    public class_1937 method_37908() { return world; }
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public float method_36454() { return yaw; }
    public float method_36455() { return pitch; }
    public class_243 method_19538() { return new class_243(x, y, z); }
    public class_2338 method_24515() { return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    /**
     * A zero-size box at the position; Minecraft sizes the box from the entity type's width and
     * height.
     */
    public class_238 method_5829() { return new class_238(x, y, z, x, y, z); }
    public class_5819 method_59922() { return random; }
    public Set<String> method_5752() { return tags; }
    public boolean method_16914() { return customName != null; }
    public class_2561 method_5797() { return customName; }
    public void method_5665(class_2561 name) { customName = name; }
    public void method_5880(boolean visible) { nameVisible = visible; }
    public boolean method_5782() { return !passengers.isEmpty(); }
    public boolean method_5805() { return !removed; }
    public void method_18799(class_243 v) { velocity = v; }

    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public void method_31472() {
        removed = true;
        world.entities.remove(this);
    }

    /**
     * Spawns even an empty stack, unlike Minecraft, which returns null, and sets no pickup delay.
     */
    public class_1542 method_5775(class_3218 world, class_1799 stack) {
        class_1542 item = class_1299.ITEM.method_5883(world, class_3730.field_16467);
        item.method_5808(x, y, z, 0, 0);
        item.stack = stack;
        world.method_8649(item);
        return item;
    }

    public void method_5773() {}

    String details() { return ""; }

    @Override
    public String toString() {
        return String.format("%d %s at %.2f %.2f %.2f%s%s tags %s velocity %s", id, type.id, x, y, z,
                customName == null ? "" : " named \"" + customName.getString() + "\"", details(), tags, velocity);
    }
}
