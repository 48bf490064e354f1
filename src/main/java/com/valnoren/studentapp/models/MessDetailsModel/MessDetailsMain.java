/*
 * Gson maps a JSON response onto this object, filling each field from the key named in its
 * @SerializedName; @Expose only matters when Gson is built to skip fields without it. Four list
 * fields hold price, detail, menu and timing entries, and responseCode, msg and
 * studentReviewStatus are plain strings. The lists start as null, so a key missing from the JSON
 * leaves its getter returning null rather than an empty list.
 */
package com.valnoren.studentapp.models.MessDetailsModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MessDetailsMain {
    @SerializedName("mess_price")
    @Expose
    private List<MessPrice> messPrice = null;
    @SerializedName("mess_details")
    @Expose
    private List<MessDetail> messDetails = null;
    @SerializedName("mess_menus")
    @Expose
    private List<MessMenu> messMenus = null;
    @SerializedName("student_review_status")
    @Expose
    private String studentReviewStatus;
    @SerializedName("responseCode")
    @Expose
    private String responseCode;
    @SerializedName("msg")
    @Expose
    private String msg;

    /**
     * Declared after msg, but Gson matches fields by key name, so field order has no effect on
     * parsing.
     */
    @SerializedName("mess_timing")
    @Expose
    private List<MessTiming> messTiming = null;

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public List<MessDetail> getMessDetails() {
        return messDetails;
    }

    public void setMessDetails(List<MessDetail> messDetails) {
        this.messDetails = messDetails;
    }

    public List<MessMenu> getMessMenus() {
        return messMenus;
    }

    public void setMessMenus(List<MessMenu> messMenus) {
        this.messMenus = messMenus;
    }

    public List<MessPrice> getMessPrice() {
        return messPrice;
    }

    public void setMessPrice(List<MessPrice> messPrice) {
        this.messPrice = messPrice;
    }

    public List<MessTiming> getMessTiming() {
        return messTiming;
    }

    public void setMessTiming(List<MessTiming> messTiming) {
        this.messTiming = messTiming;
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
