package com.valnoren.studentapp;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import com.valnoren.studentapp.Activity.FacultiesActivity;
import com.valnoren.studentapp.Activity.FacultyDetailActivity;
import com.valnoren.studentapp.Activity.FacultyReviewActivity;
import com.valnoren.studentapp.Adapters.FacultyRatingAdapter;
import com.valnoren.studentapp.faculty.FacultyRatingModel;
import com.valnoren.studentapp.ratingPopups.AddFacultyRatingPopup;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static com.valnoren.studentapp.MessTest.count;
import static com.valnoren.studentapp.MessTest.openFirst;
import static com.valnoren.studentapp.MessTest.rate;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class FacultyTest extends AppTestCase {

    /** The first faculty's detail screen, opened from its list, with its details arrived. */
    private static FacultyDetailActivity detail() throws Exception {
        loggedIn();
        FacultyDetailActivity detail = openFirst(R.id.faculty, FacultiesActivity.class, FacultyDetailActivity.class);
        // The screen opens before its details arrive, so the test waits for the seeded faculty's
        // name instead of reading the title at once.
        waitFor(() -> "Meera Joshi".equals(text(detail.getWindow().getDecorView(), R.id.faculty_title)));
        return detail;
    }

    @Test
    public void detailsAndAReviewAddedFromThePopupShowInTheReviewList() throws Exception {
        FacultyDetailActivity detail = detail();
        View screen = detail.getWindow().getDecorView();
        assertEquals("8 years", text(screen, R.id.exeperience));
        // The seeded faculty has two experience entries; the first row's position is read once the
        // list lays it out.
        assertEquals(2, count(detail, R.id.rec_faculty_exeperience));
        assertEquals("Senior Lecturer", text(item(detail, R.id.rec_faculty_exeperience, 0), R.id.position));

        detail.findViewById(R.id.btnUpdateRating).performClick();
        AddFacultyRatingPopup popup = next(detail, AddFacultyRatingPopup.class);
        rate(popup, 5, "Clear about every step.");
        // The toast confirms the server accepted the review before the test follows the popup back
        // to the detail screen.
        waitForToast("Review submitted successfully");

        FacultyDetailActivity again = next(popup, FacultyDetailActivity.class);
        // The detail screen is rebuilt from the popup's intent and fetches again, so the count is
        // awaited until it includes the new review.
        waitFor(() -> "2 Review".equals(text(again.getWindow().getDecorView(), R.id.allReview)));
        again.findViewById(R.id.allReview_btn).performClick();
        FacultyReviewActivity reviews = next(again, FacultyReviewActivity.class);
        // The newest review is expected at position 0, with the name that loggedIn saved.
        View first = item(reviews, R.id.recyclerView, 0);
        assertEquals("Clear about every step.", text(first, R.id.stuFeedback));
        assertEquals("Asha Verma", text(first, R.id.stuName));
        // a date that does not parse shows as sent
        assertEquals("yesterday", bound(reviews, new FacultyRatingAdapter(reviews, Collections.singletonList(
                new FacultyRatingModel("9", "1", "1", "4", "Good", "Asha Verma", "yesterday"))), R.id.stuFeedbackDate));
    }

    @Test
    public void aBlankCommentSendsNothingAndKeepsThePopup() throws Exception {
        FacultyDetailActivity detail = detail();
        detail.findViewById(R.id.btnUpdateRating).performClick();
        AddFacultyRatingPopup popup = next(detail, AddFacultyRatingPopup.class);
        ((RatingBar) popup.findViewById(R.id.ratingBar)).setRating(3);
        EditText comment = popup.findViewById(R.id.edtComment);
        for (String blank : new String[]{"", "   "}) {
            comment.setText(blank);
            // Clearing toasts first means the assertion sees this click's toast, not the one from
            // the previous blank.
            ShadowToast.reset();
            popup.findViewById(R.id.btnSubmit).performClick();
            assertEquals("Please enter comment", ShadowToast.getTextOfLatestToast());
        }
        long until = System.currentTimeMillis() + 500;
        // Half a second of looper time lets any late reply land before checking that the popup
        // stayed and started nothing.
        waitFor(() -> System.currentTimeMillis() > until);
        assertFalse(popup.isFinishing());
        assertNull(shadowOf(popup).getNextStartedActivity());

        MessTest.noStarsAsksForARating(popup);
        // Had a blank or starless review reached the server, this one would be refused as a second review.
        ((RatingBar) popup.findViewById(R.id.ratingBar)).setRating(3);
        comment.setText("Patient teacher.");
        popup.findViewById(R.id.btnSubmit).performClick();
        waitForToast("Review submitted successfully");
    }
}
