/*
 * Gson model for one course price entry. Gson sets the four private fields from the JSON keys
 * named in @SerializedName, and the getters only read them back, since the class has no setters.
 */
package com.valnoren.studentapp.institute;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InstituteCoursePrice {

    @SerializedName("course")
    @Expose
    private String course;
    @SerializedName("duration")
    @Expose
    private String duration;
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("discount")
    @Expose
    private String discount;

    public String getCourse() {
        return course;
    }

    public String getDuration() {
        return duration;
    }

    public String getPrice() {
        return price;
    }

    public String getDiscount() {
        return discount;
    }

}
