// Stand-in for Google Maps (play-services-maps; the served 17.0.0 needs androidx): map-ready callback.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
