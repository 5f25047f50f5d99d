// Stand-in for Minecraft's items: shears, wheat and the 16 wools, by id.
package net.minecraft;

import java.util.*;

public class class_1802 {
    static final Map<class_2960, class_1792> BY_ID = new HashMap<>();
    public static final class_1792 field_8868 = add("shears");
    public static final class_1792 field_8861 = add("wheat");

    static {
        for (class_1767 color : class_1767.values()) add(color.method_15434() + "_wool");
    }

    static class_1792 add(String path) {
        class_1792 item = new class_1792(class_2960.method_60655("minecraft", path));
        BY_ID.put(item.id, item);
        return item;
    }
}
