package tech.calviren.gotoll;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppRun;

/**
 * The start command (see README): starts the backend stand-in, then the app as the manifest
 * says, and prints what the launch screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartProgram {
    @BeforeClass
    public static void startBackend() {
        AppRun.backend();
    }

    @Test
    public void startsAtTheLaunchScreen() {
        Activity activity = AppRun.launch().get();
        System.out.println("Backend stand-in: " + AppRun.backend());
        System.out.println("Application: " + activity.getApplication().getClass().getName());
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        System.out.println(AppRun.screenText(activity));
        assertEquals(MobileTollApplication.class, activity.getApplication().getClass());
    }
}
