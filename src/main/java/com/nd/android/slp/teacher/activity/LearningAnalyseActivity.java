/*
 * Shows a menu of learning-analysis entries read from a string-array resource and opens the
 * matching screen when one is tapped. The adapter and the click handler both work by position: 0
 * is the knowledge map, 1 the urge-check screen, 2 ability attainment. The title bar is hidden
 * after setup, and the status bar color is supplied through IStatusBarInterface.
 */
package com.nd.android.slp.teacher.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nd.android.slp.teacher.module.knowlegemap.KnowledgeHomeActivity;
import com.nd.android.slp.teacher.presenter.LearningAnalysePresenter;
import com.nd.android.slp.teacher.presenter.viewintf.ILearningAnalyseView;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.teacer.base.BasePActivity;
import com.nd.smartcan.appfactory.component.IStatusBarInterface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LearningAnalyseActivity extends BasePActivity<ILearningAnalyseView,LearningAnalysePresenter>
        implements ILearningAnalyseView,IStatusBarInterface {

    private ListView lvLearningAnalyse;
    /**
     * Starts empty so the adapter reports zero rows until initComponent replaces it with the
     * resource array. The adapter reads this field on every call, so that reassignment is picked
     * up.
     */
    private List<String> listData = new ArrayList<>();
    private BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return listData == null ? 0 :listData.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A new row is inflated only when there is no recycled view, and its looked-up
            // children are cached in the view's tag for reuse.
            if (convertView == null) {
                convertView = View.inflate(LearningAnalyseActivity.this, R.layout.item_learning_analyse, null);
                viewHolder = new ViewHolder();
                viewHolder.initView(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // Icons follow the array order. Any position past 1 gets the ability attainment icon,
            // so a fourth array entry would share it.
            if (position == 0) {
                viewHolder.imgItemIcon.setBackgroundResource(R.drawable.slp_ic_knowledge_map);

            } else if (position == 1) {
                viewHolder.imgItemIcon.setBackgroundResource(R.drawable.slp_ic_urge_check);
            } else {
                viewHolder.imgItemIcon.setBackgroundResource(R.drawable.slp_ic_ability_attainment);
            }

            viewHolder.tvItemName.setText(listData.get(position));
            return convertView;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learning_analyse);
        initComponent();
        mPresenter.showSuccessView();
        hideTitleBar();
    }

    private void initComponent() {
        lvLearningAnalyse = (ListView)findViewById(R.id.lv_learning_analyse);
        // Arrays.asList returns a fixed-size list backed by the array, so entries cannot be added
        // or removed afterwards.
        listData = Arrays.asList(getResources().getStringArray(R.array.slp_array_analyse_item));
        lvLearningAnalyse.setAdapter(adapter);
        lvLearningAnalyse.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Positions beyond 2 start nothing, so icon choice, click targets and the array
                // order must be kept in step.
                if (position == 0) {
                    Intent intent = new Intent(LearningAnalyseActivity.this, KnowledgeHomeActivity.class);
                    startActivity(intent);
                } else if (position == 1) {
                    Intent intent = new Intent(LearningAnalyseActivity.this, UrgeCheckHomeActivity.class);
                    startActivity(intent);
                } else if (position == 2) {
                    Intent intent = new Intent(LearningAnalyseActivity.this, AbilityAttainmenHomeActivity.class);
                    startActivity(intent);
                }

            }
        });
    }

    @Override
    protected LearningAnalysePresenter createPresenter() {
        return new LearningAnalysePresenter();
    }

    @Override
    public int getStatusBarColor() {
        // Read from a color resource each time the status bar color is requested.
        return getResources().getColor(R.color.slp_color_3ed1ad);
    }

    /**
     * Holds one row's icon and label so getView can fill a recycled row without calling
     * findViewById again.
     */
    class ViewHolder {
        public ImageView imgItemIcon;
        public TextView tvItemName;

        void initView(View view) {
            imgItemIcon = (ImageView) view.findViewById(R.id.img_item_icon);
            tvItemName = (TextView) view.findViewById(R.id.tv_item_name);
        }

    }
}
