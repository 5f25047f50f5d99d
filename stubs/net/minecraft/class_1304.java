// Stand-in for Minecraft's equipment slot: main hand, chest, body and saddle.
package net.minecraft;

public enum class_1304 { field_6173, field_6174, field_48824, field_55946 }
