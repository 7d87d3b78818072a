// Stand-in for a touch screen (com.badlogic.gdx.Input) on LibGDX's headless backend, whose own
// input never touches: reports one finger held at a point set by touch(x, y) until release();
// everything else reports nothing. Not a device.
package standin.gdx;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;

/**
 * Keeps one touch point in volatile fields so another thread can press and release it while the
 * render thread polls; the InputProcessor given to setInputProcessor is only stored and never
 * receives events, unlike a device backend.
 */
public class TouchInput implements Input {
    private volatile boolean touched;
    private volatile int x;
    private volatile int y;
    private InputProcessor processor;

    public void touch(int x, int y) {
        this.x = x;
        this.y = y;
        this.touched = true;
    }

    public void release() {
        this.touched = false;
    }

    @Override
    public float getAccelerometerX() { return 0; }

    @Override
    public float getAccelerometerY() { return 0; }

    @Override
    public float getAccelerometerZ() { return 0; }

    @Override
    public float getGyroscopeX() { return 0; }

    @Override
    public float getGyroscopeY() { return 0; }

    @Override
    public float getGyroscopeZ() { return 0; }

    @Override
    public int getMaxPointers() { return 1; }

    @Override
    public int getX() { return x; }

    @Override
    public int getX(int pointer) { return pointer == 0 ? x : 0; }

    /**
     * Always 0, even when touch() moves the point, where a backend reports the movement since the
     * last frame.
     */
    @Override
    public int getDeltaX() { return 0; }

    @Override
    public int getDeltaX(int pointer) { return 0; }

    @Override
    public int getY() { return y; }

    @Override
    public int getY(int pointer) { return pointer == 0 ? y : 0; }

    @Override
    public int getDeltaY() { return 0; }

    @Override
    public int getDeltaY(int pointer) { return 0; }

    @Override
    public boolean isTouched() { return touched; }

    /**
     * Always false, even right after touch(), where a real backend reports true for the frame in
     * which a touch starts.
     */
    @Override
    public boolean justTouched() { return false; }

    @Override
    public boolean isTouched(int pointer) { return pointer == 0 && touched; }

    @Override
    public float getPressure() { return 0; }

    @Override
    public float getPressure(int pointer) { return 0; }

    @Override
    public boolean isButtonPressed(int button) { return false; }

    @Override
    public boolean isButtonJustPressed(int button) { return false; }

    @Override
    public boolean isKeyPressed(int key) { return false; }

    @Override
    public boolean isKeyJustPressed(int key) { return false; }

    @Override
    public void getTextInput(Input.TextInputListener listener, String title, String text, String hint) {}

    @Override
    public void getTextInput(Input.TextInputListener listener, String title, String text, String hint, Input.OnscreenKeyboardType type) {}

    @Override
    public void setOnscreenKeyboardVisible(boolean visible) {}

    @Override
    public void setOnscreenKeyboardVisible(boolean visible, Input.OnscreenKeyboardType type) {}

    @Override
    public void vibrate(int milliseconds) {}

    @Override
    public void vibrate(long[] pattern, int repeat) {}

    @Override
    public void cancelVibrate() {}

    @Override
    public float getAzimuth() { return 0; }

    @Override
    public float getPitch() { return 0; }

    @Override
    public float getRoll() { return 0; }

    @Override
    public void getRotationMatrix(float[] matrix) {}

    @Override
    public long getCurrentEventTime() { return 0; }

    @Override
    public void setCatchBackKey(boolean catchBack) {}

    @Override
    public boolean isCatchBackKey() { return false; }

    @Override
    public void setCatchMenuKey(boolean catchMenu) {}

    @Override
    public boolean isCatchMenuKey() { return false; }

    @Override
    public void setCatchKey(int keycode, boolean catchKey) {}

    @Override
    public boolean isCatchKey(int keycode) { return false; }

    @Override
    public void setInputProcessor(InputProcessor processor) { this.processor = processor; }

    @Override
    public InputProcessor getInputProcessor() { return processor; }

    @Override
    public boolean isPeripheralAvailable(Input.Peripheral peripheral) { return false; }

    @Override
    public int getRotation() { return 0; }

    @Override
    public Input.Orientation getNativeOrientation() { return Input.Orientation.Portrait; }

    @Override
    public void setCursorCatched(boolean catched) {}

    @Override
    public boolean isCursorCatched() { return false; }

    @Override
    public void setCursorPosition(int x, int y) {}
}
