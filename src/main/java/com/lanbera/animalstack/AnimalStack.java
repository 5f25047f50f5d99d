/*
 * Registers a server-side entity-use handler that routes main-hand clicks on animals. A class_1472
 * clicked with class_1802.field_8868 goes to StackHandler.handleShear. Any other class_1429 first
 * tries StackBreedingHandler.tryBreeding, and an empty hand then splits one animal off via
 * StackHandler.unstackOne. Clicks none of these handle end with class_1269.field_5811.
 */
package com.lanbera.animalstack;

import com.lanbera.animalstack.logic.StackBreedingHandler;
import com.lanbera.animalstack.logic.StackHandler;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1429;
import net.minecraft.class_1472;
import net.minecraft.class_1799;
import net.minecraft.class_1802;

public class AnimalStack implements ModInitializer {

    @Override
    public void onInitialize() {
        UseEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
            // Only acts when world.field_9236 is false and the hand is class_1268.field_5808; the
            // StackHandler and StackBreedingHandler entry points check the same flag and return
            // early when it is set.
            if (!world.field_9236 && hand == class_1268.field_5808) {
                if (entity instanceof class_1472 sheep) {
                    class_1799 itemInHand = player.method_5998(hand);
                    if (itemInHand.method_31574(class_1802.field_8868)) {
                        if (!sheep.method_6109() && !sheep.method_6629()) {
                            StackHandler.handleShear(sheep, itemInHand, player);
                            return class_1269.field_5812;
                        }
                        // Holding that item always ends the click here, even when the method_6109
                        // or method_6629 check fails, so it never reaches breeding or splitting.
                        return class_1269.field_21466;
                    }
                }

                if (entity instanceof class_1429 animal) {
                    // Breeding is tried before splitting; a held item that tryBreeding rejects
                    // leaves the hand non-empty, so the click falls through to field_5811.
                    if (StackBreedingHandler.tryBreeding(animal, player, hand)) {
                        return class_1269.field_5812;
                    }
                    // Clicking with an empty hand splits one animal off the stack
                    if (player.method_5998(hand).method_7960()) {
                        if (StackHandler.unstackOne(animal)) {
                            return class_1269.field_5812;
                        }
                    }
                }
            }
            return class_1269.field_5811;
        });
    }
}
