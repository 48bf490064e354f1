/*
 * Shows the settings layout; onCreate only inflates it, with no views looked up and no listeners
 * attached.
 */
package com.valnoren.studentapp.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;

import com.valnoren.studentapp.R;

public class SettingActivity extends AppCompatActivity {
    private Button  edit;
    private Button setting;
    private Button reset;
    private Button policy;
    private Button terms;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
    }
}
