/* Stand-in for ImageSelector, customised (com.donkingliang.imageselector.PreviewActivity): shows pictures (files
 * or URLs) full screen, one page each, with a page count; a tap closes it and a long press hands the picture to the
 * ImageOperationManager's operation. The app opens it only to view, so selection is not offered. */
package com.donkingliang.imageselector;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.donkingliang.imageselector.entry.MediaImage;

import java.util.ArrayList;

public class PreviewActivity extends Activity {

    private static final String KEY_IMAGES = "images";
    private static final String KEY_POSITION = "position";

    /**
     * Opens the preview of images at position. selectImages, isSingle, maxSelectCount and isShow belong to picking,
     * which this preview does not offer.
     */
    public static void openActivityWithType(Activity activity, ArrayList<MediaImage> images,
                                            ArrayList<MediaImage> selectImages, boolean isSingle,
                                            int maxSelectCount, int position, boolean isShow) {
        Intent intent = new Intent(activity, PreviewActivity.class);
        intent.putParcelableArrayListExtra(KEY_IMAGES, images);
        intent.putExtra(KEY_POSITION, position);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ArrayList<MediaImage> images = getIntent().getParcelableArrayListExtra(KEY_IMAGES);
        final int count = images == null ? 0 : images.size();

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(this);
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        final TextView counter = new TextView(this);
        counter.setTextColor(Color.WHITE);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        counter.setPadding(padding, padding, padding, padding);
        root.addView(counter, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        setContentView(root);

        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return count;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                final String path = images.get(position).getPath();
                ImageView view = new ImageView(container.getContext());
                view.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(PreviewActivity.this).load(path).into(view);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                view.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        ImageOperationManager.ImageOperation operation = ImageOperationManager.getmInstance().getOperation();
                        if (operation == null) {
                            return false;
                        }
                        operation.onLongClick(PreviewActivity.this, path);
                        return true;
                    }
                });
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                counter.setText((position + 1) + "/" + count);
            }
        });
        int position = Math.max(0, Math.min(count - 1, getIntent().getIntExtra(KEY_POSITION, 0)));
        pager.setCurrentItem(position);
        counter.setText(count == 0 ? "" : (position + 1) + "/" + count);
    }
}
