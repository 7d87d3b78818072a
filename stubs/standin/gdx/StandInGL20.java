// Stand-in for an OpenGL ES 2.0 device (com.badlogic.gdx.graphics.GL20) on LibGDX's headless
// backend: draws nothing; hands out non-zero ids, reports shader compile and link success and
// returns location 0. Not a real GL driver.
package standin.gdx;

import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Answers every GL20 call from one proxy; glIs* and other boolean queries give false and string
 * queries give "", unlike a real driver.
 */
public class StandInGL20 {

    public static GL20 create() {
        final AtomicInteger ids = new AtomicInteger(1);
        return (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[]{GL20.class},
                (proxy, method, args) -> {
                    String name = method.getName();
                    if (name.equals("glCreateShader") || name.equals("glCreateProgram") || name.startsWith("glGen")) {
                        if (args != null && args.length == 2 && args[1] instanceof IntBuffer) {
                            IntBuffer buffer = (IntBuffer) args[1];
                            for (int i = 0; i < (Integer) args[0]; i++) {
                                buffer.put(buffer.position() + i, ids.getAndIncrement());
                            }
                            return null;
                        }
                        return ids.getAndIncrement();
                    }
                    if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
                        // Any other query, such as GL_ACTIVE_UNIFORMS or GL_INFO_LOG_LENGTH, reads
                        // 0, so no uniforms or attributes are ever reported.
                        int pname = (Integer) args[1];
                        IntBuffer params = (IntBuffer) args[2];
                        params.put(0, pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS ? 1 : 0);
                        return null;
                    }
                    if (name.equals("glCheckFramebufferStatus")) {
                        return GL20.GL_FRAMEBUFFER_COMPLETE;
                    }
                    Class<?> type = method.getReturnType();
                    if (type == int.class) {
                        return 0;
                    } else if (type == boolean.class) {
                        return false;
                    } else if (type == String.class) {
                        return "";
                    }
                    return null;
                });
    }
}
