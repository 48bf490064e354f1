package com.valnoren.studentapp;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.valnoren.studentapp.Activity.PayingGuestActivity;
import com.valnoren.studentapp.Activity.PayingGuestDetailActivity;
import com.valnoren.studentapp.Activity.PayingGuestReviewActivity;
import com.valnoren.studentapp.ratingPopups.PayingGuestRatingPopup;

import org.junit.Test;

import static com.valnoren.studentapp.MessTest.openFirst;
import static com.valnoren.studentapp.MessTest.rate;
import static org.junit.Assert.assertEquals;

public class PayingGuestTest extends AppTestCase {

    @Test
    public void detailsAndAReviewAddedFromThePopupShowInTheReviewList() throws Exception {
        loggedIn();
        PayingGuestDetailActivity detail = openFirst(R.id.paying_guest, PayingGuestActivity.class, PayingGuestDetailActivity.class);
        View screen = detail.getWindow().getDecorView();
        waitFor(() -> "Comfort PG".equals(text(screen, R.id.pg_title)));
        assertEquals("5500", text(screen, R.id.pg_monthly_rent));
        assertEquals(View.GONE, detail.findViewById(R.id.PGlunch).getVisibility());
        ViewPager slider = detail.findViewById(R.id.view_pager_h);
        waitFor(() -> slider.getAdapter() != null && slider.getAdapter().getCount() == 3);

        detail.findViewById(R.id.btnAddRating).performClick();
        PayingGuestRatingPopup popup = next(detail, PayingGuestRatingPopup.class);
        rate(popup, 2, "Noisy at night.");
        waitForToast("Review submitted successfully");

        PayingGuestDetailActivity again = next(popup, PayingGuestDetailActivity.class);
        waitFor(() -> "2 Review".equals(text(again.getWindow().getDecorView(), R.id.pg_allReview)));
        again.findViewById(R.id.pgAllReview_btn).performClick();
        PayingGuestReviewActivity reviews = next(again, PayingGuestReviewActivity.class);
        View first = item(reviews, R.id.recyclerView, 0);
        assertEquals("Noisy at night.", text(first, R.id.stuFeedback));
        assertEquals("Asha Verma", text(first, R.id.stuName));
    }
}
