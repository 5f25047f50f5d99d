// Stand-in for Minecraft's item convertible.
package net.minecraft;

public interface class_1935 {}
