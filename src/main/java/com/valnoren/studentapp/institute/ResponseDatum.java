/*
 * Gson model for one assignment entry: its name, an icon for the file type and the file itself,
 * each kept as the string under its @SerializedName key and exposed through getters.
 */
package com.valnoren.studentapp.institute;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponseDatum {

    @SerializedName("assignment_name")
    @Expose
    private String assignmentName;
    @SerializedName("file_type_icon")
    @Expose
    private String fileTypeIcon;
    @SerializedName("inst_ass_file")
    @Expose
    private String instAssFile;

    public String getAssignmentName() {
        return assignmentName;
    }

    public String getFileTypeIcon() {
        return fileTypeIcon;
    }

    public String getInstAssFile() {
        return instAssFile;
    }

}
