/*
 * Gson model of a full hostel record. It holds ids, name and type strings, address and contact
 * strings, website and email, free text, coordinates and two review figures. Every field is
 * private with a getter and no setter, so values come only from deserialization, and absent keys
 * leave strings null and the rating at 0.0.
 */
package com.valnoren.studentapp.hostel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HostelDetail {

    /**
     * id and user_id are separate keys, and both are kept for whichever one a follow-up request
     * needs.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("hostel_name")
    @Expose
    private String hostelName;
    @SerializedName("hostel_type")
    @Expose
    private String hostelType;
    @SerializedName("hostel_room_type")
    @Expose
    private String hostelRoomType;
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
     * services arrives as a single string, not a list, and any splitting into items is up to the
     * caller.
     */
    @SerializedName("services")
    @Expose
    private String services;
    @SerializedName("contact_person_name")
    @Expose
    private String contactPersonName;
    /**
     * Phone numbers are kept as strings, so leading zeros and symbols survive.
     */
    @SerializedName("contact_person_number")
    @Expose
    private String contactPersonNumber;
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
     * Latitude and longitude are strings, so a map or distance computation needs
     * Double.parseDouble, which throws on non-numeric text.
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
     * A float, unlike the String avg_Rating in Hostel_, so Gson needs a number or numeric text
     * here and yields 0.0 when the key is missing.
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

    public String getHostelName() {
        return hostelName;
    }

    public String getHostelType() {
        return hostelType;
    }

    public String getHostelRoomType() {
        return hostelRoomType;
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

    public String getContactPersonNumber() {
        return contactPersonNumber;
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
