/*
 * Gson model of one bed option holding four strings: beds, price, discount and
 * family_accomodation.
 */
package com.valnoren.studentapp.hostel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HostelBed {

    @SerializedName("beds")
    @Expose
    private String beds;
    /**
     * Price and discount are text, so any sum or difference between them needs both parsed into
     * numbers first.
     */
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("discount")
    @Expose
    private String discount;
    /**
     * The key keeps the spelling family_accomodation. Changing the annotation to another spelling
     * would leave this field null.
     */
    @SerializedName("family_accomodation")
    @Expose
    private String familyAccomodation;

    public String getBeds() {
        return beds;
    }

    public String getPrice() {
        return price;
    }

    public String getDiscount() {
        return discount;
    }

    public String getFamilyAccomodation() {
        return familyAccomodation;
    }

}
