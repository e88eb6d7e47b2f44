/*
 * Completion callback that does nothing; ZERO and ONE are shared instances that differ only in an
 * ignored constructor argument.
 */
package app.click;

import com.abc.allvideodownloader.AdsManager;

public final class NoOpAction implements AdsManager.CompletionCallback {
    public static final NoOpAction ZERO = new NoOpAction(0);
    public static final NoOpAction ONE = new NoOpAction(1);

    public NoOpAction(int i) {
    }

    @Override
    public void onComplete() {
    }
}
