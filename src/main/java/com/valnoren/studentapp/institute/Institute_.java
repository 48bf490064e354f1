/*
 * Gson model for one institute in a list, carrying name, picture, address, offer and rating
 * summary, filled from the JSON keys in @SerializedName and read through getters only.
 */
package com.valnoren.studentapp.institute;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Institute_ {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("institute_name")
    @Expose
    private String instituteName;
    @SerializedName("institute_picture")
    @Expose
    private String institutePicture;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("offer")
    @Expose
    private String offer;
    /**
     * InstituteDetail reads the same avg_rating key as a float, but here it is a string, so
     * whatever text the server sends is stored unconverted and cannot fail the parse.
     */
    @SerializedName("avg_rating")
    @Expose
    private String avg_Rating;
    @SerializedName("total_review")
    @Expose
    private String total_Review;

    public String getId() {
        return id;
    }

    public String getInstituteName() {
        return instituteName;
    }

    public String getInstitutePicture() {
        return institutePicture;
    }

    public String getAddress() {
        return address;
    }

    public String getOffer() {
        return offer;
    }

    public String getAvg_Rating() {
        return avg_Rating;
    }

    public String getTotal_Review() {
        return total_Review;
    }

}
