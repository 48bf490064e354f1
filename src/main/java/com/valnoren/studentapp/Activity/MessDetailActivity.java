/*
 * Shows the details page of one mess, using the mess name and id passed in the launching intent.
 * It starts two POST requests, one for cover images and one for the full details, and fills the
 * layout from the first details record. Cover images feed CustomPagerAdapter, and a Timer slides
 * its pages until onDestroy cancels it. The details response also sets shared fields such as
 * messID, messUserId, phoneNumber, latitude, longitude and studentReviewStatus. The call, map,
 * review and rating buttons read those fields when tapped, so a tap before the response arrives
 * sends empty or null values.
 */
package com.valnoren.studentapp.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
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
import com.valnoren.studentapp.Adapters.MessPriceAdapter;
import com.valnoren.studentapp.Adapters.MessTimeAdapter;
import com.valnoren.studentapp.Adapters.RatingAdapter;
import com.valnoren.studentapp.R;
import com.valnoren.studentapp.Webservice.HttpUrlPath;
import com.valnoren.studentapp.models.BannerImage;
import com.valnoren.studentapp.models.MessDetailsModel.MessDetail;
import com.valnoren.studentapp.models.MessDetailsModel.MessDetailsMain;
import com.valnoren.studentapp.models.MessDetailsModel.MessMenu;
import com.valnoren.studentapp.models.MessDetailsModel.MessPrice;
import com.valnoren.studentapp.models.MessDetailsModel.MessTiming;
import com.valnoren.studentapp.models.RatingModel;
import com.valnoren.studentapp.ratingPopups.RatingPopup;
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

public class MessDetailActivity extends AppCompatActivity {
    /**
     * Delay before the first automatic banner slide and interval between slides, both in
     * milliseconds, passed to Timer.schedule in BannerApiCall.
     */
    final long DELAY_MS = 500;
    final long PERIOD_MS = 3000;
    private ImageView messimage;
    private TextView name_mess, address_mess, person_number_mess, state_mess, email_mess, website_mess, review_mess, city_mess, messoffer_mess, messtype_mess, foodtype_mess, servicetype_mess, contactperson_mess, phonenumber_mess, aboutus_mess, pricing_mess, total_review, messSection;
    private RatingBar ratingbar_mess, avg_rating;
    private ImageView mess_menu;
    private ImageView menuImage;
    private ViewPager messMebuViewPager;
    private CirclePageIndicator view_pager_indicatormessmenu;
    private Button allReview_btn;
    private CustomPagerAdapter adapter;
    RecyclerView ratingRecycler, rec_pricing, rec_timiing;
    RatingAdapter mRatingadapter;
    ArrayList<RatingModel> ratingList;
    ImageButton call_mess, map_detail, btnUpdateRating;
    RelativeLayout viewPagerLayout;
    LinearLayout foodType, messType, ourState, ourCity, ourStreet, menuImagelayout, ourAddress,
            ourServices, ourType, ourname, ourcontactInformation, ourphoneNo, ourPhone, ourAboutUs, ourEmail, ourWebsite, phonenumberlayout;


    MessTimeAdapter mTimingAdapter;
    MessPriceAdapter mPriceAdapter;
    List<MessTiming> mMessTimingList;
    List<MessPrice> mMessPriceList;
    List<MessDetail> mMessDetailsList = new ArrayList<>();

    /**
     * id comes from the intent's "id" extra and is sent as user_id to both requests. messUserId,
     * latitude, longitude and studentReviewStatus are filled only from the details response.
     */
    String studentUserID, messUserId = "", id, latitude, longitude, studentReviewStatus;

    Toolbar confirm_order_toolbar_layout;

    List<MessMenu> mMessMenuList = new ArrayList<>();
    /**
     * Starts as "" so the review and rating screens receive an empty string rather than null if
     * opened before the details response sets it.
     */
    private String messID = "";
    /**
     * Index of the next banner page the auto-slide shows. It is reset to 0 once it reaches
     * bannerList.size().
     */
    int currentPage = 0;
    /**
     * Filled by BannerApiCall and handed to CustomPagerAdapter, which keeps this same list object
     * as its page source.
     */
    private List<BannerImage> bannerList = new ArrayList<>();
    private CirclePageIndicator circlePageIndicator;
    private ViewPager mViewPager;
    /**
     * Created only when at least one banner arrives, so it stays null otherwise; onDestroy checks
     * for that.
     */
    Timer timer;
    LinearLayout menuImageHeading;
    /**
     * Dial number taken from the first details record. Until then the dialer opens with "tel:" and
     * no digits.
     */
    String phoneNumber="";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mess_detail);
        final String messName = getIntent().getStringExtra("messname");
        // Upper-cases only the first character for the toolbar title: "green mess" becomes "Green
        // mess".
        final String capitalMessName = messName.substring(0, 1).toUpperCase() + messName.substring(1);

        getSupportActionBar().setTitle(capitalMessName);
        // Must run before anything below, since the listeners and both response handlers use the
        // view fields it looks up.
        init();

        // Student id saved at login, or "" when the key is absent; it is sent as student_id in the
        // details request.
        studentUserID = AppsContants.sharedpreferences.getString(AppsContants.USERID, "");
        id = getIntent().getStringExtra("id");


        // Both requests start together and may finish in either order. Without a connection the
        // screen keeps its layout defaults and only the toast appears.
        if (NetConnection.isConnected(this)) {
            BannerApiCall();
            callMessDetails();
        } else {

            Toast.makeText(this, "Please Check Internet Connection", Toast.LENGTH_SHORT).show();

        }

        call_mess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL only opens the dialer with the number filled in and needs no call
                // permission. phoneNumber stays "" until the details response sets it.
                intent.setData(Uri.parse("tel:" + phoneNumber));
                startActivity(intent);
            }
        });

        // Passes latitude and longitude as strings. Both are still null if the details response
        // has not arrived or failed.
        map_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MessDetailActivity.this, GMapActivity.class);
                intent.putExtra("lat", latitude);
                intent.putExtra("lon", longitude);
                startActivity(intent);
            }
        });

        // Opens the full review list for this mess with request code 1 and then finishes this
        // activity, so this page is closed while the review screen is shown.
        allReview_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(MessDetailActivity.this, MessReviewActivity.class);
                intent.putExtra("messId", messID);
                intent.putExtra("messUserId", messUserId);
                intent.putExtra("messName", messName);
                startActivityForResult(intent, 1);
                finish();
            }
        });

        // Tapping the review count text does the same as allReview_btn and closes this page too.
        total_review.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(MessDetailActivity.this, MessReviewActivity.class);
                intent.putExtra("messId", messID);
                intent.putExtra("messName", messName);
                intent.putExtra("messUserId", messUserId);
                startActivityForResult(intent, 1);
                finish();
            }
        });

        ratingList = new ArrayList<>();
        btnUpdateRating.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // studentReviewStatus is set only by a successful details response. "0" opens the
                // rating popup; any other value only shows the toast, and before that the tap does
                // nothing.
                if ("0".equals(studentReviewStatus)) {
                    Intent intent = new Intent(MessDetailActivity.this, RatingPopup.class);
                    intent.putExtra("messId", messID);
                    intent.putExtra("messName", capitalMessName);
                    intent.putExtra("messUserId", messUserId);
                    // Unlike the review buttons, this activity stays open behind the rating popup.
                    startActivityForResult(intent, 1);
                } else if (studentReviewStatus != null) {
                    Toast.makeText(MessDetailActivity.this, "Review Already Submitted", Toast.LENGTH_SHORT).show();
                }

            }
        });

        // The timing and price adapters are bound to empty lists here, and the details response
        // later appends into these same list objects. The requests above start first, but their
        // listeners run on the main thread only after onCreate returns, so the lists exist by
        // then. Replacing these lists with new instances would detach them from the adapters.
        mMessTimingList = new ArrayList<>();
        mTimingAdapter = new MessTimeAdapter(MessDetailActivity.this, mMessTimingList);
        LinearLayoutManager timingLayoutManager = new LinearLayoutManager(MessDetailActivity.this, LinearLayoutManager.VERTICAL, false);
        rec_timiing.setLayoutManager(timingLayoutManager);
        rec_timiing.setAdapter(mTimingAdapter);


        mMessPriceList = new ArrayList<>();
        mPriceAdapter = new MessPriceAdapter(MessDetailActivity.this, mMessPriceList);
        LinearLayoutManager pricingLayoutManager = new LinearLayoutManager(MessDetailActivity.this, LinearLayoutManager.VERTICAL, false);
        rec_pricing.setLayoutManager(pricingLayoutManager);
        rec_pricing.setAdapter(mPriceAdapter);
    }

    /**
     * Sends the mess id as user_id to the cover-images endpoint. When responseCode is "true", each
     * responseData element's file_name becomes one BannerImage. A non-empty list shows the slider
     * and starts auto-sliding; otherwise the slider is hidden. A network error runs the empty
     * onError, so the layout stays as it is.
     */
    private void BannerApiCall() {


        AndroidNetworking.post(HttpUrlPath.baseURL + HttpUrlPath.actionMess_Cover_Images)
                .addBodyParameter("user_id", id)
                .setTag("banner_image")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {

                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // responseCode is compared as the text "true". A missing key or array
                            // throws JSONException, which is caught below and only printed.
                            if (response.getString("responseCode").equals("true")) {
                                JSONArray array = response.getJSONArray("responseData");
                                for (int i = 0; i < array.length(); i++) {

                                    String strImageName = array.getJSONObject(i).getString("file_name");

                                    BannerImage banner_model = new BannerImage(strImageName);


                                    bannerList.add(banner_model);

                                }


                                // Example: a response with three file names gives an adapter with
                                // getCount() 3, a visible slider and three indicator dots.
                                if (bannerList.size() != 0) {

                                    viewPagerLayout.setVisibility(View.VISIBLE);
                                    adapter = new CustomPagerAdapter(MessDetailActivity.this, bannerList);
                                    mViewPager.setAdapter(adapter);



                                    circlePageIndicator.setViewPager(mViewPager);
                                    circlePageIndicator.setOrientation(LinearLayout.HORIZONTAL);


                                    // Auto start of viewpager
                                    final Handler handler = new Handler();
                                    // Example with three banners: successive runs show pages 0, 1
                                    // and 2, then currentPage reaches 3, is reset to 0 and the
                                    // cycle repeats. The post-increment shows the current value
                                    // and then advances it.
                                    final Runnable Update = new Runnable() {
                                        public void run() {
                                            if (currentPage == bannerList.size()) {
                                                currentPage = 0;
                                            }
                                            mViewPager.setCurrentItem(currentPage++, true);
                                        }
                                    };
                                    // The first run comes 500 ms after scheduling and then every
                                    // 3000 ms, on the timer's own thread.
                                    timer = new Timer(); // This will create a new Thread
                                    timer.schedule(new TimerTask() { // task to be scheduled

                                        @Override
                                        public void run() {
                                            // The Handler was created on the main thread inside
                                            // onResponse, so posting Update moves the page change
                                            // onto the thread that may touch views.
                                            handler.post(Update);
                                        }
                                    }, DELAY_MS, PERIOD_MS);

                                    mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                        @Override
                                        public void onPageScrolled(int i, float v, int i1) {

                                        }

                                        @Override
                                        public void onPageSelected(int i) {

                                        }

                                        @Override
                                        public void onPageScrollStateChanged(int i) {

                                        }
                                    });

                                } else {

                                    viewPagerLayout.setVisibility(View.GONE);

                                }

                            } else {

                                // Any other responseCode hides the slider when no banners are held
                                // and shows "No data found".
                                if (bannerList.size() == 0) {
                                    viewPagerLayout.setVisibility(View.GONE);
                                }
                                Toast.makeText(MessDetailActivity.this, "No data found", Toast.LENGTH_SHORT).show();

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
     * Shows a progress dialog and posts the mess id and student id, then parses the whole JSON
     * reply with Gson into MessDetailsMain. On "true" it appends details, prices and timings and
     * stores the review flag. Everything shown afterwards comes from the first details record
     * only.
     */
    private void callMessDetails() {
        final ProgressDialog pd = new ProgressDialog(MessDetailActivity.this);
        pd.setMessage("Please Wait");
        // Touching outside closes the dialog but does not cancel the request, so the response
        // still fills the screen when it arrives.
        pd.setCanceledOnTouchOutside(true);
        pd.show();


        AndroidNetworking.post(HttpUrlPath.baseURL + HttpUrlPath.actionMess_Details)
                .addBodyParameter("user_id", id)
                .addBodyParameter("student_id", studentUserID)
                .setTag("Mess_Full_Details")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Dismissed first so the dialog closes for every response, including the
                        // early return below.
                        pd.dismiss();

                        MessDetailsMain detailsMain = new Gson().fromJson(String.valueOf(response), MessDetailsMain.class);


                        if (detailsMain.getResponseCode().equals("true")) {

                            // addAll appends and nothing clears these lists, so each call adds to
                            // what is already held. onCreate calls this method once.
                            mMessDetailsList.addAll(detailsMain.getMessDetails());
                            Log.e("messdetailSizze", String.valueOf(mMessDetailsList.size()));
                            mMessPriceList.addAll(detailsMain.getMessPrice());
                            mMessTimingList.addAll(detailsMain.getMessTiming());
                            // Both adapters are told to redraw only after their lists have been
                            // appended.
                            mTimingAdapter.notifyDataSetChanged();
                            mPriceAdapter.notifyDataSetChanged();
                            // Stored here for the rating button, which checks it for "0".
                            studentReviewStatus = detailsMain.getStudentReviewStatus();

                        }

                        // Nothing to show when the server returned no details
                        if (mMessDetailsList.isEmpty()) {
                            return;
                        }

                        // Only the first record is read from here on; any further records in the
                        // list are ignored.
                        messUserId = mMessDetailsList.get(0).getUserId();
                        messID = mMessDetailsList.get(0).getId();
                        phoneNumber=mMessDetailsList.get(0).getPhone();
                        String totalReview = mMessDetailsList.get(0).getTotalReview();
                        total_review.setText(totalReview + " Review");
                        avg_rating.setRating(mMessDetailsList.get(0).getAvgRating());

                        // Each block from here to the contact name follows one rule. A field equal
                        // to "" hides its row or rows, and any other value shows the row and sets
                        // its text.
                        if (mMessDetailsList.get(0).getMessType().equals("")) {
                            ourType.setVisibility(View.GONE);
                            messType.setVisibility(View.GONE);

                        } else {

                            ourType.setVisibility(View.VISIBLE);
                            messType.setVisibility(View.VISIBLE);
                            messtype_mess.setText(mMessDetailsList.get(0).getMessType());
                        }

                        if (mMessDetailsList.get(0).getAddress().equals("")) {

                            ourAddress.setVisibility(View.GONE);
                            ourStreet.setVisibility(View.GONE);
                        } else {

                            ourAddress.setVisibility(View.VISIBLE);
                            ourStreet.setVisibility(View.VISIBLE);
                            address_mess.setText(mMessDetailsList.get(0).getAddress());
                        }

                        if (mMessDetailsList.get(0).getCity().equals("")) {
                            ourCity.setVisibility(View.GONE);
                        } else {
                            ourCity.setVisibility(View.VISIBLE);
                            city_mess.setText(mMessDetailsList.get(0).getCity());
                        }

                        if (mMessDetailsList.get(0).getState().equals("")) {
                            ourState.setVisibility(View.GONE);
                        } else {
                            ourState.setVisibility(View.VISIBLE);
                            state_mess.setText(mMessDetailsList.get(0).getState());
                        }

                        if (mMessDetailsList.get(0).getFoodType().equals("")) {
                            foodType.setVisibility(View.GONE);
                        } else {
                            foodType.setVisibility(View.VISIBLE);
                            foodtype_mess.setText(mMessDetailsList.get(0).getFoodType());
                        }


                        if (mMessDetailsList.get(0).getServices().equals("")) {
                            ourServices.setVisibility(View.GONE);
                        } else {
                            ourServices.setVisibility(View.VISIBLE);
                            servicetype_mess.setText(mMessDetailsList.get(0).getServices());
                        }


                        // The phone row and phoneNumber come from the same getPhone value. When it
                        // is "", the row is hidden and the dial button opens the dialer with no
                        // number.
                        if (mMessDetailsList.get(0).getPhone().equals("")) {

                            ourPhone.setVisibility(View.GONE);
                        } else {
                            ourPhone.setVisibility(View.VISIBLE);
                            phonenumber_mess.setText(mMessDetailsList.get(0).getPhone());
                        }


                        // This row uses the contact person's mobile, a different field from the
                        // mess phone above.
                        if (mMessDetailsList.get(0).getContactPersonMobile().equals("")) {
                            ourphoneNo.setVisibility(View.GONE);
                        } else {

                            ourphoneNo.setVisibility(View.VISIBLE);
                            person_number_mess.setText(mMessDetailsList.get(0).getContactPersonMobile());
                        }

                        if (mMessDetailsList.get(0).getWebsite().equals("")) {

                            ourWebsite.setVisibility(View.GONE);
                        } else {
                            ourWebsite.setVisibility(View.VISIBLE);
                            website_mess.setText(mMessDetailsList.get(0).getWebsite());
                        }


                        if (mMessDetailsList.get(0).getEmail().equals("")) {
                            ourEmail.setVisibility(View.GONE);
                        } else {
                            ourEmail.setVisibility(View.VISIBLE);
                            email_mess.setText(mMessDetailsList.get(0).getEmail());
                        }

                        if (mMessDetailsList.get(0).getAbout().equals("")) {
                            ourAboutUs.setVisibility(View.GONE);
                        } else {
                            ourAboutUs.setVisibility(View.VISIBLE);
                            aboutus_mess.setText(mMessDetailsList.get(0).getAbout());
                        }


                        if (mMessDetailsList.get(0).getContactPersonName().equals("")) {
                            ourcontactInformation.setVisibility(View.GONE);
                            ourname.setVisibility(View.GONE);

                        } else {
                            ourcontactInformation.setVisibility(View.VISIBLE);
                            ourname.setVisibility(View.VISIBLE);
                            contactperson_mess.setText(mMessDetailsList.get(0).getContactPersonName());

                        }

                        // Declared final so the menu image click listener below can capture it.
                        final String messMenuImg = mMessDetailsList.get(0).getMessMenus();

                        // With a URL, Glide loads the menu image. With "", both the heading and
                        // the image layout are hidden, so the listener below is set on a view that
                        // cannot be seen.
                        if (!messMenuImg.equals("")) {
                            Glide.with(MessDetailActivity.this).load(messMenuImg).into(menuImage);
                        } else {
                            menuImageHeading.setVisibility(View.GONE);
                            menuImagelayout.setVisibility(View.GONE);

                        }

                        // Capitalised the same way as the toolbar title, but from the name the
                        // server returned.
                        String messName = mMessDetailsList.get(0).getMessName();
                        String capitalMessName = messName.substring(0, 1).toUpperCase() + messName.substring(1);
                        name_mess.setText(capitalMessName);
                        latitude = mMessDetailsList.get(0).getLatitude();
                        longitude = mMessDetailsList.get(0).getLongitude();


                        // Each tap opens a full-screen dialog for the same menu URL captured
                        // above.
                        menuImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                new FullImageView().showDialog(MessDetailActivity.this, messMenuImg);
                            }
                        });
                    }

                    @Override
                    public void onError(ANError anError) {
                        // A failed request closes the dialog and says so; every field keeps its
                        // default and phoneNumber stays "".
                        pd.dismiss();
                        Toast.makeText(MessDetailActivity.this, "something went wrong", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Each lookup is assigned to its field's declared type. A layout view of another type would
     * throw ClassCastException on that line. Fields not looked up here stay null.
     */
    @SuppressLint("WrongViewCast")
    private void init() {
        messimage = findViewById(R.id.mess_image);
        name_mess = findViewById(R.id.mess_title);
        address_mess = findViewById(R.id.mess_address);
        ratingbar_mess = findViewById(R.id.list_rating);
        city_mess = findViewById(R.id.mess_city);
        state_mess = findViewById(R.id.mess_state);
        messoffer_mess = findViewById(R.id.mess_offer);
        messtype_mess = findViewById(R.id.mess_messtype);
        foodtype_mess = findViewById(R.id.mess_foodtype);
        servicetype_mess = findViewById(R.id.mess_service);
        contactperson_mess = findViewById(R.id.contact_person);
        phonenumber_mess = findViewById(R.id.mess_phonenumber);
        person_number_mess = findViewById(R.id.mess_contactnumber);
        aboutus_mess = findViewById(R.id.mess_aboutus);
        email_mess = findViewById(R.id.mess_email);
        website_mess = findViewById(R.id.mess_website);
        pricing_mess = findViewById(R.id.mess_pricing);
        messSection = findViewById(R.id.mess_section);
        rec_timiing = findViewById(R.id.rec_timiing);
        rec_pricing = findViewById(R.id.rec_pricing);
        btnUpdateRating = findViewById(R.id.btnUpdateRating);
        avg_rating = findViewById(R.id.messDetail_rating);
        total_review = findViewById(R.id.allReview);
        allReview_btn = findViewById(R.id.allReview_btn);
        call_mess = findViewById(R.id.contact_detail);
        map_detail = findViewById(R.id.map_detail);
        viewPagerLayout = findViewById(R.id.viewPagerLayout);
        menuImagelayout = findViewById(R.id.messMenulayout);
        ourType = findViewById(R.id.ourtype);
        messType = findViewById(R.id.messType);
        foodType = findViewById(R.id.foodtype);
        ourStreet = findViewById(R.id.ourstreet);
        ourCity = findViewById(R.id.ourCity);
        ourState = findViewById(R.id.ourState);
        ourPhone = findViewById(R.id.ourphone);
        ourAddress = findViewById(R.id.ourAddress);
        ourServices = findViewById(R.id.ourServices);
        ourcontactInformation = findViewById(R.id.contactInformation);
        ourname = findViewById(R.id.ourName);
        ourphoneNo = findViewById(R.id.ourphoneNo);
        ourWebsite = findViewById(R.id.ourWebsite);
        ourEmail = findViewById(R.id.ourEmail);
        ourAboutUs = findViewById(R.id.ourAbout);
        menuImage = findViewById(R.id.mess_menuImage);
        menuImageHeading = findViewById(R.id.menuImageHeading);
        circlePageIndicator = findViewById(R.id.view_pager_indicator_h);
        mViewPager = findViewById(R.id.view_pager_h);
    }

    /**
     * Returning true makes the inflated home menu show in the action bar.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // This local id hides the field id, which holds the mess id, for the rest of this method.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {


            // Logout writes "" as the stored user id, opens the login screen and closes this one.
            // Returning true marks the item as handled.
            SharedPreferences.Editor editor = AppsContants.sharedpreferences.edit();
            editor.putString(AppsContants.USERID, "");
            editor.apply();
            startActivity(new Intent(MessDetailActivity.this, LoginActivity.class));
            finish();
            return true;
        }

        // The profile item opens its screen without finishing this one and then falls through to
        // the superclass.
        if (id == R.id.action_profile) {
            startActivity(new Intent(MessDetailActivity.this, MyProfileActivity.class));
        }


        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity, and the lines after it open MessActivity, so
        // back always leads to the mess list.
        super.onBackPressed();
        startActivity(new Intent(MessDetailActivity.this, MessActivity.class));
        finish();
    }

    /**
     * Inner, non-static class, so it can use MessDetailActivity.this as the Glide context.
     */
    public class FullImageView {

        /**
         * Builds a title-less dialog that back or an outside touch can close. It shows the image
         * at imgUrl, or the profile drawable, center-cropped, when imgUrl is "".
         */
        public void showDialog(Activity activity, String imgUrl) {
            final Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setContentView(R.layout.full_image);
            ImageView imagefull = dialog.findViewById(R.id.imagefull);
            if (!imgUrl.equals("")) {
                Glide.with(MessDetailActivity.this).load(imgUrl).into(imagefull);
            } else {

                Glide.with(MessDetailActivity.this).load(R.drawable.profile).apply(RequestOptions
                        .centerCropTransform().placeholder(R.drawable.profile)).into(imagefull);
            }
            dialog.show();
        }
    }


    /**
     * Supplies one slider page per BannerImage from the list given to its constructor. The size of
     * that list is the page count.
     */
    public class CustomPagerAdapter extends PagerAdapter {

        private Context mContext;
        private LayoutInflater mLayoutInflater;
        private List<BannerImage> bannerList;


        public CustomPagerAdapter(Context context, List<BannerImage> bannerList) {
            mContext = context;
            this.bannerList = bannerList;
            mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        }

        @Override
        public int getCount() {
            return bannerList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the inflated page view itself as the page key, so identity
            // comparison matches a key to its view.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Inflated with attachToRoot false and added to the container explicitly below, before
            // being returned as the key.
            View itemView = mLayoutInflater.inflate(R.layout.fragment_page_new, container, false);
            BannerImage banner = bannerList.get(position);
            final ImageView slider_image = itemView.findViewById(R.id.slider_image);
            // The "" + prefix turns a null name into the text "null", so only a name equal to ""
            // skips loading and leaves slider_image empty.
            if (!TextUtils.isEmpty("" + banner.getSupplyImageName())) {
                if (!banner.getSupplyImageName().equals("")) {
                    Glide.with(MessDetailActivity.this).load(banner.getSupplyImageName()).into(slider_image);
                } else {
                    Glide.with(MessDetailActivity.this).load(R.drawable.profile).apply(RequestOptions
                            .centerCropTransform().placeholder(R.drawable.profile)).into(slider_image);

                }
            }
            container.addView(itemView);

            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((ScrollView) object);
        }
    }

    @Override
    protected void onDestroy() {
        // The slider timer runs on its own thread until it is cancelled.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
