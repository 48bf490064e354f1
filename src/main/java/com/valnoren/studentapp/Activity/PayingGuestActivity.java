/*
 * Shows a paged, searchable list of paying-guest entries fetched from a web service. Four triggers
 * call callPayingGuestList: the first load in onCreate, a swipe refresh, a change in the search
 * text and a downward scroll to the last item. The first three restart from offset 0 and replace
 * the list, while the scroll trigger appends the next page. The offset, loading flag and
 * listRequest counter are shared by the listeners and the response callback. The server's reply
 * supplies the next offset, and a successful reply to an older request is ignored.
 */
package com.valnoren.studentapp.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.gson.Gson;
import com.valnoren.studentapp.Adapters.PayingGuestListAdapter;
import com.valnoren.studentapp.R;
import com.valnoren.studentapp.Webservice.HttpUrlPath;
import com.valnoren.studentapp.payingGuest.PayingGuestList;
import com.valnoren.studentapp.payingGuest.ResponseDatum;
import com.valnoren.studentapp.util.NetConnection;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PayingGuestActivity extends AppCompatActivity {

    private RecyclerView mRecyclerView;
    private PayingGuestListAdapter mPGAdapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ProgressBar progressBar;

    private EditText searchBar;
    private TextView nomoreData;

    /**
     * Paging position sent as the "offset" body parameter. It is reset to 0 for a fresh list and
     * then replaced by the offset returned with each successful page.
     */
    private int offset = 0;
    /**
     * Gate for the scroll trigger, where true means a page may be requested. A bottom-scroll
     * request sets it false, and a successful page or any error sets it back to true.
     */
    private boolean loading = true;
    /**
     * Incremented for every request, so each response can tell whether a newer request has been
     * sent since.
     */
    private int listRequest;
    /**
     * Keyword sent with every request; text made only of whitespace is sent as an empty string.
     */
    String searchFor = "";

    int visibleItemCount, totalItemCount, pastVisiblesItems;

    /**
     * The adapter is constructed with this list, and every change made here is followed by
     * notifyDataSetChanged.
     */
    private List<ResponseDatum> mPGList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paying_guest);

        mRecyclerView = findViewById(R.id.recyclerView);
        swipeRefreshLayout = findViewById(R.id.swipecontainer);
        searchBar = findViewById(R.id.pgSearch_bar);
        progressBar = findViewById(R.id.progressbarnnn);
        nomoreData = findViewById(R.id.hostel_nomoredata);

        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // A refresh restarts from the first page. The swipe indicator is hidden at
                        // once, and progressBar shows the request until it answers.
                        offset = 0;
                        callPayingGuestList(true);

                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
        );

        searchBar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke sends a new request from offset 0. The listRequest check means
                // only the reply to the latest keystroke is shown.
                searchFor = searchBar.getText().toString();

                if (!searchFor.trim().isEmpty())
                {
                    offset = 0;
                    callPayingGuestList(true);
                }
                else
                {
                    searchFor = "";
                    offset = 0;
                    callPayingGuestList(true);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mPGAdapter = new PayingGuestListAdapter(this, mPGList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mPGAdapter);


        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls can trigger a page load.
                if (dy > 0) //check for scroll down
                {
                    visibleItemCount = linearLayoutManager.getChildCount();
                    totalItemCount = linearLayoutManager.getItemCount();
                    pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition();

                    if (loading) {
                        // For example, 5 visible children starting at position 15 of 20 items
                        // gives 5 + 15 = 20 >= 20. The next page is requested, and loading turns
                        // false so that further scroll events do not repeat the request.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            loading = false;

                            callPayingGuestList(false);

                        }
                    }
                }
            }
        });

        // The connectivity check guards only this first load; refresh, search and scroll requests
        // are sent without it.
        if (NetConnection.isConnected(this))
        {
            callPayingGuestList(true);
        }
        else
        {
            Toast.makeText(getApplicationContext(), "Please check Internet Connection", Toast.LENGTH_LONG).show();
        }


    }

    /**
     * A cleardata value of true replaces the list with the reply, and false appends the reply to
     * it.
     */
    private void callPayingGuestList(final boolean cleardata) {
        // Captures this call's sequence number so the callback can compare it with listRequest.
        final int request = ++listRequest;

        progressBar.setVisibility(View.VISIBLE);

        AndroidNetworking.post(HttpUrlPath.baseURL + HttpUrlPath.actionPayingGuest_List)

                .addBodyParameter("offset", String.valueOf(offset))
                .addBodyParameter("keyword", searchFor)

                .setTag("PayingGuest List")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // A stale reply returns before hiding the progress bar, which leaves that
                        // to the newer request's callback. onError has no such check.
                        if (request != listRequest) {
                            return; // a newer list request has replaced this one
                        }

                        progressBar.setVisibility(View.GONE);

                        try {

                            // The old list is cleared only when the newest reply arrives, so it
                            // stays visible while a refresh or search is in flight.
                            if (cleardata)
                            {
                                mPGList.clear();
                                mPGAdapter.notifyDataSetChanged();
                            }

                            // Re-parses the JSON text with Gson into the typed PayingGuestList
                            // model.
                            PayingGuestList pgList = new Gson().fromJson(String.valueOf(response), PayingGuestList.class);

                            // A "true" code appends the page and advances the offset. Any other
                            // code shows a toast if items are already listed, or shows the no-data
                            // label if the list is empty.
                            if (pgList.getResponseCode().equals("true"))
                            {
                                nomoreData.setVisibility(View.INVISIBLE);

                                mPGList.addAll(pgList.getResponseData());
                                mPGAdapter.notifyDataSetChanged();

                                // The next offset comes from the server and is not computed from
                                // the page size.
                                offset = pgList.getOffset();

                                // Re-arms the scroll trigger only after a page has been added.
                                loading = true;

                            }
                            else if (mPGList.size() > 0) {
                                Toast.makeText(PayingGuestActivity.this, "No More Data Found", Toast.LENGTH_LONG).show();
                            }else if (mPGList.size() == 0) {
                              nomoreData.setVisibility(View.VISIBLE);
                            }

                            else
                            {
                                String msg = response.getString("message");
                                Toast.makeText(PayingGuestActivity.this, msg, Toast.LENGTH_SHORT).show();
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(ANError error) {
                        // Re-arms the trigger after a failure so that a later scroll can retry.
                        loading = true;

                        progressBar.setVisibility(View.GONE);

                        Toast.makeText(PayingGuestActivity.this, error.getMessage(), Toast.LENGTH_SHORT).show();

                    }
                });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Default back handling runs first, then HomeActivity is started.
        startActivity(new Intent(PayingGuestActivity.this, HomeActivity.class));
    }
}
