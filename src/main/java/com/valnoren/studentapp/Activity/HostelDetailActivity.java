/*
 * Shows one hostel's details for the id passed in the launching intent. onCreate binds the views
 * through findId and, when online, starts two independent POST requests. callHostelDetail fills
 * the detail, bed and timing lists and the text rows. callSliderImage fills the image list and
 * starts a ViewPager that advances on its own, driven by a Timer that posts to a main-thread
 * Handler. Values from the detail response (hostelId, hostelUserId, phoneNumber, latitude,
 * longitude, studentReviewStatus) are kept in fields that the click listeners read later, so taps
 * before that response arrives use the empty or null initial values.
 */
package com.valnoren.studentapp.Activity;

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
import com.valnoren.studentapp.Adapters.HostelBedAdapter;
import com.valnoren.studentapp.Adapters.HostelRatingAdapter;
import com.valnoren.studentapp.Adapters.HostelTimeAdapter;
import com.valnoren.studentapp.R;
import com.valnoren.studentapp.Webservice.HttpUrlPath;
import com.valnoren.studentapp.hostel.HostelBed;
import com.valnoren.studentapp.hostel.HostelDetail;
import com.valnoren.studentapp.hostel.HostelDetails;
import com.valnoren.studentapp.hostel.HostelRatingModel;
import com.valnoren.studentapp.hostel.HostelSliderImage;
import com.valnoren.studentapp.hostel.HostelTiming;
import com.valnoren.studentapp.ratingPopups.HostalRatingPopup;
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

public class HostelDetailActivity extends AppCompatActivity {

    /**
     * Each of these text views is filled from the first record of mHostelDetailList once the
     * detail response arrives.
     */
    private TextView hostel_type,hostel_address,hostel_state,hostelroom_type,hostel_city,hostel_phonenumber,hostel_service,contact_person,hostel_contactnumber,hostel_website,hostel_email,hostel_aboutus;
    /**
     * Replaced by the first detail record's phone value inside callHostelDetail's response
     * handler.
     */
    String phoneNumber="";

    //ViewPager

    private HostelSliderPagerAdapter adapter;
    /**
     * Created only when the slider response contains at least one image, so it stays null
     * otherwise; onDestroy relies on that null check.
     */
    Timer timer;
    /**
     * Index of the page the next timer tick will show; Update resets it to 0 once it equals the
     * number of images.
     */
    int currentPage=0;
    final long DELAY_MS = 500;//delay in milliseconds before task is to be executed
    final long PERIOD_MS = 3000; // time in milliseconds between successive task executions.
    private CirclePageIndicator circlePageIndicator;
    private ViewPager mViewPager;
    /**
     * The adapters receive these same list objects, so appending to them and calling
     * notifyDataSetChanged is enough to refresh the RecyclerViews.
     */
    List<HostelBed> mHostelBedList=new ArrayList<>();
    List<HostelDetail> mHostelDetailList=new ArrayList<>();
    List<HostelTiming> mHostelTimingList=new ArrayList<>();
    /**
     * Filled by callSliderImage and shared by reference with HostelSliderPagerAdapter and the
     * Update runnable's wrap check.
     */
    List<HostelSliderImage> mSliderImage=new ArrayList<>();
    List<HostelRatingModel> mHostelRatingList=new ArrayList<>();
    private TextView hostel_name;
    private RatingBar mRatingBar;
    private RecyclerView rec_feedback;
    private TextView allReview;
    private RecyclerView rec_hostel_beds,rec_timiing;
    HostelTimeAdapter mTiemingAdapter;
    HostelBedAdapter mHostelBedAdapter;
    HostelRatingAdapter mHostelRatingAdapter;
    ImageButton map_detail,call_hostel;
    /**
     * Both start empty and are set from the first detail record; they are sent as extras to the
     * review screens and the rating popup.
     */
    private String hostelId="";
    private String hostelUserId="";
    /**
     * Taken from the intent extra "id" and sent as user_id in both requests; it is null if the
     * extra is absent.
     */
    private String id;
    private Button allReview_btn;
    /**
     * Read from shared preferences, defaulting to "" when no user id is stored, and sent as
     * student_id with the detail request.
     */
    String studentUserID;
    /**
     * Null until the detail response sets them, so the map button passes null extras if it is
     * tapped earlier.
     */
    String latitude,longitude;
    /**
     * Null until the detail response arrives; the add-review button acts only when it is "0" or
     * another non-null value.
     */
    private String studentReviewStatus;
    RelativeLayout viewPagerLayout;
    /**
     * Row containers that callHostelDetail hides when the matching field is an empty string and
     * shows otherwise.
     */
    LinearLayout hosteltype,ourhosteltype,ourRoom,ourAddress,ourStreet,ourCity,ourState,ourPhone,ourService,ourContactInfo,ourName,ourPhoneNo,ourWebsite,ourEmail,ourAbout;
    ImageButton addReviewButton;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hostel_detail);
        Intent intent=getIntent();
        // The same id also keys the slider request, so both responses describe the same hostel.
        id=intent.getStringExtra("id");
        final String HostelName=getIntent().getStringExtra("hostelName");
        getSupportActionBar().setTitle(HostelName);
        // Must run after setContentView and before the listeners and adapters below, all of which
        // use the view fields it assigns.
        findId();
        // Read before callHostelDetail because that request sends this value as student_id.
        studentUserID= AppsContants.sharedpreferences.getString(AppsContants.USERID,"");
        // When offline only a toast is shown; no request is sent and nothing retries, so the views
        // keep their layout defaults.
        if (NetConnection.isConnected(HostelDetailActivity.this)) {
            callHostelDetail();
            callSliderImage();
        } else {
            Toast.makeText(this, "Please check your Internet Connection", Toast.LENGTH_LONG).show();
        }
        call_hostel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // phoneNumber is read at click time, so the dialer gets the latest value set by
                // the detail response.
                intent.setData(Uri.parse("tel:" + phoneNumber));
                startActivity(intent);
            }
        });

        map_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HostelDetailActivity.this, GMapActivity.class);
                // latitude and longitude are passed as strings, exactly as the server returned
                // them.
                intent.putExtra("lat", latitude);
                intent.putExtra("lon", longitude);
                startActivity(intent);
            }
        });

        // This button and the allReview text below do the same thing: open HostelReviewsActivity
        // with the hostel ids and name, then finish this activity so it leaves the back stack.
        allReview_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HostelDetailActivity.this, HostelReviewsActivity.class);
                intent.putExtra("hostel_id",hostelId);
                intent.putExtra("hostelUserId",hostelUserId);
                intent.putExtra("hostelName",HostelName);
                startActivity(intent);
                finish();
            }
        });
        allReview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HostelDetailActivity.this, HostelReviewsActivity.class);
                intent.putExtra("hostel_id",hostelId);
                intent.putExtra("hostelUserId",hostelUserId);
                intent.putExtra("hostelName",HostelName);
                startActivity(intent);
                finish();
            }
        });
        addReviewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // "0" opens the rating popup for result with request code 1; any other non-null
                // status shows a toast; null (no detail response yet, or a failed one) makes the
                // tap do nothing.
                if("0".equals(studentReviewStatus)) {
                    Intent intent = new Intent(HostelDetailActivity.this, HostalRatingPopup.class);
                    intent.putExtra("hostel_id", hostelId);
                    intent.putExtra("hostelUserId", hostelUserId);
                    intent.putExtra("hostelName", HostelName);
                    startActivityForResult(intent,1);
                }else if (studentReviewStatus != null) {
                    Toast.makeText(HostelDetailActivity.this, "Review Already Submitted", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // The adapters are created after the requests start. callHostelDetail's response calls
        // notifyDataSetChanged on both, so they must exist before that response is handled.
        mTiemingAdapter=new HostelTimeAdapter(this,mHostelTimingList);
        LinearLayoutManager timingLayoutManager=new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        rec_timiing.setLayoutManager(timingLayoutManager);
        rec_timiing.setAdapter(mTiemingAdapter);


        mHostelBedAdapter=new HostelBedAdapter(this,mHostelBedList);
        LinearLayoutManager bedLayoutManager=new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        rec_hostel_beds.setLayoutManager(bedLayoutManager);
        rec_hostel_beds.setAdapter(mHostelBedAdapter);






    }

    /**
     * Fetches the hostel's cover images and, if any exist, shows them in the auto-scrolling
     * slider.
     */
    private void callSliderImage() {

        AndroidNetworking.post(HttpUrlPath.baseURL+HttpUrlPath.actionHostelCoverImage)
                .addBodyParameter("user_id",id)
                .setTag("Sliderimage")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // Any responseCode other than "true" leaves the slider layout as the
                            // XML declares it. A missing key throws JSONException, which the catch
                            // below prints.
                            if (response.getString("responseCode").equals("true")) {
                                JSONArray jsonArray=response.getJSONArray("responseData");
                                // Each entry contributes only its cover_image_name string, wrapped
                                // in a HostelSliderImage and appended in server order.
                                for (int i=0;i<jsonArray.length();i++){
                                    JSONObject jsonObject= jsonArray.getJSONObject(i);
                                    String imagename=jsonObject.getString("cover_image_name");
                                    HostelSliderImage hostelSliderImage =new HostelSliderImage(imagename);
                                    mSliderImage.add(hostelSliderImage);
                                }
                                // An empty array hides the slider area; one or more images make it
                                // visible and attach the pager and indicator.
                                if(mSliderImage.size()!=0){
                                    viewPagerLayout.setVisibility(View.VISIBLE);
                                    adapter = new HostelSliderPagerAdapter(HostelDetailActivity.this,mSliderImage);
                                    mViewPager.setAdapter(adapter);
                                    circlePageIndicator.setViewPager(mViewPager);
                                    circlePageIndicator.setOrientation(LinearLayout.HORIZONTAL);
                                    // This Handler is created inside the response callback, and
                                    // Update is posted to it, so the ViewPager is only touched
                                    // from that Handler's thread and never from the Timer thread.
                                    final Handler handler = new Handler();
                                    final Runnable Update = new Runnable() {
                                        @Override
                                        public void run() {
                                            // Example with 3 images: ticks show pages 0, 1 and 2
                                            // while currentPage moves to 1, 2 and 3. On the fourth
                                            // tick 3 equals the size, so it resets to 0 and page 0
                                            // is shown again.
                                            if (currentPage == mSliderImage.size()) {
                                                currentPage = 0;
                                            }
                                            // The post-increment shows the current index and then
                                            // moves it on. Manual swipes do not change
                                            // currentPage, so the next tick continues the timer's
                                            // own sequence.
                                            mViewPager.setCurrentItem(currentPage++, true);
                                        }
                                    };
                                    // The Timer runs on its own background thread. Its task only
                                    // posts Update to the Handler.
                                    timer = new Timer(); // This will create a new Thread
                                    // The first tick comes DELAY_MS (500 ms) after scheduling,
                                    // then one every PERIOD_MS (3000 ms).
                                    timer.schedule(new TimerTask() { // task to be scheduled
                                        @Override
                                        public void run() {
                                            handler.post(Update);
                                        }
                                    }, DELAY_MS, PERIOD_MS);

                                    // Every callback here is empty, so page changes have no side
                                    // effects.
                                    mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                        @Override
                                        public void onPageScrollStateChanged(int state) {
                                        }

                                        @Override
                                        public void onPageScrolled(int arg0, float arg1,
                                                                   int arg2) {
                                        }

                                        @Override
                                        public void onPageSelected(int position) {

                                        }
                                    });
                                }else {

                                    viewPagerLayout.setVisibility(View.GONE);
                                }


                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    // Errors are ignored; the slider area keeps its layout visibility and no
                    // message is shown.
                    @Override
                    public void onError(ANError anError) {

                    }
                });
    }

    /**
     * Fetches the hostel record, its beds, timings and this student's review status, then fills
     * the screen from the first record.
     */
    private void callHostelDetail() {
        // The dialog can be dismissed by touching outside it; the request still completes and
        // updates the views.
        final ProgressDialog progressDialog=new ProgressDialog(HostelDetailActivity.this);
        progressDialog.setMessage("Please Wait");
        progressDialog.setCanceledOnTouchOutside(true);
        progressDialog.show();

        // Sends the hostel id and the student id; the student id lets the response carry
        // studentReviewStatus for this user.
        AndroidNetworking.post(HttpUrlPath.baseURL + HttpUrlPath.actionHostel_Details)
                .addBodyParameter("user_id", id)
                .addBodyParameter("student_id", studentUserID)
                .setTag("Hostel Detail")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        progressDialog.dismiss();
                        // The whole JSON response is mapped onto HostelDetails with Gson instead
                        // of being read key by key.
                        HostelDetails hostelDetails= new Gson().fromJson(String.valueOf(response), HostelDetails.class);
                        if(hostelDetails.getResponseCode().equals("true")) {
                            // The lists are appended to, not cleared, which is correct here
                            // because this request runs once per onCreate.
                            mHostelDetailList.addAll(hostelDetails.getHostelDetails());
                            Log.e("messdetailsize", String.valueOf(mHostelDetailList.size()));
                            mHostelBedList.addAll(hostelDetails.getHostelBeds());
                            mHostelTimingList.addAll(hostelDetails.getHostelTiming());
                            mTiemingAdapter.notifyDataSetChanged();
                            mHostelBedAdapter.notifyDataSetChanged();
                            // Set only when responseCode is "true"; otherwise it stays null and
                            // the add-review button does nothing.
                            studentReviewStatus=hostelDetails.getStudentReviewStatus();



                        }

                        // nothing to show when the server returned no hostel
                        if (mHostelDetailList.isEmpty()) {
                            return;
                        }

                        // Everything from here on reads only the first record in
                        // mHostelDetailList; any further records are not displayed.
                        hostelId=mHostelDetailList.get(0).getId();
                        hostelUserId=mHostelDetailList.get(0).getUserId();
                        // The dial button reads phoneNumber when clicked. Until this response arrives,
                        // phoneNumber is "", and the dialer opens with just "tel:".
                        phoneNumber = mHostelDetailList.get(0).getPhone();
                        String name = mHostelDetailList.get(0).getHostelName();
                        // Uppercases only the first character, for example "green nest" becomes
                        // "Green nest".
                        String capitalizeNameString= name.substring(0, 1).toUpperCase() + name.substring(1);
                        hostel_name.setText(capitalizeNameString);
                        // The total review count is followed by " Review", for example 12 gives
                        // "12 Review".
                        allReview.setText(mHostelDetailList.get(0).getTotalReview() + " Review");
                        mRatingBar.setRating(mHostelDetailList.get(0).getAvgRating());
                        // Each optional field follows the same rule: an exact empty string hides
                        // its row, and any other value shows the row and fills its text. Hostel
                        // type, address and contact person each toggle two containers together.
                        if(mHostelDetailList.get(0).getHostelType().equals("")){
                            ourhosteltype.setVisibility(View.GONE);
                            hosteltype.setVisibility(View.GONE);
                        }else {
                            ourhosteltype.setVisibility(View.VISIBLE);
                            hosteltype.setVisibility(View.VISIBLE);
                            hostel_type.setText(mHostelDetailList.get(0).getHostelType());
                        }
                        if(mHostelDetailList.get(0).getHostelRoomType().equals("")){
                            ourRoom.setVisibility(View.GONE);

                        }else {

                            ourRoom.setVisibility(View.VISIBLE);
                            hostelroom_type.setText(mHostelDetailList.get(0).getHostelRoomType());
                        }
                        if(mHostelDetailList.get(0).getAddress().equals("")){
                            ourStreet.setVisibility(View.GONE);
                            ourAddress.setVisibility(View.GONE);
                        }else {
                            ourStreet.setVisibility(View.VISIBLE);
                            ourAddress.setVisibility(View.VISIBLE);
                            hostel_address.setText(mHostelDetailList.get(0).getAddress());
                        }
                        if(mHostelDetailList.get(0).getCity().equals("")){
                            ourCity.setVisibility(View.GONE);
                        }else {
                            ourCity.setVisibility(View.VISIBLE);
                            hostel_city.setText(mHostelDetailList.get(0).getCity());
                        }
                        if(mHostelDetailList.get(0).getState().equals("")){
                            ourState.setVisibility(View.GONE);
                        }else {
                            ourState.setVisibility(View.VISIBLE);
                            hostel_state.setText(mHostelDetailList.get(0).getState());
                        }
                        // The phone row uses the same value already stored in phoneNumber for the
                        // dial button.
                        if(mHostelDetailList.get(0).getPhone().equals("")){
                            ourPhone.setVisibility(View.GONE);
                        }else {
                            ourPhone.setVisibility(View.VISIBLE);
                            hostel_phonenumber.setText(mHostelDetailList.get(0).getPhone());
                        }
                        if(mHostelDetailList.get(0).getServices().equals("")){
                            ourService.setVisibility(View.GONE);
                        }else {
                            ourService.setVisibility(View.VISIBLE);
                            hostel_service.setText(mHostelDetailList.get(0).getServices());
                        }
                        if(mHostelDetailList.get(0).getContactPersonName().equals("")){
                            ourContactInfo.setVisibility(View.GONE);
                            ourName.setVisibility(View.GONE);
                        }else {
                            ourName.setVisibility(View.VISIBLE);
                            ourContactInfo.setVisibility(View.VISIBLE);
                            contact_person.setText(mHostelDetailList.get(0).getContactPersonName());
                        }
                        if(mHostelDetailList.get(0).getContactPersonNumber().equals("")){
                            ourPhoneNo.setVisibility(View.GONE);
                        }else {
                            ourPhoneNo.setVisibility(View.VISIBLE);
                            hostel_contactnumber.setText(mHostelDetailList.get(0).getContactPersonNumber());
                        }
                        if(mHostelDetailList.get(0).getWebsite().equals("")){
                            ourWebsite.setVisibility(View.GONE);
                        }else {
                            ourWebsite.setVisibility(View.VISIBLE);
                            hostel_website.setText(mHostelDetailList.get(0).getWebsite());
                        }
                        if(mHostelDetailList.get(0).getEmail().equals("")){
                            ourEmail.setVisibility(View.GONE);
                        }else {
                            ourEmail.setVisibility(View.VISIBLE);
                            hostel_email.setText(mHostelDetailList.get(0).getEmail());
                        }
                        if(mHostelDetailList.get(0).getAbout().equals("")){
                            ourAbout.setVisibility(View.GONE);
                        }else {
                            ourAbout.setVisibility(View.VISIBLE);
                            hostel_aboutus.setText(mHostelDetailList.get(0).getAbout());
                        }

                        // Stored for the map button only; nothing on this screen displays them.
                        latitude=mHostelDetailList.get(0).getLatitude();
                        longitude=mHostelDetailList.get(0).getLongitude();


                    }

                    @Override
                    public void onError(ANError anError) {
                        // On failure the fields keep their initial empty or null values, so the
                        // buttons act as they do before any response.
                        progressDialog.dismiss();
                        Toast.makeText(HostelDetailActivity.this, "Something went wrong", Toast.LENGTH_LONG).show();
                    }
                });

    }

    /**
     * Looks up every view this activity uses; it must run after setContentView, or each lookup
     * returns null.
     */
    private void findId() {
        hostel_type=findViewById(R.id.hostel_type);
        hostelroom_type=findViewById(R.id.hostelroom_type);
        hostel_address=findViewById(R.id.hostel_address);
        hostel_city=findViewById(R.id.hostel_city);
        hostel_state=findViewById(R.id.hostel_state);
        hostel_phonenumber=findViewById(R.id.hostel_phonenumber);
        hostel_service=findViewById(R.id.hostel_service);
        contact_person=findViewById(R.id.contact_person);
        hostel_contactnumber=findViewById(R.id.hostel_contactnumber);
        hostel_website=findViewById(R.id.hostel_website);
        hostel_email=findViewById(R.id.hostel_email);
        hostel_aboutus=findViewById(R.id.hostel_aboutus);
        rec_hostel_beds=findViewById(R.id.rec_hostel_beds);
        rec_timiing=findViewById(R.id.rec_timiing);
        circlePageIndicator=findViewById(R.id.view_pager_indicator_h);
        mViewPager=findViewById(R.id.view_pager_h);
        hostel_name=findViewById(R.id.hostel_title);
        addReviewButton=findViewById(R.id.btnUpdateRating);
        allReview=findViewById(R.id.allReview);
        allReview_btn=findViewById(R.id.allReview_btn);
        call_hostel=findViewById(R.id.contact_detail);
        map_detail=findViewById(R.id.map_detail);
        mRatingBar=findViewById(R.id.listhostel_ratng);
        viewPagerLayout=findViewById(R.id.viewPagerLayout);
        hosteltype=findViewById(R.id.hosteltype);
        ourhosteltype=findViewById(R.id.ourhostelType);
        ourRoom=findViewById(R.id.ourRoomtype);
        ourAddress=findViewById(R.id.ourAddress);
        ourStreet=findViewById(R.id.ourstreet);
        ourCity=findViewById(R.id.ourcity);
        ourPhone=findViewById(R.id.ourphone);
        ourState=findViewById(R.id.ourState);
        ourService=findViewById(R.id.ourServices);
        ourContactInfo=findViewById(R.id.ourcontactInfo);
        ourName=findViewById(R.id.ourName);
        ourPhoneNo=findViewById(R.id.ourphoneNo);
        ourWebsite=findViewById(R.id.ourWebsite);
        ourEmail=findViewById(R.id.ourEmail);
        ourAbout=findViewById(R.id.ourAbout);

    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();
        // The settings item acts as logout: it stores "" as the user id, opens LoginActivity and
        // finishes this screen, consuming the click.
        if(id==R.id.action_settings){
            SharedPreferences.Editor editor= AppsContants.sharedpreferences.edit();
            editor.putString(AppsContants.USERID,"");
            editor.apply();
            Intent intent=new Intent(HostelDetailActivity.this,LoginActivity.class);
            startActivity(intent);
            finish();
            return true;
        }

        // Profile opens MyProfileActivity but does not return true, so the click still reaches the
        // superclass handler.
        if(id==R.id.action_profile){
            Intent intent=new Intent(HostelDetailActivity.this,MyProfileActivity.class);
            startActivity(intent);

        }



        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back always opens HostelsActivity and finishes this screen, whichever screen launched
        // it.
        Intent intent=new Intent(HostelDetailActivity.this,HostelsActivity.class);
        startActivity(intent);
        finish();
    }
    /**
     * Inner class, so it can load images through the enclosing activity with Glide.
     */
    public class HostelSliderPagerAdapter extends PagerAdapter {

        private Context mContext;
        private LayoutInflater mLayoutInflater;
        private List<HostelSliderImage> mSliderImagesList;

        public HostelSliderPagerAdapter(Context context, List<HostelSliderImage> sliderImagesList) {

            mContext = context;
            // Keeps a reference to the passed list, so getCount always reflects that list's
            // current size.
            mSliderImagesList = sliderImagesList;
            mLayoutInflater = (LayoutInflater) mContext.getSystemService(LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {

            return mSliderImagesList.size();

        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {

            // Each page is inflated fresh, added to the container by hand and returned as its own
            // key, which is why isViewFromObject compares by identity.
            View itemView = mLayoutInflater.inflate(R.layout.fragment_page_new, container, false);
            final HostelSliderImage sliderImage = mSliderImagesList.get(position);
            ImageView imageView = (ImageView)
                    itemView.findViewById(R.id.slider_image);
            // A non-empty image name is loaded into the ImageView with Glide; an empty one leaves
            // the ImageView as inflated.
            if (!TextUtils.isEmpty(sliderImage.getSupplyImageName() + "")) {
                if(!sliderImage.getSupplyImageName().equals("")){
                    Glide.with(HostelDetailActivity.this).load(sliderImage.getSupplyImageName()).into(imageView);
                }else {
                    Glide.with(HostelDetailActivity.this).load(R.drawable.profile).apply(RequestOptions.centerCropTransform().placeholder(R.drawable.profile)).into(imageView);
                }
            }

            container.addView(itemView);

            return itemView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The cast requires the root view of fragment_page_new to be a ScrollView; any other
            // root type would throw ClassCastException here.
            container.removeView((ScrollView) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

    }

    @Override
    protected void onDestroy() {
        // The slider timer runs on its own thread until it is cancelled.
        if (timer != null) {
            // Cancelling stops all future ticks, so Update no longer posts to the pager after the
            // activity is gone.
            timer.cancel();
        }
        super.onDestroy();
    }
}
