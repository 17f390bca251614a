/*
 * Cart-style RecyclerView adapter for saved hub and tyre items: each row shows a photo, code,
 * price and an editable quantity, with plus, minus and a swipe delete button. Plus and minus only
 * rewrite the quantity text, and the EditText's text watcher then stores the new num on the
 * entity, replaces its record through GoodsDBManager and calls setUi. setUi recomputes the grand
 * total and item count in the two TextViews the caller passes in. Delete removes both the record
 * and the list entry, then rebinds all rows, and the shared isDelete flag keeps watchers from
 * saving during that pass.
 */
package com.tortelin.bodong.adapter.hubconfig;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.bodong.R;
import com.tortelin.bodong.db.GoodsDBManager;
import com.tortelin.bodong.entity.hubConfiguation.HubRvEntity;
import com.bumptech.glide.Glide;
import com.github.jdsjlzx.view.SwipeMenuView;

import java.math.BigDecimal;
import java.util.List;

public class BuildConfigRvAdp extends RecyclerView.Adapter<BuildConfigRvAdp.ViewHolder> {
    private Context mContext;
    private List<HubRvEntity> hubRvEntities;
    private TextView tvAll;
    private TextView tvSettle;
    /**
     * Set by the delete button and cleared by plus, minus and the next bind, so the text watcher
     * does not save quantities while a row is being removed.
     */
    private boolean isDelete;

    public BuildConfigRvAdp(Context mContext, List<HubRvEntity> hubRvEntities, TextView tvAll, TextView tvSettle) {
        this.mContext = mContext;
        this.hubRvEntities = hubRvEntities;
        this.tvAll = tvAll;
        this.tvSettle = tvSettle;

        // Starting totals, summed in decimal so they stay exact. Each num and price is a string that
        // must parse, or Long.valueOf or BigDecimal throws. For example, num "2" at "150.5" plus
        // num "1" at "99" gives ¥400.0 and a count of 3.
        Double all = 0d;
        Long totalNum = 0L;
        for (HubRvEntity hubRvEntity : hubRvEntities) {
            all = BigDecimal.valueOf(all).add(new BigDecimal(hubRvEntity.getPrice()).multiply(BigDecimal.valueOf(Long.valueOf(hubRvEntity.getNum())))).doubleValue();
            totalNum = totalNum + Long.valueOf(hubRvEntity.getNum());
        }
        tvAll.setText("¥" + all);
        tvSettle.setText("生成配置(" + totalNum + ")");

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_build_config, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The previous entry decides whether this row starts a new group: rows are grouped by hub
        // value, "1" headed as hubs and "2" as tyres.
        final HubRvEntity hubRvEntity = hubRvEntities.get(position);
        HubRvEntity beforeHubRvEntity = null;
        if (position > 0) {
            beforeHubRvEntity = hubRvEntities.get(position - 1);
        }
        holder.swipeMenuView.setIos(false).setLeftSwipe(true);
        if (hubRvEntity.getHub().equals("1")) {
            // position == 0 is tested first, so the null beforeHubRvEntity is never dereferenced.
            // For hub values 1, 1, 2 the header shows at rows 0 and 2 only. For any hub value
            // other than "1" or "2", neither branch runs and a reused holder keeps its earlier
            // header state.
            if (position == 0 || !beforeHubRvEntity.getHub().equals("1")) {
                holder.tv.setVisibility(View.VISIBLE);
            } else {
                holder.tv.setVisibility(View.GONE);
            }

            holder.tv.setText("轮毂");
        } else if (hubRvEntity.getHub().equals("2")) {
            if (position == 0 || !beforeHubRvEntity.getHub().equals("2")) {
                holder.tv.setVisibility(View.VISIBLE);
            } else {
                holder.tv.setVisibility(View.GONE);
            }

            holder.tv.setText("轮胎");
        }
        Glide.with(mContext).load(hubRvEntity.getPhotourl()).error(R.mipmap.zw_news).
                placeholder(R.mipmap.zw_news).centerCrop().into(holder.ivIcon);
        holder.tvCode.setText("物料代码：" + hubRvEntity.getCode());
        holder.tvNowPrice.setText("¥" + hubRvEntity.getPrice());
        holder.tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isDelete = false;
                // The number is read from the field, not the entity, so an empty or non-numeric
                // field throws NumberFormatException. Setting the text fires the watcher, which
                // does the saving.
                Long num = Long.valueOf(holder.etNum.getText().toString().trim());
                holder.etNum.setText(num + 1 + "");
            }
        });
        holder.tvSubtraction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isDelete = false;
                Long num = Long.valueOf(holder.etNum.getText().toString().trim());
                // Minus never goes below 1: 3 becomes 2, 2 becomes 1, and 1 or 0 becomes 1.
                Long subtractionNum = num - 1 > 1 ? num - 1 : 1;
                holder.etNum.setText(subtractionNum + "");
            }
        });
        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag goes up before the list changes, so watchers fired while rows are
                // rebound skip saving. The position used is the one captured at bind time.
                isDelete = true;
                GoodsDBManager goodsDBManager = new GoodsDBManager(mContext);
                goodsDBManager.deleteGoods(hubRvEntities.get(position).getId());
                hubRvEntities.remove(position);
                // notifyDataSetChanged rebinds every row, which also refreshes each listener's
                // captured position after the removal; setUi then totals the shortened list.
                notifyDataSetChanged();
                setUi();
            }
        });
        // Setting the stored quantity also fires watchers added in earlier binds of this holder.
        // isDelete is cleared only after this, so during the rebind that follows a delete no
        // watcher saves.
        holder.etNum.setText(hubRvEntity.getNum());
        isDelete = false;
        // A new watcher is added on every bind and none is removed, so a reused holder carries
        // several of them, each bound to its own entity.
        holder.etNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field is ignored, so clearing the text leaves the entity's last num and
                // the totals unchanged.
                if (TextUtils.isEmpty(s.toString())) {

                } else {
                    // Watchers of earlier binds stay on a reused holder; only this row's one saves.
                    if (isDelete || hubRvEntities.indexOf(hubRvEntity) != holder.getAdapterPosition()) {

                    } else {
                        hubRvEntity.setNum(s.toString());
                        GoodsDBManager goodsDBManager = new GoodsDBManager(mContext);
                        // The record is updated by deleting it by id and inserting the changed
                        // entity.
                        goodsDBManager.deleteGoods(hubRvEntity.getId());
                        goodsDBManager.instertGoods(hubRvEntity);
                        setUi();
                    }
                }
            }
        });


    }

    /**
     * Recomputes count and total from every entity, as the constructor does; each num must parse
     * as a long and each price as a decimal, or the whole refresh throws.
     */
    public void setUi() {
        Long totalNum = 0L;
        for (HubRvEntity hubRvEntity : hubRvEntities) {
            totalNum = totalNum + Long.valueOf(hubRvEntity.getNum());
        }
        tvSettle.setText("生成配置(" + totalNum + ")");
        Double all = 0d;
        for (HubRvEntity hubRvEntity : hubRvEntities) {
            all = BigDecimal.valueOf(all).add(new BigDecimal(hubRvEntity.getPrice()).multiply(BigDecimal.valueOf(Long.valueOf(hubRvEntity.getNum())))).doubleValue();
        }
        tvAll.setText("¥" + all);
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        SwipeMenuView swipeMenuView;
        TextView tv;
        ImageView ivIcon;
        TextView tvCode;
        TextView tvNowPrice;
        EditText etNum;
        TextView tvAdd;
        TextView tvSubtraction;
        Button btnDelete;
        RelativeLayout rlItem;

        public ViewHolder(View view) {
            super(view);
            swipeMenuView = view.findViewById(R.id.smv);
            tv = view.findViewById(R.id.tv);
            ivIcon = view.findViewById(R.id.iv_icon);
            tvCode = view.findViewById(R.id.tv_code);
            tvNowPrice = view.findViewById(R.id.tv_now_price);
            etNum = view.findViewById(R.id.et_num);
            tvAdd = view.findViewById(R.id.tv_add);
            tvSubtraction = view.findViewById(R.id.tv_subtraction);
            btnDelete = view.findViewById(R.id.btnDelete);
            rlItem = view.findViewById(R.id.rl_item);
        }
    }

    @Override
    public int getItemCount() {
        return hubRvEntities.size();
    }

    private OnItemClickListener mOnItemClickLisrener;

    public void setmOnItemClickLisrener(OnItemClickListener onItemClickLisrener) {
        mOnItemClickLisrener = onItemClickLisrener;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public interface OnItemClickListener {
        void onItemclick(View view, int position);
    }
}
