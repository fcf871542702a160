/*
 * Shows one PPT page image in a zoomable PhotoView. The owner passes the image URL through
 * sendImgResource and a tap callback through setOnViewpagerItemClicklistener. initView forwards
 * taps on the image to that callback, and initData loads the URL with Picasso, showing a
 * placeholder while it loads and an error drawable if loading fails.
 */
package com.nd.slp.student.mediaplay;

import android.view.View;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.view.BaseFragment;
import com.squareup.picasso.Picasso;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class PPTItemFragment extends BaseFragment {

    private static final String TAG = "PPTItemFragment";
    private PhotoView mPhotoView;
    private String mUrlPPT;

    public PPTItemFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ppt_item;
    }

    @Override
    protected void initView() {
        mPhotoView = (PhotoView) findView(R.id.img_ppt_item);

        mPhotoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            {
            }

            @Override
            public void onViewTap(View view, float v, float v1) {
                // Taps are ignored while no listener has been set.
                if (mItemClick != null) {
                    mItemClick.itemClick();
                }
            }
        });
    }

    @Override
    protected void initData() {
        Picasso.with(getActivity())
                .load(mUrlPPT)
                .placeholder(R.drawable.slp_ic_downing)
                .error(R.drawable.downing_lose)
                .into(mPhotoView);
    }

    /**
     * This only stores the URL, which initData reads when it loads the image. Setting a new URL
     * afterwards does not reload the image.
     */
    public void sendImgResource(String imgUrl) {
        mUrlPPT = imgUrl;
    }

    public interface IViewPagerItemClick {
        void itemClick();
    }

    private IViewPagerItemClick mItemClick;

    public void setOnViewpagerItemClicklistener(IViewPagerItemClick itemClick) {
        this.mItemClick = itemClick;
    }

}
