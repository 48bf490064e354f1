// Stand-in for Google Maps (play-services-maps; the served 17.0.0 needs androidx): a fragment whose view is a TextView of the map.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.support.v4.app.Fragment;
import android.widget.TextView;

public class SupportMapFragment extends Fragment {
    private GoogleMap map;
    private OnMapReadyCallback pending;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(inflater.getContext());
        map = new GoogleMap(view);
        if (pending != null) { deliver(pending); pending = null; }
        return view;
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        // This stub keeps one pending callback, dropping earlier ones; Google Maps calls every
        // callback passed.
        if (map == null) pending = callback; else deliver(callback);
    }

    private void deliver(OnMapReadyCallback callback) {
        GoogleMap m = map;
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(m));
    }
}
