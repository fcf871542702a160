/*
 * Resolves data-binding lookups for a fixed set of layouts. getLayoutId turns a tag string such as
 * "layout/common_state_stub_0" into an R.layout constant. getDataBinder takes such a constant, a
 * root View and a DataBindingComponent, and returns what the matching binding class's static bind
 * returns. convertBrIdToString turns an integer id into a variable name by its position in
 * InnerBrLookup.sKeys. No method calls another, so a caller chaining tag to id to binding does
 * that itself; there is no instance state, and unrecognised input yields 0 or null rather than an
 * exception.
 */
package android.databinding;

import android.view.View;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.android.cmp.slp.teacher.databinding.FragmentTeacherPerformanceBinding;
import com.nd.sdp.android.cmp.slp.teacher.databinding.ItemRecycleViewSubscribeHisPicBinding;
import com.nd.sdp.android.cmp.slp.teacher.databinding.SlpActivityReservationRecordBinding;
import com.nd.sdp.android.cmp.slp.teacher.databinding.SlpFlowviewItemMasterSubscribeBinding;
import com.nd.sdp.android.cmp.slp.teacher.databinding.SlpFlowviewItemMasterSubscribeHistoryBinding;
import com.nd.sdp.android.cmp.slp.teacher.databinding.SlpFlowviewItemMasterSubscribeSetBinding;
import com.nd.sdp.android.cmp.slp.teacher.databinding.SlpFragmentMasterSubscribeHomeBinding;
import com.nd.sdp.android.cmp.slp.teacher.databinding.SlpFragmentSetMasterSubscribeBinding;
import com.nd.sdp.android.cmp.slp.teacher.databinding.SlpItemMasterSubscribeHomeBinding;
import com.nd.sdp.android.cmp.slp.teacher.databinding.SlpItemMasterSubscribeRecordBinding;
import com.nd.sdp.android.cmp.slp.teacher.databinding.SlpItemPopuwinFilterSubscribeBinding;
import com.nd.sdp.android.cmp.slp.teacher.databinding.SlpPopuwinFilterSubscribeStatusBinding;
import com.nd.sdp.android.cmp.slp.teacher.databinding.SlpTeacherActivityKnowledgeMapGroupBinding;
import com.nd.sdp.android.cmp.slp.teacher.databinding.SlpTeacherActivityKnowledgeMapPersonalBinding;
import com.nd.sdp.android.cmp.slp.teacher.databinding.SlpTeacherItemFavoritesExamAnswerBinding;
import com.nd.sdp.slp.sdk.binding.databinding.CommonSearchPreviewStubBinding;
import com.nd.sdp.slp.sdk.binding.databinding.CommonSearchStubBinding;
import com.nd.sdp.slp.sdk.binding.databinding.CommonStateStubBinding;
import com.nd.sdp.slp.sdk.binding.databinding.CommonTitleBarStubBinding;
import com.nd.sdp.slp.sdk.binding.databinding.SlpActivitySearchPreviewBinding;
import com.nd.sdp.slp.sdk.binding.databinding.SlpActivityWrongCenterMultiDatePickerBinding;
import com.nd.sdp.slp.sdk.binding.databinding.SlpFragmentDatabindingBaseBinding;
import com.nd.sdp.slp.sdk.binding.databinding.SlpItemRecycleViewPreSearchRecordBinding;
import com.nd.sdp.slp.sdk.binding.databinding.SlpItemRecycleViewSearchRecordBinding;
import com.nd.sdp.slp.sdk.binding.databinding.SlpPopwinSearchHistoryBinding;
import com.nd.sdp.slp.sdk.binding.databinding.SlpSdkActivityBindUnbindPhoneBinding;
import com.nd.sdp.slp.sdk.binding.databinding.SlpSdkActivityCommonReportBinding;
import com.nd.sdp.slp.sdk.binding.databinding.SlpSdkActivityHasBindPhoneBinding;
import com.nd.sdp.slp.sdk.binding.databinding.SlpSdkActivitySlpInitBinding;
import com.nd.sdp.slp.sdk.binding.databinding.SlpSdkActivityTeacherSwitchCourseBinding;
import com.nd.sdp.slp.sdk.binding.databinding.SlpSdkActivityTryKotlinBinding;
import com.nd.sdp.slp.sdk.binding.databinding.SlpSdkCommonReportFragmentBinding;
import com.nd.sdp.slp.sdk.binding.databinding.SlpSdkTeacherSwitchCourseItemBinding;
import com.nd.slp.activroom.databinding.SlpArActivityClassroomBinding;
import com.nd.slp.activroom.databinding.SlpArActivityClassroomHisBinding;
import com.nd.slp.activroom.databinding.SlpArActivityCourseDetailBinding;
import com.nd.slp.activroom.databinding.SlpArFragmentActivroomBinding;
import com.nd.slp.activroom.databinding.SlpArItemClassroomBinding;
import com.nd.slp.activroom.databinding.SlpArItemClassroomHisBinding;
import com.nd.slp.faq.databinding.ActivityFaqAnswerQuestionBinding;
import com.nd.slp.faq.databinding.ActivityFaqAskModifyQuestionBinding;
import com.nd.slp.faq.databinding.ActivityFaqCenterAnswerBinding;
import com.nd.slp.faq.databinding.ActivityFaqCenterBinding;
import com.nd.slp.faq.databinding.ActivityFaqCenterDetailBinding;
import com.nd.slp.faq.databinding.ActivityFaqCenterTeacherBinding;
import com.nd.slp.faq.databinding.ActivityFaqMyAnswersBinding;
import com.nd.slp.faq.databinding.ActivityFaqQuestionDetailBinding;
import com.nd.slp.faq.databinding.ActivityFaqQuestionListMineBinding;
import com.nd.slp.faq.databinding.ActivityFaqSelectTeacherBinding;
import com.nd.slp.faq.databinding.ActivityQuestionVisibleRangeBinding;
import com.nd.slp.faq.databinding.FaqCenterQuestionItemBinding;
import com.nd.slp.faq.databinding.FaqCenterSearchQuestionItemBinding;
import com.nd.slp.faq.databinding.FaqMyAnswersItemBinding;
import com.nd.slp.faq.databinding.FaqQuestionDetailAnswerItemBinding;
import com.nd.slp.faq.databinding.FaqQuestionDetailQuestionItemBinding;
import com.nd.slp.faq.databinding.FaqQuestionMineItemBinding;
import com.nd.slp.faq.databinding.FaqSelectTeacherItemBinding;
import com.nd.slp.faq.databinding.FragmentFaqListTeacherBinding;
import com.nd.slp.faq.databinding.ItemRecycleViewFaqCenterAnswerBinding;
import com.nd.slp.faq.databinding.ItemRecycleViewFaqCenterPicBinding;
import com.nd.slp.faq.databinding.ItemRecycleViewFaqCenterQuestionBinding;
import com.nd.slp.faq.databinding.SlpFaqSelectKnowledgeActivityBinding;
import com.nd.slp.faq.databinding.SlpItemRecycleviewFaqCenterFilterBinding;
import com.nd.slp.faq.databinding.SlpLayoutFaqCenterFilterBinding;
import com.nd.slp.favorites.databinding.ActivitySlpFavoritesHomeBinding;
import com.nd.slp.favorites.databinding.FlowviewSlpItemFavoritesFilterDoubleTeaCourseBinding;
import com.nd.slp.favorites.databinding.FlowviewSlpItemFavoritesFilterReportCourseBinding;
import com.nd.slp.favorites.databinding.FlowviewSlpItemFavoritesFilterReportTypeBinding;
import com.nd.slp.favorites.databinding.FlowviewSlpItemFavoritesTypeBinding;
import com.nd.slp.favorites.databinding.FragmentSlpFavPhysicalHealthsBinding;
import com.nd.slp.favorites.databinding.FragmentSlpFavQualityEvaReportBinding;
import com.nd.slp.favorites.databinding.FragmentSlpFavoritesBaseBinding;
import com.nd.slp.favorites.databinding.FragmentSlpFavoritesCommonBinding;
import com.nd.slp.favorites.databinding.PopuwinSlpFavoritesFilterDoubleTeaBinding;
import com.nd.slp.favorites.databinding.PopuwinSlpFavoritesFilterReportBinding;
import com.nd.slp.favorites.databinding.PopuwinSlpFavoritesTypeBinding;
import com.nd.slp.favorites.databinding.RecycelviewItemSlpFavoritesCommonBinding;
import com.nd.slp.favorites.databinding.RecycelviewItemSlpFavoritesReportBinding;
import com.nd.slp.favorites.databinding.SlpFaqFavoriteListItemBinding;
import com.nd.slp.favorites.databinding.SlpFavItemFavoritesDoubleTeacherBinding;
import com.nd.slp.favorites.databinding.SlpFavPhysicalHealthsListItemBinding;
import com.nd.slp.favorites.databinding.SlpFavQualityEvaReportListItemBinding;
import com.nd.slp.favorites.databinding.SlpFragmentFaqFavoriteBinding;
import com.nd.slp.favorites.databinding.SlpFragmentResFavoriteBinding;
import com.nd.slp.favorites.databinding.SlpResFavFavoriteListItemBinding;
import com.nd.slp.res.databinding.SlpActivityResCenterBinding;
import com.nd.slp.res.databinding.SlpActivityResCenterH5ResourceBinding;
import com.nd.slp.res.databinding.SlpActivityResCenterHistoryBinding;
import com.nd.slp.res.databinding.SlpActivityResCenterResRecommendRecordBinding;
import com.nd.slp.res.databinding.SlpActivityResCenterResRecommendRecordDetailBinding;
import com.nd.slp.res.databinding.SlpActivityResCenterResourceDetailBinding;
import com.nd.slp.res.databinding.SlpActivityResReportBinding;
import com.nd.slp.res.databinding.SlpActivityResSelectBinding;
import com.nd.slp.res.databinding.SlpFragmentResCenterFilterBinding;
import com.nd.slp.res.databinding.SlpFragmentResCenterKnowledgeBinding;
import com.nd.slp.res.databinding.SlpFragmentResCenterListBinding;
import com.nd.slp.res.databinding.SlpFragmentResCenterSelectListBinding;
import com.nd.slp.res.databinding.SlpFragmentResCenterSelectStudentBinding;
import com.nd.slp.res.databinding.SlpFragmentResFavoriteListBinding;
import com.nd.slp.res.databinding.SlpResActivityTeacherRecommendBinding;
import com.nd.slp.res.databinding.SlpResCenterFavoriteListItemBinding;
import com.nd.slp.res.databinding.SlpResCenterItemHistoryPlayTimeBinding;
import com.nd.slp.res.databinding.SlpResCenterItemHistoryResInfoBinding;
import com.nd.slp.res.databinding.SlpResCenterItemKnowledge2Binding;
import com.nd.slp.res.databinding.SlpResCenterItemKnowledge3Binding;
import com.nd.slp.res.databinding.SlpResCenterListItemBinding;
import com.nd.slp.res.databinding.SlpResCenterSelectListItemBinding;
import com.nd.slp.res.databinding.SlpResFragmentTeacherRecommendBinding;
import com.nd.slp.res.databinding.SlpResItemClassBinding;
import com.nd.slp.res.databinding.SlpResItemRecommendRecordBinding;
import com.nd.slp.res.databinding.SlpResItemRecommendRecordDetailBinding;
import com.nd.slp.res.databinding.SlpResRecordDetailBinding;
import com.nd.slp.res.databinding.SlpResStudentDetailBinding;
import com.nd.slp.res.databinding.SlpViewReportCommentBinding;
import com.nd.slp.res.databinding.SlpViewReportItemBinding;
import com.nd.slp.student.exam.databinding.SlpActivityBindingEmptyBinding;
import com.nd.slp.student.exam.databinding.SlpActivityExamCenterBinding;
import com.nd.slp.student.exam.databinding.SlpActivityExamPrepareBinding;
import com.nd.slp.student.exam.databinding.SlpActivityExamQuizBinding;
import com.nd.slp.student.exam.databinding.SlpActivityExamRecommendUnitTestBinding;
import com.nd.slp.student.exam.databinding.SlpActivityExamReviewBinding;
import com.nd.slp.student.exam.databinding.SlpExamFragmentQomPhysicalListBinding;
import com.nd.slp.student.exam.databinding.SlpExamFragmentTermEvaluationBinding;
import com.nd.slp.student.exam.databinding.SlpExamFragmentWrongCenterBinding;
import com.nd.slp.student.exam.databinding.SlpExamPrepareItemBinding;
import com.nd.slp.student.exam.databinding.SlpExamQomPhysicalItemBinding;
import com.nd.slp.student.exam.databinding.SlpExamTermEvaluationItemBinding;
import com.nd.slp.student.exam.databinding.SlpExamWrongCenterFilterItemBinding;
import com.nd.slp.student.exam.databinding.SlpExamWrongItemBinding;
import com.nd.slp.student.exam.databinding.SlpFragmentQuizBinding;
import com.nd.slp.student.exam.databinding.SlpFragmentTermExamListBinding;
import com.nd.slp.student.exam.databinding.SlpFragmentWrongCenterDetailBinding;
import com.nd.slp.student.exam.databinding.SlpFragmentWrongCenterKnowledgeBinding;
import com.nd.slp.student.exam.databinding.SlpLayoutAnalyseQuizBarBinding;
import com.nd.slp.student.exam.databinding.SlpLayoutResponseQuizBarBinding;
import com.nd.slp.student.exam.databinding.SlpLayoutReviewResponseQuizBarBinding;
import com.nd.slp.student.exam.databinding.SlpLayoutSubQuizBinding;
import com.nd.slp.student.exam.databinding.SlpPopuwinWrongCenterFilterBinding;
import com.nd.slp.student.exam.databinding.SlpPreviewPaperPartItemBinding;
import com.nd.slp.student.exam.databinding.SlpTermExamItemBinding;
import com.nd.slp.student.exam.databinding.SlpUnitExamItemBinding;
import com.nd.slp.student.qualityexam.databinding.FragmentQualityHomeBinding;
import com.nd.slp.student.qualityexam.databinding.ItemQualityHomeBinding;
import com.nd.slp.student.qualityexam.databinding.SlpActivityQualityPersonalDataBinding;
import com.nd.slp.student.qualityexam.databinding.SlpFlowlayoutItemQualityPersonalDataBinding;
import com.nd.slp.teacher.exam.databinding.SlpTeActivityMarkCommentBinding;
import com.nd.slp.teacher.exam.databinding.SlpTeActivityPaperWrapperBinding;
import com.nd.slp.teacher.exam.databinding.SlpTeFragmentFavoritesExamAnswerBinding;
import com.nd.slp.teacher.exam.databinding.SlpTeItemFavoritesExamAnswerBinding;
import com.nd.slp.teacher.exam.databinding.SlpTeItemHistoryPlayTimeBinding;
import com.nd.slp.teacher.exam.databinding.SlpTeItemHistoryResInfoBinding;
import com.nd.smartcan.appfactory.demo.databinding.App2mExtRecyclerViewDefaultFooterBinding;

/**
 * Every method here is a switch over constants or an array read, and the class declares no
 * instance fields, so any two instances answer every call identically. Adding a layout takes three
 * matching edits in this file: an import of its binding class, a case in the single-View
 * getDataBinder, and a tag case in getLayoutId. Without the tag case, lookup by tag returns 0 even
 * though binding by id still works.
 */
class DataBinderMapper {

  /**
   * Static, final and set from a literal, so it is a compile-time constant. Any code that reads it
   * gets the value inlined when that code is compiled, which means a change here is only seen
   * after those readers are recompiled as well.
   */
  final static int TARGET_MIN_SDK = 16;

  /**
   * Takes no arguments and assigns nothing, since the class has no fields. The annotation silences
   * compiler warnings on this constructor only, not on the rest of the class.
   */
  @SuppressWarnings("all")
  public DataBinderMapper() {
  }

  /**
   * Picks the binding class by exact equality between layoutId and one case constant, then returns
   * whatever that class's static bind(view, bindingComponent) returns. Both arguments are passed
   * on unchanged and this method adds no checks, so what happens with a null view or component is
   * decided inside bind. A layoutId that matches no case leaves the switch and reaches the final
   * null. Example: a layoutId equal to R.layout.common_state_stub runs
   * CommonStateStubBinding.bind(view, bindingComponent) and returns its result as a
   * ViewDataBinding.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Java requires each case label to be a constant expression and rejects two labels with the
    // same value. So every R.layout constant listed must be a compile-time constant, and all of
    // them must differ. A layout whose id is not constant, or two names sharing one id, stops this
    // switch from compiling rather than failing at run time.
    switch(layoutId) {
                // Cases are ordered alphabetically by layout name. A switch chooses by value, so
                // the order has no effect on results, but keeping it alphabetical is what lets a
                // reader find an entry or add one. Every case returns at once, so no case falls
                // through into its neighbour.
                case R.layout.activity_faq_answer_question:
                    return ActivityFaqAnswerQuestionBinding.bind(view, bindingComponent);
                case R.layout.activity_faq_ask_modify_question:
                    return ActivityFaqAskModifyQuestionBinding.bind(view, bindingComponent);
                case R.layout.activity_faq_center:
                    return ActivityFaqCenterBinding.bind(view, bindingComponent);
                case R.layout.activity_faq_center_answer:
                    return ActivityFaqCenterAnswerBinding.bind(view, bindingComponent);
                case R.layout.activity_faq_center_detail:
                    return ActivityFaqCenterDetailBinding.bind(view, bindingComponent);
                case R.layout.activity_faq_center_teacher:
                    return ActivityFaqCenterTeacherBinding.bind(view, bindingComponent);
                case R.layout.activity_faq_my_answers:
                    return ActivityFaqMyAnswersBinding.bind(view, bindingComponent);
                case R.layout.activity_faq_question_detail:
                    return ActivityFaqQuestionDetailBinding.bind(view, bindingComponent);
                case R.layout.activity_faq_question_list_mine:
                    return ActivityFaqQuestionListMineBinding.bind(view, bindingComponent);
                case R.layout.activity_faq_select_teacher:
                    return ActivityFaqSelectTeacherBinding.bind(view, bindingComponent);
                case R.layout.activity_question_visible_range:
                    return ActivityQuestionVisibleRangeBinding.bind(view, bindingComponent);
                case R.layout.activity_slp_favorites_home:
                    return ActivitySlpFavoritesHomeBinding.bind(view, bindingComponent);
                // The imports show that the bound classes come from several packages, such as faq,
                // favorites, res and the exam ones. Each class is still called through the same
                // bind(View, DataBindingComponent) shape, so this switch needs no per-package
                // handling. Only the import decides which class a simple name like
                // App2mExtRecyclerViewDefaultFooterBinding refers to.
                case R.layout.app2m_ext_recycler_view_default_footer:
                    return App2mExtRecyclerViewDefaultFooterBinding.bind(view, bindingComponent);
                // Each of these four stub layouts also has a tag case in getLayoutId, for example
                // "layout/common_state_stub_0". A view tagged with that string can therefore be
                // resolved to this id and then bound here. Renaming one of these layouts means
                // updating the constant here, the tag string there and the import together.
                case R.layout.common_search_preview_stub:
                    return CommonSearchPreviewStubBinding.bind(view, bindingComponent);
                case R.layout.common_search_stub:
                    return CommonSearchStubBinding.bind(view, bindingComponent);
                case R.layout.common_state_stub:
                    return CommonStateStubBinding.bind(view, bindingComponent);
                case R.layout.common_title_bar_stub:
                    return CommonTitleBarStubBinding.bind(view, bindingComponent);
                case R.layout.faq_center_question_item:
                    return FaqCenterQuestionItemBinding.bind(view, bindingComponent);
                case R.layout.faq_center_search_question_item:
                    return FaqCenterSearchQuestionItemBinding.bind(view, bindingComponent);
                case R.layout.faq_my_answers_item:
                    return FaqMyAnswersItemBinding.bind(view, bindingComponent);
                case R.layout.faq_question_detail_answer_item:
                    return FaqQuestionDetailAnswerItemBinding.bind(view, bindingComponent);
                case R.layout.faq_question_detail_question_item:
                    return FaqQuestionDetailQuestionItemBinding.bind(view, bindingComponent);
                case R.layout.faq_question_mine_item:
                    return FaqQuestionMineItemBinding.bind(view, bindingComponent);
                case R.layout.faq_select_teacher_item:
                    return FaqSelectTeacherItemBinding.bind(view, bindingComponent);
                case R.layout.flowview_slp_item_favorites_filter_double_tea_course:
                    return FlowviewSlpItemFavoritesFilterDoubleTeaCourseBinding.bind(view, bindingComponent);
                case R.layout.flowview_slp_item_favorites_filter_report_course:
                    return FlowviewSlpItemFavoritesFilterReportCourseBinding.bind(view, bindingComponent);
                case R.layout.flowview_slp_item_favorites_filter_report_type:
                    return FlowviewSlpItemFavoritesFilterReportTypeBinding.bind(view, bindingComponent);
                case R.layout.flowview_slp_item_favorites_type:
                    return FlowviewSlpItemFavoritesTypeBinding.bind(view, bindingComponent);
                case R.layout.fragment_faq_list_teacher:
                    return FragmentFaqListTeacherBinding.bind(view, bindingComponent);
                case R.layout.fragment_quality_home:
                    return FragmentQualityHomeBinding.bind(view, bindingComponent);
                case R.layout.fragment_slp_fav_physical_healths:
                    return FragmentSlpFavPhysicalHealthsBinding.bind(view, bindingComponent);
                case R.layout.fragment_slp_fav_quality_eva_report:
                    return FragmentSlpFavQualityEvaReportBinding.bind(view, bindingComponent);
                case R.layout.fragment_slp_favorites_base:
                    return FragmentSlpFavoritesBaseBinding.bind(view, bindingComponent);
                case R.layout.fragment_slp_favorites_common:
                    return FragmentSlpFavoritesCommonBinding.bind(view, bindingComponent);
                case R.layout.fragment_teacher_performance:
                    return FragmentTeacherPerformanceBinding.bind(view, bindingComponent);
                case R.layout.item_quality_home:
                    return ItemQualityHomeBinding.bind(view, bindingComponent);
                case R.layout.item_recycle_view_faq_center_answer:
                    return ItemRecycleViewFaqCenterAnswerBinding.bind(view, bindingComponent);
                case R.layout.item_recycle_view_faq_center_pic:
                    return ItemRecycleViewFaqCenterPicBinding.bind(view, bindingComponent);
                case R.layout.item_recycle_view_faq_center_question:
                    return ItemRecycleViewFaqCenterQuestionBinding.bind(view, bindingComponent);
                case R.layout.item_recycle_view_subscribe_his_pic:
                    return ItemRecycleViewSubscribeHisPicBinding.bind(view, bindingComponent);
                case R.layout.popuwin_slp_favorites_filter_double_tea:
                    return PopuwinSlpFavoritesFilterDoubleTeaBinding.bind(view, bindingComponent);
                case R.layout.popuwin_slp_favorites_filter_report:
                    return PopuwinSlpFavoritesFilterReportBinding.bind(view, bindingComponent);
                case R.layout.popuwin_slp_favorites_type:
                    return PopuwinSlpFavoritesTypeBinding.bind(view, bindingComponent);
                case R.layout.recycelview_item_slp_favorites_common:
                    return RecycelviewItemSlpFavoritesCommonBinding.bind(view, bindingComponent);
                case R.layout.recycelview_item_slp_favorites_report:
                    return RecycelviewItemSlpFavoritesReportBinding.bind(view, bindingComponent);
                // Each constant name here matches a tag string in getLayoutId once the "layout/"
                // prefix and the "_0" suffix are removed: slp_activity_binding_empty here pairs
                // with "layout/slp_activity_binding_empty_0" there. Keeping that pairing intact is
                // what lets a tag resolve to an id that this switch then binds.
                case R.layout.slp_activity_binding_empty:
                    return SlpActivityBindingEmptyBinding.bind(view, bindingComponent);
                case R.layout.slp_activity_exam_center:
                    return SlpActivityExamCenterBinding.bind(view, bindingComponent);
                case R.layout.slp_activity_exam_prepare:
                    return SlpActivityExamPrepareBinding.bind(view, bindingComponent);
                case R.layout.slp_activity_exam_quiz:
                    return SlpActivityExamQuizBinding.bind(view, bindingComponent);
                case R.layout.slp_activity_exam_recommend_unit_test:
                    return SlpActivityExamRecommendUnitTestBinding.bind(view, bindingComponent);
                case R.layout.slp_activity_exam_review:
                    return SlpActivityExamReviewBinding.bind(view, bindingComponent);
                case R.layout.slp_activity_quality_personal_data:
                    return SlpActivityQualityPersonalDataBinding.bind(view, bindingComponent);
                case R.layout.slp_activity_res_center:
                    return SlpActivityResCenterBinding.bind(view, bindingComponent);
                case R.layout.slp_activity_res_center_h5_resource:
                    return SlpActivityResCenterH5ResourceBinding.bind(view, bindingComponent);
                case R.layout.slp_activity_res_center_history:
                    return SlpActivityResCenterHistoryBinding.bind(view, bindingComponent);
                case R.layout.slp_activity_res_center_res_recommend_record:
                    return SlpActivityResCenterResRecommendRecordBinding.bind(view, bindingComponent);
                case R.layout.slp_activity_res_center_res_recommend_record_detail:
                    return SlpActivityResCenterResRecommendRecordDetailBinding.bind(view, bindingComponent);
                case R.layout.slp_activity_res_center_resource_detail:
                    return SlpActivityResCenterResourceDetailBinding.bind(view, bindingComponent);
                case R.layout.slp_activity_res_report:
                    return SlpActivityResReportBinding.bind(view, bindingComponent);
                case R.layout.slp_activity_res_select:
                    return SlpActivityResSelectBinding.bind(view, bindingComponent);
                case R.layout.slp_activity_reservation_record:
                    return SlpActivityReservationRecordBinding.bind(view, bindingComponent);
                case R.layout.slp_activity_search_preview:
                    return SlpActivitySearchPreviewBinding.bind(view, bindingComponent);
                case R.layout.slp_activity_wrong_center_multi_date_picker:
                    return SlpActivityWrongCenterMultiDatePickerBinding.bind(view, bindingComponent);
                case R.layout.slp_ar_activity_classroom:
                    return SlpArActivityClassroomBinding.bind(view, bindingComponent);
                case R.layout.slp_ar_activity_classroom_his:
                    return SlpArActivityClassroomHisBinding.bind(view, bindingComponent);
                // The slp_ar_* classroom layouts come in plain and _his forms, for both the
                // activity and the item, and each form has its own constant and binding class. An
                // id for the history layout reaches only the _his class's bind, so the caller must
                // pass the constant of the layout the view was actually built from.
                case R.layout.slp_ar_activity_course_detail:
                    return SlpArActivityCourseDetailBinding.bind(view, bindingComponent);
                case R.layout.slp_ar_fragment_activroom:
                    return SlpArFragmentActivroomBinding.bind(view, bindingComponent);
                case R.layout.slp_ar_item_classroom:
                    return SlpArItemClassroomBinding.bind(view, bindingComponent);
                case R.layout.slp_ar_item_classroom_his:
                    return SlpArItemClassroomHisBinding.bind(view, bindingComponent);
                case R.layout.slp_exam_fragment_qom_physical_list:
                    return SlpExamFragmentQomPhysicalListBinding.bind(view, bindingComponent);
                case R.layout.slp_exam_fragment_term_evaluation:
                    return SlpExamFragmentTermEvaluationBinding.bind(view, bindingComponent);
                case R.layout.slp_exam_fragment_wrong_center:
                    return SlpExamFragmentWrongCenterBinding.bind(view, bindingComponent);
                case R.layout.slp_exam_prepare_item:
                    return SlpExamPrepareItemBinding.bind(view, bindingComponent);
                case R.layout.slp_exam_qom_physical_item:
                    return SlpExamQomPhysicalItemBinding.bind(view, bindingComponent);
                case R.layout.slp_exam_term_evaluation_item:
                    return SlpExamTermEvaluationItemBinding.bind(view, bindingComponent);
                case R.layout.slp_exam_wrong_center_filter_item:
                    return SlpExamWrongCenterFilterItemBinding.bind(view, bindingComponent);
                case R.layout.slp_exam_wrong_item:
                    return SlpExamWrongItemBinding.bind(view, bindingComponent);
                case R.layout.slp_faq_favorite_list_item:
                    return SlpFaqFavoriteListItemBinding.bind(view, bindingComponent);
                case R.layout.slp_faq_select_knowledge_activity:
                    return SlpFaqSelectKnowledgeActivityBinding.bind(view, bindingComponent);
                case R.layout.slp_fav_item_favorites_double_teacher:
                    return SlpFavItemFavoritesDoubleTeacherBinding.bind(view, bindingComponent);
                case R.layout.slp_fav_physical_healths_list_item:
                    return SlpFavPhysicalHealthsListItemBinding.bind(view, bindingComponent);
                case R.layout.slp_fav_quality_eva_report_list_item:
                    return SlpFavQualityEvaReportListItemBinding.bind(view, bindingComponent);
                case R.layout.slp_flowlayout_item_quality_personal_data:
                    return SlpFlowlayoutItemQualityPersonalDataBinding.bind(view, bindingComponent);
                case R.layout.slp_flowview_item_master_subscribe:
                    return SlpFlowviewItemMasterSubscribeBinding.bind(view, bindingComponent);
                case R.layout.slp_flowview_item_master_subscribe_history:
                    return SlpFlowviewItemMasterSubscribeHistoryBinding.bind(view, bindingComponent);
                case R.layout.slp_flowview_item_master_subscribe_set:
                    return SlpFlowviewItemMasterSubscribeSetBinding.bind(view, bindingComponent);
                // Like every case, this returns the binding under the general ViewDataBinding
                // type. A caller that needs members specific to SlpFragmentDatabindingBaseBinding
                // must cast the result, and that cast succeeds only if the id passed in matched
                // this case.
                case R.layout.slp_fragment_databinding_base:
                    return SlpFragmentDatabindingBaseBinding.bind(view, bindingComponent);
                case R.layout.slp_fragment_faq_favorite:
                    return SlpFragmentFaqFavoriteBinding.bind(view, bindingComponent);
                case R.layout.slp_fragment_master_subscribe_home:
                    return SlpFragmentMasterSubscribeHomeBinding.bind(view, bindingComponent);
                case R.layout.slp_fragment_quiz:
                    return SlpFragmentQuizBinding.bind(view, bindingComponent);
                case R.layout.slp_fragment_res_center_filter:
                    return SlpFragmentResCenterFilterBinding.bind(view, bindingComponent);
                case R.layout.slp_fragment_res_center_knowledge:
                    return SlpFragmentResCenterKnowledgeBinding.bind(view, bindingComponent);
                case R.layout.slp_fragment_res_center_list:
                    return SlpFragmentResCenterListBinding.bind(view, bindingComponent);
                case R.layout.slp_fragment_res_center_select_list:
                    return SlpFragmentResCenterSelectListBinding.bind(view, bindingComponent);
                case R.layout.slp_fragment_res_center_select_student:
                    return SlpFragmentResCenterSelectStudentBinding.bind(view, bindingComponent);
                case R.layout.slp_fragment_res_favorite:
                    return SlpFragmentResFavoriteBinding.bind(view, bindingComponent);
                case R.layout.slp_fragment_res_favorite_list:
                    return SlpFragmentResFavoriteListBinding.bind(view, bindingComponent);
                case R.layout.slp_fragment_set_master_subscribe:
                    return SlpFragmentSetMasterSubscribeBinding.bind(view, bindingComponent);
                case R.layout.slp_fragment_term_exam_list:
                    return SlpFragmentTermExamListBinding.bind(view, bindingComponent);
                case R.layout.slp_fragment_wrong_center_detail:
                    return SlpFragmentWrongCenterDetailBinding.bind(view, bindingComponent);
                case R.layout.slp_fragment_wrong_center_knowledge:
                    return SlpFragmentWrongCenterKnowledgeBinding.bind(view, bindingComponent);
                case R.layout.slp_item_master_subscribe_home:
                    return SlpItemMasterSubscribeHomeBinding.bind(view, bindingComponent);
                case R.layout.slp_item_master_subscribe_record:
                    return SlpItemMasterSubscribeRecordBinding.bind(view, bindingComponent);
                case R.layout.slp_item_popuwin_filter_subscribe:
                    return SlpItemPopuwinFilterSubscribeBinding.bind(view, bindingComponent);
                case R.layout.slp_item_recycle_view_pre_search_record:
                    return SlpItemRecycleViewPreSearchRecordBinding.bind(view, bindingComponent);
                case R.layout.slp_item_recycle_view_search_record:
                    return SlpItemRecycleViewSearchRecordBinding.bind(view, bindingComponent);
                case R.layout.slp_item_recycleview_faq_center_filter:
                    return SlpItemRecycleviewFaqCenterFilterBinding.bind(view, bindingComponent);
                case R.layout.slp_layout_analyse_quiz_bar:
                    return SlpLayoutAnalyseQuizBarBinding.bind(view, bindingComponent);
                case R.layout.slp_layout_faq_center_filter:
                    return SlpLayoutFaqCenterFilterBinding.bind(view, bindingComponent);
                case R.layout.slp_layout_response_quiz_bar:
                    return SlpLayoutResponseQuizBarBinding.bind(view, bindingComponent);
                case R.layout.slp_layout_review_response_quiz_bar:
                    return SlpLayoutReviewResponseQuizBarBinding.bind(view, bindingComponent);
                case R.layout.slp_layout_sub_quiz:
                    return SlpLayoutSubQuizBinding.bind(view, bindingComponent);
                case R.layout.slp_popuwin_filter_subscribe_status:
                    return SlpPopuwinFilterSubscribeStatusBinding.bind(view, bindingComponent);
                case R.layout.slp_popuwin_wrong_center_filter:
                    return SlpPopuwinWrongCenterFilterBinding.bind(view, bindingComponent);
                case R.layout.slp_popwin_search_history:
                    return SlpPopwinSearchHistoryBinding.bind(view, bindingComponent);
                case R.layout.slp_preview_paper_part_item:
                    return SlpPreviewPaperPartItemBinding.bind(view, bindingComponent);
                case R.layout.slp_res_activity_teacher_recommend:
                    return SlpResActivityTeacherRecommendBinding.bind(view, bindingComponent);
                case R.layout.slp_res_center_favorite_list_item:
                    return SlpResCenterFavoriteListItemBinding.bind(view, bindingComponent);
                // slp_res_center_item_history_play_time here and slp_te_item_history_play_time
                // further down are separate layouts bound by separate classes from different
                // packages. Only the case constant decides which bind runs, so a case copied from
                // one and only partly edited would bind views with the other class.
                case R.layout.slp_res_center_item_history_play_time:
                    return SlpResCenterItemHistoryPlayTimeBinding.bind(view, bindingComponent);
                case R.layout.slp_res_center_item_history_res_info:
                    return SlpResCenterItemHistoryResInfoBinding.bind(view, bindingComponent);
                // These two layouts differ by a single digit and bind through
                // SlpResCenterItemKnowledge2Binding and SlpResCenterItemKnowledge3Binding. Their
                // tags in getLayoutId also differ by that single digit, which is why their case
                // labels there lie only 961 apart.
                case R.layout.slp_res_center_item_knowledge_2:
                    return SlpResCenterItemKnowledge2Binding.bind(view, bindingComponent);
                case R.layout.slp_res_center_item_knowledge_3:
                    return SlpResCenterItemKnowledge3Binding.bind(view, bindingComponent);
                case R.layout.slp_res_center_list_item:
                    return SlpResCenterListItemBinding.bind(view, bindingComponent);
                case R.layout.slp_res_center_select_list_item:
                    return SlpResCenterSelectListItemBinding.bind(view, bindingComponent);
                case R.layout.slp_res_fav_favorite_list_item:
                    return SlpResFavFavoriteListItemBinding.bind(view, bindingComponent);
                case R.layout.slp_res_fragment_teacher_recommend:
                    return SlpResFragmentTeacherRecommendBinding.bind(view, bindingComponent);
                case R.layout.slp_res_item_class:
                    return SlpResItemClassBinding.bind(view, bindingComponent);
                case R.layout.slp_res_item_recommend_record:
                    return SlpResItemRecommendRecordBinding.bind(view, bindingComponent);
                case R.layout.slp_res_item_recommend_record_detail:
                    return SlpResItemRecommendRecordDetailBinding.bind(view, bindingComponent);
                case R.layout.slp_res_record_detail:
                    return SlpResRecordDetailBinding.bind(view, bindingComponent);
                case R.layout.slp_res_student_detail:
                    return SlpResStudentDetailBinding.bind(view, bindingComponent);
                case R.layout.slp_sdk_activity_bind_unbind_phone:
                    return SlpSdkActivityBindUnbindPhoneBinding.bind(view, bindingComponent);
                case R.layout.slp_sdk_activity_common_report:
                    return SlpSdkActivityCommonReportBinding.bind(view, bindingComponent);
                case R.layout.slp_sdk_activity_has_bind_phone:
                    return SlpSdkActivityHasBindPhoneBinding.bind(view, bindingComponent);
                case R.layout.slp_sdk_activity_slp_init:
                    return SlpSdkActivitySlpInitBinding.bind(view, bindingComponent);
                case R.layout.slp_sdk_activity_teacher_switch_course:
                    return SlpSdkActivityTeacherSwitchCourseBinding.bind(view, bindingComponent);
                case R.layout.slp_sdk_activity_try_kotlin:
                    return SlpSdkActivityTryKotlinBinding.bind(view, bindingComponent);
                case R.layout.slp_sdk_common_report_fragment:
                    return SlpSdkCommonReportFragmentBinding.bind(view, bindingComponent);
                case R.layout.slp_sdk_teacher_switch_course_item:
                    return SlpSdkTeacherSwitchCourseItemBinding.bind(view, bindingComponent);
                case R.layout.slp_te_activity_mark_comment:
                    return SlpTeActivityMarkCommentBinding.bind(view, bindingComponent);
                case R.layout.slp_te_activity_paper_wrapper:
                    return SlpTeActivityPaperWrapperBinding.bind(view, bindingComponent);
                case R.layout.slp_te_fragment_favorites_exam_answer:
                    return SlpTeFragmentFavoritesExamAnswerBinding.bind(view, bindingComponent);
                // The prefixes slp_te_ and slp_teacher_ name different layouts. This case binds
                // with SlpTeItemFavoritesExamAnswerBinding from the teacher.exam package, while
                // slp_teacher_item_favorites_exam_answer below binds with
                // SlpTeacherItemFavoritesExamAnswerBinding from a different package. Both cases
                // are needed, because removing either one sends that layout's id to the null
                // return.
                case R.layout.slp_te_item_favorites_exam_answer:
                    return SlpTeItemFavoritesExamAnswerBinding.bind(view, bindingComponent);
                case R.layout.slp_te_item_history_play_time:
                    return SlpTeItemHistoryPlayTimeBinding.bind(view, bindingComponent);
                case R.layout.slp_te_item_history_res_info:
                    return SlpTeItemHistoryResInfoBinding.bind(view, bindingComponent);
                case R.layout.slp_teacher_activity_knowledge_map_group:
                    return SlpTeacherActivityKnowledgeMapGroupBinding.bind(view, bindingComponent);
                case R.layout.slp_teacher_activity_knowledge_map_personal:
                    return SlpTeacherActivityKnowledgeMapPersonalBinding.bind(view, bindingComponent);
                case R.layout.slp_teacher_item_favorites_exam_answer:
                    return SlpTeacherItemFavoritesExamAnswerBinding.bind(view, bindingComponent);
                case R.layout.slp_term_exam_item:
                    return SlpTermExamItemBinding.bind(view, bindingComponent);
                case R.layout.slp_unit_exam_item:
                    return SlpUnitExamItemBinding.bind(view, bindingComponent);
                case R.layout.slp_view_report_comment:
                    return SlpViewReportCommentBinding.bind(view, bindingComponent);
                // This is the last case. The switch has no default, so the null return after it
                // covers every other value of layoutId.
                case R.layout.slp_view_report_item:
                    return SlpViewReportItemBinding.bind(view, bindingComponent);
    }
    // Reached only when no case matched. getLayoutId returns 0 for an unknown tag, so passing its
    // result straight in ends here with null, unless one of the listed constants equals 0. Callers
    // that chain the two methods therefore need to handle null.
    return null;
  }

  /**
   * This multi-root overload ignores all three arguments and returns null for every layoutId,
   * including ids that the single-View overload binds. It is package-private, while the
   * single-View overload is public, so only code in android.databinding can call it.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }

  /**
   * Maps a tag string to a layout constant. As the literals below show, the accepted form is
   * "layout/" + layout name + "_0", and the text must match exactly, including letter case. Null
   * and any unmatched string both return 0, so a 0 result means no layout was found.
   */
  int getLayoutId(String tag) {
    // Checked first because tag.hashCode() below would throw a NullPointerException on null. A
    // null tag takes the same 0 result as an unknown one.
    if (tag == null) {
      return 0;
    }
    // String.hashCode is defined as s[0]*31^(n-1) + s[1]*31^(n-2) + ... + s[n-1] in int arithmetic
    // that wraps on overflow. The same text therefore gives the same value on every run and every
    // JVM, which is what lets fixed numbers serve as case labels. The wrap-around is also why so
    // many of the labels are negative.
    final int code = tag.hashCode();
    // Jumping on the hash means each lookup makes at most one equals call, however many layouts
    // are listed. Different strings can share a hash, so the hash alone only narrows the match to
    // one candidate string, which equals then confirms.
    switch(code) {
      // Case labels run in ascending numeric order from this lowest value; the order only helps
      // readers. A new tag's label must be exactly its hashCode and may not repeat an existing
      // label, since Java rejects duplicate case values. Two tags with the same hash would
      // therefore have to share one case holding two equals checks.
      case -2139981435:
        // The equals call confirms the whole text, so a different string that happens to hash to
        // this value does not return this layout. Example:
        // "layout/slp_teacher_item_favorites_exam_answer_1", or the name without the "layout/"
        // prefix, either misses every case or fails its equals check, and ends as 0.
        if(tag.equals("layout/slp_teacher_item_favorites_exam_answer_0")) {
          return R.layout.slp_teacher_item_favorites_exam_answer;
        }
        // A failed equals uses break, not return. Control leaves the switch and reaches the final
        // return 0, so a colliding string is treated as unknown instead of falling through into
        // the next case's check.
        break;
      case -2038539270:
        if(tag.equals("layout/slp_item_popuwin_filter_subscribe_0")) {
          return R.layout.slp_item_popuwin_filter_subscribe;
        }
        break;
      case -2000407975:
        if(tag.equals("layout/slp_te_fragment_favorites_exam_answer_0")) {
          return R.layout.slp_te_fragment_favorites_exam_answer;
        }
        break;
      case -1969975953:
        if(tag.equals("layout/slp_exam_prepare_item_0")) {
          return R.layout.slp_exam_prepare_item;
        }
        break;
      case -1966214756:
        if(tag.equals("layout/fragment_slp_favorites_base_0")) {
          return R.layout.fragment_slp_favorites_base;
        }
        break;
      case -1917620597:
        if(tag.equals("layout/slp_exam_fragment_qom_physical_list_0")) {
          return R.layout.slp_exam_fragment_qom_physical_list;
        }
        break;
      case -1913523584:
        if(tag.equals("layout/slp_fragment_master_subscribe_home_0")) {
          return R.layout.slp_fragment_master_subscribe_home;
        }
        break;
      case -1869677684:
        if(tag.equals("layout/slp_ar_item_classroom_his_0")) {
          return R.layout.slp_ar_item_classroom_his;
        }
        break;
      case -1822758618:
        if(tag.equals("layout/slp_fragment_res_center_knowledge_0")) {
          return R.layout.slp_fragment_res_center_knowledge;
        }
        break;
      case -1805139180:
        if(tag.equals("layout/slp_exam_fragment_wrong_center_0")) {
          return R.layout.slp_exam_fragment_wrong_center;
        }
        break;
      case -1799367301:
        if(tag.equals("layout/slp_teacher_activity_knowledge_map_personal_0")) {
          return R.layout.slp_teacher_activity_knowledge_map_personal;
        }
        break;
      case -1760810143:
        if(tag.equals("layout/item_recycle_view_faq_center_pic_0")) {
          return R.layout.item_recycle_view_faq_center_pic;
        }
        break;
      case -1753419497:
        if(tag.equals("layout/slp_activity_quality_personal_data_0")) {
          return R.layout.slp_activity_quality_personal_data;
        }
        break;
      case -1692123971:
        if(tag.equals("layout/activity_faq_center_teacher_0")) {
          return R.layout.activity_faq_center_teacher;
        }
        break;
      case -1679551998:
        if(tag.equals("layout/faq_center_search_question_item_0")) {
          return R.layout.faq_center_search_question_item;
        }
        break;
      case -1668900412:
        if(tag.equals("layout/slp_item_recycleview_faq_center_filter_0")) {
          return R.layout.slp_item_recycleview_faq_center_filter;
        }
        break;
      case -1637689412:
        // Trace: getLayoutId("layout/common_state_stub_0") hashes the tag, jumps to this case,
        // passes equals and returns R.layout.common_state_stub. Passing that value to
        // getDataBinder with the root view then runs CommonStateStubBinding.bind.
        if(tag.equals("layout/common_state_stub_0")) {
          return R.layout.common_state_stub;
        }
        break;
      case -1607261815:
        if(tag.equals("layout/item_recycle_view_faq_center_answer_0")) {
          return R.layout.item_recycle_view_faq_center_answer;
        }
        break;
      case -1604138579:
        if(tag.equals("layout/slp_layout_sub_quiz_0")) {
          return R.layout.slp_layout_sub_quiz;
        }
        break;
      case -1601900395:
        if(tag.equals("layout/slp_activity_wrong_center_multi_date_picker_0")) {
          return R.layout.slp_activity_wrong_center_multi_date_picker;
        }
        break;
      case -1557671160:
        if(tag.equals("layout/slp_activity_res_center_0")) {
          return R.layout.slp_activity_res_center;
        }
        break;
      case -1505979133:
        if(tag.equals("layout/slp_activity_exam_quiz_0")) {
          return R.layout.slp_activity_exam_quiz;
        }
        break;
      case -1498520294:
        if(tag.equals("layout/fragment_teacher_performance_0")) {
          return R.layout.fragment_teacher_performance;
        }
        break;
      case -1495544910:
        if(tag.equals("layout/slp_view_report_comment_0")) {
          return R.layout.slp_view_report_comment;
        }
        break;
      case -1461146118:
        if(tag.equals("layout/fragment_quality_home_0")) {
          return R.layout.fragment_quality_home;
        }
        break;
      case -1417328116:
        if(tag.equals("layout/slp_activity_res_center_res_recommend_record_0")) {
          return R.layout.slp_activity_res_center_res_recommend_record;
        }
        break;
      case -1393917363:
        if(tag.equals("layout/slp_te_activity_mark_comment_0")) {
          return R.layout.slp_te_activity_mark_comment;
        }
        break;
      case -1361714706:
        if(tag.equals("layout/slp_layout_analyse_quiz_bar_0")) {
          return R.layout.slp_layout_analyse_quiz_bar;
        }
        break;
      case -1358592493:
        if(tag.equals("layout/activity_question_visible_range_0")) {
          return R.layout.activity_question_visible_range;
        }
        break;
      case -1320653673:
        if(tag.equals("layout/slp_ar_activity_course_detail_0")) {
          return R.layout.slp_ar_activity_course_detail;
        }
        break;
      // The knowledge_2 and knowledge_3 tags differ in one character, '2' versus '3', and that
      // character has two characters ("_0") after it. Under the hashCode formula it is weighted by
      // 31^2 = 961, and '3' is one more than '2', so the labels differ by exactly 961: -1300072812
      // + 961 = -1300071851, which is the next case's label.
      case -1300072812:
        if(tag.equals("layout/slp_res_center_item_knowledge_2_0")) {
          return R.layout.slp_res_center_item_knowledge_2;
        }
        break;
      // Changing any character of a tag string here changes its hash, so the label must be
      // recomputed along with the literal. If only the literal is edited, this case can no longer
      // be reached with the new text, and that tag resolves to 0.
      case -1300071851:
        if(tag.equals("layout/slp_res_center_item_knowledge_3_0")) {
          return R.layout.slp_res_center_item_knowledge_3;
        }
        break;
      case -1246385234:
        if(tag.equals("layout/slp_faq_select_knowledge_activity_0")) {
          return R.layout.slp_faq_select_knowledge_activity;
        }
        break;
      case -1212120818:
        if(tag.equals("layout/slp_flowview_item_master_subscribe_set_0")) {
          return R.layout.slp_flowview_item_master_subscribe_set;
        }
        break;
      case -1190397062:
        if(tag.equals("layout/faq_question_detail_question_item_0")) {
          return R.layout.faq_question_detail_question_item;
        }
        break;
      case -1172927513:
        if(tag.equals("layout/slp_res_center_list_item_0")) {
          return R.layout.slp_res_center_list_item;
        }
        break;
      case -1163259456:
        if(tag.equals("layout/slp_res_center_favorite_list_item_0")) {
          return R.layout.slp_res_center_favorite_list_item;
        }
        break;
      case -1147759701:
        if(tag.equals("layout/slp_activity_res_center_resource_detail_0")) {
          return R.layout.slp_activity_res_center_resource_detail;
        }
        break;
      case -1132290009:
        if(tag.equals("layout/slp_activity_res_report_0")) {
          return R.layout.slp_activity_res_report;
        }
        break;
      case -1108123056:
        if(tag.equals("layout/slp_layout_response_quiz_bar_0")) {
          return R.layout.slp_layout_response_quiz_bar;
        }
        break;
      case -1070262490:
        if(tag.equals("layout/slp_fav_physical_healths_list_item_0")) {
          return R.layout.slp_fav_physical_healths_list_item;
        }
        break;
      case -1066293145:
        if(tag.equals("layout/flowview_slp_item_favorites_filter_double_tea_course_0")) {
          return R.layout.flowview_slp_item_favorites_filter_double_tea_course;
        }
        break;
      case -1039289904:
        if(tag.equals("layout/popuwin_slp_favorites_filter_report_0")) {
          return R.layout.popuwin_slp_favorites_filter_report;
        }
        break;
      case -1012103302:
        if(tag.equals("layout/slp_sdk_activity_bind_unbind_phone_0")) {
          return R.layout.slp_sdk_activity_bind_unbind_phone;
        }
        break;
      case -1002349481:
        if(tag.equals("layout/item_quality_home_0")) {
          return R.layout.item_quality_home;
        }
        break;
      case -1001377269:
        if(tag.equals("layout/slp_popuwin_filter_subscribe_status_0")) {
          return R.layout.slp_popuwin_filter_subscribe_status;
        }
        break;
      case -980846856:
        if(tag.equals("layout/slp_faq_favorite_list_item_0")) {
          return R.layout.slp_faq_favorite_list_item;
        }
        break;
      case -968148633:
        if(tag.equals("layout/activity_faq_question_detail_0")) {
          return R.layout.activity_faq_question_detail;
        }
        break;
      case -946738712:
        if(tag.equals("layout/slp_flowlayout_item_quality_personal_data_0")) {
          return R.layout.slp_flowlayout_item_quality_personal_data;
        }
        break;
      case -804554579:
        if(tag.equals("layout/slp_popuwin_wrong_center_filter_0")) {
          return R.layout.slp_popuwin_wrong_center_filter;
        }
        break;
      case -796319528:
        if(tag.equals("layout/activity_faq_center_detail_0")) {
          return R.layout.activity_faq_center_detail;
        }
        break;
      case -773674190:
        if(tag.equals("layout/item_recycle_view_subscribe_his_pic_0")) {
          return R.layout.item_recycle_view_subscribe_his_pic;
        }
        break;
      case -674311467:
        if(tag.equals("layout/slp_popwin_search_history_0")) {
          return R.layout.slp_popwin_search_history;
        }
        break;
      case -642759754:
        if(tag.equals("layout/slp_unit_exam_item_0")) {
          return R.layout.slp_unit_exam_item;
        }
        break;
      case -638750915:
        if(tag.equals("layout/slp_ar_fragment_activroom_0")) {
          return R.layout.slp_ar_fragment_activroom;
        }
        break;
      case -625518110:
        if(tag.equals("layout/activity_faq_ask_modify_question_0")) {
          return R.layout.activity_faq_ask_modify_question;
        }
        break;
      case -610867650:
        if(tag.equals("layout/popuwin_slp_favorites_filter_double_tea_0")) {
          return R.layout.popuwin_slp_favorites_filter_double_tea;
        }
        break;
      case -603497268:
        if(tag.equals("layout/slp_sdk_teacher_switch_course_item_0")) {
          return R.layout.slp_sdk_teacher_switch_course_item;
        }
        break;
      case -553060051:
        if(tag.equals("layout/slp_res_fragment_teacher_recommend_0")) {
          return R.layout.slp_res_fragment_teacher_recommend;
        }
        break;
      case -546199943:
        if(tag.equals("layout/slp_fragment_wrong_center_knowledge_0")) {
          return R.layout.slp_fragment_wrong_center_knowledge;
        }
        break;
      case -483082037:
        if(tag.equals("layout/activity_slp_favorites_home_0")) {
          return R.layout.activity_slp_favorites_home;
        }
        break;
      case -461075785:
        if(tag.equals("layout/slp_res_center_item_history_res_info_0")) {
          return R.layout.slp_res_center_item_history_res_info;
        }
        break;
      case -459955270:
        if(tag.equals("layout/recycelview_item_slp_favorites_common_0")) {
          return R.layout.recycelview_item_slp_favorites_common;
        }
        break;
      case -433634824:
        if(tag.equals("layout/slp_fragment_res_center_list_0")) {
          return R.layout.slp_fragment_res_center_list;
        }
        break;
      case -417904988:
        if(tag.equals("layout/activity_faq_answer_question_0")) {
          return R.layout.activity_faq_answer_question;
        }
        break;
      case -406485311:
        if(tag.equals("layout/common_title_bar_stub_0")) {
          return R.layout.common_title_bar_stub;
        }
        break;
      case -406216283:
        if(tag.equals("layout/slp_activity_search_preview_0")) {
          return R.layout.slp_activity_search_preview;
        }
        break;
      case -399341211:
        if(tag.equals("layout/faq_question_mine_item_0")) {
          return R.layout.faq_question_mine_item;
        }
        break;
      case -372414349:
        // This tag and "layout/slp_res_center_item_history_play_time_0" further down are different
        // strings with different labels. Each one resolves to its own layout constant and, through
        // getDataBinder, to its own binding class, so the two must stay as separate cases.
        if(tag.equals("layout/slp_te_item_history_play_time_0")) {
          return R.layout.slp_te_item_history_play_time;
        }
        break;
      case -370051240:
        if(tag.equals("layout/slp_activity_reservation_record_0")) {
          return R.layout.slp_activity_reservation_record;
        }
        break;
      case -309562456:
        if(tag.equals("layout/slp_fav_item_favorites_double_teacher_0")) {
          return R.layout.slp_fav_item_favorites_double_teacher;
        }
        break;
      case -305119112:
        if(tag.equals("layout/slp_fragment_faq_favorite_0")) {
          return R.layout.slp_fragment_faq_favorite;
        }
        break;
      case -284876605:
        if(tag.equals("layout/recycelview_item_slp_favorites_report_0")) {
          return R.layout.recycelview_item_slp_favorites_report;
        }
        break;
      case -231435420:
        if(tag.equals("layout/slp_res_record_detail_0")) {
          return R.layout.slp_res_record_detail;
        }
        break;
      case -140277003:
        if(tag.equals("layout/slp_ar_activity_classroom_0")) {
          return R.layout.slp_ar_activity_classroom;
        }
        break;
      case -103356941:
        if(tag.equals("layout/faq_my_answers_item_0")) {
          return R.layout.faq_my_answers_item;
        }
        break;
      case -95215654:
        if(tag.equals("layout/activity_faq_center_0")) {
          return R.layout.activity_faq_center;
        }
        break;
      case -82472175:
        if(tag.equals("layout/slp_fragment_res_favorite_list_0")) {
          return R.layout.slp_fragment_res_favorite_list;
        }
        break;
      case -37257272:
        if(tag.equals("layout/slp_fragment_databinding_base_0")) {
          return R.layout.slp_fragment_databinding_base;
        }
        break;
      case -32915737:
        if(tag.equals("layout/popuwin_slp_favorites_type_0")) {
          return R.layout.popuwin_slp_favorites_type;
        }
        break;
      case -26931230:
        if(tag.equals("layout/faq_question_detail_answer_item_0")) {
          return R.layout.faq_question_detail_answer_item;
        }
        break;
      case -26314138:
        if(tag.equals("layout/slp_activity_res_center_res_recommend_record_detail_0")) {
          return R.layout.slp_activity_res_center_res_recommend_record_detail;
        }
        break;
      case -18567128:
        if(tag.equals("layout/slp_fragment_quiz_0")) {
          return R.layout.slp_fragment_quiz;
        }
        break;
      case -16925913:
        if(tag.equals("layout/activity_faq_my_answers_0")) {
          return R.layout.activity_faq_my_answers;
        }
        break;
      // This is the first non-negative label in the ascending run. The sign of a label only
      // reflects int wrap-around in the hash; it says nothing about the layout.
      case 2345738:
        if(tag.equals("layout/app2m_ext_recycler_view_default_footer_0")) {
          return R.layout.app2m_ext_recycler_view_default_footer;
        }
        break;
      case 41194068:
        if(tag.equals("layout/slp_te_item_history_res_info_0")) {
          return R.layout.slp_te_item_history_res_info;
        }
        break;
      case 113536485:
        if(tag.equals("layout/fragment_faq_list_teacher_0")) {
          return R.layout.fragment_faq_list_teacher;
        }
        break;
      case 190496249:
        if(tag.equals("layout/slp_layout_review_response_quiz_bar_0")) {
          return R.layout.slp_layout_review_response_quiz_bar;
        }
        break;
      case 234036813:
        if(tag.equals("layout/slp_res_item_recommend_record_detail_0")) {
          return R.layout.slp_res_item_recommend_record_detail;
        }
        break;
      case 262721465:
        if(tag.equals("layout/slp_preview_paper_part_item_0")) {
          return R.layout.slp_preview_paper_part_item;
        }
        break;
      case 289357988:
        if(tag.equals("layout/activity_faq_select_teacher_0")) {
          return R.layout.activity_faq_select_teacher;
        }
        break;
      case 337441098:
        if(tag.equals("layout/slp_sdk_common_report_fragment_0")) {
          return R.layout.slp_sdk_common_report_fragment;
        }
        break;
      case 351183811:
        if(tag.equals("layout/slp_activity_exam_center_0")) {
          return R.layout.slp_activity_exam_center;
        }
        break;
      case 390903440:
        if(tag.equals("layout/flowview_slp_item_favorites_type_0")) {
          return R.layout.flowview_slp_item_favorites_type;
        }
        break;
      case 395420424:
        if(tag.equals("layout/slp_ar_activity_classroom_his_0")) {
          return R.layout.slp_ar_activity_classroom_his;
        }
        break;
      case 452164166:
        if(tag.equals("layout/slp_exam_wrong_center_filter_item_0")) {
          return R.layout.slp_exam_wrong_center_filter_item;
        }
        break;
      case 466494855:
        if(tag.equals("layout/slp_exam_term_evaluation_item_0")) {
          return R.layout.slp_exam_term_evaluation_item;
        }
        break;
      case 486321647:
        if(tag.equals("layout/slp_activity_res_select_0")) {
          return R.layout.slp_activity_res_select;
        }
        break;
      case 527787426:
        if(tag.equals("layout/slp_layout_faq_center_filter_0")) {
          return R.layout.slp_layout_faq_center_filter;
        }
        break;
      case 544615429:
        if(tag.equals("layout/slp_res_item_recommend_record_0")) {
          return R.layout.slp_res_item_recommend_record;
        }
        break;
      case 580804152:
        if(tag.equals("layout/slp_fragment_wrong_center_detail_0")) {
          return R.layout.slp_fragment_wrong_center_detail;
        }
        break;
      case 616442524:
        // This slp_te_ tag and the slp_teacher_ tag in the first case of this switch resolve to
        // two different constants. A tag string that drops or changes its prefix no longer matches
        // either case and returns 0.
        if(tag.equals("layout/slp_te_item_favorites_exam_answer_0")) {
          return R.layout.slp_te_item_favorites_exam_answer;
        }
        break;
      case 630075200:
        if(tag.equals("layout/slp_flowview_item_master_subscribe_history_0")) {
          return R.layout.slp_flowview_item_master_subscribe_history;
        }
        break;
      case 649740075:
        if(tag.equals("layout/slp_flowview_item_master_subscribe_0")) {
          return R.layout.slp_flowview_item_master_subscribe;
        }
        break;
      case 684712628:
        if(tag.equals("layout/flowview_slp_item_favorites_filter_report_type_0")) {
          return R.layout.flowview_slp_item_favorites_filter_report_type;
        }
        break;
      case 703959678:
        if(tag.equals("layout/slp_fragment_term_exam_list_0")) {
          return R.layout.slp_fragment_term_exam_list;
        }
        break;
      case 747465838:
        if(tag.equals("layout/slp_item_recycle_view_pre_search_record_0")) {
          return R.layout.slp_item_recycle_view_pre_search_record;
        }
        break;
      case 749168071:
        // equals is an exact comparison, not a prefix or substring test. So
        // "layout/common_search_stub_0" here and "layout/common_search_preview_stub_0" further
        // down resolve to different layouts, even though the names share most of their text.
        if(tag.equals("layout/common_search_stub_0")) {
          return R.layout.common_search_stub;
        }
        break;
      case 798211154:
        if(tag.equals("layout/slp_res_fav_favorite_list_item_0")) {
          return R.layout.slp_res_fav_favorite_list_item;
        }
        break;
      case 801936925:
        if(tag.equals("layout/slp_activity_res_center_history_0")) {
          return R.layout.slp_activity_res_center_history;
        }
        break;
      case 841030112:
        if(tag.equals("layout/slp_sdk_activity_has_bind_phone_0")) {
          return R.layout.slp_sdk_activity_has_bind_phone;
        }
        break;
      case 918983574:
        if(tag.equals("layout/faq_select_teacher_item_0")) {
          return R.layout.faq_select_teacher_item;
        }
        break;
      case 923492928:
        if(tag.equals("layout/activity_faq_question_list_mine_0")) {
          return R.layout.activity_faq_question_list_mine;
        }
        break;
      case 942414342:
        if(tag.equals("layout/slp_activity_exam_review_0")) {
          return R.layout.slp_activity_exam_review;
        }
        break;
      case 983470750:
        if(tag.equals("layout/slp_term_exam_item_0")) {
          return R.layout.slp_term_exam_item;
        }
        break;
      case 1002630114:
        if(tag.equals("layout/slp_view_report_item_0")) {
          return R.layout.slp_view_report_item;
        }
        break;
      case 1022074493:
        if(tag.equals("layout/slp_fragment_set_master_subscribe_0")) {
          return R.layout.slp_fragment_set_master_subscribe;
        }
        break;
      case 1057027785:
        if(tag.equals("layout/slp_exam_wrong_item_0")) {
          return R.layout.slp_exam_wrong_item;
        }
        break;
      case 1081998900:
        if(tag.equals("layout/slp_sdk_activity_try_kotlin_0")) {
          return R.layout.slp_sdk_activity_try_kotlin;
        }
        break;
      case 1090084298:
        if(tag.equals("layout/fragment_slp_fav_quality_eva_report_0")) {
          return R.layout.fragment_slp_fav_quality_eva_report;
        }
        break;
      case 1090743303:
        if(tag.equals("layout/slp_sdk_activity_slp_init_0")) {
          return R.layout.slp_sdk_activity_slp_init;
        }
        break;
      case 1106149732:
        if(tag.equals("layout/slp_exam_fragment_term_evaluation_0")) {
          return R.layout.slp_exam_fragment_term_evaluation;
        }
        break;
      case 1165967841:
        if(tag.equals("layout/faq_center_question_item_0")) {
          return R.layout.faq_center_question_item;
        }
        break;
      case 1186533653:
        if(tag.equals("layout/flowview_slp_item_favorites_filter_report_course_0")) {
          return R.layout.flowview_slp_item_favorites_filter_report_course;
        }
        break;
      case 1211468233:
        if(tag.equals("layout/slp_activity_res_center_h5_resource_0")) {
          return R.layout.slp_activity_res_center_h5_resource;
        }
        break;
      case 1235203377:
        if(tag.equals("layout/item_recycle_view_faq_center_question_0")) {
          return R.layout.item_recycle_view_faq_center_question;
        }
        break;
      case 1237089392:
        if(tag.equals("layout/slp_res_center_item_history_play_time_0")) {
          return R.layout.slp_res_center_item_history_play_time;
        }
        break;
      case 1264311337:
        if(tag.equals("layout/slp_fragment_res_center_select_list_0")) {
          return R.layout.slp_fragment_res_center_select_list;
        }
        break;
      case 1274483794:
        if(tag.equals("layout/slp_res_student_detail_0")) {
          return R.layout.slp_res_student_detail;
        }
        break;
      case 1302665390:
        if(tag.equals("layout/slp_fragment_res_favorite_0")) {
          return R.layout.slp_fragment_res_favorite;
        }
        break;
      case 1330830518:
        if(tag.equals("layout/fragment_slp_fav_physical_healths_0")) {
          return R.layout.fragment_slp_fav_physical_healths;
        }
        break;
      case 1336457993:
        if(tag.equals("layout/slp_res_item_class_0")) {
          return R.layout.slp_res_item_class;
        }
        break;
      case 1372342198:
        if(tag.equals("layout/fragment_slp_favorites_common_0")) {
          return R.layout.fragment_slp_favorites_common;
        }
        break;
      case 1374207196:
        if(tag.equals("layout/slp_sdk_activity_teacher_switch_course_0")) {
          return R.layout.slp_sdk_activity_teacher_switch_course;
        }
        break;
      case 1490707578:
        if(tag.equals("layout/slp_fav_quality_eva_report_list_item_0")) {
          return R.layout.slp_fav_quality_eva_report_list_item;
        }
        break;
      case 1527367033:
        if(tag.equals("layout/slp_ar_item_classroom_0")) {
          return R.layout.slp_ar_item_classroom;
        }
        break;
      case 1598444277:
        if(tag.equals("layout/slp_item_master_subscribe_record_0")) {
          return R.layout.slp_item_master_subscribe_record;
        }
        break;
      case 1705587820:
        if(tag.equals("layout/slp_res_activity_teacher_recommend_0")) {
          return R.layout.slp_res_activity_teacher_recommend;
        }
        break;
      case 1784063378:
        if(tag.equals("layout/slp_fragment_res_center_select_student_0")) {
          return R.layout.slp_fragment_res_center_select_student;
        }
        break;
      case 1841612318:
        if(tag.equals("layout/common_search_preview_stub_0")) {
          return R.layout.common_search_preview_stub;
        }
        break;
      case 1870143683:
        if(tag.equals("layout/slp_item_master_subscribe_home_0")) {
          return R.layout.slp_item_master_subscribe_home;
        }
        break;
      case 1880849034:
        if(tag.equals("layout/slp_item_recycle_view_search_record_0")) {
          return R.layout.slp_item_recycle_view_search_record;
        }
        break;
      case 1882530690:
        if(tag.equals("layout/slp_te_activity_paper_wrapper_0")) {
          return R.layout.slp_te_activity_paper_wrapper;
        }
        break;
      case 1940587931:
        if(tag.equals("layout/slp_activity_exam_prepare_0")) {
          return R.layout.slp_activity_exam_prepare;
        }
        break;
      case 1954357509:
        if(tag.equals("layout/activity_faq_center_answer_0")) {
          return R.layout.activity_faq_center_answer;
        }
        break;
      case 1991181822:
        if(tag.equals("layout/slp_activity_exam_recommend_unit_test_0")) {
          return R.layout.slp_activity_exam_recommend_unit_test;
        }
        break;
      case 2016546721:
        if(tag.equals("layout/slp_activity_binding_empty_0")) {
          return R.layout.slp_activity_binding_empty;
        }
        break;
      case 2022390505:
        if(tag.equals("layout/slp_exam_qom_physical_item_0")) {
          return R.layout.slp_exam_qom_physical_item;
        }
        break;
      case 2082307899:
        if(tag.equals("layout/slp_sdk_activity_common_report_0")) {
          return R.layout.slp_sdk_activity_common_report;
        }
        break;
      case 2116642834:
        if(tag.equals("layout/slp_fragment_res_center_filter_0")) {
          return R.layout.slp_fragment_res_center_filter;
        }
        break;
      case 2116852896:
        if(tag.equals("layout/slp_res_center_select_list_item_0")) {
          return R.layout.slp_res_center_select_list_item;
        }
        break;
      // This is the highest label and closes the ascending run. A new tag that hashes above it
      // would be placed after it to keep the order.
      case 2130503462:
        if(tag.equals("layout/slp_teacher_activity_knowledge_map_group_0")) {
          return R.layout.slp_teacher_activity_knowledge_map_group;
        }
        break;
    }
    // This is the shared exit both for a hash that matched no label and for a hash that matched
    // but failed equals. A caller cannot tell either case apart from a null tag, since all three
    // return 0.
    return 0;
  }

  /**
   * Uses id directly as an index into InnerBrLookup.sKeys, so the name for id n is the entry at
   * position n. Example: id 7 skips "_all", "abilityLevelIcon" and the others at 0 to 6 and
   * returns "adapter". Id 271 returns "_assign", and id 274 returns the last entry,
   * "showDoAgainOnTitleBar".
   */
  String convertBrIdToString(int id) {
    // Both ends are checked, so -1 and any id at or past the array length (275 entries, valid ids
    // 0 to 274) return null instead of throwing ArrayIndexOutOfBoundsException.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
      // null is the only sign of an unknown id, so callers that print or compare the name must
      // check for it.
      return null;
    }
    // The first read of InnerBrLookup.sKeys, which is the length test above, starts initialisation
    // of InnerBrLookup and builds the array. Later calls reuse that array. Because the bound is
    // read from the array itself, it always follows the array's current length instead of a fixed
    // number.
    return InnerBrLookup.sKeys[id];
  }

  /**
   * Keeping the names in a nested class means the array is built only when InnerBrLookup is first
   * used, and in this file that happens only through convertBrIdToString. Java initialises a class
   * on the first access to a static field that is not a constant, and sKeys is not final, so
   * callers using only getLayoutId and getDataBinder never build the array.
   */
  private static class InnerBrLookup {
    /**
     * Each name's id is its position, starting with "_all" at 0, and the rest are in alphabetical
     * order up to "yearPeriodCode" (270); the four names moved from BR.2 follow as 271-274.
     * Inserting, removing or reordering an entry shifts the id of every name after it. Any
     * id numbering held elsewhere must move in step, or ids will resolve to the wrong names.
     */
    static String[] sKeys = new String[]{
        "_all",
        "abilityLevelIcon",
        "acceptBtnVisibility",
        "acceptCount",
        "accepted",
        "activity",
        "actualDuration",
        "adapter",
        "allCourses",
        "allGrades",
        "allGradesByUserStage",
        "allSubscribeStatus",
        "allTermExamStatus",
        "allUnitExamStatus",
        "answer",
        "answerAbility",
        "answerAccepted",
        "answerContent",
        "answerCount",
        "answerEditable",
        "answerItem",
        "answerStatusModel",
        "answerUserName",
        "answererCount",
        "applyCount",
        "apply_state",
        "askTitle",
        "askUser",
        "askUserId",
        "assetType",
        "attachmentIconVisibility",
        "attachments",
        "attention",
        "availableCourses",
        "beginTime",
        "bindPhoneNum",
        "bindSmsCode",
        "bindingButtonEnabled",
        "buttonString",
        "canGotoStudy",
        "clearBtnVisibility",
        "collection",
        "commentCount",
        "commonCodeModel",
        "commonSearchModel",
        "complex",
        "content",
        "course",
        "courseImage",
        "courseImageResId",
        "courseLabel",
        "courseLogo",
        "courseName",
        "courseNameColor",
        "courseStart",
        "cover",
        "coverImg",
        "createDate",
        "creatorId",
        "creatorName",
        "creatorRealName",
        "curPostion",
        "dailyExam",
        "dateRange",
        "dateRangeValue",
        "descMultiple",
        "detailModel",
        "discussionTitle",
        "display",
        "duration",
        "durationParse2Minute",
        "editMode",
        "eduPeriod",
        "emptyResult",
        "emptyVisibility",
        "endDate",
        "endTime",
        "enroll",
        "enrollDisabled",
        "enrollStudentCount",
        "errorVisibility",
        "evaluateColor",
        "evaluateSort",
        "examClickable",
        "examName",
        "examScore",
        "examStatus",
        "excellent",
        "excellentMicroCourseCount",
        "excellentRes",
        "expiredStatus",
        "favTypeName",
        "favorite",
        "favoriteCountLabel",
        "fileName",
        "filterCategory",
        "filterModel",
        "fragment",
        "fromHistory",
        "fullEnroll",
        "grade",
        "gradeNames",
        "grades4Period",
        "groupTitle",
        "guideDuration",
        "guideStudentCount",
        "guideStudentEvaluate",
        "guideTimes",
        "h5orThirdRes",
        "handler",
        "hasDiscussion",
        "hasQuestion",
        "hasSelect",
        "hasUnitExam",
        "hasVoting",
        "hintString",
        "imageDrawbleId",
        "interactionCourse",
        "introduction",
        "inviteTeacherEnabled",
        "itemListener",
        "joinStudentCount",
        "knowledge",
        "knowledgeName",
        "knowledgeNames",
        "leftImage",
        "leftVisibility",
        "lessonState",
        "liveApplyStatusModel",
        "liveClassroomItemModel",
        "loadingState",
        "loadingVisibility",
        "mark",
        "markedBean",
        "maskPhoneNum",
        "master",
        "masterRes",
        "microCourse",
        "microCourseCount",
        "model",
        "mostPlayColor",
        "mostPlaySort",
        "myAnswerItem",
        "names",
        "newestColor",
        "newestSort",
        "noCourseType",
        "noCourseTypeText",
        "noCourseTypeViewTag",
        "noMicroCourseBuildingImage",
        "onlineDuration",
        "oppose",
        "opposeCount",
        "opposed",
        "partTitle",
        "playCount",
        "playDate",
        "playProgress",
        "position",
        "prepareButtonEnabled",
        "prepareButtonText",
        "questionCount",
        "questionDetail",
        "questionFilterModel",
        "questionId",
        "questionItem",
        "questionMode",
        "questionStatusButtonBackground",
        "questionStatusModel",
        "questionTitle",
        "quotaBizCode",
        "ratingBarDisplay",
        "recommend",
        "recommendRes",
        "resOrigin",
        "resolvedNum",
        "resolvedViewVisibility",
        "reviewButtonEnabled",
        "reviewButtonText",
        "rightImage",
        "rightText",
        "rightVisibility",
        "schoolName",
        "scoreInfo",
        "scoreLevelInfo",
        "scoreLevelLableBg",
        "search",
        "searchLoadingState",
        "searchText",
        "selectAll",
        "selected",
        "selectedAll",
        "selectedCount",
        "selectedCountLabel",
        "selectedCountText",
        "selectedCourseName",
        "sendSmsEnabled",
        "showCoursesLayout",
        "showDelete",
        "showDeleteKnowledgeIcon",
        "showDeleteLayout",
        "showDeleteQuotaIcon",
        "showDlnaIcon",
        "showFilter",
        "showInvalidTip",
        "showKnowledgeLayout",
        "showKnowledgeQuota",
        "showReadReportButton",
        "showRecommendTeacher",
        "showScoreIcon",
        "showTeacherCancelLabel",
        "showTips",
        "showTopReminder",
        "slpExamStatus",
        "sortTypeModel",
        "startDateFormatted",
        "status",
        "statusColor",
        "statusName",
        "statusTextColor",
        "statusViewBackgroundDrawable",
        "statuses",
        "student",
        "studentRole",
        "subQuestion",
        "support",
        "supportCount",
        "supportInstantSearch",
        "supported",
        "synopsis",
        "targetRange",
        "teachYears",
        "teacher",
        "teacherItem",
        "teacherName",
        "teacherRealName",
        "teacherRecommend",
        "teacherRecommendTitle",
        "teacherTitle",
        "teacherUid",
        "teacherYears",
        "termExam",
        "tipsMessage",
        "title",
        "titleBar",
        "titleDrawableRight",
        "top",
        "topReminder",
        "total",
        "totalLabel",
        "totalPoint",
        "totalText",
        "unitExamTitle",
        "unknownFavoriteStatus",
        "url",
        "user",
        "userAvatar",
        "userName",
        "valid",
        "validated",
        "viewModel",
        "visibleInviteBean",
        "visibleRange",
        "visibleRangeEnabled",
        "votingTitle",
        "weekFaqPoint",
        "weekGuideDuration",
        "weekLiveLessonDuration",
        "weekTotalDuration",
        "weightedPoint",
        "yearPeriodCode",
        "_assign",
        "is_assign",
        "is_unitTest",
        "showDoAgainOnTitleBar"
    };

    /**
     * Private, so code outside DataBinderMapper cannot create an instance. The class is used only
     * through its static field, and nothing in this file creates one.
     */
    private InnerBrLookup() {
    }
  }
}
