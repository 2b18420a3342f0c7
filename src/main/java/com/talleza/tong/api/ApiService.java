package com.talleza.tong.api;

import com.talleza.databaselibrary.entity.PersonEntity;
import com.talleza.databaselibrary.entity.UserDataEntity;
import com.talleza.tong.mvp.model.AllUserAssetsBean;
import com.talleza.tong.mvp.model.ChargeBean;
import com.talleza.tong.mvp.model.LaunchPageModel;
import com.talleza.tong.mvp.model.MutilyTransferModel;
import com.talleza.tong.mvp.model.QiNiuUploadTokenBean;
import com.talleza.tong.mvp.model.bank.CashLogsItemBean;
import com.talleza.tong.mvp.model.bank.CashLogsMainBean;
import com.talleza.tong.mvp.model.bank.SupportBankCardBean;
import com.talleza.tong.mvp.model.bank.UserBankBindData;
import com.talleza.tong.mvp.model.bank.WithdrawalSubmitBean;
import com.talleza.tong.mvp.model.crowd.CrowdBuyBean;
import com.talleza.tong.mvp.model.crowd.CrowdDetailBean;
import com.talleza.tong.mvp.model.crowd.CrowdListItemBean;
import com.talleza.tong.mvp.model.crowd.CrowdMineAssetBean;
import com.talleza.tong.mvp.model.friend.AddGroupBean;
import com.talleza.tong.mvp.model.friend.ApplyInvateBean;
import com.talleza.tong.mvp.model.friend.ApplysCountBean;
import com.talleza.tong.mvp.model.friend.ChatPwdResponse;
import com.talleza.tong.mvp.model.friend.CheckFriendBean;
import com.talleza.tong.mvp.model.friend.FriendDetailBean;
import com.talleza.tong.mvp.model.friend.GroupDetailBean;
import com.talleza.tong.mvp.model.friend.GroupMemberBean;
import com.talleza.tong.mvp.model.friend.GroupRelationBean;
import com.talleza.tong.mvp.model.friend.GroupSimpleBean;
import com.talleza.tong.mvp.model.friend.GroupUpdateUserBean;
import com.talleza.tong.mvp.model.friend.InvateSmsTemplateBean;
import com.talleza.tong.mvp.model.friend.ReceivedRedEnvelopeLog;
import com.talleza.tong.mvp.model.friend.RedEnvelopeBean;
import com.talleza.tong.mvp.model.friend.RedEnvelopeInfo;
import com.talleza.tong.mvp.model.friend.RedEnvelopeReceivedResponse;
import com.talleza.tong.mvp.model.friend.ResRedEnvelopeBody;
import com.talleza.tong.mvp.model.friend.UserSendRedEnvelopeLog;
import com.talleza.tong.mvp.model.home.ActivityBean;
import com.talleza.tong.mvp.model.home.FKQrBean;
import com.talleza.tong.mvp.model.home.HomeBlockBean;
import com.talleza.tong.mvp.model.home.HomeData;
import com.talleza.tong.mvp.model.home.HomeTabListBean;
import com.talleza.tong.mvp.model.home.MessageListBean;
import com.talleza.tong.mvp.model.home.NewsBean;
import com.talleza.tong.mvp.model.home.QrPayResultBean;
import com.talleza.tong.mvp.model.home.QuotaBean;
import com.talleza.tong.mvp.model.logins.CreateAccountBean;
import com.talleza.tong.mvp.model.logins.KeyStorePairItem;
import com.talleza.tong.mvp.model.logins.LockPointModel;
import com.talleza.tong.mvp.model.logins.OtherAuthBean;
import com.talleza.tong.mvp.model.logins.UpDataBean;
import com.talleza.tong.mvp.model.logins.UserData;
import com.talleza.tong.mvp.model.logins.VerifyPointModel;
import com.talleza.tong.mvp.model.market.CollectBean;
import com.talleza.tong.mvp.model.market.CollectBody;
import com.talleza.tong.mvp.model.market.CommentBean;
import com.talleza.tong.mvp.model.market.ExchangeTradesBean;
import com.talleza.tong.mvp.model.market.HistoryOrdersResponseBean;
import com.talleza.tong.mvp.model.market.KLineBean;
import com.talleza.tong.mvp.model.market.KSubLineBean;
import com.talleza.tong.mvp.model.market.MarketDeleteOfferBean;
import com.talleza.tong.mvp.model.market.MarketOfferBean;
import com.talleza.tong.mvp.model.market.MarketRemoveAllOfferBody;
import com.talleza.tong.mvp.model.market.MarketStatusBean;
import com.talleza.tong.mvp.model.market.OrderBooksBean;
import com.talleza.tong.mvp.model.market.OrdersResponseBean;
import com.talleza.tong.mvp.model.mine.AccountAssetBean;
import com.talleza.tong.mvp.model.mine.AssetTrustBean;
import com.talleza.tong.mvp.model.mine.ShareBean;
import com.talleza.tong.mvp.model.mine.ShareDetailListBean;
import com.talleza.tong.mvp.model.mine.TaskBean;
import com.talleza.tong.mvp.model.mine.UserInfoBean;
import com.talleza.tong.mvp.model.mine.UserLevelBean;
import com.talleza.tong.mvp.model.mine.WeexAppUpdateBean;
import com.talleza.tong.mvp.model.news.NewsColumnBean;
import com.talleza.tong.mvp.model.news.NewsListBean;
import com.talleza.tong.mvp.model.news.TipTaskBean;
import com.talleza.tong.mvp.model.shopstore.TradeNoData;
import com.talleza.tong.mvp.model.shopstore.WecPayData;
import com.talleza.tong.mvp.model.store.AddressBean;
import com.talleza.tong.mvp.model.store.AddressSelectListBean;
import com.talleza.tong.mvp.model.store.CartBean;
import com.talleza.tong.mvp.model.store.CartGoodsBean;
import com.talleza.tong.mvp.model.store.CartGoodsItemBean;
import com.talleza.tong.mvp.model.store.CartListBean;
import com.talleza.tong.mvp.model.store.CartSpecsBean;
import com.talleza.tong.mvp.model.store.CategoryBean;
import com.talleza.tong.mvp.model.store.CategoryDetailBean;
import com.talleza.tong.mvp.model.store.CountryCodeBean;
import com.talleza.tong.mvp.model.store.CrowUpListBean;
import com.talleza.tong.mvp.model.store.CrowUpOrderBean;
import com.talleza.tong.mvp.model.store.CrowUpOrderCodeBean;
import com.talleza.tong.mvp.model.store.CrowUpOrderDetailBean;
import com.talleza.tong.mvp.model.store.CrowUpProjectBean;
import com.talleza.tong.mvp.model.store.CrowUpProjectDetailBean;
import com.talleza.tong.mvp.model.store.EvalListBean;
import com.talleza.tong.mvp.model.store.EvalResult;
import com.talleza.tong.mvp.model.store.FilterBean;
import com.talleza.tong.mvp.model.store.FollowStoreBean;
import com.talleza.tong.mvp.model.store.GoodsInfoBean;
import com.talleza.tong.mvp.model.store.GoodsPriceBean;
import com.talleza.tong.mvp.model.store.GoodsStoreBean;
import com.talleza.tong.mvp.model.store.MyEvalListBean;
import com.talleza.tong.mvp.model.store.OrderDetailBean;
import com.talleza.tong.mvp.model.store.OrderLogisticsBean;
import com.talleza.tong.mvp.model.store.PersonBean;
import com.talleza.tong.mvp.model.store.PreviewOrderBean;
import com.talleza.tong.mvp.model.store.ProfitCashWithdrawalBean;
import com.talleza.tong.mvp.model.store.ProfitListBean;
import com.talleza.tong.mvp.model.store.ProfitTypeBean;
import com.talleza.tong.mvp.model.store.ServiceDetailBean;
import com.talleza.tong.mvp.model.store.ServiceListModel;
import com.talleza.tong.mvp.model.store.ServicePreviewBean;
import com.talleza.tong.mvp.model.store.ServiceResultBean;
import com.talleza.tong.mvp.model.store.StoreBannerBean;
import com.talleza.tong.mvp.model.store.StoreBaseInfoBean;
import com.talleza.tong.mvp.model.store.StoreCollectBean;
import com.talleza.tong.mvp.model.store.StoreConfigBean;
import com.talleza.tong.mvp.model.store.StoreMainFilterBean;
import com.talleza.tong.mvp.model.store.StoreRecommendBean;
import com.talleza.tong.mvp.model.store.StoreRecommendNewBean;
import com.talleza.tong.mvp.model.store.StoreWithdrawalOrder;
import com.talleza.tong.mvp.model.store.SubmitOrderBean;
import com.talleza.tong.mvp.model.store.UserUpLevelBean;
import com.talleza.tong.mvp.model.usercenter.UserInfoData;
import com.talleza.tong.mvp.model.usercenter.UserKycData;
import com.talleza.tong.mvp.model.usercenter.UserKycType;
import com.talleza.tong.mvp.model.usercenter.UserQueryData;
import com.talleza.tong.mvp.model.wallet.TransTransBean;
import com.talleza.utilslibrary.retrofit.bean.ResponseBean;
import com.talleza.utilslibrary.retrofit.bean.ResponseBean1;
import com.talleza.walletlib.mvp.model.AccountTransBody;
import com.talleza.walletlib.mvp.model.ApplyActivateBean;
import com.talleza.walletlib.mvp.model.NodeBaseInfo;
import com.talleza.walletlib.mvp.model.NodeListInfo;
import com.talleza.walletlib.mvp.model.OrderBean;
import com.talleza.walletlib.mvp.model.PayMethodBean;
import com.talleza.walletlib.mvp.model.TopLedgerData;
import com.talleza.walletlib.mvp.model.TransferSubmitBean;
import com.talleza.walletlib.mvp.model.TransferSucceedBean;
import com.talleza.walletlib.mvp.model.WalletBillLogsBean;
import com.talleza.walletlib.mvp.model.WalletLogsItemBean;
import com.talleza.walletlib.mvp.model.WecTestBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * API service 接口路由定义
 */

public interface ApiService {


    /**
     * 通过asset_type 获取商品列表
     */
    @GET("/v1/Cart/myCart")
    Observable<ResponseBean<CartListBean>> getMyCart(@Query("asset_type") String assetType);

    /**
     * 删除购物车
     *
     * @param cart_id
     * @return
     */
    @DELETE("/v1/Cart/delCard")
    Observable<ResponseBean<String>> deleteCart(@Query("cart_id") String cart_id);

    /**
     * 清除购物车失效商品
     */
    @DELETE("/v1/Cart/clearInVailCard")
    Observable<ResponseBean<String>> clearInvalidCart();

    /**
     * 重置密码
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/v1/user/find-pwd")
    Observable<ResponseBean<String>> findPassword(@FieldMap Map<String, String> params);

    /**
     * 设置支付密码
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/v1/user/save-paypwd")
    Observable<ResponseBean<String>> savePayPassword(@FieldMap Map<String, String> params);

    /**
     * 重置支付密码
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/v1/user/reset-paypwd")
    Observable<ResponseBean<Integer>> resetPayPassword(@FieldMap Map<String, String> params);

    /**
     * 获取地址列表
     */
    @GET("/v1/User/addressList")
    Observable<ResponseBean<List<AddressBean>>> getAddressList();

    /**
     * 获取配置
     */
    @GET("/v1/Config/getMallConfig")
    Observable<ResponseBean<StoreConfigBean>> getMallConfig();

    /**
     * 获取配置
     */
    @GET("/v1/wallet/settings")
    Observable<ResponseBean<ChargeBean>> getWalletSettings();

    /**
     * 删除地址
     */
    @DELETE("/v1/User/delAddress")
    Observable<ResponseBean<String>> deleteAddress(@Query("address_id") String address_id);

    /**
     * 获取积分抵扣
     */
    @POST("/v1/User/dividendCode")
    Observable<ResponseBean<List<String>>> getDividendCode();

    /**
     * 获取积分类型
     */
    @POST("/v1/User/dividendType")
    Observable<ResponseBean<List<ProfitTypeBean>>> getDividendType();

    /**
     * 获取默认积分
     */
    @POST("/v1/User/defaultCode")
    Observable<ResponseBean<ProfitListBean>> getDefaultCode();

    /**
     * 获取分红日志
     */
    @FormUrlEncoded
    @POST("/v1/User/dividendLogNew")
    Observable<ResponseBean<List<ProfitListBean>>> getDividendLog(@FieldMap Map<String, String> params);

    /**
     * 获取提币记录
     */
    @GET("/v1/CashWithdrawal/order_list")
    Observable<ResponseBean<StoreWithdrawalOrder>> getCashWithdrawalOrders(@Query("status") String status, @Query("p") int p, @Query("page_size") int page_size);

    /**
     * 提币提交
     */
    @POST("/v1/CashWithdrawal/cash_withdrawal")
    Observable<ResponseBean<ProfitCashWithdrawalBean>> cashWithdrawal(@Query("money") String money, @Query("asset_code") String asset_code);

    /**
     * 获取地址
     */
    @GET("/v1/User/getAddressCodeList")
    Observable<ResponseBean<AddressSelectListBean>> getAddressCodeList(@Query("parent_id") int parent_id, @Query("level") int level);

    /**
     * 获取国家列表
     */
    @GET("/v1/User/getCountryCodeList")
    Observable<ResponseBean<List<CountryCodeBean>>> getCountryCodes();

    /**
     * 添加地址
     */
    @POST("/v1/User/addAddress")
    Observable<ResponseBean<String>> addAddress(@Query("address_id") int address_id, @Query("consignee") String consignee, @Query("mobile") String mobile,
                                                @Query("country_code") String country_code, @Query("province") String province, @Query("city") String city,
                                                @Query("district") String district, @Query("twon") String twon, @Query("address") String address, @Query("is_default") int is_default);

    /**
     * 获取版本列表
     */
    @GET("/v1/version/get-list")
    Observable<ResponseBean<List<UpDataBean>>> getVersionList(@QueryMap Map<String, String> map);

    /**
     * 提交信息
     */
    @FormUrlEncoded
    @POST("/v1/wallet/help-active-phone")
    Observable<ResponseBean<ApplyActivateBean>> helpActivatePhone(@FieldMap Map<String, String> params);


    /**
     * 交易记录
     *
     * @param params
     * @return
     */
    @GET("/v1/wallet/logs")
    Observable<ResponseBean<List<WalletLogsItemBean>>> getWalletLogs(@QueryMap Map<String, String> params);


    /**
     * 获取账户资产
     *
     * @return
     */
    @GET("/v2/wallet/get-user-assets")
    Observable<ResponseBean<AccountAssetBean>> getUserAssets(@Query("type") int type);

    /**
     * 获取用户积分级别
     */
    @POST("/v1/User/getLevel")
    Observable<ResponseBean<UserLevelBean>> getUserLevel();

    /**
     * 积分抵扣
     */
    @POST("/v1/User/calculateDividendNew")
    Observable<ResponseBean<ProfitListBean>> calculateDividend(@Query("asset_code") String asset_code);

    /**
     * 提交服务申请
     */
    @POST("/v1/User/applyServiceNode")
    Observable<ResponseBean<UserUpLevelBean>> applyServiceNode();

    /**
     * 确定服务节点申请
     */
    @POST("/v1/User/applyServiceNode")
    Observable<ResponseBean<UserUpLevelBean>> confirmServiceNodeApply(@Query("is_confirm") String is_confirm);

    /**
     * 获取可升级券种
     */
    @POST("/v1/User/upUserLevel")
    Observable<ResponseBean<List<UserUpLevelBean>>> upgradeUserLevel();

    /**
     * 订单确认
     */
    @POST("/v1/User/orderConfirm")
    Observable<ResponseBean<String>> confirmOrder(@Query("order_id") String order_id);

    /**
     * 订单详情
     */
    @GET("/v1/User/orderDetail")
    Observable<ResponseBean<OrderDetailBean>> getOrderDetail(@Query("store_order_sn") String store_order_sn);

    /**
     * 获取物流信息
     */
    @POST("/v1/Order/getLogisticsInfo")
    Observable<ResponseBean1<OrderLogisticsBean>> getLogisticsInfo(@Query("no") String no, @Query("type") String type);

    /**
     * 取消订单
     */
    @GET("/v1/User/cancelOrder")
    Observable<ResponseBean<String>> cancelOrder(@Query("order_id") String order_id);


    /**
     * 获取用户收藏列表
     */
    @GET("/v1/Cart/myCollect")
    Observable<ResponseBean<StoreCollectBean>> getMyCollect(@Query("goods_name") String goods_name, @Query("p") int p);

    /**
     * 用户商店收藏关注
     */
    @GET("/v1/User/getUserStore")
    Observable<ResponseBean<FollowStoreBean>> getUserStores(@Query("p") int p, @Query("store_name") String store_name);

    /**
     * 商品收藏
     */
    @POST("/v1/Cart/addCollect")
    Observable<ResponseBean<String>> addCollect(@Query("goods_id") String goods_id);

    /**
     * 删除商品收藏
     */
    @DELETE("/v1/Cart/delCollect")
    Observable<ResponseBean<String>> deleteCollect(@Query("goods_id") String goods_id);

    /**
     * 清除失效的商品收藏
     */
    @DELETE("/v1/Cart/clearInVailCollect")
    Observable<ResponseBean<String>> clearInvalidCollect();

    /**
     * 获取帮助
     */
    @GET("/v1/help/get")
    Observable<ResponseBody> getHelp(@Query("key") String key);

    /**
     * 下单
     */
    @POST("/order")
    Observable<ResponseBean<String>> createOrder(@Query("cart_id") String cart_id, @Query("address_id") String address_id,
                                                 @Query("goods_id") String goods_id,@Query("asset_code") String asset_code, @Query("spec_key") String spec_key,
                                                 @Query("goods_num") long goods_num, @Query("share_mobile") String share_mobile,
                                                 @Query("note") String note, @Query("shipping_code") String shipping_code);

    /**
     * 预下订单
     */
    @GET("/order/preview")
    Observable<ResponseBean<PreviewOrderBean>> previewOrder(@Query("cart_id") String cart_id, @Query("address_id") String address_id,
                                                             @Query("goods_id") String goods_id, @Query("asset_code") String asset_code,
                                                             @Query("spec_key") String spec_key, @Query("goods_num") long goods_num);


    /**
     * 提交评论
     */
    @POST("/v1/Comment/create_comment")
    Observable<ResponseBean<EvalResult>> createComment(@Query("order_id") String order_id, @Query("json_str") String json_str);

    /**
     * 获取评论列表
     */
    @GET("/v1/Comment/comment_list")
    Observable<ResponseBean<EvalListBean>> getCommentList(@Query("goods_id") String goods_id, @Query("goods_rank") String goods_rank, @Query("page") int page);

    /**
     * 预评论
     */
    @GET("/v1/Comment/pre_comment")
    Observable<ResponseBean<CartGoodsItemBean>> getPreComment(@Query("order_id") String order_id);

    /**
     * 获取我的评论列表
     */
    @GET("/v1/User/myCommentList")
    Observable<ResponseBean<MyEvalListBean>> getMyCommentList(@Query("page") int page);


    /**
     * 获取客服详情
     */
    @GET("/v1/Service/serviceDetail")
    Observable<ResponseBean<ServiceDetailBean>> getServiceDetail(@Query("return_sn") String return_sn);

    /**
     * 获取客服列表
     */
    @GET("/v1/Service/serviceList")
    Observable<ResponseBean<ServiceListModel>> getServiceList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 确认客服申请
     */
    @FormUrlEncoded
    @POST("/v1/Service/serviceConfirm")
    Observable<ResponseBean<ServiceResultBean>> confirmService(@FieldMap Map<String, String> params);

    /**
     * 申请售后
     */
    @POST("/v1/Service/serviceApplication")
    Observable<ResponseBean<ServicePreviewBean>> applyService(@Query("rec_id") String rec_id);

    /**
     * 取消申请售后
     */
    @DELETE("/v1/Service/cancelService")
    Observable<ResponseBean<String>> cancelService(@Query("return_sn") String return_sn);

    /**
     * 获取可服务商品
     */
    @GET("/v1/Service/serviceGoodsList")
    Observable<ResponseBean<List<CartGoodsBean>>> getServiceGoodsList(@Query("order_id") String order_id);

    /**
     * 获取用户信息
     */
    @GET("/v1/user/info")
    Observable<ResponseBean<UserQueryData>> getUserInfoQuery(@QueryMap Map<String, String> params);

    /**
     * 获取活动板块
     */
    @GET("/v1/activity/recommends")
    Observable<ResponseBean<ActivityBean>> getActivityRecommends();

    /**
     * 根据商品ID获取商品信息
     */
    @GET("/v1/Goods/goodsInfo")
    Observable<ResponseBean<GoodsInfoBean>> getGoodsInfo(@Query("goods_id") String goods_id);

    /**
     * 获取商品规格
     */
    @GET("/v1/Cart/getGoodsSpecs")
    Observable<ResponseBean<CartSpecsBean>> getGoodsSpecs(@Query("goods_id") String goods_id);

    /**
     * 添加订单至购物车
     */
    @POST("/v1/Cart/addCart")
    Observable<ResponseBean<CartBean>> addCart(@Query("goods_id") String goods_id, @Query("goods_num") long goods_num,
                                               @Query("goods_spec") String goods_spec, @Query("pay_asset_type") String pay_asset_type ,@Query("share_mobile") String share_mobile, @Query("buy_now") int buy_now);

    /**
     * 更新购物车信息
     */
    @POST("/v1/Cart/updateCart")
    Observable<ResponseBean<CartGoodsBean>> updateCart(@Query("cart_id") int cart_id, @Query("goods_num") long goods_num, @Query("spec_key") String spec_key, @Query("pay_asset_type") String palyType);

    /**
     * 获取规格以及价格
     */
    @GET("/v1/Cart/getSpecsPrice")
    Observable<ResponseBean<GoodsPriceBean>> getSpecsPrice(@Query("goods_id") String goods_id,
                                                            @Query("spec_id") String spec_id);

    /**
     * 余额明细
     */
    @GET("/v1/wallet/logs")
    Observable<ResponseBean<WalletBillLogsBean>> getWalletBillLogs(@QueryMap Map<String, String> params);

    /**
     * 获取首页数据
     */
    @GET("/v2/get-app-index")
    Observable<ResponseBean<HomeData>> getAppIndex();

    /**
     * 获取热门关键词
     */
    @GET("/v1/Index/indexHotKeywords")
    Observable<ResponseBean<List<String>>> getHotKeywords();

    /**
     * 商店主推
     */
    @GET("/v1/Store/storeGoodsLists")
    Observable<ResponseBean<List<StoreRecommendBean>>> getStoreGoodsList(@Query("p") int p, @Query("store_id") int store_id,
                                                                          @Query("goods_name") String goods_name, @Query("sort_by") String sort_by, @Query("sort") String sort,
                                                                          @Query("is_new") String is_new, @Query("store_cat_id1") String store_cat_id1, @Query("store_cat_id2") String store_cat_id2);

    /**
     * 获取店铺基本信息
     */
    @GET("/v1/Store/storeBaseInfo")
    Observable<ResponseBean<StoreBaseInfoBean>> getStoreBaseInfo(@Query("store_id") int store_id);

    /**
     * 商店热门商品
     */
    @GET("/v1/Store/storeHotGoodsName")
    Observable<ResponseBean<List<String>>> getStoreHotGoodsNames(@Query("store_id") int store_id);

    /**
     * 获取一级栏目列表
     */
    @GET("/v1/Index/CateOneGoryList")
    Observable<ResponseBean<List<CategoryBean>>> getFirstCategoryList();

    /**
     * 根据一级栏目获取二级栏目列表
     */
    @GET("/v1/Index/CateTwoGoryList")
    Observable<ResponseBean<List<CategoryDetailBean>>> getSecondCategoryList(@Query("cat1_id") String cat1_id);

    /**
     * 获取导航栏目
     */
    @GET("/v1/Index/indexNavigationLists")
    Observable<ResponseBean<List<CategoryBean>>> getNavigationLists(@Query("version") int version);

    /**
     * 获取商店分类
     */
    @GET("/v1/Store/storeGoodsClass")
    Observable<ResponseBean<List<StoreMainFilterBean>>> getStoreGoodsClass(@Query("store_id") int store_id);

    /**
     * 获取轮播图
     */
    @GET("/v1/Index/indexBannerList")
    Observable<ResponseBean<List<StoreBannerBean>>> getBannerList();

    /**
     * 获取品牌列表
     */
    @GET("/v1/Index/brandLists")
    Observable<ResponseBean<FilterBean>> getBrandLists(@Query("search_name") String search_name);

    /**
     * 商品筛选
     */
    @GET("/v1/Index/searchGoods")
    Observable<ResponseBean<List<StoreRecommendBean>>> searchGoods(@Query("p") int p, @Query("digital_assets") String digital_assets,
                                                                    @Query("brand_id") String brand_id, @Query("start_price") String start_price, @Query("end_price") String end_price,
                                                                    @Query("search_name") String search_name, @Query("sort_by") String sort_by, @Query("sort") String sort,
                                                                    @Query("is_own_shop") String is_own_shop, @Query("id") String id);

    /**
     * 首页推荐商品
     */
    @GET("/v1/Index/indexRecommendGoods")
    Observable<ResponseBean<List<StoreRecommendBean>>> getIndexRecommendGoods(@Query("goods_id") String goods_id,
                                                                               @Query("p") int p);

    /**
     * 首页推荐商品
     */
    @GET("/v1/Index/indexRecommendGoods")
    Observable<ResponseBean<List<StoreRecommendNewBean>>> getIndexRecommendGoodsNew(@Query("goods_id") String goods_id,
                                                                               @Query("p") int p);

    /**
     * 搜索店铺
     */
    @GET("/v1/Index/searchStore")
    Observable<ResponseBean<List<GoodsStoreBean>>> searchStore(@Query("p") int p, @Query("search_name") String search_name);

    /**
     * 获取文章列表
     */
    @GET("/v1/news/list")
    Observable<ResponseBean<NewsListBean>> getNewsList(@Query("column_id") String column_id,
                                                       @Query("page") int page,
                                                       @Query("limit") int limit);

    /**
     * 文章分享
     */
    @GET("/v1/news/share")
    Observable<ResponseBean<TipTaskBean>> shareNews(@Query("id") String id);

    /**
     * 文章点赞
     */
    @GET("/v1/news/like")
    Observable<ResponseBean<TipTaskBean>> likeNews(@Query("news_id") String id);


    /**
     * 文章已读
     */
    @GET("/v2/news/read")
    Observable<ResponseBean<TipTaskBean>> markNewsRead(@Query("id") String id);

    /**
     * 获取已结算订单
     */
    @GET("/v1/User/orderList")
    Observable<ResponseBean<List<CartGoodsItemBean>>> getOrderList(@Query("p") int p, @Query("type") String type);

    /**
     * 获取用户首页
     */
    @GET("/v1/User/userIndex")
    Observable<ResponseBean<String>> getUserIndex();

    /**
     * 获取用户首页信息
     */
    @GET("/v1/User/userIndex")
    Observable<ResponseBean<PersonBean>> getPersonIndex();

    /**
     * 获取用户信息
     */
    @GET("/v1/user/get")
    Observable<ResponseBean<UserInfoBean>> getUserInfo(@Query("user_id") String user_id);

    /**
     * 店铺关注/取消关注
     */
    @PUT("/v1/Store/collectStoreOrNo")
    Observable<ResponseBean<String>> collectStoreOrNot(@Query("store_id") int store_id);

    /**
     * 获取普通用户钱包资产
     */
    @GET("/v1/wallet/get-user-assets")
    Observable<ResponseBean<AllUserAssetsBean>> getAllUserAssets(@Query("user_id") String user_id);

    /**
     * 获取挂单
     */
    @GET("/v1/market/offers")
    Observable<ResponseBean<OrdersResponseBean>> getMarketOffers(@QueryMap Map<String, String> map);

    /**
     * 获取账户历史订单
     */
    @GET("/v1/market/account-trades")
    Observable<ResponseBean<HistoryOrdersResponseBean>> getAccountTrades(@QueryMap Map<String, String> map);

    /**
     * 获取订单薄
     */
    @GET("/v1/market/order-books")
    Observable<ResponseBean<OrderBooksBean>> getOrderBooks(@Query("selling_asset_code") String selling_asset_code, @Query("buying_asset_code") String buying_asset_code);

    /**
     * 获取交易
     */
    @GET("/v1/market/trades")
    Observable<ResponseBean<ExchangeTradesBean>> getExchangeTrades(@Query("selling_asset_code") String selling_asset_code, @Query("buying_asset_code") String buying_asset_code);

    /**
     * 转账
     *
     * @param params
     * @return
     */
    @POST("/v1/wallet/transfer")
    Observable<ResponseBean<Object>> transferAccount(@Body AccountTransBody params);

    /**
     * 修改密码
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/v1/user/change-pwd")
    Observable<ResponseBean<Integer>> changePassword(@FieldMap Map<String, String> params);

    /**
     * 修改支付密码
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/v1/user/change-paypwd")
    Observable<ResponseBean<Integer>> changePayPassword(@FieldMap Map<String, String> params);

    /**
     * 删除调单
     *
     * @return
     */
    @POST("/v1/market/remove-offers")
    Observable<ResponseBean<TransferSucceedBean>> removeOffers(@Body MarketDeleteOfferBean params);

    /**
     * 创建挂单
     *
     * @param params
     * @return
     */
    @POST("/v1/market/resting-offers")
    Observable<ResponseBean<TipTaskBean>> restingOffers(@Body MarketOfferBean params);

    /**
     * 删除全部标的
     *
     * @param params
     * @return
     */
    @POST("/v1/market/remove-all-offers")
    Observable<ResponseBean<String>> removeAllOffers(@Body MarketRemoveAllOfferBody params);

    /**
     * 收藏
     *
     * @return
     */
    @GET("/v1/market/collect")
    Observable<ResponseBean<List<CollectBean>>> getMarketCollects();

    /**
     * 收藏
     *
     * @param params
     * @return
     */
    @POST("/v1/market/collect")
    Observable<ResponseBean<String>> collectMarket(@Body CollectBody params);

    /**
     * 删除收藏
     *
     * @return
     */
    @DELETE("/v1/market/collect")
    Observable<ResponseBean<String>> cancelMarketCollect(@Query("selling_asset_code") String selling_asset_code, @Query("buying_asset_code") String buying_asset_code);

    /**
     * 币种点评
     *
     * @return
     */
    @GET("/v1/market/comment")
    Observable<ResponseBean<CommentBean>> getMarketComment(@Query("asset_code") String asset_code);

    /**
     * 支付
     *
     * @return
     */
    @POST("/v2/wallet/multi-pay")
    Observable<ResponseBean<TransferSucceedBean>> multiPay(@Body MutilyTransferModel params);

    /**
     * 保存银行卡
     *
     * @return
     */
    @POST("/v1/user-bank/save")
    Observable<ResponseBean<Integer>> saveUserBank(@Body UserBankBindData bean);

    /**
     * 获取提币记录
     *
     * @return
     */
    @GET("/v1/user-withdrawal/get")
    Observable<ResponseBean<CashLogsMainBean>> getWithdrawalRecords(@QueryMap Map<String, String> params);

    /**
     * 申请提币
     *
     * @return
     */
    @POST("/v1/user-withdrawal/apply")
    Observable<ResponseBean<CashLogsItemBean>> applyWithdrawal(@Body WithdrawalSubmitBean params);


    /**
     * 删除银行卡
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/v1/user-bank/remove")
    Observable<ResponseBean<Integer>> removeUserBank(@FieldMap Map<String, String> params);

    /**
     * 获取银行卡
     */
    @GET("/v1/user-bank/get")
    Observable<ResponseBean<List<UserBankBindData>>> getUserBanks(@Query("user_id") String user_id);

    /**
     * 获取众筹列表
     */
    @GET("/v1/zc/list")
    Observable<ResponseBean<CrowUpListBean<CrowUpProjectBean>>> getCrowdProjectList(@Query("project_type") String type, @Query("page") int page);

    /**
     * 获取众筹详情
     */
    @GET("/v1/zc")
    Observable<ResponseBean<CrowUpProjectDetailBean>> getCrowdProjectDetail(@Query("id") int id);

    /**
     * 提交众筹订单
     */
    @FormUrlEncoded
    @POST("/v1/zc/order")
    Observable<ResponseBean<SubmitOrderBean>> submitCrowdOrder(@FieldMap Map<String, String> params);

    /**
     * 获取众筹订单
     */
    @GET("/v1/zc/order")
    Observable<ResponseBean<CrowUpListBean<CrowUpOrderBean>>> getCrowdOrders(@Query("order_type") String order_type, @Query("page") int page);

    /**
     * 获取众筹订单详情
     */
    @GET("/v1/zc/orderInfo")
    Observable<ResponseBean<CrowUpOrderDetailBean>> getCrowdOrderInfo(@Query("order_id") int order_type);

    /**
     * 获取众筹订单Code
     */
    @GET("/v1/zc/orderCode")
    Observable<ResponseBean<CrowUpOrderCodeBean>> getCrowdOrderCode(@Query("order_id") int order_id);

    /**
     * 获取支付方式
     */
    @GET("/v1/pay/methods")
    Observable<ResponseBean<List<PayMethodBean>>> getPayMethods();

    /**
     * 获取支付参数
     */
    @GET("/v1/Pay/get_pay_param")
    Observable<ResponseBean<SubmitOrderBean>> getPayParam(@Query("order_sn") String order_sn, @Query("order_type") String order_type);

    /**
     * 获取注册分享信息
     */
    @GET("/v1/user/register-share")
    Observable<ResponseBean<ShareBean>> getRegisterShare(@Query("user_id") String user_id);

    /**
     * 获取分享文章列表
     */
    @POST("/v1/User/shareInfo")
    Observable<ResponseBean<List<ShareDetailListBean>>> getShareInfo(@QueryMap Map<String, String> params);

    /**
     * 获取版本更新
     */
    @GET("/v1/version/top")
    Observable<ResponseBean<UpDataBean>> getVersionTop(@Query("type") String type);

    /**
     * 获取字典
     */
    @GET("/v1/dic/get")
    Observable<ResponseBean<List<SupportBankCardBean>>> getDictionary(@Query("key") String key);

    /**
     * 获取任务列表
     */
    @GET("/v2/task")
    Observable<ResponseBean<TaskBean>> getTask();

    /**
     * 获取启动页
     *
     * @return
     */
    @GET("/v2/app-ad/start")
    Observable<ResponseBean<LaunchPageModel>> getLaunchPage();

    /**
     * 获取顶级账本
     *
     * @return
     */
    @GET("/v1/browser/top-ledgers")
    Observable<ResponseBean<List<TopLedgerData>>> getTopLedgers();

    /**
     * 获取顶尖数据
     *
     * @return
     */
    @GET("/v1/browser/top-operations")
    Observable<ResponseBody> getTopOperations();

    /**
     * 获取节点数据
     *
     * @return
     */
    @GET("/v1/browser/info")
    Observable<ResponseBean<NodeBaseInfo>> getNodeInfo();

    /**
     * 获取节点数据
     *
     * @return
     */
    @GET("/v1/browser/nodes")
    Observable<ResponseBean<List<NodeListInfo>>> getNodes();

    /**
     * 获取问题
     *
     * @return
     */
    @GET("/v1/question")
    Observable<ResponseBean<List<WecTestBean>>> getQuestions(@Query("key") String key);

    /**
     * 创建账户
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/v1/wallet/create-accounts")
    Observable<ResponseBean<CreateAccountBean>> createAccounts(@FieldMap Map<String, String> params);

    /**
     * 获取手势密码
     *
     * @return
     */
    @GET("/v1/gesture/point")
    Observable<ResponseBean<LockPointModel>> getGesturePoint();

    /**
     * 验证密码point
     *
     * @param sign
     * @return
     */
    @POST("v1/gesture/verify-point")
    Observable<ResponseBean<VerifyPointModel>> verifyPoint(
            @Query("sign") String sign
    );

    /**
     * 重置账户
     *
     * @return
     */
    @FormUrlEncoded
    @POST("v1/wallet/user-reset-accounts")
    Observable<ResponseBean<CreateAccountBean>> resetUserAccounts(@FieldMap Map<String, String> params);

    /**
     * 生成KeyStore
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/v1/wallet/generate-key-store")
    Observable<ResponseBean<String>> generateKeyStore(@FieldMap Map<String, String> params);

    /**
     * 恢复账户
     *
     * @return
     */
    @FormUrlEncoded
    @POST("v1/wallet/recover-accounts")
    Observable<ResponseBean<CreateAccountBean>> recoverAccounts(@FieldMap Map<String, String> params);

    /**
     * 获取交易详情
     *
     * @return
     */
    @GET("/v2/wallet/trans")
    Observable<ResponseBean<TransTransBean>> getWalletTrans(@Query("sn") String sn);

    /**
     * 解密KeyStore
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/v1/wallet/decrypt-key-store")
    Observable<ResponseBean<KeyStorePairItem>> decryptKeyStore(@FieldMap Map<String, String> params);

    /**
     * 资产激活
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/v1/pay/recharge-active")
    Observable<ResponseBean<OrderBean>> activateRecharge(@FieldMap Map<String, String> params);

    /**
     * 充值
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/v1/pay/recharge-new")
    Observable<ResponseBean<OrderBean>> rechargeNew(@FieldMap Map<String, String> params);

    /**
     * 获取市场
     *
     * @return
     */
    @GET("/v1/market/list")
    Observable<ResponseBean<List<MarketStatusBean>>> getMarketList();

    /**
     * 获取市场
     *
     * @return
     */
    @GET("/v2/market/pair")
    Observable<ResponseBean<MarketStatusBean>> getMarketPair(@Query("pair") String pair);

    /**
     * 上传七牛
     *
     * @return
     */
    @POST("/v1/Qiniu/getQiniuUploadToken")
    Observable<ResponseBean<QiNiuUploadTokenBean>> fetchQiniuUploadToken();

    /**
     * 获取用户
     *
     * @return
     */
    @GET("/v1/user/get")
    Observable<ResponseBean<UserDataEntity>> getUser(@Query("user_id") String user_id);

    /**
     * 查询好友
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/v1/chat/check-friend")
    Observable<ResponseBean<String>> checkFriend(@FieldMap Map<String, String> params);

    /**
     * 查询好友记录
     *
     * @return
     */
    @GET("/v1/chat/friend-record")
    Observable<ResponseBean<List<WalletLogsItemBean>>> getFriendRecords(@QueryMap Map<String, String> params);

    /**
     * 提醒领取
     *
     * @return
     */
    @POST("/v1/chat/friend-remind")
    Observable<ResponseBean<String>> remindFriend(@QueryMap Map<String, String> params);

    /**
     * 好友备注
     *
     * @return
     */
    @POST("/v1/chat/friend-remark")
    Observable<ResponseBean<String>> remarkFriend(@QueryMap Map<String, String> params);
    /**
     * 查询我的好友
     *
     * @return
     */
    @GET("/v1/chat/my-friends")
    Observable<ResponseBean<List<PersonEntity>>> getMyFriends(@Query("user_id") int user_id, @Query("page") int page, @Query("limit") int limit);

    /**
     * 申请加好友
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/v1/chat/apply-friend")
    Observable<ResponseBean<Integer>> applyFriend(@FieldMap Map<String, String> params);

    /**
     * 查询好友申请
     *
     * @return
     */
    @GET("/v1/chat/friend-applys")
    Observable<ResponseBean<List<ApplyInvateBean>>> getFriendApplys(@QueryMap Map<String, String> params);

    /**
     * 处理好友申请
     *
     * @param params id, status, comment
     * @return
     */
    @FormUrlEncoded
    @POST("/v1/chat/deal-apply")
    Observable<ResponseBean<String>> dealFriendApply(@FieldMap Map<String, String> params);

    /**
     * 好友申请统计
     *
     * @return
     */
    @GET("/v1/chat/applys-count")
    Observable<ResponseBean<ApplysCountBean>> getApplysCount(@QueryMap Map<String, String> params);

    /**
     * 查询好友详情
     *
     * @return
     */
    @GET("/v1/chat/friend-details")
    Observable<ResponseBean<List<FriendDetailBean>>> getFriendDetails(@QueryMap Map<String, String> params);

    /**
     * 查询我的组
     *
     * @return
     */
    @GET("/v1/chat/user-groups")
    Observable<ResponseBean<List<GroupSimpleBean>>> getUserGroups(@Query("user_id") String user_id);

    /**
     * 查询关系组群
     *
     * @return
     */
    @GET("/v1/chat/user-groups-relation")
    Observable<ResponseBean<List<GroupRelationBean>>> getUserGroupRelations(@Query("user_id") String user_id);

    /**
     * 添加群组
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/v1/chat/add-group")
    Observable<ResponseBean<AddGroupBean>> addGroup(@FieldMap Map<String, String> params);

    /**
     * 删除好友
     * <p>
     * user_id=" + user_id + "&friend_tel=" + friend_tel
     *
     * @param user_id
     * @param friend_tel
     * @return
     */
    @DELETE("/v1/chat/del-friend")
    Observable<ResponseBean<Integer>> deleteFriend(@Query("user_id") String user_id, @Query("friend_tel") String friend_tel);

    /**
     * 修改群组
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/v1/chat/update-group")
    Observable<ResponseBean<String>> updateGroup(@FieldMap Map<String, String> params);

    /**
     * 添加群成员
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/v1/chat/add-member")
    Observable<ResponseBean<String>> addGroupMember(@FieldMap Map<String, String> params);

    /**
     * 加好友
     *
     * @return
     */
    @GET("/v1/chat/auto-import-friend")
    Observable<ResponseBean<String>> autoImportFriend(@Query("friend_tel") String friend_tel);

    /**
     * 获取组成员
     *
     * @return
     */
    @GET("/v1/chat/group-members")
    Observable<ResponseBean<List<GroupMemberBean>>> getGroupMembers(@QueryMap Map<String, String> params);

    /**
     * 获取组详情
     *
     * @return
     */
    @GET("/v1/chat/group-detail")
    Observable<ResponseBean<GroupDetailBean>> getGroupDetail(@Query("group_code") String group_code);

    /**
     * 邀请短信模板
     *
     * @return
     */
    @GET("/v1/chat/invite-friend-SMS")
    Observable<ResponseBean<InvateSmsTemplateBean>> getInviteSmsTemplate();

    /**
     * 获取聊天密码
     *
     * @return
     */
    @GET("/v1/chat/pwd")
    Observable<ResponseBean<ChatPwdResponse>> getChatPassword(@Query("user_id") String user_id);

    /**
     * 通过手机号查询好友列表
     *
     * @return
     */
    @GET("/v1/chat/friend-list")
    Observable<ResponseBean<List<CheckFriendBean>>> getFriendList(@Query("tel") String tel);

    /**
     * 获取weex版本
     *
     * @param id app_id
     * @return
     */
    @GET("/v2/program/version-top")
    Observable<ResponseBean<WeexAppUpdateBean>> getProgramVersionTop(@Query("id") int id);

    /**
     * 保存排序
     *
     * @param type 排序
     * @return
     */
    @POST("/v2/program/user-sort")
    Observable<ResponseBean<String>> updateProgramSort(@Query("program_sort") String type);

    /**
     * 获取程序列表
     *
     * @return
     */
    @GET("/v2/program/list")
    Observable<ResponseBean<List<HomeTabListBean>>> getProgramList();

    /**
     * 生成交易号
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/merchant/")
    Observable<ResponseBean<TradeNoData>> createMerchantTradeNo(@FieldMap Map<String, String> params);

    /**
     * 交易支付
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/merchant/pay")
    Observable<ResponseBean<WecPayData>> createMerchantPay(@FieldMap Map<String, String> params);

    /**
     * 获取文章栏目
     *
     * @return
     */
    @GET("/v2/news/column")
    Observable<ResponseBean<List<NewsColumnBean>>> getNewsColumns();

    /**
     * 获取文章详情
     *
     * @return
     */
    @GET("/v2/news/{id}")
    Observable<ResponseBean<NewsBean>> getNewsById(@Path("id") String id);

    /**
     * 获取众筹详情
     *
     * @return
     */
    @GET("/v1/dto/detail")
    Observable<ResponseBean<CrowdDetailBean>> getCrowdDetail(@Query("asset_dto_id") String asset_dto_id);

    /**
     * 获取进行中列表
     *
     * @return
     */
    @GET("/v1/dto/list-doing")
    Observable<ResponseBean<List<CrowdListItemBean>>> getDoingCrowdList(@QueryMap Map<String, String> params);

    /**
     * 获取预售列表
     *
     * @return
     */
    @GET("/v1/dto/list-pre")
    Observable<ResponseBean<List<CrowdListItemBean>>> getPreCrowdList(@QueryMap Map<String, String> params);

    /**
     * 获取已结束的活动列表
     *
     * @return
     */
    @GET("/v1/dto/list-over")
    Observable<ResponseBean<List<CrowdListItemBean>>> getOverCrowdList(@QueryMap Map<String, String> params);

    /**
     * 获取我的众筹资产
     *
     * @return
     */
    @GET("/v1/dto/my")
    Observable<ResponseBean<List<CrowdMineAssetBean>>> getMyCrowdAssets(@QueryMap Map<String, String> params);

    /**
     * 购买众筹
     *
     * @return
     */
    @POST("/v1/dto/buy")
    Observable<ResponseBean<Integer>> buyCrowd(@Body CrowdBuyBean params);

    /**
     * 获取交易汇总
     *
     * @return
     */
    @GET("/v2/market/trade-aggregations")
    Observable<ResponseBean<KLineBean>> getTradeAggregations(@Query("pair") String pair, @Query("typ") String typ, @Query("resolution") long resolution,
                                                             @Query("start") long start, @Query("end") long end);

    /**
     * 获取交易汇总
     *
     * @return
     */
    @GET("/v2/market/trade-aggregations")
    Observable<ResponseBean<KSubLineBean>> getSubTradeAggregations(@Query("pair") String pair, @Query("typ") String typ, @Query("resolution") long resolution,
                                                             @Query("start") long start, @Query("end") long end);

    /**
     * /v2/user-payment-code/code
     *
     * @param address
     * @param seed
     * @return
     */
    @POST("/v2/user-payment-code/code")
    Observable<ResponseBean<FKQrBean>> getPaymentCode(@Query("address") String address, @Query("seed") String seed);

    /**
     * 确认付款码支付
     *
     * @param address
     * @param seed
     * @param out_trade_no
     * @return
     */
    @POST("/v2/user-payment-code/confirm")
    Observable<ResponseBean<QrPayResultBean>> confirmPaymentCode(@Query("address") String address, @Query("seed") String seed,
                                                        @Query("out_trade_no") String out_trade_no);

    /**
     * 获取付款码限额
     *
     * @return
     */
    @GET("/v2/user-payment-code/limit")
    Observable<ResponseBean<List<QuotaBean>>> getPaymentCodeLimits();

    /**
     * 设置付款码限额
     *
     * @param asset_code
     * @param amount
     * @return
     */
    @POST("/v2/user-payment-code/limit")
    Observable<ResponseBean<QuotaBean>> setPaymentCodeLimit(@Query("asset_code") String asset_code, @Query("amount") String amount);


    /**
     * 获取消息数量
     *
     * @return
     */
    @GET("/v2/message/count")
    Observable<ResponseBean<Integer>> getMessageCount(@Query("latest") String latest);

    /**
     * 获取消息列表
     *
     * @return
     */
    @GET("/v2/message/list")
    Observable<ResponseBean<MessageListBean>> getMessageList(@QueryMap Map<String, String> params);


    /**
     * 获取首页板块
     *
     * @return
     */
    @GET("/v2/get-data-index")
    Observable<ResponseBean<HomeBlockBean>> getDataIndex();


    /**
     * 创建红包
     *
     * @return
     */
    @POST("/v1/redpacket/create")
    Observable<ResponseBean<Integer>> createRedEnvelope(@Body RedEnvelopeBean redEnvelopeBean);

    /**
     * 拆红包
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/v1/redpacket/open")
    Observable<ResponseBean<RedEnvelopeReceivedResponse>> openRedEnvelope(@FieldMap Map<String, String> parmas);


    /**
     * 获取红包详情
     *
     * @return
     */
    @GET("/v1/redpacket/info")
    Observable<ResponseBean<RedEnvelopeInfo>> getRedEnvelopeInfo(@Query("id") String id);


    /**
     * 获取接受到的红包
     *
     * @return
     */
    @GET("/v1/redpacket/my-receives")
    Observable<ResponseBean<ResRedEnvelopeBody<ReceivedRedEnvelopeLog>>> getReceivedRedEnvelopes(@QueryMap Map<String, String> parmas);

    /**
     * 获取发出的红包
     *
     * @return
     */
    @GET("/v1/redpacket/my-sends")
    Observable<ResponseBean<ResRedEnvelopeBody<UserSendRedEnvelopeLog>>> getSentRedEnvelopes(@QueryMap Map<String, String> parmas);

    /**
     * 更新群成员
     *
     * @return
     */
    @POST("/v1/chat/update-group-user")
    Observable<ResponseBean<String>> updateGroupUser(@Body GroupUpdateUserBean groupUpdateUserBean);

    /**
     * 修改群状态
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/v1/chat/update-group-status")
    Observable<ResponseBean<String>> updateGroupStatus(@FieldMap Map<String, String> parmas);

    /**
     * 删除群组
     *
     * @return
     */
    @DELETE("/v1/chat/del-group")
    Observable<ResponseBean<String>> deleteGroup(@Query("user_id") String user_id, @Query("group_code") String group_code);

    /**
     * 删除群成员
     *
     * @return
     */
    @DELETE("/v1/chat/del-member")
    Observable<ResponseBean<String>> deleteGroupMember(@Query("user_id") String user_id,
                                                       @Query("group_code") String group_code,
                                                       @Query("group_member") String group_member);

    /*第三方授权登录接口*/
    /**
     * 第三方绑定
     *
     * @return
     */
    @POST("/v2/oauth/bind")
    Observable<ResponseBean<UserDataEntity>> bindOauth(@Query("tel") String tel,
                                                       @Query("pwd") String pwd,
                                                       @Query("verify_code") String verify_code,
                                                       @Query("auth_user_id") String auth_user_id,
                                                       @Query("recommend_openid") String recommend_openid);

    /**
     * 第三方登录
     *
     * @return
     */
    @POST("/v2/oauth/login")
    Observable<ResponseBean<UserDataEntity>> loginOauth(@Query("login_type") String login_type,
                                                        @Query("code") String code);

    /**
     * 第三方取消绑定
     *
     * @return
     */
    @POST("/v2/oauth/unbind")
    Observable<ResponseBean<String>> unbindOauth(@Query("auth_user_id") String auth_user_id,
                                                 @Query("third_type") String third_type,
                                                 @Query("pay_pwd") String pAy_pwd);

    /**
     * 第三方登录绑定
     *
     * @return
     */
    @POST("/v2/oauth/login-bind")
    Observable<ResponseBean<OtherAuthBean>> bindOauthLogin(@Query("login_type") String login_type,
                                                 @Query("code") String code);

    /**
     * 设置第三方支付密码
     *
     * @return
     */
    @POST("/v2/oauth/pwd")
    Observable<ResponseBean<String>> setOauthPassword(@Query("pwd") String pwd,
                                                      @Query("confirm_pwd") String confirm_pwd);


    /**
     * 获取第三方认证列表
     *
     * @return
     */
    @GET("/v2/oauth/auth-list")
    Observable<ResponseBean<List<OtherAuthBean>>> getAuthList();

    /**
     * 获取匹配的财产
     *
     * @return
     */
    @GET("/v1/asset/top")
    Observable<ResponseBean<List<AssetTrustBean>>> getTopAssets();


    /**
     * 信任资产
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/v1/wallet/trust-asset")
    Observable<ResponseBean<TransferSucceedBean>> trustAsset(@FieldMap Map<String, String> params);

    /**
     * 关闭资产
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/v1/wallet/close-asset")
    Observable<ResponseBean<TransferSucceedBean>> closeAsset(@FieldMap Map<String, String> params);

    /**
     * 获取userKycType
     *
     * @return
     */
    @GET("/v2/user/cert-type")
    Observable<ResponseBean<List<UserKycType>>> getCertTypes();

    /**
     * 获取用户资质
     *
     * @return
     */
    @GET("/v1/user/kyc")
    Observable<ResponseBean<UserKycData>> getUserKyc(@Query("user_id") String user_id);

    /**
     * 用户资质
     *
     * @return
     */
    @POST("/v2/user/apply-kyc")
    Observable<ResponseBean<String>> applyKyc(@Body UserKycData postParams);

    /**
     * 编辑用户信息
     *
     * @return
     */
    @POST("/v1/user/edit")
    Observable<ResponseBean<UserDataEntity>> editUser(@Body UserInfoData postParams);

    /**
     * 支付激活
     *
     * @param params
     * @return
     */
    @POST("/v1/wallet/pay-active")
    Observable<ResponseBean<TransferSucceedBean>> activatePay(@Body TransferSubmitBean params);


    /**
     * 短信
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/v1/user/sms")
    Observable<ResponseBean<String>> sendSms(@FieldMap Map<String, String> params);


    /**
     * 注册
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/v1/user/share-register")
    Observable<ResponseBean<UserData>> registerByShare(@FieldMap Map<String, String> params);

    /**
     * 登录
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/v1/user/login")
    Observable<ResponseBean<UserData>> loginUser(@FieldMap Map<String, String> params);

    /**
     * 校验支付密码
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/v1/user/check-paypwd")
    Observable<ResponseBean<Integer>> checkPayPassword(@FieldMap Map<String, String> params);

    /**
     * 修改手机号
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/v1/user/change-tel")
    Observable<ResponseBean<Integer>> changeTel(@FieldMap Map<String, String> parmas);

}
