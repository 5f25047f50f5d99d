/*
 * Keeps groups of identical animals as one entity whose custom name holds the count, "xN", and
 * merges, splits, shears and respawns those stacks. parseCount and updateStack are the read and
 * write sides of that name, and each other public method uses one or both. String tags on the
 * entity carry timing state: unstackOne and spawnReplacement add lock_10s or lock_10s_silent plus
 * time_<tick>, and tryStack refuses locked animals. updateUnstackTick shows the countdown and
 * removes the lock once 200 ticks have passed. processed_this_tick_<tick> tags block a second
 * split in the same tick.
 */
package com.lanbera.animalstack.logic;

import java.util.List;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1321;
import net.minecraft.class_1429;
import net.minecraft.class_1451;
import net.minecraft.class_1453;
import net.minecraft.class_1472;
import net.minecraft.class_1481;
import net.minecraft.class_1493;
import net.minecraft.class_1496;
import net.minecraft.class_1501;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3730;
import net.minecraft.class_4466;
import net.minecraft.class_5762;
import net.minecraft.class_7102;
import net.minecraft.class_7689;
import net.minecraft.class_7923;

public class StackHandler {
    /**
     * Shared by the launch angle in unstackOne and the wool amounts in handleShear.
     */
    private static final Random RANDOM = new Random();

    // Animals that must never be merged into a stack
    private static boolean isForbidden(class_1429 entity) {
        if (entity == null) return true;

        if (entity instanceof class_1493 || entity instanceof class_1451 || entity instanceof class_1453 || entity instanceof class_4466) {
            return true;
        }

        if (entity instanceof class_1321 tameable && tameable.method_6181()) return true;
        if (entity instanceof class_1496 horse && horse.method_6727()) return true;

        if (entity instanceof class_5762 || entity instanceof class_7102 || entity instanceof class_1481) {
            return true;
        }

        if (entity instanceof class_1496 || entity instanceof class_1501 || entity instanceof class_7689) {
            return true;
        }

        // A non-empty stack in any of the slots field_55946, field_48824 or field_6174 keeps the
        // animal out of stacks.
        boolean hasSaddle = !entity.method_6118(class_1304.field_55946).method_7960();
        boolean hasArmor = !entity.method_6118(class_1304.field_48824).method_7960() || !entity.method_6118(class_1304.field_6174).method_7960();
        if (hasSaddle || hasArmor) return true;

        if (entity.method_5782()) return true;

        // A custom name that isn't a stack counter marks a named pet
        if (entity.method_16914()) {
            String name = entity.method_5797().getString();
            // Only the forms the mod writes, "xN" and "xN (Ns)", are counters, so a pet named
            // "xena" stays apart.
            return !name.matches("x\\d+( \\(\\d+s\\))?");
        }

        return false;
    }

    public static void tryStack(class_1429 animal) {
        if (animal.method_37908().field_9236) return;
        // Locked animals neither start a merge nor, per the filter below, get absorbed. This keeps
        // an animal split off by unstackOne apart until updateUnstackTick removes its tags.
        if (animal.method_5752().contains("lock_10s") || animal.method_5752().contains("lock_10s_silent")) return;
        if (!animal.method_5805()) return;
        if (isForbidden(animal)) return;

        // Candidates come from the box method_5829().method_1014(2.0). They must be another entity
        // of the same method_5864 type with the same method_6109 state, and neither locked nor
        // forbidden.
        List<class_1429> nearby = animal.method_37908().method_8390(
            class_1429.class,
            animal.method_5829().method_1014(2.0),
            target -> {
                if (target != animal && target.method_5864() == animal.method_5864()) {
                    if (target.method_5752().contains("lock_10s") || target.method_5752().contains("lock_10s_silent")) return false;
                    if (animal.method_6109() != target.method_6109()) return false;
                    if (isForbidden(target)) return false;

                    if (animal instanceof class_1472 s1 && target instanceof class_1472 s2) {
                        // Sheep only merge with the same colour and shear state, since a stack carries one of each.
                        return s1.method_6633() == s2.method_6633() && s1.method_6629() == s2.method_6629();
                    }
                    return true;
                }
                return false;
            }
        );

        // Merge only the first match per call
        for (class_1429 found : nearby) {
            int myCount = parseCount(animal);
            int otherCount = parseCount(found);
            // The survivor takes the sum, so x3 meeting an unnamed animal becomes x4, since
            // parseCount reads an unnamed animal as 1. The other entity is then removed with
            // method_31472.
            updateStack(animal, myCount + otherCount);
            found.method_31472();
            break;
        }
    }

    public static void updateStack(class_1429 animal, int count) {
        // Zero, one or a negative count clears the name and sets method_5880 false, so parseCount
        // reads the animal back as 1; larger counts write "xN" with method_5880 true.
        if (count <= 1) {
            animal.method_5665(null);
            animal.method_5880(false);
        } else {
            animal.method_5665(class_2561.method_43470("x" + count));
            animal.method_5880(true);
        }
    }

    // Reads the stack size from a custom name like "x5" or "x5 (3s)"
    public static int parseCount(class_1429 animal) {
        if (animal.method_16914()) {
            String name = animal.method_5797().getString();
            if (name.startsWith("x")) {
                try {
                    // Keeps the text before the first space and strips every "x", so "x5 (3s)"
                    // gives 5. A name such as "xena" fails parseInt and falls back to 1, as does a
                    // count beyond int range.
                    String countStr = name.split(" ")[0].replace("x", "");
                    return Integer.parseInt(countStr.trim());
                } catch (Exception e) {
                    return 1;
                }
            }
        }
        return 1;
    }

    /**
     * Advances the lock timer that unstackOne and spawnReplacement start, using the world time
     * from method_8510.
     */
    public static void updateUnstackTick(class_1429 animal) {
        if (animal.method_37908().field_9236) return;

        long currentTime = animal.method_37908().method_8510();
        // Removes processed_this_tick_ guard tags left from earlier ticks, so only the current
        // tick's guard keeps blocking unstackOne.
        animal.method_5752().removeIf(tag -> tag.startsWith("processed_this_tick_") && !tag.endsWith(String.valueOf(currentTime)));

        String timeTag = "";
        for (String tag : animal.method_5752()) {
            if (tag.startsWith("time_")) {
                timeTag = tag;
                break;
            }
        }

        if (!timeTag.isEmpty()) {
            try {
                long startTime = Long.parseLong(timeTag.replace("time_", ""));
                long elapsed = currentTime - startTime;
                // Example: a lock started at tick 1000 and read at tick 1070 gives elapsed 70 and
                // timeLeft 10 - 70 / 20 = 7 by integer division.
                long timeLeft = 10 - (elapsed / 20);

                // The lock lasts 200 ticks (10 seconds)
                if (elapsed < 200) {
                    // Only lock_10s animals get the countdown name, e.g. a separated animal shows
                    // "x1 (7s)"; lock_10s_silent animals keep their plain name.
                    if (animal.method_5752().contains("lock_10s")) {
                        int count = parseCount(animal);
                        animal.method_5665(class_2561.method_43470("x" + count + " (" + timeLeft + "s)"));
                        animal.method_5880(true);
                    }
                } else {
                    // From 200 ticks on, both lock tags and the time tag are removed and
                    // updateStack rewrites the name from the current count, so "x1 (7s)" becomes
                    // unnamed.
                    animal.method_5752().remove("lock_10s");
                    animal.method_5752().remove("lock_10s_silent");
                    animal.method_5752().remove(timeTag);
                    updateStack(animal, parseCount(animal));
                }
            } catch (Exception ignored) {}
        }
    }

    public static boolean unstackOne(class_1429 parent) {
        if (parent.method_37908().field_9236) return false;

        long currentTime = parent.method_37908().method_8510();

        // Guards against splitting twice in the same tick
        if (parent.method_5752().contains("processed_this_tick_" + currentTime)) return false;

        int count = parseCount(parent);
        if (count <= 1) return false;

        // The guard is added before the parent is changed, so a second click in this tick returns
        // false at the check above.
        parent.method_5752().add("processed_this_tick_" + currentTime);
        updateStack(parent, count - 1);

        // The parent gets a silent lock stamped with this tick, so for 200 ticks it neither merges
        // nor shows a countdown.
        parent.method_5752().add("lock_10s_silent");
        parent.method_5752().add("time_" + currentTime);

        class_1429 separated = (class_1429) parent.method_5864().method_5883(parent.method_37908(), class_3730.field_16467);

        if (separated != null) {
            separated.method_5808(parent.method_23317(), parent.method_23318(), parent.method_23321(), parent.method_36454(), parent.method_36455());
            // The new animal copies position, rotation and method_6109 state, and for class_1472
            // also method_6633 and method_6629, matching the stack it came from.
            separated.method_7217(parent.method_6109());

            if (parent instanceof class_1472 ps && separated instanceof class_1472 cs) {
                cs.method_6631(ps.method_6633());
                cs.method_6635(ps.method_6629());
            }

            updateStack(separated, 1);
            // The separated animal, at count 1, gets the visible lock and so shows "x1 (Ns)" until
            // updateUnstackTick clears it.
            separated.method_5752().add("lock_10s");
            separated.method_5752().add("time_" + currentTime);

            // Push the separated animal forward within a ±30° spread
            double angle = separated.method_36454() + (RANDOM.nextDouble() * 60 - 30);
            double radians = Math.toRadians(angle);
            // Example: yaw 90 with a random offset of +15 gives 105°, so the velocity is about
            // (-0.48, 0.3, -0.13).
            separated.method_18799(new class_243(-Math.sin(radians) * 0.5, 0.3, Math.cos(radians) * 0.5));

            parent.method_37908().method_8649(separated);
            return true;
        }
        return false;
    }

    public static void handleShear(class_1472 sheep, class_1799 shears, class_1657 player) {
        // Does nothing on the client, when method_6629 is already true or when method_6109 is
        // true.
        if (sheep.method_37908().field_9236 || sheep.method_6629() || sheep.method_6109()) return;

        int count = parseCount(sheep);
        sheep.method_6635(true);
        sheep.method_37908().method_8396(null, sheep.method_24515(), class_3417.field_14975, class_3419.field_15254, 1.0f, 1.0f);

        if (sheep.method_37908() instanceof class_3218 sw) {
            String woolName = sheep.method_6633().method_15434() + "_wool";
            // The item id is "minecraft:" plus method_6633().method_15434() plus "_wool", looked
            // up in class_7923.field_41178.
            class_2960 woolId = class_2960.method_60655("minecraft", woolName);
            class_1799 woolStack = new class_1799(class_7923.field_41178.method_63535(woolId));

            // Every sheep in the stack drops its own wool
            for (int i = 0; i < count; i++) {
                // Each animal in the stack adds 1 to 3, so an x4 stack drops between 4 and 12 wool
                // in four separate drops.
                int amount = 1 + RANDOM.nextInt(3);
                class_1799 drop = woolStack.method_7972();
                drop.method_7939(amount);
                sheep.method_5775(sw, drop);
            }

            // The item takes 1 damage per click regardless of stack size, and none when
            // method_68878 is true.
            if (!player.method_68878()) {
                shears.method_7970(1, player, class_1304.field_6173);
            }
        }
    }

    public static void spawnReplacement(class_1429 deadEntity, int newCount) {
        // Only runs in a class_3218 world; otherwise nothing is spawned.
        if (!(deadEntity.method_37908() instanceof class_3218 world)) return;

        // These values are read at call time for the delayed task, while the class_1472 colour and
        // shear state are read from deadEntity only when the task runs.
        double x = deadEntity.method_23317();
        double y = deadEntity.method_23318();
        double z = deadEntity.method_23321();
        float yaw = deadEntity.method_36454();
        float pitch = deadEntity.method_36455();
        boolean isBaby = deadEntity.method_6109();
        class_1299<?> type = deadEntity.method_5864();

        // Spawn the rest of the stack after a short delay, back on the server thread
        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        // Each call makes its own single-thread executor. After 800 ms it hands the spawn to
        // world.method_8503().execute. The shutdown right after scheduling still lets this delayed
        // task run, since a ScheduledThreadPoolExecutor keeps delayed tasks after shutdown by
        // default.
        executor.schedule(() ->
                world.method_8503().execute(() -> {
                    class_1429 replacement = (class_1429) type.method_5883(world, class_3730.field_16467);
                    if (replacement != null) {
                        replacement.method_5808(x, y, z, yaw, pitch);
                        replacement.method_7217(isBaby);
                        if (deadEntity instanceof class_1472 oldS && replacement instanceof class_1472 newS) {
                            newS.method_6631(oldS.method_6633());
                            newS.method_6635(oldS.method_6629());
                        }
                        // A newCount of 1 or less leaves the replacement unnamed, as updateStack
                        // clears the name.
                        updateStack(replacement, newCount);
                        // The silent lock uses the tick when the task runs, so the replacement
                        // stays out of merges for 200 ticks without a countdown.
                        replacement.method_5752().add("lock_10s_silent");
                        replacement.method_5752().add("time_" + world.method_8510());
                        world.method_8649(replacement);
                    }
                }), 800, TimeUnit.MILLISECONDS);
        executor.shutdown();
    }
}
