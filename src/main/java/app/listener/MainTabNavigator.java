/*
 * Holds a Main_Act and a fixed tab index and does nothing until AdsManager calls onComplete, so no
 * navigation happens before the ad step reports completion.
 */
package app.listener;

import android.content.Intent;

import androidx.activity.ComponentActivity;

import com.abc.allvideodownloader.Activity.MAin_Gallery_Act;
import com.abc.allvideodownloader.Activity.Main_Act;
import com.abc.allvideodownloader.Activity.Main_FB_Act;
import com.abc.allvideodownloader.AdsManager;

/**
 * Runs once the ad step completes and routes by tab index: 0 presses back, 1 opens
 * MAin_Gallery_Act, and any other value opens Main_FB_Act.
 */
public final class MainTabNavigator implements AdsManager.CompletionCallback {


    public final Main_Act mainAct;

    public final int tabIndex;

    public MainTabNavigator(final Main_Act mainAct, final int tabIndex) {
        this.tabIndex = tabIndex;
        this.mainAct = mainAct;
    }

    @Override
    public void onComplete() {
        switch (tabIndex) {
            case 0:
                // Back goes through the OnBackPressedDispatcher, which lets registered callbacks
                // handle it first and otherwise falls back to the activity's default back
                // handling.
                ComponentActivity componentActivity = mainAct;
                componentActivity.getOnBackPressedDispatcher().onBackPressed();

                break;
            case 1:
                mainAct.startActivity(new Intent(mainAct.activity, MAin_Gallery_Act.class));
                break;
            default:
                // Only this branch passes mainAct.pin, under the "CopyIntent" key.
                Intent i3 = new Intent(mainAct.activity, Main_FB_Act.class);
                i3.putExtra("CopyIntent", mainAct.pin);
                mainAct.startActivity(i3);
                break;

        }

    }
}
