/*
 * Maps knowledge mastery statuses to color resources, and builds a display tree of knowledge
 * points tagged with each point's status from weak-knowledge records. buildKnowledge walks the
 * knowledge tags recursively. For each tag it finds the record with getRate, takes the status from
 * getUtsStatus, and adds a node only when isShow accepts it. Children are built only below
 * accepted nodes. The color map is built on first use and then reused by every lookup.
 */
package com.nd.android.slp.teacher.helper;

import android.text.TextUtils;

import com.nd.android.slp.teacher.constant.EKnowledgeUtsStatus;
import com.nd.android.slp.teacher.constant.EKnowledgeWeak;
import com.nd.android.slp.teacher.entity.WeakKnowledgeInfo;
import com.nd.android.slp.teacher.module.knowlegemap.entity.KnowledgeMapItemData;
import com.nd.android.slp.teacher.widget.KnowledgeUtsStatusFilterGroupView;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.datastore.knowledge.KnowledgeChildRealm;
import com.nd.slp.widget.treeview.TreeNode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 知识图谱的帮助类
 */
public class KnowledgeMapGroupHelper {
	
	/**
	 * Filled by getKnowledgeStatusColors on first use, then kept for the life of the class.
	 */
	private static Map<String, Integer> mKnowledgeStatusColors;

	public KnowledgeMapGroupHelper() {
	}

	/**
	 * An empty status, or one that does not exactly match a key, maps to the unknown color,
	 * since the lookup is case-sensitive.
	 */
	public static int getKnowledgeStatusColorResId(String status) {
		if (TextUtils.isEmpty(status)) {
			status = EKnowledgeUtsStatus.unknown.name();
		}
		
		Integer resId = getKnowledgeStatusColors().get(status);
		if (resId == null) {
			resId = R.color.slp_uts_unknown;
		}
		return resId;
	}

	/**
	 * Both status families share one map, keyed by exact enum constant names. Weak statuses reuse
	 * the mastery colors: NOT_WEAK gets the excellence color, WEAK the not-up color, and UNREACHED
	 * the unknown color.
	 */
	public static Map<String, Integer> getKnowledgeStatusColors() {
		if (mKnowledgeStatusColors == null) {
			mKnowledgeStatusColors = new HashMap<String, Integer>();
			mKnowledgeStatusColors.put(EKnowledgeUtsStatus.excellence.name(), R.color.slp_uts_excellence);
			mKnowledgeStatusColors.put(EKnowledgeUtsStatus.outstanding.name(), R.color.slp_uts_outstanding);
			mKnowledgeStatusColors.put(EKnowledgeUtsStatus.good.name(), R.color.slp_uts_good);
			mKnowledgeStatusColors.put(EKnowledgeUtsStatus.up.name(), R.color.slp_uts_up);
			mKnowledgeStatusColors.put(EKnowledgeUtsStatus.not_up.name(), R.color.slp_uts_notup);
			mKnowledgeStatusColors.put(EKnowledgeUtsStatus.unknown.name(), R.color.slp_uts_unknown);
			mKnowledgeStatusColors.put(EKnowledgeWeak.NOT_WEAK.name(), R.color.slp_uts_excellence);
			mKnowledgeStatusColors.put(EKnowledgeWeak.WEAK.name(), R.color.slp_uts_notup);
			mKnowledgeStatusColors.put(EKnowledgeWeak.UNREACHED.name(), R.color.slp_uts_unknown);
		}
		return mKnowledgeStatusColors;
	}


	public static void buildKnowledge(TreeNode parentNode, int level, List<KnowledgeChildRealm> tags, List<WeakKnowledgeInfo> rates, List<KnowledgeUtsStatusFilterGroupView.Filter> filters) {
		// A null record list adds no nodes at this level or below.
		if (rates == null) {
			return;
		}
		// A hidden tag is skipped along with its whole subtree.
		for (KnowledgeChildRealm tag : tags) {
			if (tag.getHidden()) {
				continue;
			}

			// A tag with no matching record gets null here, and getUtsStatus then reports
			// UNREACHED for it.
			WeakKnowledgeInfo rate = getRate(rates, tag.getCode());


			String code = tag.getCode();
			String name = tag.getName();
			String knowledgeType = tag.getKnowledgeType();
			String utsStatus = getUtsStatus(rate);
			KnowledgeMapItemData data = new KnowledgeMapItemData(code, name,
					knowledgeType, utsStatus);
			TreeNode treeNode = new TreeNode(data);
			treeNode.setLevel(level);
			// The node is built first but is attached and given children only when shown. A
			// rejected tag therefore drops its entire subtree, even descendants that would pass
			// the filter.
			if (isShow(tag, rate, filters)) {
				parentNode.addChild(treeNode);
				buildKnowledge(treeNode, level + 1, tag.getChildren(), rates, filters);
			}
		}
	}


	private static boolean isShow(
			KnowledgeChildRealm tag, WeakKnowledgeInfo data, List<KnowledgeUtsStatusFilterGroupView.Filter> filters) {
		// A tag that has children is always shown, whatever the filters say. Only leaf tags must
		// match a filter.
		if (!tag.getChildren().isEmpty() && tag.getChildren().size() > 0) {
			return true;
		}
		return filterUtsStatus(data, filters);
	}

	private static boolean filterUtsStatus(WeakKnowledgeInfo data, List<KnowledgeUtsStatusFilterGroupView.Filter> filters) {
		boolean filterResult = false;
		// With a null filter list, every leaf is hidden. Matching ignores case, so a filter code
		// "weak" accepts the status "WEAK".
		if (filters != null) {
			String utsStatus = getUtsStatus(data);
			for (KnowledgeUtsStatusFilterGroupView.Filter filter : filters) {
				if (filter.filterCode.equalsIgnoreCase(utsStatus)) {
					filterResult = true;
					break;
				}
			}
		}
		return filterResult;
	}

	public static WeakKnowledgeInfo getRate(List<WeakKnowledgeInfo> rates,
			String knowledgeCode) {

		if (rates == null || knowledgeCode == null) {
			return null;
		}
		for (WeakKnowledgeInfo rateChild : rates) {
			// The search is flat, with no descent into nested records, and the first record with
			// an equal code wins.
			if (knowledgeCode.equals(rateChild.getCode())) {
				return rateChild;
			}
		}
		return null;
	}
	
	public static String getUtsStatus(WeakKnowledgeInfo rate) {
		// A missing record means UNREACHED. A present record's status is returned unchanged, even
		// if it is empty.
		String utsStatus = EKnowledgeWeak.UNREACHED.name();
		if (rate != null) {
			utsStatus = rate.getStatus();
		}
		return utsStatus;
	}
}
