/*
 * Tests the mess screens and provides the static helpers that the other screen tests import. The
 * helpers drive the app the way a student taps it: from a home tile to a list and a detail screen,
 * through a rating popup, and back to the review list. The row and count helpers read
 * RecyclerViews after forcing a layout, so view holders are bound without a real window. The
 * list-rule helper follows one fixed order: a first page of five rows, a search, the empty view, a
 * cleared search, paging to the end, then a refresh. Each step assumes the state the step before
 * it left.
 */
package com.valnoren.studentapp;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.valnoren.studentapp.Activity.FacultyDetailActivity;
import com.valnoren.studentapp.Activity.HomeActivity;
import com.valnoren.studentapp.Activity.HostelDetailActivity;
import com.valnoren.studentapp.Activity.InstituteDetailActivity;
import com.valnoren.studentapp.Activity.MessActivity;
import com.valnoren.studentapp.Activity.MessDetailActivity;
import com.valnoren.studentapp.Activity.MessReviewActivity;
import com.valnoren.studentapp.Activity.PayingGuestDetailActivity;
import com.valnoren.studentapp.Adapters.RatingAdapter;
import com.valnoren.studentapp.models.RatingModel;
import com.valnoren.studentapp.ratingPopups.RatingPopup;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.Timer;
import java.util.TimerTask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

public class MessTest extends AppTestCase {

    /** Home tile -> list screen -> its first row -> the detail screen, as a student taps them. */
    static <T extends Activity> T openFirst(int tile, Class<? extends Activity> listType, Class<T> detailType)
            throws Exception {
        HomeActivity home = start(HomeActivity.class);
        home.findViewById(tile).performClick();
        Activity list = next(home, listType);
        // The click goes to row 0's view, so the detail screen is always for the first place in
        // the list's order.
        item(list, R.id.recyclerView, 0).performClick();
        return next(list, detailType);
    }

    static void layout(View view, int height) {
        // An exact 480-pixel width and the given height force a layout pass; without one a
        // RecyclerView has no child views and no view holders to find.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, height);
    }

    /** The texts of a list row, laid out as the screen shows it. */
    static String row(Activity screen, int listId, int position) {
        RecyclerView list = screen.findViewById(listId);
        // A tall 4000-pixel layout binds many rows at once, so a later position can be read. A
        // position that still does not fit gives a null holder.
        layout(list, 4000);
        StringBuilder sb = new StringBuilder();
        texts(list.findViewHolderForAdapterPosition(position).itemView, sb);
        return sb.toString();
    }

    private static void texts(View v, StringBuilder sb) {
        // Views are walked depth-first, and each TextView's text is followed by '|'. A row with
        // the texts "Lunch", "80" and "10" gives "Lunch|80|10|".
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), sb);
    }

    static int count(Activity screen, int listId) {
        RecyclerView.Adapter<?> a = ((RecyclerView) screen.findViewById(listId)).getAdapter();
        // Before the screen sets an adapter the count is zero, so waits on a count can start
        // early.
        return a == null ? 0 : a.getItemCount();
    }

    /** Fills and submits a rating popup (activity_rating). */
    static void rate(Activity popup, float stars, String comment) {
        ((RatingBar) popup.findViewById(R.id.ratingBar)).setRating(stars);
        ((EditText) popup.findViewById(R.id.edtComment)).setText(comment);
        // The stars and comment are set before the submit, so the popup validates exactly these
        // values. A star count of 0 leaves the bar unrated.
        popup.findViewById(R.id.btnSubmit).performClick();
    }

    /** A comment without stars is not sent: the popup asks for a rating and stays. */
    static void noStarsAsksForARating(Activity popup) {
        // The comment is not empty, so the only reason left for refusal is the missing rating.
        rate(popup, 0, "No stars");
        assertEquals("Please Select Rating", ShadowToast.getTextOfLatestToast());
        assertFalse(popup.isFinishing());
    }

    /** Destroying a detail screen cancels the timer that turns its slider. */
    static void destroyingStopsTheSlider(Activity detail) {
        // The timer is read before destroy because it is needed after the activity is gone.
        Timer timer = ReflectionHelpers.getField(detail, "timer");
        new Instrumentation().callActivityOnDestroy(detail);
        try {
            // Timer.schedule throws IllegalStateException once the timer is cancelled, so
            // scheduling an empty probe shows whether onDestroy cancelled it. The 60-second delay
            // keeps the probe from running during the test.
            timer.schedule(new TimerTask() {
                public void run() {
                }
            }, 60000);
            fail("the slider's timer still runs");
        } catch (IllegalStateException cancelled) {
            // a cancelled timer takes no more tasks
        }
    }

    /** A keyword narrows the list, an unmatched one shows the empty view, paging ends with a toast, refresh reloads. */
    static void checkListRules(Activity list, String keyword, int matches, int total) throws Exception {
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        EditText search = list.findViewById(R.id.edtSearch);
        View empty = list.findViewById(R.id.nomoredata);
        // The first page holds five rows, and the later waits return to this count.
        waitFor(() -> count(list, R.id.recyclerView) == 5);
        search.setText(keyword);
        waitFor(() -> count(list, R.id.recyclerView) == matches);
        // Each matching row must show the keyword in one of its texts.
        for (int i = 0; i < matches; i++) assertTrue(row(list, R.id.recyclerView, i).contains(keyword));
        search.setText("no such place");
        // An unmatched keyword empties the adapter and makes the nomoredata view visible.
        waitFor(() -> count(list, R.id.recyclerView) == 0 && empty.getVisibility() == View.VISIBLE);
        search.setText("");
        waitFor(() -> count(list, R.id.recyclerView) == 5 && empty.getVisibility() != View.VISIBLE);
        // scroll to the end: the list's own scroll listener asks for the next page
        layout(rows, 300);
        rows.scrollBy(0, 100000);
        waitFor(() -> count(list, R.id.recyclerView) == total);
        layout(rows, 300);
        rows.scrollBy(0, 100000);
        // A second scroll to the end finds no further page: it shows the toast and leaves the
        // count at total.
        waitForToast("No More Data Found");
        assertEquals(total, count(list, R.id.recyclerView));
        // pull to refresh starts again from the first page
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(list.findViewById(R.id.swipreContainer), "mListener").onRefresh();
        waitFor(() -> count(list, R.id.recyclerView) == 5);
    }

    @Test
    public void reviewFromTheDetailScreenShowsInTheMessReviews() throws Exception {
        loggedIn();
        MessDetailActivity detail = openFirst(R.id.mess, MessActivity.class, MessDetailActivity.class);
        waitFor(() -> text(detail, R.id.mess_title).length() > 0);
        assertEquals("Annapurna Mess", text(detail, R.id.mess_title));
        assertEquals("12 MG Road", text(detail, R.id.mess_address));
        // The mess has four pricing rows, and row 1 must be Lunch with its two amounts.
        assertEquals(4, count(detail, R.id.rec_pricing));
        assertTrue(row(detail, R.id.rec_pricing, 1).contains("Lunch|80|10|"));
        assertEquals(7, count(detail, R.id.rec_timiing));
        assertTrue(row(detail, R.id.rec_timiing, 0).contains("Monday|07:30 AM|10:00 PM|"));
        ViewPager banners = detail.findViewById(R.id.view_pager_h);
        waitFor(() -> banners.getAdapter() != null && banners.getAdapter().getCount() == 3);
        // The banner layout must be visible once its three images are in the pager.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.viewPagerLayout).getVisibility());
        ImageView menu = detail.findViewById(R.id.mess_menuImage);
        // The menu image has no drawable until its picture is loaded.
        waitFor(() -> menu.getDrawable() != null);

        detail.findViewById(R.id.btnUpdateRating).performClick();
        RatingPopup popup = next(detail, RatingPopup.class);
        // A comment of spaces only counts as empty, so the popup must trim it.
        rate(popup, 4, "   ");
        assertEquals("Please write Some Feedback", ShadowToast.getTextOfLatestToast());
        assertFalse(popup.isFinishing());
        noStarsAsksForARating(popup);
        rate(popup, 4, "Fresh rotis every day");
        waitForToast("Review submitted successfully");
        // A successful submit also finishes the popup.
        assertTrue(popup.isFinishing());

        MessDetailActivity again = next(popup, MessDetailActivity.class);
        waitFor(() -> text(again, R.id.allReview).equals("2 Review"));
        again.findViewById(R.id.allReview_btn).performClick();
        MessReviewActivity reviews = next(again, MessReviewActivity.class);
        waitFor(() -> count(reviews, R.id.recyclerView) == 2);
        String newest = row(reviews, R.id.recyclerView, 0);
        assertTrue(newest, newest.contains("Asha Verma") && newest.contains("Fresh rotis every day"));
        // a date that does not parse shows as sent
        assertEquals("yesterday", bound(reviews, new RatingAdapter(reviews, Collections.singletonList(
                new RatingModel("9", "1", "1", "4", "Good", "Asha Verma", "yesterday"))), R.id.stuFeedbackDate));
        destroyingStopsTheSlider(detail);
    }

    @Test
    public void buttonsTappedBeforeThePlacesDetailsArriveNeitherCrashNorOpenAPopup() throws Exception {
        loggedIn();
        start(HomeActivity.class); // it sets up storage and prefs, as the app does before any detail screen
        // Each entry pairs a detail screen with its rating button, and the paying guest screen
        // uses btnAddRating.
        Object[][] screens = {{MessDetailActivity.class, R.id.btnUpdateRating}, {FacultyDetailActivity.class, R.id.btnUpdateRating},
                {HostelDetailActivity.class, R.id.btnUpdateRating}, {InstituteDetailActivity.class, R.id.btnUpdateRating},
                {PayingGuestDetailActivity.class, R.id.btnAddRating}};
        for (Object[] screen : screens) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) screen[0];
            // Every name extra goes on each intent because the screens read different keys.
            Activity detail = start(type, new Intent(context(), type).putExtra("id", "999") // no such place
                    .putExtra("messname", "Mess").putExtra("hostelName", "Hostel").putExtra("instituteName", "Institute"));
            detail.findViewById((Integer) screen[1]).performClick();
            // Tapping rating with no details must neither crash nor start a popup. The class name
            // labels the failing screen.
            assertNull(type.getSimpleName(), shadowOf(detail).getNextStartedActivity());
            if (detail instanceof InstituteDetailActivity) {
                // with no stored token yet, the assignment button asks for one
                detail.findViewById(R.id.downloadAssignment).performClick();
                assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
            }
        }
    }

    @Test
    public void secondReviewBySameStudentIsRefused() throws Exception {
        loggedIn();
        prefs().edit().putString("USERID_KEY", "2").commit(); // Ravi reviewed mess 1
        MessDetailActivity detail = openFirst(R.id.mess, MessActivity.class, MessDetailActivity.class);
        waitFor(() -> text(detail, R.id.allReview).equals("1 Review"));
        detail.findViewById(R.id.btnUpdateRating).performClick();
        assertEquals("Review Already Submitted", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(detail).getNextStartedActivity());

        ShadowToast.reset();
        // a popup opened anyway shows the server's refusal and stays
        RatingPopup popup = start(RatingPopup.class, new Intent(context(), RatingPopup.class)
                .putExtra("messId", "1").putExtra("messUserId", "3").putExtra("messName", "Annapurna Mess"));
        rate(popup, 2, "Again");
        waitForToast("Review Already Submitted");
        assertFalse(popup.isFinishing());
        // Besides staying open, the refused popup starts nothing.
        assertNull(shadowOf(popup).getNextStartedActivity());
    }

    @Test
    public void messListSearchEmptyViewAndPaging() throws Exception {
        loggedIn();
        HomeActivity home = start(HomeActivity.class);
        home.findViewById(R.id.mess).performClick();
        // The keyword "Mess" must match three places, and paging must grow the list to seven rows.
        checkListRules(next(home, MessActivity.class), "Mess", 3, 7);
    }

    @Test
    public void callButtonDialsThePlacesNumber() throws Exception {
        loggedIn();
        MessDetailActivity detail = openFirst(R.id.mess, MessActivity.class, MessDetailActivity.class);
        waitFor(() -> text(detail, R.id.mess_title).length() > 0);
        detail.findViewById(R.id.contact_detail).performClick();
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + text(detail, R.id.mess_phonenumber), dial.getDataString());
        // The dialled number must match both the number shown on the screen and the place's stored
        // number.
        assertEquals("tel:0731-4000003", dial.getDataString());
    }
}
