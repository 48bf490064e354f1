/*
 * Gson model for one review: its rating, the written feedback, the student's name and when it was
 * added, each kept as text from its @SerializedName key.
 */
package com.valnoren.studentapp.payingGuest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponseReview {

    @SerializedName("review")
    @Expose
    private String review;
    @SerializedName("feedback")
    @Expose
    private String feedback;
    @SerializedName("student_name")
    @Expose
    private String studentName;
    /**
     * Kept unparsed, in whatever format the server sends.
     */
    @SerializedName("added_on")
    @Expose
    private String addedOn;

    public String getReview() {
        return review;
    }

    public String getFeedback() {
        return feedback;
    }

    public String getStudentName() {
        return studentName;
    }

    public String getAddedOn() {
        return addedOn;
    }

}
