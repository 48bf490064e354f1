/*
 * Covers registration: the sign-up form, OTP entry on SignUpVarificationActivity with a resend,
 * field validation, an already registered mobile number, and the standalone VerificationActivity,
 * which checks a code passed in its intent. The helpers signUp and verify fill the fields and
 * press the screen's button. The OTP the user must type is read with otpFor, and the stored user
 * is checked through prefs().
 */
package com.valnoren.studentapp;

import com.valnoren.studentapp.Activity.HomeActivity;
import com.valnoren.studentapp.Activity.SignUpActivity;
import com.valnoren.studentapp.Activity.SignUpVarificationActivity;
import com.valnoren.studentapp.Activity.VerificationActivity;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SignUpTest extends AppTestCase {

    private static void signUp(Activity screen, String name, String mobile, String password) {
        ((TextInputLayout) screen.findViewById(R.id.input_name)).getEditText().setText(name);
        ((TextInputLayout) screen.findViewById(R.id.input_mobile)).getEditText().setText(mobile);
        ((TextInputLayout) screen.findViewById(R.id.input_password)).getEditText().setText(password);
        screen.findViewById(R.id.signedUp).performClick();
    }

    private static void verify(Activity screen, String otp) {
        ((EditText) screen.findViewById(R.id.confirmPinview)).setText(otp);
        screen.findViewById(R.id.verification_button).performClick();
    }

    @Test
    public void signUpWithTheResentOtpStoresTheUserAndOpensHome() throws Exception {
        final SignUpActivity signUp = start(SignUpActivity.class);
        signUp(signUp, "Neha Singh", "9000000001", "neha123");
        waitFor(signUp::isFinishing);
        final SignUpVarificationActivity pin = next(signUp, SignUpVarificationActivity.class);

        // Picks a code certain to differ from the one sent; for example, if "4821" was sent,
        // "0000" is typed, and only a sent "0000" leads to "0001".
        String first = otpFor("9000000001");
        verify(pin, first.equals("0000") ? "0001" : "0000");
        waitForToast("Invalid OTP");
        assertFalse(pin.isFinishing());
        // A wrong code starts no next screen.
        assertNull(shadowOf(pin).getNextStartedActivity());

        pin.findViewById(R.id.verification_resend).performClick();
        waitForToast("OTP sent again to your mobile number");
        // The code is read again after the resend, so the step passes whether or not the resend
        // issues a new code.
        verify(pin, otpFor("9000000001"));
        waitFor(pin::isFinishing);
        HomeActivity home = next(pin, HomeActivity.class);
        assertEquals("Neha Singh", prefs().getString("USERNAME_KEY", ""));
        assertEquals("9000000001", prefs().getString("USERNUMBER_KEY", ""));
        // Only the presence of a user id is checked, since its value comes from the server.
        assertFalse(prefs().getString("USERID_KEY", "").isEmpty());
        assertFalse("the password was stored", prefs().contains("USERPASSWORD_KEY"));
        // The home drawer header must show the stored name.
        TextView header = home.findViewById(R.id.nav_view).findViewById(R.id.header_username);
        assertEquals("Neha Singh", header.getText().toString());
    }

    @Test
    public void fieldErrorsSendNothingAndARegisteredMobileShowsTheServersMessage() throws Exception {
        SignUpActivity signUp = start(SignUpActivity.class);
        TextInputLayout name = signUp.findViewById(R.id.input_name);
        TextInputLayout mobile = signUp.findViewById(R.id.input_mobile);
        TextInputLayout password = signUp.findViewById(R.id.input_password);

        // Each call breaks one rule only: a blank name, a nine-digit mobile number, then a
        // five-character password.
        signUp(signUp, "", "9000000002", "neha123");
        assertEquals("Fill in the name", String.valueOf(name.getError()));
        signUp(signUp, "Neha Singh", "900000000", "neha123");
        assertEquals("Fill the valid phone", String.valueOf(mobile.getError()));
        signUp(signUp, "Neha Singh", "9000000002", "neha1");
        assertEquals("Password should be more than 6 char", String.valueOf(password.getError()));
        // each request starts with its progress dialog: none was sent
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());

        // MOBILE is the number of the existing test user, so the server refuses the registration.
        signUp(signUp, "Neha Singh", MOBILE, "neha123");
        waitForToast("Mobile number already registered");
        assertFalse(signUp.isFinishing());
        assertNull(shadowOf(signUp).getNextStartedActivity());
    }

    @Test
    public void verificationScreenAcceptsOnlyItsOtp() {
        // The expected code "4321" comes from the intent extra, not from a server.
        VerificationActivity screen = start(VerificationActivity.class,
                new Intent(context(), VerificationActivity.class).putExtra("OTP", "4321"));
        screen.findViewById(R.id.varification_button).performClick();
        assertEquals("Fill in the OTP to verify and Continue", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.resendOTP).performClick();
        // Resend shows a toast, but the toast must not reveal the code.
        assertFalse("resend showed the code", ShadowToast.getTextOfLatestToast().contains("4321"));

        int[] boxes = {R.id.one, R.id.two, R.id.three, R.id.four};
        // "4329" differs from the expected code only in its last digit.
        String typed = "4329";
        for (int i = 0; i < 4; i++) {
            ((EditText) screen.findViewById(boxes[i])).setText(typed.substring(i, i + 1));
        }
        // The wrong fourth digit neither finishes the screen nor opens home.
        assertFalse(screen.isFinishing());
        assertNull(shadowOf(screen).getNextStartedActivity());

        // the fourth box filled in checks the code by itself
        ((EditText) screen.findViewById(R.id.four)).setText("1");
        // Changing the last box to "1" makes "4321" and opens home without the button.
        assertTrue(screen.isFinishing());
        next(screen, HomeActivity.class);
    }
}
