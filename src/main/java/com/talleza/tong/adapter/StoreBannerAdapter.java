/*
 * Serves banner pages to a ViewPager. Each page is a new ImageView that loads its banner's image,
 * and a tap on it goes to a StoreBannerClickListener built with this adapter and that bean.
 * getCount multiplies the banner count, positions wrap back onto the list with a modulo, and
 * destroyItem removes a page's view from the container again.
 */
package com.talleza.tong.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.talleza.tong.R;
import com.talleza.tong.mvp.model.store.StoreBannerBean;
import com.talleza.utilslibrary.ImageLoader;

import java.util.List;

/**
 * Store home banners for the looping gallery. The banners repeat LOOP_COUNT times, so the pager
 * can start in the middle and be swiped both ways; a tap goes to the listener.
 */
public class StoreBannerAdapter extends PagerAdapter {
    /**
     * Three banners give 3000 pages; page 1001 shows banner 1001 % 3 = 2.
     */
    public static final int LOOP_COUNT = 1000;

    private final Activity activity;
    private final List<StoreBannerBean> banners;
    final StoreBannerListener listener;

    public StoreBannerAdapter(Activity activity, List<StoreBannerBean> banners, StoreBannerListener listener) {
        this.activity = activity;
        this.banners = banners;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // An empty or null list gives 0 pages, so the modulo in instantiateItem is not reached
        // with a zero divisor.
        return banners == null ? 0 : banners.size() * LOOP_COUNT;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page object is the ImageView itself, as instantiateItem returns it.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        StoreBannerBean bean = banners.get(position % banners.size());
        // A fresh view is built for every page; none is reused.
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader.with(activity).load(bean.getImg_url())
                .placeholder(R.mipmap.holder_bg_store_banner)
                .error(R.mipmap.holder_bg_store_banner)
                .into(imageView);
        imageView.setOnClickListener(new StoreBannerClickListener(this, bean));
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
