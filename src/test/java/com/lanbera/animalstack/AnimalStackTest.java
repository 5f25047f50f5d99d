/*
 * Exercises the mod's animal stacking end to end. Each test spawns animals into its own world,
 * then moves the world on with ticks or with right-clicks sent through UseEntityCallback. It then
 * checks the entity list, custom names, tags and the player's held stack. Launch.start runs the
 * mod's entrypoints once per JVM before any test. JUnit builds a new instance per test, so the
 * world, its entities and the player start empty each time. The last test instead starts a client
 * JVM and drives it through standard input.
 */
package com.lanbera.animalstack;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lanbera.animalstack.logic.StackHandler;
import java.util.List;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.loader.Launch;
import net.minecraft.*;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

// The jobs on a stand-in server world, with the mod loaded from fabric.mod.json and its mixins applied.
class AnimalStackTest {
    static final class_1269 SUCCESS = class_1269.field_5812, CONSUME = class_1269.field_21466, PASS = class_1269.field_5811;
    static final class_1792 WHEAT = class_1802.field_8861, SHEARS = class_1802.field_8868;
    final class_3218 world = new class_3218();
    /**
     * The world's own list, so it shows every spawn and removal at once.
     */
    final List<class_1297> entities = world.entities;
    final class_1657 player = new class_1657();

    @BeforeAll
    static void load() throws Exception {
        Launch.start();
    }

    /**
     * An unknown id gives null from BY_ID, and a non-animal kind fails the cast. Each entity's box
     * has zero size at its position, so the tests set distances along x alone.
     */
    class_1429 summon(String type, double x) {
        class_1429 animal = (class_1429) class_1299.BY_ID.get(type).method_5883(world, null);
        animal.method_5808(x, 64, 0, 0, 0);
        world.method_8649(animal);
        return animal;
    }

    class_1472 sheep(int count, class_1767 color) {
        class_1472 sheep = (class_1472) summon("sheep", 0);
        StackHandler.updateStack(sheep, count);
        sheep.method_6631(color);
        return sheep;
    }

    /**
     * A null item leaves the stack empty whatever count is set. The same stack stays in the main
     * hand, so hand() sees what the mod took from it or wore on it. The result is the first
     * non-PASS answer of the registered handlers, else PASS.
     */
    class_1269 use(class_1297 entity, class_1792 item, int count) {
        class_1799 stack = new class_1799(item);
        stack.method_7939(count);
        player.method_5673(class_1304.field_6173, stack);
        return UseEntityCallback.EVENT.invoker().interact(player, world, class_1268.field_5808, entity, null);
    }

    class_1799 hand() {
        return player.method_5998(class_1268.field_5808);
    }

    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) world.tick();
    }

    static String name(class_1297 entity) {
        return entity.method_16914() ? entity.method_5797().getString() : null;
    }

    @Test
    void mergesNearbyAnimals() {
        for (int i = 0; i < 3; i++) summon("sheep", 0);
        tick(20);
        assertTrue(entities.size() == 1 && "x3".equals(name(entities.get(0))));
    }

    @Test
    void splitsOneOffOnceATick() {
        class_1472 parent = sheep(3, class_1767.RED);
        parent.method_7217(true);
        parent.method_6635(true);
        assertEquals(SUCCESS, use(parent, null, 0));
        // No tick passes between the uses, so the second one is refused; the cow was summoned
        // alone and gives PASS too.
        assertTrue(use(parent, null, 0) == PASS && use(summon("cow", 10), null, 0) == PASS);
        // The list is [parent, split] after the first use and the cow comes after, so index 1 is
        // the split.
        var split = (class_1472) entities.get(1);
        assertEquals("x2", name(parent));
        assertTrue(split.method_6109() && split.method_6629() && split.method_6633() == class_1767.RED && parent.method_5752().contains("lock_10s_silent"));
        assertTrue(split.velocity.y() == 0.3 && split.velocity.z() > 0.43);
    }

    @Test
    void lockCountsDownThenEnds() {
        use(sheep(2, class_1767.WHITE), null, 0);
        var split = entities.get(1);
        // 61 ticks in, the label shows 7s left, and the split only merges back on tick 200, which
        // is ten seconds at 20 ticks a second.
        tick(61);
        assertEquals("x1 (7s)", name(split));
        tick(138);
        assertEquals(2, entities.size());
        tick(1);
        assertTrue(entities.equals(List.of(split)) && "x2".equals(name(split)) && split.method_5752().isEmpty());
    }

    @Test
    void breedsPairsLimitedByAnimalsAndItems() {
        class_1472 parent = sheep(7, class_1767.WHITE);
        // Seven animals allow three pairs, but five wheat pay for only two at two each: four are
        // used and one is left.
        assertEquals(SUCCESS, use(parent, WHEAT, 5));
        assertEquals(1, hand().method_7947());
        assertTrue(((class_1429) entities.get(1)).method_6109() && "x2".equals(name(entities.get(1))));
        // Index 1 holds the baby stack of two, one per pair, and index 2 the orb, whose amount
        // must be twice some value from 1 to 7.
        int experience = ((class_1303) entities.get(2)).amount;
        assertTrue(experience >= 2 && experience <= 14 && experience % 2 == 0);
        assertEquals(PASS, use(parent, WHEAT, 2));
    }

    @Test
    void breedingNeedsTwoItemsAndTwoAnimalsAndKeepsItemsInCreative() {
        class_1429 parent = sheep(2, class_1767.WHITE);
        // One wheat is less than a pair needs, and a lone cow has no partner.
        assertTrue(use(parent, WHEAT, 1) == PASS && use(summon("cow", 10), WHEAT, 4) == PASS);
        player.method_31549().field_7477 = true;
        assertEquals(SUCCESS, use(parent, WHEAT, 2));
        assertEquals(2, hand().method_7947());
    }

    @Test
    void shearsAWholeStack() {
        class_1472 sheep = sheep(4, class_1767.LIGHT_BLUE);
        assertEquals(SUCCESS, use(sheep, SHEARS, 1));
        assertTrue(sheep.method_6629());
        assertEquals(1, hand().method_7919());
        assertEquals(5, entities.size());
        for (var drop : entities.subList(1, 5)) assertTrue((((class_1542) drop).stack + "").matches("minecraft:light_blue_wool x[123]"));
    }

    @Test
    void shearsSkipBabiesAndShornSheepAndLastInCreative() {
        class_1472 baby = sheep(2, class_1767.WHITE), shorn = sheep(2, class_1767.WHITE);
        baby.method_7217(true);
        shorn.method_6635(true);
        assertTrue(use(baby, SHEARS, 1) == CONSUME && use(shorn, SHEARS, 1) == CONSUME && entities.size() == 2);
        player.method_31549().field_7477 = true;
        use(sheep(1, class_1767.WHITE), SHEARS, 1);
        assertEquals(0, hand().method_7919());
    }

    @Test
    void deadStackComesBackWithOneLessAndASingleAnimalDoesNot() throws Exception {
        class_1472 dead = sheep(3, class_1767.BLACK);
        dead.method_7217(true);
        dead.method_6635(true);
        for (class_1429 animal : List.of(dead, summon("cow", 10))) {
            animal.method_6078(new class_1282());
            animal.method_31472();
        }
        tick(1);
        assertEquals(0, entities.size());
        Thread.sleep(1000);
        tick(1);
        var replacement = (class_1472) entities.get(0);
        // The replacement keeps the baby, sheared and colour flags but counts one less, and the
        // lone cow does not come back.
        assertTrue(entities.size() == 1 && "x2".equals(name(replacement)) && replacement.method_6109() && replacement.method_6629() && replacement.method_6633() == class_1767.BLACK && replacement.method_5752().contains("lock_10s_silent"));
    }

    /**
     * The tamed flags default to false, so these kinds are kept apart even while untamed.
     */
    @ParameterizedTest
    @ValueSource(strings = {"wolf", "cat", "parrot", "bee", "horse", "llama", "camel", "axolotl", "frog", "turtle"})
    void forbiddenKindsNeverMerge(String type) {
        summon(type, 0);
        summon(type, 0);
        tick(20);
        assertEquals(2, entities.size());
    }

    @Test
    void equippedRiddenAndNamedAnimalsNeverMerge() {
        // In class_1304's order these are saddle, body and chest, one for each cow pair at x 0, 10
        // and 20.
        class_1304[] slots = {class_1304.field_55946, class_1304.field_48824, class_1304.field_6174};
        for (int i = 0; i < 3; i++) {
            summon("cow", 10 * i).method_5673(slots[i], new class_1799(WHEAT));
            summon("cow", 10 * i);
        }
        summon("cow", 30).passengers.add(player);
        summon("cow", 30);
        class_1429 pet = summon("sheep", 40);
        pet.method_5665(class_2561.method_43470("xena"));
        summon("sheep", 40);
        class_1429 counted = summon("sheep", 50);
        counted.method_5665(class_2561.method_43470("x2 (3s)"));
        summon("sheep", 50);
        tick(20);
        // Eleven: six equipped, two ridden and two named animals stay, and the pair whose name
        // reads as a stack label merges into one.
        assertTrue(entities.size() == 11 && "xena".equals(name(pet)) && "x3".equals(name(counted)));
    }

    @Test
    void babiesColoursDistanceAndLocksKeepAnimalsApart() {
        // Ten animals and no merge: baby with adult, white sheep with red, cows 3 apart at x 20
        // and 23, and pairs where one holds a lock tag.
        summon("cow", 0);
        summon("cow", 0).method_7217(true);
        sheep(1, class_1767.WHITE);
        sheep(1, class_1767.RED);
        summon("cow", 20);
        summon("cow", 23);
        summon("cow", 30).method_5752().add("lock_10s");
        summon("cow", 30);
        summon("cow", 40);
        summon("cow", 40).method_5752().add("lock_10s_silent");
        tick(20);
        assertEquals(10, entities.size());
    }

    @Test
    void clientSideLoadsWithItsMixin() throws Exception {
        // The child JVM uses ModClassLoader as its system class loader so Mixin transforms classes
        // there, and verbose Mixin logging names each applied mixin.
        Process client = new ProcessBuilder("java", "-Dmixin.debug.verbose=true", "-Djava.system.class.loader=net.fabricmc.loader.ModClassLoader",
                "-cp", System.getProperty("java.class.path"), "net.fabricmc.loader.Launch", "client").redirectErrorStream(true).start();
        client.getOutputStream().write("summon sheep\nsummon sheep\ntick 20\nlist\n".getBytes());
        client.getOutputStream().close();
        // All output is read before waitFor, so the child can't stall on a full pipe, and it
        // doubles as the failure message.
        String out = new String(client.getInputStream().readAllBytes());
        assertEquals(0, client.waitFor(), out);
        assertTrue(out.contains("Mixing ExampleClientMixin") && out.contains("named \"x2\""), out);
    }
}
