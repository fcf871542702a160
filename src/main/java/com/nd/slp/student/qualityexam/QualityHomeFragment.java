/*
 * Shows the user's quality exams filtered by two single-select chip rows, one for module and one
 * for exam status. Clicking a chip stores its tag code and reloads the list through getData.
 * Pull-to-refresh, tapping the error or empty state, and every onResume also reload it. getData
 * drives the shared loading state and replaces the adapter contents with each response. Tapping an
 * exam checks the network and then the user's basic-info flag, which BaseInfoExistsTask caches per
 * uid in SharedPreferences and falls back to a network query for. If the flag is absent, a dialog
 * offers the basic-info form, while the basic-info header opens that form without the check.
 */
package com.nd.slp.student.qualityexam;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.app2m.widget.recyclerview.RecyclerViewExtAdapter;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.common.SlpSdkConstant;
import com.nd.sdp.slp.common.utils.Log;
import com.nd.sdp.slp.common.utils.SharedPreferencesUtil;
import com.nd.sdp.slp.datastore.IStoreLoadBack;
import com.nd.sdp.slp.datastore.QualityModuleStore;
import com.nd.sdp.slp.datastore.realmdata.CommonCodeItemBean;
import com.nd.sdp.slp.datastore.realmdata.PsychologyModule;
import com.nd.sdp.slp.sdk.atlas.SlpAtlas;
import com.nd.sdp.slp.sdk.atlas.event.PlatformFunctionEvents;
import com.nd.sdp.slp.sdk.binding.BaseBindingFragment;
import com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState;
import com.nd.sdp.slp.sdk.network.RequestClient;
import com.nd.sdp.slp.sdk.view.FlowLayout;
import com.nd.sdp.slp.sdk.view.SlpAlertDialog;
import com.nd.sdp.slp.sdk.view.adapter.DividerItemDecoration;
import com.nd.slp.student.qualityexam.databinding.FragmentQualityHomeBinding;
import com.nd.slp.student.qualityexam.datastore.BaseSubscriber;
import com.nd.slp.student.qualityexam.model.BaseInfoExists;
import com.nd.slp.student.qualityexam.model.MyExamsModel;
import com.nd.slp.student.qualityexam.network.QualityService;
import com.nd.slp.student.qualityexam.network.v11.QualityV11Service;
import com.nd.slp.student.qualityexam.utils.NetworkTool;
import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.accountclient.core.AccountException;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * 素质测评主页列表
 */
public class QualityHomeFragment extends BaseBindingFragment {

    private static final String TAG = "QualityHomeFragment";
    /**
     * Bound to the layout and the state stub; getData sets it to LOADING, then FINISHED, EMPTY or
     * ERROR depending on the response.
     */
    private final CommonLoadingState mCommonLoadingState = new CommonLoadingState();
    private FragmentQualityHomeBinding mBinding;
    private QualityHomeAdapter mAdapter;

    private FlowLayout mModuleCategoryListView;
    private FlowLayout mExamStatusCategoryListView;
    private LinearLayout mUserBaseInfoView;
    /**
     * Null until a module chip is clicked, because initQualityModules only highlights the first
     * chip; the "全部" chip sets it to the empty string. Passed unchanged to getMyExams.
     */
    private String mModuleCodeSelected;
    /**
     * Holds "", "false" or "true" from the status chip tags; like the module code it stays null
     * until the first click.
     */
    private String mExamStatusCodeSelected;
    /**
     * Left false when module loading reports an error, so onRefresh keeps retrying
     * loadQualityModules until a list arrives.
     */
    private boolean mModuleDataLoaded;//判断该页面中模块数据是否已加载过

    private View.OnClickListener mExamStatusItemClickListener = new View.OnClickListener(){
        @Override
        public void onClick(View v) {
            // The tag is the code set in initExamStatus; it is stored before getData so the new
            // request already uses the new filter.
            mExamStatusCodeSelected = (String) v.getTag();
            doExamStatusSelectedChange(v);
            getData();
        }
    };

    private View.OnClickListener mModuleItemCliclListener = new View.OnClickListener(){
        @Override
        public void onClick(View v){
            mModuleCodeSelected = (String) v.getTag();
            moduleSelectedChange(v);
            getData();
        }
    };

    private SwipeRefreshLayout.OnRefreshListener myRefreshListener = () -> onRefresh();

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {

        // The binding survives view recreation, so chip building, adapter setup and the analytics
        // event run once; later calls return the same root.
        if (mBinding == null) {
            mBinding = (FragmentQualityHomeBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_quality_home, container, false);
            SlpAtlas.platformFunctionEvent(getActivity().getApplicationContext(), PlatformFunctionEvents.Student.getZhenDuan_SuZhiCePing());
            mBinding.setLoadingState(mCommonLoadingState);
            setState(mBinding.stateViewStub, mCommonLoadingState);

            mModuleCategoryListView = mBinding.qualityCategoryModule;
            mExamStatusCategoryListView = mBinding.qualityCategoryExamStatus;
            mUserBaseInfoView = mBinding.userBaseInfoLayout;
            mUserBaseInfoView.setOnClickListener(view -> {
                //个人基本信息
                MyExamsModel.ItemsBean bean = new MyExamsModel.ItemsBean();
                bean.setTitle(getString(R.string.quality_title_user_base_info));
                startExam(bean, QualityDoExamH5Activity.EXAM_CATEGORY.USER_INFO);
            });

            mBinding.swipeRefreshLayout.setColorSchemeResources(SlpSdkConstant.SWIPE_COLOR_SCHEME);
            mBinding.swipeRefreshLayout.setOnRefreshListener(myRefreshListener);

            mAdapter = new QualityHomeAdapter();
            mBinding.recyclerView.setHasFixedSize(true);
            mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            mBinding.recyclerView.addItemDecoration(new DividerItemDecoration(getResources().getDrawable(R.drawable.slp_divider)));
            mBinding.recyclerView.setAdapter(mAdapter);

            // Status chips are built synchronously, and module chips arrive later through the
            // store callback. No list request is made here, because onResume issues the first one.
            initExamStatus();
            loadQualityModules();
        }

        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first after onCreateView, so returning from an exam
        // refreshes the list.
        getData();
        //每次打开该页面都去查询基本信息是否存在
        BaseInfoExistsTask baseInfoExistsTask = new BaseInfoExistsTask();
        // With a null listener only the SharedPreferences cache is refreshed, so a later exists()
        // call can answer without the network.
        baseInfoExistsTask.queryBaseInfoExists(null);
    }

    /**
     * 加载测评模块
     */
    private void loadQualityModules() {
        QualityModuleStore.getModules(getContext(), new IStoreLoadBack<List<PsychologyModule>>() {
            @Override
            public void loadBack(List<PsychologyModule> data) {
                // Copies name and code into new objects in a mutable ArrayList so
                // initQualityModules can insert at index 0. Null or empty data still yields a
                // non-null list, which produces only the "全部" chip and marks modules as loaded.
                List<PsychologyModule> list = new ArrayList<PsychologyModule>();
                if (data != null && data.size() > 0) {
                    for (PsychologyModule m : data) {
                        PsychologyModule module = new PsychologyModule();
                        module.setName(m.getName());
                        module.setCode(m.getCode());
                        list.add(module);
                    }
                }
                initQualityModules(list);
            }

            // Does nothing: the module row stays empty and mModuleDataLoaded stays false.
            @Override
            public void onError(final String errorMsg) {
            }
        });
    }

    /**
     * 初始化测评模块数据
     */
    private void initQualityModules(List<PsychologyModule> list) {
        // Cleared first so a repeated load replaces the chips instead of appending duplicates.
        mModuleCategoryListView.removeAllViews();
        if (list != null) {
            mModuleDataLoaded = true;
            PsychologyModule module = new PsychologyModule();
            // The "全部" chip carries an empty code, the same as the all-status chip.
            module.setCode("");
            module.setName("全部");
            list.add(0, module);
            for (PsychologyModule item : list) {
                TextView textView =
                        (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_quality_module, mModuleCategoryListView,
                                false);
                textView.setOnClickListener(mModuleItemCliclListener);
                textView.setText(item.getName());
                textView.setTag(item.getCode());
                mModuleCategoryListView.addView(textView);
            }

            // Only the visual selection moves to the first chip; mModuleCodeSelected is not
            // touched.
            moduleSelectedChange(mModuleCategoryListView.getChildAt(0));
        }
    }

    /**
     * 初始化考试状态数据
     */
    private void initExamStatus() {
        List<CommonCodeItemBean> list = new ArrayList<CommonCodeItemBean>();
        mExamStatusCategoryListView.removeAllViews();
        CommonCodeItemBean beanAll = new CommonCodeItemBean();
        CommonCodeItemBean beanWaitingExam = new CommonCodeItemBean();
        CommonCodeItemBean beanExamed = new CommonCodeItemBean();

        beanAll.setCode("");
        beanAll.setName(getString(R.string.quality_exam_status_all));
        list.add(0, beanAll);

        // Status codes are the strings "false" and "true", sent as the status argument of
        // getMyExams.
        beanWaitingExam.setCode("false");
        beanWaitingExam.setName(getString(R.string.quality_exam_status_waiting_exam));
        list.add(1, beanWaitingExam);

        beanExamed.setCode("true");
        beanExamed.setName(getString(R.string.quality_exam_status_examed));
        list.add(2, beanExamed);

        for (CommonCodeItemBean item : list) {
            TextView textView =
                    (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_quality_module, mExamStatusCategoryListView,
                            false);
            textView.setOnClickListener(mExamStatusItemClickListener);
            textView.setText(item.getName());
            textView.setTag(item.getCode());
            mExamStatusCategoryListView.addView(textView);
        }

        // Highlights "全部" visually; requestLayout makes the FlowLayout measure the chips just
        // added.
        doExamStatusSelectedChange(mExamStatusCategoryListView.getChildAt(0));
        mExamStatusCategoryListView.requestLayout();
    }

    @Override
    public void onClickErrorState(final View view) {
        onRefresh();
    }

    @Override
    public void onClickEmptyState(final View view) {
        onRefresh();
    }

    /**
     * Clears every chip and then selects the given one, so exactly one chip appears selected. The
     * cast holds because only inflated TextViews are added.
     */
    private void moduleSelectedChange(View view){
        for (int i = 0; i < mModuleCategoryListView.getChildCount(); i++) {
            ((TextView)mModuleCategoryListView.getChildAt(i)).setSelected(false);
        }
        view.setSelected(true);
    }

    private void doExamStatusSelectedChange(View view){
        for (int i = 0; i < mExamStatusCategoryListView.getChildCount(); i++) {
            ((TextView)mExamStatusCategoryListView.getChildAt(i)).setSelected(false);
        }
        view.setSelected(true);
    }

    /**
     * Reloads modules only while they have never loaded, and always reloads the exam list.
     */
    private void onRefresh(){
        if (!mModuleDataLoaded){
            loadQualityModules();
        }
        getData();
    }

    /**
     * Requests are not cancelled. Each response clears and refills the adapter, so when filters
     * change quickly the response that arrives last decides what is shown.
     */
    private void getData() {
        mCommonLoadingState.setState(CommonLoadingState.State.LOADING);

        Observable<MyExamsModel> mObservable = RequestClient.buildService(getActivity().getApplicationContext(), QualityV11Service.class).getMyExams(100, mModuleCodeSelected, mExamStatusCodeSelected);
        RequestClient.ioToMainThread(mObservable, new BaseSubscriber<MyExamsModel>() {
            @Override
            public void onError(final Throwable e) {
                super.onError(e);

                // On failure the list is emptied and the ERROR state is shown; tapping it calls
                // onRefresh.
                mAdapter.clear();
                mAdapter.notifyDataSetChanged();
                mCommonLoadingState.setState(CommonLoadingState.State.ERROR);
            }

            @Override
            public void onNext(final MyExamsModel moel) {
                super.onNext(moel);
                // FINISHED is set first and is then replaced by EMPTY when the model is null or
                // its total is 0.
                mCommonLoadingState.setState(CommonLoadingState.State.FINISHED);

                Log.d("Subscriber", "MyExamsModel size:" + (moel != null ? moel.getTotal() : 0));
                mAdapter.clear();
                mAdapter.notifyDataSetChanged();

                // Emptiness is judged by getTotal, not by the size of the items list.
                if (moel != null && moel.getTotal() > 0) {
                    List<MyExamsModel.ItemsBean> items = moel.getItems();
                    mAdapter.addAll(items);
                    mAdapter.notifyDataSetChanged();
                } else {
                    mCommonLoadingState.setState(CommonLoadingState.State.EMPTY);
                }
            }
        });
    }

    /**
     * Keeps its own list; addAll and clear do not notify, so callers call notifyDataSetChanged
     * after them.
     */
    class QualityHomeAdapter extends RecyclerViewExtAdapter<QualityHomeAdapter.ViewHolder> {

        private List<MyExamsModel.ItemsBean> mData = new ArrayList<>();

        public void addAll(List<MyExamsModel.ItemsBean> list){
            mData.addAll(list);
        }

        public void clear(){
            mData.clear();
        }

        @Override
        public RecyclerView.ViewHolder onCreateRealViewHolder(ViewGroup parent, int i) {
            ViewDataBinding binding =
                    DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_quality_home, parent, false);
            ViewHolder holder = new ViewHolder(binding.getRoot());
            holder.setBinding(binding);
            return holder;
        }

        @Override
        public void onBindRealViewHolder(final ViewHolder viewHolder, final int i) {
            // Items open with category OTHER, so startExam applies the basic-info check to them.
            final MyExamsModel.ItemsBean examItem = mData.get(i);
            TextView tvExamTitle = (TextView) viewHolder.getBinding().getRoot().findViewById(R.id.title);
            tvExamTitle.setText(examItem.getTitle());
            //添加点击效果
            viewHolder.getBinding().getRoot().findViewById(R.id.rl_item).setOnClickListener(view -> startExam(examItem, QualityDoExamH5Activity.EXAM_CATEGORY.OTHER));
        }

        @Override
        public int getRealItemViewType(final int i) {
            // All rows share one layout, so a single view type is returned.
            return 0;
        }

        @Override
        public int getRealItemCount() {
            return mData.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            private ViewDataBinding binding;

            public ViewHolder(final View itemView) {
                super(itemView);
            }

            public void setBinding(final ViewDataBinding binding) {
                this.binding = binding;
            }

            public ViewDataBinding getBinding() {
                return binding;
            }
        }
    }

    /**
     * 检查网络是否可用
     * 1. 检查用户基本信息是否存在
     * 1.1  若用户基本信息存在，则开始答题
     * 1.2 若用户基本信息不存在，则提示用户去填写基础信息
     * 2.若网络不可用，则提示用户请求网络
     *
     * @param examItem
     */
    private void startExam(MyExamsModel.ItemsBean examItem, QualityDoExamH5Activity.EXAM_CATEGORY category) {
        // The network check comes first; USER_INFO then starts directly, and any other category
        // waits for exists() to confirm basic info.
        if (!NetworkTool.networkAvailable(getActivity())) {
            Toast.makeText(getActivity(), R.string.quality_netword_not_connected, Toast.LENGTH_SHORT).show();
        } else if (category == QualityDoExamH5Activity.EXAM_CATEGORY.USER_INFO) {
            doStartExam(examItem, category);
        } else {
            BaseInfoExistsTask baseInfoExistsTask = new BaseInfoExistsTask();
            baseInfoExistsTask.exists(() -> {
                doStartExam(examItem, category);
            });
        }
    }

    private void doStartExam(MyExamsModel.ItemsBean examItem, QualityDoExamH5Activity.EXAM_CATEGORY category) {
        // The intent is built with the application context but started from the fragment.
        Context context = getActivity().getApplication();
        Intent intent = QualityDoExamH5Activity.getIntent(context, examItem, category);
        startActivity(intent);
    }

    /**
     * 查询基本信息是否存在
     */
    final public class BaseInfoExistsTask {
        /**
         * The cache stores these two strings; any other stored value, including none, makes
         * exists() query the network.
         */
        private static final String EXISTS_YES = "true";
        private static final String EXISTS_NO = "false";

        private String uid;

        public BaseInfoExistsTask() {
            try {
                uid = "" + UCManager.getInstance().getCurrentUser().getUserInfo().getUid();
            } catch (AccountException e) {
                e.printStackTrace();
            }
        }

        /**
         * 若基本信息存在，则调用runnable.run函数。
         * 若信息存放在SharedPerferences中，则从SharedPerferences中取，若取不到，则从网络中取。
         * @param runnable
         */
        public void exists(Runnable runnable) {
            // "true" runs the action at once, "false" shows the dialog without a request, and
            // anything else defers the decision to queryBaseInfoExists.
            String exists = SharedPreferencesUtil.getBaseInfoExists(getContext(), uid);
            if (EXISTS_YES.equalsIgnoreCase(exists)) {
                runnable.run();
            } else if (EXISTS_NO.equalsIgnoreCase(exists)) {
                showDialog();
            } else {
                queryBaseInfoExists(new BaseInfoExistsListener() {
                    @Override
                    public void noExists() {
                        showDialog();
                    }

                    @Override
                    public void isExists() {
                        runnable.run();
                    }
                });
            }
        }

        /**
         * A positive result is cached before the listener runs, and a negative one after it. A
         * null result or an error caches nothing and calls neither listener method.
         */
        public void queryBaseInfoExists(BaseInfoExistsListener listener) {
            Observable<BaseInfoExists> mObservable = RequestClient.buildService(getActivity().getApplicationContext(),
                    QualityService.class).getBasicInfoExists();
            RequestClient.ioToMainThread(mObservable, new BaseSubscriber<BaseInfoExists>() {
                @Override
                public void onNext(final BaseInfoExists baseInfoExists) {
                    super.onNext(baseInfoExists);

                    // 记录基本信息是否存在，并通知监听者
                    if (baseInfoExists != null) {
                        if (baseInfoExists.isExists()) {
                            SharedPreferencesUtil.setBaseInfoExists(getContext(), uid, EXISTS_YES);
                            if (listener != null) {
                                listener.isExists();
                            }
                        } else {
                            if (listener != null) {
                                listener.noExists();
                            }
                            SharedPreferencesUtil.setBaseInfoExists(getContext(), uid, EXISTS_NO);
                        }
                    }
                }

                @Override
                public void onError(final Throwable e) {
                    super.onError(e);
                }
            });
        }

        public void showDialog() {
            // The negative button only closes the dialog. The positive button opens the basic-info
            // form with the USER_INFO category, as the header tap does, but without the network
            // check.
            SlpAlertDialog.Builder builder = new SlpAlertDialog.Builder(getContext())
                    .setMessage(R.string.quality_baseinfo_no_exists)
                    .setNegativeButton(R.string.quality_baseinfo_dialog_no, null)
                    .setPositiveButton(R.string.quality_baseinfo_dialog_ok, (DialogInterface dialogInterface, int i) -> {
                        MyExamsModel.ItemsBean bean = new MyExamsModel.ItemsBean();
                        bean.setTitle(getString(R.string.quality_title_user_base_info));
                        Context context = getActivity().getApplication();
                        Intent intent = QualityDoExamH5Activity.getIntent(context, bean, QualityDoExamH5Activity.EXAM_CATEGORY.USER_INFO);
                        startActivity(intent);
                    }).setAutoDismiss(true);
            builder.create().show();
        }
    }

    /**
     * After a non-null response from queryBaseInfoExists, exactly one of these methods is called.
     */
    interface BaseInfoExistsListener {
        void noExists();

        void isExists();
    }

}
