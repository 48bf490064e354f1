/*
 * Gson model for one mess's full record, parsed from the JSON keys in @SerializedName and read
 * only through getters. Every field is text except the average rating, which Gson turns into a
 * float as it parses.
 */
package com.valnoren.studentapp.models.MessDetailsModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MessDetail {

    /**
     * Ids are kept exactly as the server sends them, with no numeric check.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("mess_name")
    @Expose
    private String messName;
    @SerializedName("mess_type")
    @Expose
    private String messType;
    /**
     * Mess type and food type are separate keys, each kept as raw text.
     */
    @SerializedName("food_type")
    @Expose
    private String foodType;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("phone")
    @Expose
    private String phone;
    /**
     * Services arrive as one string, not a list; any splitting is up to the reader.
     */
    @SerializedName("services")
    @Expose
    private String services;
    @SerializedName("contact_person_name")
    @Expose
    private String contactPersonName;
    @SerializedName("contact_person_mobile")
    @Expose
    private String contactPersonMobile;
    @SerializedName("website")
    @Expose
    private String website;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("about")
    @Expose
    private String about;
    /**
     * The menus also come as a single string rather than structured items.
     */
    @SerializedName("mess_menus")
    @Expose
    private String messMenus;
    /**
     * Coordinates stay strings; a missing key leaves them null, so callers parsing them must check
     * first.
     */
    @SerializedName("latitude")
    @Expose
    private String latitude;
    @SerializedName("longitude")
    @Expose
    private String longitude;
    @SerializedName("total_review")
    @Expose
    private String totalReview;
    /**
     * Gson accepts a JSON number or a numeric string here; a missing key or null leaves 0.0f, and
     * non-numeric text fails the whole parse.
     */
    @SerializedName("avg_rating")
    @Expose
    private float avgRating;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getMessName() {
        return messName;
    }

    public String getMessType() {
        return messType;
    }

    public String getFoodType() {
        return foodType;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getPhone() {
        return phone;
    }

    public String getServices() {
        return services;
    }

    public String getContactPersonName() {
        return contactPersonName;
    }

    public String getContactPersonMobile() {
        return contactPersonMobile;
    }

    public String getWebsite() {
        return website;
    }

    public String getEmail() {
        return email;
    }

    public String getAbout() {
        return about;
    }

    public String getMessMenus() {
        return messMenus;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getTotalReview() {
        return totalReview;
    }

    public float getAvgRating() {
        return avgRating;
    }

}
