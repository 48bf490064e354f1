/*
 * Gson maps a review response onto this object: msg, responseCode and the "responseReview" array,
 * whose entries become ResponseReview objects. The list field starts as null, so getResponseReview
 * returns null when the key is missing.
 */
package com.valnoren.studentapp.payingGuest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PayingGuestReviewList {
    @SerializedName("msg")
    @Expose
    private String msg;
    /**
     * This key is camel case, unlike the snake-case keys of the other responses, and it must match
     * the JSON exactly to be filled.
     */
    @SerializedName("responseReview")
    @Expose
    private List<ResponseReview> responseReview = null;
    @SerializedName("responseCode")
    @Expose
    private String responseCode;

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

            public List<ResponseReview> getResponseReview() {
                return responseReview;
            }

            public void setResponseReview(List<ResponseReview> responseReview) {
                this.responseReview = responseReview;
            }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

}
