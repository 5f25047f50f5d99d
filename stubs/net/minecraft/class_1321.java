// Stand-in for Minecraft's tameable animal: its tamed flag.
package net.minecraft;

public class class_1321 extends class_1429 {
    public boolean tamed;

    public boolean method_6181() { return tamed; }
}
