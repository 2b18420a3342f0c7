/*
 * Backs an account fragment's asset list and total. refreshBalance refills the shared assetList
 * from WalletHelper's wallet or market asset bean and writes the SSG total to the header view.
 * setupRecycler binds an AssetListAdapter2 to that same list and sends child clicks to the
 * transfer, market or detail screens. Because the adapter holds the list instance, refreshBalance
 * clears and refills it in place rather than replacing it. If refreshBalance runs before
 * setupRecycler, the notify is skipped, and the adapter built later picks up the already-filled
 * list.
 */
package com.talleza.tong.mvp.presenter.assettrust;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener;
import com.talleza.tong.R;
import com.talleza.tong.adapter.AssetListAdapter2;
import com.talleza.tong.base.BaseRequestPresenter;
import com.talleza.tong.mvp.model.mine.AccountAssetBean;
import com.talleza.tong.mvp.model.mine.AssetItemData;
import com.talleza.tong.mvp.presenter.wallet.AccountPresenter;
import com.talleza.tong.mvp.views.market.activity.MarketMainActivity;
import com.talleza.tong.mvp.views.mine.fragments.AccountFragment;
import com.talleza.tong.mvp.views.wallet.activitys.AccountTransActivity;
import com.talleza.tong.mvp.views.wallet.activitys.AssetsDetailActivity;
import com.talleza.tong.util.assest.WalletHelper;
import com.talleza.tong.widget.HideAessetTextView;
import com.talleza.utilslibrary.business.PreferenceHelper;
import com.talleza.utilslibrary.mvp.view.BaseView;
import com.talleza.utilslibrary.util.FormatUtils;

import java.util.ArrayList;
import java.util.List;

public class AccountFragmentPresenter extends BaseRequestPresenter implements AccountPresenter
{
    /**
     * Used to start the target screens and to reach WalletHelper.
     */
    private final Activity activity;
    private AssetListAdapter2 adapter;
    private List<Object> items=new ArrayList<>();
    /**
     * The one list instance shared with the adapter; positions passed to onChildClick index into
     * it directly.
     */
    private List<AssetItemData> assetList=new ArrayList<>();
    private final PreferenceHelper business;
    /**
     * Set by bindView, which casts, so binding any view that is not an AccountFragment throws
     * ClassCastException.
     */
    private AccountFragment fragment;

    public AccountFragmentPresenter(Activity activity, PreferenceHelper business) {
        this.activity = activity;
        this.business = business;
    }


    /**
     * 更新当前金额
     */
    public void refreshBalance(int accountType, HideAessetTextView myAssetBntShowHide)
    {
        WalletHelper walletHelper= WalletHelper.getInstance(activity);
        // Cleared first, so a null bean or a non-usable status leaves the list empty and the total
        // at zero.
        assetList.clear();
        AccountAssetBean data= walletHelper.getWalletAssetBean();
        double ssg=0;
        // Status 1 is the only state treated as usable; any other status shows a zero total with
        // no rows.
        if(data!=null && walletHelper.getWalletAssetBean().getStatus()==1)
        {
            // accountType 1 reads the wallet bean and takes the total from its SSG item; every
            // other value reads the market bean.
            if(accountType==1)
            {
                if(walletHelper.getWalletAssetBean().getAssets()!=null)
                {
                    assetList.addAll(walletHelper.getWalletAssetBean().getAssets());
                }
                // If several items carry code SSG, the last one with a non-empty ssg_balance wins;
                // an item with a null asset code makes equals throw.
                for (AssetItemData item: assetList)
                {
                    if(item.getAsset_code().equals("SSG") && !TextUtils.isEmpty(item.getSsg_balance()))
                    {
                        // Double.valueOf throws NumberFormatException if the balance text is not
                        // numeric.
                        ssg=Double.valueOf(item.getSsg_balance());
                    }
                }
            }
            else
            {
                // Market mode takes the total from total_ssg_balance instead of from an item, so a
                // market bean with no assets can still show a non-zero total.
                AccountAssetBean market= walletHelper.getMarketAssetBean();
                if(market!=null && !TextUtils.isEmpty(market.getTotal_ssg_balance()))
                {
                    ssg=Double.valueOf(market.getTotal_ssg_balance());
                }
                if(market!=null && market.getAssets()!=null)
                {
                    assetList.addAll(market.getAssets());
                }
            }
        }

        String ssgStr= FormatUtils.formatAmount(ssg);

        myAssetBntShowHide.setText("≈ "+ssgStr+" SSG");
        myAssetBntShowHide.setTag("≈ "+ssgStr+" SSG");
        // adapter stays null until setupRecycler has run.
        if(adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }



    /**
     * Builds a new adapter on each call over the same assetList; accountType is captured both by
     * the adapter and by the click lambda.
     */
    public void setupRecycler(RecyclerView myAssetRecy, int accountType)
    {
        adapter=new AssetListAdapter2(R.layout.item_my_wallet_info,assetList,accountType);
        myAssetRecy.setAdapter(adapter);
        // The cast selects OnItemChildClickListener as the lambda's target interface.
        adapter.setOnItemChildClickListener((OnItemChildClickListener) (ChildViewHolder, View, position) -> {
            onChildClick(accountType,ChildViewHolder,View,position);
        });
    }

    /**
     * position comes from the adapter and is used as an index into assetList, which holds because
     * the adapter was built on that list.
     */
    private void onChildClick(int accountType,BaseQuickAdapter ChildViewHolder, View view, int position)
    {
        if(view.getId() == R.id.item_asset_trans)   //发送
        {
            Intent intent = new Intent(activity, AccountTransActivity.class);
            // The transfer screen receives only the asset code, under the key extra_code.
            intent.putExtra("extra_code", assetList.get(position).getAsset_code());
            activity.startActivity(intent);
        }
        else if (view.getId() == R.id.item_asset_trade)   //交易
        {
            activity.startActivity(new Intent(activity, MarketMainActivity.class));
        }
        else if (view.getId() == R.id.my_asset_bnt_showHide)
        {
            // Opens the detail screen with the account type and the whole clicked item.
            Intent intent=new Intent(activity,AssetsDetailActivity.class);
            intent.putExtra("AccountType",accountType);
            // AssetItemData is Parcelable and Serializable; the cast sends it as the Parcelable that
            // AssetsDetailActivity reads with getParcelableExtra.
            intent.putExtra("Bean",(Parcelable) assetList.get(position));
            activity.startActivity(intent);
        }
    }

    /**
     * Binding must happen before anything reads fragment.
     */
    public void bindView(BaseView baseView) {
        this.fragment = (AccountFragment)baseView;
    }

    /**
     * Holds no subscriptions, so there is nothing to release on detach.
     */
    @Override
    public void detachView() {

    }
}
