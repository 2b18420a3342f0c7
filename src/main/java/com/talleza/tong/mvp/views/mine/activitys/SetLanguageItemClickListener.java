/*
 * Handles row taps in SetLanguageActivity's list in a mode chosen by entryMode. Mode 1 marks the
 * tapped language row, maps it to a language code and posts LanguageChangeRunnable. Mode 2 returns
 * the tapped SupportBankCardBean to the caller and finishes. Any other mode ignores the tap.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talleza.tong.R;
import com.talleza.tong.mvp.model.LanguageBean;
import com.talleza.tong.mvp.model.bank.SupportBankCardBean;
import com.talleza.utilslibrary.business.AppManager;
import com.talleza.utilslibrary.business.multilanguage.LanguageType;

class SetLanguageItemClickListener implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener {
    final SetLanguageActivity activity;

    SetLanguageItemClickListener(SetLanguageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent();
        Object item = adapter.getItem(position);
        switch (this.activity.entryMode) {
            case 1:
                LanguageBean languageBean = (LanguageBean) item;
                // Chinese is the default: a name matching neither string resource still yields the
                // Chinese code.
                String laugage = LanguageType.CHINESE.getLanguage();
                if (this.activity.getString(R.string.language_chinese).equals(languageBean.languageName)) {
                    laugage = LanguageType.CHINESE.getLanguage();
                } else if (this.activity.getString(R.string.language_english).equals(languageBean.languageName)) {
                    laugage = LanguageType.ENGLISH.getLanguage();
                }
                // Sets isSeclec only on rows whose name equals the tapped one and clears the rest,
                // so just one row stays checked when names are unique.
                for (Object row : this.activity.languageItems) {
                    LanguageBean rowBean = (LanguageBean) row;
                    if (languageBean.languageName.equals(rowBean.languageName)) {
                        rowBean.isSeclec = true;
                    } else {
                        rowBean.isSeclec = false;
                    }
                }
                // Posting to a view defers the restart until this click callback has returned.
                this.activity.topNormalCenterName.post(new LanguageChangeRunnable(this, laugage));
                return;
            case 2:
                // Result code 21 with the bean under selectBankData. The item must be a
                // SupportBankCardBean or the cast throws.
                intent.putExtra("selectBankData", (SupportBankCardBean) item);
                this.activity.setResult(21, intent);
                // Finishes through AppManager rather than this.activity.finish.
                AppManager.getInstance().finishCurrentActivity();
                return;
            default:
                return;
        }
    }
}
