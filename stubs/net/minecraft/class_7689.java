// Stand-in for Minecraft's camel.
package net.minecraft;

public class class_7689 extends class_1496 {}
