/*
 * Opens the result screen with flag 1 and an amount extra to check the transfer-to-balance
 * variant: its own title, the description hidden, and the amount placed inside the content
 * sentence.
 */
package com.oblania.ordergoods.szx.module.me.distribution;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.module.me.MeTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class WithdrawResultActTest extends MeTest {
    @Test
    public void transferToBalanceShowsItsOwnTitleAndText() throws Exception {
        // No sign-in is done, so everything shown comes from the two extras.
        WithdrawResultAct a = start(new Intent(app(), WithdrawResultAct.class).putExtra("value", "¥50").putExtra("flag", 1));
        assertEquals("转款成功", a.getTitle().toString());
        assertEquals(View.GONE, a.findViewById(R.id.tv_des).getVisibility());
        assertEquals("已成功发转入¥50到您的货款账户余额！", ((TextView) a.findViewById(R.id.tv_content)).getText().toString());
    }
}
