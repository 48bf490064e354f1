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
    @SerializedName("responseData")
    @Expose
    private List<Institute_> responseData = null;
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

    public List<Institute_> getResponseData() {
        return responseData;
    }

    public void setResponseData(List<Institute_> responseData) {
        this.responseData = responseData;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

}
