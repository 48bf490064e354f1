// Stand-in for Google Maps (play-services-maps; the served 17.0.0 needs androidx): a marker's position and title.
package com.google.android.gms.maps.model;

public final class MarkerOptions {
    private LatLng position;
    private String title;

    public MarkerOptions position(LatLng latLng) { position = latLng; return this; }

    public MarkerOptions title(String title) { this.title = title; return this; }

    public LatLng getPosition() { return position; }

    public String getTitle() { return title; }
}
