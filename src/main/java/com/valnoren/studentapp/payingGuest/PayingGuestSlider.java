/*
 * Holds one slider image string from the constructor and returns it unchanged.
 */
package com.valnoren.studentapp.payingGuest;

public class PayingGuestSlider {

    String sliderImage;

    public PayingGuestSlider(String sliderImage) {
        this.sliderImage = sliderImage;
    }

    public String getSliderImage() {
        return sliderImage;
    }
}
