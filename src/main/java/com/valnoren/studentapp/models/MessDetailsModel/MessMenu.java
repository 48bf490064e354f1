/*
 * Gson fills the single field from the "menu_image" key of one menu entry; a missing key leaves it
 * null.
 */
package com.valnoren.studentapp.models.MessDetailsModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MessMenu {

    @SerializedName("menu_image")
    @Expose
    private String menuImage;

    public String getMenuImage() {
        return menuImage;
    }

    public void setMenuImage(String menuImage) {
        this.menuImage = menuImage;
    }

}
