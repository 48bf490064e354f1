/*
 * Walks the forgot-password flow through its screens: the mobile number, OTP verification with
 * resend, and setting a new password. It then logs in, where the old password is refused and the
 * new one accepted. The second test checks that field errors send no request, counted by shown
 * progress dialogs, and that the server refuses an unknown number, a password set before
 * verification and a wrong OTP. forgot and verify chain the screens: each waits for the current
 * screen to finish before taking the one it started.
 */
package com.valnoren.studentapp;

import com.valnoren.studentapp.Activity.ForgotPasswordActivity;
import com.valnoren.studentapp.Activity.ForgotPswdVarificationActivity;
import com.valnoren.studentapp.Activity.HomeActivity;
import com.valnoren.studentapp.Activity.LoginActivity;
import com.valnoren.studentapp.Activity.SetForgotPasswordActivity;

import android.app.Activity;
import android.support.design.widget.TextInputLayout;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class PasswordTest extends AppTestCase {

    private static EditText field(Activity screen, int id) {
        // The view is cast to EditText through the method's return type.
        return screen.findViewById(id);
    }

    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
    }

    /** Forgot password for the seeded student, up to the verification screen. */
    private ForgotPswdVarificationActivity forgot(ForgotPasswordActivity forgot) throws Exception {
        // MOBILE is the seeded student's number, so the request must be accepted.
        field(forgot, R.id.sign_number).setText(MOBILE);
        click(forgot, R.id.sign_next);
        waitFor(forgot::isFinishing);
        return next(forgot, ForgotPswdVarificationActivity.class);
    }

    private SetForgotPasswordActivity verify(ForgotPswdVarificationActivity pin) throws Exception {
        // otpFor gives the OTP issued for the number, so the test types the code the server
        // expects.
        field(pin, R.id.confirmPinview).setText(otpFor(MOBILE));
        click(pin, R.id.verification_button);
        waitFor(pin::isFinishing);
        return next(pin, SetForgotPasswordActivity.class);
    }

    private static void setPassword(Activity screen, String password, String confirm) {
        field(screen, R.id.reset_newpass).setText(password);
        field(screen, R.id.reset_confirmpass).setText(confirm);
        click(screen, R.id.changePass_button);
    }

    @Test
    public void forgotPasswordSetsANewPasswordThatLogsIn() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.forgotPassword);
        ForgotPswdVarificationActivity pin = forgot(next(login, ForgotPasswordActivity.class));
        // Resend comes before verify, and verify calls otpFor only afterwards, so it reads the
        // code after the resend.
        click(pin, R.id.verification_resend);
        waitForToast("OTP sent again to your mobile number");
        SetForgotPasswordActivity set = verify(pin);
        setPassword(set, "fresh12", "fresh12");
        waitFor(set::isFinishing);

        final LoginActivity again = next(set, LoginActivity.class);
        // The reset logs no one in, so the login screen must stay open.
        assertFalse("the login screen skipped to home", again.isFinishing());
        TextInputLayout mobile = again.findViewById(R.id.input_mobile);
        TextInputLayout password = again.findViewById(R.id.input_password);
        mobile.getEditText().setText(MOBILE);
        password.getEditText().setText(PASSWORD);
        click(again, R.id.login_button);
        // After the reset the old PASSWORD is refused.
        waitForToast("Invalid mobile number or password");
        password.getEditText().setText("fresh12");
        click(again, R.id.login_button);
        waitFor(again::isFinishing);
        next(again, HomeActivity.class);
        assertEquals("1", prefs().getString("USERID_KEY", ""));
    }

    @Test
    public void fieldErrorsSendNothingAndWrongEntriesShowTheServersMessage() throws Exception {
        ForgotPasswordActivity forgot = start(ForgotPasswordActivity.class);
        EditText number = field(forgot, R.id.sign_number);
        click(forgot, R.id.sign_next);
        // An empty number gets its own error and sends nothing.
        assertEquals("Number can not Empty", String.valueOf(number.getError()));
        number.setText("987654321");
        click(forgot, R.id.sign_next);
        // A nine-digit number gets the not-valid error, whose expected text ends with a space.
        assertEquals("Number is not Valid ", String.valueOf(number.getError()));
        // each request starts with its progress dialog: none was sent
        assertEquals(0, ShadowDialog.getShownDialogs().size());

        // This ten-digit number passes the field checks, so the server answers, and the number
        // must not be registered.
        number.setText("9000000009");
        click(forgot, R.id.sign_next);
        waitForToast("Mobile number not registered");
        assertFalse(forgot.isFinishing());
        assertNull(shadowOf(forgot).getNextStartedActivity());
        // starting the reset logs no one in
        assertEquals("", prefs().getString("USERID_KEY", ""));

        // forgot reuses the screen that refused the number, so a refusal leaves it usable.
        ForgotPswdVarificationActivity pin = forgot(forgot);
        assertEquals("", prefs().getString("USERID_KEY", ""));
        // before the OTP is verified the server refuses the new password, and the screen says so
        SetForgotPasswordActivity early = start(SetForgotPasswordActivity.class);
        // The set-password screen is started before any OTP is verified, so the server must
        // refuse.
        setPassword(early, "fresh12", "fresh12");
        waitForToast("Please verify the OTP first");
        assertFalse(early.isFinishing());
        String otp = otpFor(MOBILE);
        // The typed code always differs from the real one: "0001" if the OTP is "0000", otherwise
        // "0000".
        field(pin, R.id.confirmPinview).setText(otp.equals("0000") ? "0001" : "0000");
        click(pin, R.id.verification_button);
        waitForToast("Invalid OTP");
        assertFalse(pin.isFinishing());
        assertNull(shadowOf(pin).getNextStartedActivity());

        SetForgotPasswordActivity set = verify(pin);
        // The dialog count taken here must not change after the three bad attempts, which shows
        // none of them sent a request.
        int sent = ShadowDialog.getShownDialogs().size();
        // Spaces only count as an empty password.
        setPassword(set, "  ", "  ");
        assertEquals("Please enter password", String.valueOf(field(set, R.id.reset_newpass).getError()));
        // Five characters are too short.
        setPassword(set, "fresh", "fresh");
        assertEquals("Password should 6 char", String.valueOf(field(set, R.id.reset_newpass).getError()));
        // Matching lengths but different texts put the error on the confirm field.
        setPassword(set, "fresh12", "fresh13");
        assertEquals("Password do not Match", String.valueOf(field(set, R.id.reset_confirmpass).getError()));
        assertEquals(sent, ShadowDialog.getShownDialogs().size());
        assertFalse(set.isFinishing());
    }
}
