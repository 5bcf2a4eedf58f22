/*
 * Tests follow the sign-up path from SplashAppEntry through SignupActivity's btnFacebook button
 * into UserInterestsActivity. The third-party profile is supplied as facebook.* system properties,
 * and the @After method clears them. What gets saved is read back from the server with chosen(),
 * so the checks test the server's stored selection rather than the screen. The test compares Skip
 * and Done on two screens built from one intent.
 */
package com.galteno.ui.userinterests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.blab.galteno.R;
import com.galteno.Screens;
import com.galteno.apicalls.responsemodels.UserInterestsModel;
import com.galteno.core.BlabApplication;
import com.galteno.ui.dashboard.DashboardActivity;
import com.galteno.ui.dashboard.SignedIn;
import com.galteno.ui.signup.SignupActivity;
import com.galteno.ui.startup.SplashAppEntry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Choosing interests, as a Facebook sign-up goes on to do from the program's start, against the
 * stub server; then the Dashboard.
 */
@RunWith(RobolectricTestRunner.class)
public class UserInterestsTest {

    /**
     * System properties are JVM-wide and outlive a test, so the five keys the test sets are
     * cleared here.
     */
    @After
    public void forgetFacebookUser() {
        for (String field : new String[]{"id", "name", "gender", "birthday", "email"}) {
            System.clearProperty("facebook." + field);
        }
    }

    private static List<String> chosen() {
        List<String> names = new ArrayList<>();
        // toBlocking().single() waits for the observable and throws unless it emits exactly one
        // response. Names are kept in the server's order.
        for (UserInterestsModel interest : BlabApplication.getInstance().apiService.userInterests().toBlocking().single().getResult()) {
            if (interest.isIsSelected()) {
                names.add(interest.getName());
            }
        }
        return names;
    }

    @Test
    public void skippedNothingIsSavedChosenInterestsAreSavedAndTheDashboardOpens() throws Exception {
        System.setProperty("facebook.id", "fb-2001");
        System.setProperty("facebook.name", "Ida Moss");
        System.setProperty("facebook.gender", "female");
        System.setProperty("facebook.birthday", "01/02/1990");
        System.setProperty("facebook.email", "ida@galteno.test");
        // The cast fails if the program's start lands anywhere other than the entry screen.
        SplashAppEntry entry = (SplashAppEntry) Screens.start();
        SignedIn.tap(entry.findViewById(R.id.buttonSignup));
        SignupActivity signup = Screens.open(entry, SignupActivity.class, 1000);
        SignedIn.tap(signup.findViewById(R.id.btnFacebook));
        UserInterestsActivity skipped = Screens.open(signup, UserInterestsActivity.class, 10000);

        // Skip opens the Dashboard and saves nothing.
        final RecyclerView skippedList = (RecyclerView) skipped.findViewById(R.id.listCategorySubcategory);
        // Skip is tapped only after rows exist, so the screen has finished loading its list before
        // it is left.
        SignedIn.await(() -> skippedList.getChildCount() > 0);
        SignedIn.tap(skipped.findViewById(R.id.buttonSkipSkip));
        assertEquals(DashboardActivity.class.getName(), SignedIn.next(skipped).getComponent().getClassName());
        assertTrue(skipped.isFinishing());
        // An empty expected list: any interest the server marks selected fails the check.
        assertEquals(Arrays.asList(), chosen());

        // The same screen again: the two interests tapped are saved, then the Dashboard opens.
        UserInterestsActivity screen = Robolectric.buildActivity(UserInterestsActivity.class, skipped.getIntent()).setup().get();
        final RecyclerView list = (RecyclerView) screen.findViewById(R.id.listCategorySubcategory);
        // A RecyclerView's child count covers only laid-out rows, so this waits until all eight
        // are bound and on screen.
        SignedIn.await(() -> list.getChildCount() == 8);
        assertEquals(Arrays.asList("Music", "Sports", "Travel", "Food", "Comedy", "Movies", "Family", "Pets"), SignedIn.texts(list));
        // Index 0 is Music and index 7 is Pets in the order checked above, which is why those two
        // names are expected below.
        SignedIn.tap(list.getChildAt(0).findViewById(R.id.buttonInterest));
        SignedIn.tap(list.getChildAt(7).findViewById(R.id.buttonInterest));
        SignedIn.tap(screen.findViewById(R.id.buttonDone));
        assertEquals(DashboardActivity.class.getName(), SignedIn.next(screen).getComponent().getClassName());
        // The expected order follows the server's list order that chosen() keeps, not the order of
        // the taps.
        assertEquals(Arrays.asList("Music", "Pets"), chosen());
    }
}
