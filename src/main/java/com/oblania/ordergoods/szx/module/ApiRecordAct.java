/*
 * Keeps a process-wide, newest-first list of request record strings and shows it in a list screen.
 * addData fills the static list. showNotify posts a low-importance notification whose tap goes
 * through ApiRecordClickReceiver to open the screen. The screen binds the same list, copies a
 * tapped record to the clipboard and offers a clear action.
 */
package com.oblania.ordergoods.szx.module;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.ListAct;
import com.oblania.ordergoods.szx.base.adapter.BaseAdapter;
import com.szx.common.utils.ClipboardUtils;
import com.szx.ui.recycleview.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ApiRecordAct extends ListAct<BaseAdapter<String>> {

    /**
     * Shared by every instance and filled from outside the screen through addData, so records
     * collected before the screen opens appear when it binds this list.
     */
    private static List<String> datas = new ArrayList<>();

    /**
     * Posts the notification whose tap opens the record list through ApiRecordClickReceiver.
     */
    public static void showNotify(Context mContext) {
        // The channel is created only on Android O and later, where notifications need one; the
        // fixed id 1 makes each call replace the previous notification instead of adding another.
        NotificationManager manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel("api_record", "请求记录", NotificationManager.IMPORTANCE_LOW));
        }
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one broadcast PendingIntent across calls.
        PendingIntent pi = PendingIntent.getBroadcast(mContext, 0, new Intent(mContext, ApiRecordClickReceiver.class),
                PendingIntent.FLAG_UPDATE_CURRENT);
        manager.notify(1, new NotificationCompat.Builder(mContext, "api_record")
                .setSmallIcon(R.mipmap.ic_me_doc)
                .setContentTitle("请求记录")
                .setContentText("点击查看")
                .setContentIntent(pi)
                .build());
    }

    public static void addData(String record) {
        // Inserting at index 0 keeps the newest record at the top of the list.
        datas.add(0, record);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPage();
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ClipboardUtils.copyToClipboard(listAdapter.getItem(position));
                toastSuccess("已复制");
            }
        });
        DividerItemDecoration divider = new DividerItemDecoration(1);
        divider.setmDividerHeight(5);
        listView.addItemDecoration(divider);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_clear, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Always returns true, so every menu selection is reported as handled.
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case R.id.bar_clear:
                listAdapter.getData().clear();
                listAdapter.notifyDataSetChanged();
                break;
        }
        return true;
    }

    @Override
    protected BaseAdapter<String> initAdapter() {
        return new BaseAdapter<String>(R.layout.item_view_text_1) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_text, item);
            }
        };
    }

    @Override
    protected void initPage() {
        // Binds the shared static list rather than a per-screen list.
        listAdapter.setNewData(datas);
    }

    public static class ApiRecordClickReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // FLAG_ACTIVITY_NEW_TASK is needed because a receiver's context is not an activity.
            Intent i = new Intent(context, ApiRecordAct.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        }
     }
}
