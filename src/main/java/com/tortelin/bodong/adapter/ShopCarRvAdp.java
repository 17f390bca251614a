/*
 * Shows shopping cart entries, each with a checkbox, title, total, time and a horizontal strip of
 * its products served by a fresh ShopCarInnerRvAdp. Selection lives in each ListBean. Row checkbox
 * clicks write the bean and resync the caller's select-all CheckBox, while setSelectedAll pushes a
 * state to every bean. The detail icon opens a bottom popup whose detail, delete and cancel
 * buttons, like the checkboxes, route to this adapter's onClick, which acts on the row stored in
 * index by showPop. getChecked and getPostion read the selection back for the caller.
 */
package com.tortelin.bodong.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.bodong.R;
import com.tortelin.bodong.entity.buy.ShopCarListEntity;
import com.tortelin.bodong.ui.buy.GoodsListActivity;
import com.tortelin.bodong.util.PopAlphaUtils;
import com.tortelin.bodong.util.TimeUtil;
import com.github.jdsjlzx.interfaces.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ShopCarRvAdp extends RecyclerView.Adapter<ShopCarRvAdp.ViewHolder> implements View.OnClickListener {
    private Context mContext;
    List<ShopCarListEntity.ListBean> list;
    private OnItemLongClickListener mOnItemLongClickListener;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Replaced on every bind, so it only refers to the strip adapter of the most recently bound
     * row.
     */
    ShopCarInnerRvAdp mShopCarInnerRvAdp;
    /**
     * The delete callback. When it is null, the delete button only closes the popup, with no
     * confirmation dialog.
     */
    MyCollectRvAdp.DelClickListener mClickListener;
    /**
     * Created on the first showPop and reused for every later row.
     */
    private PopupWindow mPopupWindow;
    /**
     * The caller's select-all box; changeCb sets it after each single-row toggle.
     */
    private CheckBox cbAll;

    public MyCollectRvAdp.DelClickListener getClickListener() {
        return mClickListener;
    }

    public void setClickListener(MyCollectRvAdp.DelClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }

    public ShopCarRvAdp(Context mContext, List<ShopCarListEntity.ListBean> list, CheckBox cbAll) {
        this.mContext = mContext;
        this.list = list;
        this.cbAll = cbAll;
    }

    /**
     * Sets every bean and rebinds all rows so the checkboxes follow. It does not change cbAll
     * itself.
     */
    public void setSelectedAll(boolean selected) {
        for (ShopCarListEntity.ListBean bean : list) {
            bean.setCheck(selected);
        }
        notifyDataSetChanged();
    }

    /**
     * Joins the ids of checked rows in list order, separated by commas. With ids 3 and 7 checked
     * the result is "3,7"; with none checked it is an empty string.
     */
    public String getChecked() {
        String id = "";
        for (ShopCarListEntity.ListBean bean : list
        ) {
            if (bean.isCheck()) {
                id += bean.getId() + ",";
            }
        }
        // Returning early avoids substring(0, -1) when nothing was added.
        if (TextUtils.isEmpty(id)) {
            return id;
        }
        return id.substring(0, id.length() - 1);
    }

    /**
     * Returns the indexes of checked rows in ascending order; for three rows with 0 and 2 checked
     * it gives [0, 2].
     */
    public ArrayList<Integer> getPostion() {
        ArrayList<Integer> es = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isCheck()) {
                es.add(i);

            }
        }

        return es;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @NonNull
    @Override
    public ShopCarRvAdp.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_shopcar, parent, false);
        return new ShopCarRvAdp.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        ShopCarListEntity.ListBean listBean = list.get(position);
        // Views are recycled, so the checkbox is reset from the bean on every bind. The tag
        // carries the row index to onClick.
        holder.cb.setChecked(listBean.isCheck());
        holder.cb.setTag(position);
        holder.cb.setOnClickListener(this);
        holder.llcb.setTag(position);
        holder.llcb.setOnClickListener(this);

        // getInfos must be non-null, because the inner adapter calls size on it.
        mShopCarInnerRvAdp = new ShopCarInnerRvAdp(mContext, listBean.getInfos());
        //为内部的recyclerview设置适配器
        holder.mRecyclerView.setAdapter(mShopCarInnerRvAdp);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.mRecyclerView.setLayoutManager(mLinearLayoutManager);

        holder.mIvDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time, which becomes the popup's index.
                showPop(holder, position);
            }
        });
        // The listener is attached only if it was set before this row was bound; rows bound
        // earlier do not pick up a listener set later.
        if (mOnItemClickListener != null)
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(holder.itemView, holder.getLayoutPosition());
                }
            });

        //内部的recyclerview的item的长按事件
        mShopCarInnerRvAdp.setOnInnerLongItemClick(new ShopCarInnerRvAdp.OnInnerLongItemClick() {
            @Override
            public void onInnerLongItemClick(View v, int position) {
                //根据返回的两个position回调
                mOnItemLongClickListener.onItemLongClick(v, position, holder.getLayoutPosition());
            }
        });
        holder.tvTitle.setText(listBean.getTitle());
        holder.tvMoney.setText("¥"+listBean.getTotal());
        holder.tvTime.setText(TimeUtil.stampToHourMini(listBean.getTimeline()));


    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        RecyclerView mRecyclerView;
        ImageView mIvDetail;
        CheckBox cb;
        LinearLayout llcb;
        TextView tvTitle, tvMoney, tvTime;

        public ViewHolder(View itemView) {
            super(itemView);
            mRecyclerView = itemView.findViewById(R.id.rv);
            mIvDetail = itemView.findViewById(R.id.iv_detail);
            cb = itemView.findViewById(R.id.cb);
            llcb = itemView.findViewById(R.id.cbll);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvMoney = itemView.findViewById(R.id.tv_money);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }

    public interface DelClickListener {
        void delClick(int position);

    }

    /**
     * The row whose popup was opened last; the detail and delete buttons act on it.
     */
    int index;

    /**
     * One handler serves the row checkboxes, their wrapping layouts and the popup buttons, told
     * apart by view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cb:
                // The CheckBox has already toggled itself on click, so its new state is copied to
                // the bean.
                changeCb((CheckBox) v, (int) v.getTag());
                break;
            case R.id.cbll:
                LinearLayout linearLayout = (LinearLayout) v;
                int position = (int) linearLayout.getTag();
                // The layout's first child must be the row's CheckBox. It is toggled here by hand,
                // because the tap landed on the layout and not on the box.
                CheckBox checkBox = (CheckBox) linearLayout.getChildAt(0);
                checkBox.setChecked(!checkBox.isChecked());
                changeCb(checkBox, position);

                break;
            case R.id.tv_detail:
                // Opens the goods list with the products of the row whose popup is open.
                ArrayList<ShopCarListEntity.ListBean.InfosBean> infosBeans = list.get(index).getInfos();
                mContext.startActivity(GoodsListActivity.newIntent(mContext, infosBeans));
                mPopupWindow.dismiss();
                break;
            case R.id.tv_delete:
                // Removal is left to the listener, which gets the row index only after the user
                // confirms in the dialog.
                if (mClickListener != null) {
                    new AlertDialog.Builder(mContext)
                            .setTitle("提示")
                            .setMessage("确定要删除吗？")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    mClickListener.delClick(index);
                                    dialog.dismiss();
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).show();
                }

                // The popup closes right away, while the dialog, if shown, stays up.
                mPopupWindow.dismiss();
                break;
            case R.id.tv_cancel:
                mPopupWindow.dismiss();
                break;
        }
    }

    /**
     * With three rows, two already checked, checking the third makes isAllChecked true and ticks
     * cbAll; unchecking any row clears it.
     */
    private void changeCb(CheckBox checkBox, int position) {
        list.get(position).setCheck(checkBox.isChecked());
        cbAll.setChecked(isAllChecked());
    }

    /**
     * 当所有的行的Check都为true的时候，全选按钮应该变成true，如果有一行变为false了，则内部需要把全选按钮设置为false
     */

    public boolean isAllChecked() {
        // An empty list returns true.
        for (ShopCarListEntity.ListBean bean : list) {
            if (!bean.isCheck()) {
                return false;
            }
        }
        return true;
    }

    /**
     * The type is the jdsjlzx library's OnItemClickListener. Set it before rows are bound, because
     * onBindViewHolder only attaches it when it is non-null.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View v, int position, int parentPosition);
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.mOnItemLongClickListener = onItemLongClickListener;
    }

    private void showPop(final ViewHolder holder, int position) {
        // Stored for the popup buttons, which all route through onClick and read this value.
        index = position;
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_shopcar_tankuang, null);
        // The window keeps the content view it was built with. Each call still wires the buttons
        // to this adapter, and index is updated, so the buttons act on the current row.
        if (mPopupWindow == null) {
            mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        TextView tvDetail = contentView.findViewById(R.id.tv_detail);
        TextView tvDelete = contentView.findViewById(R.id.tv_delete);
        TextView tvCancel = contentView.findViewById(R.id.tv_cancel);

        tvDetail.setOnClickListener(this);
        tvDelete.setOnClickListener(this);
        tvCancel.setOnClickListener(this);

        // 设置好参数之后再show
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);

        // The background alpha is set to 0.7 while the popup shows, and the dismiss listener below
        // sets it back to 1.
        PopAlphaUtils.backgroundAlpha(0.7f, mContext);
        mPopupWindow.showAtLocation(holder.mIvDetail, Gravity.BOTTOM, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                PopAlphaUtils.backgroundAlpha(1f, mContext);
            }

        });

    }


}
