/*
 * Edits or creates a shipping address. initViewRx binds the form views and text watchers, then
 * initDataRx fills them from an AddressBean passed in the intent, if there is one. The four region
 * levels come back from AddressSelectActivity as a map keyed "1" to "4". They are cached in the
 * province, city, district and town fields, and submission reads their ids from there. Country
 * codes are loaded and addresses saved through the AddressEditPresenter, and the view callbacks
 * below handle the outcomes. The success callbacks close the screen and post event 4001 through
 * OperaController.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.talleza.tong.R;
import com.talleza.tong.adapter.CountryCodeAdapter;
import com.talleza.tong.mvp.model.store.AddressBean;
import com.talleza.tong.mvp.model.store.AddressItemBean;
import com.talleza.tong.mvp.model.store.CountryCodeBean;
import com.talleza.tong.mvp.presenter.stroes.impl.AddressEditPresenter;
import com.talleza.tong.mvp.presenter.stroes.impl.StorePresenter;
import com.talleza.tong.mvp.views.megaStore.CountryCodeView;
import com.talleza.tong.mvp.views.megaStore.ui.base.CustomActivity;
import com.talleza.tong.util.OperaController;
import com.mylhyl.circledialog.CircleDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the TextWatcher for all four input views, so any edit re-evaluates whether the submit
 * button is enabled.
 */
public class MyAddressEditActivity extends CustomActivity implements TextWatcher,View.OnClickListener,CountryCodeView{

    private TextView titleView;
    private TextView submitView;
    private EditText nameEdit;
    private EditText phoneEdit;
    private TextView areaText;
    private EditText detailEdit;
    private ImageView defaultIcon;

    /**
     * The address being edited. Null means a new address, and submission then sends id 0.
     */
    AddressBean address;

    /**
     * Region choices keyed "1" province, "2" city, "3" district and "4" town. The map is handed to
     * AddressSelectActivity and replaced by its result.
     */
    private HashMap<String,AddressItemBean> areaSelectMap;

    /**
     * Refreshed from areaSelectMap by updateAreaText. Submission reads their ids.
     */
    private AddressItemBean provinceItem,cityItem,districtItem,townItem;
    private View deleteView;
    TextView codeText;
    /**
     * Created once in initDataRx and refilled in place by showCountryCodes. While it is empty, a
     * code click loads codes through the presenter instead of opening the dialog.
     */
    List<CountryCodeBean> countryCodes;
    /**
     * Built on the first showCodeDialog call and reused afterwards.
     */
    Dialog codeDialog;

    private boolean showDefault;

    /**
     * Dial code without the plus sign. "86" is kept when there is no address or the stored country
     * is 0, and it marks the matching entry as selected in the code list.
     */
    private String countryCode = "86";

    @Override
    protected int getLayoutID() {
        return R.layout.activity_address_edit;
    }

    @Override
    protected StorePresenter getPresenter() {
        return new AddressEditPresenter(this);
    }

    @Override
    protected void initDataRx() {
        // Reads views bound in initViewRx, so this must run after that method.
        countryCodes = new ArrayList<>();
        showDefault = getIntent().getBooleanExtra("showDefault",false);
        address = (AddressBean) getIntent().getSerializableExtra("AddressBean");
        if (address != null) {
            titleView.setText(getString(R.string.store_address_title_edit));
            nameEdit.setText(address.getConsignee());
            phoneEdit.setText(address.getMobile());
            if (areaSelectMap==null) {
                areaSelectMap = new HashMap<>();
            }
            // Rebuilds the region map from the saved address, so updateAreaText and the region
            // picker start from the stored choice.
            areaSelectMap.put("1",address.getProvince());
            areaSelectMap.put("2",address.getCity());
            areaSelectMap.put("3",address.getDistrict());
            areaSelectMap.put("4",address.getTwon());
            updateAreaText();
            detailEdit.setText(address.getAddress());
            deleteView.setVisibility(View.VISIBLE);
            // The tag holds the default flag as an int, 1 for default. It is toggled by the icon
            // click and sent on submit.
            defaultIcon.setTag(address.getIs_default());
            countryCode = String.valueOf(address.getCountry());
            // A stored country of 0 is treated as unset, so country 0 shows "+86".
            if ("0".equals(countryCode)){
                countryCode = "86";
            }
            codeText.setText(String.valueOf("+"+countryCode));
            defaultIcon.setImageResource(address.getIs_default()==1?R.mipmap.ic_store_address_default_open:R.mipmap.ic_store_address_default_close);
            // When the caller passes showDefault, the delete action stays hidden even for an
            // existing address.
            if (showDefault) {
                deleteView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void initViewRx() {
        titleView = findViewById(R.id.tv_title);
        submitView = findViewById(R.id.tv_right);
        nameEdit = findViewById(R.id.et_name);
        phoneEdit = findViewById(R.id.et_tel);
        codeText = findViewById(R.id.tv_codes);
        areaText = findViewById(R.id.tv_area);
        detailEdit = findViewById(R.id.et_detail);
        defaultIcon = findViewById(R.id.iv_address_default);
        deleteView = findViewById(R.id.tv_del_address);
        // Starts at 0 (not default), so the (int) cast in onClick works for a new address.
        defaultIcon.setTag(0);
        nameEdit.addTextChangedListener(this);
        phoneEdit.addTextChangedListener(this);
        // areaText is watched as well because updateAreaText sets its text, so picking a region
        // can enable submit.
        areaText.addTextChangedListener(this);
        detailEdit.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every change in any of the four watched views.
        updateSubmitState();
    }

    @Override
    public void afterTextChanged(Editable s) {}

    @Override
    protected void showInfo(Object object) {
        // Called on success. Hides progress, closes the screen, then posts event 4001.
        hideProgress();
        finish();
        OperaController.getInstance().doPost(4001,null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Request 99 is the region picker started from the tv_area click. The old map is replaced
        // by whatever comes back, but the text and cached items are refreshed only when a map was
        // returned.
        if (requestCode == 99 && resultCode == Activity.RESULT_OK) {
            areaSelectMap = (HashMap<String, AddressItemBean>) data.getSerializableExtra("selectMap");
            if (areaSelectMap != null) {
                updateAreaText();
            }
        }
        // Request 66 is the contact picker started by pickContact. Null data, for example from a
        // cancelled pick, leaves the fields unchanged.
        if (requestCode == 66) {//选择联系人
            if (data == null) {
                return;
            }
            // Any exception while reading the contact, including a refused contacts read, is shown
            // as the missing-permission toast.
            try {
                Uri contractData = data.getData();
                Map<String,String> map = queryContact(contractData);
                String name = map.get("name");
                String phone = map.get("phone");

                nameEdit.setText(name);
                phoneEdit.setText(phone);
            }catch (Exception e){
                showToast(getString(R.string.without_contact_permission));
            }
        }
    }

    /**
     * 查询联系人姓名和手机号
     */
    private Map<String, String> queryContact(Uri contactData) {
        // Returns an empty map when there is no resolver or no row, so the caller then gets null
        // name and phone.
        Map<String, String> returnMap = new HashMap<>();
        ContentResolver cr = getContentResolver();
        if (cr == null) {
            return returnMap;
        }
        // Reads the display name and DATA1 from the picked phone row. Only the first row is used.
        Cursor cursor = cr.query(contactData, new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,ContactsContract.Contacts.Data.DATA1}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                String name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                String phoneNo = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.Data.DATA1));
                // Strips hyphens and spaces, so "138-1234 5678" becomes "13812345678".
                phoneNo = phoneNo.replace("-","");
                phoneNo = phoneNo.replace(" ","");
                returnMap.put("name",name);
                returnMap.put("phone",phoneNo);
            }
            // The cursor is closed whether or not a row was found.
            cursor.close();
        }
        return returnMap;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_contacts://选择通讯录
                // Requests READ_CONTACTS at runtime. The granted and denied listeners receive this
                // activity so they can act on the outcome.
                com.yanzhenjie.permission.AndPermission.with(this)
                        .onGranted(new ContactPermissionGrantedListener(this))
                        .onDenied(new ContactPermissionDeniedListener(this))
                        .permission(Manifest.permission.READ_CONTACTS)
                        .start();
                break;
            case R.id.tv_codes://国家区号
                // The first click only starts loading the codes. showCountryCodes then opens the
                // dialog once they arrive.
                if (countryCodes==null || countryCodes.size()==0) {
                    ((AddressEditPresenter) mPresenter).loadCountryCodes();
                    return;
                }
                showCodeDialog();
                break;
            case R.id.tv_area:
                    Intent intent = new Intent();
                    intent.setClass(this, AddressSelectActivity.class);
                    intent.putExtra("selectMap",areaSelectMap);
                    // Passes the current map so the picker can start from the existing choices.
                    // The result is handled under request 99.
                    startActivityForResult(intent,99);
                    break;
            case R.id.tv_del_address:
                // A confirmation dialog that cannot be dismissed by touching outside it. Only the
                // positive button acts, through SaveAddressClickListener.
                new CircleDialog.Builder()
                        .setCanceledOnTouchOutside(false)
                        .setCancelable(false)
                        .setText(getString(R.string.store_del_address))
                        .setNegative(getString(R.string.dialog_btn_cancel), null)
                        .setPositive(getString(R.string.dialog_btn_sure), new SaveAddressClickListener(this))
                        .setNegative(getString(R.string.dialog_btn_cancel), null)
                        .show(getSupportFragmentManager());
                break;
            case R.id.tv_right:
                String name = nameEdit.getText().toString().trim();
                // Length is checked after trimming. "Li" (2 characters) passes, while "L" (1
                // character) shows the toast and nothing is saved.
                if (name.length()<2||name.length()>25) {
                    showToast("名字长度为2-25");
                    return;
                }
                // The phone is only required to be non-empty, which the submit button state
                // already enforces.
                String phone = phoneEdit.getText().toString().trim();
                String detail = detailEdit.getText().toString().trim();
                // The detailed address must be 5 to 120 characters after trimming.
                if (detail.length()<5 || detail.length()>120) {
                    showToast("详细地址长度为5-120");
                    return;
                }
                String code = codeText.getText().toString().trim();
                showProgress("");
                // A new address sends id 0, and an existing one sends its address_id. The dial
                // code text "+86" is sent as "86", the region ids come from the cached items, and
                // the default flag comes from the icon tag.
                int id = address!=null?address.getAddress_id():0;
                ((AddressEditPresenter) mPresenter).setAddressInfo(id,name,phone,code.replace("+",""),provinceItem.getId(),cityItem.getId(),districtItem.getId(),townItem.getId(),detail,(int)defaultIcon.getTag());
                refreshData();
                break;
            case R.id.iv_address_default:
                // Flips the tag between 0 and 1 and swaps the icon to match.
                if ((int)defaultIcon.getTag()==0) {
                    defaultIcon.setTag(1);
                    defaultIcon.setImageResource(R.mipmap.ic_store_address_default_open);
                } else {
                    defaultIcon.setTag(0);
                    defaultIcon.setImageResource(R.mipmap.ic_store_address_default_close);
                }
                break;
        }
    }

    //显示国家区号窗口
    private void showCodeDialog() {
        // The dialog, adapter and list are built once. Later calls only show the dialog again.
        if (codeDialog == null) {
            View dialogView = getLayoutInflater().inflate(R.layout.dialog_address_code_select,null);
            RecyclerView codeList = dialogView.findViewById(R.id.rv_list);
            CountryCodeAdapter adapter = new CountryCodeAdapter(countryCodes);
            // Item clicks go to CountryCodeItemClickListener, which is given this activity and the
            // adapter.
            adapter.setOnItemClickListener(new CountryCodeItemClickListener(this,adapter));
            codeList.setLayoutManager(new LinearLayoutManager(this));
            codeList.setAdapter(adapter);
            codeDialog = new Dialog(this, R.style.store_dialog_style);
            codeDialog.setContentView(dialogView);
            //点击灰色透明区域是否能关闭此Dialog
            codeDialog.setCanceledOnTouchOutside(true);
            codeDialog.setCancelable(true);
            Window window = codeDialog.getWindow();
            if (window != null) {
                // Shown as a full-width panel at the bottom of the screen with the popup
                // animation.
                window.setGravity(Gravity.BOTTOM);
                window.setWindowAnimations(R.style.popupWindowAnim);
                WindowManager.LayoutParams windowLayoutParams = window.getAttributes();
                windowLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(windowLayoutParams);
            }
        }
        // Skips showing when the activity is finishing or the dialog is already visible.
        if (!isFinishing() && !codeDialog.isShowing()) {
            codeDialog.show();
        }
    }

    @Override
    public void showCountryCodes(List<CountryCodeBean> countryCodes) {
        // Copies the loaded codes into the existing list object rather than replacing the field.
        if (this.countryCodes!=null) {
            this.countryCodes.clear();
            this.countryCodes.addAll(countryCodes);
        }
        if (this.countryCodes!= null) {
            // Marks every entry whose code equals countryCode. For example, "86" selects each
            // entry whose country code is "86".
            for (CountryCodeBean codeBean : this.countryCodes) {
                if (countryCode.equals(codeBean.getCountry_code())) {
                    codeBean.setSelect(true);
                }
            }
        }
        showCodeDialog();
    }

    @Override
    public void showCountryCodesError(Throwable throwable) {
        showToast(throwable.getMessage());
    }

    /**
     * 显示省市区信息
     */
    private void updateAreaText() {
        // Keys are the strings "1" to "4". A missing level leaves its field null.
        provinceItem= areaSelectMap.get(String.valueOf(1));
        cityItem = areaSelectMap.get(String.valueOf(2));
        districtItem = areaSelectMap.get(String.valueOf(3));
        townItem = areaSelectMap.get(String.valueOf(4));
        StringBuilder areaString = new StringBuilder();
        // A level is shown only when present with an id other than -1, each followed by a space.
        // Only province and city set gives "Province City ".
        if (provinceItem!=null && provinceItem.getId()!=-1) {
            areaString.append(provinceItem.getName()).append(" ");
        }
        if (cityItem!=null && cityItem.getId()!=-1) {
            areaString.append(cityItem.getName()).append(" ");
        }
        if (districtItem!=null && districtItem.getId()!=-1) {
            areaString.append(districtItem.getName()).append(" ");
        }
        if (townItem!=null && townItem.getId()!=-1) {
            areaString.append(townItem.getName()).append(" ");
        }
        // Setting the text fires the watcher, which refreshes the submit state.
        areaText.setText(areaString.toString());
    }

    /**
     * 更新按钮状态
     */
    private void updateSubmitState() {
        // All four values are trimmed, so input that is only whitespace counts as empty.
        String name = nameEdit.getText().toString().trim();
        String tel = phoneEdit.getText().toString().trim();
        String mArea = areaText.getText().toString().trim();
        String detail = detailEdit.getText().toString().trim();

        // Disabled with the secondary text color until every field is non-empty.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(tel) || TextUtils.isEmpty(mArea) || TextUtils.isEmpty(detail)) {
            submitView.setEnabled(false);
            submitView.setTextColor(getResources().getColor(R.color.text_color_tier_two));
            return;
        }
        submitView.setEnabled(true);
        submitView.setTextColor(getResources().getColor(R.color.store_theme_color));
    }

    @Override
    public void dismissLoading() {
        // Same end state as showInfo: closes the screen, hides progress and posts 4001.
        finish();
        hideProgress();
        OperaController.getInstance().doPost(4001, null);
    }

    @Override
    protected void showError(Throwable e) {
        // Hides progress and shows the throwable's message as a toast, leaving the form open for
        // another try.
        hideProgress();
        showToast(e.getMessage());
    }

    @Override
    public void showError6(Throwable e) {
        hideProgress();
        showToast(e.getMessage());
    }

    /**
     * 开启系统通讯录
     */
    final void pickContact() {
        // Opens the system picker limited to phone rows by the phone_v2 type. The result comes
        // back in onActivityResult under request 66.
        Uri uri = ContactsContract.Contacts.CONTENT_URI;
        Intent intent = new Intent(Intent.ACTION_PICK, uri);
        intent.setType("vnd.android.cursor.dir/phone_v2");
        startActivityForResult(intent, 66);
    }
}
