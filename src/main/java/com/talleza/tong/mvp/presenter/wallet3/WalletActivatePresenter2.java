/*
 * Drives wallet activation payment. loadPayMethods fills a container with selectable payment
 * methods through PayMethodsObserver. createOrder sends an activation recharge request, and
 * PayOrderObserver passes the resulting order to the view's startPay. parseWxOrder reads payment
 * fields out of an XML order string. The view is set in attachView and never cleared, and it must
 * be attached before createOrder or any observer callback uses it.
 */
package com.talleza.tong.mvp.presenter.wallet3;

import android.app.Activity;
import android.util.Xml;
import android.widget.LinearLayout;

import com.talleza.databaselibrary.dao.UserKeypairDao;
import com.talleza.databaselibrary.entity.UserKeypairInfo;
import com.talleza.tong.R;
import com.talleza.tong.base.BaseRequestPresenter;
import com.talleza.tong.mvp.presenter.wallet2.WalletRecordContract;
import com.talleza.tong.mvp.views.wallet.activitys.WalletActivateActivity;
import com.talleza.tong.util.AccountUtils;
import com.talleza.tong.util.assest.WalletHelper;
import com.talleza.utilslibrary.business.PreferenceHelper;
import com.talleza.utilslibrary.util.FormatUtils;
import com.talleza.utilslibrary.util.LogUtil;
import com.talleza.utilslibrary.mvp.view.BaseView;
import com.talleza.walletlib.mvp.model.OrderBean;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.io.ByteArrayInputStream;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

public class WalletActivatePresenter2 extends BaseRequestPresenter implements WalletRecordContract {

    private final PreferenceHelper business;
    final RxAppCompatActivity activity;
    WalletActivateActivity view;


    public WalletActivatePresenter2(Activity activity, PreferenceHelper preferenceHelper) {
        this.activity = (RxAppCompatActivity) activity;
        this.business = preferenceHelper;
    }

    public void loadPayMethods(LinearLayout llPaytype) {
        convert(getServerApi(activity).getPayMethods(), new PayMethodsObserver(this, llPaytype));
    }


    /**
     * 创建订单
     *
     * @param type 支付类型
     */
    public void createOrder(String type) {
        double money = WalletHelper.getInstance(activity).getmChargeData().getActive_ssg_amt();
        // An empty type stops here with the charge_chose_type prompt, before any key pair lookup
        // or request.
        if (FormatUtils.isEmpty(type)) {
            view.showToast(activity.getString(R.string.charge_chose_type));
            return;
        }
        Map<String, String> params = new HashMap<>();
        // The user id comes from the preference helper rather than UserInfoHelper, and the same id
        // selects the stored key pair whose wallet address goes into the request.
        String mID = business.getString("id", "");
        params.put("user_id", mID);
        params.put("type", type);
        final UserKeypairInfo keyPairInfo = UserKeypairDao.getByUserId(mID);
        // Without a stored key pair the request is not sent, and AccountUtils.errorKeyPairData is
        // called with the activity instead.
        if (keyPairInfo == null) {
            AccountUtils.errorKeyPairData(activity);
            return;
        }
        params.put("address", keyPairInfo.getWalletAddress());
        // The activation amount read above is sent as String.valueOf of the double; for example,
        // 12.5 becomes "12.5".
        params.put("amount", String.valueOf(money));
        convert(getServerApi(activity).activateRecharge(params), new PayOrderObserver(this, type));
    }


    /**
     * Walks the XML events once. Each recognised child tag moves the parser to the next event,
     * expected to be its text, and copies it into the WxOrderInfo created at the xml start tag.
     * Example: <xml><appid>a1</appid><sign>s9</sign></xml> gives appId a1 and sign s9 and leaves
     * the other fields unset. A second xml start tag replaces the object, and unknown tags are
     * skipped.
     */
    public OrderBean.WxOrderInfo parseWxOrder(String xmlString) {

        //1、创建XML解析器
        XmlPullParser parser = Xml.newPullParser();
        OrderBean.WxOrderInfo wxOrderInfo = null;

        ByteArrayInputStream inStream = new ByteArrayInputStream(xmlString.getBytes());


        // Any exception is printed and the method returns whatever was built. A recognised tag
        // seen before any xml tag calls a setter on null, so in that case the method returns null.
        try {
            parser.setInput(inStream, "UTF-8");
            //2、设置输入流


            //4、获得当前的事件类型
            int eventType = parser.getEventType();

            //5、如果不是 END_DOCUMENT 就循环
            while (eventType != XmlPullParser.END_DOCUMENT) {
                //6、判断事件类型
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    case XmlPullParser.START_TAG:
                        //6.2 判断标签名称
                        if (parser.getName().equals("xml")) {
                            wxOrderInfo = new OrderBean().new WxOrderInfo();
                        } else if (parser.getName().equals("appid")) {
                            // After next the parser sits on the event that follows the start tag,
                            // and getText reads it as the field's value.
                            parser.next();
                            wxOrderInfo.setAppId(parser.getText());
                        } else if (parser.getName().equals("prepayid")) {
                            parser.next();
                            wxOrderInfo.setPrepayId(parser.getText());
                        } else if (parser.getName().equals("partnerid")) {
                            parser.next();
                            wxOrderInfo.setPartnerId(parser.getText());
                        } else if (parser.getName().equals("noncestr")) {
                            parser.next();
                            wxOrderInfo.setNonceStr(parser.getText());
                        } else if (parser.getName().equals("sign")) {
                            parser.next();
                            wxOrderInfo.setSign(parser.getText());
                        } else if (parser.getName().equals("timestamp")) {
                            parser.next();
                            wxOrderInfo.setTimeStamp(parser.getText());
                        } else if (parser.getName().equals("package")) {
                            parser.next();
                            wxOrderInfo.setPayPackage(parser.getText());
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        if (parser.getName().equals("xml")) {
                            LogUtil.debug("tag", "XML 解析完毕");
                            //8、处理结束标签的逻辑
                            parser.next();
                        }
                        break;

                }
                eventType = parser.next();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return wxOrderInfo;
    }


    @Override
    public void attachView(BaseView iv) {
        this.view = (WalletActivateActivity) iv;
    }

    /**
     * Nothing is released here; view keeps referring to the activity after detaching.
     */
    @Override
    public void detachView() {
    }
}
