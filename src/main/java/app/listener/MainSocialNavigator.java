/*
 * Runs as the AdsManager completion callback for a Main_Act button and opens the screen chosen by
 * tabIndex. Index 0 opens Twitter_Act and index 1 opens Main_Insta_Act, each carrying mainAct.pin
 * under the "CopyIntent" extra. Any other index opens Whatsapp_Act with no extra.
 */
package app.listener;

import android.content.Intent;

import com.abc.allvideodownloader.Activity.Main_Act;
import com.abc.allvideodownloader.Activity.Main_Insta_Act;
import com.abc.allvideodownloader.Activity.Twitter_Act;
import com.abc.allvideodownloader.Activity.Whatsapp_Act;
import com.abc.allvideodownloader.AdsManager;

public final class MainSocialNavigator implements AdsManager.CompletionCallback {


    public final Main_Act mainAct;

    public final int tabIndex;

    public MainSocialNavigator(final Main_Act mainAct, final int tabIndex) {
        this.tabIndex = tabIndex;
        this.mainAct = mainAct;
    }

    @Override
    public void onComplete() {
        switch (tabIndex) {
            case 0:
                // Each intent is built on mainAct.activity as its context but started through
                // mainAct itself.
                Intent i1 = new Intent(mainAct.activity, Twitter_Act.class);
                i1.putExtra("CopyIntent", mainAct.pin);
                mainAct.startActivity(i1);
                break;
            case 1:
                Intent i2 = new Intent(mainAct.activity, Main_Insta_Act.class);
                i2.putExtra("CopyIntent", mainAct.pin);
                mainAct.startActivity(i2);
                break;
            default:
                mainAct.startActivity(new Intent(mainAct.activity, Whatsapp_Act.class));
                break;

        }

    }
}
