/*
 * ThreadFactory whose threads all share one name and set their own Android thread priority when
 * they start, before running the submitted task.
 */
package app.async;

import java.util.concurrent.ThreadFactory;

public class PriorityThreadFactory implements ThreadFactory {
    public String threadName;
    public int priority;

    public static class PriorityThread extends Thread {
        public final int priority;

        public PriorityThread(Runnable runnable, String str, int i) {
            super(runnable, str);
            this.priority = i;
        }

        @Override
        public void run() {
            // Set inside run because setThreadPriority applies to the calling thread, so it must
            // execute on the new thread itself rather than in newThread.
            android.os.Process.setThreadPriority(this.priority);
            super.run();
        }
    }

    public PriorityThreadFactory(String str, int i) {
        this.threadName = str;
        this.priority = i;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new PriorityThread(runnable, this.threadName, this.priority);
    }
}
