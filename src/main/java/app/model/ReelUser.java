/*
 * Gson fills the three private fields by their JSON names; with no setters, other code reads them
 * through the getters.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

/**
 * The account of a story tray entry.
 */
public class ReelUser {
    /**
     * Stays 0 when the JSON has no pk.
     */
    @SerializedName("pk")
    private long pk;
    @SerializedName("full_name")
    private String full_name;
    @SerializedName("profile_pic_url")
    private String profile_pic_url;

    public long getPk() {
        return pk;
    }

    public String getFull_name() {
        return full_name;
    }

    public String getProfile_pic_url() {
        return profile_pic_url;
    }
}
