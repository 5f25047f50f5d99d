// Stand-in for Minecraft's item: its id.
package net.minecraft;

public class class_1792 implements class_1935 {
    public final class_2960 id;

    class_1792(class_2960 id) { this.id = id; }
}
