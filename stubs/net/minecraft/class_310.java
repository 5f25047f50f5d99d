// Stand-in for Minecraft's client: its run loop is the integrated server's console.
package net.minecraft;

import net.minecraft.server.Main;

public class class_310 {
    public void method_1514() throws Exception {
        Main.main(new String[0]);
    }
}
