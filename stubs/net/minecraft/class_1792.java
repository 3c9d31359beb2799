// Stand-in for Minecraft 1.20.1's Item (Fabric intermediary names): an id and, for food, its food value.
package net.minecraft;

public class class_1792 {
    private final String id;
    private final class_4174 food;

    public class_1792(String id, class_4174 food) {
        this.id = id;
        this.food = food;
    }

    public class_4174 method_19264() {
        return food;
    }

    public String method_7876() {
        return "item.minecraft." + id;
    }
}
