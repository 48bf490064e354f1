/*
 * Gson envelope for an institute list response: status string, integer offset and a list of
 * Institute_ items.
 */
package com.valnoren.studentapp.institute;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Institute {

    @SerializedName("offset")
    @Expose
    private int offset;
    @SerializedName("responseCode")
    @Expose
    private String responseCode;
    /**
     * Null if the JSON lacks responseData, so check before iterating.
     */
    @SerializedName("responseData")
    @Expose
    private List<Institute_> responseData = null;

    public String getResponseCode() {
        return responseCode;
    }

    public int getOffset() {
        return offset;
    }

    public List<Institute_> getResponseData() {
        return responseData;
    }

}
