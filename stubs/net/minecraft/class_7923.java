// Stand-in for Minecraft's registries: the item registry.
package net.minecraft;

public class class_7923 {
    /**
     * Unknown ids give null here; Minecraft's defaulted registry gives air.
     */
    public static final class_7922<class_1792> field_41178 = id -> class_1802.BY_ID.get(id);
}
