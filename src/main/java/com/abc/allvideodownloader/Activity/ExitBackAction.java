package com.abc.allvideodownloader.Activity;

import android.app.Activity;

/**
 * Back and "no" on the exit screen: close that screen only, back to the one below.
 */
public final class ExitBackAction {
    private ExitBackAction() {
    }

    public static void perform(Activity exitActivity) {
        exitActivity.finish();
    }
}
