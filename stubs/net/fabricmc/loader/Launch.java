// Stand-in for Fabric Loader's launcher: calls the entrypoints and starts the game.
package net.fabricmc.loader;

import com.google.gson.*;
import java.io.InputStreamReader;
import java.util.List;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.ModInitializer;

public class Launch {
    public static EnvType side = EnvType.SERVER;
    static boolean started;

    public static void main(String[] args) throws Exception {
        if (args.length > 0 && args[0].equals("client")) side = EnvType.CLIENT;
        start();
        if (side == EnvType.CLIENT) {
            Object client = load("net.minecraft.class_310").getConstructor().newInstance();
            client.getClass().getMethod("method_1514").invoke(client);
        } else {
            load("net.minecraft.server.Main").getMethod("main", String[].class).invoke(null, (Object) args);
        }
    }

    // Calls the entrypoints of this side, once per JVM.
    public static synchronized void start() throws Exception {
        if (started) return;
        started = true;
        for (String kind : side == EnvType.CLIENT ? List.of("main", "client") : List.of("main")) {
            // Entries must be plain class names and server entrypoints never run; Fabric also
            // accepts object entries and runs server entrypoints on a dedicated server.
            for (JsonElement e : metadata.getAsJsonObject("entrypoints").getAsJsonArray(kind)) {
                Object entrypoint = load(e.getAsString()).getConstructor().newInstance();
                if (entrypoint instanceof ModInitializer m) m.onInitialize();
                else ((ClientModInitializer) entrypoint).onInitializeClient();
            }
        }
    }

    static final JsonObject metadata = new JsonParser().parse(new InputStreamReader(ClassLoader.getSystemResourceAsStream("fabric.mod.json"))).getAsJsonObject();

    static Class<?> load(String name) throws ClassNotFoundException {
        return Class.forName(name, true, ClassLoader.getSystemClassLoader());
    }
}
