/*
 * Runs the app once without assertions. It starts BackendServer on a free port, sets
 * HttpUrlPath.baseURL to it and finds the launcher activity from the package's launch intent. It
 * then takes that activity through setup and writes its first screen to target/start.png. The
 * finally block stops the server even if launch or drawing fails.
 */
package com.valnoren.studentapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.valnoren.studentapp.Webservice.HttpUrlPath;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import backend.BackendServer;

/** Runs the app as its host would: the backend stand-in on 127.0.0.1, then the launcher activity. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer server = BackendServer.start(0);
        try {
            HttpUrlPath.baseURL = server.baseUrl();
            Context context = RuntimeEnvironment.getApplication();
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            // asSubclass throws if the launch component is not an Activity.
            Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
            System.out.println("Opened " + activity.getClass().getSimpleName());
            View screen = activity.getWindow().getDecorView();
            // The bitmap takes the decor view's size after setup; a zero width or height would
            // make createBitmap throw.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/start.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } finally {
            server.stop();
        }
    }
}
