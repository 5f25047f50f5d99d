// Stand-in for Minecraft's cat.
package net.minecraft;

public class class_1451 extends class_1321 {}
