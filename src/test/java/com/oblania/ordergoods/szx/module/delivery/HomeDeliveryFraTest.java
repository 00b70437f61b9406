/*
 * Checks that the delivery home fragment shows the delivery style label of a station picked from
 * the device's place, and that the mode screen opened from it shows the same label. open signs in,
 * hosts the fragment in a bare AppCompatActivity and settles pending work before any view is read.
 * delivery reads the label from a fragment or an activity, so one assertion serves both screens.
 */
package com.oblania.ordergoods.szx.module.delivery;

import android.Manifest;
import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.oblania.ordergoods.szx.module.launch.LaunchTest;
import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.module.delivery.address.ModeAct;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeDeliveryFraTest extends LaunchTest {
    /** The delivery home page of a signed-in user with the location permission given. */
    private Fragment open() throws Exception {
        signIn();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Fragment f = HomeDeliveryFra.newInstance(-1);
        // commitNow attaches the fragment synchronously, so getView is non-null once open returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        settle();
        return f;
    }

    private static String delivery(Object screen) {
        // A fragment is searched through its own view and an activity through its window's decor
        // view; any other object fails the cast with ClassCastException.
        android.view.View v = screen instanceof Fragment ? ((Fragment) screen).getView() : ((Activity) screen).getWindow().getDecorView();
        return ((TextView) v.findViewById(R.id.tv_delivery)).getText().toString();
    }

    @Test
    public void theStyleOfTheNearestStationIsShownAndTheModeScreenRepeatsIt() throws Exception {
        // The place is set before open, so it is already known when the fragment is added and
        // settled.
        locate(30.2, 120.21);
        Fragment f = open();
        assertEquals("滨江配送站 次日达", delivery(f));
        f.getView().findViewById(R.id.ll_delivery).performClick();
        Activity mode = settle();
        assertTrue(mode instanceof ModeAct);
        assertEquals("滨江配送站 次日达", delivery(mode));
    }

    @Test
    public void withoutALocationTheStyleForNoPlaceIsShown() throws Exception {
        // The permission is granted but no last known location is set, so the fragment has no
        // place and shows a different station's label than the located test.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        assertEquals("西湖配送站 当日达", delivery(open()));
    }
}
