/*
 * Filters the asset list as the user types in the search field set up by AssetTrustPresenter.
 * Blank input or input shorter than two characters shows the full list. Longer input is
 * upper-cased and matched as a substring of each asset code, and the matches are collected in the
 * presenter's shared filteredList.
 */
package com.talleza.tong.mvp.presenter.assettrust;

import android.text.Editable;
import android.text.TextWatcher;

import com.talleza.tong.mvp.model.mine.AssetTrustBean;

import java.util.ArrayList;

class TrustTextWatcher implements TextWatcher {

    final AssetTrustPresenter presenter;
    TrustTextWatcher(AssetTrustPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        // Typing before setupAssetList has created the adapter does nothing.
        if(presenter.adapter == null){
            return;
        }

        String key = s.toString();
        if (key.trim().equals("")) {//如果是空，则展示缓存信息

            presenter.adapter.setNewData(presenter.assetList);

        } else {
            // The untrimmed length is checked, so " a" counts as two characters and is searched.
            if (key.length() < 2) {
                presenter.adapter.setNewData(presenter.assetList);
                return;
            }

            if(presenter.filteredList == null){
                presenter.filteredList = new ArrayList<>();
            }
            presenter.filteredList.clear();
            //过滤出包含
            for(int i=0; i<presenter.assetList.size(); i++){
                key = key.toUpperCase();
                // For example, "us" becomes "US" and keeps a code such as "USD"; the match is
                // case-sensitive against the code as stored.
                if (((AssetTrustBean)(presenter.assetList.get(i))).getCode().contains(key)){
                    presenter.filteredList.add(presenter.assetList.get(i));
                }
            }

            presenter.adapter .setNewData(presenter.filteredList);
        }
    }
}
