/*
 * Gson target for the institute detail reply: the JSON keys named in each @SerializedName fill
 * three strings and three lists, which the getters return as stored. No defaults are applied, so a
 * missing key leaves its field null. An empty JSON array gives an empty list instead, and callers
 * that read the first element must handle both cases.
 */
package com.valnoren.studentapp.institute;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InstituteResponse {

    /**
     * A String, not a number, so the response code is compared as text.
     */
    @SerializedName("responseCode")
    @Expose
    private String responseCode;
    @SerializedName("institute_details")
    @Expose
    private List<InstituteDetail> instituteDetails = null;
    /**
     * The server's key institute_course_price lives only in the annotation. Renaming the Java
     * field leaves the mapping intact, but changing the annotation value stops the field from
     * being filled.
     */
    @SerializedName("institute_course_price")
    @Expose
    private List<InstituteCoursePrice> instituteCoursePrice = null;
    @SerializedName("institute_timing")
    @Expose
    private List<InstituteTiming> instituteTiming = null;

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

    public List<InstituteDetail> getInstituteDetails() {
        return instituteDetails;
    }

    public void setInstituteDetails(List<InstituteDetail> instituteDetails) {
        this.instituteDetails = instituteDetails;
    }

    public List<InstituteCoursePrice> getInstituteCoursePrice() {
        return instituteCoursePrice;
    }

    public void setInstituteCoursePrice(List<InstituteCoursePrice> instituteCoursePrice) {
        this.instituteCoursePrice = instituteCoursePrice;
    }

    public List<InstituteTiming> getInstituteTiming() {
        return instituteTiming;
    }

    public void setInstituteTiming(List<InstituteTiming> instituteTiming) {
        this.instituteTiming = instituteTiming;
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
