/*
 * Lets the user pick students from their classes for a course, then recommends a set of resources
 * to those students. The resource ids and course id arrive through the arguments. onCreateView
 * builds the adapter over mData, picks the role type and loads the class info for the current user
 * and course. Each class becomes a ResClassItemModel holding one ResStudentItemModel per student,
 * and selection is read from each student model's isSelected flag. Confirm collects the selected
 * ids, posts the recommendation and notifies the host through OnSelectStudentFragmentListener.
 */
package com.nd.slp.res.fragment;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.binding.BaseBindingFragment;
import com.nd.sdp.slp.sdk.biz.UserInfoBiz;
import com.nd.sdp.slp.sdk.network.RequestClient;
import com.nd.slp.res.adapter.ResClassAdapter;
import com.nd.slp.res.databinding.SlpFragmentResCenterSelectStudentBinding;
import com.nd.slp.res.network.ResRequestService;
import com.nd.slp.res.network.bean.ResClassBean;
import com.nd.slp.res.network.bean.favorite.RecommendResourceBody;
import com.nd.slp.res.vm.ResClassItemModel;
import com.nd.slp.res.vm.ResStudentItemModel;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ResCenterSelectStudentFragment extends BaseBindingFragment {

    private ResClassAdapter mAdapter;
    private SlpFragmentResCenterSelectStudentBinding mBinding;
    private Model model;
    private ResRequestService mRequestService;
    private CompositeSubscription mCompositeSubscription;
    /**
     * Null unless the attached context implements the interface; the cancel and confirm callbacks
     * are then skipped.
     */
    private OnSelectStudentFragmentListener mListener;
    /**
     * Sent as the role with the recommendation request.
     */
    private String mRoleType;

    private ArrayList<String> resIDs;
    private String course_id;

    public interface OnSelectStudentFragmentListener {
        void onSelectStudentCancel();
        void onSelectStudentConfirm();
    }

    public ResCenterSelectStudentFragment() {
        // Created in the constructor, so the same instance survives view recreation. It is bound
        // to the layout and handed to every adapter.
        model = new Model();
    }

    public static ResCenterSelectStudentFragment newInstance(ArrayList<String> resIDs, String courseID) {
        ResCenterSelectStudentFragment fragment = new ResCenterSelectStudentFragment();
        Bundle args = new Bundle();
        args.putStringArrayList("IDs", resIDs);
        args.putString("course_id", courseID);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onAttachToContext(Context context) {
        if (context instanceof OnSelectStudentFragmentListener) {
            mListener = (OnSelectStudentFragmentListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // Read with getSerializable although stored with putStringArrayList; the cast holds
            // because ArrayList is Serializable.
            resIDs = (ArrayList<String>) getArguments().getSerializable("IDs");
            course_id = getArguments().getString("course_id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // A new composite on every view creation, because onDestroyView unsubscribes the previous
        // one.
        mCompositeSubscription = new CompositeSubscription();

        if (mBinding == null) {
            mBinding = DataBindingUtil.inflate(inflater,
                    R.layout.slp_fragment_res_center_select_student, container, false);
            mBinding.setFragment(this);
            mBinding.setModel(model);
        }

        // The adapter is rebuilt on each view creation, even when the binding is reused, but it is
        // built over the same mData list.
        mAdapter = new ResClassAdapter(mData,model);

        mBinding.myRecyclerViewExt.setLayoutManager(new LinearLayoutManager(
                getContext(),
                LinearLayoutManager.VERTICAL,
                false));
        mBinding.myRecyclerViewExt.setAdapter(mAdapter);

        mRequestService = RequestClient.buildService(getContext(),
                ResRequestService.class);

        // The user counts as "TEACHER" on a role match; everyone else is treated as "STUDENT".
        if (UserInfoBiz.getInstance().isMatchingRole("TEACHER")) {
            mRoleType = "TEACHER";
        } else {
            mRoleType = "STUDENT";
        }

        loadData(0);

        return mBinding.getRoot();
    }

    /**
     * offset is never sent to the service, so each request fetches every class for the user and
     * course. It only decides whether the list is cleared and whether errors and empty results are
     * reported.
     */
    private void loadData(int offset) {
        Observable<ResClassBean> observable;
        observable = mRequestService.getResClassInfo(UserInfoBiz.getInstance().getUserInfo().getId(),course_id);
        Subscription subscription = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResClassBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors on the first load are silent.
                        if (offset != 0)
                            showToast(R.string.network_invalid);
                    }

                    @Override
                    public void onNext(ResClassBean data) {
                        setViewModel(offset, data);
                    }
                });
        mCompositeSubscription.add(subscription);
    }

    private final List<ResClassItemModel> mData = new ArrayList<>();

    /**
     * Rebuilds one class model per returned class, attaching a fresh student model list to each,
     * then notifies the adapter once for the whole change.
     */
    private void setViewModel(int offset, ResClassBean data) {
        if (offset == 0) {
            mData.clear();
            mAdapter.notifyDataSetChanged();
        }

        for ( int i = 0; i < data.getClasses().size(); ++i ) {

            ResClassItemModel model_class = new ResClassItemModel(data.getClasses().get(i));
            List<ResStudentItemModel> stuModelList = new ArrayList<>();
            for (int j = 0; j < data.getClasses().get(i).getStudents().size(); ++j ) {
                ResStudentItemModel stuModel = new ResStudentItemModel(data.getClasses().get(i).getStudents().get(j));
                stuModelList.add(stuModel);
            }
            model_class.setStudents(stuModelList);
            mData.add(model_class);
        }
        int size = mData.size();

        mAdapter.notifyDataSetChanged();

        // size counts all of mData after appending, so the toast fires only when nothing is loaded
        // at all and offset is not 0.
        if (size == 0 && offset != 0)
            Toast.makeText(getContext(), R.string.slp_no_more_data,Toast.LENGTH_SHORT).show();
    }

    public void onClickCancel(View view) {
        if (mListener != null) {
            mListener.onSelectStudentCancel();
        }
    }

    /**
     * Gathers the student_id of every selected student across all classes, in class order. With
     * none selected, it returns without any request or callback.
     */
    public void onClickConfirm(View view) {

        ArrayList<String> stuList = new ArrayList<>();

        for ( int i = 0; i < mData.size(); ++i ) {
            for (int j = 0; j < mData.get(i).getStudents().size(); ++j) {
                if (mData.get(i).getStudents().get(j).isSelected()) {
                    stuList.add(mData.get(i).getStudents().get(j).getStudent_id());
                }
            }
        }

        if (stuList.size() == 0) {
            return;
        }

        // The request body pairs the course with the resource ids from the arguments and the
        // chosen student ids.
        RecommendResourceBody recommendResourceBody = new RecommendResourceBody();
        recommendResourceBody.setCourse(course_id);
        recommendResourceBody.setResource_ids(resIDs);
        recommendResourceBody.setStudent_ids(stuList);

        // The recommendation is kept out of mCompositeSubscription, so closing the screen does not
        // cancel it, and its failure toast uses the application context, which outlives the fragment.
        final Context context = getContext().getApplicationContext();
        Observable<Void> observable;
        observable = mRequestService.recommendResource(mRoleType, recommendResourceBody);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(context, R.string.network_invalid, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(Void void1) {

                    }
                });

        // The host is notified right after subscribing, not after the server answers; a failure
        // shows up only as the toast.
        if (mListener != null) {
            mListener.onSelectStudentConfirm();
        }
    }

    @Override
    public void onDestroyView() {
        // Cancels a pending class-info request; onCreateView always creates the composite before
        // this can run.
        mCompositeSubscription.unsubscribe();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    private class OnClickCourseListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
        }
    }

    /**
     * Observable holder for one selected flag, shared by the layout and the adapter. setSelected
     * calls notifyChange, so every binding on this object re-evaluates.
     */
    public class Model extends BaseObservable {
        private boolean selected = false;

        @Bindable
        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
            notifyChange();
        }

    }
}
