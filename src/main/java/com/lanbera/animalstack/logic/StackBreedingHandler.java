/*
 * Breeds a whole stack in one click. tryBreeding validates the clicked parent and held item, takes
 * its size from StackHandler.parseCount and consumes two items per pair. spawnBabyStack then
 * spawns one baby entity whose name carries the pair count through StackHandler.updateStack. The
 * boolean result tells the entity-use handler whether the click was consumed.
 */
package com.lanbera.animalstack.logic;

import net.minecraft.class_1268;
import net.minecraft.class_1303;
import net.minecraft.class_1429;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_3730;

public class StackBreedingHandler {

    public static boolean tryBreeding(class_1429 parent, class_1657 player, class_1268 hand) {
        // Rejects when the world flag field_9236 is set, when method_6109 is true, or when
        // method_5618 is non-zero.
        if (parent.method_37908().field_9236 || parent.method_6109() || parent.method_5618() != 0) return false;

        class_1799 itemInHand = player.method_5998(hand);
        if (!parent.method_6481(itemInHand)) return false;

        int totalAnimals = StackHandler.parseCount(parent);
        if (totalAnimals < 2) return false;

        // Each pair in the stack consumes two breeding items
        int maxPairs = totalAnimals / 2;
        int itemCount = itemInHand.method_7947();
        // Example: an x7 stack with 5 items gives maxPairs 3 and 5 / 2 = 2, so 2 pairs breed, 4
        // items are used and the baby becomes x2; with 1 item pairsToBreed is 0 and nothing
        // changes.
        int pairsToBreed = Math.min(maxPairs, itemCount / 2);
        if (pairsToBreed <= 0) return false;

        // Items are removed only when method_31549().field_7477 is false.
        if (!player.method_31549().field_7477) {
            itemInHand.method_7934(pairsToBreed * 2);
        }

        spawnBabyStack(parent, pairsToBreed);

        if (parent.method_37908() instanceof class_3218 serverWorld) {
            // Experience is rolled once, 1 plus method_43048(7), and multiplied by the pair count,
            // so all pairs share one roll; the particle count also scales at 5 per pair.
            int experience = 1 + parent.method_59922().method_43048(7);
            class_1303.method_31493(serverWorld, parent.method_19538(), experience * pairsToBreed);
            serverWorld.method_65096(class_2398.field_11201, parent.method_23317(), parent.method_23318() + 0.5, parent.method_23321(), 5 * pairsToBreed, 0.5, 0.5, 0.5, 0.1);
        }

        parent.method_5614(6000);
        return true;
    }

    /**
     * Does nothing outside a class_3218 world or when method_5883 returns null. The baby copies
     * the parent's position and rotation and gets its count before method_8649 adds it.
     */
    private static void spawnBabyStack(class_1429 parent, int count) {
        if (parent.method_37908() instanceof class_3218 serverWorld) {
            class_1429 baby = (class_1429) parent.method_5864().method_5883(serverWorld, class_3730.field_16466);
            if (baby != null) {
                baby.method_7217(true);
                baby.method_5808(parent.method_23317(), parent.method_23318(), parent.method_23321(), parent.method_36454(), parent.method_36455());
                StackHandler.updateStack(baby, count);
                serverWorld.method_8649(baby);
            }
        }
    }
}
