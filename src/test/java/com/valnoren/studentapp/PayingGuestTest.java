package com.valnoren.studentapp;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import com.valnoren.studentapp.Activity.PayingGuestActivity;
import com.valnoren.studentapp.Activity.PayingGuestDetailActivity;
import com.valnoren.studentapp.Activity.PayingGuestReviewActivity;
import com.valnoren.studentapp.ratingPopups.PayingGuestRatingPopup;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class PayingGuestTest extends AppTestCase {

    @Test
    public void detailsAndAReviewAddedFromThePopupShowInTheReviewList() throws Exception {
        PayingGuestActivity list = fromHome(R.id.paying_guest, PayingGuestActivity.class);
        item(list, R.id.recyclerView, 0).performClick();
        PayingGuestDetailActivity detail = next(list, PayingGuestDetailActivity.class);
        View screen = detail.getWindow().getDecorView();
        waitFor(() -> "Comfort PG".equals(text(screen, R.id.pg_title)));
        assertEquals("5500", text(screen, R.id.pg_monthly_rent));
        assertEquals(View.GONE, detail.findViewById(R.id.PGlunch).getVisibility());
        ViewPager slider = detail.findViewById(R.id.view_pager_h);
        waitFor(() -> slider.getAdapter() != null && slider.getAdapter().getCount() == 3);

        detail.findViewById(R.id.btnAddRating).performClick();
        PayingGuestRatingPopup popup = next(detail, PayingGuestRatingPopup.class);
        ((RatingBar) popup.findViewById(R.id.ratingBar)).setRating(2);
        ((EditText) popup.findViewById(R.id.edtComment)).setText("Noisy at night.");
        popup.findViewById(R.id.btnSubmit).performClick();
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
