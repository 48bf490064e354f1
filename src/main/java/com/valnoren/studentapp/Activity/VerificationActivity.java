/*
 * Collects a four-digit one-time code through four single-character inputs and compares it with
 * the "OTP" string passed in the launching Intent. The activity registers itself as the
 * TextWatcher of all four fields, so typing in any of them re-runs the focus chain in
 * onTextChanged. That chain moves focus forward and, once the last field holds text, presses the
 * verify button itself. A matching code closes this screen and opens HomeActivity, while the
 * resend link only shows a message.
 */
package com.valnoren.studentapp.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.valnoren.studentapp.R;

public class VerificationActivity extends AppCompatActivity implements TextWatcher{

    private TextView resend,verify;
    private EditText one,two,three,four;
    private Button varification_button;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verification);
        resend = findViewById(R.id.resendOTP);
        verify = findViewById(R.id.verify);
        one = findViewById(R.id.one);
        two = findViewById(R.id.two);
        three = findViewById(R.id.three);
        four = findViewById(R.id.four);
        varification_button = findViewById(R.id.varification_button);
        verify.setTypeface(Constant.setMediumFont(this));
        resend.setTypeface(Constant.setMediumFont(this));
        varification_button.setTypeface(Constant.setMediumFont(this));

        // One shared listener serves all four fields, so onTextChanged never knows which field
        // changed and re-checks every field from the first.
        one.addTextChangedListener(this);
        two.addTextChangedListener(this);
        three.addTextChangedListener(this);
        four.addTextChangedListener(this);
        varification_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All four fields must hold text before the code is assembled; if any is empty
                // only the prompt toast appears.
                if (one.getText().toString().isEmpty() || two.getText().toString().isEmpty() || three.getText().toString().isEmpty() || four.getText().toString().isEmpty()){
                    Toast.makeText(VerificationActivity.this, "Fill in the OTP to verify and Continue", Toast.LENGTH_LONG).show();
                }else {
                    String code = getIntent().getStringExtra("OTP");
                    // Joins the fields in order, so entries 1, 2, 3, 4 give "1234"; equals is
                    // called on the entered string, so a missing "OTP" extra makes the comparison
                    // false instead of throwing.
                    String enter_code =one.getText().toString() + two.getText().toString()+three.getText().toString()+four.getText().toString();
                    if (enter_code.equals(code)){
                        // finish() only schedules this activity to close, so the startActivity and
                        // toast below still run, and pressing back from HomeActivity does not come
                        // back here.
                        finish();
                        startActivity(new Intent(VerificationActivity.this,HomeActivity.class));
                        Toast.makeText(VerificationActivity.this, "Verified", Toast.LENGTH_LONG).show();
                    }



                }
            }
        });

        resend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Constant.showToast(VerificationActivity.this,"Check your messages for the OTP");
            }
        });

    }



    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // The checks run top to bottom on every change, so with the first three fields filled
        // focus passes through two and three in one call and ends on four.
        if (one.getText().toString().length() > 0){
            two.requestFocus();

        }
        if (two.getText().toString().length() > 0){

            three.requestFocus();
        }
        if (three.getText().toString().length() > 0){

            four.requestFocus();

        }
        // Any text in the last field submits at once through performClick, which runs the same
        // emptiness and match checks as a tap.
        if (four.getText().toString().length() > 0){
            Toast.makeText(this,"Successful",Toast.LENGTH_LONG).show();
            varification_button.performClick();

        }

    }

    @Override
    public void afterTextChanged(Editable s) {



    }
}
