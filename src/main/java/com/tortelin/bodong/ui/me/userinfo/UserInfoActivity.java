/*
 * Drives the screen where the signed-in user views and edits their profile: avatar, name, sex,
 * birthday and phone, with links to address, security, phone-change and two web pages, plus a
 * logout. On creation it hands this view and its model to the presenter and asks the presenter for
 * the user info, which comes back through getUserInfo to fill the views. Each edit stores its
 * value in a field (sex, birthday or path) and then calls the presenter. The presenter answers
 * through a matching no-argument callback that reads that field back, so the field must be set
 * before the presenter call. Changing the avatar chains three activity results: pick or take a
 * photo, crop it, then upload the cropped file as Base64.
 */
package com.tortelin.bodong.ui.me.userinfo;

import android.Manifest;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.bigkoo.pickerview.TimePickerView;
import com.tortelin.bodong.MainActivity;
import com.tortelin.bodong.R;
import com.tortelin.bodong.base.BaseAct;
import com.tortelin.bodong.entity.UserInfoEntity;
import com.tortelin.bodong.event.MessageEvent;
import com.tortelin.bodong.h5.HubDetailH5Activity;
import com.tortelin.bodong.ui.me.userinfo.contract.UserInfoContract;
import com.tortelin.bodong.ui.me.userinfo.model.UserInfoModel;
import com.tortelin.bodong.ui.me.userinfo.presenter.UserInfoPresenter;
import com.tortelin.bodong.util.Base64Helper;
import com.tortelin.bodong.util.BitmapUtils;
import com.tortelin.bodong.util.CheckNullUtils;
import com.tortelin.bodong.util.GlideCircle;
import com.tortelin.bodong.util.PopAlphaUtils;
import com.tortelin.bodong.util.SP;
import com.tortelin.bodong.util.ToolbarHelper;
import com.bumptech.glide.Glide;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

public class UserInfoActivity extends BaseAct<UserInfoPresenter,UserInfoModel> implements UserInfoContract.View {

    /**
     * Request codes for startActivityForResult; onActivityResult reacts to CHANGENAME, CHOOSE,
     * TAKE and CUT.
     */
    private static final int CHANGENAME = 100;
    private static final int CHANGSEX = 101;
    private static final int CHANGPHONE =102 ;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.iv)
    ImageView mIv;
    @BindView(R.id.tv_man)
    TextView mTvMan;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_birthday)
    TextView mTvBirthday;
    @BindView(R.id.rl_birthday)
    RelativeLayout mRlBirthday;
    @BindView(R.id.tv_women)
    TextView mTvWomen;

    /**
     * Last date confirmed in the picker, as yyyy-MM-dd; changeBirthday() shows it once the
     * presenter accepts it.
     */
    String birthday;
    /**
     * 0 means neither choice, 1 man and 2 woman, matching the switch in getUserInfo; showErrorTip
     * sets it back to 0.
     */
    int sex = 0;
    @BindView(R.id.rl_yins)
    RelativeLayout rlYins;
    @BindView(R.id.rl_user_agree)
    RelativeLayout rlUserAgree;
    /**
     * Built once in initTimePicker and shown again on every birthday tap.
     */
    private TimePickerView pvTime;
    /**
     * Compressed image file set in startPhotoZoom; it is the crop output, the file encoded on CUT
     * and the image shown by changePhoto.
     */
    String path;

    private static final int CHOOSE = 2;

    /**
     * MediaStore entry created in takePhoto for the camera to write into; it is cropped on a TAKE
     * result or deleted when TAKE is cancelled.
     */
    private Uri photoUri;
    private static final int TAKE = 3;
    private static final int CUT = 4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        // Binding must happen before initView, which reads mTvPhone and anchors the popup to bound
        // views.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The view and model must be set before getUserInfo, or the presenter has nothing to reply
        // to.
        mPresenter.setVM(this,mModel);
        initTimePicker();
       ToolbarHelper.setup(mContext, "个人资料", R.mipmap.back_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The locally stored phone shows at once and is replaced when the server info arrives.
        mTvPhone.setText(SP.getPhone(mContext));
        mPresenter.getUserInfo();
    }

    private void initTimePicker() {
        // On confirm only the request is sent; the birthday text changes when the presenter calls
        // changeBirthday.
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //选中事件回调
                birthday = getTime(date);
                mPresenter.changeBirthday(birthday);
            }
        })
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .build();
    }

    private String getTime(Date date) {
        // A new formatter on each call; for example 5 March 1990 becomes "1990-03-05".
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @OnClick({R.id.rl_security_setting, R.id.rl_exit,R.id.rl_phone,R.id.tv_man, R.id.tv_women, R.id.iv_avatar, R.id.rl_birthday, R.id.rl_address,R.id.rl_update_name,R.id.rl_yins,R.id.rl_user_agree})
    public void onClick(View view) {
        switch (view.getId()) {
          case R.id.rl_update_name:
                Intent intent1 = new Intent(mContext, EditNameActivity.class);
                // EditNameActivity returns the new name in the "name" extra under CHANGENAME.
                startActivityForResult(intent1, CHANGENAME);
                break;
            case R.id.rl_address:
                startActivity(ManageAddressActivity.newIntent(mContext,false));
                break;
            case R.id.rl_phone:
                Intent intent2 = new Intent(mContext,UpdatePhoneActivity.class);
                startActivity(intent2);
                break;
            case R.id.rl_security_setting:
                startActivity(new Intent(mContext, SecuritySettingActivity.class));
                break;
            case R.id.tv_man:
                // Stored before the request so changeSex() can highlight the right button after
                // the presenter succeeds.
                sex = 1;
                mPresenter.changeSex(sex);
                break;
            case R.id.tv_women:
                sex = 2;
                mPresenter.changeSex(sex);
                break;
            case R.id.iv_avatar:
                // Both camera and storage access are requested together; the popup opens only when
                // the callback gets true.
                RxPermissions.getInstance(UserInfoActivity.this)
                        .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean granted) {
                                if (!granted) {
                                    showToast("没有权限,无法上传头像");
                                } else {
                                    showPhoto();
                                }
                            }
                        });
                break;
            case R.id.rl_birthday:
                pvTime.show();
                break;
            case R.id.rl_exit:
                new AlertDialog.Builder(mContext)
                        .setTitle("提示")
                        .setMessage("确定要退出登录吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Logout clears the isLogin flag, deletes the push alias with
                                // sequence 100, and starts MainActivity in a new cleared task, so
                                // this screen and its back stack are removed.
                                SP.put(mContext,"isLogin",false);
							    JPushInterface.deleteAlias(mContext,100);
								Intent intent = new Intent(mContext, MainActivity.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
								startActivity(intent);
                                dialog.dismiss();
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
                break;
            case R.id.rl_yins:
                startActivity(HubDetailH5Activity.newIntent(mContext,"http://www.app.example/api/index.php/h5/help_info/8"));
                break;
            case R.id.rl_user_agree:
                startActivity(HubDetailH5Activity.newIntent(mContext,"http://www.app.example/api/index.php/h5/help_info/7"));
                break;
        }
    }

    private void showPhoto() {
        // A bottom popup reuses pop_photo's two buttons as "take photo" and "choose from album";
        // each button starts its flow and then dismisses the popup.
        View contentview = getLayoutInflater().inflate(R.layout.pop_photo, null);
        final PopupWindow popupWindow = new PopupWindow(contentview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        Button btnTake = contentview.findViewById(R.id.btn_sure);
        Button btnChoose = (Button) contentview
                .findViewById(R.id.btn_cancel);
        btnTake.setText("拍照");
        btnChoose.setText("从相册中选取");
        btnTake.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                takePhoto();
                popupWindow.dismiss();
            }
        });
        btnChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChoosePhoto();
                popupWindow.dismiss();
            }
        });
        // Together with setOutsideTouchable, a background drawable lets a touch outside the popup
        // dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // Dims the window to 0.7 while the popup shows; the dismiss listener restores 1.0.
        PopAlphaUtils.backgroundAlpha(0.7f,mContext);
        popupWindow.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED); //设置菜单显示的模式
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE); //设置菜单显示的模式
        //设置Pop的位置
        popupWindow.showAtLocation(mToolbar, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 30);
        // Registered after showing, yet it runs on every dismiss, including the button clicks.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                PopAlphaUtils.backgroundAlpha(1.0f,mContext);
            }
        });
    }

    protected void onChoosePhoto() {
        // The picked image comes back as data.getData() under CHOOSE.
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), CHOOSE);
    }

    private void takePhoto() {
        // Without mounted external storage it returns without any message.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return;
        }

        try {
            // Inserting empty ContentValues creates a new image entry; the camera writes to its
            // uri through EXTRA_OUTPUT.
            photoUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
            if (photoUri != null) {                   // 创建成功
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                startActivityForResult(intent, TAKE);
            }
        }catch (Exception e){
            // Insert or launch failures show a toast asking for camera permission.
            showToast("请打开拍照权限");
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored for every request code, but a cancelled TAKE deletes the
        // empty row made for the camera. For TAKE the returned data may be null, because the
        // image went to photoUri.
        if (resultCode == RESULT_OK) {
            // Avatar chain: CHOOSE or TAKE leads to startPhotoZoom, whose CUT result uploads the
            // file at path.
            switch (requestCode) {
                case CHOOSE:
                    startPhotoZoom(data.getData()); // 选择后裁剪
                    break;
                case TAKE:
                    startPhotoZoom(photoUri);                      // 拍完照后裁剪
                    break;
                case CUT:
                    // The cropper wrote into path, which startPhotoZoom set before launching it.
                    String photoBase64 = Base64Helper.encodeBase64File(path);
                    mPresenter.changePhoto(photoBase64);
                    break;
                case CHANGENAME:
                    mTvName.setText(data.getStringExtra("name"));
                    // Broadcast under "changeName" so other screens that listen on EventBus can
                    // update the name.
                    EventBus.getDefault().post(new MessageEvent("changeName",data.getStringExtra("name")));
                    break;
            }
        } else if (requestCode == TAKE && photoUri != null) {
            getContentResolver().delete(photoUri, null, null);
        }
    }

    /**
     * 裁剪
     *
     * @param uri
     */
    private void startPhotoZoom(Uri uri) {
        // Asks for a square 1:1 crop at 1000x1000 JPEG, written to a file rather than returned as
        // bitmap data.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");


        intent.putExtra("scale", true);
        // 设置裁剪框的宽和高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // 设置输出图片的大小
        intent.putExtra("outputX", 1000);
        intent.putExtra("outputY", 1000);

        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true); // no face detection
        // Resolves the content uri to a file path and compresses it; the compressed file is both
        // the crop output and the later upload source.
        String photoPath = BitmapUtils.INSTANCE.getPhotoPathFromContentUri(mContext ,uri).toString();
        path = BitmapUtils.INSTANCE.compress(photoPath);
        intent.putExtra("output", Uri.fromFile(new File(path)));
        intent.putExtra("return-data", false);
        startActivityForResult(intent, CUT);
    }

    @Override
    public void getUserInfo(UserInfoEntity entity) {
            // The photo is cached under "photo" and loaded only when non-null; Glide falls back to
            // me_avatar if loading fails.
            if(entity.getUinfo().getPhoto()!=null) {
                SP.put(mContext,"photo",entity.getUinfo().getPhoto());
                Glide.with(this).load(entity.getUinfo().getPhoto()).error(R.mipmap.me_avatar).transform(new GlideCircle(mContext)).into(mIvAvatar);
            }
            // checkNull guards possibly null server fields before they reach the TextViews.
            mTvName.setText(CheckNullUtils.checkNull(entity.getUinfo().getUname()));
            mTvBirthday.setText(CheckNullUtils.checkNull(entity.getUinfo().getBirthday()));
            mTvPhone.setText(CheckNullUtils.checkNull(entity.getUinfo().getPhone()));
            // Sex values other than 0, 1 and 2 leave both backgrounds as they were.
            switch (entity.getUinfo().getSex()) {
                case 0:
                    mTvMan.setBackgroundResource(R.mipmap.me_sex_bg_gray);
                    mTvWomen.setBackgroundResource(R.mipmap.me_sex_bg_gray);
                    break;
                case 1:
                    mTvMan.setBackgroundResource(R.mipmap.me_sex_bg_black);
                    mTvWomen.setBackgroundResource(R.mipmap.me_sex_bg_gray);
                    break;
                case 2:
                    mTvMan.setBackgroundResource(R.mipmap.me_sex_bg_gray);
                    mTvWomen.setBackgroundResource(R.mipmap.me_sex_bg_black);
                    break;
            }

    }

    @Override
    public void changeSex() {
        // Reads the field set in onClick; sex 0 changes nothing.
        switch (sex) {
            case 1:
                mTvMan.setBackgroundResource(R.mipmap.me_sex_bg_black);
                mTvWomen.setBackgroundResource(R.mipmap.me_sex_bg_gray);
                break;
            case 2:
                mTvMan.setBackgroundResource(R.mipmap.me_sex_bg_gray);
                mTvWomen.setBackgroundResource(R.mipmap.me_sex_bg_black);
                break;
        }
    }

    @Override
    public void changeBirthday() {
        mTvBirthday.setText(birthday);
    }

    @Override
    public void changePhoto() {
        // Shows the local compressed file, stores its path under the same "photo" key that
        // getUserInfo fills with the server value, and posts a "photo" event.
        Glide.with(this).load(path).transform(new GlideCircle(mContext)).into(mIvAvatar);
        SP.put(mContext,"photo",path);
        EventBus.getDefault().post(new MessageEvent("photo",path));
    }

    @Override
    public void showErrorTip(String msg) {
       // Any presenter error resets sex to 0, while birthday and path keep their last values.
       showToast(msg);
       sex=0;
    }
}
