/*
 * Plain AppCompatActivity that only sets its layout, with no base-class hooks, injection or click
 * handling.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.talleza.tong.R;

/**
 * 等级升级为服务中心申请页面
 */

public class LevelUpServiceActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level_up_service);
    }

}
