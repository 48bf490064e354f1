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

    public void setJobpostId(String jobpostId) {
        this.jobpostId = jobpostId;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public String getLookingFor() {
        return lookingFor;
    }

    public void setLookingFor(String lookingFor) {
        this.lookingFor = lookingFor;
    }

    public String getSkillRequired() {
        return skillRequired;
    }

    public void setSkillRequired(String skillRequired) {
        this.skillRequired = skillRequired;
    }

    public String getGumastaPic() {
        return gumastaPic;
    }

    public void setGumastaPic(String gumastaPic) {
        this.gumastaPic = gumastaPic;
    }

    public String getAddedOn() {
        return addedOn;
    }

    public void setAddedOn(String addedOn) {
        this.addedOn = addedOn;
    }

}
