/*
 * Binds ImportWalletActivity's views from a root view. Each view is looked up by id, cast to its
 * field type and stored on the activity, and six of them get a click listener that forwards to the
 * activity's single onViewClicked handler. The clickable views are also kept here so that unbind
 * can detach their listeners. unbind clears every field it set, and a second call throws because
 * the cleared target acts as the "already unbound" flag.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.talleza.tong.R;

public class ImportWalletActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first in unbind; a null value is how unbind detects that
     * it has already run.
     */
    private ImportWalletActivity target;

    /**
     * Each of these holds a view that got a click listener, so unbind can remove it later.
     * forgetPayPwdView has no matching activity field, so this is its only reference.
     */
    private View protocolView;
    private View startImportView;
    private View whatMnemonicView;
    private View backView;
    private View forgetWordView;
    private View forgetPayPwdView;

    public ImportWalletActivity_ViewBinding(ImportWalletActivity target) {
        // Uses the window's decor view as the root, so lookups search the whole activity layout.
        // The content view must already be set, because required lookups throw when an id is
        // missing.
        this(target, target.getWindow().getDecorView());
    }

    public ImportWalletActivity_ViewBinding(final ImportWalletActivity target, View source) {
        this.target = target;

        View view;
        target.topNormalCenterName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.top_normal_centerName, "field 'topNormalCenterName'", TextView.class);
        target.importWalletEditWord = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.import_wallet_editWord, "field 'importWalletEditWord'", EditText.class);
        target.importWalletEditPayPwd = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.import_wallet_editPay_pwd, "field 'importWalletEditPayPwd'", EditText.class);
        // The lookup and the cast are separate steps so the same View can both fill the field and
        // receive the listener. The description string names the field and the method so that a
        // failed lookup reports both.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.import_wallet_bt_protocol, "field 'importWalletBtProtocol' and method 'onViewClicked'");
        target.importWalletBtProtocol = butterknife.internal.Utils.castView(view, R.id.import_wallet_bt_protocol, "field 'importWalletBtProtocol'", TextView.class);
        protocolView = view;
        // Every listener passes the clicked view through unchanged, so onViewClicked must tell the
        // six views apart by id.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.import_wallet_bt_startImport, "field 'importWalletBtStartImport' and method 'onViewClicked'");
        target.importWalletBtStartImport = butterknife.internal.Utils.castView(view, R.id.import_wallet_bt_startImport, "field 'importWalletBtStartImport'", Button.class);
        startImportView = view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.import_wallet_bt_whatMnemonic, "field 'importWalletBtWhatMnemonic' and method 'onViewClicked'");
        target.importWalletBtWhatMnemonic = butterknife.internal.Utils.castView(view, R.id.import_wallet_bt_whatMnemonic, "field 'importWalletBtWhatMnemonic'", TextView.class);
        whatMnemonicView = view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.iv_top_back, "field 'topNormalBackBnt' and method 'onViewClicked'");
        target.topNormalBackBnt = butterknife.internal.Utils.castView(view, R.id.iv_top_back, "field 'topNormalBackBnt'", ImageView.class);
        backView = view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.import_wallet_bt_forgetWord, "field 'resetWort' and method 'onViewClicked'");
        target.resetWort = butterknife.internal.Utils.castView(view, R.id.import_wallet_bt_forgetWord, "field 'resetWort'", TextView.class);
        forgetWordView = view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound only for its click; no activity field receives this view.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.import_wallet_bt_forgerPayPwd, "method 'onViewClicked'");
        forgetPayPwdView = view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ImportWalletActivity target = this.target;
        // Guards against a double unbind. Because target is nulled right after this check, a
        // second call always ends here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to views of the layout being unbound.
        target.topNormalCenterName = null;
        target.importWalletEditWord = null;
        target.importWalletEditPayPwd = null;
        target.importWalletBtProtocol = null;
        target.importWalletBtStartImport = null;
        target.importWalletBtWhatMnemonic = null;
        target.topNormalBackBnt = null;
        target.resetWort = null;

        // Removing each listener breaks the link from the view to the anonymous listener, which
        // itself holds the activity.
        protocolView.setOnClickListener(null);
        protocolView = null;
        startImportView.setOnClickListener(null);
        startImportView = null;
        whatMnemonicView.setOnClickListener(null);
        whatMnemonicView = null;
        backView.setOnClickListener(null);
        backView = null;
        forgetWordView.setOnClickListener(null);
        forgetWordView = null;
        forgetPayPwdView.setOnClickListener(null);
        forgetPayPwdView = null;
    }
}
