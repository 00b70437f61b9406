/*
 * Confirms a finished withdrawal. action passes the amount text and the withdrawal style. Style 1
 * shows a transfer-to-account message with the amount highlighted. Any other style only sets the
 * withdrawal title and leaves the layout's own content in place.
 */
package com.oblania.ordergoods.szx.module.me.distribution;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.BaseAct;

public class WithdrawResultAct extends BaseAct {

    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_des)
    TextView tvDes;

    public static void action(String amount, int type, Context context) {
        Intent intent = new Intent(context, WithdrawResultAct.class);
        intent.putExtra("value", amount);
        intent.putExtra("flag", type);
        context.startActivity(intent);
    }


    @Override
    protected int getContentView() {
        return R.layout.act_distribution_draw_success;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing extras give style 0, which takes the plain branch, and a null amount.
        int type = getIntent().getIntExtra("flag", 0);
        String value = getIntent().getStringExtra("value");

        if (type == 1) {
            // Only this branch hides the description and swaps the image.
            tvDes.setVisibility(View.GONE);
            ivImg.setImageResource(R.mipmap.ic_result_success_1);
            setTitle("转款成功");
            String prefix = "已成功发转入";
            String suffix = "到您的货款账户余额！";

            // The message is built as prefix, amount and suffix, so the amount's start is known
            // from the prefix's length.
            SpannableString spanString = new SpannableString(prefix + value + suffix);

            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FFFF3D3D"));

            // The span covers exactly the inserted amount. For "¥50" it runs from prefix.length() to
            // prefix.length() + 3.
            spanString.setSpan(span, prefix.length(), prefix.length() + value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            tvContent.setText(spanString);

        } else {
            setTitle("提现成功");
        }
    }

    @Override
    @OnClick({R.id.btn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }
}
