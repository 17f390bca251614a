/*
 * Shows city names in a RecyclerView, with a letter header before each run of names that share a
 * first pinyin letter. The constructor scans the list once and maps each letter to the index where
 * its run starts, and getLetterPosition reads that map so an index bar can scroll to a letter.
 * onBindViewHolder compares a row's first letter with the previous row's to show or hide the
 * header. It also reports name taps to the OnCityClickListener when one is set. The list is
 * expected to be sorted by pinyin.
 */
package com.tortelin.bodong.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.bodong.R;
import com.tortelin.bodong.util.PinyinUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MainRvAdp extends RecyclerView.Adapter<MainRvAdp.ViewHolder> {
    private Context mContext;
    List<String> list = new ArrayList<>();
    private HashMap<String, Integer> letterIndexes;
    private OnCityClickListener onCityClickListener;

    public MainRvAdp(Context context, List<String> list) {
        mContext = context;
        this.list = list;
        letterIndexes = new HashMap<>();
        // For first letters A, A, B the map becomes {A:0, B:2}. The first element is compared with
        // an empty string, and a letter that forms two runs keeps only its later start.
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
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_home, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The city is read once and captured by the click listener, so a tap reports the name that
        // was bound to this row.
        final String city = list.get(position);

        holder.mTvName.setText(city);
        //当前汉字拼音首字母
        String currentLetter = PinyinUtils.getFirstLetter(list.get(position));
        //上一个汉字拼音首字母
        String previousLetter = position >= 1 ? PinyinUtils.getFirstLetter(list.get(position - 1)) : "";

        // Both branches set the header's visibility, because a recycled holder may still show a
        // header from its previous row.
        if (!TextUtils.equals(currentLetter, previousLetter)) {
            holder.mTvLetter.setVisibility(View.VISIBLE);
            holder.mTvLetter.setText(currentLetter);
        } else {
            holder.mTvLetter.setVisibility(View.GONE);
        }
        // Each bind installs a new listener, replacing the one a recycled holder carried.
        holder.mTvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onCityClickListener != null) {
                    onCityClickListener.onCityClick(city);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnCityClickListener(OnCityClickListener onCityClickListener) {
        this.onCityClickListener = onCityClickListener;
    }

    public interface OnCityClickListener {
        void onCityClick(String city);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    /**
     * Each holder looks up its two text views once, when it is created.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvName, mTvLetter;

        public ViewHolder(View inflate) {
            super(inflate);
            mTvLetter =  inflate.findViewById(R.id.tv_letter);
            mTvName =  inflate.findViewById(R.id.tv_name);
        }
    }
}
