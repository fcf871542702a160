/*
 * Report favorites screen model: it backs the shared list logic with its own report list and adds
 * a two-part filter over report type and course. The filter panel binds to observable fields that
 * hold the current choices. doFilter closes the panel and asks the fragment to reload, and doReset
 * returns both choices to the first option of each list. Per-row helpers turn a report's status,
 * course and end date into a color, labels and a logo URL, falling back to defaults when a field
 * is null.
 */
package com.nd.slp.favorites.vm;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.datastore.CodeTable;
import com.nd.sdp.slp.datastore.SlpDataStoreFactory;
import com.nd.sdp.slp.datastore.realmdata.CommonCodeItemBean;
import com.nd.sdp.slp.sdk.biz.CourseLogoBiz;
import com.nd.slp.sdk.networkx.data.SlpSystemConfig;
import com.nd.slp.favorites.BR;
import com.nd.slp.favorites.fragment.SlpReportFavoritesFragment;
import com.nd.slp.favorites.network.bean.ReportFavorites;
import com.nd.slp.favorites.util.ExamAbortDateUtil;

public class ReportFavoritesViewModel extends FavoritesViewModel<SlpReportFavoritesFragment> {

    /**
     * Returned by getListInstance, so after attach this is the same list the base class selects
     * from and counts against.
     */
    private final ObservableList<ReportFavorites> reportFavorites = new ObservableArrayList<>();
    @SuppressWarnings("WeakerAccess")
    public final ObservableField<Boolean> isFilterExpand = new ObservableField<>();
    /**
     * Options for the report-type filter; the first entry is the reset choice.
     */
    public final ObservableList<CommonCodeItemBean> reportTypes = new ObservableArrayList<>();
    public final ObservableField<CommonCodeItemBean> currentReportType = new ObservableField<>();

    public int flowItemBRId = BR.model;
    /**
     * Options for the course filter; the first entry is the reset choice.
     */
    public final ObservableList<CommonCodeItemBean> courses = new ObservableArrayList<>();
    public final ObservableField<CommonCodeItemBean> currentCourse = new ObservableField<>();

    public ReportFavoritesViewModel() {
    }

    @Override
    protected int getVariableId() {
        return BR.viewModel;
    }

    @Override
    public String getTransferViewModelName() {
        return "viewModel";
    }

    @Override
    public int getFavoritesItemLayoutId() {
        return R.layout.recycelview_item_slp_favorites_report;
    }

    @Override
    public int getFavoritesItemBRId() {
        return BR.model;
    }

    @Override
    public ObservableList<ReportFavorites> getListInstance() {
        return reportFavorites;
    }

    @Override
    public boolean isShowFilter() {
        return true;
    }

    public void checkCourse(CommonCodeItemBean code) {
        currentCourse.set(code);
    }

    public void checkReportType(CommonCodeItemBean code) {
        currentReportType.set(code);
    }

    public void onClickFilterCancel() {
        getView().onClickFilterCancel();
    }

    public void doFilter() {
        // Closes the panel before reloading; requestData is called with 0 and false.
        getView().onClickFilterCancel();
        getView().requestData(0, false);
    }

    public void doReset() {
        // Each option list is checked first, so an empty list leaves the current choice unchanged.
        if (reportTypes.size() > 0) {
            currentReportType.set(reportTypes.get(0));
        }

        if (courses.size() > 0) {
            currentCourse.set(courses.get(0));
        }
    }

    public int dpToPix(int dp) {
        // The product is truncated toward zero: for example, 10 dp at density 2.625 gives 26 px.
        return (int) (dp * getView().getResources().getDisplayMetrics().density);
    }

    public int getStatusColor(ReportFavorites model) {
        // The default color covers both a null status and any status outside the four handled.
        int colorRes = R.color.slp_sdk_normal_text;

        if (null != model.getStatus()) {
            switch (model.getStatus()) {
                case "Ready":
                    colorRes = R.color.slp_fav_exam_status_ready;
                    break;
                case "Submit":
                    colorRes = R.color.slp_fav_exam_status_submit;
                    break;
                case "UnjoinAndFinished":
                    colorRes = R.color.slp_fav_exam_status_unjoin_and_finished;
                    break;
                case "ReportCompleted":
                    colorRes = R.color.slp_fav_exam_status_report_completed;
                    break;
            }
        }

        return colorRes;
    }

    public String getStatusLabel(ReportFavorites model) {
        // A null status gives an empty label instead of a code-table lookup.
        return null == model.getStatus() ? "" : SlpDataStoreFactory.getItemName(CodeTable.EXAM_STATUS, model.getStatus());
    }

    /**
     * Assigned from outside; until it is set, getCourseLogo returns null for every row.
     */
    public SlpSystemConfig config;
    public String getCourseLogo(ReportFavorites model) {
        // Builds the logo URL from the config value and the report's course code.
        return null != config ? CourseLogoBiz.getNormalImageUrl(config.getValue(), model.getCourse()) : null;
    }

    public String getCourseName(ReportFavorites model) {
        // A null course yields an empty name instead of a lookup.
        return null == model.getCourse() ? "" : SlpDataStoreFactory.getItemName(CodeTable.COURSE, model.getCourse());
    }

    public String getEndDate(ReportFavorites model) {
        // A null end date yields an empty string; otherwise the date utility formats it for
        // display.
        return null == model.getEnd_date() ? "" : ExamAbortDateUtil.format2FriendlyDate(model.getEnd_date());
    }

    public boolean isDisplayEndDate() {
        // The end date is hidden when no report type is chosen or when the chosen type's code is
        // UNITTEST.
        return null != currentReportType.get() && !currentReportType.get().getCode().equals("UNITTEST");
    }
}
