/*
 * Launches ActivityHome with the package's launch intent, clicks goMain1, and builds
 * ActivityRingtone from the intent that the click recorded, since Robolectric records a started
 * activity instead of launching it. It then creates and binds a holder for every position of the
 * recycler list and compares each row's header_title with CONST.rawName in the same order.
 */
package com.soltatia.treksounds.newBoard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.soltatia.treksounds.newBoard.ui.ActivityHome;
import com.soltatia.treksounds.newBoard.ui.ActivityRingtone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app as the launcher does and opens the sound list: the README's start command. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensTheSoundListInConstOrder() {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        ActivityHome home = Robolectric.buildActivity(ActivityHome.class, launch).setup().get();

        home.findViewById(R.id.goMain1).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        ActivityRingtone ringtone = Robolectric.buildActivity(ActivityRingtone.class, next).setup().get();

        RecyclerView list = ringtone.findViewById(R.id.recyclerView);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        assertEquals(CONST.rawName.length, adapter.getItemCount());
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Creating and binding each holder directly bypasses layout, so every position is
            // checked, not only those that would fit on screen.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            assertEquals(CONST.rawName[i], ((TextView) holder.itemView.findViewById(R.id.header_title)).getText().toString());
        }
        // These pin the array's ends, since the loop alone only ties the rows to whatever order
        // CONST holds.
        assertEquals("TOS ALERT", CONST.rawName[0]);
        assertEquals("PIC 04", CONST.rawName[CONST.rawName.length - 1]);
    }
}
