/*
 * Drives the hostel screens under Robolectric as a logged-in student taps them. One test opens the
 * first hostel from the home tile, checks its details and image slider, and rejects an empty
 * comment and a missing rating in the popup. It then submits a review and reads it back on the
 * reviews screen. The other tests check that a second review by the same student is refused, both
 * on the detail screen and by the submit itself, and run the shared list rules on the hostel list.
 * The navigation, row-reading, popup-filling and list-rule steps are MessTest's static helpers, so
 * these tests depend on those helpers keeping their meaning.
 */
package com.valnoren.studentapp;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.valnoren.studentapp.Activity.HomeActivity;
import com.valnoren.studentapp.Activity.HostelDetailActivity;
import com.valnoren.studentapp.Activity.HostelReviewsActivity;
import com.valnoren.studentapp.Activity.HostelsActivity;
import com.valnoren.studentapp.Adapters.HostelRatingAdapter;
import com.valnoren.studentapp.hostel.HostelRatingModel;
import com.valnoren.studentapp.ratingPopups.HostalRatingPopup;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static com.valnoren.studentapp.MessTest.count;
import static com.valnoren.studentapp.MessTest.openFirst;
import static com.valnoren.studentapp.MessTest.rate;
import static com.valnoren.studentapp.MessTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HostelTest extends AppTestCase {

    @Test
    public void reviewFromTheDetailScreenShowsInTheHostelReviews() throws Exception {
        loggedIn();
        HostelDetailActivity detail = openFirst(R.id.hostel, HostelsActivity.class, HostelDetailActivity.class);
        // The title stays empty until the details load, so this wait keeps the assertions below
        // from reading an unfilled screen.
        waitFor(() -> text(detail, R.id.hostel_title).length() > 0);
        assertEquals("Sunrise Boys Hostel", text(detail, R.id.hostel_title));
        assertEquals("Boys", text(detail, R.id.hostel_type));
        assertEquals(3, count(detail, R.id.rec_hostel_beds));
        // row joins every TextView text of the row, each followed by '|', so this matches four
        // consecutive fields of the first bed row.
        assertTrue(row(detail, R.id.rec_hostel_beds, 0).contains("1 bed|7000|500|No|"));
        assertEquals(7, count(detail, R.id.rec_timiing));
        // Index 6 is the last of the seven timing rows and must be Sunday.
        assertTrue(row(detail, R.id.rec_timiing, 6).contains("Sunday|08:00 AM|09:00 PM|"));
        ViewPager slider = detail.findViewById(R.id.view_pager_h);
        waitFor(() -> slider.getAdapter() != null && slider.getAdapter().getCount() == 3);

        detail.findViewById(R.id.btnUpdateRating).performClick();
        HostalRatingPopup popup = next(detail, HostalRatingPopup.class);
        // Three stars with an empty comment must be rejected with a toast, and the popup stays
        // open so the same popup serves the next attempts.
        rate(popup, 3, "");
        assertEquals("Please enter comment", ShadowToast.getTextOfLatestToast());
        assertFalse(popup.isFinishing());
        MessTest.noStarsAsksForARating(popup);
        rate(popup, 3, "Quiet rooms");
        waitForToast("Review submitted successfully");

        // A successful submit starts the detail screen again, and its count goes from the one
        // review already there to two.
        HostelDetailActivity again = next(popup, HostelDetailActivity.class);
        waitFor(() -> text(again, R.id.allReview).equals("2 Review"));
        again.findViewById(R.id.allReview_btn).performClick();
        HostelReviewsActivity reviews = next(again, HostelReviewsActivity.class);
        waitFor(() -> count(reviews, R.id.recyclerView) == 2);
        // Row 0 must be the review just written, so the reviews list shows the newest first.
        String newest = row(reviews, R.id.recyclerView, 0);
        assertTrue(newest, newest.contains("Asha Verma") && newest.contains("Quiet rooms"));
        // a date that does not parse shows as sent
        assertEquals("yesterday", bound(reviews, new HostelRatingAdapter(reviews, Collections.singletonList(
                new HostelRatingModel("9", "1", "1", "4", "Good", "Asha Verma", "yesterday"))), R.id.stuFeedbackDate));
        // This runs last because it destroys the first detail screen, whose timer field it reads.
        MessTest.destroyingStopsTheSlider(detail);
    }

    @Test
    public void secondReviewBySameStudentIsRefused() throws Exception {
        loggedIn();
        // The stored user id is changed after loggedIn, so the detail screen checks reviews
        // against this student.
        prefs().edit().putString("USERID_KEY", "2").commit(); // Ravi reviewed hostel 1
        HostelDetailActivity detail = openFirst(R.id.hostel, HostelsActivity.class, HostelDetailActivity.class);
        waitFor(() -> text(detail, R.id.allReview).equals("1 Review"));
        detail.findViewById(R.id.btnUpdateRating).performClick();
        assertEquals("Review Already Submitted", ShadowToast.getTextOfLatestToast());
        // The refusal happens on the detail screen itself: no popup is started.
        assertNull(shadowOf(detail).getNextStartedActivity());

        // Clearing the toasts means the earlier identical toast cannot satisfy the wait below.
        ShadowToast.reset();
        // Starting the popup directly with the hostel extras skips the detail screen's check, so
        // the refusal must come from the submit itself.
        HostalRatingPopup popup = start(HostalRatingPopup.class, new Intent(context(), HostalRatingPopup.class)
                .putExtra("hostel_id", "1").putExtra("hostelUserId", "10").putExtra("hostelName", "Sunrise Boys Hostel"));
        rate(popup, 5, "Again");
        waitForToast("Review Already Submitted");
        assertFalse(popup.isFinishing());
    }

    @Test
    public void hostelListSearchEmptyViewAndPaging() throws Exception {
        loggedIn();
        HomeActivity home = start(HomeActivity.class);
        home.findViewById(R.id.hostel).performClick();
        // The keyword "Girls" must match exactly one hostel, and paging must grow the list to
        // seven rows.
        MessTest.checkListRules(next(home, HostelsActivity.class), "Girls", 1, 7);
    }
}
