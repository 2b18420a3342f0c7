/*
 * Drives the mnemonic step of wallet setup: it either shows an existing mnemonic read-only or asks
 * the presenter to create a wallet and displays the mnemonic it returns. The base-class hooks set
 * the layout, inject and attach the presenter, and read intent extras to choose the view-only or
 * create path. initData relies on initViewsAndListener having already set viewOnly, isCreate and
 * payPwd. The created account comes back through loadData with type 0. Two fragments share the
 * mnemonicSetGroup container and are swapped with hide and show; back moves from the check
 * fragment to the create fragment, then closes.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talleza.tong.R;
import com.talleza.tong.base.BaseAppActivity;
import com.talleza.tong.mvp.model.logins.CreateAccountBean;
import com.talleza.tong.mvp.presenter.WalletPresenter;
import com.talleza.tong.mvp.views.MainActivity;
import com.talleza.tong.mvp.views.wallet.TagSelectView;
import com.talleza.tong.mvp.views.wallet.fragment.CheckMnemonicFragment;
import com.talleza.tong.mvp.views.wallet.fragment.CreateMnenmonicFragment;
import com.talleza.tong.util.MeasureUtils;
import com.talleza.tong.util.helpers.rxbus.RxAssetQueryMessage;
import com.talleza.tong.util.helpers.rxbus.RxBusHelper;
import com.talleza.tong.util.filedirchoose.ChooseFileActivity;
import com.talleza.tong.widget.FlowLayout;
import com.talleza.utilslibrary.util.FormatUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * 创建钱包
 */

public class CreateWallet extends BaseAppActivity implements TagSelectView {

    /**
     * Filled by the inject call in initDagger and attached in initPresenter, so injection has to
     * happen before initPresenter runs.
     */
    WalletPresenter presenter;
    @BindView(R.id.iv_top_back)
    ImageView topNormalBackBnt;

    @BindView(R.id.divide)
    View divide;

    /**
     * onActivityResult treats results carrying this request code as a chosen keystore file.
     */
    private final int selectFileRequest = 19;

    /**
     * A result with this request code and result code 17 shows the create-mnemonic fragment again.
     */
    private final int createRequest = 21;

    @BindView(R.id.top_normal_centerName)
    TextView topNormalCenterName;
    /**
     * Starts as the intent extra and is replaced by the created mnemonic in loadData. The check
     * fragment is built from whatever value this holds when it is first shown.
     */
    private String mnemonic;
    private boolean fromCreateResult;

    @BindView(R.id.mnemonicSetGroup)
    LinearLayout mnemonicSetGroup;
    // 是否是仅查看助记词
    private boolean viewOnly = false;
    @BindView(R.id.ly_title)
    View titleBarGroup;

    private CheckMnemonicFragment checkMnemonicFragment;
    private CreateMnenmonicFragment createMnemonicFragment;
    /**
     * Passed to presenter.createWallet; when false, initTagViews sends the user to
     * ImportWalletActivity.
     */
    private boolean isCreate = false;
    /**
     * When true, leaving from the first step opens MainActivity before finishing.
     */
    private boolean fromRegister = false;
    private String payPwd;


    @Override
    public void initContentView() {
        setContentView(R.layout.activity_create_wallet);
    }

    @Override
    public void initDagger() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initPresenter() {
        presenter.attachView(this);
    }

    @Override
    public void initViewsAndListener() {

        // With fitsSystemWindows(false) the content can sit under the transparent status bar; the
        // next line then adjusts the title bar's padding.
        mImmersionBar.statusBarColor(R.color.transparent).statusBarDarkFont(true).fitsSystemWindows(false).init();
        MeasureUtils.setLayoutPadding(this, titleBarGroup);

        // The divider stays hidden on the create step and is shown by showTranscribeMnemonic and
        // refreshTags.
        divide.setVisibility(View.INVISIBLE);

        fromRegister = getIntent().getBooleanExtra("fromRegister", false);
        payPwd = getIntent().getStringExtra("extra_pay_pwd");
        viewOnly = getIntent().getBooleanExtra("extra_view_output", false);
        // View-only mode never creates a wallet; initData checks the same flag before calling the
        // presenter.
        if (viewOnly) {
            mnemonic = getIntent().getStringExtra("extra_mnemonic");
            showTranscribeMnemonic();
        } else {
            isCreate = getIntent().getBooleanExtra("extra_is_create", false);
            mnemonic = getIntent().getStringExtra("extra_mnemonic");
            showCreateMnemonic();
        }
    }

    @Override
    protected void initData() {
        // Subscribed on both paths; onDestroy unsubscribes through the same helper.
        RxBusHelper.getInstance().subscribe(this, RxAssetQueryMessage.class, new AssetQueryErrorConsumer(this));

        if (!viewOnly) {
            // The language code comes from the intent and is passed with the pay password; the
            // presenter's result arrives later in loadData.
            String languageCode = getIntent().getStringExtra("extra_langue");
            //创建钱包步骤
            presenter.createWallet(payPwd, languageCode, isCreate);
        }
    }

    @Override
    public void initTagViews() {
        // Only the non-create path opens the import screen. FLAG_ACTIVITY_CLEAR_TOP clears any
        // activities above an ImportWalletActivity already in the task.
        if (!isCreate) {
            Intent intent = new Intent(this, ImportWalletActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    @Override
    public void showTagLayouts(FlowLayout wordGroup, ArrayList<String> wordGroupList, FlowLayout selectGroup, ArrayList<String> selectGroupList) {
        // The group is rebuilt from scratch, so a second call replaces the words rather than
        // appending to them.
        wordGroup.removeAllViews();
        for (String word : wordGroupList) {
            TextView tv = (TextView) LayoutInflater.from(this).inflate(R.layout.include_textview_mnemonic, null);
            tv.setTextColor(getResources().getColor(R.color.black));
            // A null selectGroup means a display-only list, where words get no background and no
            // click listener. Otherwise a tap goes to MnemonicWordClickListener with the target
            // group and its list.
            Drawable bg = (selectGroup != null) ? getResources().getDrawable(R.drawable.shape_check_menmonic_ward_normal) : null;
            tv.setBackground(bg);
            tv.setText(word);
            if (selectGroup != null) {
                tv.setOnClickListener(new MnemonicWordClickListener(this, selectGroup, selectGroupList));
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Dimensions are read in pixels and truncated to int. Horizontal margins use x4 and
            // vertical ones x2, so every word gets the same spacing.
            int left = (int) getResources().getDimension(R.dimen.x4);
            int top = (int) getResources().getDimension(R.dimen.x2);
            int right = (int) getResources().getDimension(R.dimen.x4);
            int bottom = (int) getResources().getDimension(R.dimen.x2);
            params.setMargins(left, top, right, bottom);
            wordGroup.addView(tv, params);
        }
    }

    @Override
    public void showTagInfo(String tag, String pwd) {
        // An empty tag shows a toast and starts nothing.
        if (FormatUtils.isEmpty(tag)) {
            showToast(getString(R.string.create_keystore_text8));
            return;
        }

        Intent intent = new Intent(this, ImportWalletActivity.class);
        // ImportWalletActivity receives the tag and the password under these two keys.
        intent.putExtra("memonicFromKeyStore",tag);
        intent.putExtra("memonicPayPwd",pwd);
        startActivity(intent);
    }

    @Override
    public void refreshTags() {
        topNormalCenterName.setText(R.string.create_keystore_checkword);
        divide.setVisibility(View.VISIBLE);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The check fragment is created and added only once; later calls only swap visibility, so
        // it keeps the mnemonic it was built with.
        if (checkMnemonicFragment == null) {
            checkMnemonicFragment = CheckMnemonicFragment.newInstance(mnemonic);
            transaction.add(R.id.mnemonicSetGroup, checkMnemonicFragment);
        }
        // Hiding the first-step fragment and showing the check step happen in one commit.
        transaction.hide(createMnemonicFragment).show(checkMnemonicFragment).commit();
    }

    @Override
    public void clearTags() {
        // Back from the first step closes the screen; that is when no check fragment exists yet or
        // it is hidden. Back from the check step returns to the create fragment instead.
        if (checkMnemonicFragment == null || checkMnemonicFragment.isHidden()) {
            if (fromRegister) {
                Intent intent = new Intent(CreateWallet.this, MainActivity.class);
                startActivity(intent);
            }
            finish();
        } else {
            getSupportFragmentManager().beginTransaction().hide(checkMnemonicFragment).show(createMnemonicFragment).commit();
        }
    }

    @Override
    public void loadData(int TYPE, Object data) {
        // Type 0 carries a CreateAccountBean; other types are ignored.
        switch (TYPE) {
            case 0:
                // If the create fragment does not exist, the result is dropped and mnemonic is not
                // updated.
                if (createMnemonicFragment != null) {
                    mnemonic = ((CreateAccountBean) data).getMnemonic();
                    // The mnemonic stored here is the one later handed to CheckMnemonicFragment in
                    // refreshTags.
                    createMnemonicFragment.showMnemonic(mnemonic, payPwd, true);
                }
                break;
        }
    }

    @Override
    public void loadMoreData(int TYPE, Object data) {

    }

    @Override
    public void loadNoData(int TYPE) {

    }

    //显示创建助记词
    public void showCreateMnemonic() {
        topNormalCenterName.setText(getString(R.string.title_create_mn_card));
        mnemonicSetGroup.setVisibility(View.VISIBLE);
        // On this path the fragment starts without a mnemonic; it receives one later through
        // showMnemonic in loadData.
        if (createMnemonicFragment == null) {
            createMnemonicFragment = CreateMnenmonicFragment.newInstance(false, null, null);
        }
        getSupportFragmentManager().beginTransaction().add(R.id.mnemonicSetGroup, createMnemonicFragment).commit();

    }

    //转录助记词
    public void showTranscribeMnemonic() {
        topNormalCenterName.setText(R.string.create_wallet_transcribe_mnemonic);
        divide.setVisibility(View.VISIBLE);
        mnemonicSetGroup.setVisibility(View.VISIBLE);
        // With no mnemonic, the title and container are shown but no fragment is added.
        if (FormatUtils.isEmpty(mnemonic)) {
            return;
        }
        if (createMnemonicFragment == null) {
            // In view-only mode the fragment gets the mnemonic and pay password when it is
            // created, since no create call will deliver them.
            createMnemonicFragment = CreateMnenmonicFragment.newInstance(true, mnemonic, payPwd);
        }
        getSupportFragmentManager().beginTransaction().add(R.id.mnemonicSetGroup, createMnemonicFragment).commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == selectFileRequest) {
            // Only the picker's own result code is handled, and just the first returned path is
            // used.
            if (resultCode == ChooseFileActivity.RESULTCODE) {
                //获取选择器返回的数据
                ArrayList<String> images = data.getStringArrayListExtra("SELECTPATH");
                //            SELECTPATH  activity回传的字段
                //从keystore创建钱包
                String path = images.get(0);
                File file = new File(path);
                // A directory, or a file whose absolute path does not end in .wec, gets a toast;
                // only a .wec file goes on to the password dialog.
                if (file.isDirectory()) {
                    showToast(getString(R.string.create_keystore_text6));
                } else {
                    if (!file.getAbsolutePath().endsWith(".wec")) {
                        showToast(getString(R.string.create_keystore_text7));
                        return;
                    }

                    SharedPreferences etf = getSharedPreferences("walletSetting", MODE_PRIVATE);
                    // The wallet id is read from the walletSetting preferences and defaults to
                    // "0". It goes to the password dialog, while the callback holds the file path.
                    String id = etf.getString("id", "0");
                    //输入钱包密码
                    presenter.showPayPwdInputDialog(this, 1, new CreateWalletPwdCallback(this, path), id);
                }
            }
        }

        if (requestCode == createRequest) {
            // Only result code 17 is acted on; any other result for this request is ignored.
            if (resultCode == 17) {
                fromCreateResult = true;
                //生成助记词结果回调
                showCreateMnemonic();
            }
        }
    }

    @Override
    protected void onDestroy() {
        //注销rx
        super.onDestroy();
        // The bus unsubscribe runs after super.onDestroy.
        RxBusHelper.getInstance().unSubcribe();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //监听返回按钮
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The super call is skipped, so the default back handling does not run; clearTags
            // alone decides whether to switch fragments or finish.
            clearTags();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The view binding attaches this arrow's click listener; both the arrow and the back key end
     * in clearTags.
     */
    @OnClick(R.id.iv_top_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                clearTags();
                break;
        }
    }
}
