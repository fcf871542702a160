/*
 * Shows an exam paper screen. The presenter receives the launch intent, and initComponent then
 * takes the exam info to set the title, pick the title-bar buttons and attach the marking
 * fragment. The buttons do not act directly: each click runs a Runnable chosen by mark mode in
 * initComponent, so clicks depend on that call having happened first. In fixed mode the first
 * button opens a class filter popup under the title bar. Picking a class passes its id to the
 * presenter. A grey overlay fades in over the content while the popup is open and is hidden when
 * it closes.
 */
package com.nd.android.slp.teacher.activity;

import android.animation.ValueAnimator;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.nd.android.slp.teacher.activity.base.BasePActivity;
import com.nd.android.slp.teacher.adapter.FilterClassAdapter;
import com.nd.sdp.slp.sdk.biz.teacher.UserInfoCacheBiz;
import com.nd.android.slp.teacher.constant.EMarkMode;
import com.nd.android.slp.teacher.entity.ExamInfo;
import com.nd.sdp.slp.sdk.biz.teacher.entity.SimpleClassInfo;
import com.nd.android.slp.teacher.fragment.PaperMarkFragment;
import com.nd.android.slp.teacher.presenter.PaperPresenter;
import com.nd.android.slp.teacher.presenter.viewintf.IPaperView;
import com.nd.android.slp.teacher.utils.EmptyUtil;
import com.nd.android.slp.teacher.utils.LogUtil;
import com.nd.sdp.android.cmp.slp.teacher.R;

import java.util.ArrayList;
import java.util.List;

/**
 *  试卷试题页
 */
public class PaperActivity extends BasePActivity<IPaperView, PaperPresenter>
        implements IPaperView {

    /**
     * Built on the first showFilter and reused afterwards, so the class list and the checked
     * position carry over between openings.
     */
    private PopupWindow mPwFilter;
    /**
     * Added once to the content frame, then only shown or hidden.
     */
    private View mFakeView; // 伪灰色蒙版
    private ValueAnimator mValueAnimator; // 伪灰色蒙版动画
    private FrameLayout mFlContent;
    /**
     * Both runnables are null until initComponent runs.
     */
    private Runnable mRightBtnRunnable;
    /**
     * Assigned only in the fixed-mode branch of initComponent.
     */
    private Runnable mRightBtn2Runnable;
    private PaperMarkFragment mPaperMarkFragment;

    public PaperActivity() {
    }

    @Override
    protected PaperPresenter createPresenter() {
        return new PaperPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paper);
        mPresenter.init(getIntent());
    }

    @Override
    public void initComponent(ExamInfo examInfo) {
        setTitleText(examInfo.getTitle());

        // Compares against the enum constant's name, so the mode string must match exactly, case
        // included. A null mode throws here.
        if (examInfo.getMarkMode().equals(EMarkMode.fixed.name()) ) { // 固定式 有筛选和搜索按钮
            showRightImageButton(R.drawable.slp_btn_titlebar_filter);
            showRightImageButton2(R.drawable.slp_btn_titlebar_search);
            mRightBtnRunnable = new Runnable() {
                {
                }

                @Override
                public void run() {
                    showFilter();
                }
            };
            mRightBtn2Runnable = new Runnable() {
                {
                }

                @Override
                public void run() {
                    mPresenter.toPaperSearchActivity();
                }
            };

        } else { // 其他批改模式只有搜索按钮
            showRightImageButton(R.drawable.slp_btn_titlebar_search);
            mRightBtnRunnable = new Runnable() {
                {
                }

                @Override
                public void run() {
                    mPresenter.toPaperSearchActivity();
                }
            };
        }

        mFlContent = (FrameLayout) findViewById(R.id.fl_content);
        // Checks the container first so that, after recreation with the fragment restored, a
        // second copy is not added on top.
        mPaperMarkFragment = (PaperMarkFragment) getSupportFragmentManager().findFragmentById(R.id.fl_content);
        if (mPaperMarkFragment == null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            mPaperMarkFragment = PaperMarkFragment.newInstance();
            ft.add(R.id.fl_content,  mPaperMarkFragment);
            ft.commit();
        }
    }

    @Override
    public ExamInfo getExamInfo(PaperMarkFragment paperMarkFragment) {
        return mPresenter.getExamInfo();
    }

    @Override
    public PaperMarkFragment getPaperMarkFragment() {
        return mPaperMarkFragment;
    }

    @Override
    protected void onRightButton2Click() {
        super.onRightButton2Click();
        // Relies on the runnable that initComponent set for fixed mode.
        mRightBtn2Runnable.run();
    }

    @Override
    protected void onRightButtonClick() {
        super.onRightButtonClick();
        // Runs filter or search, depending on the mark mode seen in initComponent.
        mRightBtnRunnable.run();
    }

    /**
     * 显示弹框
     */
    private void showFilter() {
        if (mPwFilter == null) {
            mPwFilter = new PopupWindow();
            View contentView = View.inflate(this, R.layout.layout_exam_filter, null);
            GridView gvClass = (GridView) contentView.findViewById(R.id.gv_class);
            List<SimpleClassInfo> datas = new ArrayList<>();
            SimpleClassInfo allClass = new SimpleClassInfo();
            allClass.setClass_id(""); // 班级id为空表示全部班级
            allClass.setClass_name(getString(R.string.slp_all));
            // The "all" entry stays at position 0. This matches lastCheckedPos's starting value
            // and the setItemChecked(0) call below.
            datas.add(allClass);
            List<SimpleClassInfo> teacherClasses = UserInfoCacheBiz.instance().getClassListForCurCourse();
            // With no cached classes the grid shows only the "all" entry.
            if (!EmptyUtil.isEmpty(teacherClasses)) {
                datas.addAll(teacherClasses);
            }
            final FilterClassAdapter adapter = new FilterClassAdapter(datas);
            gvClass.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
            gvClass.setAdapter(adapter);
            gvClass.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                // Stays alive as long as the popup, so it remembers the choice across openings.
                private int lastCheckedPos = 0;

                {
                }

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    LogUtil.d(TAG, "onItemClick position=" + position + ", lastCheckedPos=" + lastCheckedPos);
                    // Tapping the class already chosen does nothing and the popup stays open.
                    // Choosing position 2 after 0 sends that class's id to the presenter, records
                    // 2 and closes the popup.
                    if (lastCheckedPos != position) {
                        mPresenter.changeClassId(((SimpleClassInfo) adapter.getItem(position)).getClass_id());
                        lastCheckedPos = position;
                        mPwFilter.dismiss();
                    }
                }
            });
            // Both outside touches and a selection end here, so every close hides the overlay.
            mPwFilter.setOnDismissListener(new PopupWindow.OnDismissListener() {
                {
                }

                @Override
                public void onDismiss() {
                    removeFakeView();
                }
            });
            // Marks "all" as selected the first time, matching lastCheckedPos.
            gvClass.setItemChecked(0, true);
            mPwFilter.setContentView(contentView);
            mPwFilter.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            mPwFilter.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            mPwFilter.setFocusable(true);
            // Together with focusable, a touch outside the popup closes it instead of reaching the
            // screen below.
            mPwFilter.setOutsideTouchable(true);
            ColorDrawable dw = new ColorDrawable(0x00000000);
            // The background is fully transparent, so only the layout's own content shows.
            mPwFilter.setBackgroundDrawable(dw);
        }
        // Shown below the title bar; the overlay is added after so it fades in under the popup.
        mPwFilter.showAsDropDown(getTitlebar());
        addFakeView();
    }

    /**
     * 显示伪灰色蒙版
     */
    private void addFakeView() {
        if (mFakeView == null) {
            mFakeView = new View(this){
                {
                }

                @Override
                public boolean hasOverlappingRendering() {
                    // Returning false lets the alpha apply directly, without an offscreen layer.
                    return false;
                }
            };
            mFakeView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                    , ViewGroup.LayoutParams.MATCH_PARENT));
            mFakeView.setBackgroundColor(ContextCompat.getColor(this, R.color.slp_color_7f7f7f));
            // Appended last to the frame, so it draws above the fragment's views.
            mFlContent.addView(mFakeView);
        }
        mFakeView.setVisibility(View.VISIBLE);
        if (mValueAnimator == null) {
            // Fades the overlay's alpha from 0 to 0.6 over 600 ms.
            mValueAnimator = ValueAnimator.ofFloat(0.0f, 0.6f);
            mValueAnimator.setDuration(600);
            mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                {
                }

                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    Object obj = valueAnimator.getAnimatedValue();
                    if (obj instanceof Float) {
                        float alpha = Float.parseFloat(obj.toString());
                        mFakeView.setAlpha(alpha);
                    }

                }
            });
        }
        // Restarts from 0 on each opening; a fade still running is cancelled first.
        if (mValueAnimator.isRunning()) {
            mValueAnimator.cancel();
        }
        mValueAnimator.start();
    }

    /**
     * 移除伪灰色蒙版
     */
    private void removeFakeView() {
        // Cancel freezes the fade at its current alpha. Hiding the view removes it from sight, and
        // the next addFakeView starts from 0 again.
        if (mValueAnimator != null && mValueAnimator.isRunning()) {
            mValueAnimator.cancel();
        }
        if (mFakeView != null) {
            mFakeView.setVisibility(View.GONE);
        }
    }
}
