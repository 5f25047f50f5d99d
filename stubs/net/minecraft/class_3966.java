// Stand-in for Minecraft's entity hit result.
package net.minecraft;

public class class_3966 {}
