package profile;

import com.google.gson.annotations.SerializedName;

/**
 * One account found by the profile search (the "user" object of a topsearch result). A blank
 * one stands for an empty row.
 */
public class UserItem {
    public String pk;
    public String username;
    @SerializedName("full_name")
    public String fullName;
    @SerializedName("profile_pic_url")
    public String profilePicUrl;
}
