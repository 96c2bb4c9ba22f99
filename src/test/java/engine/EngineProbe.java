package engine;

/** Reads what the native engine stand-in (stubs/native/engine.c) holds; it is loaded by Emulator. */
public final class EngineProbe {
    static {
        try {
            Class.forName("com.dranonor.mame4droid.Emulator");
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The game the engine runs, or null when none is running. */
    public static native String game();

    /** The state file read by the last load. */
    public static native String loaded();

    public static native int pad(int pad);

    /** Pad 0's bits as set since the last call, oldest first. */
    public static native int[] padLog();

    public static native boolean soundOn();

    /** The value cheat key runs with, -1 while it is off. */
    public static native int cheat(int key);
}
