/*
 * Gson envelope with a status string, integer offset and a list of faculty.ResponseDatum items. It
 * has no msg field, so a message key in the JSON is simply ignored by Gson.
 */
package com.valnoren.studentapp.faculty;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FacultyResponse {

    @SerializedName("offset")
    @Expose
    private int offset;
    @SerializedName("responseCode")
    @Expose
    private String responseCode;
    /**
     * Null when the JSON lacks responseData, so check before iterating.
     */
    @SerializedName("responseData")
    @Expose
    private List<ResponseDatum> responseData = null;

    public String getResponseCode() {
        return responseCode;
    }

    public int getOffset() {
        return offset;
    }

    public List<ResponseDatum> getResponseData() {
        return responseData;
    }

}
