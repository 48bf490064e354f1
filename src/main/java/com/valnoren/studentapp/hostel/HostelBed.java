package com.valnoren.studentapp.hostel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HostelBed {

    @SerializedName("beds")
    @Expose
    private String beds;
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("discount")
    @Expose
    private String discount;
    @SerializedName("family_accomodation")
    @Expose
    private String familyAccomodation;

    public String getBeds() {
        return beds;
    }

    public void setBeds(String beds) {
        this.beds = beds;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getFamilyAccomodation() {
        return familyAccomodation;
    }

    public void setFamilyAccomodation(String familyAccomodation) {
        this.familyAccomodation = familyAccomodation;
    }

}
