/*
 * Holds one faculty review as plain strings that the constructor fills and that getters and
 * setters then read or change. Nothing is parsed or checked, so the rating value stays text and
 * any field may be null.
 */
package com.valnoren.studentapp.faculty;

public class FacultyRatingModel {

    String id;
    String facultyID;
    String ratingValue;
    String ratingMesage;
    String StudentName;

    String feedBAckDate;
    String userId;

    /**
     * Parameter order differs from field order: userId comes third, before ratingValue. Every
     * parameter is a String, so a caller that swaps arguments still compiles and stores values in
     * the wrong fields.
     */
    public FacultyRatingModel(String id, String facultyID, String userId, String ratingValue, String ratingMesage, String studentName, String feedBAckDate) {
        this.id = id;
        this.facultyID = facultyID;
        this.ratingValue = ratingValue;
        this.ratingMesage = ratingMesage;
        // No this prefix is needed because the field StudentName and the parameter studentName
        // differ in case, and Java treats them as distinct names.
        StudentName = studentName;
        this.userId = userId;
        this.feedBAckDate = feedBAckDate;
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

    public String getfacultyID() {
        return facultyID;
    }

    public void setfacultyID(String facultyID) {
        this.facultyID = facultyID;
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

    public String getFeedBAckDate() {
        return feedBAckDate;
    }

    public void setFeedBAckDate(String feedBAckDate) {
        this.feedBAckDate = feedBAckDate;
    }
}
