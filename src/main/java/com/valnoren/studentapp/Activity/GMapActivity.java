/*
 * Shows a single location on a map. The latitude and longitude arrive as string intent extras and
 * are parsed in onCreate, before the map fragment is asked for its map asynchronously. When
 * onMapReady fires, it uses those parsed values to place one marker and animate the camera in
 * close. The back image just finishes the activity.
 */
package com.valnoren.studentapp.Activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.valnoren.studentapp.R;

public class GMapActivity extends FragmentActivity implements OnMapReadyCallback {

    private GoogleMap mMap;
    Double finalLat, finalLon;

    private ImageView imgBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gmap);

        // Double.valueOf throws NumberFormatException for non-numeric text and
        // NullPointerException for a missing extra, crashing onCreate. For example, "12.5" parses
        // to 12.5.
        finalLat = Double.valueOf(getIntent().getStringExtra("lat"));
        finalLon = Double.valueOf(getIntent().getStringExtra("lon"));

        imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // onMapReady runs later, after the map is ready; both coordinates are already set by then.
        mapFragment.getMapAsync(this);
    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);


        // Add a marker at the given position and move the camera
        LatLng position = new LatLng(finalLat, finalLon);
        // The marker title is a fixed string and does not vary with the coordinates.
        mMap.addMarker(new MarkerOptions().position(position).title("Marker in indore"));


        // Zoom level 20 is very close in, so only the immediate surroundings of the marker are
        // visible.
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(finalLat, finalLon), 20.0f));

    }
}
