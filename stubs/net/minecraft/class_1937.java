// Stand-in for Minecraft's world: its entities, time and server.
package net.minecraft;

import java.util.*;
import java.util.function.Predicate;
import net.minecraft.server.MinecraftServer;

public class class_1937 {
    public boolean field_9236;
    public final List<class_1297> entities = new ArrayList<>();
    final MinecraftServer server = new MinecraftServer();
    long time;

    public long method_8510() { return time; }
    public MinecraftServer method_8503() { return server; }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 e : entities) {
            if (type.isInstance(e) && box.intersects(e.method_5829()) && predicate.test(type.cast(e))) found.add(type.cast(e));
        }
        return found;
    }

    public boolean method_8649(class_1297 entity) {
        entity.world = this;
        return entities.add(entity);
    }

    /**
     * Only prints the sound id and position; Minecraft plays it to nearby players.
     */
    public void method_8396(class_1657 player, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        System.out.println("sound " + sound.id() + " at " + pos);
    }

    public void tick() {
        time++;
        for (Runnable task; (task = server.tasks.poll()) != null; ) task.run();
        for (class_1297 e : new ArrayList<>(entities)) {
            if (e.removed) continue;
            e.field_6012++;
            e.method_5773();
        }
    }
}
