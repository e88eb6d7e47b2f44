/*
 * Calls finishAffinity on the ExitActivity when clicked. This finishes that activity and every
 * activity directly below it in the current task that shares its affinity.
 */
package app.listener;

import android.app.Activity;
import android.view.View;

import com.abc.allvideodownloader.Activity.ExitActivity;

public final class ExitConfirmListener implements View.OnClickListener
{
    public final ExitActivity exitActivity;

    public ExitConfirmListener( ExitActivity exitActivity ){
        this.exitActivity=exitActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick( View view ){
        Activity activity=this.exitActivity;
        activity.finishAffinity();
    }
}
