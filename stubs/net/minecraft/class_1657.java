// Stand-in for Minecraft's player: its abilities, creative or survival.
package net.minecraft;

public class class_1657 extends class_1309 {
    final class_1656 abilities = new class_1656();

    public class_1656 method_31549() { return abilities; }
    public boolean method_68878() { return abilities.field_7477; }
}
