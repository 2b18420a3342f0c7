/*
 * Long-pressing a conversation row opens a confirmation dialog: confirm hands the row position to
 * DeleteConfirmListener, which removes that conversation through the presenter, and cancel only
 * dismisses.
 */
package com.talleza.tong.mvp.presenter.chat;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.talleza.tong.R;

class ConversationLongClickListener implements AdapterView.OnItemLongClickListener {

    final ConversationListPresenter presenter;

    ConversationLongClickListener(ConversationListPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View v, int position, long id) {

        new AlertDialog.Builder(presenter.activity)
                .setMessage(R.string.del_conversation)
                .setNegativeButton(presenter.activity.getString(R.string.dialog_btn_sure), new DeleteConfirmListener(this, position))
                .setPositiveButton(presenter.activity.getString(R.string.cancel), new DismissDialogListener(this)).create().show();
        // Returning true consumes the long press, so the normal item click does not also fire.
        return true;
    }
}
