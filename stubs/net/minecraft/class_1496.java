// Stand-in for Minecraft's horse family: its tamed flag.
package net.minecraft;

public class class_1496 extends class_1429 {
    public boolean tamed;

    public boolean method_6727() { return tamed; }
}
