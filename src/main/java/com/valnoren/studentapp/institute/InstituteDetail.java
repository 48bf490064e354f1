/*
 * Gson model for one institute's full record. Gson fills each private field from the JSON key in
 * its @SerializedName, and the class offers only getters, so values change only by parsing again.
 * Every field is text except the average rating, which Gson converts to a float while parsing.
 */
package com.valnoren.studentapp.institute;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InstituteDetail {

    /**
     * Ids are kept as the text the server sends; no numeric check is made.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("institute_name")
    @Expose
    private String instituteName;
    @SerializedName("institute_type")
    @Expose
    private String instituteType;
    /**
     * Courses arrive as one string, not a list; any splitting into separate courses is left to the
     * reader.
     */
    @SerializedName("courses")
    @Expose
    private String courses;
    @SerializedName("capacity")
    @Expose
    private String capacity;
    /**
     * Kept exactly as received and only handed out through its getter.
     */
    @SerializedName("temp_assign_token")
    @Expose
    private String tempAssignToken;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("zip")
    @Expose
    private String zip;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("phone")
    @Expose
    private String phone;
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
     * Coordinates are strings; a caller needing numbers must parse them and handle a missing key,
     * which leaves the field null.
     */
    @SerializedName("latitude")
    @Expose
    private String latitude;
    @SerializedName("longitude")
    @Expose
    private String longitude;
    /**
     * The review count stays text, unlike the average rating below.
     */
    @SerializedName("total_review")
    @Expose
    private String totalReview;
    /**
     * Gson reads this from a JSON number or a numeric string; a missing key or JSON null leaves
     * 0.0f, and any other text makes the whole parse fail.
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

    public String getInstituteName() {
        return instituteName;
    }

    public String getInstituteType() {
        return instituteType;
    }

    public String getCourses() {
        return courses;
    }

    public String getCapacity() {
        return capacity;
    }

    public String getTempAssignToken() {
        return tempAssignToken;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getZip() {
        return zip;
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
