/*
 * Gson maps one list entry onto seven string fields, each read from the JSON key in its
 * @SerializedName. Number-like values such as avg_rating and total_review stay strings, so they
 * can be shown as they are but must be parsed before numeric sorting or comparison. A missing key
 * leaves its field null.
 */
package com.valnoren.studentapp.payingGuest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponseDatum {
    @SerializedName("id")
    @Expose
    private String id;
    /**
     * Holds whatever string the server sends for the picture, and nothing here turns it into a
     * full address.
     */
    @SerializedName("payingguest_picture")
    @Expose
    private String payingguestPicture;
    @SerializedName("payingguest_name")
    @Expose
    private String payingguestName;
    @SerializedName("address")
    @Expose
    private String address;
    /**
     * A value such as "4.5" stays the string "4.5". Double.parseDouble throws on an empty or null
     * value, so check it before converting.
     */
    @SerializedName("avg_rating")
    @Expose
    private String avgRating;
    @SerializedName("total_review")
    @Expose
    private String totalReview;
    @SerializedName("offer")
    @Expose
    private String offer;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPayingguestPicture() {
        return payingguestPicture;
    }

    public void setPayingguestPicture(String payingguestPicture) {
        this.payingguestPicture = payingguestPicture;
    }

    public String getPayingguestName() {
        return payingguestName;
    }

    public void setPayingguestName(String payingguestName) {
        this.payingguestName = payingguestName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAvgRating() {
        return avgRating;
    }

    public void setAvgRating(String avgRating) {
        this.avgRating = avgRating;
    }

    public String getTotalReview() {
        return totalReview;
    }

    public void setTotalReview(String totalReview) {
        this.totalReview = totalReview;
    }

    public String getOffer() {
        return offer;
    }

    public void setOffer(String offer) {
        this.offer = offer;
    }

}
