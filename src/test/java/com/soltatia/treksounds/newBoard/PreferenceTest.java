/*
 * Checks that Preference keeps a boolean flag in the private shared-preferences file named
 * CONST.PACKAGE_NAME plus "1". It also checks that a separate instance reads back what another
 * wrote, and that a key never written reads as false.
 */
package com.soltatia.treksounds.newBoard;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferenceTest {

    @Test
    public void keepsFlagsInItsOwnFileAndReadsAMissingOneAsFalse() {
        Application app = RuntimeEnvironment.getApplication();
        // AppCore.appCore is expected to be the very Application that Robolectric created.
        assertSame(app, AppCore.appCore);
        new Preference(app).setBoolean(CONST.RATE, true);
        assertTrue(new Preference(app).getBoolean(CONST.RATE));
        assertTrue(app.getSharedPreferences(CONST.PACKAGE_NAME + "1", Context.MODE_PRIVATE).getBoolean(CONST.RATE, false));
        assertFalse(new Preference(app).getBoolean("missing"));
    }
}
