package com.valnoren.studentapp;

import com.valnoren.studentapp.Activity.HomeActivity;
import com.valnoren.studentapp.Activity.LoginActivity;

import android.support.design.widget.TextInputLayout;

import org.junit.Test;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTestCase {

    @Test
    public void loginStoresTheUserAndOpensHome() throws Exception {
        final LoginActivity login = start(LoginActivity.class);
        ((TextInputLayout) login.findViewById(R.id.input_mobile)).getEditText().setText(MOBILE);
        ((TextInputLayout) login.findViewById(R.id.input_password)).getEditText().setText(PASSWORD);
        login.findViewById(R.id.login_button).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return login.isFinishing();
            }
        });
        next(login, HomeActivity.class);
        assertEquals("Asha Verma", prefs().getString("USERNAME_KEY", ""));
    }
}
