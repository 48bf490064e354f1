/*
 * Gson model of one experience entry: company, position and a from/to pair, all kept as raw
 * strings.
 */
package com.valnoren.studentapp.faculty;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FacultyExperience {

    @SerializedName("company")
    @Expose
    private String company;
    @SerializedName("position")
    @Expose
    private String position;
    /**
     * Dates stay unparsed in whatever format the server sends, so comparing or sorting entries
     * needs parsing them first.
     */
    @SerializedName("from_date")
    @Expose
    private String fromDate;
    @SerializedName("to_date")
    @Expose
    private String toDate;

    public String getCompany() {
        return company;
    }

    public String getPosition() {
        return position;
    }

    public String getFromDate() {
        return fromDate;
    }

    public String getToDate() {
        return toDate;
    }

}
