/*
 * Shows an after-sale application for an order's goods and submits it. The preview is requested
 * through ServiceApplyPresenter in initDataRx and arrives in showInfo, which fills the collapsed
 * goods summary, the refund totals, the per-item exchange list and the return address. The chosen
 * serviceType decides whether refund totals or the exchange list is visible and gates submission;
 * for an exchange each item must have a replacement returned through request 99. Photos come from
 * the camera (permission 18, capture 16) or an album (result 10), and a new address comes back on
 * request 88. A successful submission ends in onApplySuccess, which opens the service detail
 * screen and closes this one.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.os.EnvironmentCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.talleza.tong.R;
import com.talleza.tong.adapter.ImageListAdapter;
import com.talleza.tong.adapter.SimpleTextAdapter;
import com.talleza.tong.adapter.ServiceChangeAdapter;
import com.talleza.tong.adapter.ServiceGoodsListAdapter;
import com.talleza.tong.adapter.TotalPriceAdapter2;
import com.talleza.tong.adapter.AddressCodeAdapter;
import com.talleza.tong.mvp.model.store.AddressBean;
import com.talleza.tong.mvp.model.store.AddressItemBean;
import com.talleza.tong.mvp.model.store.CartGoodsBean;
import com.talleza.tong.mvp.model.store.ServicePreviewBean;
import com.talleza.tong.mvp.model.store.SimpleTextBean;
import com.talleza.tong.mvp.model.store.TotalPriceBean;
import com.talleza.tong.mvp.presenter.stroes.impl.ServiceApplyPresenter;
import com.talleza.tong.mvp.presenter.stroes.impl.StorePresenter;
import com.talleza.tong.mvp.views.megaStore.ServicePreviewView;
import com.talleza.tong.mvp.views.megaStore.ui.base.CustomActivity;
import com.talleza.tong.util.OperaController;
import com.talleza.tong.util.StoreDialogUtil;
import com.mylhyl.circledialog.CircleDialog;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 售后预览
 */
public class ServicePreviewActivity extends CustomActivity implements View.OnClickListener, ServicePreviewView {

    private RecyclerView goodsRecyclerView;

    /**
     * Expand/collapse label; its tag holds "1" while collapsed (only the first item shown) and "0"
     * while expanded, starting at "1" from initViewRx.
     */
    private TextView sumText;
    private ImageView sumArrow, selectStatusIcon;
    TextView serviceTypeText;

    /**
     * Backing list of summaryGoodsAdapter: the first preview item when collapsed, all of them when
     * expanded; the same list object is cleared and refilled so the adapter sees each change.
     */
    private ArrayList<CartGoodsBean> selectedGoods;
    private String type;
    /**
     * Read from the "rec_id_list" extra; its size is the count shown on the collapsed label after
     * a toggle.
     */
    private ArrayList<String> recIds;

    /**
     * Null until renderPreview stores a loaded preview; updateRefundViews checks for that.
     */
    private ServicePreviewBean preview;

    private View sumLayout;
    private TextView remarkTitle;
    private View refundsLayout, changeLayout;
    private RecyclerView refundsList, changeList;
    private ArrayList<TotalPriceBean> refundTotals;
    private TotalPriceAdapter2 refundAdapter;
    private ServiceGoodsListAdapter summaryGoodsAdapter;
    /**
     * -1 while no type is chosen, which hides both result layouts and blocks submission; 0 and 2
     * show refund totals, 1 shows the exchange list and requires a replacement for every item.
     */
    int serviceType = -1;

    private ServiceChangeAdapter goodsSelectAdapter;
    Dialog serviceTypeDialog;
    private TextView confirmButton;
    EditText remarkEdit;

    AddressCodeAdapter typeAdapter;

    ArrayList<SimpleTextBean> typeList;
    /**
     * Absolute path of the file handed to the camera in openCamera; added to photoPaths when
     * request 16 returns OK.
     */
    private String cameraFilePath;
    private View imageSelectView;
    private RecyclerView imgRecyclerView;
    private ImageListAdapter photoAdapter;
    /**
     * Attached image paths from camera and album; once it holds three or more, the add-image view
     * is hidden.
     */
    ArrayList<String> photoPaths;
    private SimpleTextAdapter imageSourceAdapter;

    Dialog imageSelectDialog;


    private TextView receiverName, receiverTel, addressText;

    private View addressView;
    String orderSn;
    long orderId;

    /**
     * Return address, first taken from the preview and then replaced by the one chosen in the
     * address list on request 88.
     */
    AddressBean address;

    /**
     * Backing list of goodsSelectAdapter for the exchange list; items are replaced in place when a
     * replacement is picked and reset from the preview when a refund type is applied. It is also
     * the list serialized on confirm.
     */
    ArrayList<CartGoodsBean> goodsList;

    /**
     * Writes consignee, phone and a one-line address into the receiver views; each region level
     * present is followed by a space, so province A, city B, no district or town and address C
     * give "A B C". While address is null nothing changes, so earlier text stays.
     */
    private void refreshAddress() {
        if (address != null) {
            receiverName.setText(address.getConsignee());
            receiverTel.setText(address.getMobile());
            AddressItemBean province = address.getProvince();
            AddressItemBean city = address.getCity();
            AddressItemBean district = address.getDistrict();
            AddressItemBean twon = address.getTwon();
            StringBuilder sb = new StringBuilder();
            if (province != null) {
                sb.append(province.getName());
                sb.append(" ");
            }
            if (city != null) {
                sb.append(city.getName());
                sb.append(" ");
            }
            if (district != null) {
                sb.append(district.getName());
                sb.append(" ");
            }
            if (twon != null) {
                sb.append(twon.getName());
                sb.append(" ");
            }
            sb.append(address.getAddress());
            addressText.setText(sb.toString());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_image_select:
                imageSelectDialog = StoreDialogUtil.showDialog(this,
                        getString(R.string.service_dialog_title_1),
                        "",
                        imageSourceAdapter,
                        getString(R.string.service_close),
                        null,
                        true,
                        false
                );
                break;
            case R.id.tv_sum:
            case R.id.iv_sum:
                // Rebuilds selectedGoods from the preview on each toggle; tag "1" (collapsed)
                // switches to showing all goods, any other tag goes back to only the first.
                selectedGoods.clear();
                List<CartGoodsBean> goodsList = preview.getGoodsList();
                if ("1".equals(sumText.getTag())) {
                    selectedGoods.addAll(goodsList);
                    sumText.setText("收起");
                    sumText.setTag("0");
                    sumArrow.setImageResource(R.mipmap.ic_store_cart_more_1);
                } else {
                    selectedGoods.addAll(goodsList.subList(0, 1));
                    sumArrow.setImageResource(R.mipmap.ic_store_cart_more);
                    sumText.setTag("1");
                    // The collapsed label counts recIds from the intent, while the first label set
                    // in renderPreview counts the preview's goods.
                    sumText.setText(getString(R.string.service_sum, String.valueOf(recIds.size())));
                }
                summaryGoodsAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_service_type:
            case R.id.iv_select_status:
                serviceTypeDialog = StoreDialogUtil.showDialog(
                        this,
                        getString(R.string.service_dialog_title),
                        "",
                        typeAdapter,
                        getString(R.string.service_close),
                        null,
                        true,
                        true
                );
                break;
            case R.id.tv_confirm:
                // Without a chosen type the request is not built at all.
                if (serviceType == -1) {
                    showToast("请选择服务类型");
                    return;
                }
                // Maps each item's rec_id to the string form of its spec object, not to a nested
                // JSON object.
                JSONObject requestJson = new JSONObject();
                boolean generateJSON = true;
                // this.goodsList is the exchange list field; the goodsList declared in the summary
                // case above is a local in the same switch scope. Items are serialized in list
                // order.
                for (CartGoodsBean bean : this.goodsList) {
                    try {
                        JSONObject specJson = new JSONObject();
                        specJson.put("spec_key", bean.getSpec_key());
                        ArrayList<String> spec_key_name = bean.getSpec_key_name();
                        // Joins the spec names with underscores and the trailing one is removed
                        // below, so ["Red", "XL"] becomes "Red_XL"; an empty list leaves an empty
                        // string.
                        StringBuilder speName = new StringBuilder();
                        for (String key : spec_key_name) {
                            speName.append(key);
                            speName.append("_");
                        }
                        if (!TextUtils.isEmpty(speName)) {
                            speName.delete(speName.length() - 1, speName.length());
                        }
                        specJson.put("spec_key_name", speName);
                        specJson.put("goods_id", bean.getGoods_id());

                        requestJson.put(bean.getRec_id(), specJson.toString());
                        // an exchange needs every item to have its replacement chosen
                        if (serviceType == 1) {
                            if (!bean.isCheckStatus()) {
                                generateJSON = false;
                                showToast("请选择换货的商品");
                                // This leaves the loop at the first unmarked item and keeps the
                                // confirm dialog from showing. Items after it are left out of requestJson.
                                break;
                            }
                        }
                    } catch (JSONException e) {
                        // A JSON error only skips the rest of that item; the loop goes on with the
                        // next one.
                        e.printStackTrace();
                    }
                }
                // requestJson is handed to ServicePreviewSubmitClickListener for the positive
                // button; nothing is sent from this method.
                if (generateJSON) {
                    new CircleDialog.Builder()
                            .setText("确定提交售后申请")
                            .setPositive(getString(R.string.dialog_btn_sure), new ServicePreviewSubmitClickListener(this, requestJson))
                            .setNegative(getString(R.string.dialog_btn_cancel), null)
                            .show(getSupportFragmentManager());
                }
                break;
            case R.id.ll_address:
                // Opens the address list with the current address and showDefault set; the choice
                // returns through onActivityResult with request 88.
                Intent AddressIntent = new Intent();
                AddressIntent.setClass(ServicePreviewActivity.this, MyAddressListActivity.class);
                AddressIntent.putExtra("AddressBean", address);
                AddressIntent.putExtra("showDefault", true);
                startActivityForResult(AddressIntent, 88);
                break;

        }
    }

    /**
     * Switches between refund totals and the exchange list for the current serviceType. Applying a
     * refund type refills goodsList from the preview, so replacements picked earlier for an
     * exchange are dropped; the null checks cover calls made before the preview has loaded, as
     * from initDataRx.
     */
    final void updateRefundViews() {
        if (serviceType == -1) {
            refundsLayout.setVisibility(View.GONE);
            changeLayout.setVisibility(View.GONE);
        } else {
            if (serviceType == 0 || serviceType == 2) {
                if (goodsList != null && preview != null) {
                    goodsList.clear();
                    goodsList.addAll(preview.getGoodsList());
                    goodsSelectAdapter.notifyDataSetChanged();
                }
                refundsLayout.setVisibility(View.VISIBLE);
                changeLayout.setVisibility(View.GONE);
            } else {
                refundsLayout.setVisibility(View.GONE);
                changeLayout.setVisibility(View.VISIBLE);

            }
        }
    }

    /**
     * Opens the camera at once when CAMERA is already granted; otherwise asks for it with request
     * code 18, and onRequestPermissionsResult continues from there.
     */
    final void checkCameraPermission() {
        int cameraPermissionStatus = ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.CAMERA);
        if (cameraPermissionStatus == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 18);
        }
    }

    /**
     * Does nothing when no app handles image capture or no file could be made. Otherwise
     * cameraFilePath is recorded before launching with request 16, because with EXTRA_OUTPUT the
     * picture is written to that file rather than returned in the result.
     */
    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (photoFile != null) {
                cameraFilePath = photoFile.getAbsolutePath();
                // The authority must match a FileProvider declared for this app, or getUriForFile
                // throws; the write grant lets the camera app write through the content URI.
                Uri photoURI = FileProvider.getUriForFile(this,
                        getPackageName() + ".fileprovider",
                        photoFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(intent, 16);
            }
        }
    }

    /**
     * Names the file JPEG_ followed by the current local date and time to the second, inside the
     * public Pictures directory. Returns null when that storage is not mounted; the file itself is
     * not created here, the camera app writes it.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String imageFileName = String.format("JPEG_%s.jpg",
                new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()));
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!storageDir.exists()) {
            storageDir.mkdir();
        }
        File image = new File(storageDir, imageFileName);
        String state = EnvironmentCompat.getStorageState(image);
        if (!Environment.MEDIA_MOUNTED.equals(state)) {
            return null;
        }

        return image;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the camera request is handled; a denial, or an empty result from an interrupted
        // request, shows a toast and no camera opens.
        if (requestCode == 18) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                showToast(getString(R.string.no_permission));
            }
        }
    }

    @Override
    protected void showError(Throwable e) {
        // A load failure closes the screen, while onApplyFailed only shows a toast and keeps it
        // open.
        hideProgress();
        showToast(e.getMessage());
        finish();
    }

    @Override
    protected void showInfo(Object info) {
        // Casts the presenter's result; any other type would throw ClassCastException.
        renderPreview((ServicePreviewBean) info);
    }

    /**
     * Fills every section from a loaded preview: the summary starts collapsed to the first item
     * with the total count, refund totals are replaced (left empty when the preview has none),
     * goodsList gets all items for the exchange list, and the address comes from the preview. The
     * expand control is hidden when there is exactly one item; a null preview closes the screen.
     */
    protected void renderPreview(ServicePreviewBean info) {
        hideProgress();
        preview = info;
        if (preview != null) {
            selectedGoods.clear();
            List<CartGoodsBean> goodsList = preview.getGoodsList();
            selectedGoods.addAll(goodsList.subList(0, 1));
            summaryGoodsAdapter.notifyDataSetChanged();
            sumText.setText(getString(R.string.service_sum, String.valueOf(goodsList.size())));
            sumLayout.setVisibility(View.VISIBLE);
            List<TotalPriceBean> refundTotal = preview.getRefundTotal();
            refundTotals.clear();
            if (refundTotal != null) {
                refundTotals.addAll(preview.getRefundTotal());
            }
            refundAdapter.notifyDataSetChanged();
            // The local goodsList above shadows the field, hence this.goodsList here.
            this.goodsList.clear();
            this.goodsList.addAll(goodsList);
            goodsSelectAdapter.notifyDataSetChanged();
            this.address = preview.getAddress();
            refreshAddress();
            if (goodsList.size() == 1) {
                sumLayout.setVisibility(View.GONE);
            }
        } else {
            finish();
        }
    }

    @Override
    public void onApplySuccess(String return_sn) {
        hideProgress();
        // Posts code 20001 with no payload through OperaController, then opens the service detail
        // for the returned number and closes this screen.
        OperaController.getInstance().doPost(20001, null);

        Intent intent = new Intent();
        intent.setClass(ServicePreviewActivity.this, ServiceDetailActivity.class);
        intent.putExtra("return_sn", return_sn);
        startActivity(intent);
        finish();
    }

    @Override
    public void onApplyFailed(String msg) {
        hideProgress();
        showToast(msg);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_service_preview;
    }

    @Override
    protected StorePresenter getPresenter() {
        return new ServiceApplyPresenter(this);
    }

    @Override
    protected void initDataRx() {
        // Reads the launch extras: "recIds" as one string goes to the presenter, "rec_id_list" as
        // a list, plus order type, number and id, the id being 0 when absent.
        String recIdStr = getIntent().getStringExtra("recIds");
        recIds = getIntent().getStringArrayListExtra("rec_id_list");
        type = getIntent().getStringExtra("type");
        orderSn = getIntent().getStringExtra("order_sn");
        orderId = getIntent().getLongExtra("order_id", 0);
        // This progress is hidden again in renderPreview or showError.
        showProgress("");
        ((ServiceApplyPresenter) mPresenter).setOrderSn(recIdStr);
        // renderPreview fills the lists and adapters created below, so the loaded result must
        // arrive after this method returns.
        refreshData();

        selectedGoods = new ArrayList<>();
        goodsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        summaryGoodsAdapter = new ServiceGoodsListAdapter(selectedGoods, null, false);
        goodsRecyclerView.setAdapter(summaryGoodsAdapter);

        refundTotals = new ArrayList<>();
        refundsList.setLayoutManager(new LinearLayoutManager(this));
        refundAdapter = new TotalPriceAdapter2(refundTotals, false);
        refundsList.setAdapter(refundAdapter);

        // Type selection starts enabled; the WAIT_SEND branch below turns it off.
        selectStatusIcon.setVisibility(View.VISIBLE);
        serviceTypeText.setEnabled(true);
        selectStatusIcon.setEnabled(true);
        photoPaths = new ArrayList<>();
        photoAdapter = new ImageListAdapter(photoPaths);
        imgRecyclerView.setAdapter(photoAdapter);
        photoAdapter.setOnItemClickListener(new PreviewEmptyItemClickListener(this));

        // Two image source options, take photo then album, listed in the dialog opened from the
        // add-image view.
        ArrayList<SimpleTextBean> imgTypeList = new ArrayList<>();
        imgTypeList.add(new SimpleTextBean(getString(R.string.service_take_photo), false));
        imgTypeList.add(new SimpleTextBean(getString(R.string.service_album), false));
        imageSourceAdapter = new SimpleTextAdapter(imgTypeList);
        imageSourceAdapter.setOnItemClickListener(new PreviewImagePickListener(this));

        goodsList = new ArrayList<>();
        goodsSelectAdapter = new ServiceChangeAdapter(goodsList);
        goodsSelectAdapter.setOnItemClickListener(new PreviewCartItemClickListener(this));

        changeList.setAdapter(goodsSelectAdapter);

        // Three service type labels listed in the type dialog; PreviewTabClickListener receives
        // the pick.
        typeList = new ArrayList<>();
        typeList.add(new SimpleTextBean(getString(R.string.service_type_1), false));
        typeList.add(new SimpleTextBean(getString(R.string.service_type_2), false));
        typeList.add(new SimpleTextBean(getString(R.string.service_type_3), false));
        typeAdapter = new AddressCodeAdapter(typeList);
        typeAdapter.setOnItemClickListener(new PreviewTabClickListener(this));

        // orders not yet shipped only allow the first service type
        if ("WAIT_SEND".equals(type)) {
            selectStatusIcon.setVisibility(View.GONE);
            selectStatusIcon.setEnabled(false);
            serviceTypeText.setEnabled(false);
            // Forced to 0 with the first type's label, so the refund layout shows and confirm
            // passes the type check.
            serviceType = 0;
            serviceTypeText.setText(getString(R.string.service_type_1));
        }
        // Applies the starting type: both layouts hidden for -1, refunds shown for WAIT_SEND.
        updateRefundViews();
    }

    @Override
    protected void initViewRx() {
        // Looks up every view and registers this activity as their click handler; initDataRx
        // relies on these fields already being set.
        goodsRecyclerView = findViewById(R.id.rv_list);
        sumText = findViewById(R.id.tv_sum);
        sumArrow = findViewById(R.id.iv_sum);
        sumLayout = findViewById(R.id.ll_sum);
        selectStatusIcon = findViewById(R.id.iv_select_status);
        serviceTypeText = findViewById(R.id.tv_service_type);
        // Starts in the collapsed state that onClick reads.
        sumText.setTag("1");
        refundsList = findViewById(R.id.rv_refunds_list);
        changeList = findViewById(R.id.rv_change_list);
        remarkTitle = findViewById(R.id.tv_remark_title);
        refundsLayout = findViewById(R.id.ll_refunds);
        changeLayout = findViewById(R.id.ll_change);
        confirmButton = findViewById(R.id.tv_confirm);
        remarkEdit = findViewById(R.id.et_remark);

        receiverName = findViewById(R.id.tv_receiver_name);
        receiverTel = findViewById(R.id.tv_receiver_tel);
        addressText = findViewById(R.id.tv_address);
        addressView = findViewById(R.id.ll_address);
        imageSelectView = findViewById(R.id.ll_image_select);

        imgRecyclerView = findViewById(R.id.rv_imgs);
        LinearLayoutManager imgLayoutManager = new LinearLayoutManager(this);
        imgLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        imgRecyclerView.setLayoutManager(imgLayoutManager);

        refundsList.setLayoutManager(new LinearLayoutManager(this));
        changeList.setLayoutManager(new LinearLayoutManager(this));

        sumText.setOnClickListener(this);
        sumArrow.setOnClickListener(this);
        selectStatusIcon.setOnClickListener(this);
        serviceTypeText.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        imageSelectView.setOnClickListener(this);
        addressView.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 99: replacement goods chosen for an exchange item
        if (requestCode == 99 && resultCode == Activity.RESULT_OK) {
            // The picked goods replace the item at position and are marked checked, so the
            // exchange check on confirm passes for it; a missing position falls back to 0.
            CartGoodsBean cartBean = (CartGoodsBean) data.getSerializableExtra("CartGoodsBean");
            int position = data.getIntExtra("position", 0);
            cartBean.setCheckStatus(true);
            goodsList.set(position, cartBean);
            goodsSelectAdapter.notifyDataSetChanged();
        }
        // 16: photo taken with the camera
        if (requestCode == 16 && resultCode == Activity.RESULT_OK) {
            // Adds the file path recorded in openCamera before the capture started.
            photoPaths.add(cameraFilePath);
            photoAdapter.notifyDataSetChanged();
            if (photoPaths.size() >= 3) {
                imageSelectView.setVisibility(View.GONE);
            }
        }
        // 10: pictures picked from the album
        if (requestCode == 10 && resultCode == Activity.RESULT_OK) {
            ArrayList<String> newPics = data.getStringArrayListExtra("select_result");
            // Adds every returned path; the add-image view hides once the total after adding
            // reaches three or more, so two photos plus two picked give four and hide it.
            photoPaths.addAll(newPics);
            photoAdapter.notifyDataSetChanged();
            if (photoPaths.size() >= 3) {
                imageSelectView.setVisibility(View.GONE);
            }
        }
        // 88: address chosen from the address list
        if (requestCode == 88 && resultCode == Activity.RESULT_OK) {
            // Replaces the address with the returned one and redraws; a null extra leaves the old
            // text, since refreshAddress skips null.
            address = (AddressBean) data.getSerializableExtra("AddressBean");
            refreshAddress();
        }
    }

}
