/*
 * Robolectric tests of navigation from the home screen. Its tiles open each list screen and finish
 * home, and its drawer items open screens while home stays. The Home item only closes the drawer,
 * and logging out from list, detail or drawer blanks the stored user id and opens login. A last
 * test checks the settings title and that the assignment OTP service is declared and starts.
 */
package com.valnoren.studentapp;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valnoren.studentapp.Activity.FacultiesActivity;
import com.valnoren.studentapp.Activity.FacultyDetailActivity;
import com.valnoren.studentapp.Activity.HomeActivity;
import com.valnoren.studentapp.Activity.HostelDetailActivity;
import com.valnoren.studentapp.Activity.HostelsActivity;
import com.valnoren.studentapp.Activity.InstituteActivity;
import com.valnoren.studentapp.Activity.InstituteDetailActivity;
import com.valnoren.studentapp.Activity.LoginActivity;
import com.valnoren.studentapp.Activity.MessActivity;
import com.valnoren.studentapp.Activity.MessDetailActivity;
import com.valnoren.studentapp.Activity.MyProfileActivity;
import com.valnoren.studentapp.Activity.PayingGuestActivity;
import com.valnoren.studentapp.Activity.PolicyActivity;
import com.valnoren.studentapp.Activity.SettingActivity;
import com.valnoren.studentapp.Activity.TermsActivity;
import com.valnoren.studentapp.Activity.UserJobListActivity;
import com.valnoren.studentapp.util.AssignmentOtpBackgroundService;

import org.junit.Test;

import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTestCase {

    /**
     * The drawer's menu, used to trigger items as a tap would without opening the drawer.
     */
    private static Menu drawerMenu(HomeActivity home) {
        return ((NavigationView) home.findViewById(R.id.nav_view)).getMenu();
    }

    /** Header, tiles (which leave home) and drawer items (which keep it), Policy and Terms text. */
    @Test
    public void homeHeaderTilesAndDrawerOpenTheirScreens() throws Exception {
        // Logging in once is enough here because nothing in this test logs out.
        loggedIn();
        int[] tiles = {R.id.mess, R.id.hostel, R.id.institute, R.id.faculty, R.id.paying_guest, R.id.student_job};
        Class<?>[] lists = {MessActivity.class, HostelsActivity.class, InstituteActivity.class,
                FacultiesActivity.class, PayingGuestActivity.class, UserJobListActivity.class};
        // Each tile finishes home, so every pass starts a fresh home; next then checks that the
        // started screen is the one at the same index of lists.
        for (int i = 0; i < tiles.length; i++) {
            HomeActivity home = start(HomeActivity.class);
            home.findViewById(tiles[i]).performClick();
            assertTrue(home.isFinishing());
            next(home, lists[i].asSubclass(Activity.class));
        }

        // A new home is needed because every earlier one finished when its tile was tapped.
        HomeActivity home = start(HomeActivity.class);
        View header = ((NavigationView) home.findViewById(R.id.nav_view)).getHeaderView(0);
        assertEquals("Asha Verma", ((TextView) header.findViewById(R.id.header_username)).getText().toString());
        header.findViewById(R.id.user_profile_img).performClick();
        next(home, MyProfileActivity.class);

        // Items and screens are paired by index, so both arrays must keep the same order and
        // length.
        int[] items = {R.id.nav_profile, R.id.nav_food, R.id.nav_hostel, R.id.nav_institute, R.id.nav_faculty,
                R.id.nav_payingGuest, R.id.nav_addJobs, R.id.privacy_policty, R.id.termsCondition};
        Class<?>[] screens = {MyProfileActivity.class, MessActivity.class, HostelsActivity.class, InstituteActivity.class,
                FacultiesActivity.class, PayingGuestActivity.class, UserJobListActivity.class,
                PolicyActivity.class, TermsActivity.class};
        for (int i = 0; i < items.length; i++) {
            // Robolectric's getNextStartedActivity removes each intent it returns, so every pass
            // sees only the screen its own item started.
            assertTrue(drawerMenu(home).performIdentifierAction(items[i], 0));
            Activity screen = next(home, screens[i].asSubclass(Activity.class));
            assertFalse(home.isFinishing());
            if (screen instanceof PolicyActivity) {
                assertTrue(((TextView) screen.findViewById(R.id.policy)).getText().toString().startsWith("Privacy Policy\n\n"));
            } else if (screen instanceof TermsActivity) {
                assertTrue(((TextView) screen.findViewById(R.id.terms)).getText().toString().startsWith("Terms and Conditions\n\n"));
            }
        }

        // "Home" in the open drawer only closes the drawer
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        // Opening without animation leaves the drawer settled open, so the next state change can
        // only come from closing it; the -1 start value shows whether any change was reported at
        // all.
        drawer.openDrawer(GravityCompat.START, false);
        final int[] state = {-1};
        drawer.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerStateChanged(int newState) {
                state[0] = newState;
            }
        });
        drawerMenu(home).performIdentifierAction(R.id.nav_home, 0);
        // Settling is the state a drawer enters when it starts animating shut.
        assertEquals("drawer not closing", DrawerLayout.STATE_SETTLING, state[0]);
        assertFalse(home.isFinishing());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    private void assertLoggedOut(Activity from) {
        // Logout finishes the screen it was chosen from.
        assertTrue(from.isFinishing());
        // The id is overwritten with an empty string rather than removed, since a removed key
        // would return the null default here.
        assertEquals("", prefs().getString("USERID_KEY", null));
        LoginActivity login = next(from, LoginActivity.class);
        // Login must stay open; the message ties its finishing to skipping ahead to home.
        assertFalse("login skipped to home", login.isFinishing());
        assertNotNull(login.findViewById(R.id.login_button));
    }

    /** Log out from the options menu of the list and detail screens and from the drawer. */
    @Test
    public void logOutClearsTheUserAndOpensLogin() throws Exception {
        // Only these four tiles are covered, each with its list and detail screen at the same
        // index.
        int[] tiles = {R.id.mess, R.id.hostel, R.id.institute, R.id.faculty};
        Class<?>[] lists = {MessActivity.class, HostelsActivity.class, InstituteActivity.class, FacultiesActivity.class};
        Class<?>[] details = {MessDetailActivity.class, HostelDetailActivity.class, InstituteDetailActivity.class,
                FacultyDetailActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            // Each pass logs in again, since the previous pass ended logged out.
            loggedIn();
            HomeActivity home = start(HomeActivity.class);
            home.findViewById(tiles[i]).performClick();
            Activity list = next(home, lists[i].asSubclass(Activity.class));
            final RecyclerView places = list.findViewById(R.id.recyclerView);
            // Rows appear only after the list reply arrives, so the test waits for a child before
            // tapping the first.
            waitFor(() -> places.getChildCount() > 0);
            places.getChildAt(0).performClick();
            Activity detail = next(list, details[i].asSubclass(Activity.class));
            // action_settings is the options item that logs out on both list and detail screens.
            shadowOf(detail).clickMenuItem(R.id.action_settings);
            assertLoggedOut(detail);

            // The detail logout blanked the id, so it is stored again before logging out from the
            // list screen created earlier.
            loggedIn();
            shadowOf(list).clickMenuItem(R.id.action_settings);
            assertLoggedOut(list);
        }

        loggedIn();
        HomeActivity home = start(HomeActivity.class);
        assertTrue(drawerMenu(home).performIdentifierAction(R.id.nav_logout, 0));
        assertLoggedOut(home);
    }

    /** The settings screen shows its layout; the OTP service is declared and starts. */
    @Test
    public void settingsScreenAndAssignmentServiceStart() {
        SettingActivity setting = start(SettingActivity.class);
        // The title is read as the first child of the content view rather than by id.
        View title = ((ViewGroup) shadowOf(setting).getContentView()).getChildAt(0);
        assertEquals("Settings", ((TextView) title).getText().toString());

        Intent intent = new Intent(context(), AssignmentOtpBackgroundService.class);
        // A resolved service means the manifest declares it.
        assertNotNull(context().getPackageManager().resolveService(intent, 0));
        // Robolectric records the start instead of running the service, so the recorded intent is
        // checked next.
        assertNotNull(context().startService(intent));
        assertEquals(AssignmentOtpBackgroundService.class.getName(),
                shadowOf((Application) context()).getNextStartedService().getComponent().getClassName());
        // buildService then runs onCreate and onStartCommand directly to show the service starts
        // without throwing.
        assertNotNull(Robolectric.buildService(AssignmentOtpBackgroundService.class, intent).create().startCommand(0, 1).get());
    }
}
