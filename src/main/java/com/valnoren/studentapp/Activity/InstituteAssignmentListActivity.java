/*
 * Shows the assignment list for one institute user id. onCreate builds a vertical RecyclerView
 * around a list that the adapter shares, then posts the id to the assignment-list endpoint, but
 * only when the device is online. The response callback decodes each record into that same list
 * and then notifies the adapter. A "true" responseCode fills the list, any other code shows the
 * server's msg as a toast, and a network failure shows a generic toast.
 */
package com.valnoren.studentapp.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.Toast;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.gson.Gson;
import com.valnoren.studentapp.Adapters.InstituteAssignmentListAdapter;
import com.valnoren.studentapp.R;
import com.valnoren.studentapp.Webservice.HttpUrlPath;
import com.valnoren.studentapp.institute.ResponseDatum;
import com.valnoren.studentapp.util.NetConnection;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the assignments of the institute given by the "instituteUserId" extra; each row's download
 * button is handled by the adapter.
 */
public class InstituteAssignmentListActivity extends AppCompatActivity {

    private RecyclerView mRecyclerView;
    private InstituteAssignmentListAdapter mAssignmentAdapter;
    /**
     * The adapter is given this same reference, and the callback appends to it in place before
     * calling notifyDataSetChanged, so the field is never reassigned.
     */
    private List<ResponseDatum> mAssignmentList = new ArrayList<>();
    /**
     * Overwritten in onCreate by getStringExtra, which returns null when the intent lacks the
     * extra, and that value is what gets sent as user_id.
     */
    String instituteUserId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_institute_assignment_list);
        mRecyclerView = findViewById(R.id.recyclerView);
        instituteUserId = getIntent().getStringExtra("instituteUserId");

        mAssignmentAdapter = new InstituteAssignmentListAdapter(this, mAssignmentList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAssignmentAdapter);

        // With no connection no request is made, so the list stays empty and only the toast
        // appears.
        if (NetConnection.isConnected(this)) {
            callAssignmentListApi();
        } else {
            Toast.makeText(this, "Please Check Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    private void callAssignmentListApi() {
        AndroidNetworking.post(HttpUrlPath.baseURL + HttpUrlPath.actionInstituteAssignmentList)
                .addBodyParameter("user_id", instituteUserId)
                .setTag("Assignment List")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            String responseCode = response.getString("responseCode");
                            String msg = response.getString("msg");
                            Log.e("assignments", response.toString());
                            // responseCode is compared as the string "true", not as a boolean, so
                            // any other text, "false" included, takes the msg branch.
                            if (responseCode.equals("true")) {
                                JSONArray jsonArray = response.getJSONArray("responseData");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    // Each array element is turned back into JSON text and mapped
                                    // by Gson onto ResponseDatum through its annotated keys. The
                                    // list is appended to and never cleared, so repeated calls
                                    // would stack rows.
                                    mAssignmentList.add(new Gson().fromJson(jsonArray.getJSONObject(i).toString(), ResponseDatum.class));
                                }
                                mAssignmentAdapter.notifyDataSetChanged();
                            } else {
                                Toast.makeText(InstituteAssignmentListActivity.this, msg, Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            // A missing responseCode, msg or responseData key, or a non-object
                            // array element, ends up here. Only the trace is printed and no toast
                            // is shown, and rows added before the failing element stay in the list
                            // without notifyDataSetChanged.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        // ANError covers both transport failures and non-2xx replies, and both get
                        // the same message.
                        Toast.makeText(InstituteAssignmentListActivity.this, "Something went wrong", Toast.LENGTH_LONG).show();
                    }
                });
    }
}
