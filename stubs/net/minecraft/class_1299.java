// Stand-in for Minecraft's entity type: an id and the creation of new entities of its kind.
package net.minecraft;

import java.util.*;
import java.util.function.Supplier;

public class class_1299<T extends class_1297> {
    public static final Map<String, class_1299<?>> BY_ID = new HashMap<>();
    public static final class_1299<class_1542> ITEM = new class_1299<>("item", class_1542::new);
    public static final class_1299<class_1303> EXPERIENCE_ORB = new class_1299<>("experience_orb", class_1303::new);

    static {
        new class_1299<>("sheep", class_1472::new);
        new class_1299<>("cow", class_1430::new);
        new class_1299<>("wolf", class_1493::new);
        new class_1299<>("cat", class_1451::new);
        new class_1299<>("parrot", class_1453::new);
        new class_1299<>("bee", class_4466::new);
        new class_1299<>("horse", class_1498::new);
        new class_1299<>("llama", class_1501::new);
        new class_1299<>("camel", class_7689::new);
        new class_1299<>("axolotl", class_5762::new);
        new class_1299<>("frog", class_7102::new);
        new class_1299<>("turtle", class_1481::new);
    }

    public final String id;
    final Supplier<T> factory;

    class_1299(String id, Supplier<T> factory) {
        this.id = id;
        this.factory = factory;
        BY_ID.put(id, this);
    }

    /**
     * Never returns null; Minecraft gives null when the type's features are not enabled in the
     * world.
     */
    public T method_5883(class_1937 world, class_3730 reason) {
        T entity = factory.get();
        entity.type = this;
        entity.world = world;
        return entity;
    }
}
