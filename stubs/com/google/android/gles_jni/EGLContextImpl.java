// Stand-in for the GPU device's EGL context handle (EGL10.EGL_NO_CONTEXT is one): the real one
// binds a native GL implementation that Robolectric lacks; this device has no GL, so getGL()
// answers null. Not the real EGL. It comes before android-all on the test classpath.
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

public class EGLContextImpl extends EGLContext {
    long mEGLContext;

    public EGLContextImpl(long ctx) {
        mEGLContext = ctx;
    }

    @Override
    public GL getGL() {
        return null;
    }
}
