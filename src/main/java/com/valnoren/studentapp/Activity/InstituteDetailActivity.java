/*
 * Shows one institute's profile screen: onCreate binds views, reads the institute id from the
 * launching intent and, when a connection is present, starts two independent POST requests, one
 * for details and one for slider cover images. The detail reply fills the lists behind the timing
 * and course-price RecyclerViews. It also sets fields such as institute_Id, InstituteUserId,
 * phoneNumber, assignmentToken and studentReviewStatus, which the click handlers read later, so
 * the buttons act on empty or null values until it arrives. The cover reply builds the ViewPager
 * adapter and starts a Timer that auto-advances pages until onDestroy cancels it. The assignment
 * button either sends the token from the detail reply or asks for one in a dialog, and opens the
 * assignment list on a "true" reply.
 */
package com.valnoren.studentapp.Activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.valnoren.studentapp.Adapters.InstituteCoursePriceAdapter;
import com.valnoren.studentapp.Adapters.InstituteTimeAdapter;
import com.valnoren.studentapp.R;
import com.valnoren.studentapp.Webservice.HttpUrlPath;
import com.valnoren.studentapp.institute.InstituteCoursePrice;
import com.valnoren.studentapp.institute.InstituteDetail;
import com.valnoren.studentapp.institute.InstituteRatingModel;
import com.valnoren.studentapp.institute.InstituteResponse;
import com.valnoren.studentapp.institute.InstituteSliderImage;
import com.valnoren.studentapp.institute.InstituteTiming;
import com.valnoren.studentapp.ratingPopups.InstituteRatingPopup;
import com.valnoren.studentapp.util.AppsContants;
import com.valnoren.studentapp.util.NetConnection;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loaded detail state lives in fields so that listeners created in onCreate can read values that
 * arrive later from network callbacks.
 */
public class InstituteDetailActivity extends AppCompatActivity {

    /**
     * Institute id from the "id" intent extra; it is sent as user_id in the detail, cover-image
     * and both token requests.
     */
    String id;

    /**
     * Index of the next slider page the auto-advance runnable will show; it is reset to 0 once it
     * reaches the image count.
     */
    int currentPage = 0;
    /**
     * Wait before the first auto-advance tick, in milliseconds.
     */
    final long DELAY_MS = 500;
    /**
     * Interval between ticks, in milliseconds; with 500 and 3000, pages change at about 0.5 s, 3.5
     * s, 6.5 s and so on.
     */
    final long PERIOD_MS = 3000;

    /**
     * Created only when cover images arrive and null otherwise, which is why onDestroy checks it
     * before cancelling.
     */
    Timer timer;

    /**
     * Stays "" until a successful detail reply, so review screens opened earlier receive an empty
     * id.
     */
    private String institute_Id = "";
    /**
     * User id of the institute from the detail reply; it is passed on to the review, rating and
     * assignment-list screens.
     */
    private String InstituteUserId;

    /**
     * Sent as student_id so the detail reply can carry this student's review status.
     */
    private String studentUserID;

    /**
     * Shared by the two token requests; callInstituteDetailApi shows its own local dialog instead.
     */
    private ProgressDialog progressDialog;

    /**
     * Token from the detail reply; when it is non-empty, the download button sends it without
     * asking the user.
     */
    private String assignmentToken;

    /**
     * Text typed in the token dialog, written by the verify button just before callTokenVarifiyApi
     * reads it.
     */
    String token_value;

    RecyclerView recyclerTime;
    InstituteTimeAdapter mTimeAdapter;

    RecyclerView recyclerCoursePrice;
    InstituteCoursePriceAdapter mCoursePriceAdapter;

    private ViewPager mviewpager;
    private InstituteSliderAdapter adapter;
    private CirclePageIndicator mCircleIndicator;
    LinearLayout instituteType, ourAddress,
            ourCity, ourState, ourZip, ourphoneNo, ourcourses,
            ourServices, ourContactInfo, ourphonenobe,
            ourWebsite, ourEmail, ourAbout, ourType,
            ourStreet, ourName;

    private TextView institute_name, intitute_type, course_type, address,
            phone, zip, capasity, city, state, landline, about, services, courses,
            contact_person_name, contact_person_mobile,
            website, email, allReview;

    String getsharedpref;
    String capacity;
    String longitute;
    String langitute;

    private AlertDialog alertDialog;

    private Button allReview_btn, downloadAssignment;

    private ImageButton addReviewButton;
    private ImageButton call_institute, map_icon;

    private RatingBar avgRating;

    private String studentReviewStatus;

    RelativeLayout viewpagerlayout;

    /**
     * Backing list shared with mCoursePriceAdapter, filled in place by the detail reply so the
     * adapter shows the new rows after notifyDataSetChanged.
     */
    List<InstituteCoursePrice> mCoursePriceList = new ArrayList<>();

    /**
     * Details from the reply are appended rather than replaced, and only element 0 is ever read.
     */
    List<InstituteDetail> mInstituteDetail = new ArrayList<>();

    /**
     * Backing list shared with mTimeAdapter, filled the same way as the course-price list.
     */
    List<InstituteTiming> mInstituteTime = new ArrayList<>();

    /**
     * Filled by the cover reply and handed to the slider adapter, which reads it directly for both
     * count and items.
     */
    List<InstituteSliderImage> mInstituteSliderList = new ArrayList<>();

    List<InstituteRatingModel> mInstituteratingList = new ArrayList<>();

    /**
     * Starts empty so the dial intent stays valid before the details arrive.
     */
    String phoneNumber = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_institute_detail);

        // Field dialog reused by both token requests.
        progressDialog = new ProgressDialog(this);

        final String InstituteName = getIntent().getStringExtra("instituteName");
        // Title comes from the "instituteName" extra; the same value is forwarded to the review
        // and rating screens.
        getSupportActionBar().setTitle(InstituteName);

        // init must run before any listener below is attached, because the view fields are null
        // until then.
        init();

        // Reads the static AppsContants.sharedpreferences, which must already be set when this
        // activity starts; a missing USERID gives "".
        studentUserID = AppsContants.sharedpreferences.getString(AppsContants.USERID, "");

        id = getIntent().getStringExtra("id");


        // Token entry layout, inflated once with no parent and reused every time alertDialog is
        // shown.
        View mView = getLayoutInflater().inflate(R.layout.institutr_assignment_code_enter, null);

        alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setView(mView);
        alertDialog.setCancelable(true);


        // ACTION_DIAL only opens the dialer with the number filled in and places no call. Before
        // the detail response arrives, phoneNumber is "" and the dialer opens empty.
        call_institute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                callIntent.setData(Uri.parse("tel:" + phoneNumber));
                startActivity(callIntent);
            }
        });

        // Sends langitute as "lat" and longitute as "lon"; both stay null until the detail reply
        // sets them.
        map_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(InstituteDetailActivity.this, GMapActivity.class);
                intent.putExtra("lat", langitute);
                intent.putExtra("lon", longitute);
                startActivity(intent);
            }
        });

        // Both review links open the same screen with the same extras and finish this one,
        // removing it from the back stack.
        allReview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(InstituteDetailActivity.this, InstituteReviewActivity.class);
                intent.putExtra("instituteId", institute_Id);
                intent.putExtra("instituteUserId", InstituteUserId);
                intent.putExtra("instituteName", InstituteName);
                startActivity(intent);
                finish();

            }
        });

        allReview_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(InstituteDetailActivity.this, InstituteReviewActivity.class);
                intent.putExtra("instituteId", institute_Id);
                intent.putExtra("instituteUserId", InstituteUserId);
                intent.putExtra("instituteName", InstituteName);
                startActivity(intent);
                finish();
            }
        });


        // studentReviewStatus comes from the detail reply: "0" opens the rating popup, any other
        // value shows a toast, and null (before or without a successful reply) does nothing.
        addReviewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if ("0".equals(studentReviewStatus)) {
                    Intent intent = new Intent(InstituteDetailActivity.this, InstituteRatingPopup.class);
                    intent.putExtra("institute_id", institute_Id);
                    intent.putExtra("instituteUserId", InstituteUserId);
                    intent.putExtra("instituteName", InstituteName);
                    // Request code 1; the popup receives the id under "institute_id", unlike the
                    // review screen's "instituteId" key.
                    startActivityForResult(intent, 1);

                } else if (studentReviewStatus != null) {
                    Toast.makeText(InstituteDetailActivity.this, "Review Already Submitted", Toast.LENGTH_SHORT).show();
                }

            }
        });

        // Two paths: a token from the detail reply is verified directly; otherwise the user types
        // one into alertDialog.
        downloadAssignment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // TextUtils.isEmpty treats null and "" alike, so before the detail reply arrives
                // the dialog path is taken.
                if (!TextUtils.isEmpty(assignmentToken)) {

                    TokenVarifiyByPereference();

                } else {

                    // show() comes before findViewById so that the content view given through
                    // setView is installed; looked up earlier, the views could be null.
                    alertDialog.show();

                    final EditText token_Number = alertDialog.findViewById(R.id.token_digit);

                    Button token_varifiy_btn = alertDialog.findViewById(R.id.token_varifiy_btn);
                    // Each showing replaces the verify button's listener, so only one handler is
                    // attached at a time.
                    token_varifiy_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Trimmed so surrounding spaces are not sent; an empty entry is still
                            // sent as "".
                            token_value = token_Number.getText().toString().trim();

                            callTokenVarifiyApi();

                        }
                    });
                }

            }
        });


        // Both requests start only when connected; offline, the screen keeps its empty lists and
        // nothing retries.
        if (NetConnection.isConnected(InstituteDetailActivity.this)) {
            callInstituteDetailApi();
            callSliderImages();
        } else {
            Toast.makeText(InstituteDetailActivity.this, "Please Check your Internet Coneection",
                    Toast.LENGTH_LONG).show();
        }


        // Adapters are attached after the requests start; the detail callback calls
        // notifyDataSetChanged on them, which relies on this code having run before the reply is
        // delivered.
        mTimeAdapter = new InstituteTimeAdapter(InstituteDetailActivity.this, mInstituteTime);
        RecyclerView.LayoutManager mLayoutManagers = new LinearLayoutManager(InstituteDetailActivity.this, LinearLayoutManager.VERTICAL, false);
        recyclerTime.setLayoutManager(mLayoutManagers);
        recyclerTime.setAdapter(mTimeAdapter);


        mCoursePriceAdapter = new InstituteCoursePriceAdapter(InstituteDetailActivity.this,
                mCoursePriceList);
        RecyclerView.LayoutManager mLayoutManagerCourse = new LinearLayoutManager(InstituteDetailActivity.this, LinearLayoutManager.VERTICAL, false);
        recyclerCoursePrice.setLayoutManager(mLayoutManagerCourse);
        recyclerCoursePrice.setAdapter(mCoursePriceAdapter);


    }

    /**
     * Sends the stored assignmentToken with the institute id. A "true" responseCode opens the
     * assignment list for InstituteUserId, toasts the server msg and finishes this screen. Any
     * other value falls back to the manual token dialog, wired the same way as the download
     * button's else branch. A missing responseCode or msg key throws JSONException, which is only
     * printed.
     */
    private void TokenVarifiyByPereference() {
        progressDialog.setMessage("Loading...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        AndroidNetworking.post(HttpUrlPath.baseURL + HttpUrlPath.actionInstituteAssignmentToken)
                .addBodyParameter("user_id", id)
                .addBodyParameter("assignment_token", assignmentToken)
                .setTag("Assignment Token")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {

                        // Dismissed before parsing so the spinner goes away even if the JSON reads
                        // below fail.
                        progressDialog.dismiss();
                        Log.d("response", response.toString());


                        try {
                            String responseCode = response.getString("responseCode");

                            String msg = response.getString("msg");

                            // responseCode is compared as the string "true", not as a JSON
                            // boolean.
                            if (responseCode.equals("true")) {

                                Intent mIntent = new Intent(InstituteDetailActivity.this, InstituteAssignmentListActivity.class);
                                mIntent.putExtra("instituteUserId", InstituteUserId);
                                startActivity(mIntent);
                                Toast.makeText(InstituteDetailActivity.this, msg, Toast.LENGTH_SHORT).show();

                                finish();


                            } else {

                                // Reuses the same dialog view and rebinds its verify button, so a
                                // typed token goes through callTokenVarifiyApi.
                                alertDialog.show();

                                final EditText token_Number = alertDialog.findViewById(R.id.token_digit);

                                Button token_varifiy_btn = alertDialog.findViewById(R.id.token_varifiy_btn);
                                token_varifiy_btn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        token_value = token_Number.getText().toString().trim();

                                        callTokenVarifiyApi();

                                    }
                                });

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }

                    @Override
                    public void onError(ANError anError) {
                        progressDialog.dismiss();
                        Toast.makeText(InstituteDetailActivity.this, "something went wrong", Toast.LENGTH_SHORT).show();
                    }
                });

    }


    /**
     * Same request as TokenVarifiyByPereference but with the typed token_value. On success it also
     * dismisses alertDialog before finishing. On failure the dialog stays open and the server msg
     * is toasted, so the user can edit the token and press verify again.
     */
    private void callTokenVarifiyApi() {
        progressDialog.setMessage("Loading...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        AndroidNetworking.post(HttpUrlPath.baseURL + HttpUrlPath.actionInstituteAssignmentToken)
                .addBodyParameter("user_id", id)
                .addBodyParameter("assignment_token", token_value)
                .setTag("Assignment Token")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {

                        progressDialog.dismiss();
                        Log.d("response", response.toString());

                        try {
                            String responseCode = response.getString("responseCode");

                            String msg = response.getString("msg");

                            if (responseCode.equals("true")) {

                                Intent mIntent = new Intent(InstituteDetailActivity.this, InstituteAssignmentListActivity.class);
                                mIntent.putExtra("instituteUserId", InstituteUserId);
                                startActivity(mIntent);
                                Toast.makeText(InstituteDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
                                alertDialog.dismiss();

                                finish();


                            } else {

                                // Dialog is left open for a retry.
                                Toast.makeText(InstituteDetailActivity.this, msg, Toast.LENGTH_SHORT).show();

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(ANError anError) {
                        progressDialog.dismiss();
                        Toast.makeText(InstituteDetailActivity.this, "something went wrong", Toast.LENGTH_SHORT).show();
                    }
                });

    }


    /**
     * Pager adapter over the shared slider list; each page's inflated view is also its key object,
     * which is why isViewFromObject compares identity.
     */
    public class InstituteSliderAdapter extends PagerAdapter {

        private Context mContext;
        private LayoutInflater mLayoutInflater;


        private List<InstituteSliderImage> mInstituteSliderList;

        public InstituteSliderAdapter(Context mContext, List<InstituteSliderImage> mInstituteSliderList) {
            this.mContext = mContext;
            this.mInstituteSliderList = mInstituteSliderList;

            mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            // Reads the list directly, so the count follows any items added to it.
            return mInstituteSliderList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself as the key, so identity is the match.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {


            // Inflated with attachToRoot false; the explicit addView below attaches it, as
            // PagerAdapter expects.
            View itemView = mLayoutInflater.inflate(R.layout.fragment_page_new, container, false);

            InstituteSliderImage mInstituteSliderImage = mInstituteSliderList.get(position);

            ImageView sliderImage = itemView.findViewById(R.id.slider_image);

            // A non-empty URL loads through Glide, "" loads the profile drawable center-cropped,
            // and null leaves the ImageView as the layout defines it.
            if (mInstituteSliderImage.getSliderImage() != null) {

                if (!mInstituteSliderImage.getSliderImage().equals("")) {

                    Glide.with(InstituteDetailActivity.this)
                            .load(mInstituteSliderImage.getSliderImage())
                            .into(sliderImage);

                } else {
                    Glide.with(InstituteDetailActivity.this).load(R.drawable.profile)
                            .apply(RequestOptions.centerCropTransform().placeholder(R.drawable.profile))
                            .into(sliderImage);
                }
            }

            container.addView(itemView);

            return itemView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

            container.removeView((ScrollView) object);


        }


    }

    /**
     * Fetches cover images for id. On a "true" reply each cover_image_name is appended to
     * mInstituteSliderList. A non-empty list shows the slider, attaches a new adapter and
     * indicator and starts the auto-advance timer; an empty list hides the slider. Errors and
     * non-true replies change nothing.
     */
    private void callSliderImages() {


        AndroidNetworking.post(HttpUrlPath.baseURL + HttpUrlPath.actionInstitute_Cover_Images)
                .addBodyParameter("user_id", id)
                .setTag("Slider Image")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {

                        Log.e("Institute Cover", response.toString());

                        String responseCodeImage = null;
                        try {
                            responseCodeImage = response.getString("responseCode");

                            // Any other response code leaves the slider layout untouched.
                            if (responseCodeImage.equals("true")) {

                                JSONArray jsonArrayImageSlider = response.getJSONArray("responseData");

                                for (int i = 0; i < jsonArrayImageSlider.length(); i++) {

                                    JSONObject sliderObject = jsonArrayImageSlider.getJSONObject(i);

                                    String coverImageName = sliderObject.getString("cover_image_name");

                                    InstituteSliderImage mInstituteSliderImage = new InstituteSliderImage(coverImageName);

                                    mInstituteSliderList.add(mInstituteSliderImage);

                                }

                                if (mInstituteSliderList.size() != 0) {

                                    viewpagerlayout.setVisibility(View.VISIBLE);

                                    adapter = new InstituteSliderAdapter(InstituteDetailActivity.this, mInstituteSliderList);
                                    mviewpager.setAdapter(adapter);
                                    mCircleIndicator.setViewPager(mviewpager);
                                    mCircleIndicator.setOrientation(LinearLayout.HORIZONTAL);

                                    // Advance the slider page periodically, wrapping back to the first page
                                    final Handler handler = new Handler();
                                    // The Handler is bound to the looper of the thread running
                                    // this callback. The TimerTask runs on the Timer's own thread,
                                    // so each tick posts this runnable to that handler instead of
                                    // touching the ViewPager directly.
                                    final Runnable runnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            // Example with 3 images: ticks show pages 0, 1 and 2,
                                            // leaving currentPage at 3; the next tick resets it to
                                            // 0 and shows page 0 again.
                                            if (currentPage == mInstituteSliderList.size()) {
                                                currentPage = 0;
                                            }
                                            // Post-increment shows currentPage and then points at
                                            // the next page; true animates the scroll.
                                            mviewpager.setCurrentItem(currentPage++, true);
                                        }
                                    };

                                    timer = new Timer();
                                    timer.schedule(new TimerTask() {
                                        @Override
                                        public void run() {
                                            handler.post(runnable);
                                        }
                                    }, DELAY_MS, PERIOD_MS);

                                    // Manual swipes do not update currentPage, so the next tick
                                    // continues from the timer's own position rather than the
                                    // swiped page.
                                    mviewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                        @Override
                                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                                        }

                                        @Override
                                        public void onPageSelected(int position) {

                                        }

                                        @Override
                                        public void onPageScrollStateChanged(int state) {

                                        }
                                    });


                                } else {

                                    viewpagerlayout.setVisibility(View.GONE);
                                }

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }

                    @Override
                    public void onError(ANError anError) {

                    }

                });


    }


    /**
     * Loads the institute record for id and the student. On "true" it appends details, course
     * prices and timings to the shared lists, refreshes both adapters and stores
     * studentReviewStatus; any other code toasts msg and returns before any field is set. It then
     * copies ids, phone, capacity, token and coordinates from the first detail into fields read by
     * the click handlers, and fills the text sections.
     */
    private void callInstituteDetailApi() {

        // Local dialog shadowing the field; unlike the token dialog, it can be cancelled by
        // touching outside it.
        final ProgressDialog progressDialog = new ProgressDialog(InstituteDetailActivity.this);
        progressDialog.setMessage("Please Wait");
        progressDialog.setCanceledOnTouchOutside(true);
        progressDialog.show();


        AndroidNetworking.post(HttpUrlPath.baseURL + HttpUrlPath.actionInstitute_Details)
                .addBodyParameter("user_id", id)
                .addBodyParameter("student_id", studentUserID)
                .setTag("Institute Detail")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {

                        progressDialog.dismiss();

                        // The JSON reply is turned back into a string so Gson can map all of it
                        // onto InstituteResponse.
                        InstituteResponse mResponse = new Gson().fromJson(String.valueOf(response), InstituteResponse.class);

                        if (mResponse.getResponseCode().equals("true")) {

                            mInstituteDetail.addAll(mResponse.getInstituteDetails());

                            Log.e("InstituteDetail", response.toString());
                            mCoursePriceList.addAll(mResponse.getInstituteCoursePrice());
                            mInstituteTime.addAll(mResponse.getInstituteTiming());

                            mTimeAdapter.notifyDataSetChanged();
                            mCoursePriceAdapter.notifyDataSetChanged();

                            studentReviewStatus = mResponse.getStudentReviewStatus();

                        } else {

                            Toast.makeText(InstituteDetailActivity.this, mResponse.getMsg(), Toast.LENGTH_SHORT).show();

                            return;
                        }

                        // Only the first detail is used; the earlier return means this runs only
                        // after a "true" reply.
                        institute_Id = mInstituteDetail.get(0).getId();

                        InstituteUserId = mInstituteDetail.get(0).getUserId();

                        phoneNumber = mInstituteDetail.get(0).getPhone();

                        capacity = mInstituteDetail.get(0).getCapacity();

                        assignmentToken = mInstituteDetail.get(0).getTempAssignToken();

                        // Reassigns the static preferences object to the app's private file, then
                        // writes capacity under USERASSIGNMENT_OTP; apply() saves asynchronously.
                        AppsContants.sharedpreferences = getSharedPreferences(AppsContants.MyPREFERENCES, MODE_PRIVATE);
                        SharedPreferences.Editor editor = AppsContants.sharedpreferences.edit();
                        editor.putString(AppsContants.USERASSIGNMENT_OTP, capacity);
                        editor.apply();


                        String alltReview = mInstituteDetail.get(0).getTotalReview();

                        // For example, a total of "12" shows "12 Review".
                        allReview.setText(alltReview + " Review");

                        avgRating.setRating(mInstituteDetail.get(0).getAvgRating());

                        String strOriginal = mInstituteDetail.get(0).getInstituteName();
                        // Upper-cases only the first character, so "abc academy" becomes "Abc
                        // academy".
                        String capitalized = strOriginal.substring(0, 1).toUpperCase() + strOriginal.substring(1);

                        institute_name.setText(capitalized);

                        // Institute Type
                        if (mInstituteDetail.get(0).getInstituteType().equals("")) {
                            // An empty type hides both the ourType and instituteType rows. Each
                            // section below follows the same rule: "" hides its rows, and any
                            // other text shows them and fills the TextView.
                            ourType.setVisibility(View.GONE);
                            instituteType.setVisibility(View.GONE);

                        } else {
                            ourType.setVisibility(View.VISIBLE);
                            instituteType.setVisibility(View.VISIBLE);
                            intitute_type.setText(mInstituteDetail.get(0).getInstituteType());
                        }

                        // Institute Course
                        if (mInstituteDetail.get(0).getCourses().equals("")) {
                            ourcourses.setVisibility(View.GONE);

                        } else {
                            ourcourses.setVisibility(View.VISIBLE);
                            courses.setText(mInstituteDetail.get(0).getCourses());
                        }

                        // Institute Address

                        if (mInstituteDetail.get(0).getAddress().equals("")) {
                            ourAddress.setVisibility(View.GONE);
                            ourStreet.setVisibility(View.GONE);

                        } else {
                            ourAddress.setVisibility(View.VISIBLE);
                            ourStreet.setVisibility(View.VISIBLE);
                            address.setText(mInstituteDetail.get(0).getAddress());
                        }

                        // Institute City

                        if (mInstituteDetail.get(0).getCity().equals("")) {
                            ourCity.setVisibility(View.GONE);

                        } else {
                            ourCity.setVisibility(View.VISIBLE);
                            city.setText(mInstituteDetail.get(0).getCity());
                        }

                        // Institute Zip

                        if (mInstituteDetail.get(0).getZip().equals("")) {
                            ourZip.setVisibility(View.GONE);

                        } else {
                            ourZip.setVisibility(View.VISIBLE);
                            zip.setText(mInstituteDetail.get(0).getZip());
                        }

                        // Institute State

                        if (mInstituteDetail.get(0).getState().equals("")) {
                            ourState.setVisibility(View.GONE);

                        } else {
                            ourState.setVisibility(View.VISIBLE);
                            state.setText(mInstituteDetail.get(0).getState());
                        }


                        // Phone No

                        if (mInstituteDetail.get(0).getPhone().equals("")) {
                            ourphoneNo.setVisibility(View.GONE);

                        } else {
                            ourphoneNo.setVisibility(View.VISIBLE);
                            phone.setText(mInstituteDetail.get(0).getPhone());
                        }


                        if (mInstituteDetail.get(0).getPhone().equals("")) {
                            ourphoneNo.setVisibility(View.GONE);

                        } else {
                            ourphoneNo.setVisibility(View.VISIBLE);
                            phone.setText(mInstituteDetail.get(0).getPhone());
                        }


                        //  Services

                        if (mInstituteDetail.get(0).getServices().equals("")) {
                            ourServices.setVisibility(View.GONE);

                        } else {
                            ourServices.setVisibility(View.VISIBLE);
                            services.setText(mInstituteDetail.get(0).getServices());
                        }

                        // Contact Info

                        if (mInstituteDetail.get(0).getContactPersonName().equals("")) {
                            // The contact name controls two rows, ourContactInfo and ourName; the
                            // mobile row is decided separately, so the mobile can show without the
                            // name.
                            ourContactInfo.setVisibility(View.GONE);
                            ourName.setVisibility(View.GONE);

                        } else {
                            ourName.setVisibility(View.VISIBLE);
                            ourContactInfo.setVisibility(View.VISIBLE);
                            contact_person_name.setText(mInstituteDetail.get(0).getContactPersonName());
                        }


                        if (mInstituteDetail.get(0).getContactPersonMobile().equals("")) {
                            ourphonenobe.setVisibility(View.GONE);

                        } else {
                            ourphonenobe.setVisibility(View.VISIBLE);
                            contact_person_mobile.setText(mInstituteDetail.get(0).getContactPersonMobile());
                        }

                        //  Website

                        if (mInstituteDetail.get(0).getWebsite().equals("")) {
                            ourWebsite.setVisibility(View.GONE);

                        } else {
                            ourWebsite.setVisibility(View.VISIBLE);
                            website.setText(mInstituteDetail.get(0).getWebsite());
                        }

                        // About

                        if (mInstituteDetail.get(0).getAbout().equals("")) {
                            ourAbout.setVisibility(View.GONE);

                        } else {
                            ourAbout.setVisibility(View.VISIBLE);
                            about.setText(mInstituteDetail.get(0).getAbout());
                        }


                        // Mail

                        if (mInstituteDetail.get(0).getEmail().equals("")) {
                            ourEmail.setVisibility(View.GONE);

                        } else {
                            ourEmail.setVisibility(View.VISIBLE);
                            email.setText(mInstituteDetail.get(0).getEmail());
                        }


                        // Read by the map button and sent to GMapActivity as "lat" and "lon".
                        langitute = mInstituteDetail.get(0).getLatitude();

                        longitute = mInstituteDetail.get(0).getLongitude();


                    }

                    @Override
                    public void onError(ANError anError) {
                        // Only the dialog and a toast; the lists and fields keep their defaults.
                        progressDialog.dismiss();
                        Toast.makeText(InstituteDetailActivity.this, "Error", Toast.LENGTH_SHORT).show();
                    }

                });


    }


    /**
     * Binds every view field used by the listeners and by the detail callback from
     * activity_institute_detail.
     */
    private void init() {

        institute_name = findViewById(R.id.institute_title);
        intitute_type = findViewById(R.id.institute_type);
        courses = findViewById(R.id.cource_Intitute);
        about = findViewById(R.id.aboutus);
        services = findViewById(R.id.services);
        email = findViewById(R.id.email);
        phone = findViewById(R.id.phonenumber);
        address = findViewById(R.id.address);

        city = findViewById(R.id.city);
        state = findViewById(R.id.state);

        contact_person_name = findViewById(R.id.person_name);
        contact_person_mobile = findViewById(R.id.contactnumber);

        website = findViewById(R.id.website);

        zip = findViewById(R.id.zip);

        recyclerTime = findViewById(R.id.rec_timiing_inst);
        recyclerCoursePrice = findViewById(R.id.rec_course_price);


        mviewpager = findViewById(R.id.view_pager_h);
        mCircleIndicator = findViewById(R.id.view_pager_indicator_h);

        addReviewButton = findViewById(R.id.btnUpdateRating);
        allReview = findViewById(R.id.allReview);

        allReview_btn = findViewById(R.id.allReview_btn);
        call_institute = findViewById(R.id.contact_detail);
        map_icon = findViewById(R.id.map_icon);

        avgRating = findViewById(R.id.institute_rating);

        viewpagerlayout = findViewById(R.id.viewpagerlayout);

        ourType = findViewById(R.id.ourtype);

        instituteType = findViewById(R.id.ourInstituteType);
        ourcourses = findViewById(R.id.ourcourse);
        ourAddress = findViewById(R.id.ourAddress);
        ourStreet = findViewById(R.id.ourStreet);

        ourCity = findViewById(R.id.ourCity);
        ourZip = findViewById(R.id.ourZip);

        ourState = findViewById(R.id.ourState);

        ourphoneNo = findViewById(R.id.ourphoneNo);
        ourServices = findViewById(R.id.ourServices);


        ourName = findViewById(R.id.ourName);
        ourphonenobe = findViewById(R.id.ourPhoneNobe);

        ourWebsite = findViewById(R.id.ourWebsite);
        ourEmail = findViewById(R.id.ourEmail);
        ourAbout = findViewById(R.id.ourAbout);
        ourContactInfo = findViewById(R.id.ourcontactInfo);

        downloadAssignment = findViewById(R.id.downloadAssignment);


    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {

            // Logs out by clearing USERID, opens login and finishes; returning true consumes the
            // item.
            case R.id.action_settings:

                SharedPreferences.Editor editor = AppsContants.sharedpreferences.edit();
                editor.putString(AppsContants.USERID, "");
                editor.apply();
                startActivity(new Intent(this, LoginActivity.class));
                finish();

                return true;

            // Opens the profile and then breaks to the superclass call, unlike the settings case,
            // which returns.
            case R.id.action_profile:
                Intent intent = new Intent(this, MyProfileActivity.class);
                startActivity(intent);
                break;

        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * super.onBackPressed finishes this screen; the explicit start then opens InstituteActivity as
     * the next screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(InstituteDetailActivity.this, InstituteActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        // The slider timer runs on its own thread until it is cancelled.
        if (timer != null) {
            // Cancelling stops future ticks; without it, the task would keep posting page changes
            // to a destroyed activity's ViewPager.
            timer.cancel();
        }
        super.onDestroy();
    }
}
