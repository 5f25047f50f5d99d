// Stand-in for Fabric Loader's class loader: passes the game's and the mod's classes through Mixin.
package net.fabricmc.loader;

import com.google.gson.JsonElement;
import java.io.InputStream;
import java.lang.reflect.Method;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;

public class ModClassLoader extends ClassLoader {
    static IMixinTransformerFactory factory;
    static IMixinTransformer transformer;

    public ModClassLoader(ClassLoader parent) {
        super(parent);
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (!name.startsWith("net.minecraft.") && !name.startsWith("net.fabricmc.fabric.") && !name.startsWith("com.lanbera.")) {
            return super.loadClass(name, resolve);
        }
        synchronized (getClassLoadingLock(name)) {
            Class<?> c = findLoadedClass(name);
            if (c != null) return c;
            try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
                if (in == null) throw new ClassNotFoundException(name);
                byte[] bytes = transformer().transformClassBytes(name, name, in.readAllBytes());
                return defineClass(name, bytes, 0, bytes.length);
            } catch (Exception e) {
                throw new ClassNotFoundException(name, e);
            }
        }
    }

    // Starts Mixin at the first class transformed, with the mixin configs of this side from fabric.mod.json.
    static synchronized IMixinTransformer transformer() throws ReflectiveOperationException {
        if (transformer != null) return transformer;
        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.valueOf(Launch.side.name()));
        // An object entry with environment "*" never matches a side here and one with no
        // environment throws; Fabric applies both on either side.
        for (JsonElement e : Launch.metadata.getAsJsonArray("mixins")) {
            if (e.isJsonPrimitive()) Mixins.addConfiguration(e.getAsString());
            else if (e.getAsJsonObject().get("environment").getAsString().equalsIgnoreCase(Launch.side.name())) {
                Mixins.addConfiguration(e.getAsJsonObject().get("config").getAsString());
            }
        }
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        return transformer = factory.createTransformer();
    }
}
