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
    @SerializedName("responseData")
    @Expose
    private List<Hostel_> responseData = null;
    @SerializedName("msg")
    @Expose
    private String msg;

    public String getResponseCode() {
        return responseCode;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public List<Hostel_> getResponseData() {
        return responseData;
    }

    public void setResponseData(List<Hostel_> responseData) {
        this.responseData = responseData;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

}
