/*
 * Thumbnail strip of slide images for a RecyclerView. Each item shows an image loaded with Glide
 * from the URL list and a 1-based page number. The item at lastItemPosition gets a highlighted
 * background. Tapping a thumbnail that is not selected notifies the registered GalleryItemClick
 * and then moves the highlight by rebinding only the old and new items. refrushList only swaps the
 * list reference, so the rows change only after a notify call such as setSelect, which rebinds
 * every item.
 */
package com.nd.slp.student.mediaplay.pptindicator;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.nd.app.factory.slp.teacher.R;

import java.util.List;

public class PPTRecyclerViewAdapter extends RecyclerView.Adapter<PPTRecyclerViewHolder> {
    private Context mComtext;
    /**
     * Selected index; it starts at 0, so the first thumbnail is highlighted before any tap.
     */
    private int lastItemPosition=0;
    private List<String> imgThumbNailPptUrl;
    private GalleryItemClick galleryClick;
    public PPTRecyclerViewAdapter(Context mContext,List<String> imgThumbNailPptUrl){
        this.mComtext=mContext;
        this.imgThumbNailPptUrl=imgThumbNailPptUrl;
    }
    @Override
    public PPTRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_rc_ppt, null);
        return new PPTRecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PPTRecyclerViewHolder holder, final int position) {
         // The listener captures the position of this bind, and a tap on the item that is already
         // selected does nothing.
         holder.getItemImg().setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 if(lastItemPosition!=position){
                  if(galleryClick!=null){
                      galleryClick.garryClick(position);
                  }
                     updateItem(position);
                 }
             }
         });

        // Example: position 0 shows "1".
        holder.getPositionTextView().setText(""+(position+1)+"");
        // Shows the placeholder while loading and the error drawable if loading fails; the list
        // must hold an element at this position, which getItemCount ensures.
        Glide.with(mComtext).load(imgThumbNailPptUrl.get(position)).placeholder(R.drawable.slp_ic_downing)
                .error(R.drawable.downing_lose).into(holder.getItemImg());
        // Both branches set a background, so a recycled holder never keeps a stale highlight.
        if(position==lastItemPosition){
            holder.getItemImg().setBackgroundResource(R.drawable.shape_rectangle);
        }else{
            holder.getItemImg().setBackgroundResource(R.drawable.shape_noshape);
        }
    }

    public void setSelect(int position){
        notifyDataSetChanged();
    }

    public void updateItem(int curPosition) {
        // The old index is saved before it is overwritten so both rows rebind. For example, moving
        // from 2 to 5 notifies items 5 and 2; if both are equal, the same item is notified twice.
        int tempLast=lastItemPosition;
        lastItemPosition=curPosition;
        notifyItemChanged(curPosition);
        notifyItemChanged(tempLast);
    }




    @Override
    public int getItemCount() {
        // A null list yields zero items.
        return imgThumbNailPptUrl!=null?imgThumbNailPptUrl.size():0;
    }

    public void setOnGalleryItemListener(GalleryItemClick galleryItemListener) {
        this.galleryClick=galleryItemListener;
    }

    public interface GalleryItemClick{
        void garryClick(int position);
    }


    public void refrushList(List<String> imgThumbNailPptUrl) {
        this.imgThumbNailPptUrl=imgThumbNailPptUrl;
    }


}
