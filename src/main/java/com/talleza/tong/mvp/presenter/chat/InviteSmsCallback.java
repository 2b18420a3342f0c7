/*
 * Turns a fetched invite template into an SMS draft for one phone-book contact. A messaging app is
 * opened, addressed to the contact's local number, with the body prefilled; a failed fetch only
 * shows a toast.
 */
package com.talleza.tong.mvp.presenter.chat;

import android.content.Intent;
import android.net.Uri;

import com.talleza.tong.R;
import com.talleza.tong.mvp.model.friend.CheckFriendBean;
import com.talleza.tong.mvp.model.friend.InvateSmsTemplateBean;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

class InviteSmsCallback extends ApiSubscriber<InvateSmsTemplateBean> {
    final ContactItemListener parent;
    /**
     * Its local tel and local name are used, not the prefixed tel.
     */
    final CheckFriendBean contact;

    InviteSmsCallback(ContactItemListener parent, CheckFriendBean contact) {
        this.parent = parent;
        this.contact = contact;
    }

    @Override
    public void onNext(InvateSmsTemplateBean bean) {
        handleTemplate(bean);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        e.printStackTrace();
        if (this.parent.presenter.view == null) {
            return;
        }
        this.parent.presenter.view.showToast(this.parent.presenter.activity.getString(R.string.invate_failed));
    }

    public void handleTemplate(InvateSmsTemplateBean bean) {
        super.onNext(bean);

        // Format is the name the phone book holds, comma, template, e.g. "Ann,hello".
        String message = String.format("%s,%s", contact.getLocalName(), bean.getContent());

        // ACTION_SENDTO with an smsto: URI is answered by messaging apps, which read sms_body as
        // the draft text.
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse(String.format("smsto:%s", contact.getLocalTel())));
        intent.putExtra("sms_body", message); // 短信内容

        this.parent.presenter.activity.startActivity(intent);
    }
}
