/*
 * Gson model for one mess in a list: id, name, picture, address, offer and rating summary, each
 * set from its @SerializedName key and read through getters.
 */
package com.valnoren.studentapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class User_ {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("mess_name")
    @Expose
    private String messName;
    @SerializedName("mess_picture")
    @Expose
    private String messPicture;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("offer")
    @Expose
    private String offer;
    /**
     * The rating is a string here, while MessDetail reads the same key as a float, so this list
     * entry keeps the text unconverted.
     */
    @SerializedName("avg_rating")
    @Expose
    private String avg_rating;
    @SerializedName("total_review")
    @Expose
    private String total_review;

    public String getId() {
        return id;
    }

    public String getMessName() {
        return messName;
    }

    public String getMessPicture() {
        return messPicture;
    }

    public String getAddress() {
        return address;
    }

    public String getOffer() {
        return offer;
    }

    public String getAvg_rating() {
        return avg_rating;
    }

    public String getTotal_review() {
        return total_review;
    }

}
