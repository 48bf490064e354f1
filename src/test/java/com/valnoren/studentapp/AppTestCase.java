package com.valnoren.studentapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valnoren.studentapp.Activity.HomeActivity;
import com.valnoren.studentapp.Webservice.HttpUrlPath;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.BackendServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Starts the backend stand-in on a free port of 127.0.0.1 for each test and points the app at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    /** The seeded student who can log in. */
    protected static final String MOBILE = "9876543210", PASSWORD = "secret1";

    protected BackendServer server;
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private PrintStream out;

    @Before
    public void startServer() {
        out = System.out;
        System.setOut(new PrintStream(printed, true));
        server = BackendServer.start(0);
        HttpUrlPath.baseURL = server.baseUrl();
    }

    @After
    public void stopServer() {
        server.stop();
        System.setOut(out);
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    protected static SharedPreferences prefs() {
        return context().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
    }

    /** Stores the seeded student as logged in, as the login screen does. */
    protected static void loggedIn() {
        prefs().edit().putString("USERID_KEY", "1").putString("USERNAME_KEY", "Asha Verma")
                .putString("USEREMAIL_KEY", "asha.verma@example.com").putString("USERIMAGE_KEY", "")
                .putString("USERNUMBER_KEY", MOBILE).commit();
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(context(), type));
    }

    /** The next screen that the given one started, run to its resumed state. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        if (!intent.getComponent().getClassName().equals(type.getName())) {
            fail("started " + intent.getComponent().getClassName() + ", not " + type.getName());
        }
        return start(type, intent);
    }

    /** Logs the seeded student in, opens home (it sets up storage and prefs) and taps a tile. */
    protected static <T extends Activity> T fromHome(int tile, Class<T> type) {
        loggedIn();
        HomeActivity home = start(HomeActivity.class);
        home.findViewById(tile).performClick();
        return next(home, type);
    }

    /** The laid-out row at this position of the screen's RecyclerView, once the list has it. */
    protected static View item(Activity screen, int recycler, final int position) throws Exception {
        final RecyclerView list = screen.findViewById(recycler);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position
                && list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Binds the adapter's first row in a list on this screen and returns the text of its view with this id. */
    @SuppressWarnings("unchecked")
    protected static String bound(Activity screen, RecyclerView.Adapter adapter, int id) {
        RecyclerView.ViewHolder row = adapter.createViewHolder(new FrameLayout(screen), 0);
        adapter.bindViewHolder(row, 0);
        return text(row.itemView, id);
    }

    protected static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Lets replies arrive on the main looper until the condition holds. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            Thread.sleep(20);
        }
    }

    /** Waits for a toast with this text. */
    protected static void waitForToast(final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /** The OTP that the stand-in printed for this mobile last, as the SMS would bring it. */
    protected String otpFor(final String mobile) throws Exception {
        final Pattern pattern = Pattern.compile("OTP (\\d+) sent to " + mobile);
        final String[] otp = new String[1];
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                Matcher m = pattern.matcher(printed.toString());
                while (m.find()) {
                    otp[0] = m.group(1);
                }
                return otp[0] != null;
            }
        });
        return otp[0];
    }
}
