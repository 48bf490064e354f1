/*
 * Gson model of one list item with seven string fields, a smaller set than FacultyDetail, which
 * shares its id, name, picture, address and review keys.
 */
package com.valnoren.studentapp.faculty;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponseDatum {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("faculty_name")
    @Expose
    private String facultyName;
    @SerializedName("faculty_picture")
    @Expose
    private String facultyPicture;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("offer")
    @Expose
    private String offer;
    /**
     * A String here, while FacultyDetail reads avg_rating as float. A JSON number such as 4.5
     * therefore arrives as the text "4.5", and comparing ratings needs Float.parseFloat.
     */
    @SerializedName("avg_rating")
    @Expose
    private String avgRating;
    /**
     * The count is text too, so sorting by it as strings would order "10" before "9".
     */
    @SerializedName("total_review")
    @Expose
    private String totalReview;

    public String getId() {
        return id;
    }

    public String getFacultyName() {
        return facultyName;
    }

    public String getFacultyPicture() {
        return facultyPicture;
    }

    public String getAddress() {
        return address;
    }

    public String getOffer() {
        return offer;
    }

    public String getAvgRating() {
        return avgRating;
    }

    public String getTotalReview() {
        return totalReview;
    }

}
