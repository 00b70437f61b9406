/*
 * Opens the policy list after signing in and checks its heading, a policy title, a reduction rule
 * text and a count label, that the list holds six rows, and that tapping row 1 opens the mixed
 * buy-gift screen.
 */
package com.oblania.ordergoods.szx.module.promotion;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.oblania.ordergoods.AppTest;
import com.oblania.ordergoods.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class PolicyActTest extends AppTest {
    @Test
    public void listsPoliciesAndOpensTheTappedOne() throws Exception {
        signIn();
        PolicyAct act = start(new Intent(app(), PolicyAct.class));
        String shown = texts(act.getWindow().getDecorView());
        assertTrue(shown, shown.contains("促销政策") && shown.contains("混搭满送") && shown.contains("满60元送乐事薯片") && shown.contains("2条"));
        assertEquals(6, ((RecyclerView) act.findViewById(R.id.list_view)).getAdapter().getItemCount());
        ((RecyclerView) act.findViewById(R.id.list_view)).findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(settle() instanceof MultiBuyGiftAct);
    }
}
