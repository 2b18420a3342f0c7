/*
 * Builds the body of the user-agreement dialog: it sizes the container to the screen, loads the
 * agreement HTML into a web view and wires two buttons. ProtocolWebViewClient enables and restyles
 * the agree button once the page finishes loading, and ProtocolAgreeClickListener then records
 * consent. The refuse button goes to ProtocolRefuseClickListener, which closes all activities.
 * Both listeners reach the activity and its dialog through this object's activity field.
 */
package com.talleza.tong.mvp.views.login.activitys;

import android.text.Html;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.TextView;

import com.talleza.tong.R;
import com.talleza.tong.util.MeasureUtils;
import com.talleza.tong.widget.JSBridgeWeb;
import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;

class ProtocolDialogBodyListener implements OnCreateBodyViewListener {
    final RegisterActivity activity;
    final String protocolHtml;

    ProtocolDialogBodyListener(RegisterActivity activity, String protocolHtml) {
        this.activity = activity;
        this.protocolHtml = protocolHtml;

    }

    @Override
    public void onCreateBodyView(View v) {
        //动态计算对话框的高低
        View viewC = v.findViewById(R.id.container);
        DisplayMetrics displayM = MeasureUtils.getDisplayMetrics(activity);
        ViewGroup.LayoutParams params = viewC.getLayoutParams();
        // Leaves 200 pixels of the screen height free; on a 1920-pixel-tall display the container
        // becomes 1720 pixels tall.
        params.height = displayM.heightPixels - 200;
        viewC.setLayoutParams(params);

        TextView headText = v.findViewById(R.id.dialog_body_top_centerName);
        headText.setText("用户协议及隐私政策");

        //按钮1  开始 等待协议 加载完
        Button button1 = v.findViewById(R.id.dialog_protocol_bnt1);
        button1.setText(activity.getString(R.string.dialog_bnt_protocol1));
        //加载协议网页
        JSBridgeWeb web = v.findViewById(R.id.dialog_protocol_web);
        web.getSettings().setJavaScriptEnabled(true);
        //设置默认字体大小
        web.getSettings().setDefaultFontSize(12);
        if (protocolHtml != null){
            web.loadData(Html.fromHtml(protocolHtml).toString(), "text/html", "utf-8");
            //方式二: 使用这种方式，那么可以直接将整个html的代码放进去加载
            web.loadDataWithBaseURL(null, protocolHtml, "text/html", "utf-8", null);
        }
        web.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //设置网页监听事件
        ProtocolWebViewClient webViewClient = new ProtocolWebViewClient(this,button1);
        web.setWebViewClient(webViewClient);
        // The agree and refuse listeners keep a reference to this object and reach the activity's
        // dialog through it.
        button1.setOnClickListener(new ProtocolAgreeClickListener(this));

        //按钮2  结束
        Button button2 = v.findViewById(R.id.dialog_protocol_bnt2);
        button2.setText(activity.getString(R.string.dialog_bnt_protocol2));
        button2.setOnClickListener(new ProtocolRefuseClickListener(this));
    }
}
