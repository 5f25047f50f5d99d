/*
 * Client entry point whose initializer is empty, so no client-side setup runs.
 */
package com.lanbera.animalstack.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class AnimalStack2Client implements ClientModInitializer {
    @Override
    public void onInitializeClient() {}
}
