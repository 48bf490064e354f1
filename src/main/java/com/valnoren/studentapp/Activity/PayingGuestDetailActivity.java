/*
 * Shows the full record of one paying-guest listing, chosen by the "id" intent extra, with an
 * image slider, a rating and links to reviews. onCreate binds every view through findId, reads the
 * student's id from shared preferences and, when online, sends two independent POST requests. The
 * detail response fills the text rows and hides each optional row whose value is empty. It also
 * stores the phone number, owner user id, listing id and review status that the click listeners
 * later read. The slider response collects cover image names into mPGSliderList, hands that list
 * to PGSliderAdapter and starts a Timer that advances the pages; onDestroy cancels that timer.
 */
package com.valnoren.studentapp.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.valnoren.studentapp.R;
import com.valnoren.studentapp.Webservice.HttpUrlPath;
import com.valnoren.studentapp.payingGuest.PayingGuestDetailList;
import com.valnoren.studentapp.payingGuest.PayingGuestSlider;
import com.valnoren.studentapp.payingGuest.PayingguestDetail;
import com.valnoren.studentapp.ratingPopups.PayingGuestRatingPopup;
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
 * Its fields are shared between the two network callbacks, the click listeners and the slider
 * timer, all of which run after onCreate has returned.
 */
public class PayingGuestDetailActivity extends AppCompatActivity {
    private TextView pgName, pgType, pgOccuupantType, pgService, pgBreakfast, pgLunch, pgDinner, pgEmail, pgPhone, pgMonthlyRent,
            pgAddress, pgCity, pgState, pgAboutus,pgWebsite,pgContactPersonName,pgContactNumber;
    /**
     * The title from the intent is used as the action bar title and is forwarded unchanged to the
     * rating and review screens.
     */
    String PGName;
    private LinearLayout PG_TYPE,PG_OCCUPANTTYPE,PG_MONTHLYRENT,PG_BREAKFAST,PG_LUNCH,
        PG_DINNER,PG_STREET,PG_CITY,PG_STATE,PG_PHONENO,PGCONTACTNAME,PGCONTACTNUMBER,PGWEBSITE,PGEMAIL,PGABOUT;

    /**
     * Receives every detail entry from the response, but only index 0 is ever read.
     */
    private List<PayingguestDetail> mPgDetailList = new ArrayList<>();
    /**
     * The listing id from the "id" extra, sent as the user_id body parameter in both requests.
     */
    String id;
    /**
     * Comes from shared preferences, "" when USERID is absent, and is sent as student_id so the
     * server can report this student's review status.
     */
    String studentUserID;
    /**
     * Holds "" until the detail response sets it from the first entry's id; it is forwarded as the
     * "PayingGuest_id" extra.
     */
    String PayingGuestId="";
    private ImageView addReviewButtun;
    private Button allReview_btn;
    private TextView pgReview;
    private RatingBar pgRating;
    RelativeLayout viewpagerlayout;
    private ImageView callPG;
    /**
     * Set from the first detail entry's phone and used by the dial button.
     */
    String phoneNumber="";
    /**
     * Owner user id from the first detail entry, forwarded to the rating and review screens.
     */
    String pgUserId="";
    /**
     * Stays null until the detail response arrives, and the add-review listener treats null as "do
     * nothing".
     */
    String studentReviewStatus;
    private ViewPager mviewpager;
    private CirclePageIndicator mCircleIndicator;
    private PGSliderAdapter adapter;
    /**
     * Index of the next page the auto-scroll will show. It is wrapped back to 0 when it reaches
     * the list size.
     */
    int currentPage = 0;
    /**
     * Created only when the slider response returns at least one image, so it can still be null in
     * onDestroy.
     */
    Timer timer;

    /**
     * Delay before the slider starts auto-scrolling
     */
    final long DELAY_MS = 500;

    /**
     * Interval between automatic slider page changes
     */
    final long PERIOD_MS = 3000;
    /**
     * The same list instance is passed to PGSliderAdapter, so the adapter and the auto-scroll read
     * one shared list.
     */
    List<PayingGuestSlider> mPGSliderList = new ArrayList<>();
    String langitute;
    String longitute;
    private TextView pgLatitute;
    private TextView pgLongitute;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paying_guest_detail);
        findId();
        // Assumes the static AppsContants.sharedpreferences is already non-null when this activity
        // is created.
        studentUserID = AppsContants.sharedpreferences.getString(AppsContants.USERID, "");
        //getdata from intent (paying guest id)
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        PGName = intent.getStringExtra("namePG");
        // getSupportActionBar returns null when the theme has no action bar, so this line requires
        // a theme that has one.
        getSupportActionBar().setTitle(PGName);
        // Without a connection neither request is sent. The detail rows then keep their layout
        // defaults, and phoneNumber, pgUserId and PayingGuestId keep their initial values.
        if(NetConnection.isConnected(PayingGuestDetailActivity.this)){
            // The two requests run in parallel, and their callbacks may arrive in either order.
            callPayingGuestDetailApi();
            callPayingGuestSliderApi();
        }else {
            Toast.makeText(this,"Please Check your Internet Coneection",Toast.LENGTH_LONG).show();

        }

        // Opens the rating popup only for a student who has not yet reviewed this listing.
        addReviewButtun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "0" means this student has not yet reviewed this paying guest. Any other value
                // only shows a toast. The value comes from the detail response, so it is only set
                // after that request succeeds; until then the tap does nothing.
                if("0".equals(studentReviewStatus)){
                    Intent i = new Intent(PayingGuestDetailActivity.this,PayingGuestRatingPopup.class);
                    i.putExtra("PayingGuest_id",PayingGuestId);
                    i.putExtra("pgUserId",pgUserId);
                    i.putExtra("PGName",PGName);
                    // Request code 1 identifies the popup's result.
                    startActivityForResult(i,1);
                }else if (studentReviewStatus != null) {
                    Toast.makeText(PayingGuestDetailActivity.this, "Review Already Submitted", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Both this button and the review count text open the full review list with the same three
        // extras.
        allReview_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(PayingGuestDetailActivity.this,PayingGuestReviewActivity.class);
                i.putExtra("PayingGuest_id",PayingGuestId);
                i.putExtra("pgUserId",pgUserId);
                i.putExtra("PGName",PGName);

                startActivity(i);
                // Finishing here removes this screen from the back stack, so leaving the review
                // list does not return to it.
                finish();
            }
        });
        // The review count text behaves exactly like the all-review button.
        pgReview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(PayingGuestDetailActivity.this,PayingGuestReviewActivity.class);
                i.putExtra("PayingGuest_id",PayingGuestId);
                i.putExtra("pgUserId",pgUserId);
                i.putExtra("PGName",PGName);
                startActivity(i);
                finish();
            }
        });

        callPG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in. It places no call
                // and so needs no call permission.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // Before the detail response arrives, phoneNumber is "", so the dialer opens with an
                // empty number.
                intent.setData(Uri.parse("tel:" + phoneNumber));
                startActivity(intent);
            }
        });
    }
    /**
     * Fetches the cover images for listing id and, when at least one comes back, shows them in the
     * auto-scrolling slider. When none come back, the slider area is hidden.
     */
    private void callPayingGuestSliderApi() {
        AndroidNetworking.post(HttpUrlPath.baseURL+ HttpUrlPath.actionPayingGuestCoverImage)
                .addBodyParameter("user_id",id)
                .setTag("Slider Image")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Logs the whole response at error level on every reply.
                        Log.e("Paying Guest Cover",response.toString());
                        try {
                            // Any responseCode other than "true" is ignored silently, so the
                            // slider layout keeps its layout-defined visibility.
                            if(response.getString("responseCode").equals("true")){
                                JSONArray jsonArray = response.getJSONArray("responseData");
                                for(int i=0; i<jsonArray.length(); i++){
                                    JSONObject pgImageObject = jsonArray.getJSONObject(i);
                                    // A missing "cover_image_name" throws JSONException. The catch
                                    // below then stops the loop, and no adapter is set even for
                                    // images already added.
                                    String coverImage = pgImageObject.getString("cover_image_name");
                                    PayingGuestSlider pgSlider = new PayingGuestSlider(coverImage);
                                    mPGSliderList.add(pgSlider);
                                }
                                // For example, two cover images give a visible slider with two
                                // pages and two indicator dots.
                                if(mPGSliderList.size()!= 0) {
                                    viewpagerlayout.setVisibility(View.VISIBLE);
                                    // The adapter gets the list built above, so getCount matches
                                    // what was just parsed.
                                    adapter = new PGSliderAdapter(PayingGuestDetailActivity.this,mPGSliderList);
                                    mviewpager.setAdapter(adapter);
                                    mCircleIndicator.setViewPager(mviewpager);
                                    mCircleIndicator.setOrientation(LinearLayout.HORIZONTAL);
                                    // The Handler is bound to the thread running this callback, so
                                    // Update changes the ViewPager on that thread rather than on
                                    // the timer's thread.
                                    final Handler handler = new Handler();
                                    final Runnable Update = new Runnable() {
                                        public void run() {
                                            // With 3 images, ticks show pages 0, 1 and 2 while
                                            // currentPage rises to 3. The next tick resets it to
                                            // 0, so the slider loops back to the first page.
                                            if (currentPage == mPGSliderList.size()) {
                                                currentPage = 0;
                                            }
                                            mviewpager.setCurrentItem(currentPage++, true);
                                        }
                                    };

                                    // auto-scroll the slider on the main thread
                                    timer = new Timer();
                                    // The first tick comes after DELAY_MS (500 ms), then one every
                                    // PERIOD_MS (3000 ms). Each tick only posts Update to the
                                    // handler.
                                    timer .schedule(new TimerTask() {

                                        @Override
                                        public void run() {
                                            handler.post(Update);
                                        }
                                    }, DELAY_MS, PERIOD_MS);
                                    // Manual swipes do not change currentPage, so the next tick
                                    // moves to the page after the last automatic one, not after
                                    // the swiped-to page.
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
                                }else {
                                    // An empty responseData array hides the whole slider area, and
                                    // no timer is started.
                                    viewpagerlayout.setVisibility(View.GONE);
                                }

                            }
                        }catch (JSONException e){
                            // A malformed response only prints the stack trace; the rest of the
                            // screen is unaffected.
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onError(ANError anError) {
                        // On a network failure the slider area keeps its layout-defined
                        // visibility.
                        Toast.makeText(PayingGuestDetailActivity.this,"something went wrong",Toast.LENGTH_SHORT).show();
                    }
                });
    }
    /**
     * Fetches the listing's details for this student and fills the screen. It also sets
     * phoneNumber, pgUserId, PayingGuestId and studentReviewStatus, which the click listeners
     * depend on.
     */
    private void callPayingGuestDetailApi() {
        // The dialog blocks the screen until either callback dismisses it. A touch outside only
        // closes the dialog, and the request keeps running.
        final ProgressDialog progressDialog = new ProgressDialog(PayingGuestDetailActivity.this);
        progressDialog.setMessage("Please Wait");
        progressDialog.setCanceledOnTouchOutside(true);
        progressDialog.show();
        AndroidNetworking.post(HttpUrlPath.baseURL+ HttpUrlPath.actionPayingGuestDetail)
                .addBodyParameter("user_id",id)
                .addBodyParameter("student_id",studentUserID)
                .setTag("Institute Detail")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        progressDialog.dismiss();
                        Gson gson = new Gson();
                        // Gson maps the whole JSON reply onto PayingGuestDetailList, so field
                        // names there must match the server's keys.
                        PayingGuestDetailList  payingGuestDetailList = gson.fromJson(String.valueOf(response), PayingGuestDetailList.class);
                        // Only the string "true" fills the screen; any other code shows the
                        // server's msg instead.
                        if(payingGuestDetailList.getResponseCode().equals("true")) {
                            // Assumes at least one detail entry; every later read also uses index
                            // 0.
                            phoneNumber = payingGuestDetailList.getPayingguestDetails().get(0).getPhone();
                            mPgDetailList.addAll(payingGuestDetailList.getPayingguestDetails());
                            pgUserId = mPgDetailList.get(0).getUserId();
                            //whether the student has already reviewed this paying guest
                            studentReviewStatus = payingGuestDetailList.getStudentReviewStatus();
                            String pgName = mPgDetailList.get(0).getPayingguestName();
                            // Upper-cases only the first character, e.g. "green nest" becomes
                            // "Green nest". The name must have at least one character for
                            // substring(0, 1).
                            String capitalizedPgName = pgName.substring(0, 1).toUpperCase() + pgName.substring(1);
                            PayingGuestId = mPgDetailList.get(0).getId();
                            PayingGuestDetailActivity.this.pgName.setText(capitalizedPgName);
                            // Each optional row from here on follows one rule: an empty value
                            // hides its whole LinearLayout row, and a non-empty one shows the row
                            // and sets its text. Every getter used this way must return a non-null
                            // string, since isEmpty is called on it.
                            if (mPgDetailList.get(0).getAbout().isEmpty()){
                                PGABOUT.setVisibility(View.GONE);
                            }else {
                                PGABOUT.setVisibility(View.VISIBLE);
                                pgAboutus.setText(mPgDetailList.get(0).getAbout());
                            }
                            if (mPgDetailList.get(0).getAddress().isEmpty()){
                                PG_STREET.setVisibility(View.GONE);
                            }else {
                                PG_STREET.setVisibility(View.VISIBLE);
                                pgAddress.setText(mPgDetailList.get(0).getAddress());
                            }
                            if (mPgDetailList.get(0).getBreakfast().isEmpty()){
                                PG_BREAKFAST.setVisibility(View.GONE);
                            }else {
                                PG_BREAKFAST.setVisibility(View.VISIBLE);
                                pgBreakfast.setText(mPgDetailList.get(0).getBreakfast());
                            }
                            if (mPgDetailList.get(0).getCity().isEmpty()){
                                PG_CITY.setVisibility(View.GONE);
                            }else {
                                PG_CITY.setVisibility(View.VISIBLE);
                                pgCity.setText(mPgDetailList.get(0).getCity());
                            }
                            if (mPgDetailList.get(0).getContactPersonNumber().isEmpty()){
                                PGCONTACTNUMBER.setVisibility(View.GONE);
                            }else {
                                PGCONTACTNUMBER.setVisibility(View.VISIBLE);
                                pgContactNumber.setText(mPgDetailList.get(0).getContactPersonNumber());
                            }
                            if (mPgDetailList.get(0).getDinner().isEmpty()){
                                PG_DINNER.setVisibility(View.GONE);
                            }else {
                                PG_DINNER.setVisibility(View.VISIBLE);
                                pgDinner.setText(mPgDetailList.get(0).getDinner());
                            }
                            if (mPgDetailList.get(0).getLunch().isEmpty()){
                                PG_LUNCH.setVisibility(View.GONE);
                            }else {
                                PG_LUNCH.setVisibility(View.VISIBLE);
                                pgLunch.setText(mPgDetailList.get(0).getLunch());
                            }

                            if (mPgDetailList.get(0).getEmail().isEmpty()){
                                PGEMAIL.setVisibility(View.GONE);
                            }else {
                                PGEMAIL.setVisibility(View.VISIBLE);
                                pgEmail.setText(mPgDetailList.get(0).getEmail());
                            }
                            if(mPgDetailList.get(0).getEmail().isEmpty()){
                                PGEMAIL.setVisibility(View.GONE);
                            }else {
                                PGEMAIL.setVisibility(View.VISIBLE);
                                pgEmail.setText(mPgDetailList.get(0).getEmail());
                            }
                            if(mPgDetailList.get(0).getMonthlyRent().isEmpty()){
                                PG_MONTHLYRENT.setVisibility(View.GONE);
                            }else {
                                PG_MONTHLYRENT.setVisibility(View.VISIBLE);
                                pgMonthlyRent.setText(mPgDetailList.get(0).getMonthlyRent());
                            }
                            if(mPgDetailList.get(0).getOccupantType().isEmpty()){
                                PG_OCCUPANTTYPE.setVisibility(View.GONE);
                            }else {
                                PG_OCCUPANTTYPE.setVisibility(View.VISIBLE);
                                pgOccuupantType.setText(mPgDetailList.get(0).getOccupantType());
                            }
                            if(mPgDetailList.get(0).getPhone().isEmpty()){
                                PG_PHONENO.setVisibility(View.GONE);
                            }else {
                                PG_PHONENO.setVisibility(View.VISIBLE);
                                pgPhone.setText(mPgDetailList.get(0).getPhone());
                            }
                            if(mPgDetailList.get(0).getState().isEmpty()){
                                PG_STATE.setVisibility(View.GONE);
                            }else {
                                PG_STATE.setVisibility(View.VISIBLE);
                                pgState.setText(mPgDetailList.get(0).getState());
                            }
                            if(mPgDetailList.get(0).getPayingguestType().isEmpty()){
                                PG_TYPE.setVisibility(View.GONE);
                            }else {
                                PG_TYPE.setVisibility(View.VISIBLE);
                                pgType.setText(mPgDetailList.get(0).getPayingguestType());
                            }
                            if(mPgDetailList.get(0).getWebsite().isEmpty()){
                                PGWEBSITE.setVisibility(View.GONE);
                            }else {
                                PGWEBSITE.setVisibility(View.VISIBLE);
                                pgWebsite.setText(mPgDetailList.get(0).getWebsite());
                            }
                            if(mPgDetailList.get(0).getContactPersonName().isEmpty()){
                                PGCONTACTNAME.setVisibility(View.GONE);
                            }else {
                                PGCONTACTNAME.setVisibility(View.VISIBLE);
                                pgContactPersonName.setText(mPgDetailList.get(0).getContactPersonName());
                            }
                            // Services has no emptiness check, so its row always stays visible,
                            // even when it is blank.
                            pgService.setText(mPgDetailList.get(0).getServices());
                            // A total of "4" shows as "4 Review".
                            pgReview.setText(mPgDetailList.get(0).getTotalReview() + " Review");
                            // The average rating is parsed as a float, e.g. "3.5" gives three and
                            // a half stars. A non-numeric value throws NumberFormatException.
                            float avg = Float.parseFloat(mPgDetailList.get(0).getAvgRating());
                            pgRating.setRating(avg);
                        }
                        else{
                            // The message comes straight from the server's msg field.
                            Toast.makeText(PayingGuestDetailActivity.this,  payingGuestDetailList.getMsg(),Toast.LENGTH_SHORT).show();
                        }
                    }
                    @Override
                    public void onError(ANError anError) {
                        // The dialog is dismissed on failure too, so the screen does not stay
                        // blocked.
                        progressDialog.dismiss();
                        Toast.makeText(PayingGuestDetailActivity.this,"Error",Toast.LENGTH_SHORT).show();
                    }
                });
    }
    /**
     * Binds every view from activity_paying_guest_detail. It must run after setContentView and
     * before any listener or callback touches these fields.
     */
    private  void findId(){
        pgName = findViewById(R.id.pg_title);
        pgType = findViewById(R.id.pg_type);
        pgOccuupantType = findViewById(R.id.pg_occupentType);
        pgService = findViewById(R.id.pgServices);
        pgBreakfast = findViewById(R.id.pg_breakfast);
        pgLunch = findViewById(R.id.pg_lunch);
        pgDinner = findViewById(R.id.pg_dinner);
        pgEmail = findViewById(R.id.pgEmail);
        pgPhone = findViewById(R.id.pgPhonenumber);
        pgMonthlyRent = findViewById(R.id.pg_monthly_rent);
        pgAddress = findViewById(R.id.pgAddress);
        pgCity = findViewById(R.id.pgCity);
        pgState = findViewById(R.id.pgState);
        pgAboutus = findViewById(R.id.pgaboutus);
        pgWebsite = findViewById(R.id.pgWebsite);
        pgContactPersonName = findViewById(R.id.pg_person_name);
        pgContactNumber = findViewById(R.id.pg_contactnumber);

        // Slider pager, its dot indicator and the layout that wraps both, which the slider
        // callback shows or hides.
        mviewpager = findViewById(R.id.view_pager_h);
        mCircleIndicator = findViewById(R.id.view_pager_indicator_h);
        viewpagerlayout = findViewById(R.id.viewpagerlayout);
        addReviewButtun = findViewById(R.id.btnAddRating);
        pgRating = findViewById(R.id.pg_rating);
        pgReview = findViewById(R.id.pg_allReview);
        allReview_btn = findViewById(R.id.pgAllReview_btn);
        callPG = findViewById(R.id.pgContact_detail);
        // The LinearLayout rows below are the containers that the detail callback hides when their
        // value is empty.
        PG_TYPE = findViewById(R.id.ourPGType);
        PG_OCCUPANTTYPE = findViewById(R.id.PGoccupantType);
        PG_MONTHLYRENT = findViewById(R.id.PGmonthlyRent);
        PG_BREAKFAST = findViewById(R.id.PGbreafast);
        PG_LUNCH = findViewById(R.id.PGlunch);
        PG_DINNER = findViewById(R.id.PGdinner);
        PG_STREET = findViewById(R.id.PGStreet);
        PG_CITY = findViewById(R.id.PGcity);
        PG_STATE = findViewById(R.id.PGstate);
        PG_PHONENO = findViewById(R.id.PGphoneNo);
        PGCONTACTNAME = findViewById(R.id.PGname);
        PGCONTACTNUMBER = findViewById(R.id.PGphone);
        PGWEBSITE = findViewById(R.id.PGwebsite);
        PGEMAIL = findViewById(R.id.PGEmail);
        PGABOUT = findViewById(R.id.PGAbout);
    }

    /**
     * An inner class, so it can pass the enclosing activity to Glide. Each page is a fresh
     * fragment_page_new layout showing one cover image.
     */
    public class PGSliderAdapter extends PagerAdapter {
        private Context mContext;
        private List<PayingGuestSlider> mPGSliderList;
        private LayoutInflater mLayoutInflater;

        public PGSliderAdapter(Context context, List<PayingGuestSlider> pgSliderList) {
            this.mContext = context;
            this.mPGSliderList = pgSliderList;
            mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            // Reads the shared list directly, so the page count always equals the current number
            // of slider entries.
            return mPGSliderList.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Inflated without attaching and then added to the container by hand below, because a
            // PagerAdapter must add its page view itself.
            View pgSliderLayout = mLayoutInflater.inflate(R.layout.fragment_page_new, container, false);
            PayingGuestSlider pgSlider = mPGSliderList.get(position);
            ImageView imageView = pgSliderLayout.findViewById(R.id.slider_image);
            if (!TextUtils.isEmpty("" + pgSlider.getSliderImage())) {
                // A non-empty name is loaded by Glide exactly as given. An empty one shows the
                // profile drawable, center-cropped, with the same drawable as placeholder.
                if(!pgSlider.getSliderImage().equals(""))
                    Glide.with(PayingGuestDetailActivity.this).load(pgSlider.getSliderImage()).into(imageView);
                else
                    Glide.with(PayingGuestDetailActivity.this).load(R.drawable.profile).apply(RequestOptions.centerCropTransform()
                            .placeholder(R.drawable.profile)).into(imageView);
            }
            container.addView(pgSliderLayout);
            // The page's root view doubles as the key object that isViewFromObject compares
            // against.
            return pgSliderLayout;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The cast requires the root of fragment_page_new to be a ScrollView.
            container.removeView((ScrollView) object);
        }
        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // A page matches its key only when they are the same view instance, as returned by
            // instantiateItem.
            return view == object;
        }
    }
    @Override
    public void onBackPressed() {
        // super finishes this activity. The list screen is then started as a new activity instead
        // of being reached through the back stack.
        super.onBackPressed();
        startActivity(new Intent(PayingGuestDetailActivity.this,PayingGuestActivity.class));
        finish();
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
