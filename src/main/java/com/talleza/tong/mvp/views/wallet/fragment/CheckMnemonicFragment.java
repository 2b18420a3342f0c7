/*
 * Mnemonic confirmation screen: the mnemonic from the arguments is split on spaces, shuffled and
 * handed to the host's TagSelectView, which renders the words into supplyLayout together with
 * addLayout and the selectedWords list. The clear action resets every selection and word tag's
 * styling without reshuffling, and the next action compares the selected words, joined in order,
 * with the original mnemonic and reports the result in a dialog. The host must implement
 * TagSelectView, because onAttach casts the context to it and every render goes through it.
 */
package com.talleza.tong.mvp.views.wallet.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.talleza.tong.R;
import com.talleza.tong.base.BaseAppFragment;
import com.talleza.tong.mvp.views.wallet.TagSelectView;
import com.talleza.tong.widget.FlowLayout;
import com.talleza.utilslibrary.util.FormatUtils;
import com.mylhyl.circledialog.CircleDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public class CheckMnemonicFragment extends BaseAppFragment {
    TextView clearInputView;
    FlowLayout addLayout;
    TextView nextButton;
    TagSelectView walletListener;
    FlowLayout supplyLayout;
    private String mnemonic;
    /**
     * Stays null when the mnemonic is empty, which makes shuffleWords a no-op; otherwise holds one
     * entry per space-separated word.
     */
    private ArrayList<String> wordsToCheck = null;
    /**
     * This list instance is passed to showTagLayouts with addLayout, and checkMnemonic reads its
     * size and order, so it is cleared in place rather than replaced.
     */
    private ArrayList<String> selectedWords = new ArrayList<>();

    public static CheckMnemonicFragment newInstance(String mnemonic) {
        CheckMnemonicFragment checkMnemonicFragment = new CheckMnemonicFragment();
        Bundle bundle = new Bundle();
        bundle.putString("mnemonic", mnemonic);
        checkMnemonicFragment.setArguments(bundle);
        return checkMnemonicFragment;
    }

    /**
     * Empties the selection and addLayout, then restores black text and the normal background on
     * each supply tag; the word order is kept.
     */
    final void clearSelection() {
        selectedWords.clear();
        addLayout.removeAllViews();
        for (int i = 0; i < supplyLayout.getChildCount(); i++) {
            try {
                TextView textView = (TextView) supplyLayout.getChildAt(i);
                if (textView != null) {
                    textView.setTextColor(getResources().getColor(R.color.black));
                    textView.setBackground(getResources().getDrawable(R.drawable.shape_check_menmonic_ward_normal));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    final void checkMnemonic() {
        // Fewer selections than mnemonic words shows a hint and stops; extra selections pass this
        // check but then fail the string comparison.
        if (selectedWords.size() < wordsToCheck.size()) {
            showToast(getString(R.string.create_keystore_text1));
            return;
        }
        // Join the selected words with single spaces
        StringBuilder stringBuilder = new StringBuilder();
        // Example: selections "a", "b", "c" build "a " at i=0, "a b " at i=1, then "a b c",
        // because the last word gets no trailing space.
        for (int i = 0; i < selectedWords.size(); i++) {
            String word = selectedWords.get(i);
            if (i != selectedWords.size() - 1) {
                stringBuilder.append(word);
                word = " ";
            }
            stringBuilder.append(word);
        }
        // Exact, case-sensitive comparison, so the right words in the wrong order still count as a
        // mismatch.
        boolean equals = mnemonic.equals(stringBuilder.toString());
        new CircleDialog.Builder()
                .setText(getString(equals?R.string.create_keystore_text2:R.string.create_keystore_text4))
                .setNegative(getResources().getString(R.string.create_wallet_dialog_bnt_confirm), new CheckMnemonicDialogClickListener(this, equals))
                .configNegative(new CheckMnemonicButtonConfig(this))
                .setGravity(Gravity.CENTER).setMaxHeight(1.0F).setWidth(0.8F)
                .show(getChildFragmentManager());
    }

    /**
     * Clears the selection and both layouts before reshuffling, so no old tags remain when the
     * words are shown again.
     */
    final void resetWords() {
        selectedWords.clear();
        addLayout.removeAllViews();
        supplyLayout.removeAllViews();
        shuffleWords();
    }

    private void shuffleWords() {
        if (wordsToCheck != null) {
            Collections.shuffle(wordsToCheck);
            walletListener.showTagLayouts(supplyLayout, wordsToCheck, addLayout, selectedWords);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.frag_check_mnemonic;
    }

    @Override
    public void initDagger() {
    }

    @Override
    public void initData() {
        // Missing arguments become an empty mnemonic, so no words are prepared and the screen
        // stays empty.
        mnemonic = getArguments() != null ? getArguments().getString("mnemonic") : "";
        if (!FormatUtils.isEmpty(mnemonic)) {
            String[] words = mnemonic.split(" ");
            wordsToCheck = new ArrayList<>();
            wordsToCheck.addAll(Arrays.asList(words));
            resetWords();
        }
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initViews() {
        clearInputView = mFragmentView.findViewById(R.id.wallet_create_clear_input);
        nextButton = mFragmentView.findViewById(R.id.wallet_create_bnt_next);
        supplyLayout = mFragmentView.findViewById(R.id.wallet_create_checkSupply);
        addLayout = mFragmentView.findViewById(R.id.wallet_create_checkAdd);
        clearInputView.setOnClickListener(new CheckMnemonicFirstClickListener(this));
        mFragmentView.findViewById(R.id.wallet_create_bnt_next).setOnClickListener(new CheckMnemonicSecondClickListener(this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement TagSelectView; any other host fails here with
        // ClassCastException.
        walletListener = (TagSelectView) context;
    }
}
