/*
 * Shows the candidate pictures of a find-the-matching-picture question as a grid of square
 * thumbnails and records the pupil's pick. Each bind loads a thumbnail with Glide and hangs a
 * click listener on it. A tap first moves the highlight (refreshSelectUI), then counts a hit when
 * the tapped URL equals the target's (updateSubmitAnswer). When the host is QualityDoExamActivity,
 * it then locks further taps for 800 ms before moving to the next question. The target must be set
 * through setTargetImageItem before the first tap on an item with a URL.
 */
package com.nd.slp.student.qualityexam.adapter;

import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.nd.app.factory.slp.teacher.R;
import com.nd.slp.student.htmltext.MixedUtils;
import com.nd.slp.student.qualityexam.QualityDoExamActivity;
import com.nd.slp.student.qualityexam.question.ImageItem;
import com.nd.slp.student.qualityexam.question.ImageSearchQuestion;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description 找图配图Adapter
 **/
public class RvImageSearchAdapter extends RecyclerView.Adapter<RvImageSearchAdapter.RvImageHolder>{
    private static final String TAG = "RvImageSearchAdapter";
    private List<ImageItem> mData = null;
    private final WeakReference<FragmentActivity> mHostActivity;
    private final LayoutInflater mLayoutInflater;
    /**
     * Adapter index of the highlighted picture; -1 means nothing has been picked yet.
     */
    private int mCurrentSelectPosition = -1;
    private int mLastSelectPosition = -1;
    /**
     * Side length in pixels of every thumbnail, worked out once in the constructor from the screen
     * width.
     */
    private int mIvMaxWidth;
    private ImageSearchQuestion imageSearchQuestion;
    private ImageItem tarImageItem;
    /**
     * Cleared while the delayed jump to the next question is pending, so taps in that window are
     * ignored.
     */
    private boolean isClickable = true;
    /**
     * Cached screen width in pixels; 0 means it has not been read yet.
     */
    private int screenWidth = 0;
    /**
     * Extra outer margin in dp on each side of the grid. As a field initializer it is already 30
     * when the constructor calls getIVMaxWidth.
     */
    int extraMargin = 30;
    public RvImageSearchAdapter(FragmentActivity activity, List<ImageItem> data, ImageSearchQuestion question) {
        mHostActivity = new WeakReference<>(activity);
        imageSearchQuestion = question;
        mLayoutInflater = LayoutInflater.from(activity);
        mData = data;
        // mHostActivity has to be assigned before this call, because the width calculation reads
        // the screen size and density through it.
        mIvMaxWidth = getIVMaxWidth(5,5);
        if (mData == null) {
            mData = new ArrayList<ImageItem>();
        }
    }

    public void setData(@NonNull List<ImageItem> data) {
        mData = data;
        notifyDataSetChanged();
    }

    /**
     * Picture whose URL counts as the correct answer. It is read on every tap of an item that has
     * a URL.
     */
    public void setTargetImageItem(ImageItem imageItem) {
        tarImageItem = imageItem;
    }


    @Override
    public RvImageSearchAdapter.RvImageHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        //加载条目布局
        View view = mLayoutInflater.inflate(R.layout.item_rv_image_search,viewGroup,false);

        return new RvImageHolder(view);
    }
    @Override
    public void onBindViewHolder(RvImageSearchAdapter.RvImageHolder rvHolder, final int position) {
        //加载图片url，并显示
        String imgUrl = mData.get(position).getUrl();
        // Items with an empty URL get no image request.
        if (!TextUtils.isEmpty(imgUrl)) {
            // The request is sized to a mIvMaxWidth square and scaled with fitCenter. A failed
            // load shows image_load_fail.
            Glide.with(mHostActivity.get())
                    .load(imgUrl)
                    .override(mIvMaxWidth, mIvMaxWidth)
                    .fitCenter()
                    .placeholder(0)
                    .error(R.drawable.image_load_fail)
                    .into(rvHolder.iv);
        }
        //点击选中状态
        if (position == mCurrentSelectPosition) {
            rvHolder.rlImageOption.setBackgroundResource(R.drawable.shape_answer_selected);
        }else {
            rvHolder.rlImageOption.setBackgroundResource(0);
        }
        rvHolder.rlImageOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While isClickable is false, the tap does nothing: no highlight change, no
                // scoring, no navigation.
                if (isClickable) {
                    //刷新选中状态
                    refreshSelectUI(position);
                    //更新提交答案
                    updateSubmitAnswer(position);
                    //跳转下一题
                    if (mHostActivity.get() != null && mHostActivity.get() instanceof QualityDoExamActivity) {
                        isClickable = false;
                        // The Handler is created on the thread handling the click, which is the UI
                        // thread, so the delayed runnable runs there as well.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                // Taps are re-enabled just before moving on, 800 ms after the
                                // accepted tap.
                                isClickable = true;
                                ((QualityDoExamActivity)mHostActivity.get()).clickNextQuestion();
                            }
                        }, 800);

                    }
                }
            }
        });
    }
    // 设置 iv
    public int getIVMaxWidth(int lineCount, int dpMargin) {
        if (screenWidth == 0) {
            screenWidth = MixedUtils.getScreenDimention(mHostActivity.get())[0];
        }
        // Reserves dpMargin on both sides of each of lineCount cells plus extraMargin on both
        // screen edges, then divides by lineCount + 1. For example, if the screen is 1080 px, 5 dp
        // is 10 px and 30 dp is 60 px: (1080 − 5·10·2 − 60·2) / 6 = 860 / 6 = 143 px.
        return (screenWidth - lineCount * MixedUtils.dpToPx(mHostActivity.get(), dpMargin) * 2 - MixedUtils.dpToPx(mHostActivity.get(), extraMargin) * 2) / (lineCount + 1);
    }

    @Override
    public int getItemCount() {

        return mData.size();
    }


    class RvImageHolder extends RecyclerView.ViewHolder {
        ImageView iv;
        View rlImageOption;
        public RvImageHolder(View itemView) {
            super(itemView);
            iv = (ImageView) itemView.findViewById(R.id.iv_image_option);
            rlImageOption = itemView.findViewById(R.id.rl_image_option);
        }
    }
    /**
     * @description 刷新选中状态
     * @param position 点击的位置
     */
    private void refreshSelectUI(int position) {
        // An item with an empty URL cannot become the highlighted one.
        String imgUrl = mData.get(position).getUrl();

        if (!TextUtils.isEmpty(imgUrl)) {
            // Re-tapping the current pick redraws nothing. Otherwise the old row is redrawn
            // without the frame (skipped while it is still -1) and the new row with it.
            if (position!=mCurrentSelectPosition) {//点击的不是选中的答案
                mLastSelectPosition = mCurrentSelectPosition;
                if (mLastSelectPosition >= 0) {
                    notifyItemChanged(mLastSelectPosition);
                }
                mCurrentSelectPosition = position;
                notifyItemChanged(mCurrentSelectPosition);
            }
        }

    }
    /**
     * @description 更新提交答案
     * @param position 点击的位置
     */
    private void updateSubmitAnswer(int position) {
        ImageItem imageItem = mData.get(position);
        // Each tap on the target picture calls addCorrectCout on the question's submit answer.
        // Tapping any other picture changes nothing.
        if (!TextUtils.isEmpty(imageItem.getUrl()) && imageItem.getUrl().equals(tarImageItem.getUrl())) {
            imageSearchQuestion.getSubmitAnswer().addCorrectCout();
        }
    }
}
