// Stand-in for Minecraft's living entity: equipment slots, hands and death.
package net.minecraft;

import java.util.*;

public class class_1309 extends class_1297 {
    final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);

    public class_1799 method_6118(class_1304 slot) { return equipment.getOrDefault(slot, class_1799.field_8037); }
    public void method_5673(class_1304 slot, class_1799 stack) { equipment.put(slot, stack); }

    public class_1799 method_5998(class_1268 hand) { return method_6118(class_1304.field_6173); }

    /**
     * Empty here; Minecraft's death handling drops loot and experience.
     */
    public void method_6078(class_1282 source) {}
}
