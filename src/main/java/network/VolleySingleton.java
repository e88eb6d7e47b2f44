package network;

import com.abc.allvideodownloader.MainApplication;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

/**
 * The one Volley request queue of the app, made on the application context when first asked for:
 * a disk cache in the app's cache folder and HttpURLConnection for the network (as
 * Volley.newRequestQueue builds it, without naming the legacy Apache client).
 */
public class VolleySingleton {
    public static VolleySingleton instance;
    private RequestQueue requestQueue;

    public VolleySingleton(int unused) {
    }

    public synchronized RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            File cacheDir = new File(MainApplication.appContext.getCacheDir(), "volley");
            requestQueue = new RequestQueue(new DiskBasedCache(cacheDir), new BasicNetwork(new HurlStack()));
            requestQueue.start();
        }
        return requestQueue;
    }
}
