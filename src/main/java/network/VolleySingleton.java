package network;

import com.abc.allvideodownloader.MainApplication;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The one Volley request queue of the app, made on the application context when first asked for.
 */
public class VolleySingleton {
    public static VolleySingleton instance;
    private RequestQueue requestQueue;

    public VolleySingleton(int unused) {
    }

    public synchronized RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(MainApplication.appContext);
        }
        return requestQueue;
    }
}
