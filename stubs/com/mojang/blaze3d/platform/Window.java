// Stand-in for the game window of both halves: one real GLFW window, made once and shown (under Xvfb when headless).
package com.mojang.blaze3d.platform;

import org.lwjgl.glfw.GLFW;

public final class Window {
    private static final int WIDTH = 854, HEIGHT = 480, GUI_SCALE = 2;
    private static Window instance;
    private final long handle;

    private Window() {
        if (!GLFW.glfwInit()) throw new IllegalStateException("GLFW could not start: no display (run under xvfb-run)");
        GLFW.glfwWindowHint(GLFW.GLFW_CLIENT_API, GLFW.GLFW_NO_API);
        handle = GLFW.glfwCreateWindow(WIDTH, HEIGHT, "Minecraft 1.20.1 (stand-in)", 0, 0);
        if (handle == 0) throw new IllegalStateException("GLFW could not make a window");
    }

    public static Window get() {
        if (instance == null) instance = new Window();
        return instance;
    }

    /** The GLFW handle, under the Fabric name. */
    public long method_4490() {
        return handle;
    }

    /** The GLFW handle, under the Forge name. */
    public long m_85439_() {
        return handle;
    }

    public int scaledWidth() {
        return WIDTH / GUI_SCALE;
    }

    public int scaledHeight() {
        return HEIGHT / GUI_SCALE;
    }
}
