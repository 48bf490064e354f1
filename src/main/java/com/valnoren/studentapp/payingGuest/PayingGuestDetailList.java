/*
 * Gson maps a response onto this object, turning the "payingguest_details" array into a list of
 * PayingguestDetail entries alongside the responseCode, student_review_status and msg strings. The
 * list starts as null and stays null when the key is absent, so callers need a null check before
 * iterating. Each field is filled by the JSON key in its annotation, not by its Java name.
 */
package com.valnoren.studentapp.payingGuest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PayingGuestDetailList {
    @SerializedName("payingguest_details")
    @Expose
    private List<PayingguestDetail> payingguestDetails = null;
    @SerializedName("responseCode")
    @Expose
    private String responseCode;
    /**
     * Uses the same key and type as MessDetailsMain, so both responses give the review status as a
     * string.
     */
    @SerializedName("student_review_status")
    @Expose
    private String studentReviewStatus;
    @SerializedName("msg")
    @Expose
    private String msg;


        public String getResponseCode() {
            return responseCode;
        }

        public void setResponseCode(String responseCode) {
            this.responseCode = responseCode;
        }


        public List<PayingguestDetail> getPayingguestDetails() {
            return payingguestDetails;
        }

        public void setPayingguestDetails(List<PayingguestDetail> payingguestDetails) {
            this.payingguestDetails = payingguestDetails;
        }

    public String getStudentReviewStatus() {
        return studentReviewStatus;
    }

    public void setStudentReviewStatus(String studentReviewStatus) {
        this.studentReviewStatus = studentReviewStatus;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

}
