/*
 * Shows a searchable, paged list of faculty loaded from the server. onCreate wires three triggers
 * into callFacultyList: swipe-to-refresh and search-text changes reset offset and replace the
 * list, while reaching the end of the list appends the next page. Each request posts the current
 * offset and keyword, and the JSON reply is parsed with Gson into the list the adapter shares. The
 * server's returned offset is kept for the following page. A request counter drops stale replies,
 * and the loading flag limits end-of-list loads to one at a time. The options menu logs out or
 * opens the profile.
 */
package com.valnoren.studentapp.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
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
import com.valnoren.studentapp.Adapters.FacultySupplyAdapter;
import com.valnoren.studentapp.R;
import com.valnoren.studentapp.Webservice.HttpUrlPath;
import com.valnoren.studentapp.faculty.FacultyResponse;
import com.valnoren.studentapp.faculty.ResponseDatum;
import com.valnoren.studentapp.util.AppsContants;
import com.valnoren.studentapp.util.NetConnection;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FacultiesActivity extends AppCompatActivity {

    private RecyclerView mRecyclerView;
    private FacultySupplyAdapter mFacultyAdapter;
    /**
     * The adapter is built on this same list object, so responses change it in place and then
     * notify the adapter instead of passing it a new list.
     */
    private List<ResponseDatum> mFacultyList=new ArrayList<>();

    private SwipeRefreshLayout swipeRefreshLayout;
    private EditText searchBar;
    private ProgressBar progressBar;
    private TextView nomoreData;
    /**
     * Sent as the "offset" body parameter. It is reset to 0 for refresh and search, then replaced
     * by the offset returned with each successful page, so the next scroll request continues from
     * there.
     */
    private int offset= 0;
    int visibleItemCount, totalItemCount, pastVisiblesItems;
    /**
     * Gate for the scroll listener. It is cleared when a next-page request starts and set again
     * when a page arrives with a "true" response code or the request fails, so reaching the end
     * triggers one request, not one per scroll event.
     */
    private boolean loading=true;
    /**
     * Bumped by every callFacultyList call. A reply is applied only if its captured number still
     * matches, so if requests 1 and 2 start while typing and reply 1 arrives last, onResponse
     * drops it.
     */
    private int listRequest;
    /**
     * Holds the search bar text and is sent as "keyword"; whitespace-only text is sent as an empty
     * string.
     */
    String searchFor="";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faculties);

        mRecyclerView=findViewById(R.id.recyclerView);
        swipeRefreshLayout=findViewById(R.id.swipecontainer);
        searchBar=findViewById(R.id.search_bar);
        progressBar=findViewById(R.id.progressbarnnn);
        nomoreData=findViewById(R.id.hostel_nomoredata);


        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener(){
            @Override
            public void onRefresh() {
                offset=0;
                callFacultyList(true);
                // The swipe spinner is hidden at once; progressBar shows the running request
                // instead.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        searchBar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Every keystroke starts a new first-page request that replaces the list. Both
                // branches do this; the else branch only turns text such as "   " into "".
                searchFor = searchBar.getText().toString();
                if (!searchFor.trim().isEmpty()) {

                    offset=0;
                    callFacultyList(true);

                } else {
                    searchFor = "";
                    offset=0;
                    callFacultyList(true);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mFacultyAdapter = new FacultySupplyAdapter(this,mFacultyList);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mFacultyAdapter);


        // Load the next page once the list is scrolled to its end
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls (dy > 0) can trigger a load.
                if (dy > 0) {
                    visibleItemCount = linearLayoutManager.getChildCount();
                    totalItemCount = linearLayoutManager.getItemCount();
                    pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition();
                    // The end is reached when the first visible position plus the visible count
                    // covers the total, e.g. 15 + 5 >= 20 on a 20-row list.
                    if (loading && (visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                        loading=false;
                        callFacultyList(false);
                    }
                }
            }
        });



        // Without a connection no first request is made, but a later swipe or search still calls
        // callFacultyList.
        if (NetConnection.isConnected(FacultiesActivity.this)) {
            callFacultyList(true);

        } else {
            Toast.makeText(getApplicationContext(), "Please check Internet Connection", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * With cleardata true the current list is dropped when the response arrives and replaced by
     * the new page; with false the page is appended. Callers set offset before calling.
     */
    private void callFacultyList(boolean cleardata){
        // Captures this call's number so onResponse can tell whether a newer request has started
        // since.
        final int request = ++listRequest;
        progressBar.setVisibility(View.VISIBLE);
        AndroidNetworking.post(HttpUrlPath.baseURL+HttpUrlPath.actionFacultyList)
                .addBodyParameter("offset",String.valueOf(offset))
                .addBodyParameter("keyword",searchFor)
                .setTag("Faculty List")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (request != listRequest) {
                            return; // a newer list request has replaced this one
                        }
                        progressBar.setVisibility(View.GONE);
                        try {
                            String msg=response.getString("msg");
                            Log.e("response",response.toString());
                            // The old rows are cleared only when the reply arrives, so they stay
                            // visible while the request runs.
                            if (cleardata){
                                mFacultyList.clear();
                                mFacultyAdapter.notifyDataSetChanged();
                            }
                            // The "msg" read above throws JSONException if that key is absent; the
                            // catch then skips all list changes, and the progress bar is already
                            // hidden.
                            FacultyResponse facultyResponse=new Gson().fromJson(String.valueOf(response),FacultyResponse.class);
                            if (facultyResponse.getResponseCode().equals("true")){
                                nomoreData.setVisibility(View.INVISIBLE);
                                mFacultyList.addAll(facultyResponse.getResponseData());
                                mFacultyAdapter.notifyDataSetChanged();
                                // The next page request sends the offset the server returned, not
                                // a locally counted one.
                                offset=facultyResponse.getOffset();
                                loading=true;
                            }else {

                                // For any code other than "true", loading stays false, so
                                // scrolling makes no more page requests until a later request
                                // succeeds or fails. With rows already shown a toast appears; with
                                // an empty list the nomoreData view is shown.
                                if (mFacultyList.size()>0){
                                    Toast.makeText(FacultiesActivity.this, "No More Data Found", Toast.LENGTH_LONG).show();

                                }else if (mFacultyList.size()==0){
                                    nomoreData.setVisibility(View.VISIBLE);
                                }else {
                                    Toast.makeText(FacultiesActivity.this,msg,Toast.LENGTH_LONG).show();
                                }

                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        // Re-arms the scroll trigger so the user can retry by scrolling again.
                        loading = true;
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(FacultiesActivity.this,anError.getMessage(), Toast.LENGTH_SHORT).show();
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

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {

            // Logging out stores an empty USERID, opens the login screen and finishes this one, so
            // Back does not return here.
            SharedPreferences.Editor editor = AppsContants.sharedpreferences.edit();
            editor.putString(AppsContants.USERID, "");
            editor.apply();
            startActivity(new Intent(FacultiesActivity.this, LoginActivity.class));
            finish();
            return true;
        }else if (id==R.id.action_profile){
            // After opening the profile, control falls through to the superclass result.
            startActivity(new Intent(FacultiesActivity.this, MyProfileActivity.class));
        }

        return super.onOptionsItemSelected(item);
    }
}
