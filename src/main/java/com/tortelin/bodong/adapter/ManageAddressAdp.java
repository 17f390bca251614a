/*
 * Shows the user's delivery addresses as swipeable rows and passes every row action back to the
 * host. onBindViewHolder fills each row from the shared list and wires five handlers. Edit starts
 * EditAddressActivity for a result, and delete asks for confirmation first. The set-default area,
 * the checkbox and the row body report the row position through DelClickListener. The adapter
 * never changes the list itself, so the listener's owner must update it and call a notify method
 * before rows redraw.
 */
package com.tortelin.bodong.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.bodong.R;
import com.tortelin.bodong.base.BaseAct;
import com.tortelin.bodong.entity.address.AddressListEntity;
import com.tortelin.bodong.ui.me.userinfo.EditAddressActivity;
import com.github.jdsjlzx.view.SwipeMenuView;

import java.util.List;

public class ManageAddressAdp extends RecyclerView.Adapter<ManageAddressAdp.ViewHolder> {

    /**
     * Click handlers cast this to Activity and, for the checkbox toast, to BaseAct, so it must be
     * both.
     */
    private Context mContext;
    /**
     * The caller's list is stored by reference, not copied, so edits the caller makes show up
     * after a notify call.
     */
    private List<AddressListEntity.ListBean> list;
    /**
     * While null, delete shows no dialog and set-default and row taps do nothing.
     */
    DelClickListener mClickListener;

    public ManageAddressAdp.DelClickListener getClickListener() {
        return mClickListener;
    }

    public void setClickListener(ManageAddressAdp.DelClickListener clickListener) {
        this.mClickListener = clickListener;
    }

    public ManageAddressAdp (Context context, List<AddressListEntity.ListBean> data) {
        this.mContext = context;
        this.list = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView can add the view itself, while parent still
        // supplies the layout params.
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_manage_address, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        //SwipeMenuView：关闭iOS式交互，开启左滑菜单
        ((SwipeMenuView)holder.itemView).setIos(false).setLeftSwipe(true);
        holder.mCheckBox.setChecked(false);
        // Any defaultX other than "0" counts as default, so "1" checks the box; a null defaultX
        // throws here.
        if(list.get(position).getDefaultX().equals("0")){
            holder.mCheckBox.setChecked(false);
        }else{
            holder.mCheckBox.setChecked(true);
        }
        holder.mLlEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ((Activity)mContext).startActivityForResult(new Intent(mContext, EditAddressActivity.class).putExtra("position",position).putExtra("id",list.get(position).getId()),2);
            }
        });

        holder.mTvPhone.setText(list.get(position).getPhone());
        // Commas are stripped from the stored address text, so "a,b,c" shows as "abc".
        holder.mTvAddress.setText(list.get(position).getAddr_info().replaceAll(",",""));
        holder.mTvName.setText("收货人："+list.get(position).getUname());
        holder.mBtnDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    // The dialog is built only when a listener exists, so with no listener a tap
                    // shows nothing.
                    new AlertDialog.Builder(ManageAddressAdp.this.mContext)
                            .setTitle("提示")
                            .setMessage("确定要删除吗？")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Only the confirm button reaches delClick, and the list is
                                    // left as is, so the listener must remove the entry and
                                    // notify.
                                    mClickListener.delClick(position);
                                    dialog.dismiss();
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
                }
            }
        });
        holder.mLLSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    mClickListener.setDefClick(position);
                }
            }
        });
        holder.mCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click has already toggled the box, so for the current default ("1") it is
                // forced back to checked and a toast replaces the request.
                if(list.get(position).getDefaultX().equals("1")){
                    ((BaseAct)mContext).showToast("已经是默认地址");
                    holder.mCheckBox.setChecked(true);
                }else{
                    if (mClickListener != null) {
                        // For a non-default row the box stays toggled, and the listener must
                        // change the data and rebind for the display to match.
                        mClickListener.setDefClick(position);
                    }
                }

            }
        });
        holder.mLlitem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    mClickListener.itemClick(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes whenever rows shift.
        return position;
    }

    /**
     * Looks up the row's views once so binding does not repeat findViewById.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvName,mTvPhone,mTvAddress;
        LinearLayout mLlEdit;
        Button mBtnDel;
        LinearLayout mLLSet,mLlitem;
        CheckBox mCheckBox;
        public ViewHolder(View view){
            super(view);
            this.mLlEdit = view.findViewById(R.id.ll_edit);
            this.mTvName = view.findViewById(R.id.tv_name);
            this.mTvAddress = view.findViewById(R.id.tv_address);
            this.mTvPhone = view.findViewById(R.id.tv_phone);
            this.mBtnDel = view.findViewById(R.id.btn_delete);
            this.mCheckBox = view.findViewById(R.id.cb);
            this.mLLSet = view.findViewById(R.id.ll_set);
            this.mLlitem = view.findViewById(R.id.ll_item);
        }
    }

    /**
     * 删除、设为默认、点击条目
     */
    public interface DelClickListener {
        /**
         * Called from both the set-default area and the checkbox; the checkbox skips it when the
         * row is already the default.
         */
        void setDefClick(int position);
        void delClick(int position);
        void itemClick(int position);
    }

}
