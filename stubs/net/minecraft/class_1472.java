// Stand-in for Minecraft's sheep: its colour and sheared flag.
package net.minecraft;

public class class_1472 extends class_1429 {
    class_1767 color = class_1767.WHITE;
    boolean sheared;

    public class_1767 method_6633() { return color; }
    public void method_6631(class_1767 color) { this.color = color; }
    public boolean method_6629() { return sheared; }
    public void method_6635(boolean sheared) { this.sheared = sheared; }

    @Override
    String details() { return super.details() + " " + color.method_15434() + (sheared ? " sheared" : ""); }
}
