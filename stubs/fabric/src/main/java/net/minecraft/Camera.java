// Stand-in for Minecraft's Camera: where the view is in the world.
package net.minecraft;

public class Camera {

    private final class_243 position;

    public Camera(class_243 position) {
        this.position = position;
    }

    public class_243 method_19326() {
        return position;
    }
}
