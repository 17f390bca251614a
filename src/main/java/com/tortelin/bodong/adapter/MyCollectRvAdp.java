/*
 * Lists the user's saved cars as swipeable rows, each with a title and a photo. Binding loads the
 * photo with Glide and wires a confirmed delete that reports the position through
 * DelClickListener. Tapping the row body opens CarConfigurationActivity for that row's car_id. The
 * adapter only reads the list, so deletion is left entirely to the listener.
 */
package com.tortelin.bodong.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.bodong.R;
import com.tortelin.bodong.entity.MyCollectEntity;
import com.tortelin.bodong.ui.hubconfiguration.CarConfigurationActivity;
import com.bumptech.glide.Glide;
import com.github.jdsjlzx.view.SwipeMenuView;

import java.util.List;

public class MyCollectRvAdp extends RecyclerView.Adapter<MyCollectRvAdp.ViewHolder> {

    /**
     * Used for inflation, Glide, the delete dialog and starting activities; AlertDialog needs an
     * Activity context to show.
     */
    private Context mContext;
    /**
     * Shared with the caller by reference, so getItemCount follows whatever the caller puts in it.
     */
    List<MyCollectEntity.ListBean> list ;
    /**
     * While null, the delete button shows no dialog; the row tap still works because it does not
     * use this.
     */
    DelClickListener mClickListener;

    public MyCollectRvAdp.DelClickListener getClickListener() {
        return mClickListener;
    }
    public void setClickListener(MyCollectRvAdp.DelClickListener clickListener) {
        this.mClickListener = clickListener;
    }

    public MyCollectRvAdp(Context context, List<MyCollectEntity.ListBean> data) {
        this.mContext = context;
        this.list = data;
    }

    @Override
    public MyCollectRvAdp.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_my_collect, parent, false);
        return new MyCollectRvAdp.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final MyCollectRvAdp.ViewHolder holder, final int position) {
        //SwipeMenuView：关闭iOS式交互，开启左滑菜单
        ((SwipeMenuView)holder.itemView).setIos(false).setLeftSwipe(true);
        holder.mTvName.setText(list.get(position).getTitle());
        // If the photo fails to load, the zw_car placeholder is shown instead.
        Glide.with(mContext)
                .load(list.get(position).getPhoto())
                .error(R.mipmap.zw_car)
                .into(holder.mIv);
        holder.mBtnDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    // Confirmation comes before delClick, so a swipe followed by a tap alone does
                    // not remove a saved car.
                    new AlertDialog.Builder(MyCollectRvAdp.this.mContext)
                            .setTitle("提示")
                            .setMessage("确定要删除吗？")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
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
        holder.mLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses startActivity rather than startActivityForResult, so nothing comes back
                // here; the "id" extra holds the car id, not the saved-item id.
                mContext.startActivity(new Intent(mContext, CarConfigurationActivity.class).putExtra("id",list.get(position).getCar_id()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id, so it does not stay stable across inserts or
        // removals.
        return position;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mIv;
        TextView mTvName;
        Button mBtnDel;
        LinearLayout mLl;

        public ViewHolder(View view) {
            super(view);
            mIv = view.findViewById(R.id.iv);
            mTvName = view.findViewById(R.id.tv_name);
            mBtnDel = view.findViewById(R.id.btn_del);
            mLl = view.findViewById(R.id.ll);

        }
    }

    /**
     * 删除
     */
    public interface DelClickListener {
        /**
         * Gets the position captured at bind time; the listener must remove that entry and notify
         * the adapter.
         */
        void delClick(int position);
    }

}
