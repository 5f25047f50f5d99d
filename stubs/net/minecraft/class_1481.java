// Stand-in for Minecraft's turtle.
package net.minecraft;

public class class_1481 extends class_1429 {}
