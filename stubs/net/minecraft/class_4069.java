// Stand-in for Minecraft's ParentElement: hands a click, drag or release to its children in
// order, until one takes it.
package net.minecraft;

import java.util.List;

public interface class_4069 extends class_364 {
    List<? extends class_364> method_25396();

    @Override
    default boolean method_25402(class_11909 click, boolean doubled) {
        return method_25396().stream().anyMatch(child -> child.method_25402(click, doubled));
    }

    @Override
    default boolean method_25403(class_11909 click, double deltaX, double deltaY) {
        return method_25396().stream().anyMatch(child -> child.method_25403(click, deltaX, deltaY));
    }

    @Override
    default boolean method_25406(class_11909 click) {
        return method_25396().stream().anyMatch(child -> child.method_25406(click));
    }
}
