/*
 * Lets the user browse external storage and pick paths. A background thread lists a directory, and
 * the UI thread swaps that listing into the shared data list that backs the adapter; a text
 * watcher filters the same list by name. mPath holds the directory being shown, and entering a
 * subfolder, pressing back, or having the storage permission granted each reload it through
 * getDataFromPath. initData must run before any listing, because it creates data and fileAdapter,
 * which the listing callback writes to.
 */
package com.talleza.tong.util.filedirchoose;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.talleza.tong.R;
import com.talleza.tong.adapter.ChooseFileAdapter;
import com.talleza.tong.adapter.OnDirEnterListener;
import com.talleza.tong.base.BaseAppActivity;
import com.talleza.utilslibrary.business.AppManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ChooseFileActivity extends BaseAppActivity {
    @BindView(R.id.top_search_edit)
    EditText topSearchEdit;
    @BindView(R.id.choose_file_recyclerView)
    RecyclerView chooseFileRecyclerView;

    List<String> data;
    ChooseFileAdapter fileAdapter;
    /**
     * Starts at the external storage root; the back button compares against that same root to
     * choose between closing the screen and moving up one level.
     */
    String mPath = Environment.getExternalStorageDirectory().getAbsolutePath();
    /**
     * Result code and extra key under which setResultBack returns the adapter's selected paths to
     * the caller.
     */
    public static final int RESULTCODE = 3;
    public static final String SELECTPATH = "SELECTPATH";


    /**
     * Lists path off the main thread so that large folders do not block the UI; the adapter is
     * updated only from the posted runnable.
     */
    final void getDataFromPath(final String path) {
        // Listed into a separate list; data is replaced on the UI thread once the listing ends.
        final List<String> result = new ArrayList<>();
        new Thread() {
            @Override
            public void run() {
                super.run();
                // 获取SDCard指定目录下的所有文件和目录
                File file = new File(path);
                File[] list = file.listFiles();
                // listFiles gives null when path is not a readable directory; the list then shows
                // only that path itself, so a file /sdcard/a.txt yields the single entry
                // /sdcard/a.txt.
                if (list == null) {
                    result.add(file.getAbsolutePath());
                } else {
                    for (File f : list) {
                        // Names beginning with a dot, such as .thumbnails, are treated as hidden
                        // and skipped.
                        if (f.getName().startsWith(".")) {
                            continue;
                        }
                        result.add(f.getAbsolutePath());
                    }
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // If the user moved to another directory while this thread ran, mPath no
                        // longer equals path, and this stale listing is dropped so that it cannot
                        // overwrite a newer one.
                        if (!path.equals(mPath)) {
                            return;
                        }
                        data.clear();
                        data.addAll(result);
                        fileAdapter.setItems(data);
                    }
                });
            }
        }.start();
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_choose_file);
    }

    @Override
    public void initViewsAndListener() {

    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initDagger() {

    }

    /**
     * Reused buffer for filtered results, created on the first non-blank search.
     */
    List<String> searchData;
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            String searchContent = editable.toString();
            // Blank or whitespace-only text restores the full listing.
            if (searchContent.trim().equals("")) {
                fileAdapter.setItems(data);
            } else {
                if (searchData == null) {
                    searchData = new ArrayList<>();
                }
                searchData.clear();
                for (int i = 0; i < data.size(); i++) {
                    // Matches case-insensitively against the part from the last slash on, so
                    // /sdcard/Music is tested as "/music"; the query "mus" matches it, but a
                    // parent folder name does not.
                    if (data.get(i).substring(data.get(i).lastIndexOf("/")).toLowerCase().contains(searchContent.toLowerCase())) {
                        searchData.add(data.get(i));
                    }
                }
                fileAdapter.setItems(searchData);
            }

        }
    };
    private static final int REQUESCODE = 5;
    private static final String NEED_PERMISSION = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    @Override
    protected void initData() {
        data = new ArrayList<>();

        chooseFileRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        fileAdapter = new ChooseFileAdapter(data, this, R.layout.item_choose_file_path);
        fileAdapter.setDirListener(new OnDirEnterListener() {
            @Override
            public void enterNextDir(String subDir) {
                // Clearing the search first makes afterTextChanged show the full old listing until
                // the new one arrives.
                topSearchEdit.setText("");
                mPath = subDir;
                getDataFromPath(mPath);
            }
        });

        chooseFileRecyclerView.setAdapter(fileAdapter);
        topSearchEdit.addTextChangedListener(textWatcher);


        // Below Android 6.0 the storage permission is granted at install, so listing starts at
        // once; otherwise it waits until the permission is granted, either already or in
        // onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(NEED_PERMISSION) == PackageManager.PERMISSION_GRANTED) {
                getDataFromPath(mPath);
            } else {
                requestPermissions(new String[]{NEED_PERMISSION}, REQUESCODE);
            }
        } else {
            getDataFromPath(mPath);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denial loads nothing, leaving the list empty.
        if (requestCode == REQUESCODE) {
            // an interrupted request delivers empty arrays
            if (permissions.length > 0 && permissions[0].equals(NEED_PERMISSION)
                    && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getDataFromPath(mPath);
            }
        }
    }

    @Override
    public void loadData(int dataCatalog, Object response) {

    }

    @Override
    public void loadMoreData(int dataCatalog, Object response) {

    }

    @Override
    public void loadNoData(int dataCatalog) {

    }

    /**
     * Packs the adapter's selection into the result intent under SELECTPATH, returns it with
     * RESULTCODE and closes the activity through AppManager.
     */
    public void setResultBack() {
        Intent data = new Intent();
        data.putStringArrayListExtra(SELECTPATH, fileAdapter.getSelected());
        setResult(RESULTCODE, data);
        AppManager.getInstance().finishCurrentActivity();
    }

    @OnClick({R.id.iv_top_search_back, R.id.tv_top_search_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_search_back:
                // At the storage root, back closes the screen; deeper down it sets mPath to the
                // parent and reloads, so /storage/emulated/0/DCIM becomes /storage/emulated/0.
                if (mPath.equals(Environment.getExternalStorageDirectory().getAbsolutePath())) {
                    AppManager.getInstance().finishCurrentActivity();
                } else {
                    File file = new File(mPath);
                    mPath = file.getParent();
                    getDataFromPath(mPath);
                }
                break;
        }
    }
}
