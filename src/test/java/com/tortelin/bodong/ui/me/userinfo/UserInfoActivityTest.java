package com.tortelin.bodong.ui.me.userinfo;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.tortelin.bodong.MainActivity;
import com.tortelin.bodong.R;
import com.tortelin.bodong.ui.me.me.MeFragment;
import com.tortelin.bodong.util.SP;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The profile shows the server's data and saves sex, birthday, avatar and nickname; log out.
 */
public class UserInfoActivityTest extends MeTestBase {

    private UserInfoActivity openProfile() {
        UserInfoActivity screen = start(UserInfoActivity.class);
        waitFor(() -> text(screen, R.id.tv_name).equals("车友小王"));
        return screen;
    }

    /** The views of the given class under view, in layout order. */
    private static <T extends View> List<T> find(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
        return found;
    }

    /** Picks the date in the birthday picker and submits it. */
    private static void pickBirthday(UserInfoActivity screen, int year, int month, int day) {
        click(screen, R.id.rl_birthday);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        List<NumberPicker> wheels = find(root, NumberPicker.class, new ArrayList<>());
        wheels.get(0).setValue(year);
        wheels.get(1).setValue(month);
        wheels.get(2).setValue(day);
        for (TextView view : find(root, TextView.class, new ArrayList<>())) {
            if ("确定".contentEquals(view.getText())) {
                click(view);
            }
        }
        assertFalse(dialog.isShowing());
    }

    @Test
    public void profileSavesSexAndBirthday() {
        Store.User user = signIn("13800000001");
        UserInfoActivity screen = openProfile();
        assertEquals("1990-05-20", text(screen, R.id.tv_birthday));
        assertEquals("13800000001", text(screen, R.id.tv_phone));

        click(screen, R.id.tv_women);
        waitFor(() -> user.sex == 2);

        pickBirthday(screen, 1992, 2, 15);
        waitFor(() -> text(screen, R.id.tv_birthday).equals("1992-02-15"));
        assertEquals("1992-02-15", user.birthday);
        pickBirthday(screen, 2099, 1, 1);
        waitFor(() -> "生日不能晚于今天".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1992-02-15", text(screen, R.id.tv_birthday));
        assertEquals("1992-02-15", user.birthday);
    }

    @Test
    public void nicknameReachesProfileAndMeTab() {
        Store.User user = signIn("13800000001");
        MainActivity main = start(MainActivity.class);
        click(main, R.id.rb_me);
        View me = main.getSupportFragmentManager().findFragmentByTag(MeFragment.class.getName()).getView();
        click(me.findViewById(R.id.ll_head));
        UserInfoActivity profile = follow(main, UserInfoActivity.class);
        waitFor(() -> text(profile, R.id.tv_name).equals("车友小王"));

        click(profile, R.id.rl_update_name);
        EditNameActivity edit = follow(profile, EditNameActivity.class);
        click(edit, R.id.btn_save);
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.et_name, "轮毂达人");
        click(edit, R.id.btn_save);
        waitFor(edit::isFinishing);
        assertEquals("轮毂达人", user.name);

        answer(edit, profile);
        assertEquals("轮毂达人", text(profile, R.id.tv_name));
        assertEquals("轮毂达人", text(me, R.id.tv_name));
        assertEquals("轮毂达人", SP.getName(context));
    }

    @Test
    public void avatarUploadsTheCroppedPicture() throws Exception {
        Store.User user = signIn("13800000001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UserInfoActivity screen = openProfile();
        click(screen, R.id.iv_avatar);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(popup.getContentView().findViewById(R.id.btn_cancel));
        Intent pick = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        File picture = new File(context.getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Intent crop = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        String cropped = ((Uri) crop.getParcelableExtra("output")).getPath();
        shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, null);

        waitFor(() -> cropped.equals(SP.getPhoto(context)));
        assertTrue(user.photo.contains("/upload/"));
    }

    @Test
    public void logoutClearsTheLoginAndRestartsMain() {
        signIn("13800000001");
        UserInfoActivity screen = openProfile();
        click(screen, R.id.rl_exit);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(SP.isLogin(context));
        Intent main = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }
}
