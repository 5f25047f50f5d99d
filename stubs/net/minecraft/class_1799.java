// Stand-in for Minecraft's item stack: item, count and damage.
package net.minecraft;

public class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null);
    final class_1792 item;
    int count, damage;

    public class_1799(class_1935 item) {
        this.item = (class_1792) item;
        count = item == null ? 0 : 1;
    }

    public boolean method_7960() { return item == null || count <= 0; }
    public boolean method_31574(class_1792 item) { return !method_7960() && this.item == item; }
    public int method_7947() { return method_7960() ? 0 : count; }
    public void method_7939(int count) { this.count = count; }
    public void method_7934(int amount) { count -= amount; }
    /**
     * Adds the amount to any item, without Minecraft's checks for damageable items, creative
     * players and breaking.
     */
    public void method_7970(int amount, class_1309 entity, class_1304 slot) { damage += amount; }
    public int method_7919() { return damage; }

    public class_1799 method_7972() {
        class_1799 copy = new class_1799(item);
        copy.count = count;
        copy.damage = damage;
        return copy;
    }

    @Override
    public String toString() { return method_7960() ? "empty" : item.id + " x" + count + (damage > 0 ? " damage " + damage : ""); }
}
