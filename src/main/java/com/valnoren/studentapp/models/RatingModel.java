/*
 * Plain holder for one rating record, filled in one step by the constructor and read back through
 * getters. It carries no Gson annotations, so code builds it directly rather than through JSON
 * mapping.
 */
package com.valnoren.studentapp.models;

public class RatingModel {
   String id;
   String messsID;
   String ratingValue;
   String ratingMesage;
   String  StudentName;

    String feedbackDate;
    String userId;

    /**
     * Argument order differs from field order, because userId comes third, after messsID. Callers
     * must pass id, messsID, userId, ratingValue, ratingMesage, StudentName and feedbackDate in
     * that order. All seven are Strings, so a swapped pair still compiles.
     */
    public RatingModel(String id,String messsID,String userId,String ratingValue,String ratingMesage,String  StudentName, String feedbackDate ){
        this.id = id;
        this.messsID = messsID;
        this.ratingValue = ratingValue;
        this.ratingMesage = ratingMesage;
        this.StudentName = StudentName;
        this.feedbackDate = feedbackDate;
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

    public String getMesssID() {
        return messsID;
    }

    public void setMesssID(String messsID) {
        this.messsID = messsID;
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

    /**
     * The parameter is studentName in lower case while the field is StudentName, so the assignment
     * needs no this. prefix. The two names differ only in case.
     */
    public void setStudentName(String studentName) {
        StudentName = studentName;
    }

    public String getFeedbackDate() {
        return feedbackDate;
    }

    public void setFeedbackDate(String feedbackDate) {
        this.feedbackDate = feedbackDate;
    }

}
