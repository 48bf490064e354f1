/*
 * Tests the user job board: the list, the detail screen, posting through the add form, form
 * validation, paging and search. post fills the six FIELDS in order with fixed values and a chosen
 * title, then returns the list screen that the form opens. waitForCount waits until the progress
 * bar is gone and the adapter holds a given count. titles reads the rows that are currently laid
 * out. The server starts with three jobs, each post adds one, and the newest is listed first.
 */
package com.valnoren.studentapp;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valnoren.studentapp.Activity.AddUserJobActivity;
import com.valnoren.studentapp.Activity.UserJobDetailActivity;
import com.valnoren.studentapp.Activity.UserJobListActivity;
import com.valnoren.studentapp.Adapters.UserAddJobListAdapter;
import com.valnoren.studentapp.UserAddJob.ResponseDatum;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class UserJobTest extends AppTestCase {
    private static final int[] FIELDS = {R.id.job_title, R.id.looking_for, R.id.skill_required,
            R.id.education_required, R.id.contact_mobile, R.id.contact_email};

    private static RecyclerView jobs(UserJobListActivity list) {
        return list.findViewById(R.id.job_recyclerView);
    }

    /** The job titles the list shows, in order. */
    private static List<String> titles(UserJobListActivity list) {
        RecyclerView view = jobs(list);
        List<String> titles = new ArrayList<>();
        // Reads only the attached child views, not every adapter item, so the titles are those of
        // the rows on screen.
        for (int i = 0; i < view.getChildCount(); i++) {
            titles.add(((TextView) view.getChildAt(i).findViewById(R.id.item_jobTitle)).getText().toString());
        }
        return titles;
    }

    private static void waitForCount(final UserJobListActivity list, final int count) throws Exception {
        // Requiring the progress bar to be GONE keeps a count read during a load from passing.
        waitFor(() -> list.findViewById(R.id.job_progressbar).getVisibility() == View.GONE
                && jobs(list).getAdapter().getItemCount() == count);
    }

    /** Fills the job form with this title and posts it; returns the list screen it opens. */
    private static UserJobListActivity post(final AddUserJobActivity add, String title) throws Exception {
        // The values follow the order of FIELDS, so the title goes to job_title.
        String[] values = {title, "Intern", "Java", "B.E.", "9876543210", "asha.verma@example.com"};
        for (int i = 0; i < FIELDS.length; i++) {
            ((EditText) add.findViewById(FIELDS[i])).setText(values[i]);
        }
        add.findViewById(R.id.addJob_btn).performClick();
        waitFor(add::isFinishing);
        return next(add, UserJobListActivity.class);
    }

    /** List -> detail; the add button's form posts a job that the reopened list shows first. */
    @Test
    public void jobListDetailAndPostedJob() throws Exception {
        loggedIn();
        UserJobListActivity list = start(UserJobListActivity.class);
        waitForCount(list, 3);
        assertEquals("Web Developer Intern", titles(list).get(0));
        assertEquals("15 Apr 2024", text(jobs(list).getChildAt(0), R.id.item_jobPostDate));
        // a missing date shows nothing, an unreadable one shows as sent
        for (String[] job : new String[][]{{"{}", ""}, {"{\"added_on\": \"yesterday\"}", "yesterday"}}) {
            ResponseDatum row = new Gson().fromJson(job[0], ResponseDatum.class);
            assertEquals(job[1], bound(list, new UserAddJobListAdapter(list, Collections.singletonList(row)), R.id.item_jobPostDate));
        }

        // Tapping the first row opens that job's detail.
        jobs(list).getChildAt(0).performClick();
        final UserJobDetailActivity detail = next(list, UserJobDetailActivity.class);
        waitFor(() -> text(detail, R.id.detail_jobtitle).equals("Web Developer Intern"));
        assertEquals("Intern", text(detail, R.id.detail_jobPosition));
        assertEquals("HTML, CSS, JavaScript", text(detail, R.id.detail_skillRequired));
        assertEquals("B.E. or BCA", text(detail, R.id.detail_educationRequired));
        assertEquals("9876543210", text(detail, R.id.detail_mobileNo));
        assertEquals("asha.verma@example.com", text(detail, R.id.detail_jobEmail));
        assertEquals("Asha Verma", text(detail, R.id.detail_postedBy));
        assertEquals("15 Apr 2024", text(detail, R.id.detail_postedDate));

        list.findViewById(R.id.addJOb_btn).performClick();
        UserJobListActivity reopened = post(next(list, AddUserJobActivity.class), "Campus Photographer");
        // Three jobs from the server plus the one just posted make four.
        waitForCount(reopened, 4);
        assertEquals("Campus Photographer", titles(reopened).get(0));
    }

    /** An empty (or blank) field of the job form shows its error and sends nothing. */
    @Test
    public void jobFormFieldErrorsSendNothing() {
        loggedIn();
        AddUserJobActivity add = start(AddUserJobActivity.class);
        // For each field, that field gets two spaces while the others get "x", so a field that
        // holds only spaces must count as empty.
        for (int empty : FIELDS) {
            for (int id : FIELDS) {
                EditText field = add.findViewById(id);
                field.setError(null);
                field.setText(id == empty ? "  " : "x");
            }
            add.findViewById(R.id.addJob_btn).performClick();
            for (int id : FIELDS) {
                // Only the blank field may carry an error.
                assertEquals(id == empty, ((EditText) add.findViewById(id)).getError() != null);
            }
        }
        // Any dialog counts here as a sent request.
        assertNull("a request was sent", ShadowDialog.getLatestDialog());
    }

    /** Search narrows the list, an unmatched keyword shows the empty view, paging stops at the end. */
    @Test
    public void searchAndPaging() throws Exception {
        loggedIn();
        UserJobListActivity list = null;
        // Three posts on top of the three existing jobs give six, and the first page shows five of
        // them.
        for (String title : new String[]{"Lab Helper", "Canteen Cashier", "Event Volunteer"}) {
            list = post(start(AddUserJobActivity.class), title);
        }
        waitForCount(list, 5);
        RecyclerView view = jobs(list);
        // Scrolling to the end loads the sixth job.
        view.scrollBy(0, 5000);
        waitForCount(list, 6);
        view.scrollBy(0, 5000);
        waitForToast("No More Data Found");
        // Scrolling away and back after the end was reached must not start another load.
        view.scrollBy(0, -5000);
        view.scrollBy(0, 5000);
        assertEquals("asked past the end", View.GONE, list.findViewById(R.id.job_progressbar).getVisibility());

        EditText search = list.findViewById(R.id.edtSearch);
        // "TUTOR" matching "Maths Tutor" shows that the search ignores case.
        search.setText("TUTOR");
        waitForCount(list, 1);
        assertEquals("Maths Tutor", titles(list).get(0));
        assertTrue(list.findViewById(R.id.hostel_nomoredata).getVisibility() != View.VISIBLE);
        search.setText("plumber");
        waitForCount(list, 0);
        // A search with no match shows the empty view.
        assertEquals(View.VISIBLE, list.findViewById(R.id.hostel_nomoredata).getVisibility());
    }
}
