// Stand-in for Google Maps (play-services-maps; the served 17.0.0 needs androidx): makes camera updates.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {
    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) { return new CameraUpdate(latLng, zoom); }
}
