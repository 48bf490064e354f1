/*
 * Gson model of a detailed record. It holds two ids, a name and picture, contact and location
 * strings, descriptive text, and two review figures, all exposed through getters only.
 */
package com.valnoren.studentapp.faculty;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FacultyDetail {

    /**
     * id and user_id are two distinct keys, and both are kept, so callers must pick the one their
     * next request expects.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("faculty_name")
    @Expose
    private String facultyName;
    @SerializedName("faculty_picture")
    @Expose
    private String facultyPicture;
    @SerializedName("gender")
    @Expose
    private String gender;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("about")
    @Expose
    private String about;
    @SerializedName("qualification")
    @Expose
    private String qualification;
    @SerializedName("total_experience")
    @Expose
    private String totalExperience;
    @SerializedName("skills")
    @Expose
    private String skills;
    /**
     * The review count is kept as a string, so any arithmetic on it needs parsing first.
     */
    @SerializedName("total_review")
    @Expose
    private String totalReview;
    /**
     * Declared float, while faculty.ResponseDatum reads the same key as String. Gson accepts a
     * JSON number or numeric text here, throws on non-numeric text such as "n/a", and leaves 0.0
     * when the key is absent.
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

    public String getFacultyName() {
        return facultyName;
    }

    public String getFacultyPicture() {
        return facultyPicture;
    }

    public String getGender() {
        return gender;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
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

    public String getAbout() {
        return about;
    }

    public String getQualification() {
        return qualification;
    }

    public String getTotalExperience() {
        return totalExperience;
    }

    public String getSkills() {
        return skills;
    }

    public String getTotalReview() {
        return totalReview;
    }

    public float getAvgRating() {
        return avgRating;
    }

}
