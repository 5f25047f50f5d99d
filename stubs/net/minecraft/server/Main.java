// Stand-in for Minecraft's dedicated server: one world, one survival player and a console on standard input.
package net.minecraft.server;

import java.io.*;
import java.util.Objects;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.minecraft.*;

public class Main {
    /**
     * Unlike Minecraft's dedicated server, which loads a world from disk and sends commands
     * through its command dispatcher, this main builds one empty world and one player and parses a
     * handful of console commands by hand.
     */
    public static void main(String[] args) throws Exception {
        class_3218 world = new class_3218();
        class_1657 player = new class_1657();
        player.world = world;
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] a = line.trim().split("\\s+");
            try {
                switch (a[0]) {
                    case "summon" -> {
                        class_1297 e = Objects.requireNonNull(class_1299.BY_ID.get(a[1]), "unknown type").method_5883(world, class_3730.field_16467);
                        int i = 2;
                        if (i < a.length && a[i].equals("baby")) ((class_1429) e).method_7217(a[i++] != null);
                        if ((a.length - i) % 3 == 1) ((class_1472) e).method_6631(class_1767.valueOf(a[i++].toUpperCase()));
                        if (i < a.length) e.method_5808(Double.parseDouble(a[i]), Double.parseDouble(a[i + 1]), Double.parseDouble(a[i + 2]), 0, 0);
                        else e.method_5808(0, 64, 0, 0, 0);
                        world.method_8649(e);
                        System.out.println(e.id);
                    }
                    case "name" -> find(world, a[1]).method_5665(class_2561.method_43470(line.trim().split("\\s+", 3)[2]));
                    case "use" -> {
                        class_1799 stack = new class_1799(a.length < 3 ? null
                                : Objects.requireNonNull(class_7923.field_41178.method_63535(class_2960.method_60655("minecraft", a[2])), "unknown item"));
                        stack.method_7939(a.length > 3 ? Integer.parseInt(a[3]) : 1);
                        player.method_5673(class_1304.field_6173, stack);
                        System.out.println(UseEntityCallback.EVENT.invoker().interact(player, world, class_1268.field_5808, find(world, a[1]), null)
                                + ", hand: " + player.method_5998(class_1268.field_5808));
                    }
                    case "tick" -> {
                        for (int n = a.length > 1 ? Integer.parseInt(a[1]) : 1; n > 0; n--) {
                            world.tick();
                            Thread.sleep(50);
                        }
                    }
                    case "kill" -> {
                        class_1309 e = (class_1309) find(world, a[1]);
                        e.method_6078(new class_1282());
                        e.method_31472();
                    }
                    case "list" -> world.entities.forEach(System.out::println);
                    case "" -> {}
                    default -> System.out.println("error: unknown command " + a[0]);
                }
            } catch (Exception e) {
                System.out.println("error: " + e);
            }
        }
    }

    static class_1297 find(class_3218 world, String id) {
        for (class_1297 e : world.entities) {
            if (String.valueOf(e.id).equals(id)) return e;
        }
        throw new IllegalArgumentException("unknown id " + id);
    }
}
