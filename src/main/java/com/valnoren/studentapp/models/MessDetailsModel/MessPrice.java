/*
 * Gson maps one price entry onto three string fields keyed mess_time, mess_price and discount.
 * Price and discount stay text, so any arithmetic needs parsing by the caller, and a key absent
 * from the JSON leaves its field null.
 */
package com.valnoren.studentapp.models.MessDetailsModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MessPrice {

    @SerializedName("mess_time")
    @Expose
    private String messTime;
    @SerializedName("mess_price")
    @Expose
    private String messPrice;
    @SerializedName("discount")
    @Expose
    private String discount;

    public String getMessTime() {
        return messTime;
    }

    public void setMessTime(String messTime) {
        this.messTime = messTime;
    }

    public String getMessPrice() {
        return messPrice;
    }

    public void setMessPrice(String messPrice) {
        this.messPrice = messPrice;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

}
