/*
 * Drives the paying-guest screens end to end under the shared AppTestCase setup and reuses static
 * helpers from MessTest (openFirst, rate, count, layout, row). The first test logs in, opens the
 * first listing's detail, checks its fields and image slider, submits a two-star review through
 * the rating popup and follows it to the review list. The second points HttpUrlPath.baseURL at a
 * local HTTP relay that forwards every request to the test server but can hold back the
 * second-page request. This lets a search finish before a late page arrives, and the test checks
 * that the page is not merged into the results.
 */
package com.valnoren.studentapp;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;
import com.valnoren.studentapp.Activity.PayingGuestActivity;
import com.valnoren.studentapp.Activity.PayingGuestDetailActivity;
import com.valnoren.studentapp.Activity.PayingGuestReviewActivity;
import com.valnoren.studentapp.Adapters.PayingGuestReviewAdapter;
import com.valnoren.studentapp.Webservice.HttpUrlPath;
import com.valnoren.studentapp.payingGuest.ResponseReview;
import com.valnoren.studentapp.ratingPopups.PayingGuestRatingPopup;

import org.junit.Test;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;

import static com.valnoren.studentapp.MessTest.count;
import static com.valnoren.studentapp.MessTest.layout;
import static com.valnoren.studentapp.MessTest.openFirst;
import static com.valnoren.studentapp.MessTest.rate;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class PayingGuestTest extends AppTestCase {

    @Test
    public void detailsAndAReviewAddedFromThePopupShowInTheReviewList() throws Exception {
        loggedIn();
        PayingGuestDetailActivity detail = openFirst(R.id.paying_guest, PayingGuestActivity.class, PayingGuestDetailActivity.class);
        View screen = detail.getWindow().getDecorView();
        // The detail fields fill only after the reply arrives, so the title is awaited before the
        // rent and lunch row are read.
        waitFor(() -> "Comfort PG".equals(text(screen, R.id.pg_title)));
        assertEquals("5500", text(screen, R.id.pg_monthly_rent));
        assertEquals(View.GONE, detail.findViewById(R.id.PGlunch).getVisibility());
        ViewPager slider = detail.findViewById(R.id.view_pager_h);
        // Waits until the slider has an adapter with exactly three pages.
        waitFor(() -> slider.getAdapter() != null && slider.getAdapter().getCount() == 3);

        detail.findViewById(R.id.btnAddRating).performClick();
        PayingGuestRatingPopup popup = next(detail, PayingGuestRatingPopup.class);
        // Checks first that the popup refuses to submit while no star is chosen.
        MessTest.noStarsAsksForARating(popup);
        rate(popup, 2, "Noisy at night.");
        waitForToast("Review submitted successfully");

        // The popup leads to a new detail activity rather than back to the old one, so the review
        // count is read from that new screen.
        PayingGuestDetailActivity again = next(popup, PayingGuestDetailActivity.class);
        waitFor(() -> "2 Review".equals(text(again.getWindow().getDecorView(), R.id.pg_allReview)));
        again.findViewById(R.id.pgAllReview_btn).performClick();
        PayingGuestReviewActivity reviews = next(again, PayingGuestReviewActivity.class);
        // The first row is the review just added, under the logged-in user's name.
        View first = item(reviews, R.id.recyclerView, 0);
        assertEquals("Noisy at night.", text(first, R.id.stuFeedback));
        assertEquals("Asha Verma", text(first, R.id.stuName));
        // a date that does not parse shows as sent
        ResponseReview review = new Gson().fromJson("{\"review\": \"4\", \"added_on\": \"yesterday\"}", ResponseReview.class);
        // Builds a one-row adapter directly from JSON, so the date fallback is tested without the
        // server.
        assertEquals("yesterday", bound(reviews, new PayingGuestReviewAdapter(reviews, Collections.singletonList(review)), R.id.stuFeedbackDate));
        // Runs last because it destroys the detail screen checked above.
        MessTest.destroyingStopsTheSlider(detail);
    }

    @Test
    public void aNextPageThatArrivesAfterASearchIsNotAddedToItsResults() throws Exception {
        // a relay in front of the stand-in holds the request for the second page until released
        CountDownLatch release = new CountDownLatch(1), relayed = new CountDownLatch(1);
        // Port 0 lets the system pick a free port, which is read back for baseURL.
        HttpServer relay = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // With a cached pool the held page request gets its own thread, so the search request can
        // still pass through while the page request waits.
        relay.setExecutor(Executors.newCachedThreadPool());
        relay.createContext("/", exchange -> {
            byte[] body = exchange.getRequestBody().readAllBytes();
            // The paging request is recognised by "offset=5" in its form body, that is, the
            // request for rows after the first five.
            boolean held = new String(body, StandardCharsets.UTF_8).contains("offset=5");
            try {
                if (held) release.await();
            } catch (InterruptedException e) {
                // The handler may only throw IOException, so an interrupt is wrapped.
                throw new IOException(e);
            }
            // Forwards the same path and query to the test server's port.
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + exchange.getRequestURI()).openConnection();
            c.setDoOutput(true);
            // Copies Content-Type so the server parses the form body as it would from the app.
            c.setRequestProperty("Content-Type", exchange.getRequestHeaders().getFirst("Content-Type"));
            c.getOutputStream().write(body);
            byte[] reply = c.getInputStream().readAllBytes();
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
            // Counts down only after the late reply has been written to the app, so the test knows
            // it was delivered.
            if (held) relayed.countDown();
        });
        relay.start();
        HttpUrlPath.baseURL = "http://127.0.0.1:" + relay.getAddress().getPort() + "/app/services?param=";
        try {
            PayingGuestActivity list = fromHome(R.id.paying_guest, PayingGuestActivity.class);
            waitFor(() -> count(list, R.id.recyclerView) == 5);
            RecyclerView rows = list.findViewById(R.id.recyclerView);
            // Gives the list a height and then scrolls far past the end, which makes the app ask
            // for the second page; the relay holds that request.
            layout(rows, 300);
            rows.scrollBy(0, 100000);
            ((EditText) list.findViewById(R.id.pgSearch_bar)).setText("Krishna");
            waitFor(() -> count(list, R.id.recyclerView) == 1);

            release.countDown();
            relayed.await();
            // Waits a further 500 ms so the app has time to handle the late page before the count
            // is checked again.
            long until = System.currentTimeMillis() + 500;
            waitFor(() -> System.currentTimeMillis() > until);
            assertEquals(1, count(list, R.id.recyclerView));
            assertTrue(MessTest.row(list, R.id.recyclerView, 0).contains("Krishna PG"));
        } finally {
            // Stops at once, in finally, so the relay's port is freed even when an assertion
            // fails.
            relay.stop(0);
        }
    }
}
