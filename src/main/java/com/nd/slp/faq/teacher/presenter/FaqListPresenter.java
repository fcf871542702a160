/*
 * Loads a paged list of FAQ questions for a fragment, filtered by keyword, status, grade, area
 * codes and question type. requestData stores every query value in fields before sending a request
 * for 10 items. Its callback compares those fields with the values it captured, so it can tell
 * when a newer query has replaced it. refreshData repeats the stored query from mOffSet and, when
 * the fragment has no area filters yet, fetches them first. Results are added to the view model's
 * mQuestions list, and the empty-state message depends on the question type and status.
 */
package com.nd.slp.faq.teacher.presenter;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.common.intf.IToastView;
import com.nd.sdp.slp.sdk.network.IBizCallback;
import com.nd.sdp.slp.sdk.teacer.databinding.BaseDatabindingPresenter;
import com.nd.slp.faq.teacher.biz.SlpTeacherNetBiz;
import com.nd.slp.faq.teacher.constant.EFaqQuestionType;
import com.nd.slp.faq.teacher.entity.AreaInfo;
import com.nd.slp.faq.teacher.fragment.FaqListFragment;
import com.nd.slp.faq.teacher.net.response.FaqCenterQuestionListResponse;
import com.nd.slp.faq.teacher.vm.FaqListViewModel;

import java.util.List;

public class FaqListPresenter extends BaseDatabindingPresenter<FaqListFragment, FaqListViewModel> {
    private String mKeyword = "";
    private String mStatus = "unresolved";
    private String mGrade = "";
    private String mAreaCodes = "";
    private String mQuestionType;
    /**
     * The start index for the next page, which is the number of items loaded so far for the
     * current query.
     */
    private int mOffSet = 0;
    /**
     * The total that the server reported in the last response, used to detect the end of the list
     * and changes to the total.
     */
    private int mTotal = 0;

    public FaqListPresenter() {
    }

    @Override
    protected FaqListViewModel createViewModel() {
        return new FaqListViewModel();
    }

    @Override
    public void refreshData() {
        initAreaFilterData();
        requestData(mOffSet, mKeyword, mStatus,mGrade,mAreaCodes);
    }

    private void initAreaFilterData(){
        // Fetches area filters only when the fragment's filter model has none, so repeated
        // refreshes do not fetch them again.
        if(getView().mQuestionFilterModel.getFilterAreas() == null || getView().mQuestionFilterModel.getFilterAreas().isEmpty()) {
            SlpTeacherNetBiz.GetFaqCenterDistrictFilter("110100", new IBizCallback<List<AreaInfo>, IToastView>(){
                {
                }

                @Override
                public void onSuccess(List<AreaInfo> result) {
                    getView().mQuestionFilterModel.setFilterAreas(result);
                }
            });
        }
    }

    /**
     * The fields are written before the request is sent. The callbacks compare them against the
     * final parameters to find stale responses.
     */
    public void requestData(final int offset,final String keyword,final String status, String grades,String areaCodes) {
        mOffSet = offset;
        mKeyword = keyword;
        mStatus = status;
        mGrade = grades;
        mAreaCodes =  areaCodes;
        // A null keyword is sent as an empty string, and the page size is fixed at 10.
        SlpTeacherNetBiz.getFaqCenterQuestion(mKeyword == null ? "" : mKeyword, null, offset, 10, mQuestionType, status,mAreaCodes,mGrade,
                                              new IBizCallback<FaqCenterQuestionListResponse, FaqListFragment>(getViewRef()) {
                                                  {
                                                  }

                                                  @Override
                                                  public void onSuccess(FaqCenterQuestionListResponse result) {
                                                      // A later page whose start no longer matches the current
                                                      // offset belongs to a query that has been replaced.
                                                      if(offset != 0 && offset != mOffSet) {
                                                          return;
                                                      }
                                                      // An offset equal to the last total means every item
                                                      // is already loaded. The request still goes out, but
                                                      // its result is dropped and a "no more data" toast
                                                      // is shown.
                                                      if(offset != 0 && offset == mTotal) {
                                                          getView().showToast(R.string.slp_no_more_data);
                                                          getView().loadOver();
                                                          return;
                                                      }
                                                      // A first-page response for a keyword that has since
                                                      // changed is dropped without calling loadOver().
                                                      if(offset == 0 && keyword != null && !keyword.equals(mKeyword)) {
                                                          return;
                                                      }

                                                      getView().loadOver();
                                                      if (result != null) {
                                                          // When the server total changes between pages, this
                                                          // page is not added. For example, with mTotal 30, a
                                                          // new total of 32 and offset 10, dif is 2, mOffSet
                                                          // becomes 12, and refreshData fetches again from 12
                                                          // with the same filters.
                                                          if(offset != 0 && result.getTotal() != 0 && mTotal != 0) {
                                                              int dif = result.getTotal() - mTotal;
                                                              mTotal = result.getTotal();
                                                              if(dif != 0) {
                                                                  mOffSet = offset + dif;
                                                                  refreshData();
                                                                  return;
                                                              }

                                                          }
                                                          if (result.getItems() != null) {
                                                              if (offset == 0) {
                                                                  // Only a first-page load replaces the list; later
                                                                  // pages are appended.
                                                                  mViewModel.mQuestions.clear();
                                                              }
                                                              mViewModel.mQuestions.addAll(result.getItems());
                                                              // Moves forward by the number of items actually
                                                              // returned, which may be fewer than 10.
                                                              mOffSet = mOffSet + result.getItems().size();
                                                          }
                                                          mTotal = result.getTotal();
                                                          if(mViewModel.mQuestions.size() == 0) {
                                                              // Only the wait_answer question type gets a message
                                                              // chosen by status; other types show the generic
                                                              // empty view.
                                                              if(EFaqQuestionType.wait_answer.toString().equalsIgnoreCase(mQuestionType)) {
                                                                  if("waiting".equalsIgnoreCase(status)) {
                                                                      showEmptyView(R.string.slp_answer_task_no_data_accept);
                                                                      return;
                                                                  } else if("resolved".equalsIgnoreCase(status)) {
                                                                      showEmptyView(R.string.slp_answer_task_no_data_resolved);
                                                                      return;
                                                                  } else if("unresolved".equalsIgnoreCase(status)) {
                                                                      showEmptyView(R.string.slp_answer_task_no_data_unresolved);
                                                                      return;
                                                                  } else {
                                                                      showEmptyView(R.string.slp_answer_task_no_data_all);
                                                                      return;
                                                                  }
                                                              }
                                                              showEmptyView();
                                                              return;
                                                          }
                                                      }
                                                      showSuccessView();
                                                  }


                                                  // The failure view covers the list only when nothing
                                                  // has been loaded yet (mOffSet is 0). A failed later
                                                  // page leaves the existing items shown.
                                                  public void onFailure(int httpCode, String errorCode, String errorMsg) {
                                                      super.onFailure(httpCode, errorCode, errorMsg);
                                                      getView().loadOver();
                                                      if (mOffSet == 0) {
                                                          showFailureView();
                                                      }
                                                  }

                                              });
    }

    /**
     * Sets the question type before firstInitData so the first request is filtered by it.
     */
    public void init(String questionType) {
        mQuestionType = questionType;
        firstInitData();
    }
}
