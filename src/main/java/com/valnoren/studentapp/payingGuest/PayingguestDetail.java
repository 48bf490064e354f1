/*
 * Gson model for one paying-guest place's full record, parsed from the JSON keys in
 * @SerializedName and read only through getters. Every field, the average rating included, is kept
 * as text.
 */
package com.valnoren.studentapp.payingGuest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayingguestDetail {

    /**
     * Ids stay the strings the server sends.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("payingguest_name")
    @Expose
    private String payingguestName;
    @SerializedName("payingguest_type")
    @Expose
    private String payingguestType;
    @SerializedName("occupant_type")
    @Expose
    private String occupantType;
    /**
     * Rent is stored as text; any arithmetic needs parsing and a null check, since a missing key
     * leaves it null.
     */
    @SerializedName("monthly_rent")
    @Expose
    private String monthlyRent;
    /**
     * Breakfast, lunch and dinner are three separate text fields, each holding whatever the server
     * sends.
     */
    @SerializedName("breakfast")
    @Expose
    private String breakfast;
    @SerializedName("lunch")
    @Expose
    private String lunch;
    @SerializedName("dinner")
    @Expose
    private String dinner;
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
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("website")
    @Expose
    private String website;
    @SerializedName("contact_person_name")
    @Expose
    private String contactPersonName;
    /**
     * This record's key is contact_person_number, where the institute and mess records use
     * contact_person_mobile.
     */
    @SerializedName("contact_person_number")
    @Expose
    private String contactPersonNumber;
    /**
     * Services arrive as one string rather than a list.
     */
    @SerializedName("services")
    @Expose
    private String services;
    @SerializedName("about")
    @Expose
    private String about;
    @SerializedName("total_review")
    @Expose
    private String totalReview;
    /**
     * InstituteDetail and MessDetail read avg_rating as a float, but this keeps the text, so a
     * missing key gives null rather than 0.0f and no value can fail the parse.
     */
    @SerializedName("avg_rating")
    @Expose
    private String avgRating;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getPayingguestName() {
        return payingguestName;
    }

    public String getPayingguestType() {
        return payingguestType;
    }

    public String getOccupantType() {
        return occupantType;
    }

    public String getMonthlyRent() {
        return monthlyRent;
    }

    public String getBreakfast() {
        return breakfast;
    }

    public String getLunch() {
        return lunch;
    }

    public String getDinner() {
        return dinner;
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

    public String getEmail() {
        return email;
    }

    public String getWebsite() {
        return website;
    }

    public String getContactPersonName() {
        return contactPersonName;
    }

    public String getContactPersonNumber() {
        return contactPersonNumber;
    }

    public String getServices() {
        return services;
    }

    public String getAbout() {
        return about;
    }

    public String getTotalReview() {
        return totalReview;
    }

    public String getAvgRating() {
        return avgRating;
    }

}
