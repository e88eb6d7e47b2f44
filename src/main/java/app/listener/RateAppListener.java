/*
 * Closes Setting_Act's rate dialog if it exists and is showing, then opens the Play Store details
 * page for this app. The page address is built from the app's own package name and launched with
 * an ACTION_VIEW intent.
 */
package app.listener;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.abc.allvideodownloader.Activity.Setting_Act;

public class RateAppListener implements View.OnClickListener
{
    public final Setting_Act activity;

    public RateAppListener( Setting_Act activity ){
        this.activity=activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick( View view ){
        // Exceptions thrown while dismissing are swallowed so the store page still opens. Any
        // other Throwable clears rateUsDialog and is rethrown.
        try{
            if(this.activity.rateUsDialog != null && this.activity.rateUsDialog.isShowing()){
                this.activity.rateUsDialog.dismiss();
            }
        }catch( Exception ignored){
        } catch( Throwable th ){
            this.activity.rateUsDialog = null;
            throw th;
        }
        activity.startActivity(new Intent( "android.intent.action.VIEW" ).setData( Uri.parse( new StringBuilder( "https://play.google.com/store/apps/details?id=" )
                .append( activity.getPackageName() ).toString() ) ) );
    }
}
