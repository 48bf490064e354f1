/*
 * Gson model of one hostel list item. It holds id, name, picture, address, offer and two review
 * figures, all strings, a smaller set than HostelDetail.
 */
package com.valnoren.studentapp.hostel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Hostel_ {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("hostel_name")
    @Expose
    private String hostelName;
    @SerializedName("hostel_picture")
    @Expose
    private String hostelPicture;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("offer")
    @Expose
    private String offer;
    /**
     * The field names differ in style from the other models, which gives the getters getAvg_Rating
     * and getTotal_Review, while the JSON keys match the rest.
     */
    @SerializedName("avg_rating")
    @Expose
    private String avg_Rating;
    /**
     * Both review figures are strings here, while HostelDetail reads avg_rating as float, so
     * numeric use needs parsing.
     */
    @SerializedName("total_review")
    @Expose
    private String total_Review;

    public String getId() {
        return id;
    }

    public String getHostelName() {
        return hostelName;
    }

    public String getHostelPicture() {
        return hostelPicture;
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
