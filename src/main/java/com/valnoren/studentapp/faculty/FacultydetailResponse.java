/*
 * Gson target for the faculty detail reply: each annotated field is filled from the JSON key named
 * in its @SerializedName, and the getters and setters expose it unchanged. Each list stays null
 * when its key is absent from the reply, so readers must check for null before iterating.
 */
package com.valnoren.studentapp.faculty;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FacultydetailResponse {

    /**
     * Kept as a String, so the server's code has to be compared with string equality, not as a
     * number.
     */
    @SerializedName("responseCode")
    @Expose
    private String responseCode;
    @SerializedName("faculty_details")
    @Expose
    private List<FacultyDetail> facultyDetails = null;

    @SerializedName("faculty_experience")
    @Expose
    private List<FacultyExperience> facultyExperience = null;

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

    public List<FacultyDetail> getFacultyDetails() {
        return facultyDetails;
    }

    public void setFacultyDetails(List<FacultyDetail> facultyDetails) {
        this.facultyDetails = facultyDetails;
    }

    public List<FacultyExperience> getFacultyExperience() {
        return facultyExperience;
    }

    public void setFacultyExperience(List<FacultyExperience> facultyExperience) {
        this.facultyExperience = facultyExperience;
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
