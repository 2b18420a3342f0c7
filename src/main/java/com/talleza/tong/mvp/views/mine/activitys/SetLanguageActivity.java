/*
 * One list screen serving two modes, chosen by the "goSetLanguageActivity" intent extra. Mode 1
 * lists Chinese and English and marks the saved language. Mode 2 sets a bank-related title and
 * requests the "banks" dictionary, whose result goes to SetLanguageCallback. Picking a language
 * ends in applyLanguage: it stores the code, gives it to RetrofitManager, posts event 20009,
 * starts a fresh copy of this screen in mode 1 and finishes the current one. Any other extra
 * value, including the -1 default, sets no title and loads nothing.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talleza.tong.R;
import com.talleza.tong.adapter.AssetListAdapter;
import com.talleza.tong.base.BaseAppActivity;
import com.talleza.tong.base.BaseRequestPresenter;
import com.talleza.tong.mvp.model.LanguageBean;
import com.talleza.tong.util.OperaController;
import com.talleza.utilslibrary.business.AppManager;
import com.talleza.utilslibrary.business.PreferenceHelper;
import com.talleza.utilslibrary.business.multilanguage.LanguageType;
import com.talleza.utilslibrary.business.multilanguage.LanguageUtil;
import com.talleza.utilslibrary.retrofit.RetrofitManager;

import java.util.ArrayList;
import java.util.List;

public class SetLanguageActivity extends BaseAppActivity{

	@BindView(R.id.top_normal_centerName)
	TextView topNormalCenterName;
	@BindView(R.id.language_list)
	RecyclerView languageList;
	@BindView(R.id.set_language_empty)
	TextView emptyData;
	List<Object> languageItems;
	AssetListAdapter languageAdapter;
	/**
	 * -1 when the extra is missing, which matches neither case.
	 */
	int entryMode;

	@SuppressLint("HandlerLeak")
	Handler handler = new SetLanguageHandler(this);

	@Override
	public void initDagger() {
	}

	@Override
	public void initContentView() {
		setContentView(R.layout.activity_set_language);
	}

	@Override
	public void initPresenter() {
	}

	@Override
	public void initViewsAndListener() {
		// initData switches on this value, so it depends on this method having run first.
		entryMode = getIntent().getIntExtra("goSetLanguageActivity",-1);
		switch (entryMode){
			case 1:
				topNormalCenterName.setText(getString(R.string.language_title));
				// The empty-state text is hidden only in mode 1. In mode 2 it keeps whatever
				// visibility the layout gives it.
				emptyData.setVisibility(View.GONE);
				break;
			case 2:
				topNormalCenterName.setText(getString(R.string.bank_bind_manage_hint1));
				break;
		}
		languageList.setLayoutManager(new LinearLayoutManager(this));
	}

	@Override
	protected void initData() {
		switch (entryMode){
			case 1:
				initLanguageList();
				break;
			case 2:
				loadBankList();
				break;
		}
	}

	public void loadData(int dataType, Object data) {
	}

	public void loadMoreData(int dataType, Object data) {

	}

	public void loadNoData(int dataType) {

	}

	@OnClick(R.id.iv_top_back)
	public void onViewClicked() {
		AppManager.getInstance().finishCurrentActivity();
	}

	private void loadBankList(){
		// Requests the list of type "banks" and hands the result to SetLanguageCallback.
		BaseRequestPresenter.convert(new BaseRequestPresenter().getServerApi(this).getDictionary("banks"), new SetLanguageCallback(this));
	}

	/**
	 * Set on the language adapter in initLanguageList. In mode 2 this file never attaches it.
	 */
	com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener itemClickListener = new SetLanguageItemClickListener(this);

	/**
	 * 设置应用语言
	 *
	 * @param language 语言代码
	 */
	@SuppressWarnings("deprecation")
	final void applyLanguage(String language) {
		// 7.0 以下使用
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
			// Only below API 24 is the locale changed directly here. On newer versions this method
			// just stores the code and restarts the screen.
			LanguageUtil.changeAppLanguage(this, language);
		}

		//将选择的语言类型存储到本地
		PreferenceHelper settingsHelper;
		settingsHelper = new PreferenceHelper(SetLanguageActivity.this);
		// Uses the same "multi_language" key that initLanguageList reads.
		settingsHelper.putValue("multi_language", language);
		RetrofitManager.getInstance(this).setLanguage(language);
		// Relaunching in mode 1 rebuilds the list with the new language marked. Finishing the
		// current screen afterwards leaves a single copy.
		Intent intent = new Intent(this, SetLanguageActivity.class);
		OperaController.getInstance().doPost(20009,null);
		intent.putExtra("goSetLanguageActivity",1);
		startActivity(intent);
		AppManager.getInstance().finishCurrentActivity();
	}

	private void initLanguageList() {
		languageItems=new ArrayList<>();
		SharedPreferences sp = getSharedPreferences("walletSetting", Context.MODE_PRIVATE);
		//得到保存的语言，如果没有则为默认中文
		String language = sp.getString("multi_language", "zh");
		// Each item is marked when the stored code equals that language's code. Chinese is always
		// item 0 and English item 1.
		languageItems.add(new LanguageBean(getString(R.string.language_chinese), language.equals(LanguageType.CHINESE.getLanguage())));
		languageItems.add(new LanguageBean(getString(R.string.language_english), language.equals(LanguageType.ENGLISH.getLanguage())));
		// 4 is the adapter's item type for these rows, laid out with item_choose_file_path.
		languageAdapter = new AssetListAdapter(R.layout.item_choose_file_path, languageItems, 4);
		languageList.setAdapter(languageAdapter);
		languageAdapter.setOnItemClickListener(itemClickListener);

	}
}
