/*
 * Gson envelope for a hostel list response: status string, integer offset and a list of Hostel_
 * items, with no message field.
 */
package com.valnoren.studentapp.hostel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Hostel {

    @SerializedName("offset")
    @Expose
    private int offset;
    @SerializedName("responseCode")
    @Expose
    private String responseCode;
    /**
     * Null when the JSON has no responseData key, so callers check before looping.
     */
    @SerializedName("responseData")
    @Expose
    private List<Hostel_> responseData = null;

    public String getResponseCode() {
        return responseCode;
    }

    public int getOffset() {
        return offset;
    }

    public List<Hostel_> getResponseData() {
        return responseData;
    }

}
