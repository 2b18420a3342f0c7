/*
 * Creates top-up payment orders and lists payment methods for a wallet. submitCharge validates the
 * amount and pay type, adds the user id and the wallet address from the stored keypair, and calls
 * the activation or ordinary recharge endpoint; OrderCallback hands the resulting OrderBean to the
 * view. loadPayMethods fetches the methods, and PayMethodsCallback renders them into a layout.
 * parseWxOrderInfo turns an XML order payload into a WxOrderInfo. view is null before attachView
 * and after detachView; both callbacks check for that.
 */
package com.talleza.tong.mvp.presenter.wallet3;

import android.app.Activity;
import android.util.Xml;
import android.widget.LinearLayout;

import com.talleza.databaselibrary.dao.UserKeypairDao;
import com.talleza.databaselibrary.entity.UserKeypairInfo;
import com.talleza.tong.R;
import com.talleza.tong.base.BaseOperationPresenter;
import com.talleza.tong.mvp.presenter.wallet2.WalletAddressContract;
import com.talleza.tong.mvp.views.wallet.PayOrderView;
import com.talleza.tong.util.AccountUtils;
import com.talleza.tong.wxapi.WXPayEntryActivity;
import com.talleza.utilslibrary.business.PreferenceHelper;
import com.talleza.utilslibrary.mvp.view.BaseView;
import com.talleza.utilslibrary.util.LogUtil;
import com.talleza.utilslibrary.util.FormatUtils;
import com.talleza.walletlib.mvp.model.OrderBean;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.io.ByteArrayInputStream;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

public class ChargePresenter extends BaseOperationPresenter implements WalletAddressContract {
    private final PreferenceHelper helper;
    PayOrderView view;
    final RxAppCompatActivity activity;
    public ChargePresenter(Activity activity){
        this.activity=(RxAppCompatActivity)activity;
        helper = new PreferenceHelper(activity);
    }

    /**
     * Walks pull-parser events. An xml start tag creates the WxOrderInfo, and each known child tag
     * advances one event and reads its text. For "<xml><appid>a1</appid></xml>", appid is set to
     * "a1". Any exception ends parsing and returns what was built so far, which is null if xml was
     * never opened.
     */
    public OrderBean.WxOrderInfo parseWxOrderInfo(String xmlStr) {
        OrderBean.WxOrderInfo orderInfo = null;
        XmlPullParser xmlPullParser = Xml.newPullParser();
        try {
            xmlPullParser.setInput(new ByteArrayInputStream(xmlStr.getBytes()), "UTF-8");
            int eventType = xmlPullParser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    case XmlPullParser.START_TAG:
                        if (xmlPullParser.getName().equals("xml")) {
                            orderInfo = new OrderBean().new WxOrderInfo();
                        } else if (xmlPullParser.getName().equals("appid")) {
                            // Advancing to the text event lets getText return the element's
                            // content; the next() at the loop's bottom then steps past it.
                            eventType = xmlPullParser.next();
                            orderInfo.setAppId(xmlPullParser.getText());
                        } else if (xmlPullParser.getName().equals("prepayid")) {
                            eventType = xmlPullParser.next();
                            orderInfo.setPrepayId(xmlPullParser.getText());
                        } else if (xmlPullParser.getName().equals("partnerid")) {
                            eventType = xmlPullParser.next();
                            orderInfo.setPartnerId(xmlPullParser.getText());
                        } else if (xmlPullParser.getName().equals("noncestr")) {
                            eventType = xmlPullParser.next();
                            orderInfo.setNonceStr(xmlPullParser.getText());
                        } else if (xmlPullParser.getName().equals("sign")) {
                            eventType = xmlPullParser.next();
                            orderInfo.setSign(xmlPullParser.getText());
                        } else if (xmlPullParser.getName().equals("timestamp")) {
                            eventType = xmlPullParser.next();
                            orderInfo.setTimeStamp(xmlPullParser.getText());
                        } else if (xmlPullParser.getName().equals("package")) {
                            eventType = xmlPullParser.next();
                            orderInfo.setPayPackage(xmlPullParser.getText());
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        if (xmlPullParser.getName().equals("xml")) {
                            LogUtil.debug("tag","XML 解析完毕");
                            eventType = xmlPullParser.next();
                        }
                        break;
                }
                eventType = xmlPullParser.next();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return orderInfo;
    }


    /**
     * "12.5" gives 12.5, and text that is not a number gives 0.0, so such text fails the zero
     * check in submitCharge.
     */
    private static double parseAmount(String money) {
        try {
            return Double.valueOf(money);
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    public void submitCharge(int type, String payType , String money) {
        // money must be non-empty and nonzero. Non-numeric text is treated as zero here.
        if(FormatUtils.isEmpty(money) || 0.0 == parseAmount(money)){
            view.showToast(activity.getString(R.string.charge_error_num));
            return;
        }
        if(FormatUtils.isEmpty(payType)){
            view.showToast(activity.getString(R.string.charge_chose_type));
            return;
        }

        Map<String, String> params=new HashMap<>();
        String userId = helper.getString("id", "");
        params.put("user_id", userId);
        params.put("type", payType);
        // Without a stored keypair, no address can be sent, so errorKeyPairData runs and no
        // request is made.
        UserKeypairInfo keypairBean = UserKeypairDao.getByUserId(userId);
        if (keypairBean != null) {
            params.put("address", keypairBean.getWalletAddress());
        } else {
            AccountUtils.errorKeyPairData(activity);
            return;
        }
        params.put("amount",money);
        io.reactivex.Observable observable;
        // Only INTENT_TYPE_ACTIVE selects the activation endpoint; every other type uses
        // rechargeNew.
        if(type == WXPayEntryActivity.INTENT_TYPE_ACTIVE){
            observable= getServerApi(activity).activateRecharge(params);
        }else{
            observable= getServerApi(activity).rechargeNew(params);
        }

        // payType travels with the callback so the view receives it together with the order.
        convert(observable, new OrderCallback(this,payType));
    }

    public void loadPayMethods(LinearLayout payTypes) {
        convert(getServerApi(activity).getPayMethods(), new PayMethodsCallback(this,payTypes));
    }

    @Override
    public void attachView(BaseView baseView){
        view =(PayOrderView)baseView;
    }

    @Override
    public void detachView() {
        // Clearing the view makes the callbacks skip UI updates after detach.
        view =null;
    }
}
