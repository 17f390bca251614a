// Stands in for the SuspensionIndexBar library's IndexBar (com.mcxtzhang.indexlib), which no
// registry serves: the side bar of letters beside a list. It files the list's rows under the first
// letter of their target text, and a touch on a letter shows it in the hint TextView and scrolls
// the list to that letter's first row.
package com.mcxtzhang.indexlib.IndexBar.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class IndexBar extends View {
    /**
     * The whole index, used while the real index is not asked for.
     */
    private static final String[] INDEX_STRING = {"A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    /**
     * First GBK code of each initial among the level-1 hanzi, which GB2312 orders by pinyin (no
     * hanzi starts with I, U or V). Level-1 ends at 0xD7F9; rarer hanzi get "#".
     */
    private static final int[] GB_STARTS = {0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1,
            0xB9FE, 0xBBF7, 0xBFA6, 0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6,
            0xCBFA, 0xCDDA, 0xCEF4, 0xD1B9, 0xD4D1};
    private static final String GB_LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ";
    private static final int GB_END = 0xD7F9;

    private List<String> mIndexDatas = new ArrayList<>(Arrays.asList(INDEX_STRING));
    private boolean needRealIndex;
    private TextView mPressedShowTextView;
    private LinearLayoutManager mLayoutManager;
    private List<? extends BaseIndexPinyinBean> mSourceDatas;
    private int mHeaderViewCount;
    /**
     * The top of the bar that a translucent status bar and a toolbar cover; letters start below.
     */
    private int mStatusBarHeight;
    private int mToolbarHeight;
    private String mPressedLetter;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
        mPaint.setColor(0xFF666666);
    }

    public IndexBar setmPressedShowTextView(TextView pressedShowTextView) {
        mPressedShowTextView = pressedShowTextView;
        return this;
    }

    /**
     * With true the bar shows only the letters that the rows have; otherwise A-Z and #.
     */
    public IndexBar setNeedRealIndex(boolean needRealIndex) {
        this.needRealIndex = needRealIndex;
        initIndexDatas();
        return this;
    }

    public IndexBar setStatusBarHeight(int statusBarHeight) {
        mStatusBarHeight = statusBarHeight;
        return this;
    }

    public IndexBar setToobarHeight(int toolbarHeight) {
        mToolbarHeight = toolbarHeight;
        return this;
    }

    public IndexBar setmLayoutManager(LinearLayoutManager layoutManager) {
        mLayoutManager = layoutManager;
        return this;
    }

    /**
     * Sets each row's letter and sorts the list in place by letter ("#" last, the given order kept
     * within a letter), so the adapter and decoration showing the same list must be notified after.
     */
    public IndexBar setmSourceDatas(List<? extends BaseIndexPinyinBean> sourceDatas) {
        mSourceDatas = sourceDatas;
        for (BaseIndexPinyinBean bean : sourceDatas) {
            bean.setBaseIndexTag(firstLetter(bean.getTarget()));
        }
        Collections.sort(sourceDatas, new Comparator<BaseIndexPinyinBean>() {
            @Override
            public int compare(BaseIndexPinyinBean a, BaseIndexPinyinBean b) {
                return compareLetters(a.getSuspensionTag(), b.getSuspensionTag());
            }
        });
        initIndexDatas();
        return this;
    }

    /**
     * Rows added to the list's adapter ahead of the source rows.
     */
    public IndexBar setHeaderViewCount(int headerViewCount) {
        mHeaderViewCount = headerViewCount;
        return this;
    }

    private void initIndexDatas() {
        if (!needRealIndex || mSourceDatas == null) {
            mIndexDatas = new ArrayList<>(Arrays.asList(INDEX_STRING));
            return;
        }
        mIndexDatas = new ArrayList<>();
        for (BaseIndexPinyinBean bean : mSourceDatas) {
            if (!mIndexDatas.contains(bean.getSuspensionTag())) {
                mIndexDatas.add(bean.getSuspensionTag());
            }
        }
    }

    private static int compareLetters(String a, String b) {
        if (a.equals(b)) {
            return 0;
        }
        if (a.equals("#")) {
            return 1;
        }
        if (b.equals("#")) {
            return -1;
        }
        return a.compareTo(b);
    }

    /**
     * "A".."Z" for a Latin letter or a level-1 hanzi, "#" for anything else.
     */
    private static String firstLetter(String text) {
        if (text == null || text.trim().isEmpty()) {
            return "#";
        }
        char c = text.trim().charAt(0);
        if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
            return String.valueOf(Character.toUpperCase(c));
        }
        byte[] bytes = String.valueOf(c).getBytes(Charset.forName("GBK"));
        if (bytes.length != 2) {
            return "#";
        }
        int code = ((bytes[0] & 0xFF) << 8) | (bytes[1] & 0xFF);
        if (code < GB_STARTS[0] || code > GB_END) {
            return "#";
        }
        int i = GB_STARTS.length - 1;
        while (code < GB_STARTS[i]) {
            i--;
        }
        return String.valueOf(GB_LETTERS.charAt(i));
    }

    private int lettersTop() {
        return getPaddingTop() + mStatusBarHeight + mToolbarHeight;
    }

    private float letterHeight() {
        return (getHeight() - lettersTop() - getPaddingBottom()) / (float) mIndexDatas.size();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mIndexDatas.isEmpty()) {
            return;
        }
        float gap = letterHeight();
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        for (int i = 0; i < mIndexDatas.size(); i++) {
            String letter = mIndexDatas.get(i);
            float x = (getWidth() - mPaint.measureText(letter)) / 2;
            float baseline = lettersTop() + gap * i + gap / 2 - (metrics.ascent + metrics.descent) / 2;
            canvas.drawText(letter, x, baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mIndexDatas.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setBackgroundColor(0x39000000);
                // the letter under the finger is handled as for a move
            case MotionEvent.ACTION_MOVE:
                int index = (int) ((event.getY() - lettersTop()) / letterHeight());
                index = Math.max(0, Math.min(mIndexDatas.size() - 1, index));
                String letter = mIndexDatas.get(index);
                if (!letter.equals(mPressedLetter)) {
                    mPressedLetter = letter;
                    onLetterPressed(letter);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setBackgroundColor(Color.TRANSPARENT);
                mPressedLetter = null;
                if (mPressedShowTextView != null) {
                    mPressedShowTextView.setVisibility(View.GONE);
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * Shows the letter in the hint and brings the letter's first row to the top of the list.
     */
    private void onLetterPressed(String letter) {
        if (mPressedShowTextView != null) {
            mPressedShowTextView.setVisibility(View.VISIBLE);
            mPressedShowTextView.setText(letter);
        }
        if (mLayoutManager == null || mSourceDatas == null) {
            return;
        }
        for (int i = 0; i < mSourceDatas.size(); i++) {
            if (letter.equals(mSourceDatas.get(i).getSuspensionTag())) {
                mLayoutManager.scrollToPositionWithOffset(i + mHeaderViewCount, 0);
                return;
            }
        }
    }
}
