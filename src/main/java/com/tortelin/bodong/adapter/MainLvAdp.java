/*
 * Feeds a ListView of city names, with a letter header before each run of names that share a first
 * pinyin letter. The constructor scans the list once and records where each letter's run starts,
 * and getLetterPosition answers from that map for index-bar jumps. getView repeats the same
 * comparison for each row to show or hide its header. A tap on a name is passed to the
 * OnCityClickListener if one is set. The list is expected to be sorted by pinyin, so that each
 * letter forms a single run.
 */
package com.tortelin.bodong.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelin.bodong.R;
import com.tortelin.bodong.util.PinyinUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MainLvAdp extends BaseAdapter {
    private Context mContext;
    List<String> list = new ArrayList<>();
    private HashMap<String, Integer> letterIndexes;
    private OnCityClickListener onCityClickListener;


    public MainLvAdp(Context context, List<String> list) {
        mContext = context;
        this.list = list;
        letterIndexes = new HashMap<>();
        // For first letters B, B, C, C the map becomes {B:0, C:2}. The first element has no
        // predecessor and is compared with an empty string. If a letter forms two separate runs,
        // the later start overwrites the earlier one.
        for (int i = 0; i < list.size(); i++) {
            //当前汉字拼音首字母
            String currentLetter = PinyinUtils.getFirstLetter(list.get(i));
            //上一个汉字拼音首字母
            String previousLetter = i >= 1 ? PinyinUtils.getFirstLetter(list.get(i - 1)) : "";
            if (!TextUtils.equals(currentLetter, previousLetter)) {
                letterIndexes.put(currentLetter, i);
            }
        }
    }


    public int getLetterPosition(String letter) {
        Integer integer = letterIndexes.get(letter);
        // Returns -1 when no name starts with the letter, so callers must check for it before
        // scrolling.
        return integer == null ? -1 : integer;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the Integer position, not the city name.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Reuses the holder stored in a recycled row's tag, and inflates and binds a new row only
        // when none is supplied.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_home, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final String city = list.get(position);

        holder.mTvName.setText(city);
        //当前汉字拼音首字母
        String currentLetter = PinyinUtils.getFirstLetter(list.get(position));
        //上一个汉字拼音首字母
        String previousLetter = position >= 1 ? PinyinUtils.getFirstLetter(list.get(position - 1)) : "";

        // Both branches set the header's visibility, because a recycled row may arrive with its
        // header shown or hidden.
        if (!TextUtils.equals(currentLetter, previousLetter)) {
            holder.mTvLetter.setVisibility(View.VISIBLE);
            holder.mTvLetter.setText(currentLetter);
        } else {
            holder.mTvLetter.setVisibility(View.GONE);
        }
        // The listener sits on the name text, not on the whole row.
        holder.mTvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onCityClickListener!=null) {
                    onCityClickListener.onCityClick(city);
                }
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_letter)
        TextView mTvLetter;
        @BindView(R.id.tv_name)
        TextView mTvName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public void setOnCityClickListener(OnCityClickListener onCityClickListener) {
        this.onCityClickListener = onCityClickListener;
    }

    public interface OnCityClickListener {
        void onCityClick(String city);
    }
}
