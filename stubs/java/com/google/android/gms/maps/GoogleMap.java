// Stand-in for Google Maps (play-services-maps; the served 17.0.0 needs androidx): keeps markers and camera, shown as text.
package com.google.android.gms.maps;

import android.widget.TextView;
import com.google.android.gms.maps.model.MarkerOptions;
import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1;
    private final TextView view;
    private final List<MarkerOptions> markers = new ArrayList<>();
    private CameraUpdate camera;

    GoogleMap(TextView view) { this.view = view; render(); }

    /**
     * This stub ignores the type, unlike Google Maps, which redraws the map in that type.
     */
    public void setMapType(int type) { }

    public void addMarker(MarkerOptions options) { markers.add(options); render(); }

    public void animateCamera(CameraUpdate update) { camera = update; render(); }

    private void render() {
        StringBuilder sb = new StringBuilder("Map");
        for (MarkerOptions m : markers) {
            sb.append("\nMarker: ").append(m.getTitle()).append(" at ").append(m.getPosition());
        }
        if (camera != null) sb.append("\nCamera: ").append(camera.target).append(" zoom ").append(camera.zoom);
        view.setText(sb);
    }
}
