/*
 * Shows the terms text from the activity_terms layout, with the medium font from
 * Constant.setMediumFont applied to that TextView.
 */
package com.valnoren.studentapp.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.valnoren.studentapp.R;

public class TermsActivity extends AppCompatActivity {

    private TextView terms;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms);
        terms = findViewById(R.id.terms);
        terms.setTypeface(Constant.setMediumFont(TermsActivity.this));
    }
}
