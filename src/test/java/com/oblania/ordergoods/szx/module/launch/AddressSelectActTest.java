/*
 * Checks the address picker opened with province and city already filled. Confirming needs a
 * county; a county with no streets hides the street row, and the four parts come back in the
 * result. Streets follow the exact county picked when its name also exists in another city. A bare
 * Activity acts as the caller, and the result is read from the picker's shadow.
 */
package com.oblania.ordergoods.szx.module.launch;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.oblania.ordergoods.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class AddressSelectActTest extends LaunchTest {
    @Test
    public void prefilledAreaWithoutStreetsHidesTheStreetRowAndReturnsTheParts() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // County and street are null, and the request code is 1000; settle returns the picker as
        // the front screen.
        AddressSelectAct.action("浙江省", "宁波市", null, null, caller, 1000);
        Activity a = settle();
        click(a, R.id.tv_confirm);
        assertEquals("请先选择县区", toast());
        click(a, R.id.ll_area);
        pick("海曙区");
        assertEquals(View.GONE, a.findViewById(R.id.ll_street).getVisibility());
        click(a, R.id.tv_confirm);
        Intent result = shadowOf(a).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("浙江省", result.getStringExtra("province"));
        assertEquals("宁波市", result.getStringExtra("city"));
        assertEquals("海曙区", result.getStringExtra("area"));
        // With no street picked, the street extra is an empty string, not null.
        assertEquals("", result.getStringExtra("street"));
    }

    @Test
    public void streetsAreThoseOfThePickedCountyWhoseNameRepeatsElsewhere() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        AddressSelectAct.action("江西省", "南昌市", null, null, caller, 1000);
        Activity a = settle();
        click(a, R.id.ll_area);
        // This county name also exists elsewhere; the street list must come from the county under
        // the given city.
        pick("西湖区");
        pick("南浦街道");
        assertEquals("南浦街道", ((TextView) a.findViewById(R.id.tv_street)).getText().toString());
    }
}
