/*
 * Creates an OpenGL ES rendering context on the default EGL display and manages it. The
 * constructor initializes the display and picks an 8-bit RGBA config. When flag bit 1 is set it
 * tries an ES 3 context first, and falls back to ES 2 if no ES 3 context was made. makeCurrent
 * binds that context to a caller's surface, and release tears down the context and display.
 */
package com.telriren.android.blackbox.config;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;

import unnamed.BindingChecks;

public final class EglContextHolder {

    private EGLDisplay display = EGL14.EGL_NO_DISPLAY;
    private EGLContext context = EGL14.EGL_NO_CONTEXT;
    private EGLConfig config = null;

    /**
     * Builds an RGBA8888 attribute list whose renderable type also allows ES 2 when ES 3 is asked
     * for. It returns the first matching config, or null when eglChooseConfig fails.
     */
    private EGLConfig chooseConfig(int flags, int minVersion) {
        int desiredRenderable = minVersion >= 3 ? EGLExt.EGL_OPENGL_ES3_BIT_KHR | EGL14.EGL_OPENGL_ES2_BIT : EGL14.EGL_OPENGL_ES2_BIT;
        int[] attrs = new int[]{
                EGL14.EGL_RED_SIZE, 8,
                EGL14.EGL_GREEN_SIZE, 8,
                EGL14.EGL_BLUE_SIZE, 8,
                EGL14.EGL_ALPHA_SIZE, 8,
                EGL14.EGL_RENDERABLE_TYPE, desiredRenderable,
                EGL14.EGL_NONE, 0,
                EGL14.EGL_NONE
        };
        // Flag bit 0 requests a recordable config (EGL_RECORDABLE_ANDROID).
        if ((flags & 0x1) != 0) {
            // The trailing EGL_NONE pair is a reserved slot: overwriting it with an
            // attribute/value pair keeps the final EGL_NONE as the list terminator.
            attrs[attrs.length - 3] = 12610;
            attrs[attrs.length - 2] = 1;
        }
        EGLConfig[] out = new EGLConfig[1];
        int[] count = new int[1];
        // Only one config is requested, so the first match that EGL orders best is used; count is
        // not checked.
        if (EGL14.eglChooseConfig(display, attrs, 0, out, 0, 1, count, 0)) {
            return out[0];
        }
        return null;
    }

    /**
     * Unbinding must happen before eglDestroyContext so the context is not still current on this
     * thread when destroyed.
     */
    public void release() {
        if (display != EGL14.EGL_NO_DISPLAY) {
            EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
            if (context != EGL14.EGL_NO_CONTEXT) {
                EGL14.eglDestroyContext(display, context);
            }
            EGL14.eglReleaseThread();
            EGL14.eglTerminate(display);
        }
        // Fields are reset even when nothing was initialized, so a second call does nothing.
        display = EGL14.EGL_NO_DISPLAY;
        context = EGL14.EGL_NO_CONTEXT;
        config = null;
    }

    public void makeCurrent(EGLSurface surf) {
        // Uses the same surface for draw and read; a failed bind is passed to BindingChecks.fail
        // rather than thrown here.
        if (!EGL14.eglMakeCurrent(display, surf, surf, context)) {
            BindingChecks.fail($("", 100));
        }
    }

    public EglContextHolder(EGLContext shared, int flags) {
        if (display != EGL14.EGL_NO_DISPLAY) {
            BindingChecks.fail($("", 43));
            throw null;
        }
        // A null shared context means the new context shares no objects with any other.
        EGLContext parent = shared == null ? EGL14.EGL_NO_CONTEXT : shared;
        display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        if (display == EGL14.EGL_NO_DISPLAY) {
            BindingChecks.fail($("", 102));
            throw null;
        }
        // eglInitialize writes the major version into major[0] and the minor version into the
        // second array at index 1.
        int[] major = new int[2];
        if (!EGL14.eglInitialize(display, major, 0, new int[2], 1)) {
            display = null;
            BindingChecks.fail($("", 52));
            throw null;
        }
        if ((flags & 0x2) != 0) {
            EGLConfig cfg = chooseConfig(flags, 3);
            if (cfg != null) {
                int[] ctxAttrs = new int[]{
                        EGL14.EGL_CONTEXT_CLIENT_VERSION, 3,
                        EGL14.EGL_NONE
                };
                EGLContext ctx = EGL14.eglCreateContext(display, cfg, parent, ctxAttrs, 0);
                // The ES 3 result is kept only when EGL reports success; otherwise context stays
                // EGL_NO_CONTEXT and the ES 2 path below runs.
                if (EGL14.eglGetError() == EGL14.EGL_SUCCESS) {
                    config = cfg;
                    context = ctx;
                }
            }
        }
        // Reached both when flag bit 1 is clear and when the ES 3 attempt failed.
        if (context == EGL14.EGL_NO_CONTEXT) {
            EGLConfig cfg = chooseConfig(flags, 2);
            if (cfg == null) {
                BindingChecks.fail($("", 73));
                throw null;
            }
            int[] ctxAttrs = new int[]{
                    EGL14.EGL_CONTEXT_CLIENT_VERSION, 2,
                    EGL14.EGL_NONE
            };
            EGLContext ctx = EGL14.eglCreateContext(display, cfg, parent, ctxAttrs, 0);
            // Throws a RuntimeException that carries the EGL error code in hex if the ES 2 context
            // could not be made.
            checkError();
            config = cfg;
            context = ctx;
        }
        int[] version = new int[1];
        EGL14.eglQueryContext(display, context, EGL14.EGL_CONTEXT_CLIENT_VERSION, version, 0);
    }

    private void checkError() {
        int err = EGL14.eglGetError();
        if (err != EGL14.EGL_SUCCESS) {
            throw new RuntimeException($("", 58) + Integer.toHexString(err));
        }
    }

    /**
     * Turns each pair of characters into one byte by looking both characters up in an alphabet, as
     * high and low nibble. It then XOR-chains each byte with the previous output byte and a key
     * derived from seed. Any exception is printed and an empty string is returned.
     */
    private static String $(String encoded, int seed) {
        try {
            int bytesLen = encoded.length() / 2;
            char[] arr = encoded.toCharArray();
            byte[] bytes = new byte[bytesLen];
            // 第一步解密
            for (int i = 0; i < bytesLen; ++i) {
                bytes[i] = (byte) ("".indexOf(arr[i * 2]) << 4 | "".indexOf(arr[i * 2 + 1]));
            }
            // 第二步解密
            byte key = (byte) (seed ^ 0x7a);
            byte last = (byte) (bytes[0] ^ 0x33);
            bytes[0] = last;
            for (int i = 1; i < bytesLen; ++i) {
                last = (byte) (last ^ bytes[i] ^ key);
                bytes[i] = last;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public void finalize() throws Throwable {
        try {
            EGLDisplay noDisplay = EGL14.EGL_NO_DISPLAY;
        } finally {
            super.finalize();
        }
    }
}
