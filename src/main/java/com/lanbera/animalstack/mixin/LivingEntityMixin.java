/*
 * Hooks the start of method_6078 on class_1309 and, for a class_1429 in a world whose field_9236
 * is false, spawns a replacement carrying one fewer than the parsed stack count.
 */
package com.lanbera.animalstack.mixin;

import com.lanbera.animalstack.logic.StackHandler;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1429;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Intercepta la muerte para “promover” una unidad del stack.
 */
@Mixin(class_1309.class)
public abstract class LivingEntityMixin {

    @Inject(method = "method_6078", at = @At("HEAD"))
    private void animalstack$onDeath(class_1282 source, CallbackInfo ci) {
        class_1309 self = (class_1309)(Object)this;
        if (!(self instanceof class_1429 animal)) return;
        if (animal.method_37908().field_9236) return;

        int count = StackHandler.parseCount(animal);
        // A count of 5 spawns a replacement with 4, while a count of 1 or less spawns nothing, so
        // a lone animal is not replaced.
        if (count > 1) {
            StackHandler.spawnReplacement(animal, count - 1);
        }
    }
}
