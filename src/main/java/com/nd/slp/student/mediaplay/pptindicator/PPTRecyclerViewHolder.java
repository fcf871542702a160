/*
 * Holds the thumbnail image view and the page-number text view of one item_rc_ppt row, looked up
 * once here so the adapter can bind them on every reuse.
 */
package com.nd.slp.student.mediaplay.pptindicator;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nd.app.factory.slp.teacher.R;

public class PPTRecyclerViewHolder extends RecyclerView.ViewHolder{
    private ImageView imgItem;
    private TextView tvPosition;
    public PPTRecyclerViewHolder(View itemView) {
        super(itemView);
        // Both IDs must exist in the inflated layout; otherwise the getters return null.
        imgItem=itemView.findViewById(R.id.img_item_rc_ppt);
        tvPosition=itemView.findViewById(R.id.tv_item_rc_ppt);
    }

    public ImageView getItemImg() {
        return imgItem;
    }

    public TextView getPositionTextView(){
        return tvPosition;
    }
}
