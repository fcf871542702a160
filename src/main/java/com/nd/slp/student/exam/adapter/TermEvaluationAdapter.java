/*
 * Lists term evaluation reports, showing each report's name, its creation date cut to year and
 * month, and a read button. The button opens an H5 report page built from the report id and the
 * current user id. Rows are filled through addAll and emptied through clear. Neither method calls
 * a notify method, so the caller must do that after changing data.
 */
package com.nd.slp.student.exam.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.network.url.UrlManager;
import com.nd.slp.student.exam.TermReportDetailH5Activity;
import com.nd.slp.student.exam.network.bean.TermEvaluationItemBean;
import com.nd.smartcan.accountclient.UCManager;

import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class TermEvaluationAdapter extends RecyclerView.Adapter<TermEvaluationAdapter.ItemViewHolder> {

    /**
     * Created empty, so it is never null, even though getItemCount still checks for null.
     */
    private List<TermEvaluationItemBean> mData = new ArrayList<>();

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The binding is kept only as a holder for the root view; onBindViewHolder looks views up
        // by id on that root.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.slp_exam_term_evaluation_item, parent, false);
        ItemViewHolder holder = new ItemViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        TermEvaluationItemBean itemBean = mData.get(position);
        TextView tvReportName = (TextView) holder.binding.getRoot().findViewById(R.id.report_title);
        tvReportName.setText(TextUtils.isEmpty(itemBean.getName()) ? "" : itemBean.getName());

        TextView tvReportDate = (TextView) holder.binding.getRoot().findViewById(R.id.report_date);
        // Parsing and then formatting with the same pattern keeps only the leading year and month,
        // because parse ignores trailing text such as a day or a time. If parsing fails, the raw
        // string is shown.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        String strDate = itemBean.getCreate_date();
        try {
            strDate = sdf.format(sdf.parse(strDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        tvReportDate.setText(strDate);
        holder.binding.getRoot().findViewById(R.id.read_report).setOnClickListener(
                view -> {
                    String id = itemBean.getId();
                    // The id and the user id replace {0} and {1} in the URL template. The template
                    // holds no quote characters, so MessageFormat substitutes nothing else.
                    String uid = "" + UCManager.getInstance().getCurrentUserId();
                    String reportUrl = UrlManager.getBaseWeb() + "#!/report/common/index?client_version=3&report_type=evaluate&mode=debug&client=phone&from_where=android&exam_id={0}&user_id={1}";
                    reportUrl = MessageFormat.format(reportUrl, id, uid);
                    TermReportDetailH5Activity.start(tvReportName.getContext(), reportUrl);
                }
        );
    }

    public void addAll(List<TermEvaluationItemBean> list) {
        mData.addAll(list);
    }

    public void clear() {
        synchronized (mData) {
            mData.clear();
        }
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Holds the row's data binding so onBindViewHolder can reach the inflated views.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        private ViewDataBinding binding;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        public void setBinding(ViewDataBinding binding) {
            this.binding = binding;
        }

        public ViewDataBinding getBinding() {
            return binding;
        }
    }
}
