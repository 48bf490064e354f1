/*
 * Gson model for one day's opening hours, filled from the JSON keys in @SerializedName and read
 * only through getters.
 */
package com.valnoren.studentapp.institute;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InstituteTiming {

    @SerializedName("day")
    @Expose
    private String day;
    @SerializedName("opening_time")
    @Expose
    private String openingTime;
    @SerializedName("closing_time")
    @Expose
    private String closingTime;
    /**
     * The close status stays raw text; which values mean closed is left to the code that reads it.
     */
    @SerializedName("close_status")
    @Expose
    private String closeStatus;

    public String getDay() {
        return day;
    }

    public String getOpeningTime() {
        return openingTime;
    }

    public String getClosingTime() {
        return closingTime;
    }

    public String getCloseStatus() {
        return closeStatus;
    }

}
