/*
 * Holds the shared preference file name, preference key names and date pattern strings. It also
 * holds one static SharedPreferences handle that activities assign in onCreate before they read or
 * write through it. saveUser writes through that handle, so the handle must be assigned before
 * saveUser is called.
 */
package com.valnoren.studentapp.util;

import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

public class AppsContants {

    public static final String MyPREFERENCES = "MyPrefs" ;
    public static final String USERID = "USERID_KEY";
    public static final String USERNAME = "USERNAME_KEY";
    public static final String USERNUMBER = "USERNUMBER_KEY";
    public static final String USEREMAIL = "USEREMAIL_KEY";
    public static final String USERPASSWORD = "USERPASSWORD_KEY";
    public static final String USERIMAGE = "USERIMAGE_KEY";
    public static final String USERMOBILE = "USERMOBILE_KEY";
    public static final String USERASSIGNMENT_OTP = "";


    public static SharedPreferences sharedpreferences;

    /** Stores the user of a sign-in or profile reply as the logged-in user. */
    public static void saveUser(JSONObject user) throws JSONException {
        // Each getString throws JSONException if its key is absent. That happens before apply(),
        // so a reply missing any of the five fields stores nothing. apply() writes in the
        // background.
        sharedpreferences.edit()
                .putString(USERID, user.getString("user_id"))
                .putString(USERNAME, user.getString("full_name"))
                .putString(USEREMAIL, user.getString("email"))
                .putString(USERIMAGE, user.getString("profile_pic"))
                .putString(USERNUMBER, user.getString("phone"))
                .apply();
    }

    // Date format
    public static final String yyyy_MM_dd = "yyyy-MM-dd";
    public static final String dd_MM_yyyy = "dd-MM-yyyy";


}
