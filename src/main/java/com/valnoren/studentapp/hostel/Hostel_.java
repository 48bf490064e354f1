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
    @SerializedName("avg_rating")
    @Expose
    private String avg_Rating;
    @SerializedName("total_review")
    @Expose
    private String total_Review;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHostelName() {
        return hostelName;
    }

    public void setHostelName(String hostelName) {
        this.hostelName = hostelName;
    }

    public String getHostelPicture() {
        return hostelPicture;
    }

    public void setHostelPicture(String hostelPicture) {
        this.hostelPicture = hostelPicture;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getOffer() {
        return offer;
    }

    public void setOffer(String offer) {
        this.offer = offer;
    }

    public String getAvg_Rating() {
        return avg_Rating;
    }

    public void setAvg_Rating(String avg_Rating) {
        this.avg_Rating = avg_Rating;
    }

    public String getTotal_Review() {
        return total_Review;
    }

    public void setTotal_Review(String total_Review) {
        this.total_Review = total_Review;
    }

}
