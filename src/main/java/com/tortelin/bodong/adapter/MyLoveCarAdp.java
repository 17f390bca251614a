/*
 * Lists the user's own cars as left-swipe rows, each with a car photo, a brand logo, a title and a
 * default marker. Binding sets the checkbox from defaultX, loads both images with Glide and wires
 * five actions. Edit reopens SelectBrandActivity in "edit" mode for a result, delete asks for
 * confirmation, and the row body opens CarConfigurationActivity. Both the set-default area and the
 * checkbox report through DelClickListener. Data changes happen outside, on the shared list,
 * followed by a notify call.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.bodong.R;
import com.tortelin.bodong.entity.home.MyCarEntity;
import com.tortelin.bodong.ui.home.SelectBrandActivity;
import com.tortelin.bodong.ui.hubconfiguration.CarConfigurationActivity;
import com.bumptech.glide.Glide;
import com.github.jdsjlzx.view.SwipeMenuView;

import java.util.ArrayList;
import java.util.List;

public class MyLoveCarAdp extends RecyclerView.Adapter<MyLoveCarAdp.ViewHolder> {

    /**
     * The edit handler casts this to Activity to start an activity for a result, so it must be an
     * Activity.
     */
    private Context mContext;
    /**
     * Replaced by the constructor argument; the caller's list is kept by reference.
     */
    List<MyCarEntity.ListBean> list = new ArrayList<>();
    /**
     * While null, delete shows no dialog and both set-default paths do nothing.
     */
    DelClickListener mClickListener;

    public MyLoveCarAdp.DelClickListener getClickListener() {
        return mClickListener;
    }
    public void setClickListener(MyLoveCarAdp.DelClickListener clickListener) {
        this.mClickListener = clickListener;
    }


    public MyLoveCarAdp(Context context, List<MyCarEntity.ListBean> data) {
        this.mContext = context;
        this.list = data;
    }

    @Override
    public MyLoveCarAdp.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_my_car, parent, false);
        return new MyLoveCarAdp.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final MyLoveCarAdp.ViewHolder holder, final int position) {

        // "0" means not default and any other value checks the box; the state is set on every bind
        // because a recycled holder carries the previous row's state.
        if(list.get(position).getDefaultX().equals("0")){
            holder.mCheckBox.setChecked(false);
        }else{
            holder.mCheckBox.setChecked(true);
        }

        holder.mTvName.setText(list.get(position).getTitle());
        // The car photo falls back to zw_car and the brand logo to zw_rectangle when loading
        // fails.
        Glide.with(mContext)
                .load(list.get(position).getPhoto())
                .error(R.mipmap.zw_car)
                .into(holder.mIvPhoto);
        Glide.with(mContext)
                .load(list.get(position).getBrand_photo())
                .error(R.mipmap.zw_rectangle)
                .into(holder.mIvBrand);

        //SwipeMenuView：关闭iOS式交互，开启左滑菜单
        ((SwipeMenuView)holder.itemView).setIos(false).setLeftSwipe(true);

        // Edit reuses the brand picker, passing way "edit", the row position and the car's id as
        // updateId; request code 2 comes back to the host activity's onActivityResult.
        holder.mLlEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity)mContext).startActivityForResult(new Intent(mContext, SelectBrandActivity.class).putExtra("way","edit").putExtra("position",position).putExtra("updateId",list.get(position).getId()),2);

            }
        });
        holder.mBtnDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener the dialog is not built, so the tap does nothing.
                if (mClickListener != null) {
                    new AlertDialog.Builder(MyLoveCarAdp.this.mContext)
                            .setTitle("提示")
                            .setMessage("确定要删除吗？")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Only the confirm button calls delClick, and the adapter does
                                    // not remove the row itself.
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
        holder.mRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the configuration screen for the row's car_id without waiting for a
                // result.
                mContext.startActivity(new Intent(mContext, CarConfigurationActivity.class).putExtra("id",list.get(position).getCar_id()));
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
                // The checkbox has no already-default check here, so tapping the current default
                // calls setDefClick again.
                if (mClickListener != null) {
                    mClickListener.setDefClick(position);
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
        // The item id equals the position, so it changes whenever rows shift.
        return position;
    }

    /**
     * Holds the row's views, looked up once per inflated layout.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvLetter,mTvName;
        ImageView mIvBrand,mIvPhoto;
        LinearLayout mLlEdit;
        Button mBtnDel;
        RelativeLayout mRl;
        CheckBox mCheckBox;
        LinearLayout mLLSet;

        public ViewHolder(View view){
            super(view);
            mTvLetter = view.findViewById(R.id.tv_letter);
            mTvName = view.findViewById(R.id.tv_name);
            mIvBrand = view.findViewById(R.id.iv_brand);
            mIvPhoto = view.findViewById(R.id.iv_photo);
            mLlEdit = view.findViewById(R.id.ll_edit);
            mBtnDel = view.findViewById(R.id.btn_del);
            mRl = view.findViewById(R.id.rl);
            mCheckBox = view.findViewById(R.id.cb);
            mLLSet = view.findViewById(R.id.ll_set);
        }
    }

    /**
     * 删除、设为默认
     */
    public interface DelClickListener {
        /**
         * Both methods get the position captured when the row was bound.
         */
        void delClick(int position);
        void setDefClick(int position);
    }


}
