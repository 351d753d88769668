/*
 * Adds two groups and deletes one in GroupManageActivity, and after each round checks that Home's
 * Family tab shows the same group tabs, led by the "all" tab. openGroups opens the group screen
 * from the Family tab. familyShows brings Home back to the front and waits until the tab names
 * appear in order. An empty name is refused with a toast while the dialog stays open, and that
 * same dialog then takes the first name.
 */
package com.iot.curtainbot.feature.groupmanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.iot.curtainbot.AppTest;
import com.iot.curtainbot.R;
import com.iot.curtainbot.feature.home.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/**
 * Job 14: group management, opened from the Family tab, adds and deletes groups on the device
 * platform stand-in, and the Family tab's group tabs follow.
 */
public class GroupManageTest extends AppTest {

    private static GroupManageActivity openGroups(HomeActivity home) {
        // Pending main-looper work runs first, so the Family tab's views are ready for the click.
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.family_group_manage).performClick();
        return Robolectric.buildActivity(GroupManageActivity.class, nextStarted(home, GroupManageActivity.class))
                .setup().get();
    }

    /**
     * Back on Home, the Family tab reloads; waits until it shows the group tabs given and its other
     * reloads have landed too (each stores the groups that the group screen edits, as a user's
     * pause before the next tap lets them).
     */
    private static void familyShows(ActivityController<HomeActivity> home, String... names) throws InterruptedException {
        // Pause then resume is what makes the Family tab reload.
        home.pause().resume();
        RecyclerView tabs = home.get().findViewById(R.id.family_group_recyclerView);
        BooleanSupplier shown = () -> {
            // A count mismatch fails fast, before any name is compared.
            if (tabs.getAdapter().getItemCount() != names.length) return false;
            for (int i = 0; i < names.length; i++) {
                if (!names[i].equals(text(row(tabs, i), R.id.item_group_name))) return false;
            }
            return true;
        };
        waitUntil(shown);
        // The check runs on both sides of the sleep, so a later reload that changed the tabs would
        // have to match again before the method returns.
        Thread.sleep(500);
        waitUntil(shown);
    }

    @Test
    public void groupsAreAddedAndDeletedAndTheFamilyTabFollows() throws InterruptedException {
        signUpAndIn("groups@example.com", "secret123");
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        String all = home.get().getString(R.string.all);
        familyShows(home, all);

        GroupManageActivity groups = openGroups(home.get());
        // A new account has no groups, so the list's empty view shows.
        assertTrue(groups.findViewById(R.id.nodata_view).isShown());
        groups.findViewById(R.id.group_manage_add).performClick();
        Dialog dialog = dialogWith(R.id.dialog_common_input_sure);
        dialog.findViewById(R.id.dialog_common_input_sure).performClick();
        assertEquals(groups.getString(R.string.input_group_name), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        RecyclerView list = groups.findViewById(R.id.group_manage_recyclerView);
        String[] names = {"Kitchen", "Hall"};
        for (int i = 0; i < names.length; i++) {
            // The first name reuses the dialog still open from the refused empty name; later names
            // open it again with the add button.
            if (i > 0) {
                groups.findViewById(R.id.group_manage_add).performClick();
            }
            ((EditText) dialog.findViewById(R.id.dialog_common_input_value)).setText(names[i]);
            dialog.findViewById(R.id.dialog_common_input_sure).performClick();
            // count is an effectively final copy for the lambda, since i keeps changing.
            int count = i + 1;
            waitUntil(() -> list.getAdapter().getItemCount() == count);
            assertEquals(names[i], text(row(list, i), R.id.item_group_manage_groupname));
        }
        // Finishing the group screen lets Home be resumed as if the user went back.
        groups.finish();
        familyShows(home, all, "Kitchen", "Hall");

        groups = openGroups(home.get());
        RecyclerView shown = groups.findViewById(R.id.group_manage_recyclerView);
        assertEquals(2, shown.getAdapter().getItemCount());
        // Deleting row 0 and confirming removes Kitchen, leaving Hall as the only row.
        row(shown, 0).findViewById(R.id.item_group_manage_delete).performClick();
        dialogWith(R.id.dialog_bothremind_sure).findViewById(R.id.dialog_bothremind_sure).performClick();
        waitUntil(() -> shown.getAdapter().getItemCount() == 1);
        assertEquals("Hall", text(row(shown, 0), R.id.item_group_manage_groupname));
        familyShows(home, all, "Hall");
    }
}
