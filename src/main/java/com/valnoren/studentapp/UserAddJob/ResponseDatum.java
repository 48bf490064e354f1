/*
 * Gson-mapped record of six string values taken from the keys named in the annotations. There are
 * no setters, so the values come only from deserialization and are null for absent keys.
 */
package com.valnoren.studentapp.UserAddJob;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponseDatum {

    @SerializedName("jobpost_id")
    @Expose
    private String jobpostId;
    @SerializedName("job_title")
    @Expose
    private String jobTitle;
    @SerializedName("looking_for")
    @Expose
    private String lookingFor;
    @SerializedName("skill_required")
    @Expose
    private String skillRequired;
    @SerializedName("gumasta_pic")
    @Expose
    private String gumastaPic;
    @SerializedName("added_on")
    @Expose
    private String addedOn;

    public String getJobpostId() {
        return jobpostId;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public String getLookingFor() {
        return lookingFor;
    }

    public String getSkillRequired() {
        return skillRequired;
    }

    public String getGumastaPic() {
        return gumastaPic;
    }

    public String getAddedOn() {
        return addedOn;
    }

}
