/*
 * Shows the policy screen and applies the medium typeface from Constant.setMediumFont to its
 * single text view.
 */
package com.valnoren.studentapp.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.valnoren.studentapp.R;

public class PolicyActivity extends AppCompatActivity {

    private TextView policy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy);

        policy = findViewById(R.id.policy);

        policy.setTypeface(Constant.setMediumFont(this));
    }
}
