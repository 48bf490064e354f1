/*
 * Shows a searchable list of messes fetched from the server, loaded one page at a time, and lets
 * the user refresh it, log out or open their profile. Every load goes through callMessList. It
 * posts the current offset and keyword, drops replies from requests that have been replaced, and
 * either replaces or extends mSupplyList before notifying SupplyAdapter. The first open, a swipe
 * refresh and each text change in the search box reset offset to 0 and ask for a clearing load,
 * while scrolling to the bottom asks for an appending one. The listeners and the response handler
 * share offset, searchfor and loading, so offset must be reset before the call that sends it.
 */
package com.valnoren.studentapp.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.gson.Gson;
import com.valnoren.studentapp.Adapters.SupplyAdapter;
import com.valnoren.studentapp.R;
import com.valnoren.studentapp.Webservice.HttpUrlPath;
import com.valnoren.studentapp.models.User;
import com.valnoren.studentapp.models.User_;
import com.valnoren.studentapp.util.AppsContants;
import com.valnoren.studentapp.util.NetConnection;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MessActivity extends AppCompatActivity {
    private RecyclerView mRecyclerViewSupply;
    private SupplyAdapter mSupplyAdapter;
    private EditText edtSearch;
    private ImageView imgSearch;
    /**
     * Paging position sent to the server. It is replaced by the offset the server returns after
     * each successful page and reset to 0 before every fresh load.
     */
    private int offset = 0;
    List<User_> mSupplyList;
    /**
     * Gate for scroll paging. It is cleared when a scroll-triggered request starts and set back to
     * true after a response with responseCode "true" or a failed request.
     */
    private boolean loading = true;
    /**
     * Counter stamped onto each request; a response is applied only if its stamp still equals this
     * value.
     */
    private int listRequest;
    ProgressBar progressBar;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Keyword posted with each request; an empty string asks for the unfiltered list.
     */
    String searchfor = "";
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mess);
        mRecyclerViewSupply = findViewById(R.id.recyclerView);
        edtSearch = findViewById(R.id.edtSearch);
        imgSearch = findViewById(R.id.imgSearch);
        progressBar = findViewById(R.id.progressbarnnn);
        nomoreData = findViewById(R.id.nomoredata);
        swipeRefreshLayout = findViewById(R.id.swipreContainer);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                offset = 0;
                callMessList(true);
                // The swipe spinner is stopped at once, and progressBar shows the request
                // instead.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke starts a new clearing request, and the listRequest check in
                // callMessList keeps a slower earlier reply from overwriting a later one.
                searchfor = edtSearch.getText().toString();
                if(!searchfor.trim().isEmpty()){
                    offset=0;
                    callMessList(true);
                }else{
                    searchfor = "";
                    offset=0;
                    callMessList(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mSupplyList = new ArrayList<>();
        mSupplyAdapter = new SupplyAdapter(MessActivity.this, mSupplyList);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(MessActivity.this, LinearLayoutManager.VERTICAL, false);
        mRecyclerViewSupply.setLayoutManager(layoutManager);
        mRecyclerViewSupply.setAdapter(mSupplyAdapter);
        mRecyclerViewSupply.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Upward scrolls (dy <= 0) and purely horizontal moves never trigger paging.
                if(dy > 0) //check for scroll down
                {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();

                    if (loading)
                    {
                        // Fires when the last item is on screen. With 10 items, first visible
                        // position 4 and 6 children, 4 + 6 = 10 >= 10, so the next page is
                        // requested; with first visible position 3 the sum is 9 and nothing
                        // happens.
                        if ( (visibleItemCount+pastVisiblesItems) >= totalItemCount)
                        {
                            // Cleared before the call so that further scroll events in the same
                            // gesture do not send duplicate page requests.
                            loading = false;
                            callMessList(false);
                        }
                    }
                }
            }
        });
        // Connectivity is checked only for this first load; later refreshes, searches and scrolls
        // do not check it.
        if (NetConnection.isConnected(MessActivity.this)) {
            callMessList(true);
        } else {
            Toast.makeText(MessActivity.this, "Please Check Connection", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * cleardata true replaces the list with the response, which is a fresh load from offset 0;
     * false appends the response as the next page.
     */
    private void callMessList(final boolean cleardata) {
        // Incrementing before sending makes this the newest request, so any earlier request still
        // pending is ignored when it answers.
        final int request = ++listRequest;
        progressBar.setVisibility(View.VISIBLE);
        AndroidNetworking.post(HttpUrlPath.baseURL+HttpUrlPath.actionMess_List)
                .addBodyParameter("offset",String.valueOf(offset))
                .addBodyParameter("keyword",searchfor)
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (request != listRequest) {
                            return; // a newer list request has replaced this one
                        }
                        progressBar.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshing(false);
                        Log.e("data",response.toString());
                        try {
                            // The list is cleared only once the new reply arrives, so the old rows
                            // stay on screen while the request runs.
                            if (cleardata) {
                                mSupplyList.clear();
                                mSupplyAdapter.notifyDataSetChanged();
                            }
                            // Gson parses the reply into User. When responseCode is "true",
                            // responseData holds the rows and offset holds where the next page
                            // starts.
                            User user=new Gson().fromJson(String.valueOf(response),User.class);
                            if(user.getResponseCode().equals("true")){
                                nomoreData.setVisibility(View.INVISIBLE);
                                mSupplyList.addAll(user.getResponseData());
                                mSupplyAdapter.notifyDataSetChanged();
                                offset = user.getOffset();
                                // Re-enables scroll paging. A reply other than "true" leaves
                                // loading as it was, so after a scroll page that returns no data,
                                // paging stays off until a later request succeeds or fails.
                                loading = true;
                            }else{
                                Log.e("listSize1",""+mSupplyList.size());
                                // A reply other than "true" is treated as the end of the list when
                                // rows are already shown; when the list is empty, the empty-state
                                // view is shown instead.
                                if (mSupplyList.size()>0)
                                {
                                    Toast.makeText(MessActivity.this, "No More Data Found", Toast.LENGTH_SHORT).show();
                                }else if (mSupplyList.size()==0){
                                    nomoreData.setVisibility(View.VISIBLE);
                                }
                                else
                                {
                                    String msg=response.getString("message");
                                    Toast.makeText(MessActivity.this,msg, Toast.LENGTH_SHORT).show();
                                }
                            }
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                    }
                    @Override
                    public void onError(ANError anError) {
                        // Any failed request re-enables scroll paging and hides the progress bar,
                        // whichever request it was.
                        loading = true;
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(MessActivity.this,anError.getMessage(),Toast.LENGTH_SHORT).show();
                    }
                });
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_settings) {
            // Log out: clear the stored user id and go back to login
            SharedPreferences.Editor editor = AppsContants.sharedpreferences.edit();
            editor.putString(AppsContants.USERID, "");
            editor.apply();
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return true;
        } else if (id == R.id.action_profile) {
            Intent myIntent = new Intent(this, MyProfileActivity.class);
            startActivity(myIntent);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity, and HomeActivity is then started explicitly
        // instead of returning to whatever screen is beneath it.
        super.onBackPressed();
        Intent n = new Intent(MessActivity.this,HomeActivity.class);
        startActivity(n);
    }

    /**
     * On the keyboard's search action, hides the keyboard. Non-blank text becomes the trimmed
     * keyword and triggers a reload from offset 0; blank input shows an error on the field
     * instead. Returning true marks the action as handled.
     */
    class DoneOnEditorActionListener implements TextView.OnEditorActionListener {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if(actionId == EditorInfo.IME_ACTION_SEARCH) {
                InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                if(edtSearch.getText().toString().trim().equals("")) {
                    edtSearch.setError("Enter Mess Name");
                    return true;
                }else{
                    searchfor = edtSearch.getText().toString().trim();
                    // The reload is skipped while the list view is not visible.
                    if(mRecyclerViewSupply.getVisibility() == View.VISIBLE) {
                        offset=0;
                        callMessList(true);
                    }
                    return true;
                }
            }
            return false;
        }
    }
    /**
     * Scroll metrics written and read only by the scroll listener, on each downward scroll.
     */
    int visibleItemCount;
    int totalItemCount;
    int pastVisiblesItems;
    /**
     * Empty-state view, shown when a load returns no data while the list is empty.
     */
    private TextView nomoreData;
}
