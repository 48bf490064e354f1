/*
 * Holds a single image-name string, given at construction and readable or replaceable through its
 * getter and setter.
 */
package com.valnoren.studentapp.models;

public class BannerImage {
    String supplyImageName;
    public BannerImage(String supplyImageName){
        this.supplyImageName = supplyImageName;
    }

    public String getSupplyImageName() {
        return supplyImageName;
    }

    public void setSupplyImageName(String supplyImageName) {
        this.supplyImageName = supplyImageName;
    }
}
