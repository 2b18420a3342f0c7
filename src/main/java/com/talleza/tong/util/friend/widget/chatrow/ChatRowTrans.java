/*
 * Renders the chat row for an asset transfer or asset payment. onInflateView sets the message
 * direction from ARRT_MESSAGE_ID and inflates the received or sent layout. onSetUpView then
 * decodes the pay_list JSON attribute into EmAssetTransPayInfo entries and fills three text views.
 * Message ids 100009, 100010 and 100011 take the payment branch, and every other id takes the
 * transfer branch, whose status line depends on direction.
 */
package com.talleza.tong.util.friend.widget.chatrow;

import android.content.Context;
import android.text.TextUtils;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talleza.tong.R;
import com.talleza.tong.mvp.model.wallet.EmAssetTransPayInfo;
import com.talleza.utilslibrary.util.FormatUtils;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.ChatParams;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowText;

import java.util.List;

/**
 * 资产转账
 */
public class ChatRowTrans extends EaseChatRowText {
    private TextView msgView;

    private TextView tvFee;
    private TextView tvAccountType;

    public ChatRowTrans(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onFindViewById() {
        percentageView = (TextView) findViewById(R.id.percentage);
        msgView = findViewById(R.id.row_activate_msg);
        tvFee = findViewById(R.id.row_activate_fee);
        tvAccountType=findViewById(R.id.row_account_type);
    }

    @Override
    protected void onInflateView() {
        // Any id other than MESSAGE_TRANS_SEND, including a missing one, becomes RECEIVE. Both the
        // layout below and the status text in onSetUpView then treat such messages as incoming.
        if (message.getIntAttribute(ChatParams.ARRT_MESSAGE_ID, -1) == ChatParams.MESSAGE_TRANS_SEND) {
            message.setDirection(EMMessage.Direct.SEND);
        } else {
            message.setDirection(EMMessage.Direct.RECEIVE);
        }
        inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE ? R.layout
                .row_chat_received_trans : R.layout.row_chat_sent_trans, this);
    }


    @Override
    public void onSetUpView() {
        int messgid = message.getIntAttribute(ChatParams.ARRT_MESSAGE_ID, -1);

        boolean isFriend = message.getBooleanAttribute("is_friend", false);
        //转账人
        String sendTel = message.getStringAttribute("send_tel", "");
        String sendNickName = message.getStringAttribute("send_nickname", "");
        //收款人
        String receiveNickName = message.getStringAttribute("receive_nickname", "");
        String sendHeadImg = message.getStringAttribute("send_head_img", "");
        String payList = message.getStringAttribute("pay_list", "");
        String sn = message.getStringAttribute("sn", "");
        Gson gson = new Gson();
        // An empty pay_list makes Gson return null, which the branches below treat as having no
        // entry. JSON that does not parse makes Gson throw JsonSyntaxException.
        List<EmAssetTransPayInfo> listEmAssetInfo = gson.fromJson(payList, new TypeToken<List<EmAssetTransPayInfo>>() {}.getType());
        if (message.getIntAttribute(ChatParams.ARRT_MESSAGE_ID, -1) == 100009||
                message.getIntAttribute(ChatParams.ARRT_MESSAGE_ID, -1) == 100010||
                message.getIntAttribute(ChatParams.ARRT_MESSAGE_ID,-1) == 100011) {
            // With more than one entry a fixed multi-asset text is shown. With exactly one entry
            // its formatted amount is shown, followed directly by its asset code with no space
            // between them. With no entry a fixed fallback text is shown.
            if(listEmAssetInfo !=null&& listEmAssetInfo.size()>1){
                msgView.setText("多资产付款");
            }else {
                EmAssetTransPayInfo infoentity=listEmAssetInfo != null && !listEmAssetInfo.isEmpty() ? listEmAssetInfo.get(0) : null;
                if(infoentity!=null){
                    msgView.setText(FormatUtils.formatAmount(infoentity.getAmount())+infoentity.getAsset_code());
                }else {
                    msgView.setText("付款");
                }
            }
            // An empty receive_nickname gives a fixed text for paying a payment code; otherwise
            // the fixed prefix is followed by the nickname.
            if(TextUtils.isEmpty(receiveNickName)){
                tvFee.setText("付款给付款码");
            }else {
                tvFee.setText("付款给"+receiveNickName);
            }
            tvAccountType.setText("资产支付");
        } else {

            tvAccountType.setText(tvAccountType.getContext().getResources().getString(R.string.asset_trans));
            if(listEmAssetInfo !=null&& listEmAssetInfo.size()>1){
                msgView.setText("多资产转账");
            }else {
                EmAssetTransPayInfo infoentity=listEmAssetInfo != null && !listEmAssetInfo.isEmpty() ? listEmAssetInfo.get(0) : null;
                if(infoentity!=null){
                    // Unlike the payment branch, this branch puts a space between the amount and
                    // the asset code.
                    msgView.setText(FormatUtils.formatAmount(infoentity.getAmount())+" "+infoentity.getAsset_code());
                }else {
                    msgView.setText("转账");
                }
            }

            // An incoming transfer always shows a fixed arrival text. An outgoing one names the
            // receiver when receive_nickname is set and otherwise shows a fixed sent text.
            if (message.direct() == EMMessage.Direct.RECEIVE) {
                tvFee.setText("已到帐");
            } else {
                if (!TextUtils.isEmpty(receiveNickName)) {
                    tvFee.setText(String.format("转账给%s", receiveNickName));
                } else
                    tvFee.setText("已转账");
            }

        }
    }
}
