/*
 * Holds one hostel review as plain strings, set through the constructor and the accessors with no
 * parsing or validation. The rating value therefore stays text, and any field may be null.
 */
package com.valnoren.studentapp.hostel;

public class HostelRatingModel {


    String id;
    String hostelID;
    String ratingValue;
    String ratingMesage;
    String StudentName;
    /**
     * Stored exactly as passed, with no date parsing, so its format is whatever the caller
     * supplied.
     */
    String feedBackDate;
    String userId;

    /**
     * userId is the third parameter but the last field assigned. Every parameter is a String, so a
     * swapped argument compiles silently, and callers must keep this order.
     */
    public HostelRatingModel(String id, String hostelID,  String userId, String ratingValue, String ratingMesage, String studentName, String feedBackDate) {
        this.id = id;
        this.hostelID = hostelID;
        this.ratingValue = ratingValue;
        this.ratingMesage = ratingMesage;
        // StudentName is assigned without this because its capitalisation already distinguishes it
        // from the studentName parameter.
        StudentName = studentName;
        this.feedBackDate = feedBackDate;
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String gethostelID() {
        return hostelID;
    }

    public void sethostelID(String hostelID) {
        this.hostelID = hostelID;
    }

    public String getRatingValue() {
        return ratingValue;
    }

    public void setRatingValue(String ratingValue) {
        this.ratingValue = ratingValue;
    }

    public String getRatingMesage() {
        return ratingMesage;
    }

    public void setRatingMesage(String ratingMesage) {
        this.ratingMesage = ratingMesage;
    }

    public String getStudentName() {
        return StudentName;
    }

    public void setStudentName(String studentName) {
        StudentName = studentName;
    }

    public String getFeedBackDate() {
        return feedBackDate;
    }

    public void setFeedBackDate(String feedBackDate) {
        this.feedBackDate = feedBackDate;
    }
}
