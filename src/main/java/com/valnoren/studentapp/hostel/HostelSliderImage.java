/*
 * Wraps a single image name string that the constructor stores as given and the setter can
 * replace, with no check for null or empty values.
 */
package com.valnoren.studentapp.hostel;

public class HostelSliderImage {

    String supplyImageName;

    public HostelSliderImage(String supplyImageName) {
        this.supplyImageName = supplyImageName;
    }

    public String getSupplyImageName() {
        return supplyImageName;
    }

    public void setSupplyImageName(String supplyImageName) {
        this.supplyImageName = supplyImageName;
    }
}
