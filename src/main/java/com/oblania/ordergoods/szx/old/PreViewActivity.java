/*
 * Full-screen image pager. A caller passes a URL list and a start index through action, and
 * onCreate reads both back from the intent to fill a ViewPager. Each page is a new ImageView that
 * ImgLoad fills. It is added to the pager's container when the pager asks for it and removed when
 * the pager drops it, so only pages the pager keeps alive hold views.
 */
package com.oblania.ordergoods.szx.old;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.BaseAct;
import com.szx.common.component.img.ImgLoad;

import java.util.ArrayList;

/**
 * Pages through the images of "imageList", opening on "position".
 */
public class PreViewActivity extends BaseAct {

    /**
     * The extra keys must match the ones onCreate reads. position is not checked against the list
     * size here.
     */
    public static void action(ArrayList<String> urls, int position, Activity activity) {
        Intent i = new Intent(activity, PreViewActivity.class);
        i.putExtra("position", position);
        i.putStringArrayListExtra("imageList", urls);
        activity.startActivity(i);
    }

    @Override
    protected int getContentView() {
        return R.layout.act_preview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ArrayList<String> urls = getIntent().getStringArrayListExtra("imageList");
        ViewPager vp = findViewById(R.id.vp);
        vp.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // A missing "imageList" extra gives zero pages, so instantiateItem is never
                // reached with a null list.
                return urls == null ? 0 : urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so an identity
                // comparison is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView iv = new ImageView(PreViewActivity.this);
                ImgLoad.loadImg(urls.get(position), iv);
                container.addView(iv);
                return iv;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // This must come after setAdapter, because ViewPager ignores setCurrentItem while it has
        // no adapter or no pages. When the extra is absent, the pager opens on the first image.
        vp.setCurrentItem(getIntent().getIntExtra("position", 0));
    }
}
