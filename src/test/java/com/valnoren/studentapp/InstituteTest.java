/*
 * Tests the institute screens: the detail page with its course prices, timings and image slider,
 * reviews added through the institute rating popup, and the token dialog that guards the
 * assignment list and its PDF download. A private helper opens an institute by list position from
 * the home tile and waits for its details, and every test starts from it. Positions 0 and 1 are
 * two different institutes. The last test expects institute 0 to open its assignments without
 * asking for a token, while institute 1 asks for one and refuses another institute's.
 */
package com.valnoren.studentapp;

import android.app.Dialog;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.widget.EditText;

import com.valnoren.studentapp.Activity.InstituteActivity;
import com.valnoren.studentapp.Activity.InstituteAssignmentListActivity;
import com.valnoren.studentapp.Activity.InstituteDetailActivity;
import com.valnoren.studentapp.Activity.InstituteReviewActivity;
import com.valnoren.studentapp.ratingPopups.InstituteRatingPopup;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import static com.valnoren.studentapp.MessTest.count;
import static com.valnoren.studentapp.MessTest.rate;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class InstituteTest extends AppTestCase {

    /** Opens the institute at this list position from the home tile and waits for its details. */
    private InstituteDetailActivity detail(int position) throws Exception {
        // Each call begins again from a fresh home screen, so the helper can be called more than
        // once in one test.
        InstituteActivity list = fromHome(R.id.institute, InstituteActivity.class);
        item(list, R.id.recyclerView, position).performClick();
        InstituteDetailActivity detail = next(list, InstituteDetailActivity.class);
        // Three course price rows arriving is the sign that the details have loaded, and callers
        // read fields only after it.
        waitFor(() -> count(detail, R.id.rec_course_price) == 3);
        return detail;
    }

    @Test
    public void detailsAndAReviewAddedFromThePopupShowInTheReviewList() throws Exception {
        InstituteDetailActivity detail = detail(0);
        assertEquals("Bright Future Academy", text(detail, R.id.institute_title));
        // item gives the row's view, so text reads a single field of the first course row.
        assertEquals("JEE Main", text(item(detail, R.id.rec_course_price, 0), R.id.institute_coursse));
        assertEquals(7, count(detail, R.id.rec_timiing_inst));
        ViewPager slider = detail.findViewById(R.id.view_pager_h);
        waitFor(() -> slider.getAdapter() != null && slider.getAdapter().getCount() == 3);

        detail.findViewById(R.id.btnUpdateRating).performClick();
        InstituteRatingPopup popup = next(detail, InstituteRatingPopup.class);
        MessTest.noStarsAsksForARating(popup);
        // The comment and four stars pass the popup's checks, so this submit reaches the server.
        rate(popup, 4, "Tests every week.");
        waitForToast("Review submitted successfully");

        InstituteDetailActivity again = next(popup, InstituteDetailActivity.class);
        waitFor(() -> "2 Review".equals(text(again, R.id.allReview)));
        again.findViewById(R.id.allReview_btn).performClick();
        InstituteReviewActivity reviews = next(again, InstituteReviewActivity.class);
        // Row 0 must hold the review just written, so the list shows the newest first.
        assertEquals("Tests every week.", text(item(reviews, R.id.recyclerView, 0), R.id.stuFeedback));
        assertEquals("Asha Verma", text(item(reviews, R.id.recyclerView, 0), R.id.stuName));
        assertEquals(2, count(reviews, R.id.recyclerView));
        MessTest.destroyingStopsTheSlider(detail);
    }

    @Test
    public void aTypedTokenOpensTheAssignmentsAndDownloadsOne() throws Exception {
        InstituteDetailActivity detail = detail(1);
        detail.findViewById(R.id.downloadAssignment).performClick();
        Dialog token = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) token.findViewById(R.id.token_digit)).setText(" 7315 ");
        // The token is typed with spaces around it, so the check must trim them before comparing.
        token.findViewById(R.id.token_varifiy_btn).performClick();
        // A valid token finishes the detail screen and starts the assignment list.
        waitFor(detail::isFinishing);

        InstituteAssignmentListActivity assignments = next(detail, InstituteAssignmentListActivity.class);
        assertEquals("Organic Chemistry Notes", text(item(assignments, R.id.recyclerView, 0), R.id.assignment_name));
        item(assignments, R.id.recyclerView, 0).findViewById(R.id.assignment_download).performClick();
        // The download is expected under the external storage directory, in "Student
        // App/Download".
        File folder = new File(Environment.getExternalStorageDirectory(), "Student App/Download");
        waitFor(() -> {
            // The wait repeats until exactly one file with this name ending exists and its content
            // ends with the PDF end-of-file marker "%%EOF\n", so a partly written file does not
            // pass.
            File[] files = folder.listFiles((dir, name) -> name.endsWith("_inst2_organic_chemistry_notes.pdf"));
            return files.length == 1 && new String(Files.readAllBytes(files[0].toPath())).endsWith("%%EOF\n");
        });
    }

    @Test
    public void aWrongTokenKeepsTheDialogAndAStoredTokenOpensTheListDirectly() throws Exception {
        InstituteDetailActivity detail = detail(1);
        detail.findViewById(R.id.downloadAssignment).performClick();
        Dialog token = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) token.findViewById(R.id.token_digit)).setText("4821"); // another institute's
        // A token that belongs to another institute must be refused.
        token.findViewById(R.id.token_varifiy_btn).performClick();
        waitForToast("Invalid assignment token");
        // After the refusal the dialog stays open, the detail screen stays and nothing new is
        // started.
        assertTrue(token.isShowing());
        assertFalse(detail.isFinishing());
        assertNull(shadowOf(detail).getNextStartedActivity());

        // Institute 0 is opened from a fresh home screen, with the token dialog of institute 1
        // still among the shown dialogs.
        InstituteDetailActivity stored = detail(0);
        stored.findViewById(R.id.downloadAssignment).performClick();
        waitFor(stored::isFinishing);
        // Any shown dialog other than the first one that has a token field would mean institute 0
        // asked for a token again.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog != token && dialog.findViewById(R.id.token_digit) != null);
        }
        InstituteAssignmentListActivity assignments = next(stored, InstituteAssignmentListActivity.class);
        // Institute 0 lists two assignments.
        waitFor(() -> count(assignments, R.id.recyclerView) == 2);
    }
}
