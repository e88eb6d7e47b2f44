package com.abc.allvideodownloader.API;

import com.google.gson.JsonObject;

import app.model.TwitMediaResponse;
import app.model.reel.FullDetailResponse;
import app.model.reel.StoriesResponse;
import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Retrofit calls of ApiClient. Every call takes an absolute URL, so the base URL only matters for
 * relative ones.
 */
public interface APIServices {

    /** JSON form of an Instagram post ({@code <post link>?__a=1}). */
    @GET
    Observable<JsonObject> callResult(@Url String url, @Header("Cookie") String cookie, @Header("User-Agent") String userAgent);

    /** The story tray of the signed-in account ({@code feed/reels_tray/}). */
    @GET
    Observable<StoriesResponse> getStoriesApi(@Url String url, @Header("Cookie") String cookie, @Header("User-Agent") String userAgent);

    /** One user's reel ({@code users/<pk>/full_detail_info}). */
    @GET
    Observable<FullDetailResponse> getFullDetailInfoApi(@Url String url, @Header("Cookie") String cookie, @Header("User-Agent") String userAgent);

    /** The media of a tweet, posted as the form field {@code id}. */
    @FormUrlEncoded
    @POST
    Observable<TwitMediaResponse> callTwitter(@Url String url, @Field("id") String tweetId);
}
