/*
 * Holds one slider image string, given to the constructor and read back through the getter.
 */
package com.valnoren.studentapp.institute;

public class InstituteSliderImage {

    String sliderImage;

    public InstituteSliderImage(String sliderImage) {
        this.sliderImage = sliderImage;
    }

    public String getSliderImage() {
        return sliderImage;
    }
}
