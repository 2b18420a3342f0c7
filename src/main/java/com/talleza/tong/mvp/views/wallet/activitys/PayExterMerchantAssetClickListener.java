/*
 * Handles taps in the asset list of the merchant payment screen. A tapped asset with a non-empty,
 * non-zero balance becomes the activity's selected asset. The activity then runs its balance check
 * and toggles the code list.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talleza.tong.mvp.model.mine.AssetItemData;

import java.util.List;

class PayExterMerchantAssetClickListener
		implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
{
	@Override
	public void onItemClick(BaseQuickAdapter ayHolder, View view, int position)
	{//账户选择

		AssetItemData bean = (AssetItemData)assetList.get(position);
		// An empty or zero balance leaves the current selection and list state untouched. For
		// example, "0.00" parses to 0 and the tap is ignored.
		if (TextUtils.isEmpty(bean.getBalance()) || Double.valueOf(bean.getBalance()) == 0)
		{
			return;
		}
		activity.selectedAsset = bean;
		activity.checkBalance();
		activity.toggleCodeList();

	}

	PayExterMerchantAssetClickListener(PayExterMerchantActivity activity, List assetList)
	{
		this.activity = activity;
		this.assetList = assetList;
	}

	final PayExterMerchantActivity activity;
	final List assetList;
}
