/*
 * Gson target for the hostel detail reply, mapping six JSON keys onto three strings and three
 * lists of hostel records that the getters return unchanged. A list key that is missing from the
 * reply leaves its field null instead of empty, so each list needs a null check before use.
 */
package com.valnoren.studentapp.hostel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HostelDetails {

    @SerializedName("responseCode")
    @Expose
    private String responseCode;
    /**
     * The details arrive as a JSON array: an empty array yields an empty list, while a missing or
     * null key leaves this field null.
     */
    @SerializedName("hostel_details")
    @Expose
    private List<HostelDetail> hostelDetails = null;
    @SerializedName("hostel_beds")
    @Expose
    private List<HostelBed> hostelBeds = null;
    @SerializedName("hostel_timing")
    @Expose
    private List<HostelTiming> hostelTiming = null;

    /**
     * Read as text and kept without conversion, so callers compare it as a string.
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

    public List<HostelDetail> getHostelDetails() {
        return hostelDetails;
    }

    public void setHostelDetails(List<HostelDetail> hostelDetails) {
        this.hostelDetails = hostelDetails;
    }

    public List<HostelBed> getHostelBeds() {
        return hostelBeds;
    }

    public void setHostelBeds(List<HostelBed> hostelBeds) {
        this.hostelBeds = hostelBeds;
    }

    public List<HostelTiming> getHostelTiming() {
        return hostelTiming;
    }

    public void setHostelTiming(List<HostelTiming> hostelTiming) {
        this.hostelTiming = hostelTiming;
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
