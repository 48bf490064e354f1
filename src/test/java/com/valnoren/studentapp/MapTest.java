/*
 * Checks that the map button on the mess, hostel and institute detail screens opens the map
 * activity with the place's coordinates as string extras, and that the map shows exactly one
 * marker there. The map fragment's view is read as a TextView whose lines describe the markers, so
 * the check is done on text.
 */
package com.valnoren.studentapp;

import android.app.Activity;
import android.widget.TextView;

import com.valnoren.studentapp.Activity.GMapActivity;
import com.valnoren.studentapp.Activity.HostelDetailActivity;
import com.valnoren.studentapp.Activity.HostelsActivity;
import com.valnoren.studentapp.Activity.InstituteActivity;
import com.valnoren.studentapp.Activity.InstituteDetailActivity;
import com.valnoren.studentapp.Activity.MessActivity;
import com.valnoren.studentapp.Activity.MessDetailActivity;

import org.junit.Test;

import static com.valnoren.studentapp.MessTest.openFirst;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MapTest extends AppTestCase {

    private void mapShowsThePlace(Activity detail, int titleId, int mapId, String lat, String lon) throws Exception {
        // Waiting for the title makes the map button act on a screen whose details have loaded.
        waitFor(() -> text(detail, titleId).length() > 0);
        detail.findViewById(mapId).performClick();
        GMapActivity map = next(detail, GMapActivity.class);
        assertEquals(lat, map.getIntent().getStringExtra("lat"));
        assertEquals(lon, map.getIntent().getStringExtra("lon"));
        TextView shown = (TextView) map.getSupportFragmentManager().findFragmentById(R.id.map).getView();
        waitFor(() -> shown.getText().toString().contains("Marker"));
        // Double.valueOf puts the coordinates in the form a double prints, for example "75.8890"
        // becomes 75.889, giving "(22.7285,75.889)".
        String at = "(" + Double.valueOf(lat) + "," + Double.valueOf(lon) + ")";
        String markers = "";
        // Only the lines that start with "Marker: " are joined, so other text in the view does not
        // affect the check.
        for (String line : shown.getText().toString().split("\n")) if (line.startsWith("Marker: ")) markers += line;
        // A single "Marker: " in the joined text proves there is one marker, and the ending proves
        // where it is.
        assertTrue(markers, markers.endsWith(" at lat/lng: " + at) && markers.indexOf("Marker: ") == markers.lastIndexOf("Marker: "));
    }

    @Test
    public void mapButtonsOpenTheMapAtThePlace() throws Exception {
        loggedIn();
        mapShowsThePlace(openFirst(R.id.mess, MessActivity.class, MessDetailActivity.class),
                R.id.mess_title, R.id.map_detail, "22.7196", "75.8577");
        mapShowsThePlace(openFirst(R.id.hostel, HostelsActivity.class, HostelDetailActivity.class),
                R.id.hostel_title, R.id.map_detail, "22.7285", "75.8890");
        // The institute screen uses map_icon where the other two use map_detail.
        mapShowsThePlace(openFirst(R.id.institute, InstituteActivity.class, InstituteDetailActivity.class),
                R.id.institute_title, R.id.map_icon, "22.7250", "75.8810");
    }
}
