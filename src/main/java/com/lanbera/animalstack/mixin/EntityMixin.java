/*
 * Hooks the start of method_5773 on class_1297 and, for a class_1429 in a world whose field_9236
 * is false, lets StackHandler update unstack state and periodically try stacking.
 */
package com.lanbera.animalstack.mixin;

import com.lanbera.animalstack.logic.StackHandler;

import net.minecraft.class_1297;
import net.minecraft.class_1429;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Injecta tick de entidad (servidor) para mantener contador y lock.
 */
@Mixin(class_1297.class)
public abstract class EntityMixin {

    @Inject(method = "method_5773", at = @At("HEAD"))
    private void animalstack$onTick(CallbackInfo ci) {
        class_1297 self = (class_1297)(Object)this;
        if (!(self instanceof class_1429 animal)) return;
        // Past this check, updateUnstackTick runs on every pass, even while a lock tag blocks
        // stacking.
        if (animal.method_37908().field_9236) return;

        // Descongelar cuando termina el bloqueo
        StackHandler.updateUnstackTick(animal);

        // Check de apilado cada 1 segundo (20 ticks)
        if (animal.method_5805() &&
                !animal.method_5752().contains("lock_10s") &&
                !animal.method_5752().contains("lock_10s_silent") &&
                animal.field_6012 % 20 == 0) {
            // Reached only when method_5805 is true, neither lock tag is present and field_6012 is
            // a multiple of 20, e.g. 40 passes and 41 does not.
            StackHandler.tryStack(animal);
        }
    }
}
