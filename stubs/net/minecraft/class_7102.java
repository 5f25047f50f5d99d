// Stand-in for Minecraft's frog.
package net.minecraft;

public class class_7102 extends class_1429 {}
