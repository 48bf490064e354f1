/*
 * Covers the login flow through the real screens. It checks which screen the launcher intent opens
 * with and without a stored user, and that a successful login stores the user's id and name in
 * preferences and opens home. It also checks the links to sign-up and forgot password, and that
 * field validation sends no request while a wrong password brings back the server's message.
 * launch resolves the launcher activity through the package manager, so the first test follows the
 * manifest instead of naming a class.
 */
package com.valnoren.studentapp;

import com.valnoren.studentapp.Activity.ForgotPasswordActivity;
import com.valnoren.studentapp.Activity.HomeActivity;
import com.valnoren.studentapp.Activity.LoginActivity;
import com.valnoren.studentapp.Activity.SignUpActivity;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TextInputLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTestCase {

    /**
     * Each call overwrites both fields before pressing login, so one screen can be retried with
     * new values.
     */
    private static void type(Activity login, String mobile, String password) {
        ((TextInputLayout) login.findViewById(R.id.input_mobile)).getEditText().setText(mobile);
        ((TextInputLayout) login.findViewById(R.id.input_password)).getEditText().setText(password);
        login.findViewById(R.id.login_button).performClick();
    }

    private static Activity launch() throws Exception {
        Intent intent = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        assertNotNull("no launcher", intent);
        // Class.forName on the launcher component starts whichever activity the manifest marks as
        // launcher, and asSubclass throws at once if it is not an Activity.
        return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    @Test
    public void launcherOpensLoginOrHomeWhenAUserIsStored() throws Exception {
        Activity first = launch();
        assertTrue(first instanceof LoginActivity);
        assertFalse(first.isFinishing());
        assertNotNull(first.findViewById(R.id.login_button));
        // With no stored user the login screen stays open and starts nothing.
        assertNull(shadowOf(first).getNextStartedActivity());

        loggedIn();
        Activity again = launch();
        // After loggedIn the same launcher finishes at once and hands over to home.
        assertTrue(again.isFinishing());
        next(again, HomeActivity.class);
    }

    @Test
    public void loginStoresTheUserAndOpensHome() throws Exception {
        final LoginActivity login = start(LoginActivity.class);
        type(login, MOBILE, PASSWORD);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return login.isFinishing();
            }
        });
        next(login, HomeActivity.class);
        // An empty default means a missing key fails the assertion instead of passing.
        assertEquals("1", prefs().getString("USERID_KEY", ""));
        assertEquals("Asha Verma", prefs().getString("USERNAME_KEY", ""));
    }

    @Test
    public void loginLinksOpenSignUpAndForgotPassword() {
        LoginActivity login = start(LoginActivity.class);
        login.findViewById(R.id.signUp).performClick();
        next(login, SignUpActivity.class);
        login.findViewById(R.id.forgotPassword).performClick();
        next(login, ForgotPasswordActivity.class);
    }

    @Test
    public void fieldErrorsSendNothingAndAWrongPasswordShowsTheServersMessage() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        TextInputLayout mobile = login.findViewById(R.id.input_mobile);
        TextInputLayout password = login.findViewById(R.id.input_password);

        // Nine digits fail the phone check before any request is made.
        type(login, "987654321", PASSWORD);
        assertEquals("Fill the valid phone", String.valueOf(mobile.getError()));
        // A five-character password fails the length check.
        type(login, MOBILE, "secre");
        assertEquals("Password should be more than 6 char", String.valueOf(password.getError()));
        // each request starts with its progress dialog: none was sent
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());

        // This password passes both checks, so it goes to the server, which refuses it with the
        // toast below.
        type(login, MOBILE, "secret2");
        waitForToast("Invalid mobile number or password");
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
        // The refused login leaves no user id stored.
        assertEquals("", prefs().getString("USERID_KEY", ""));
    }
}
