/*
 * Declares the Retrofit endpoints for external assets: recharge addresses, deposit and withdrawal
 * history, saved wallet addresses, asset configuration and withdrawal requests, plus merchant
 * lookup and payment under a separate v2 path. Each call returns an RxJava Observable wrapping the
 * server's ResponseBean envelope, and Retrofit sends no request until that Observable is
 * subscribed. Every path begins with a slash, so Retrofit resolves it against the host root of the
 * base URL and drops any path segment the base URL carries.
 */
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

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ExternalWalletApi {
    /**
     * 联网获取充值地址
     *
     * @param user_id    用户id
     * @param asset_code 资产名称
     */
    @GET("/v1/external-asset/user-recharge-address")
    Observable<ResponseBean<ExternalRechargeAddress>> getRechargeAddress(@Query("user_id") String user_id,
                                                                   @Query("asset_code") String asset_code);
    /**
     * 获取用户充值记录
     *
     * @param user_id 用户id
     * @param limit   页记录数
     * @param page    页码
     */
    @GET("/v1/external-asset/recharges")
    Observable<ResponseBean<ExternalRecordsResponse>> getRecharges(@Query("user_id") String user_id,
                                                                   @Query("limit") int limit,
                                                                   @Query("page") int page);
    /**
     * 获取用户提币记录
     *
     * @param user_id 用户id
     * @param limit   页记录数
     * @param page    页码
     */
    @GET("/v1/external-asset/withdrawals")
    Observable<ResponseBean<ExternalRecordsResponse>> getWithdrawals(@Query("user_id") String user_id,
                                                                   @Query("limit") int limit,
                                                                   @Query("page") int page);
    /**
     * 获取用户钱包地址
     *
     * @param user_id    用户id
     * @param asset_code 资产名称
     */
    @GET("/v1/external-asset/user-wallets")
    Observable<ResponseBean<List<ExternalWalletAddress>>> getWalletAddresses(@Query("user_id") String user_id,
                                                                   @Query("asset_code") String asset_code);

    /**
     * 保存用户地址
     */
    @POST("/v1/external-asset/save-user-wallet")
    Observable<ResponseBean<String>> saveWalletAddress(@QueryMap Map<String, String> map);
    /**
     * 删除用户地址
     */
    @DELETE("/v1/external-asset/delete-user-wallet-address")
    Observable<ResponseBean<String>> deleteWalletAddress(@Query("user_id") int user_id,
                                                         @Query("id") int id);
    /**
     * 查询外部资产参数配置
     */
    @GET("/v1/external-asset/configs")
    Observable<ResponseBean<List<ExternalWalletConfig>>> getWalletConfigs(@Query("asset_code") String asset_code);

    /**
     * 申请提币
     */
    @POST("/v1/external-asset/apply-withdrawal")
    Observable<ResponseBean<String>> applyWithdrawal(@retrofit2.http.Body ExternalWithDrawalBody body);

    /**
     * 商家付款接口
     */
    @POST("/v2/merchant/pay")
    Observable<ResponseBean<MerchantPayBean>> payMerchant(@retrofit2.http.Body ExterPaymentBody body);
    /**
     * 获取商家信息
     */
    @GET("/v2/merchant")
    Observable<ResponseBean<ExterMerchantInfo>> getMerchantInfo(@Query("merchant_id") int merchant_id,@Query("bom_no") String bom_no);
}
