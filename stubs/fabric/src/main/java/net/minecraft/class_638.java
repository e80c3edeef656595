// Stand-in for Minecraft's ClientLevel (class_638): block states by position, air elsewhere.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_638 {

    private final Map<class_2338, class_2680> blocks = new HashMap<>();

    public void setBlock(class_2338 pos, class_2680 state) {
        blocks.put(pos, state);
    }

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2680.AIR);
    }

    public class_3610 method_8316(class_2338 pos) {
        return method_8320(pos).getFluidState();
    }
}
