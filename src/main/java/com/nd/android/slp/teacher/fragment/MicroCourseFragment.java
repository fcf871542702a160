/*
 * Shows a teacher's micro courses in a pull-to-refresh, load-more list, filtered by a status
 * spinner, with a batch mode for publishing, unpublishing and deleting checked items.
 * afterCreateView wires the views, then starts the presenter, which calls back initStatusData,
 * initData and onLoadData to fill the screen. batchManager and completeManager flip mBatchManager,
 * switch the adapter's check boxes and slide the operation bar in from the left or back out with
 * one reused ValueAnimator. Taps on the manager controls go to the host through FragmentCallback.
 * Programmatic changes to the select-all box go through changeSelectAllStateOnly, so they do not
 * re-check every item.
 */
package com.nd.android.slp.teacher.fragment;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.nd.android.slp.teacher.adapter.SpnCommonArrayAdapter;
import com.nd.android.slp.teacher.adapter.recyclerview.MicroCourseSwipePullAdapter;
import com.nd.android.slp.teacher.constant.ELoadDataStatus;
import com.nd.android.slp.teacher.entity.CodeTitleInfo;
import com.nd.android.slp.teacher.entity.service.MicroCourseInfo;
import com.nd.android.slp.teacher.intf.OnGlobalRepeatClickListener;
import com.nd.android.slp.teacher.presenter.MicroCourseResourcePresenter;
import com.nd.android.slp.teacher.presenter.viewintf.IMicroCourseResourceView;
import com.nd.android.slp.teacher.widget.recyclerview.BaseSwipePullAdapter;
import com.nd.android.slp.teacher.widget.recyclerview.ListItemDecoration;
import com.nd.android.slp.teacher.widget.recyclerview.SwipePullLayout;
import com.nd.android.slp.teacher.widget.recyclerview.SwipePullLayoutWithEmpty;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.teacer.intf.ARepeatClickListener;
import com.nd.sdp.slp.sdk.teacer.util.APIDiffUtil;
import com.nd.sdp.slp.sdk.teacer.util.DeviceUtil;
import com.nd.sdp.slp.sdk.teacer.util.LogUtil;
import com.nd.android.slp.teacher.widget.toast.ToastManager;

import java.util.List;

public class MicroCourseFragment extends BaseResourceFragment<IMicroCourseResourceView, MicroCourseResourcePresenter> implements IMicroCourseResourceView {

    private final int ROW_NUM = 2;

    private final int COL_NUM = 3;

    private Button mBtnBatchManager;

    private RelativeLayout mLlytTop;

    /**
     * Holds the publish, cancel-publish, delete, complete and select-all controls; isBatch reads
     * its visibility rather than mBatchManager.
     */
    private LinearLayout mLlytOperate;

    private ImageView mManagerIcon;
    /**
     * Header toggle for batch mode: set INVISIBLE, which keeps its space, when the list is empty,
     * and relabelled between the batch and complete texts.
     */
    private ViewGroup mManagerLayout;
    private TextView mManagerText;

    private SwipePullLayoutWithEmpty mSplMicroCourse;

    private MicroCourseSwipePullAdapter mBaseAdapter;

    private Spinner mSpnStatus;

    private CheckBox mCbSelectAll;

    private int mDividerWidth;

    private int mSwipeViewWidth;

    /**
     * Created on the first showCourseOpView call and reused for both slides, so it stays null, and
     * hideCourseOpView does nothing, until the bar has been shown once.
     */
    private ValueAnimator mCourseAnimator;

    /**
     * True between batchManager and completeManager; it decides whether an item tap toggles its
     * check or goes to the presenter.
     */
    private boolean mBatchManager;

    /**
     * Optional; while it is null, taps on the manager toggle and the complete button do nothing.
     */
    private FragmentCallback mFragmentCallback;

    /**
     * Gets the tapped view so the host can tell the header toggle from the complete button.
     */
    public interface FragmentCallback{
        void onClickManager(View view);
    }

    public MicroCourseFragment() {}

    /**
     * Leaves batch mode first; passing true hides the toggle, as onLoadData does for an empty
     * list, and false resets its label to the batch text.
     */
    public void performCompleteManager(boolean isHide){
        completeManager();
        if(isHide){
            mManagerLayout.setVisibility(View.INVISIBLE);
        }else{
            updateManagerUI(R.string.slp_batch_manager, R.drawable.ic_slp_res_center_favorite_batch_edit);
        }
    }

    /**
     * The label is reset only when it does not read the complete text (compared after trimming),
     * so a batch session keeps its "complete" label across a data load.
     */
    public void showRightManagerBtnText(){
       mManagerLayout.setVisibility(View.VISIBLE);
       if(!getString(R.string.slp_complete_manager).equals(mManagerText.getText().toString().trim())){
           updateManagerUI(R.string.slp_batch_manager, R.drawable.ic_slp_res_center_favorite_batch_edit);
       }
    }

    public void updateManagerUI(@StringRes int textId, @DrawableRes int imgId){
        mManagerText.setText(getString(textId));
        mManagerIcon.setImageResource(imgId);
    }


    public static MicroCourseFragment newInstance() {
        return new MicroCourseFragment();
    }

    private boolean isBatch() {
        return mLlytOperate.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onDestroyView() {
        LogUtil.w(TAG, "onDestroyView");
        if (mCourseAnimator != null) {
            mCourseAnimator.cancel();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        LogUtil.w(TAG, "onDestroy");
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LogUtil.w(TAG, "onCreate");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_micro_course_resource;
    }

    @Override
    protected int getContentThemeResId() {
        return R.style.SLP_Theme;
    }

    @Override
    protected void afterCreateView(View contentView) {
        initComponent(contentView);
        mPresenter.init();
    }

    @SuppressWarnings("ResourceType")
    protected void initComponent(View v) {
        mBtnBatchManager = (Button) v.findViewById(R.id.btn_batch_manager);
        mBtnBatchManager.setOnClickListener(onClickListener);

        mManagerText = (TextView) v.findViewById(R.id.tv_micro_course_manager);
        mManagerIcon = (ImageView) v.findViewById(R.id.iv_micro_course_manager_icon);
        mManagerLayout = (ViewGroup) v.findViewById(R.id.micro_course_manager_layout);
        mManagerLayout.setOnClickListener(onClickListener);

        mLlytOperate = (LinearLayout) v.findViewById(R.id.llyt_operate);

        mLlytTop = (RelativeLayout) v.findViewById(R.id.rlyt_top);
        mLlytTop.setOnClickListener(onClickListener);

        mLlytOperate.findViewById(R.id.btn_publish).setOnClickListener(onClickListener);
        mLlytOperate.findViewById(R.id.btn_cancel_publish).setOnClickListener(onClickListener);
        mLlytOperate.findViewById(R.id.btn_delete).setOnClickListener(onClickListener);
        mLlytOperate.findViewById(R.id.btn_complete_manager).setOnClickListener(onClickListener);
        mLlytOperate.findViewById(R.id.tv_select_all).setOnClickListener(onClickListener);

        mCbSelectAll = (CheckBox) mLlytOperate.findViewById(R.id.cb_select_all);
        mCbSelectAll.setOnCheckedChangeListener(mCheckedChangeListener);
        mSplMicroCourse = (SwipePullLayoutWithEmpty) v.findViewById(R.id.spl_micro_course);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getViewActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mSplMicroCourse.setLayoutManager(layoutManager);

        // Vertical dividers of the common divider height, including one after the footer.
        ListItemDecoration listItemDecoration = new ListItemDecoration(getViewActivity())
                .withOrientation(LinearLayoutManager.VERTICAL)
                .withDividerUnit(getResources().getDimensionPixelOffset(R.dimen.slp_common_divider_height))
                .withDividerColor(APIDiffUtil.getColor(getViewActivity(), R.color.slp_color_efefef))
                .withFooter(true);
        mSplMicroCourse.addItemDecoration(listItemDecoration);
        mSplMicroCourse.setSwipePullListener(onSwipePullListener);
        mSplMicroCourse.setNodataTipId(R.string.slp_prompt_no_data_micro_course);

        mSpnStatus = (Spinner) v.findViewById(R.id.spn_res_status);
        // Each spinner position goes straight to presenter.switchStatus, including the first
        // selection Android reports once an adapter is set.
        mSpnStatus.setOnItemSelectedListener(onStatusSelectedListener);
    }


    private int getItemWidth(int dividerWidth) {
        return 0;
    }

    @Override
    public void changeSelectAllStateOnly(boolean checked) {
        mCbSelectAll.setOnCheckedChangeListener(null);
        mCbSelectAll.setChecked(checked);
        mCbSelectAll.setOnCheckedChangeListener(mCheckedChangeListener);
    }

    @Override
    protected MicroCourseResourcePresenter createPresenter() {
        return new MicroCourseResourcePresenter();
    }

    /**
     * Pulling down reloads from the start; reaching the bottom asks the presenter for the next
     * page.
     */
    private SwipePullLayout.OnSwipePullListener onSwipePullListener = new SwipePullLayout.OnSwipePullListener() {
        @Override
        public void onRefresh() {
            mPresenter.refresh();
        }

        @Override
        public void onLoad() {
            mPresenter.loadMore();
        }
    };

    @Override
    public void initData(List<MicroCourseInfo> datas) {
        mBaseAdapter = new MicroCourseSwipePullAdapter(getViewActivity(), datas, onResClickListener, getItemWidth(mDividerWidth));
        mBaseAdapter.setLoadMore(true);
        mSplMicroCourse.setAdapter(mBaseAdapter);
        mSplMicroCourse.setOnItemClickListener(onItemClickListener);
    }

    @Override
    public void onLoadData(ELoadDataStatus status, boolean hasMoreData) {
        // The layout gets the status first; the checks below then read the adapter's item count,
        // so initData must have run.
        mSplMicroCourse.onLoadData(status, hasMoreData);
        // Only a nodata status with zero items leaves batch mode and hides the toggle; if earlier
        // pages remain, the second branch shows it instead.
        if (status == ELoadDataStatus.status_nodata && mSplMicroCourse.getAdapter().getItemCount() == 0) {
            performCompleteManager(true);
        }else if(mSplMicroCourse.getAdapter().getItemCount() != 0){
            showRightManagerBtnText();
        }

    }

    @Override
    public void beforeRefreshDataSet() {
        // Clears item checks and the select-all box together, so a refreshed list starts with
        // nothing selected.
        mBaseAdapter.clearCheckState();
        changeSelectAllStateOnly(false);
    }

    @Override
    public void initStatusData(List<CodeTitleInfo> statusInfos) {
        mSpnStatus.setAdapter(new SpnCommonArrayAdapter(getViewActivity(), statusInfos));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void showImageToast(@DrawableRes int resId) {
        ToastManager.getInstance().showToast(getViewActivity(), Toast.LENGTH_SHORT, resId, 0, Gravity.CENTER);
    }

    @Override
    public void batchManager() {
        // The flag is set before the adapter is told, so item taps toggle checks as soon as the
        // bar starts to slide in.
        mBatchManager = true;
        mBaseAdapter.setBatch(mBatchManager);
        showCourseOpView();
    }

    @Override
    public void completeManager() {
        mBatchManager = false;
        mBaseAdapter.setBatch(mBatchManager);
        // Unchecks select-all quietly before the bar slides out, so no stale check stays for the
        // next batch session.
        changeSelectAllStateOnly(false);
        hideCourseOpView();
    }

    public boolean shouldShowOpView() {
        // True only outside batch mode and when the presenter reports data.
        return !mBatchManager && mPresenter.hasData();
    }

    private void hideCourseOpView() {
        // Skips when the bar was never shown or is already at or past one screen width to the
        // left, e.g. X <= -1080 on a 1080 px screen.
        if (mCourseAnimator != null && !(mLlytTop.getX() <= -DeviceUtil.getScreenWidth(getViewActivity()))) {
            if (mCourseAnimator.isRunning()) {
                mCourseAnimator.cancel();
            }
            // The slide always starts from 0, not from the current X, so a bar stopped mid-slide
            // jumps to 0 before sliding out.
            mCourseAnimator.setFloatValues(0, -DeviceUtil.getScreenWidth(getViewActivity()));
            mCourseAnimator.start();
        }
    }

    private void showCourseOpView() {
        // The bar may start GONE; it has to be visible for the slide to show.
        if (mLlytTop.getVisibility() == View.GONE) {
            mLlytTop.setVisibility(View.VISIBLE);
        }
        if (mCourseAnimator == null) {
            // First use: X goes from -screenWidth to 0 over 600 ms, e.g. -1080 to 0.
            mCourseAnimator = ValueAnimator.ofFloat(-DeviceUtil.getScreenWidth(getViewActivity()), 0);
            mCourseAnimator.setDuration(600);
            mCourseAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    Object ob = valueAnimator.getAnimatedValue();
                    // Only Float values move the bar; the value is read through its string form.
                    if (ob instanceof Float) {
                        mLlytTop.setX(Float.parseFloat(ob.toString()));
                    }
                }
            });
            mCourseAnimator.addListener(new Animator.AnimatorListener() {

                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // Fully shown: the list gets bottom padding of bar height minus the margin
                    // dimension (e.g. 120 - 20 = 100 px) so the bar does not cover the last rows;
                    // fully hidden: padding 0; any other X leaves the padding as it was.
                    if (mLlytTop.getX() >= 0) {
                        int bottom = getResources().getDimensionPixelOffset(R.dimen.slp_micro_course_gv_ver_margin);
                        mSplMicroCourse.setPadding(0, 0, 0, mLlytTop.getHeight() - bottom);
                    } else if (mLlytTop.getX() <= -DeviceUtil.getScreenWidth(getViewActivity())){
                        mSplMicroCourse.setPadding(0, 0, 0, 0);

                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        } else {
            // Resets the range, since hideCourseOpView may have set it to 0 → -screenWidth.
            mCourseAnimator.setFloatValues(-DeviceUtil.getScreenWidth(getViewActivity()), 0);
        }
        // Cancelling first makes start() run again from the new start value instead of going on
        // from a running slide.
        if (mCourseAnimator.isRunning()) {
            mCourseAnimator.cancel();
        }
        mCourseAnimator.start();
    }

    /**
     * 当没有获取数据成功或者动画正在执行
     *
     * @return true为无效点击
     */
    public boolean isInvalidClick() {
        // Until a request has succeeded this is true whatever the animator's state; after that, a
        // null animator counts as a valid click.
        return mPresenter.hadRequestSuccess()?mCourseAnimator != null && mCourseAnimator.isRunning():true;
    }


    /**
     * Adapter events go to the presenter with their list positions, except onAllCheckChangedOnly,
     * which only sets the select-all box without the cascade.
     */
    private MicroCourseSwipePullAdapter.OnResClickListener onResClickListener = new MicroCourseSwipePullAdapter.OnResClickListener() {

        @Override
        public void onClickPreview(int position) {
            LogUtil.d(TAG, "onClickPreview position=" + position);
            mPresenter.clickPreview(position);
        }

        @Override
        public void onCheckChanged(int position, boolean isChecked) {
            LogUtil.d(TAG, "onCheckChanged position=" + position + ", isChecked=" + isChecked);
            mPresenter.onCheckedChange(position, isChecked);
        }

        @Override
        public void onAllCheckChanged(boolean isChecked) {
            LogUtil.d(TAG, "onAllCheckChanged isChecked=" + isChecked);
            mPresenter.onAllCheckedChange(isChecked);
        }

        @Override
        public void onAllCheckChangedOnly(boolean isChecked) {
            changeSelectAllStateOnly(isChecked);
        }
    };


    private BaseSwipePullAdapter.OnItemClickListener onItemClickListener = new BaseSwipePullAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View convertView, int position) {
            // In batch mode the tap toggles the item's check in the adapter and the presenter is
            // not called.
            if (mBatchManager) {
                mBaseAdapter.toggleChecked(position);
            } else {
                mPresenter.clickItem(position);
            }
        }
    };

    private AdapterView.OnItemSelectedListener onStatusSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            LogUtil.e(TAG, "StatusSelected position=" + pos);
            // The spinner position is passed as-is; the presenter maps it to a status.
            mPresenter.switchStatus(pos);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };


    private ARepeatClickListener onClickListener = new OnGlobalRepeatClickListener() {
        @Override
        public void onNormalClick(View v) {
            if (v.getId() == R.id.tv_select_all) {
                // Flipping the box fires mCheckedChangeListener, so tapping the text checks or
                // unchecks every item.
                mCbSelectAll.setChecked(!mCbSelectAll.isChecked());
            } else if (v.getId() == R.id.btn_publish) {
                mPresenter.publish();
            } else if (v.getId() == R.id.btn_cancel_publish) {
                mPresenter.cancelPublish();
            } else if (v.getId() == R.id.btn_delete) {
                mPresenter.delete();
            }else if(v.getId() == R.id.micro_course_manager_layout || v.getId() == R.id.btn_complete_manager){
                if(mFragmentCallback != null){
                    mFragmentCallback.onClickManager(v);
                }
            }
        }
    };

    private CompoundButton.OnCheckedChangeListener mCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
            // Runs only for changes made by the user or by the select-all text;
            // changeSelectAllStateOnly detaches it first.
            mBaseAdapter.allChangeChecked(checked);
        }
    };

    /**
     * Can be replaced at any time; passing null turns off manager clicks.
     */
    public void setOnFragmentCallback(FragmentCallback fragmentCallback){
        mFragmentCallback = fragmentCallback;
    }
}
