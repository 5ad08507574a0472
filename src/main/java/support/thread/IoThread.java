package support.thread;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;

/**
 * A shared thread for IO work. All methods are thread safe.
 */
public final class IoThread extends HandlerThread {
    public static IoThread sharedThread;
    public static Handler sharedHandler;

    /**
     * Returns a {@link Handler} that can be used to run a one off task.
     *
     * @return a {@link Handler}.
     */
    public static Handler getHandler() {
        // The class lock ensures that concurrent first calls create just one thread and handler.
        synchronized (IoThread.class) {
            if (sharedThread == null) {
                sharedThread = new IoThread();
                sharedThread.start();
                // getLooper blocks until the started thread has prepared its looper.
                sharedHandler = new Handler(sharedThread.getLooper());
            }

            return sharedHandler;
        }
    }

    public IoThread() {
        super("me.tatarka.support.io", Process.THREAD_PRIORITY_DEFAULT);
    }
}
