/*
 * Holds one institute review as strings passed to the constructor and exposed through plain
 * getters and setters. Values are stored without trimming, parsing or null checks.
 */
package com.valnoren.studentapp.institute;

public class InstituteRatingModel {

    String id;
    String instituteID;
    String ratingValue;
    String ratingMesage;
    String StudentName;
    /**
     * Holds the date exactly as supplied with no enforced format, so any sorting or date
     * arithmetic must parse it first.
     */
    String feedBackDAte;
    String userId;

    /**
     * userId comes third, before ratingValue, so a caller that passes arguments in field order
     * shifts every later value into the wrong field.
     */
    public InstituteRatingModel(String id, String instituteID,   String userId, String ratingValue, String ratingMesage, String studentName, String feedBackDAte) {
        this.id = id;
        this.instituteID = instituteID;
        this.ratingValue = ratingValue;
        this.ratingMesage = ratingMesage;
        // Uses no this prefix because the capital S keeps the field StudentName distinct from the
        // studentName parameter.
        StudentName = studentName;
        this.feedBackDAte = feedBackDAte;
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

    public String getinstituteID() {
        return instituteID;
    }

    public void setinstituteID(String instituteID) {
        this.instituteID = instituteID;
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

    public String getFeedBackDAte() {
        return feedBackDAte;
    }

    public void setFeedBackDAte(String feedBackDAte) {
        this.feedBackDAte = feedBackDAte;
    }
}
