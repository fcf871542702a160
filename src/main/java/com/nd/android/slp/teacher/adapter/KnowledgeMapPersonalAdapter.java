/*
 * Shows a three-level knowledge map in an expandable list. Groups come from tagList. Each group's
 * children are rows, and each child's own children become clickable tag views placed in a
 * FlowLayout. knowledgeMapType chooses the colouring. Personal mode colours the group stripe, the
 * child dot and the tags by UTS status strings. Group mode colours only the tags, by weak or
 * not-weak. A tag click passes the tag view, which carries its TagItemInfoShow, to the registered
 * listener. setTagList only swaps the list and does not notify the adapter itself, so the caller
 * must do that.
 */
package com.nd.android.slp.teacher.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.android.slp.teacher.constant.EKnowledgeUtsStatus;
import com.nd.android.slp.teacher.constant.EKnowledgeWeak;
import com.nd.android.slp.teacher.widget.FlowLayout;
import com.nd.sdp.android.cmp.slp.teacher.R;

import java.util.ArrayList;
import java.util.List;

public class KnowledgeMapPersonalAdapter extends BaseExpandableListAdapter implements View.OnClickListener {

    public static final int KNOWLEDGE_MAP_TYPE_GROUP = 0;
    public static final int KNOWLEDGE_MAP_TYPE_PERSONAL = 1;
    /**
     * Holds KNOWLEDGE_MAP_TYPE_GROUP or KNOWLEDGE_MAP_TYPE_PERSONAL. getGroupView and getChildView
     * read it on every bind.
     */
    private int knowledgeMapType;

    private Context context;
    /**
     * Never null: the constructor and setTagList both put an empty list in place of a missing one,
     * so the count and get calls can use it directly.
     */
    private List<TagItemInfoShow> tagList;
    /**
     * May be null, in which case tag clicks are ignored.
     */
    private OnItemClickListener mListener;

    public KnowledgeMapPersonalAdapter(Context context, int knowledgeMapType) {
        this.context = context;
        setKnowledgeMapType(knowledgeMapType);
        tagList = new ArrayList<TagItemInfoShow>();
    }

    public void setTagList(List<TagItemInfoShow> tagList) {
        this.tagList = (tagList == null ? new ArrayList<TagItemInfoShow>() : tagList);
    }

    public void setKnowledgeMapType(int knowledgeMapType) {//0 班级,1个人
        this.knowledgeMapType = knowledgeMapType;
    }

    @Override
    public int getGroupCount() {
        return tagList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose children list is null counts as having no rows.
        return tagList.get(groupPosition).getChildren() == null ? 0 : tagList.get(groupPosition).getChildren().size();
    }

    @Override
    public TagItemInfoShow getGroup(int groupPosition) {
        return tagList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Child rows do not use this method; getChildView reads the child straight from tagList.
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Every id is 0, and hasStableIds returns false to match.
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        GroupViewHolder groupViewHolder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_knowledge_group_root, null);
            groupViewHolder = new GroupViewHolder();
            groupViewHolder.init(convertView);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        // The arrow drawable follows the expanded state and is set on every bind, so recycled
        // group rows never keep a stale arrow.
        if (isExpanded) {
            groupViewHolder.imgGroupShow.setBackgroundResource(R.drawable.slp_ic_km_group_up);
        } else {
            groupViewHolder.imgGroupShow.setBackgroundResource(R.drawable.slp_ic_km_group_down);
        }

        // Only personal mode colours the group stripe from the group's UTS status; group mode
        // leaves it alone.
        if (knowledgeMapType == KNOWLEDGE_MAP_TYPE_PERSONAL) {
            setGroupStateUI(groupViewHolder.tvStateColor, tagList.get(groupPosition).getCurUtsStandards());
        }

        TagItemInfoShow info = tagList.get(groupPosition);
        groupViewHolder.tvGroupTitle.setText(info.getName());

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_knowledge_group_child, null);
            childViewHolder = new ChildViewHolder();
            childViewHolder.init(convertView);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }
        // The top line is drawn only above the first child of a group.
        if (childPosition == 0) {
            childViewHolder.tvTopLine.setVisibility(View.VISIBLE);
        } else {
            childViewHolder.tvTopLine.setVisibility(View.GONE);
        }

        // Assumes the group has children. The list only asks for child views when getChildrenCount
        // is above zero.
        TagItemInfoShow childTagInfo = tagList.get(groupPosition).getChildren().get(childPosition);

        if (childTagInfo != null && !TextUtils.isEmpty(childTagInfo.getName())) {
            childViewHolder.tvChildTitle.setText(childTagInfo.getName());
        }
        // A hidden child still counts as a row, but its root is collapsed with GONE so it takes no
        // space.
        if (childTagInfo.isHidden()) {
            childViewHolder.rlRoot.setVisibility(View.GONE);
        } else {
            childViewHolder.rlRoot.setVisibility(View.VISIBLE);
        }

        if (knowledgeMapType == KNOWLEDGE_MAP_TYPE_PERSONAL) {
            setChildStateUI(childViewHolder.ivChildIndex, childTagInfo.getCurUtsStandards());
        }
        // Tags are rebuilt on every bind. The old ones are removed first so a recycled row
        // does not pile up or keep tags from earlier children, even when this child has none.
        childViewHolder.flChild.removeAllViews();
        if (childTagInfo.getChildren() != null && childTagInfo.getChildren().size() > 0) {
            for (int i = 0; i < childTagInfo.getChildren().size(); i++) {
                TagItemInfoShow endTagInfo = childTagInfo.getChildren().get(i);
                // Hidden and filtered tags are skipped, so they get no view and cannot be clicked.
                if (endTagInfo.isHidden()) {
                    continue;
                }
                if (endTagInfo.isFilter()) {
                    continue;
                }

                // A null or blank status is replaced by the name of EKnowledgeUtsStatus.unknown
                // and written back into the model. Later binds and click handlers then see a
                // value. In the mappers such a value matches none of the compared names, so it
                // gets the unknown background.
                String status = endTagInfo.getCurUtsStandards();
                if (status == null || "".equals(status.trim())) {
                    status = EKnowledgeUtsStatus.unknown.name();
                    endTagInfo.setCurUtsStandards(status);
                }

                TextView tv = new TextView(context);
                tv.setTextColor(context.getResources().getColor(R.color.slp_color_666666));
                tv.setTextSize(13);
                tv.setText(endTagInfo.getName());
                // setPadding takes pixels, so this is 20 px on each side whatever the screen
                // density. setTextSize above uses sp units.
                tv.setPadding(20, 20, 20, 20);
                // The model rides on the view's tag so the click listener can get it back through
                // getTag.
                tv.setTag(endTagInfo);
                tv.setOnClickListener(this);

                // Group mode maps weak or not-weak strings, and personal mode maps UTS levels. Any
                // other mode value leaves the TextView with no state background.
                if (knowledgeMapType == KNOWLEDGE_MAP_TYPE_GROUP) {
                    setEndStateUIGroup(tv, endTagInfo.getCurUtsStandards());
                } else if (knowledgeMapType == KNOWLEDGE_MAP_TYPE_PERSONAL) {
                    setEndStateUI(tv, endTagInfo.getCurUtsStandards());
                }

                childViewHolder.flChild.addView(tv);
            }
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    /**
     * Holds the views of one child row. The FlowLayout is emptied and refilled on each bind.
     */
    class ChildViewHolder {
        public TextView tvTopLine;
        public ImageView ivChildIndex;
        public TextView tvChildTitle;
        public FlowLayout flChild;
        public LinearLayout llChildTitle;
        public RelativeLayout rlRoot;

        public void init(View view) {
            tvTopLine = (TextView) view.findViewById(R.id.tv_top_line);
            ivChildIndex = (ImageView) view.findViewById(R.id.iv_child_index);
            tvChildTitle = (TextView) view.findViewById(R.id.tv_child_title);
            flChild = (FlowLayout) view.findViewById(R.id.fl_child);
            llChildTitle = (LinearLayout) view.findViewById(R.id.ll_child_title);
            rlRoot = (RelativeLayout) view.findViewById(R.id.rl_root);
        }
    }

    class GroupViewHolder {

        public TextView tvStateColor;
        public TextView tvGroupTitle;
        public ImageView imgGroupShow;

        public void init(View view) {
            tvStateColor = (TextView) view.findViewById(R.id.tv_state_color);
            tvGroupTitle = (TextView) view.findViewById(R.id.tv_group_title);
            imgGroupShow = (ImageView) view.findViewById(R.id.img_group_show);
        }

    }

    /**
     * Compares status with each lowercased enum name using case-sensitive equals. "good" gives the
     * green colour, while "Good", null or empty fall back to grey (999999).
     */
    private void setGroupStateUI(TextView tvGroup, String status) {
        int bgId = R.color.slp_color_999999;
        if (!TextUtils.isEmpty(status)) {
            if (EKnowledgeUtsStatus.excellence.name().toLowerCase().equals(status)) {
                bgId = R.color.slp_color_dc91ec;
            } else if (EKnowledgeUtsStatus.outstanding.name().toLowerCase().equals(status)) {
                bgId = R.color.slp_color_59bce3;
            } else if (EKnowledgeUtsStatus.good.name().toLowerCase().equals(status)) {
                bgId = R.color.slp_color_8fc553;
            } else if (EKnowledgeUtsStatus.up.name().toLowerCase().equals(status)) {
                bgId = R.color.slp_color_fdb354;
            } else if (EKnowledgeUtsStatus.not_up.name().toLowerCase().equals(status)) {
                bgId = R.color.slp_color_ff6669;
            } else {
                bgId = R.color.slp_color_999999;
            }
        }
        tvGroup.setBackgroundColor(context.getResources().getColor(bgId));
    }

    /**
     * Uses the same status matching as the group stripe, but picks a circle drawable. The unknown
     * circle is the default for empty or unmatched values.
     */
    private void setChildStateUI(ImageView imgChild, String status) {
        int resid = R.drawable.shape_knowledge_map_circle_unknow;

        if (!TextUtils.isEmpty(status)) {
            if (EKnowledgeUtsStatus.excellence.name().toLowerCase().equals(status)) {
                resid = R.drawable.shape_knowledge_map_circle_excellence;
            } else if (EKnowledgeUtsStatus.outstanding.name().toLowerCase().equals(status)) {
                resid = R.drawable.shape_knowledge_map_circle_outstanding;
            } else if (EKnowledgeUtsStatus.good.name().toLowerCase().equals(status)) {
                resid = R.drawable.shape_knowledge_map_circle_good;
            } else if (EKnowledgeUtsStatus.up.name().toLowerCase().equals(status)) {
                resid = R.drawable.shape_knowledge_map_circle_up;
            } else if (EKnowledgeUtsStatus.not_up.name().toLowerCase().equals(status)) {
                resid = R.drawable.shape_knowledge_map_circle_notup;
            } else {
                resid = R.drawable.shape_knowledge_map_circle_unknow;
            }
        }
        imgChild.setBackgroundDrawable(context.getResources().getDrawable(resid));
    }

    /**
     * Needs no else branch, because the unknown background already set is kept whenever nothing
     * matches.
     */
    private void setEndStateUI(TextView tvEnd, String status) {
        int resid = R.drawable.shape_knowledge_map_item_bg_unknow;

        if (!TextUtils.isEmpty(status)) {
            if (EKnowledgeUtsStatus.excellence.name().toLowerCase().equals(status)) {
                resid = R.drawable.shape_knowledge_map_item_bg_excellence;
            } else if (EKnowledgeUtsStatus.outstanding.name().toLowerCase().equals(status)) {
                resid = R.drawable.shape_knowledge_map_item_bg_outstanding;
            } else if (EKnowledgeUtsStatus.good.name().toLowerCase().equals(status)) {
                resid = R.drawable.shape_knowledge_map_item_bg_good;
            } else if (EKnowledgeUtsStatus.up.name().toLowerCase().equals(status)) {
                resid = R.drawable.shape_knowledge_map_item_bg_up;
            } else if (EKnowledgeUtsStatus.not_up.name().toLowerCase().equals(status)) {
                resid = R.drawable.shape_knowledge_map_item_bg_notup;
            }
        }
        tvEnd.setBackgroundResource(resid);
    }

    /**
     * Group-mode tags: "not_weak" gets the excellence background and "weak" gets the not-up
     * background. Every other value gets the unknown background.
     */
    private void setEndStateUIGroup(TextView tvEnd, String status) {
        int resid = R.drawable.shape_knowledge_map_item_bg_unknow;

        if (!TextUtils.isEmpty(status)) {
            if (EKnowledgeWeak.NOT_WEAK.name().toLowerCase().equals(status)) {
                resid = R.drawable.shape_knowledge_map_item_bg_excellence;
            } else if (EKnowledgeWeak.WEAK.name().toLowerCase().equals(status)) {
                resid = R.drawable.shape_knowledge_map_item_bg_notup;
            } else {
                resid = R.drawable.shape_knowledge_map_item_bg_unknow;
            }
        }
        tvEnd.setBackgroundDrawable(context.getResources().getDrawable(resid));
    }

    /**
     * Only tag views created in getChildView register this listener, so v is always a tag TextView
     * whose tag holds its TagItemInfoShow.
     */
    @Override
    public void onClick(View v) {
        if (mListener != null)
            mListener.onItemClick(v);
    }

    public interface OnItemClickListener {
        void onItemClick(View view);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }


    /**
     * One node type is used for all three levels: group, child row and tag. children holds the
     * next level down. getChildView may rewrite curUtsStandards when it is blank. code and
     * validity are only stored and read back through their accessors; nothing in the adapter uses
     * them.
     */
    public static class TagItemInfoShow {
        private String code;
        private String name;
        private String curUtsStandards;
        private boolean hidden;
        private List<TagItemInfoShow> children;
        private boolean filter;
        private String validity;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isHidden() {
            return hidden;
        }

        public void setHidden(boolean hidden) {
            this.hidden = hidden;
        }

        public List<TagItemInfoShow> getChildren() {
            return children;
        }

        public void setChildren(List<TagItemInfoShow> children) {
            this.children = children;
        }

        public String getCurUtsStandards() {
            return curUtsStandards;
        }

        public void setCurUtsStandards(String curUtsStandards) {
            this.curUtsStandards = curUtsStandards;
        }

        public boolean isFilter() {
            return filter;
        }

        public void setFilter(boolean filter) {
            this.filter = filter;
        }

        public String getValidity() {
            return validity;
        }

        public void setValidity(String validity) {
            this.validity = validity;
        }
    }
}
