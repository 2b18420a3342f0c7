/*
 * One screen edits a single text value, chosen by an int mode from the intent. Modes 1, 4 and 5
 * show the name input, mode 2 shows an editable description, and mode 3 shows a read-only
 * description with no Done button. initViewsAndListener styles the Done button, reads the mode and
 * prefills the chosen input. The name watcher keeps the clear icon and, in mode 1, the Done button
 * in step with the text. Done returns the edited text to the caller through setResult under
 * "new_name" or "new_group_desc" and closes the screen.
 */
package com.talleza.tong.mvp.views.friend.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talleza.tong.R;
import com.talleza.tong.base.BaseAppActivity;

public class ResetGroupInfoActivity extends BaseAppActivity {
    /**
     * These mode values are read from the "extra_edit_type" intent extra, and each one selects the
     * layout, the title and the save path.
     */
    public static final int MODIFY_GROUP_NAME = 1;
    public static final int MODIFY_GROUP_DESC = 2;
    public static final int GROUP_DESC = 3;
    public static final int FRIEND_NICK = 4;
    public static final int MY_GROUP_NICK = 5;
    @BindView(R.id.top_normal_centerName)
    TextView topCenterName;
    @BindView(R.id.et_group_name)
    EditText etName;
    @BindView(R.id.top_normal_rightTextBnt)
    TextView topRightAdd;
    @BindView(R.id.et_group_desc)
    EditText etGroupDesc;
    @BindView(R.id.layout_group_desc)
    LinearLayout layoutGroupDesc;
    @BindView(R.id.layout_group_name)
    LinearLayout layoutGroupName;
    @BindView(R.id.img_clear_input)
    ImageView imgClearName;
    /**
     * Defaults to group-name editing. initViewsAndListener replaces it with the intent value,
     * falling back to the same mode.
     */
    int editType = MODIFY_GROUP_NAME;

    @Override
    public void initDagger() {

    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_reset_group_info);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initViewsAndListener() {
        mImmersionBar.statusBarColor(R.color.bg_market).statusBarDarkFont(true).fitsSystemWindows(true).init();
        // The Done button is styled and shown before the mode is known. Mode 3 then hides it
        // again.
        initDoneButton();
        editType = getIntent().getIntExtra("extra_edit_type", MODIFY_GROUP_NAME);
        // Any mode outside 1 to 5 matches neither branch, so the title and both layouts stay as
        // the layout file defines them.
        if (editType == MODIFY_GROUP_NAME || editType == FRIEND_NICK || editType == MY_GROUP_NICK) {
            topCenterName.setText(editType == MODIFY_GROUP_NAME ? R.string.modify_group_name :
                    (editType == FRIEND_NICK ? R.string.friend_nick_name : R.string.my_group_nick));
            layoutGroupDesc.setVisibility(View.GONE);

            // Prefilling happens before the watcher is attached, so the watcher does not fire for
            // it. For that reason the clear icon visibility is set by hand below.
            String defaultName = getIntent().getStringExtra("extra_default_name");
            if (!TextUtils.isEmpty(defaultName)) {
                etName.setText(defaultName);
                // Places the cursor after the prefilled text. For example, "Team" puts it at index
                // 4.
                etName.setSelection(defaultName.length());
            }
            if (editType == MODIFY_GROUP_NAME) {
                // In mode 1, Done starts disabled even with a prefilled name. The watcher enables
                // it only after the text changes to something non-empty.
                topRightAdd.setEnabled(false);
            }
            etName.addTextChangedListener(nameWatcher);
            imgClearName.setVisibility(TextUtils.isEmpty(defaultName) ? View.GONE : View.VISIBLE);
        } else if (editType == MODIFY_GROUP_DESC || editType == GROUP_DESC) {
            layoutGroupDesc.setVisibility(View.VISIBLE);
            layoutGroupName.setVisibility(View.GONE);
            if (editType == MODIFY_GROUP_DESC) {
                topCenterName.setText(R.string.modify_group_desc);
            } else {
                topCenterName.setText(R.string.group_desc);
                // Mode 3 is read-only: the field is disabled and Done is hidden, so no save path
                // can run.
                this.etGroupDesc.setEnabled(false);
                this.topRightAdd.setVisibility(View.GONE);
            }

            initDescInput();
        }

    }

    @Override
    public void loadData(int flag, Object data) {

    }

    @Override
    public void loadMoreData(int flag, Object data) {

    }

    @Override
    public void loadNoData(int flag) {

    }

    @OnClick({R.id.top_normal_rightTextBnt, R.id.img_clear_input, R.id.iv_top_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                this.finish();
                break;
            case R.id.top_normal_rightTextBnt:
                // Done saves a name in modes 1, 4 and 5 and a description in mode 2. Other modes
                // do nothing on this click.
                if (editType == MODIFY_GROUP_NAME || editType == MY_GROUP_NICK || editType == FRIEND_NICK) {
                    saveGroupName();
                } else if (editType == MODIFY_GROUP_DESC) {
                    saveGroupDesc();
                }
                break;
            case R.id.img_clear_input:
                // Setting null text fires the name watcher. The watcher hides the clear icon and,
                // in mode 1, disables Done.
                etName.setText(null);
                break;
        }
    }

    private void saveGroupName() {
        // Only a group name must be non-empty. In modes 4 and 5 an empty string is still returned
        // as the new name.
        if (editType == MODIFY_GROUP_NAME && TextUtils.isEmpty(etName.getText().toString())) {
            showToast(getString(R.string.group_name_cannot_empty));
            return;
        }
        Intent intent = new Intent();
        // The caller reads the result under "new_name" after RESULT_OK.
        intent.putExtra("new_name", etName.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }

    private void saveGroupDesc() {
        // An empty description does nothing: no result is set, no message appears and the screen
        // stays open.
        if (!TextUtils.isEmpty(etGroupDesc.getText().toString())) {
            Intent intent = new Intent();
            intent.putExtra("new_group_desc", etGroupDesc.getText().toString());
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    private void initDescInput() {
        String defaultDesc = getIntent().getStringExtra("extra_default_desc");
        if (TextUtils.isEmpty(defaultDesc)) {
            // A missing or empty default leaves the field empty, so the selection step below is
            // skipped.
            this.etGroupDesc.setText("");
        } else {
            this.etGroupDesc.setText(defaultDesc);
        }

        // The cursor moves to the end only when text is present. For example, a 10-character
        // default puts it at index 10.
        if (!TextUtils.isEmpty(this.etGroupDesc.getText().toString())) {
            this.etGroupDesc.setSelection(this.etGroupDesc.getText().toString().length());
        }

    }

    private void initDoneButton() {
        topRightAdd.setText(R.string.done);
        topRightAdd.setTextColor(getResources().getColor(R.color.white));
        topRightAdd.setBackground(getResources().getDrawable(R.drawable.selector_bg_member_edit_done));
        topRightAdd.setVisibility(View.VISIBLE);
    }

    /**
     * A field initializer creates this watcher when the activity is constructed, so it exists
     * before initViewsAndListener attaches it.
     */
    TextWatcher nameWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // The clear icon shows only while the name field has text. Done is toggled only in
            // mode 1, because the nick modes allow an empty value.
            imgClearName.setVisibility(TextUtils.isEmpty(charSequence.toString()) ? View.GONE : View.VISIBLE);
            if (editType == MODIFY_GROUP_NAME) {
                topRightAdd.setEnabled(!TextUtils.isEmpty(charSequence.toString()));
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };
}
