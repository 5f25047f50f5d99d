// Stand-in for Minecraft's animal; wheat is its breeding item.
package net.minecraft;

public class class_1429 extends class_1309 {
    boolean baby;
    int breedingAge;

    public boolean method_6109() { return baby; }
    public void method_7217(boolean baby) { this.baby = baby; }
    public int method_5618() { return breedingAge; }
    public void method_5614(int age) { breedingAge = age; }
    /**
     * Wheat for every animal; Minecraft lets each kind name its breeding items.
     */
    public boolean method_6481(class_1799 stack) { return stack.method_31574(class_1802.field_8861); }

    @Override
    public void method_5773() {
        super.method_5773();
        if (breedingAge > 0) breedingAge--;
    }

    @Override
    String details() { return baby ? " baby" : ""; }
}
