package com.valnoren.studentapp.Activity;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.Toast;

public class Constant {

    public static Typeface setMediumFont(Context context) {
        return Typeface.create("sans-serif-medium", Typeface.NORMAL);
    }

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
