/*
 * Drives the profile screens: the my-profile display and menu, a successful change of password,
 * the cases where the change is refused, and editing name, email and picture. Each test starts
 * from loggedIn() and reads results back through prefs() keys such as USERID_KEY, USERNAME_KEY and
 * USERIMAGE_KEY. The private helpers type into EditTexts by id and submit the reset form in the
 * order old, new and confirm. Because of this, changePasswordRefusals can run every case on one
 * ResetPasswordActivity.
 */
package com.valnoren.studentapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;

import com.valnoren.studentapp.Activity.EditProfileActivity;
import com.valnoren.studentapp.Activity.HomeActivity;
import com.valnoren.studentapp.Activity.LoginActivity;
import com.valnoren.studentapp.Activity.MyProfileActivity;
import com.valnoren.studentapp.Activity.ResetPasswordActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProfileTest extends AppTestCase {

    /**
     * Casts the view to EditText, so an id that is not an EditText throws ClassCastException.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void resetWith(ResetPasswordActivity reset, String old, String password, String confirm) {
        type(reset, R.id.reset_old, old);
        type(reset, R.id.reset_new, password);
        type(reset, R.id.reset_confirm, confirm);
        reset.findViewById(R.id.reset_button).performClick();
    }

    /** The stored profile, the full-size picture, and the menu to change password and edit. */
    @Test
    public void myProfileShowsStoredUserPictureAndMenu() {
        loggedIn();
        MyProfileActivity profile = start(MyProfileActivity.class);
        assertEquals("Asha Verma", text(profile, R.id.name));
        assertEquals("asha.verma@example.com", text(profile, R.id.email));
        assertEquals(MOBILE, text(profile, R.id.mobileNo));
        assertEquals(View.VISIBLE, profile.findViewById(R.id.emailLayout).getVisibility());

        profile.findViewById(R.id.myprofile_picture).performClick();
        // The latest dialog is the full-size picture opened by the click above.
        Dialog full = ShadowDialog.getLatestDialog();
        assertTrue(full.isShowing());
        // Runs the posted main-looper tasks so the picture can load before its width is measured.
        shadowOf(Looper.getMainLooper()).idle();
        int placeholder = profile.getResources().getDrawable(R.drawable.profile).getIntrinsicWidth();
        int width = full.findViewById(R.id.imagefull).getWidth();
        // A width greater than the placeholder drawable's intrinsic width shows that the stored
        // picture replaced the placeholder.
        assertTrue(width + " px wide", width > placeholder);

        shadowOf(profile).clickMenuItem(R.id.change_pass);
        next(profile, ResetPasswordActivity.class);
        // Starts a fresh profile screen so the edit menu item is checked on its own.
        profile = start(MyProfileActivity.class);
        shadowOf(profile).clickMenuItem(R.id.edit_profile);
        next(profile, EditProfileActivity.class);

        // no stored email: the email row is hidden
        prefs().edit().putString("USEREMAIL_KEY", "").commit();
        profile = start(MyProfileActivity.class);
        assertEquals(View.GONE, profile.findViewById(R.id.emailLayout).getVisibility());
    }

    /** Change the password, get logged out, log in with the new one. */
    @Test
    public void changePasswordLogsOutAndTheNewPasswordLogsIn() throws Exception {
        loggedIn();
        final ResetPasswordActivity reset = start(ResetPasswordActivity.class);
        resetWith(reset, PASSWORD, "newpass7", "newpass7");
        waitFor(reset::isFinishing);
        // Success logs out: USERID_KEY becomes the empty string, not a missing key.
        assertEquals("", prefs().getString("USERID_KEY", null));

        final LoginActivity login = next(reset, LoginActivity.class);
        ((TextInputLayout) login.findViewById(R.id.input_mobile)).getEditText().setText(MOBILE);
        ((TextInputLayout) login.findViewById(R.id.input_password)).getEditText().setText("newpass7");
        login.findViewById(R.id.login_button).performClick();
        waitFor(login::isFinishing);
        next(login, HomeActivity.class);
        // Logging in with the new password stores the same user id "1" again.
        assertEquals("1", prefs().getString("USERID_KEY", ""));
    }

    /** Field errors send nothing; a wrong old password shows the server's msg and stays. */
    @Test
    public void changePasswordRefusals() throws Exception {
        loggedIn();
        ResetPasswordActivity reset = start(ResetPasswordActivity.class);
        // Each row holds the old, new and confirm values and the one field id expected to carry an
        // error: a blank old password, a blank new one, the five-character "abc12" and a confirm
        // that does not match.
        Object[][] cases = {
                {"", "newpass7", "newpass7", R.id.reset_old},
                {PASSWORD, "", "", R.id.reset_new},
                {PASSWORD, "abc12", "abc12", R.id.reset_new},
                {PASSWORD, "newpass7", "newpass8", R.id.reset_confirm}};
        for (Object[] c : cases) {
            resetWith(reset, (String) c[0], (String) c[1], (String) c[2]);
            for (int id : new int[]{R.id.reset_old, R.id.reset_new, R.id.reset_confirm}) {
                // For every case, a field must have an error exactly when it is the expected
                // field; the message names the failing case.
                assertEquals(Arrays.toString(c), id == (int) c[3], ((EditText) reset.findViewById(id)).getError() != null);
                ((EditText) reset.findViewById(id)).setError(null);
            }
        }
        // Any dialog counts here as a sent request, so none may have been shown.
        assertNull("a request was sent", ShadowDialog.getLatestDialog());

        // "wrong1" passes the field checks, so this request reaches the server and gets refused
        // there.
        resetWith(reset, "wrong1", "newpass7", "newpass7");
        waitForToast("Old password is incorrect");
        assertFalse(reset.isFinishing());
        assertNull(shadowOf(reset).getNextStartedActivity());
        // The refused change leaves the user logged in.
        assertEquals("1", prefs().getString("USERID_KEY", ""));
    }

    /** New name and email, then a picked picture, are stored and shown on My profile. */
    @Test
    public void editProfileStoresNameEmailAndPicture() throws Exception {
        loggedIn();
        final EditProfileActivity edit = start(EditProfileActivity.class);
        assertEquals("Asha Verma", ((EditText) edit.findViewById(R.id.edit_name)).getText().toString());
        type(edit, R.id.edit_name, "Asha Sharma");
        type(edit, R.id.edit_email, "asha.sharma@example.com");
        edit.findViewById(R.id.save_button).performClick();
        // Saving finishes the edit screen, and the profile screen opened next shows the new
        // values.
        waitFor(edit::isFinishing);
        MyProfileActivity profile = next(edit, MyProfileActivity.class);
        assertEquals("Asha Sharma", text(profile, R.id.name));
        assertEquals("asha.sharma@example.com", text(profile, R.id.email));
        assertEquals(MOBILE, text(profile, R.id.mobileNo));

        final EditProfileActivity pick = start(EditProfileActivity.class);
        pick.findViewById(R.id.edit_profile_image).performClick();
        Intent chooser = shadowOf(pick).getNextStartedActivity();
        // Tapping the picture asks for any image through ACTION_GET_CONTENT.
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.getAction());
        assertEquals("image/*", chooser.getType());
        // The first eight bytes are the standard PNG signature, followed by four arbitrary bytes;
        // the same array is compared after the upload.
        byte[] image = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 1, 2, 3, 4};
        File picked = File.createTempFile("picked", ".png");
        Files.write(picked.toPath(), image);
        // Returns the temp file's URI as if the user had picked it in the chooser.
        shadowOf(pick).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        waitFor(pick::isFinishing);
        assertEquals("Profile picture updated successfully", ShadowToast.getTextOfLatestToast());
        next(pick, MyProfileActivity.class);

        String url = prefs().getString("USERIMAGE_KEY", "");
        // The stored URL points at the test server's /files/ path, and reading it back must give
        // the exact bytes that were picked.
        assertTrue(url, url.startsWith("http://127.0.0.1:" + server.port() + "/files/"));
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(image, in.readAllBytes());
        }
        // The name saved in the first half is still stored after the picture update.
        assertEquals("Asha Sharma", prefs().getString("USERNAME_KEY", ""));
    }
}
