/*
 * Builds the shared Retrofit client that service interfaces are created from, with Gson for bodies
 * and RxJava 2 for call results. Each request first passes an OkHttp interceptor that swaps its
 * URL for the one AppUtils.hostUrl returns. For status 200 only, the interceptor then logs the
 * JSON body and replaces it with a re-serialized copy. A static instance is built when the class
 * loads, and getApiServices reads the static Retrofit that construction sets.
 */
package app.api;

import android.util.Log;

import app.util.AppUtils;

import com.abc.allvideodownloader.API.APIServices;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ApiClient {
    public static final ApiClient instance = new ApiClient();
    public static Retrofit retrofit;

    public ApiClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.MINUTES;
        builder.readTimeout(2L, unit);
        builder.connectTimeout(2L, unit);
        builder.writeTimeout(2L, unit);
        // Logs successful response bodies in chunks and re-wraps the body so it can still be read afterwards.
        builder.addInterceptor(new Interceptor() {
            @Override
            public final Response intercept(Chain chain) throws IOException {
                Response chainResponse = null;
                try {
                    // An IOException from the chain is printed and rethrown, so the call still
                    // fails with it.
                    chainResponse = chain.proceed(chain.request().newBuilder().url(AppUtils.hostUrl(chain.request().url().toString())).build());
                } catch (IOException e) {
                    e.printStackTrace();
                    throw e;
                }
                if (chainResponse.code() == 200) {
                    try {
                        // peekBody reads a copy and leaves the original body whole for later
                        // readers. JSON that is not an object throws here and is caught below.
                        String jsonString = new JSONObject(chainResponse.peekBody(Long.MAX_VALUE).string()).toString();
                        String response = "" + jsonString;

                        // Logcat truncates long lines, so the body is logged in 4050-character pieces.
                        for (int i = 0; i <= response.length() / 4050; i++) {
                            int max = 4050 * (i + 1);
                            Log.d("Response::", max >= response.length() ? response.substring(4050 * i) : response.substring(i * 4050, max));
                        }

                        // The new body holds JSONObject's re-serialization, not the raw bytes, and
                        // keeps the original content type. If parsing threw, this step is skipped
                        // and the response goes back unchanged.
                        ResponseBody newBody = ResponseBody.create(chainResponse.body().contentType(), jsonString);
                        chainResponse = chainResponse.newBuilder().body(newBody).build();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return chainResponse;
            }
        });
        OkHttpClient okHttpClient = builder.build();
        // retrofit is static and is set only while null, so the OkHttpClient from the first
        // construction serves every later call.
        if (retrofit == null) {
            retrofit = new Retrofit.Builder().baseUrl("https://www.instagram.com/").addConverterFactory(GsonConverterFactory.create(new Gson())).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).client(okHttpClient).build();
        }
    }

    public APIServices getApiServices() {
        return retrofit.create(APIServices.class);
    }

}
