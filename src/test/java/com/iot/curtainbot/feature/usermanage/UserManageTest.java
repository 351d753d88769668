/*
 * Builds a device with three users and drives UserManageActivity for that device: the owner binds
 * first and becomes admin, and two more accounts bind after it and show as pending. Approving one
 * request goes through ApplyActivity, whose result is read and then reflected in the list after
 * the screen resumes. One user is then deleted from their row, and all users from the toolbar,
 * which returns to Home and leaves no bound device for either the owner or the remaining user.
 */
package com.iot.curtainbot.feature.usermanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.iot.curtainbot.DeviceAppTest;
import com.iot.curtainbot.R;
import com.iot.curtainbot.feature.home.HomeActivity;
import com.lormetia.curtain.feature.apply.ApplyActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Job 22: the device's users; a pending request is approved on the apply screen, then one user
 * and then all are removed.
 */
public class UserManageTest extends DeviceAppTest {

    @Test
    public void approveARequestThenDeleteOneAndAll() {
        // The owner binds first, which makes it the admin. The two accounts after it only request,
        // so their rows show as pending.
        signUpAndIn("owner22@example.com", "secret123");
        bindDevices(DEVICE);
        for (String user : new String[]{"ann22", "bob22"}) {
            signUpAndIn(user + "@example.com", "secret123");
            bindDevices(DEVICE);
        }
        // The owner signs in again, because the last sign-in in the loop was bob22.
        signIn("owner22@example.com", "secret123");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserManageActivity.class)
                .putExtra("thingId", DEVICE).putExtra("note", "Living room").putExtra("version", "1.0.6");
        ActivityController<UserManageActivity> controller = Robolectric.buildActivity(UserManageActivity.class, intent).setup();
        UserManageActivity users = controller.get();
        RecyclerView list = users.findViewById(R.id.user_manage_recyclerView);
        // The rows load asynchronously; three rows means the owner plus both requesters.
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("Admin", label(list, 0));
        assertEquals("ann22@example.com", ((TextView) row(list, 1).findViewById(R.id.item_user_nickname)).getText().toString());
        assertEquals("Pending", label(list, 1));

        row(list, 1).findViewById(R.id.item_user_container).performClick();
        Intent request = nextStarted(users, ApplyActivity.class);
        ApplyActivity apply = Robolectric.buildActivity(ApplyActivity.class, request).setup().get();
        assertEquals("ann22@example.com", ((TextView) apply.findViewById(R.id.apply_user)).getText().toString());
        // The request time arrives later and must be formatted as a four-digit year, two-digit
        // month and day, then hh:mm:ss.
        waitUntil(() -> ((TextView) apply.findViewById(R.id.apply_time)).getText().toString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        apply.findViewById(R.id.apply_btn).performClick();
        waitUntil(apply::isFinishing);
        // Approving finishes the apply screen with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(apply).getResultCode());
        // Pausing and resuming runs the screen's resume step, after which the approved row is
        // expected to lose its status label.
        controller.pause().resume();
        waitUntil(() -> row(list, 1).findViewById(R.id.item_user_admin).getVisibility() == View.GONE);

        row(list, 1).findViewById(R.id.item_user_delete).performClick();
        dialogWith(R.id.dialog_bothremind_sure).findViewById(R.id.dialog_bothremind_sure).performClick();
        // After deletion only the owner and bob22 remain, so bob22 moves up to row 1.
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("bob22@example.com", ((TextView) row(list, 1).findViewById(R.id.item_user_nickname)).getText().toString());
        users.findViewById(R.id.user_manage_delete).performClick();
        dialogWith(R.id.dialog_bothremind_sure).findViewById(R.id.dialog_bothremind_sure).performClick();
        nextStarted(users, HomeActivity.class);
        // Removing all users leaves the owner with an empty deviceBindInfo list, and the check
        // after it shows the same for bob22.
        assertTrue(boundDevices().contains("\"deviceBindInfo\":[]"));
        signIn("bob22@example.com", "secret123");
        assertTrue(boundDevices().contains("\"deviceBindInfo\":[]"));
    }

    private static String label(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.item_user_admin)).getText().toString();
    }
}
