/*
 * Lets a user apply as a merchant. The form takes a company name, a responsible person's name, an
 * area, an address, a store photo and a business-license image, and is submitted through the
 * presenter. On start it asks the presenter for any earlier application, and showBossInfo fills
 * the form and locks or unlocks it by audit status. Each image goes through pick or capture, then
 * a crop, then an upload; the shared type field records which slot it is for. uploadImage receives
 * the upload result, and the path it stores is what submission sends.
 */
package com.tortelin.bodong.ui.boss;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelin.bodong.R;
import com.tortelin.bodong.base.BaseAct;
import com.tortelin.bodong.ui.me.userinfo.SelectProviceActivity;
import com.tortelin.bodong.util.BitmapUtils;
import com.tortelin.bodong.util.PopAlphaUtils;
import com.tortelin.bodong.util.SP;
import com.tortelin.bodong.util.ToolbarHelper;
import com.bumptech.glide.Glide;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class BossActivity extends BaseAct<BossPresenter,BossModel> implements BossContract.View {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.iv_img1)
    ImageView ivImg1;
    @BindView(R.id.iv_img2)
    ImageView ivImg2;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_remark)
    View llRemark;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_success)
    TextView tvSuccess;

    /**
     * Image paths sent as photo_store and photo_license, set by uploadImage or showBossInfo;
     * submission is refused while either is empty.
     */
    private String img1;
    private String img2;

    /**
     * Request codes for onActivityResult: CHOOSE 2 is a gallery pick, TAKE 3 a camera capture, CUT
     * 4 a crop, CITY 5 the area picker.
     */
    private static final int TAKE = 3;
    private static final int CHOOSE = 2;
    /**
     * Kept in a field because the TAKE result is cropped from this Uri, not from the result
     * Intent.
     */
    private Uri photoUri;
    /**
     * The compressed copy made in startPhotoZoom, which is also the crop's output file; the CUT
     * result uploads this file.
     */
    String path;
    /**
     * The image slot of the current pick: 1 for the store photo, 2 for the license. It is set on
     * tap before the permission request and read when the crop returns.
     */
    private int type = 1;
    private static final int CUT = 4;
    private static final int CITY = 5;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_boss);
        ButterKnife.bind(this);
        // The presenter needs its view and model before initView, which calls applyBossResult
        // straight away.
        mPresenter.setVM(this, mModel);
        initView();
    }

    private void initView() {
        ToolbarHelper.setup(mContext, "我是商家", R.mipmap.back_black, v -> onBackPressed());
        // Fetches any earlier application so that showBossInfo can refill the form.
        mPresenter.applyBossResult(SP.getToken(mContext));
        tvCity.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, SelectProviceActivity.class);
            startActivityForResult(intent, CITY);
        });
        ivImg1.setOnClickListener(v -> {
            type = 1;
            // showPhoto needs both permissions; RxPermissions emits one boolean that is true only
            // when every requested permission is granted.
            RxPermissions.getInstance(this)
                    .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(aBoolean -> {
                        if (aBoolean) {
                            showPhoto();
                        } else {
                            showToast("没有权限,无法选择图片");
                        }
                    });
        });
        ivImg2.setOnClickListener(v -> {
            type = 2;
            RxPermissions.getInstance(this)
                    .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(aBoolean -> {
                        if (aBoolean) {
                            showPhoto();
                        } else {
                            showToast("没有权限,无法选择图片");
                        }
                    });
        });

        // Fields are checked in form order, and the first empty one stops submission with its own
        // toast; the map is built only when all six are present.
        tvSubmit.setOnClickListener(v -> {
            String title = etTitle.getText().toString().trim();
            if (TextUtils.isEmpty(title)) {
                showToast("请输入企业全称");
                return;
            }
            String name = etName.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                showToast("请输入真实姓名");
                return;
            }
            String city = tvCity.getText().toString().trim();
            if (TextUtils.isEmpty(city)) {
                showToast("请选择地区");
                return;
            }
            String address = etAddress.getText().toString().trim();
            if (TextUtils.isEmpty(address)) {
                showToast("请输入详细地址");
                return;
            }
            if (TextUtils.isEmpty(img1)) {
                showToast("请上传门店照片");
                return;
            }
            if (TextUtils.isEmpty(img2)) {
                showToast("请上传工商营业执照");
                return;
            }
            // img1 and img2 here are paths from upload results or the earlier application, not
            // local files.
            Map<String, Object> map = new HashMap<>();
            map.put("token", SP.getToken(mContext));
            map.put("company_name", title);
            map.put("company_charge_name", name);
            map.put("company_address_area", city);
            map.put("company_address", address);
            map.put("photo_store", img1);
            map.put("photo_license", img2);
            mPresenter.applyBoss(map);
        });
    }



    @Override
    @SuppressLint("SetTextI18n")
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        // Cancelled results are ignored, leaving path and both images unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        // CHOOSE and TAKE both lead to a crop, whose CUT result uploads path for the slot in type;
        // CITY only sets the area text.
        switch (requestCode) {
            case CHOOSE:
                // The gallery returns the chosen image's content Uri as the result data.
                startPhotoZoom(result.getData());

                break;
            case TAKE:
                startPhotoZoom(photoUri);
                break;
            case CUT:
                mPresenter.uploadImage(path, type);
                break;
            case CITY:
                // Example: province A, city B and area C give "A B C" with single spaces, and
                // submission sends this text as company_address_area.
                String city = result.getStringExtra("ProviceName") + " " + result.getStringExtra("CityName") + " " + result.getStringExtra("AreaName");
                tvCity.setText(city);
                break;
        }
    }

    private void startPhotoZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("scale", true);
        // The crop is square, output at 1000 by 1000 pixels as JPEG, and returns no data in the
        // Intent, because the result is read from the file instead.
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 1000);
        intent.putExtra("outputY", 1000);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        // The source Uri is resolved to a file path and compressed, and the crop then writes over
        // that compressed file, so after CUT the file at path holds the cropped image.
        String absolutePath = BitmapUtils.INSTANCE.getPhotoPathFromContentUri(mContext, uri).toString();

        path = BitmapUtils.INSTANCE.compress(absolutePath);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(path)));
        intent.putExtra("return-data", false);
        startActivityForResult(intent, CUT);
    }

    private void showPhoto() {
        View contentView = getLayoutInflater().inflate(R.layout.pop_photo, null);
        // 创建 弹出式窗口
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The first button starts the camera and the second opens the gallery; each dismisses the
        // popup after launching.
        Button btnSure = contentView.findViewById(R.id.btn_sure);
        Button btnCancel = contentView.findViewById(R.id.btn_cancel);
        btnSure.setText("拍照");
        btnCancel.setText("从相册中选取");
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePhoto();
                popupWindow.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChoosePhoto();
                popupWindow.dismiss();
            }
        });
        /**
         * 注意要让popWindow消失，必须要加这行代码，否则点击空白是不会消失的。
         */
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // Dims the activity while the popup is open; the dismiss listener below restores full
        // alpha, including when the popup closes from an outside touch.
        PopAlphaUtils.backgroundAlpha(0.7f, mContext);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        // Each setSoftInputMode call sets the whole mode, so the value in effect is the one from
        // this later call.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.showAtLocation(mToolbar, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 30);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                PopAlphaUtils.backgroundAlpha(1f, mContext);
            }
        });
    }

    protected void onChoosePhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, CHOOSE);
    }

    private void takePhoto() {
        String state = Environment.getExternalStorageState();
        // Without mounted external storage the tap does nothing: no camera and no toast.
        if (!state.equals(Environment.MEDIA_MOUNTED)) {
            return;
        }

        try {
            // An empty ContentValues creates a new image entry, and its Uri becomes EXTRA_OUTPUT
            // so the camera writes there; a null result ends silently.
            photoUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
            if (photoUri == null) {
                return;
            }
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(intent, TAKE);
        } catch (Exception e) {
            // Any exception while inserting or launching the camera shows this hint to enable the
            // camera permission.
            showToast("请打开拍照权限");
            e.printStackTrace();
        }

    }

    @Override
    public void showErrorTip(String msg) {
        showToast(msg);
    }

    @Override
    public void uploadImage(UploadImageInfo info, int type) {
        // type is the slot value passed along with the upload; any value other than 1 fills the
        // license slot.
        if (type == 1) {
            // The path is kept for submission and the url is only displayed, with a placeholder
            // shown if loading fails.
            img1 = info.getPath();
            Glide.with(mContext).load(info.getUrl()).error(R.mipmap.zw_banner).into(ivImg1);
        } else {
            img2 = info.getPath();
            Glide.with(mContext).load(info.getUrl()).error(R.mipmap.zw_banner).into(ivImg2);
        }
    }

    @Override
    public void showBossInfo(BossInfo info) {
        etTitle.setText(info.getCompany_name());
        etName.setText(info.getCompany_charge_name());
        tvCity.setText(info.getCompany_address_area());
        etAddress.setText(info.getCompany_address());
        Glide.with(mContext).load(info.getPhoto_store_val()).error(R.mipmap.zw_banner).into(ivImg1);
        Glide.with(mContext).load(info.getPhoto_license_val()).error(R.mipmap.zw_banner).into(ivImg2);
        // An empty remark keeps whatever text tvRemark already had.
        if (!TextUtils.isEmpty(info.getAudit_remark())) {
            tvRemark.setText(info.getAudit_remark());
        }
        //1：审核通过 2：审核中 3：审核不通过
        if ("2".equals(info.getAudit())) {
            tvSubmit.setVisibility(View.GONE);
            etTitle.setEnabled(false);
            etName.setEnabled(false);
            tvCity.setEnabled(false);
            etAddress.setEnabled(false);
            ivImg1.setEnabled(false);
            ivImg2.setEnabled(false);
            tvRemark.setText("您的资料正在审核中，暂不支持修改");
        } else if ("1".equals(info.getAudit())) {
            llRemark.setVisibility(View.GONE);
            tvSuccess.setVisibility(View.VISIBLE);
            tvSubmit.setVisibility(View.GONE);
        } else if ("3".equals(info.getAudit())) {
            tvSuccess.setVisibility(View.GONE);
            llRemark.setVisibility(View.VISIBLE);
            // The remark set above is written again here, even when it is empty.
            tvRemark.setText(info.getAudit_remark());
        }
        // Storing the existing image paths lets a resubmission without new uploads pass the image
        // checks.
        img1 = info.getPhoto_store();
        img2 = info.getPhoto_license();
    }

    @Override
    public void requestFinish() {
        finish();
    }
}
