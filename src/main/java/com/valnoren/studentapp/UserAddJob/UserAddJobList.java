/*
 * Gson envelope holding a status string, an integer offset, a list of this package's ResponseDatum
 * records and a message string.
 */
package com.valnoren.studentapp.UserAddJob;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserAddJobList {

    @SerializedName("offset")
    @Expose
    private int offset;
    @SerializedName("responseCode")
    @Expose
    private String responseCode;
    @SerializedName("responseData")
    @Expose
    private List<ResponseDatum> responseData = null;
    @SerializedName("msg")
    @Expose
    private String msg;

    public String getResponseCode() {
        return responseCode;
    }

    public int getOffset() {
        return offset;
    }

    public List<ResponseDatum> getResponseData() {
        return responseData;
    }

    public String getMsg() {
        return msg;
    }

}
