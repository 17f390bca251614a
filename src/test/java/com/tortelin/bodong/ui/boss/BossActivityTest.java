/*
 * Drives BossActivity for three seeded applicants. It reads the prefilled form and the visibility
 * of the remark, success and submit views. It answers the screen's requests for a result by
 * request code: 5 for the region picker, 2 for the gallery pick and 4 after it. It reads the saved
 * application back through the app's own Api. The last test submits an empty form repeatedly to
 * check the order of the missing-field toasts.
 */
package com.tortelin.bodong.ui.boss;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tortelin.bodong.AppTestBase;
import com.tortelin.bodong.R;
import com.tortelin.bodong.api.Api;
import com.tortelin.bodong.ui.me.userinfo.SelectProviceActivity;
import com.tortelin.bodong.util.SP;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Merchant application: prefill, region, photo upload, submit, and the audit states.
 */
public class BossActivityTest extends AppTestBase {

    /**
     * The form loads behind a progress dialog, so the screen is returned only once the latest
     * dialog has closed.
     */
    private BossActivity open() {
        BossActivity boss = Robolectric.buildActivity(BossActivity.class).setup().get();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        return boss;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int visibility(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    /** Hands the screen's latest request for a result the answer an outside activity gives. */
    private static Intent answer(Activity activity, int requestCode, Intent data) {
        // Takes the oldest unanswered request and checks its code, so a screen that asks in a
        // different order fails here.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(requestCode, request.requestCode);
        // Delivers RESULT_OK with data to onActivityResult, as the outside activity would on
        // returning.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, data);
        return request.intent;
    }

    @Test
    public void refusedApplicationIsCorrectedAndSubmittedForReview() throws Exception {
        // The first seeded user has a refused application with a remark.
        signIn("13800000001");
        // Granted up front, so tapping the photo does not stop at a permission prompt.
        shadowOf((Application) context).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        BossActivity boss = open();
        assertEquals("小王汽车服务有限公司", text(boss, R.id.et_title));
        assertEquals("营业执照照片不清晰，请重新上传", text(boss, R.id.tv_remark));
        assertEquals(View.VISIBLE, visibility(boss, R.id.ll_remark));
        assertEquals(View.GONE, visibility(boss, R.id.tv_success));
        assertEquals(View.VISIBLE, visibility(boss, R.id.tv_submit));

        click(boss, R.id.tv_city);
        // The region picker's answer is three extras, and the screen joins them with single
        // spaces.
        Intent picker = answer(boss, 5, new Intent().putExtra("ProviceName", "广东省")
                .putExtra("CityName", "深圳市").putExtra("AreaName", "福田区"));
        assertEquals(SelectProviceActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals("广东省 深圳市 福田区", text(boss, R.id.tv_city));

        // A real 200x120 JPEG in the cache directory, so the picked file can be read and uploaded.
        File picture = new File(context.getCacheDir(), "licence.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(200, 120, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        click(boss, R.id.iv_img2);
        PopupWindow chooser = shadowOf(boss.getApplication()).getLatestPopupWindow();
        // btn_cancel of this chooser starts the gallery pick, request 2, as the next assert
        // checks.
        chooser.getContentView().findViewById(R.id.btn_cancel).performClick();
        assertEquals(Intent.ACTION_PICK, answer(boss, 2, new Intent().setData(Uri.fromFile(picture))).getAction());
        // The next request, code 4, gets RESULT_OK with null data; the wait covers the upload's
        // progress dialog.
        answer(boss, 4, null);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

        click(boss, R.id.tv_submit);
        waitFor(boss::isFinishing);
        assertEquals("提交成功，请等待审核", ShadowToast.getTextOfLatestToast());
        // Reads the saved application through the app's Retrofit service, blocking on its first
        // emission. After the submit the audit field is "2", the area is the picked one, and the
        // licence photo is a server upload path.
        BossInfo sent = Api.getInstance().getService().applyBossResult(SP.getToken(context)).toBlocking().first().getData();
        assertEquals("2", sent.getAudit());
        assertEquals("广东省 深圳市 福田区", sent.getCompany_address_area());
        assertTrue(sent.getPhoto_license().startsWith("/upload/"));

        // Reopened while under review, the form is locked: the remark text changes, submit is
        // hidden and the title cannot be edited.
        BossActivity again = open();
        assertEquals("您的资料正在审核中，暂不支持修改", text(again, R.id.tv_remark));
        assertEquals(View.GONE, visibility(again, R.id.tv_submit));
        assertFalse(again.findViewById(R.id.et_title).isEnabled());
    }

    @Test
    public void approvedMerchantSeesSuccessWithoutSubmit() {
        // The second seeded user's application was approved.
        signIn("13800000002");
        BossActivity boss = open();
        assertEquals("老李轮胎店", text(boss, R.id.et_title));
        assertEquals(View.VISIBLE, visibility(boss, R.id.tv_success));
        assertEquals(View.GONE, visibility(boss, R.id.ll_remark));
        assertEquals(View.GONE, visibility(boss, R.id.tv_submit));
    }

    @Test
    public void newApplicantGetsAnEmptyFormCheckedInOrder() {
        // A user added with no application.
        server.store().addUser("13900000001", "123456", 1);
        signIn("13900000001");
        BossActivity boss = open();
        // An empty application must load without any toast.
        assertEquals(0, ShadowToast.shownToastCount());
        assertEquals("", text(boss, R.id.et_title));

        // Each submit must stop at the first empty field in this order. The test fills that field
        // with "x" and taps again. The fifth message, for the store photo, comes after all four
        // fields are filled, since the loop never supplies a photo.
        int[] fields = {R.id.et_title, R.id.et_name, R.id.tv_city, R.id.et_address};
        String[] missing = {"请输入企业全称", "请输入真实姓名", "请选择地区", "请输入详细地址", "请上传门店照片"};
        for (int i = 0; i < missing.length; i++) {
            click(boss, R.id.tv_submit);
            assertEquals(missing[i], ShadowToast.getTextOfLatestToast());
            if (i < fields.length) {
                ((TextView) boss.findViewById(fields[i])).setText("x");
            }
        }
    }
}
