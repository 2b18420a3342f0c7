package com.talleza.walletlib.api;

import com.talleza.utilslibrary.retrofit.bean.ResponseBean;
import com.talleza.walletlib.mvp.model.ExterMerchantInfo;
import com.talleza.walletlib.mvp.model.ExterPaymentBody;
import com.talleza.walletlib.mvp.model.ExternalRechargeAddress;
import com.talleza.walletlib.mvp.model.ExternalRecordsResponse;
import com.talleza.walletlib.mvp.model.ExternalWalletAddress;
import com.talleza.walletlib.mvp.model.ExternalWalletConfig;
import com.talleza.walletlib.mvp.model.ExternalWithDrawalBody;
import com.talleza.walletlib.mvp.model.MerchantPayBean;

import io.reactivex.g;

import java.util.List;
import java.util.Map;

import retrofit2.b.b_2;
import retrofit2.b.f;
import retrofit2.b.o;
import retrofit2.b.t;
import retrofit2.b.u;

public interface ExternalWalletApi {
    /**
     * 联网获取充值地址
     *
     * @param user_id    用户id
     * @param asset_code 资产名称
     */
    @f(a = "/v1/external-asset/user-recharge-address")
    g<ResponseBean<ExternalRechargeAddress>> getRechargeAddress(@t(a = "user_id") String user_id,
                                                                   @t(a = "asset_code") String asset_code);
    /**
     * 获取用户充值记录
     *
     * @param user_id 用户id
     * @param limit   页记录数
     * @param page    页码
     */
    @f(a = "/v1/external-asset/recharges")
    g<ResponseBean<ExternalRecordsResponse>> getRecharges(@t(a = "user_id") String user_id,
                                                                   @t(a = "limit") int limit,
                                                                   @t(a = "page") int page);
    /**
     * 获取用户提币记录
     *
     * @param user_id 用户id
     * @param limit   页记录数
     * @param page    页码
     */
    @f(a = "/v1/external-asset/withdrawals")
    g<ResponseBean<ExternalRecordsResponse>> getWithdrawals(@t(a = "user_id") String user_id,
                                                                   @t(a = "limit") int limit,
                                                                   @t(a = "page") int page);
    /**
     * 获取用户钱包地址
     *
     * @param user_id    用户id
     * @param asset_code 资产名称
     */
    @f(a = "/v1/external-asset/user-wallets")
    g<ResponseBean<List<ExternalWalletAddress>>> getWalletAddresses(@t(a = "user_id") String user_id,
                                                                   @t(a = "asset_code") String asset_code);

    /**
     * 保存用户地址
     */
    @o(a = "/v1/external-asset/save-user-wallet")
    g<ResponseBean<String>> saveWalletAddress(@u Map<String, String> map);
    /**
     * 删除用户地址
     */
    @b_2(a = "/v1/external-asset/delete-user-wallet-address")
    g<ResponseBean<String>> deleteWalletAddress(@t(a = "user_id") int user_id,
                                                         @t(a = "id") int id);
    /**
     * 查询外部资产参数配置
     */
    @f(a = "/v1/external-asset/configs")
    g<ResponseBean<List<ExternalWalletConfig>>> getWalletConfigs(@t(a = "asset_code") String asset_code);

    /**
     * 申请提币
     */
    @o(a = "/v1/external-asset/apply-withdrawal")
    g<ResponseBean<String>> applyWithdrawal(@retrofit2.b.a_2 ExternalWithDrawalBody body);

    /**
     * 商家付款接口
     */
    @o(a = "/v2/merchant/pay")
    g<ResponseBean<MerchantPayBean>> payMerchant(@retrofit2.b.a_2 ExterPaymentBody body);
    /**
     * 获取商家信息
     */
    @f(a = "/v2/merchant")
    g<ResponseBean<ExterMerchantInfo>> getMerchantInfo(@t(a = "merchant_id") int merchant_id,@t(a = "bom_no") String bom_no);
}
