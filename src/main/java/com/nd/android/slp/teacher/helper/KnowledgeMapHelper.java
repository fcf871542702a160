/*
 * Builds a display tree of knowledge points from knowledge tags and nested rate records, each
 * record carrying a status and a validity, and maps statuses to color resources. It follows the
 * same pattern as the group helper, with four differences. Color lookup ignores case, because keys
 * and queries are both upper-cased. Tags without a rate record are skipped entirely. getRate
 * searches nested records depth-first. Whether a node is shown depends on its rate record's
 * children, not the tag's children. A missing status defaults to unknown, and a missing validity
 * to invalid.
 */
package com.nd.android.slp.teacher.helper;

import android.text.TextUtils;

import com.nd.android.slp.teacher.constant.EKnowledgeUtsStatus;
import com.nd.android.slp.teacher.constant.EKnowledgeWeak;
import com.nd.android.slp.teacher.constant.EUtsStateValidity;
import com.nd.android.slp.teacher.module.knowlegemap.entity.KnowledgeMapItemData;
import com.nd.android.slp.teacher.widget.KnowledgeUtsStatusFilterView;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.datastore.bean.RateCodeItemBean;
import com.nd.sdp.slp.datastore.knowledge.KnowledgeChildRealm;
import com.nd.slp.widget.treeview.TreeNode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 知识图谱的帮助类
 */
public class KnowledgeMapHelper {
	
	/**
	 * Keys are stored upper-cased, and lookups rely on callers going through
	 * getKnowledgeStatusColorResId, which upper-cases the query.
	 */
	private static Map<String, Integer> mKnowledgeStatusColors;

	public KnowledgeMapHelper() {
	}

	public static int getKnowledgeStatusColorResId(String status) {
		if (TextUtils.isEmpty(status)) {
			status = EKnowledgeUtsStatus.unknown.name();
		}
		
		// Upper-casing the status makes "good", "Good" and "GOOD" hit the same entry.
		Integer resId = getKnowledgeStatusColors().get(status.toUpperCase());
		// A missing entry or a non-positive id falls back to the unknown color.
		if (resId == null || resId <= 0) {
			resId = R.color.slp_uts_unknown;
		}
		return resId;
	}

	public static Map<String, Integer> getKnowledgeStatusColors() {
		if (mKnowledgeStatusColors == null) {
			mKnowledgeStatusColors = new HashMap<String, Integer>();
			mKnowledgeStatusColors.put(EKnowledgeUtsStatus.excellence.name().toUpperCase(), R.color.slp_uts_excellence);
			mKnowledgeStatusColors.put(EKnowledgeUtsStatus.outstanding.name().toUpperCase(), R.color.slp_uts_outstanding);
			mKnowledgeStatusColors.put(EKnowledgeUtsStatus.good.name().toUpperCase(), R.color.slp_uts_good);
			mKnowledgeStatusColors.put(EKnowledgeUtsStatus.up.name().toUpperCase(), R.color.slp_uts_up);
			mKnowledgeStatusColors.put(EKnowledgeUtsStatus.not_up.name().toUpperCase(), R.color.slp_uts_notup);
			mKnowledgeStatusColors.put(EKnowledgeUtsStatus.unknown.name().toUpperCase(), R.color.slp_uts_unknown);
			mKnowledgeStatusColors.put(EKnowledgeWeak.NOT_WEAK.name().toUpperCase(), R.color.slp_uts_excellence);
			mKnowledgeStatusColors.put(EKnowledgeWeak.WEAK.name().toUpperCase(), R.color.slp_uts_notup);
			mKnowledgeStatusColors.put(EKnowledgeWeak.UNREACHED.name().toUpperCase(), R.color.slp_uts_unknown);
		}
		return mKnowledgeStatusColors;
	}



	public static void buildKnowledge(TreeNode parentNode, int level, List<KnowledgeChildRealm> tags, List<RateCodeItemBean> rates, List<KnowledgeUtsStatusFilterView.Filter> filters) {
		if (rates == null) {
			return;
		}
		for (KnowledgeChildRealm tag : tags) {
			if (tag.getHidden()) {
				continue;
			}
			String code = tag.getCode();
			RateCodeItemBean rate = getRate(rates, code);
			// A tag with no rate record is dropped together with its subtree, so only rated points
			// appear in the tree.
			if (rate == null) {
				continue;
			}


			String name = tag.getName();
			String knowledgeType = tag.getKnowledgeType();
			String utsStatus = getUtsStatus(rate);
			// The raw validity from the record is passed, not the invalid default that getValidity
			// would supply.
			String validity = rate.getValidity();
			KnowledgeMapItemData data = new KnowledgeMapItemData(code, name,
					knowledgeType, utsStatus, validity);
			TreeNode treeNode = new TreeNode(data);
			treeNode.setLevel(level);
			// A shown node also carries on the recursion into the tag's children, using the same
			// full record list and filters.
			if (isShow(rate, filters)) {
				parentNode.addChild(treeNode);
				buildKnowledge(treeNode, level + 1, tag.getChildren(), rates, filters);
			}
		}
	}


	private static boolean isShow(
			RateCodeItemBean data, List<KnowledgeUtsStatusFilterView.Filter> filters) {
		// A record that has nested children is always shown. A leaf record is shown only when its
		// status matches a filter.
		if (data.getChildren() != null && data.getChildren().size() > 0) {
			return true;
		}
		return filterUtsStatus(data, filters);
	}

	private static boolean filterUtsStatus(RateCodeItemBean data, List<KnowledgeUtsStatusFilterView.Filter> filters) {
		boolean filterResult = false;
		// A null filter list hides every leaf. The comparison with getUtsStatus ignores case.
		if (filters != null) {
			String utsStatus = getUtsStatus(data);
			for (KnowledgeUtsStatusFilterView.Filter filter : filters) {
				if (filter.filterCode.equalsIgnoreCase(utsStatus)) {
					filterResult = true;
					break;
				}
			}
		}
		return filterResult;
	}

	public static RateCodeItemBean getRate(List<RateCodeItemBean> rates,
										  String knowledgeCode) {

		if (rates == null || knowledgeCode == null) {
			return null;
		}
		// Depth-first search: each record is checked before its children, and an earlier branch
		// wins. For example, with rates [A with child B, C] and code "B", A fails, its children
		// yield B, and C is never checked.
		for (RateCodeItemBean rateChild : rates) {
			if (knowledgeCode.equals(rateChild.getCode())) {
				return rateChild;
			}
			if (rateChild.getChildren() != null) {
				// Reassigning the loop variable only affects this pass; a null from the child
				// search lets the loop continue with the next sibling.
				rateChild = getRate(rateChild.getChildren(), knowledgeCode);
				if (rateChild != null) {
					return rateChild;
				}
			}
		}
		return null;
	}
	
	public static String getUtsStatus(RateCodeItemBean rate) {
		// The rate must be non-null. An empty status becomes "unknown", so filters and color
		// lookup always get text.
		String utsStatus = rate.getUts_status();
		if (TextUtils.isEmpty(utsStatus)) {
			utsStatus = EKnowledgeUtsStatus.unknown.name();
		}
		return utsStatus;
	}

	public static String getValidity(RateCodeItemBean rate) {
		// An empty validity on the record becomes the invalid constant's name.
		String validity = rate.getValidity();
		if (TextUtils.isEmpty(validity)) {
			validity = EUtsStateValidity.invalid.name();
		}
		return validity;
	}

	public static String getValidity(String validity) {
		// Same default as the record overload, for a validity string that is already extracted.
		if (TextUtils.isEmpty(validity)) {
			validity = EUtsStateValidity.invalid.name();
		}
		return validity;
	}
}
