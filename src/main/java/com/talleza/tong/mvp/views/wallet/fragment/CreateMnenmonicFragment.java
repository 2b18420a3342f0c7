/*
 * Shows a new or exported mnemonic: its words are rendered through the host's TagSelectView, the
 * stored wallet address is shown, and the mnemonic, AES-encrypted with payKey, is drawn as a
 * 600x600 QR code. In export mode initViews does all of this at once, requests storage permissions
 * and hides the next button; otherwise the next button gets its click listener. saveCard takes a
 * screenshot of the card view, saves it into the card directory and reports the result with a
 * toast.
 */
package com.talleza.tong.mvp.views.wallet.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.talleza.tong.R;
import com.talleza.tong.base.BaseAppFragment;
import com.talleza.tong.mvp.views.wallet.TagSelectView;
import com.talleza.tong.util.BitmapFromViewUtils;
import com.talleza.tong.util.encrypt.AESCipher;
import com.talleza.tong.util.user.UserInfoHelper;
import com.talleza.tong.widget.FlowLayout;
import com.talleza.utilslibrary.ImageLoader;
import com.talleza.utilslibrary.business.PreferenceHelper;
import com.talleza.utilslibrary.util.FilePathUtils;
import com.talleza.utilslibrary.util.FormatUtils;
import com.talleza.utilslibrary.util.QrCodeUtil;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.Arrays;

public class CreateMnenmonicFragment extends BaseAppFragment {

    private FlowLayout wordsLayout;
    private ImageView qrImage;
    private TextView addressView;

    private View cardView;
    /**
     * Package-private and set only by showMnemonic; it stays null, or keeps an earlier value, when
     * encryption or QR creation throws.
     */
    Bitmap qrBitmap;

    TagSelectView walletListener;

    /**
     * export true makes initViews show the mnemonic and QR code right away; false leaves the
     * screen waiting for the next button.
     */
    public static CreateMnenmonicFragment newInstance(boolean export, String mnemonic, String payKey) {
        CreateMnenmonicFragment createMnenmonicFragment = new CreateMnenmonicFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("export", export);
        bundle.putString("mnemonic", mnemonic);
        bundle.putString("payKey", payKey);
        createMnenmonicFragment.setArguments(bundle);
        return createMnenmonicFragment;
    }

    /**
     * True shows a centred custom toast. False shows a plain
     * failure message.
     */
    private void showSaveResult(Boolean saved) {
        // Callers pass only the true or false literal, so unboxing here never sees null.
        if (saved) {
            Toast toast = new Toast(getActivity());
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setView(getLayoutInflater().inflate(R.layout.toast_save_card, null, false));
            toast.show();
            return;
        }
        showToast(getString(R.string.card_save_failed));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Three outcomes: no screenshot, or a failed save, gives the failure toast; a successful save
     * gives the custom toast. Each path is logged under the tag "Card".
     */
    public void saveCard() {
        String message;
        String tag = "Card";
        Bitmap viewShot = BitmapFromViewUtils.getViewShot(cardView);
        Boolean saved = false;
        if (viewShot != null) {
            String tel = UserInfoHelper.getCurrentUser().getTel();
            // The file name is derived from the current user's phone number, so each user's card
            // gets its own name in the card directory.
            if (BitmapFromViewUtils.saveBitmapToSdCard(getActivity(), viewShot, FilePathUtils.getCardDir(), FilePathUtils.getCardFileName(getActivity(), tel), true)) {
                message = "saveCard: 保存助记卡截图成功";
                saved = true;
            } else {
                message = "saveCard: 保存助记卡截图失败";
            }
            Log.e(tag, message);
            showSaveResult(saved);
            return;
        }
        Log.e(tag, "saveCard: 获取助记卡截图失败");
        showSaveResult(false);
    }

    /**
     * mnemonic is space-separated and payKey the key for AES encryption. requestPermissions asks for storage
     * permissions afterwards.
     */
    public void showMnemonic(String mnemonic, String payKey, boolean requestPermissions) {
        // An empty mnemonic skips only the word tags; the address lookup and the encryption below
        // still run.
        if (!FormatUtils.isEmpty(mnemonic)) {
            String[] words = mnemonic.split(" ");
            ArrayList wordList = new ArrayList<>(Arrays.asList(words));
            // Passing null for the add layout and selection list renders the words for display
            // only, unlike the check screen.
            walletListener.showTagLayouts(wordsLayout, wordList, null, null);
        }
        PreferenceHelper preferenceHelper = new PreferenceHelper(getActivity());
        // The address is stored per user: the id is read under "id" (default "0") and then used to
        // look up "wallet_address", which defaults to empty.
        String userId = preferenceHelper.getString("id", "0");
        this.addressView.setText(preferenceHelper.getUserString(userId, "wallet_address", ""));
        try {
            // The QR code holds this ciphertext, not the plain mnemonic, so reading it back needs
            // payKey.
            String aesEncryptString = AESCipher.aesEncryptString(mnemonic, payKey);
            Log.d("Card", "showMnemonic: qrcode created");
            this.qrBitmap = QrCodeUtil.createQrCode(aesEncryptString, 600, 600, null);
            ImageLoader.with(getActivity()).load(this.qrBitmap).into(this.qrImage);
        } catch (Exception e) {
            e.printStackTrace();
            showToast(getString(R.string.create_card_failed));
        }
        if (requestPermissions) {
            // Both storage permissions are requested together; the denied and granted listeners
            // receive this fragment.
            AndPermission.with(getActivity()).onDenied(new CreateMnemonicPermissionDeniedListener(this)).onGranted(new CreateMnemonicPermissionGrantedListener(this)).permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE").start();
        }

    }

    @Override
    public int getLayoutRes() {
        return R.layout.frag_create_mnemonic;
    }

    @Override
    public void initDagger() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initViews() {
        this.wordsLayout = mFragmentView.findViewById(R.id.wallet_create_gp_word);
        this.addressView = mFragmentView.findViewById(R.id.tv_address);
        this.cardView = mFragmentView.findViewById(R.id.ly_card);
        this.qrImage = mFragmentView.findViewById(R.id.img_qr);
        TextView checkView = mFragmentView.findViewById(R.id.tv_check);
        // The underline flag gives the label an underline.
        checkView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        checkView.getPaint().setAntiAlias(true);
        checkView.setOnClickListener(new CreateMnemonicFirstClickListener(this));
        this.mFragmentView.findViewById(R.id.wallet_create_bnt_what).setOnClickListener(new CreateMnemonicAgreementClickListener(this));
        // A missing arguments bundle counts as non-export.
        boolean export = getArguments() != null && getArguments().getBoolean("export");
        if (export) {
            showMnemonic(getArguments().getString("mnemonic"), getArguments().getString("payKey"), true);
            // INVISIBLE keeps the banner's space in the layout, while the next button is removed
            // from it with GONE.
            mFragmentView.findViewById(R.id.tv_register_success).setVisibility(View.INVISIBLE);
            this.mFragmentView.findViewById(R.id.wallet_create_bnt_next).setVisibility(View.GONE);
            return;
        }
        this.mFragmentView.findViewById(R.id.wallet_create_bnt_next).setOnClickListener(new CreateMnemonicMainClickListener(this));

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement TagSelectView, because showMnemonic renders through it.
        walletListener = (TagSelectView) context;
    }
}
