/*
 * Builds, on every call, a new nested structure of component descriptors: a root map whose
 * "native" key holds a list of 74 entry maps and whose "local-h5" key holds a list with one entry.
 * Each entry pairs a "component" sub-map of "namespace" and "name" with whichever of "android",
 * "ios" and "type" it sets; the local entry has "host" and "version" instead. A local Stack acts
 * as the write cursor: each container is pushed, attached to the element just below it, filled
 * through peek(), and popped to return to its parent. Only the push/pop order decides where a
 * value lands, so pushes and pops must stay paired.
 */
package com.nd.smartcan.appfactory.generate;

import com.nd.smartcan.appfactory.businessInterface.IJsonMapCreator;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Stack;

/**
 * Has no fields, so separate calls share nothing: each createMap call allocates its own stack and
 * tree, and the returned tree belongs entirely to the caller, who may change it without affecting
 * later calls.
 */
public class G_app_announce implements IJsonMapCreator {

	/**
	 * Sets nothing, because every object is created inside createMap; any instance behaves the
	 * same as any other.
	 */
	public G_app_announce() {
	}

	/**
	 * Produces a tree made only of LinkedHashMap, ArrayList and String values. Map keys therefore
	 * come back in the order they were put, and list elements in the order they were added, which
	 * is the order any serializer iterating the tree sees. The casts on stack elements are
	 * unchecked: they compile, and a mismatch between the expected and actual container type only
	 * shows up at run time as ClassCastException.
	 */
	@Override
	public Map<String, Object> createMap() {
		// Write cursor into the tree. Index 0 stays the root throughout. While a native entry's
		// component is being filled, the stack reads root, list, entry, sub-map, a depth of 4. The
		// stack is local and is discarded on return; only the objects it pointed to survive,
		// reachable from the root.
		Stack<Object> tmpStack = new Stack<Object>();
		// Root of the result. It receives exactly two keys, "native" and then "local-h5", and the
		// LinkedHashMap keeps that order when iterated. The constructor arguments here and below
		// are initial capacities, not limits: putting more keys or adding more elements than that
		// number simply grows the container.
		Map<String, Object> tmpMap = new LinkedHashMap<String, Object>(2);
		// Must be the first push, because the next step reads get(size - 2), and with the root in
		// place that is get(0). Without it the size would be 1 after the list is pushed, and
		// get(-1) would throw ArrayIndexOutOfBoundsException.
		tmpStack.push(tmpMap);

		// 代码块内为构建map数据结构的描述，并无实际业务逻辑
		// tmpStack.get(tmpStack.size() - 2) 为栈顶元素所在的上一层容器
		tmpStack.push(new ArrayList<Object>(73));
		((Map<String, Object>) tmpStack.get(tmpStack.size() - 2))
				.put("native", tmpStack.peek());
		// Opens the first native entry, list index 0, at stack depth 3. It is added to the list
		// before any key is set. The list stores a reference, so keys put later through peek()
		// still appear in the list's element. This entry ends with three keys, component, android
		// and ios, matching its constructor argument 3.
		tmpStack.push(new LinkedHashMap<String, Object>(3));
		((ArrayList<Object>) tmpStack.get(tmpStack.size() - 2))
				.add(tmpStack.peek());
		// Pushed to depth 4 and attached under "component" before the entry gets any other key,
		// which makes "component" the first key of this and of every later native entry. While it
		// is on top, the namespace and name puts go into it, not into the entry.
		tmpStack.push(new LinkedHashMap<String, Object>(2));
		((Map<String, Object>) tmpStack.get(tmpStack.size() - 2)).put(
				"component", tmpStack.peek());
		((Map<String, Object>) tmpStack.peek()).put("namespace", "com.nd.pbl");
		((Map<String, Object>) tmpStack.peek()).put("name", "weixinpay");
		// Returns the cursor to the entry (size 3), so the android and ios puts below land beside
		// "component" rather than inside it. Leaving this pop out would raise no error, because
		// both are maps; the platform keys would silently end up in the sub-map.
		tmpStack.pop();
		((Map<String, Object>) tmpStack.peek())
				.put("android",
						"com.nd.sdp.android.ranking.RankingComponent");
		((Map<String, Object>) tmpStack.peek()).put("ios",
				"StartupComponent");
		// Closes the entry, so the native list is on top again at size 2, and the next entry's
		// get(size - 2) after its push is get(1), the list. If this pop were missing, that index
		// would point at the previous entry, a LinkedHashMap, and the cast to ArrayList would
		// throw ClassCastException.
		tmpStack.pop();
		// List index 1. It carries only component and android, with no "ios" key at all, so
		// get("ios") on it returns null. Other entries store an empty string instead of leaving a
		// key out, so a reader has to handle both forms. Its constructor argument 2 equals those
		// two keys.
		tmpStack.push(new LinkedHashMap<String, Object>(2));
		((ArrayList<Object>) tmpStack.get(tmpStack.size() - 2))
				.add(tmpStack.peek());
		tmpStack.push(new LinkedHashMap<String, Object>(2));
		((Map<String, Object>) tmpStack.get(tmpStack.size() - 2)).put(
				"component", tmpStack.peek());
		((Map<String, Object>) tmpStack.peek()).put("namespace",
				"com.nd.sdp.component");
		((Map<String, Object>) tmpStack.peek())
				.put("name", "slp-sdk");
		tmpStack.pop();
		((Map<String, Object>) tmpStack.peek())
				.put("android",
						"com.nd.sdp.slp.sdk.SlpSdkComponent");
		tmpStack.pop();
		// Index 2, the opposite case: it has an "ios" key and no "android" key, so get("android")
		// yields null here and the map holds just component, then ios.
		tmpStack.push(new LinkedHashMap<String, Object>(2));
		((ArrayList<Object>) tmpStack.get(tmpStack.size() - 2))
				.add(tmpStack.peek());
		tmpStack.push(new LinkedHashMap<String, Object>(2));
		((Map<String, Object>) tmpStack.get(tmpStack.size() - 2)).put(
				"component", tmpStack.peek());
		((Map<String, Object>) tmpStack.peek()).put("namespace",
				"com.nd.social");
		((Map<String, Object>) tmpStack.peek()).put("name", "qqshare");
		tmpStack.pop();
		((Map<String, Object>) tmpStack.peek()).put("ios",
				"SocialShareQQComponent");
		// Each entry pops twice in total, once for its sub-map and once for itself, after which
		// the stack is back at size 2; every remaining native entry repeats this pattern.
		tmpStack.pop();
		// Index 3, the common three-key shape of component, android and ios that most native
		// entries share.
		tmpStack.push(new LinkedHashMap<String, Object>(3));
		((ArrayList<Object>) tmpStack.get(tmpStack.size() - 2))
				.add(tmpStack.peek());
		tmpStack.push(new LinkedHashMap<String, Object>(2));
		((Map<String, Object>) tmpStack.get(tmpStack.size() - 2)).put(
				"component", tmpStack.peek());
		((Map<String, Object>) tmpStack.peek()).put("namespace",
				"com.nd.sdp.component");
		((Map<String, Object>) tmpStack.peek()).put("name",
				"voicetransform");
		tmpStack.pop();
		((Map<String, Object>) tmpStack.peek())
				.put("android",
						"com.nd.audio.transform.AudioTranComponent");
		((Map<String, Object>) tmpStack.peek()).put("ios",
				"VoiceTransfromComponent");
		tmpStack.pop();
		// Index 4. As with the entries before it, the numeric argument of each entry's
		// LinkedHashMap equals the number of keys that entry ends up with, which gives a quick
		// check when a platform key is added or removed.
		tmpStack.push(new LinkedHashMap<String, Object>(3));
		((ArrayList<Object>) tmpStack.get(tmpStack.size() - 2))
				.add(tmpStack.peek());
		tmpStack.push(new LinkedHashMap<String, Object>(2));
		((Map<String, Object>) tmpStack.get(tmpStack.size() - 2)).put(
				"component", tmpStack.peek());
		((Map<String, Object>) tmpStack.peek()).put("namespace",
				"com.nd.sdp");
		((Map<String, Object>) tmpStack.peek()).put("name",
				"uc_component");
		tmpStack.pop();
		((Map<String, Object>) tmpStack.peek())
				.put("android", "com.nd.sdp.uc.UcComponent");
		((Map<String, Object>) tmpStack.peek()).put("ios",
				"UCComponent");
		// The stack is at size 2 again. The next sibling is appended after this one, so the list
		// order follows the order of these blocks in the source.
		tmpStack.pop();
		tmpStack.push(new LinkedHashMap<String, Object>(3));
		((ArrayList<Object>) tmpStack.get(tmpStack.size() - 2))
				.add(tmpStack.peek());
		tmpStack.push(new LinkedHashMap<String, Object>(2));
		((Map<String, Object>) tmpStack.get(tmpStack.size() - 2)).put(
				"component", tmpStack.peek());
		((Map<String, Object>) tmpStack.peek()).put("namespace",
				"com.nd.sdp.component");
		((Map<String, Object>) tmpStack.peek()).put("name",
				"im-orgtree-plugin");
		// Unlike the entries that omit the key, this one puts "android" with an empty string.
		// containsKey("android") is true and the value has length 0, so a lookup that only checks
		// for null treats the entry as having an android value.
		tmpStack.pop();
		((Map<String, Object>) tmpStack.peek()).put("android", "");
		((Map<String, Object>) tmpStack.peek()).put("ios",
				"OrgTreeComponent");
		tmpStack.pop();
		// Index 6, the first entry with a fourth key. After android and ios it receives "type",
		// and because that put comes last, "type" is the entry's last key. Entries that never put
		// it return null for get("type").
		tmpStack.push(new LinkedHashMap<String, Object>(4));
		((ArrayList<Object>) tmpStack.get(tmpStack.size() - 2))
				.add(tmpStack.peek());
		tmpStack.push(new LinkedHashMap<String, Object>(2));
		((Map<String, Object>) tmpStack.get(tmpStack.size() - 2)).put(
				"component", tmpStack.peek());
		((Map<String, Object>) tmpStack.peek()).put("namespace",
				"com.nd.sdp.component");
		((Map<String, Object>) tmpStack.peek()).put("name",
				"ui-universal-popup");
		tmpStack.pop();
		((Map<String, Object>) tmpStack.peek())
				.put("android",
						"com.nd.module_popup.CommonPopupComponent");
		((Map<String, Object>) tmpStack.peek()).put("ios",
				"BirthdayWishesComponent");
		((Map<String, Object>) tmpStack.peek()).put("type",
				"library");
		// Pops the four-key entry. The stack depth depends only on pushes and pops, not on how
		// many keys an entry received.
		tmpStack.pop();
		// Index 7. Between two entries the stack always holds root then list, two elements; each
		// entry block starts and ends at that depth.
		tmpStack.push(new LinkedHashMap<String, Object>(3));
		((ArrayList<Object>) tmpStack.get(tmpStack.size() - 2))
				.add(tmpStack.peek());
		tmpStack.push(new LinkedHashMap<String, Object>(2));
		((Map<String, Object>) tmpStack.get(tmpStack.size() - 2)).put(
				"component", tmpStack.peek());
		((Map<String, Object>) tmpStack.peek()).put("namespace",
				"com.nd.slp");
		((Map<String, Object>) tmpStack.peek()).put("name",
				"teacher-phone");
		tmpStack.pop();
		((Map<String, Object>) tmpStack.peek())
				.put("android",
						"com.nd.android.slp.teacher.component.SlpTeacherComponent");
		((Map<String, Object>) tmpStack.peek()).put("ios",
				"slp_teacher_phone");
		tmpStack.pop();
		tmpStack.push(new LinkedHashMap<String, Object>(3));
		((ArrayList<Object>) tmpStack.get(tmpStack.size() - 2))
				.add(tmpStack.peek());
		tmpStack.push(new LinkedHashMap<String, Object>(2));
		((Map<String, Object>) tmpStack.get(tmpStack.size() - 2)).put(
				"component", tmpStack.peek());
		((Map<String, Object>) tmpStack.peek()).put("namespace",
				"com.nd.social");
		((Map<String, Object>) tmpStack.peek())
				.put("name", "collection");
		tmpStack.pop();
		((Map<String, Object>) tmpStack.peek())
				.put("android",
						"com.nd.module_collections.CollectionsComponent");
		((Map<String, Object>) tmpStack.peek()).put("ios",
				"CollectionComponent");
		tmpStack.pop();
		// Index 9, another four-key entry. Its constructor argument 4 matches the component,
		// android, ios and type keys it ends up with.
		tmpStack.push(new LinkedHashMap<String, Object>(4));
		((ArrayList<Object>) tmpStack.get(tmpStack.size() - 2))
				.add(tmpStack.peek());
		tmpStack.push(new LinkedHashMap<String, Object>(2));
		((Map<String, Object>) tmpStack.get(tmpStack.size() - 2)).put(
				"component", tmpStack.peek());
		((Map<String, Object>) tmpStack.peek()).put("namespace",
				"com.nd.sdp.component");
		((Map<String, Object>) tmpStack.peek()).put("name",
				"userinfo-view-single-app");
		tmpStack.pop();
		((Map<String, Object>) tmpStack.peek())
				.put("android",
						"com.nd.sdp.userinfoview.group.UserInfoGroupViewComponent");
		((Map<String, Object>) tmpStack.peek()).put("ios",
				"UserViewGroupComponent");
		((Map<String, Object>) tmpStack.peek()).put("type",
				"library");
		tmpStack.pop();
		// Index 10, a two-key entry without "android"; like index 2, it holds only component and
		// ios.
		tmpStack.push(new LinkedHashMap<String, Object>(2));
		((ArrayList<Object>) tmpStack.get(tmpStack.size() - 2))
				.add(tmpStack.peek());
		tmpStack.push(new LinkedHashMap<String, Object>(2));
		((Map<String, Object>) tmpStack.get(tmpStack.size() - 2)).put(
				"component", tmpStack.peek());
		((Map<String, Object>) tmpStack.peek()).put("namespace",
				"com.nd.social");
		((Map<String, Object>) tmpStack.peek()).put("name",
				"wechatshare");
		tmpStack.pop();
		((Map<String, Object>) tmpStack.peek()).put("ios",
				"SocialShareWechatComponent");
		tmpStack.pop();
		// Index 11 combines both irregular forms: an empty "android" string plus a "type" key,
		// four keys in total. Code that filters on a non-empty android value skips it, while code
		// that checks only whether the key exists keeps it.
		tmpStack.push(new LinkedHashMap<String, Object>(4));
		((ArrayList<Object>) tmpStack.get(tmpStack.size() - 2))
				.add(tmpStack.peek());
		tmpStack.push(new LinkedHashMap<String, Object>(2));
		((Map<String, Object>) tmpStack.get(tmpStack.size() - 2)).put(
				"component", tmpStack.peek());
		((Map<String, Object>) tmpStack.peek()).put("namespace",
				"com.nd.sdp.component");
		((Map<String, Object>) tmpStack.peek()).put("name",
				"muitiplephoto");
		tmpStack.pop();
		((Map<String, Object>) tmpStack.peek()).put("android", "");
		((Map<String, Object>) tmpStack.peek()).put("ios",
				"MUIPhotosBridge");
		((Map<String, Object>) tmpStack.peek()).put("type",
				"library");
		// Back at the list. The order of these push blocks fixes each entry's list index, so
		// moving a block changes the index at which every later entry is found.
		tmpStack.pop();
		// Index 12, four keys, with "type" put after ios.
		tmpStack.push(new LinkedHashMap<String, Object>(4));
		((ArrayList<Object>) tmpStack.get(tmpStack.size() - 2))
				.add(tmpStack.peek());
		tmpStack.push(new LinkedHashMap<String, Object>(2));
		((Map<String, Object>) tmpStack.get(tmpStack.size() - 2)).put(
				"component", tmpStack.peek());
		((Map<String, Object>) tmpStack.peek()).put("namespace",
				"com.nd.sdp.component");
		((Map<String, Object>) tmpStack.peek()).put("name",
				"countryselect");
		tmpStack.pop();
		((Map<String, Object>) tmpStack.peek())
				.put("android",
						"com.nd.sdp.android.countryselect.CountrySelectComponent");
		((Map<String, Object>) tmpStack.peek()).put("ios",
				"MUICountrySelect");
		((Map<String, Object>) tmpStack.peek()).put("type",
				"library");
		tmpStack.pop();
		// Index 13 has component and android only; like index 1, it has no "ios" key.
		tmpStack.push(new LinkedHashMap<String, Object>(2));
		((ArrayList<Object>) tmpStack.get(tmpStack.size() - 2))
				.add(tmpStack.peek());
		tmpStack.push(new LinkedHashMap<String, Object>(2));
		((Map<String, Object>) tmpStack.get(tmpStack.size() - 2)).put(
				"component", tmpStack.peek());
		((Map<String, Object>) tmpStack.peek()).put("namespace",
				"com.nd.sdp.component");
		((Map<String, Object>) tmpStack.peek()).put("name",
				"crashreport");
		tmpStack.pop();
		((Map<String, Object>) tmpStack.peek())
				.put("android",
						"com.nd.component.crashreport.library.component.CrashReportComponent");
		tmpStack.pop();
		// Index 14 has component and ios only, with no "android" key.
		tmpStack.push(new LinkedHashMap<String, Object>(2));
		((ArrayList<Object>) tmpStack.get(tmpStack.size() - 2))
				.add(tmpStack.peek());
		tmpStack.push(new LinkedHashMap<String, Object>(2));
		((Map<String, Object>) tmpStack.get(tmpStack.size() - 2)).put(
				"component", tmpStack.peek());
		((Map<String, Object>) tmpStack.peek()).put("namespace",
				"com.nd.sdp.component");
		((Map<String, Object>) tmpStack.peek()).put("name",
				"oldorganizationcomponent");
		tmpStack.pop();
		((Map<String, Object>) tmpStack.peek()).put("ios",
				"OrgTreeForUCSDK");
		tmpStack.pop();
		// Namespace strings differ in how many dot-separated segments they have, but the code
		// treats them as plain strings; nothing here parses, splits or checks them.
		tmpStack.push(new LinkedHashMap<String, Object>(3));
		((ArrayList<Object>) tmpStack.get(tmpStack.size() - 2))
				.add(tmpStack.peek());
		tmpStack.push(new LinkedHashMap<String, Object>(2));
		((Map<String, Object>) tmpStack.get(tmpStack.size() - 2)).put(
				"component", tmpStack.peek());
		((Map<String, Object>) tmpStack.peek()).put("namespace",
				"com.nd.sdp.component.slp");
		((Map<String, Object>) tmpStack.peek()).put("name",
				"slp-student-exam");
		tmpStack.pop();
		((Map<String, Object>) tmpStack.peek())
				.put("android", "com.nd.slp.student.exam.SlpExamComponent");
		((Map<String, Object>) tmpStack.peek()).put("ios",
				"SlpDiagnoseComponent");
		tmpStack.pop();
		// Namespace and name are both put while the sub-map is on top. Moving either put to after
		// the following pop would place that key in the entry itself instead.
		tmpStack.push(new LinkedHashMap<String, Object>(3));
		((ArrayList<Object>) tmpStack.get(tmpStack.size() - 2))
				.add(tmpStack.peek());
		tmpStack.push(new LinkedHashMap<String, Object>(2));
		((Map<String, Object>) tmpStack.get(tmpStack.size() - 2)).put(
				"component", tmpStack.peek());
		((Map<String, Object>) tmpStack.peek()).put("namespace",
				"com.nd.pbl");
		((Map<String, Object>) tmpStack.peek()).put("name",
				"alipay");
		tmpStack.pop();
		((Map<String, Object>) tmpStack.peek())
				.put("android",
						"com.nd.sdp.android.ranking.RankingComponent");
		((Map<String, Object>) tmpStack.peek()).put("ios",
				"alipay");
		tmpStack.pop();
		// Index 17, a four-key entry with "type". Its key order stays component, android, ios,
		// type, as with every entry that has all four keys.
		tmpStack.push(new LinkedHashMap<String, Object>(4));
		((ArrayList<Object>) tmpStack.get(tmpStack.size() - 2))
				.add(tmpStack.peek());
		tmpStack.push(new LinkedHashMap<String, Object>(2));
		((Map<String, Object>) tmpStack.get(tmpStack.size() - 2)).put(
				"component", tmpStack.peek());
		((Map<String, Object>) tmpStack.peek()).put("namespace",
				"com.nd.sdp.component");
		((Map<String, Object>) tmpStack.peek()).put("name",
				"aggregationsearchcomponent");
		tmpStack.pop();
		((Map<String, Object>) tmpStack.peek())
				.put("android",
						"com.nd.sdp.android.common.search_widget.SearchWidgetComponent");
		((Map<String, Object>) tmpStack.peek()).put("ios",
				"AggregateSearchComponent");
		((Map<String, Object>) tmpStack.peek()).put("type",
				"library");
		tmpStack.pop();
		// Index 18 pairs an empty "android" string with a non-empty "ios", three keys in all.
		tmpStack.push(new LinkedHashMap<String, Object>(3));
		((ArrayList<Object>) tmpStack.get(tmpStack.size() - 2))
				.add(tmpStack.peek());
		tmpStack.push(new LinkedHashMap<String, Object>(2));
		((Map<String, Object>) tmpStack.get(tmpStack.size() - 2)).put(
				"component", tmpStack.peek());
		((Map<String, Object>) tmpStack.peek()).put("namespace",
				"com.nd.sdp.component");
		((Map<String, Object>) tmpStack.peek()).put("name",
				"messageadetectionplugin");
		tmpStack.pop();
		((Map<String, Object>) tmpStack.peek()).put("android", "");
		((Map<String, Object>) tmpStack.peek()).put("ios",
				"messageAnimationComponent");
		tmpStack.pop();
		// Index 19, three keys in the usual order.
		tmpStack.push(new LinkedHashMap<String, Object>(3));
		((ArrayList<Object>) tmpStack.get(tmpStack.size() - 2))
				.add(tmpStack.peek());
		tmpStack.push(new LinkedHashMap<String, Object>(2));
		((Map<String, Object>) tmpStack.get(tmpStack.size() - 2)).put(
				"component", tmpStack.peek());
		((Map<String, Object>) tmpStack.peek()).put("namespace",
				"com.nd.social");
		((Map<String, Object>) tmpStack.peek()).put("name",
				"commentsocialcomponent");
		tmpStack.pop();
		((Map<String, Object>) tmpStack.peek())
				.put("android",
						"com.nd.sdp.android.commentui.CommentComponent");
		((Map<String, Object>) tmpStack.peek()).put("ios",
				"SocialCommentComponent");
		tmpStack.pop();
		// Index 20. Keys within a map are unique: a second put with the same key, such as another
		// "ios" put on this entry, would replace the earlier value rather than add a key.
		tmpStack.push(new LinkedHashMap<String, Object>(3));
		((ArrayList<Object>) tmpStack.get(tmpStack.size() - 2))
				.add(tmpStack.peek());
		tmpStack.push(new LinkedHashMap<String, Object>(2));
		((Map<String, Object>) tmpStack.get(tmpStack.size() - 2)).put(
				"component", tmpStack.peek());
		((Map<String, Object>) tmpStack.peek()).put("namespace",
				"com.nd.sdp.component");
		((Map<String, Object>) tmpStack.peek()).put("name",
				"payment");
		tmpStack.pop();
		((Map<String, Object>) tmpStack.peek())
				.put("android",
						"com.nd.sdp.android.ndpayment.NdPaymentComponent");
		((Map<String, Object>) tmpStack.peek()).put("ios",
				"NDPaymentComponent");
		tmpStack.pop();
		// Index 21. The android and ios strings are stored exactly as given; nothing in this
		// method checks that they name real classes or that they are unique across entries.
		tmpStack.push(new LinkedHashMap<String, Object>(3));
		((ArrayList<Object>) tmpStack.get(tmpStack.size() - 2))
				.add(tmpStack.peek());
		tmpStack.push(new LinkedHashMap<String, Object>(2));
		((Map<String, Object>) tmpStack.get(tmpStack.size() - 2)).put(
				"component", tmpStack.peek());
		((Map<String, Object>) tmpStack.peek()).put("namespace",
				"com.nd.sdp.component");
		((Map<String, Object>) tmpStack.peek()).put("name",
				"reportsdk");
		tmpStack.pop();
		((Map<String, Object>) tmpStack.peek())
				.put("android", "com.scandiaca.maf.QcMafComponent");
		((Map<String, Object>) tmpStack.peek()).put("ios",
				"QualityReportSDKComponent");
		tmpStack.pop();
		tmpStack.push(new LinkedHashMap<String, Object>(3));
		((ArrayList<Object>) tmpStack.get(tmpStack.size() - 2))
				.add(tmpStack.peek());
		tmpStack.push(new LinkedHashMap<String, Object>(2));
		((Map<String, Object>) tmpStack.get(tmpStack.size() - 2)).put(
				"component", tmpStack.peek());
		((Map<String, Object>) tmpStack.peek()).put("namespace",
				"com.nd.sdp.component");
		((Map<String, Object>) tmpStack.peek()).put("name",
				"elearning-configs");
		tmpStack.pop();
		((Map<String, Object>) tmpStack.peek())
				.put("android",
						"com.nd.hy.android.configs.ConfigsComponent");
		((Map<String, Object>) tmpStack.peek()).put("ios",
				"ElearningConfigManager");
		tmpStack.pop();
		// Index 23. Its sub-map is attached under "component" before its namespace and name are
		// set, the same order used by all entries.
		tmpStack.push(new LinkedHashMap<String, Object>(3));
		((ArrayList<Object>) tmpStack.get(tmpStack.size() - 2))
				.add(tmpStack.peek());
		tmpStack.push(new LinkedHashMap<String, Object>(2));
		((Map<String, Object>) tmpStack.get(tmpStack.size() - 2)).put(
				"component", tmpStack.peek());
		((Map<String, Object>) tmpStack.peek()).put("namespace",
				"com.nd.sdp.component.voiceevaluation.lanvatia");
		((Map<String, Object>) tmpStack.peek()).put("name",
				"voiceevaluation-lanvatia");
		tmpStack.pop();
		((Map<String, Object>) tmpStack.peek())
				.put("android",
						"com.nd.pptshell.ai.speech.VoiceEvaluationComponent");
		((Map<String, Object>) tmpStack.peek()).put("ios",
				"AISpeechTestComponent");
		tmpStack.pop();
		tmpStack.push(new LinkedHashMap<String, Object>(3));
		((ArrayList<Object>) tmpStack.get(tmpStack.size() - 2))
				.add(tmpStack.peek());
		tmpStack.push(new LinkedHashMap<String, Object>(2));
		((Map<String, Object>) tmpStack.get(tmpStack.size() - 2)).put(
				"component", tmpStack.peek());
		((Map<String, Object>) tmpStack.peek()).put("namespace",
				"com.nd.edu.component");
		((Map<String, Object>) tmpStack.peek()).put("name",
				"el-router");
		tmpStack.pop();
		((Map<String, Object>) tmpStack.peek())
				.put("android",
						"com.nd.edu.router.sdk.EleRouterComponent");
		((Map<String, Object>) tmpStack.peek()).put("ios",
				"ELERouterComponent");
		tmpStack.pop();
		// Index 25. Nothing ties an entry's position to its content, so inserting an entry before
		// this one shifts this entry's index and every later index by one.
		tmpStack.push(new LinkedHashMap<String, Object>(3));
		((ArrayList<Object>) tmpStack.get(tmpStack.size() - 2))
				.add(tmpStack.peek());
		tmpStack.push(new LinkedHashMap<String, Object>(2));
		((Map<String, Object>) tmpStack.get(tmpStack.size() - 2)).put(
				"component", tmpStack.peek());
		((Map<String, Object>) tmpStack.peek()).put("namespace",
				"com.nd.sdp.component");
		((Map<String, Object>) tmpStack.peek()).put("name",
				"importantmessage-plugin");
		tmpStack.pop();
		((Map<String, Object>) tmpStack.peek())
				.put("android",
						"com.nd.sdp.android.im.plugin.importantMsg.ImportantMsgComponent");
		((Map<String, Object>) tmpStack.peek()).put("ios",
				"IPTComponent");
		tmpStack.pop();
		tmpStack.push(new LinkedHashMap<String, Object>(3));
		((ArrayList<Object>) tmpStack.get(tmpStack.size() - 2))
				.add(tmpStack.peek());
		tmpStack.push(new LinkedHashMap<String, Object>(2));
		((Map<String, Object>) tmpStack.get(tmpStack.size() - 2)).put(
				"component", tmpStack.peek());
		((Map<String, Object>) tmpStack.peek()).put("namespace",
				"com.nd.sdp.component.slp");
		((Map<String, Object>) tmpStack.peek()).put("name",
				"slp-biz-faq");
		tmpStack.pop();
		((Map<String, Object>) tmpStack.peek())
				.put("android", "com.nd.slp.faq.SlpFaqComponent");
		((Map<String, Object>) tmpStack.peek()).put("ios",
				"SlpFaqComponent");
		tmpStack.pop();
		tmpStack.push(new LinkedHashMap<String, Object>(3));
		((ArrayList<Object>) tmpStack.get(tmpStack.size() - 2))
				.add(tmpStack.peek());
		tmpStack.push(new LinkedHashMap<String, Object>(2));
		((Map<String, Object>) tmpStack.get(tmpStack.size() - 2)).put(
				"component", tmpStack.peek());
		((Map<String, Object>) tmpStack.peek()).put("namespace",
				"com.nd.sdp.component");
		((Map<String, Object>) tmpStack.peek()).put("name",
				"slp-favorites-biz");
		tmpStack.pop();
		((Map<String, Object>) tmpStack.peek())
				.put("android",
						"com.nd.slp.favorites.FavoritesComponent");
		((Map<String, Object>) tmpStack.peek()).put("ios",
				"SlpFavoritesComponent");
		tmpStack.pop();
		// Index 28 has an empty "android" string and an "ios" value, three keys.
		tmpStack.push(new LinkedHashMap<String, Object>(3));
		((ArrayList<Object>) tmpStack.get(tmpStack.size() - 2))
				.add(tmpStack.peek());
		tmpStack.push(new LinkedHashMap<String, Object>(2));
		((Map<String, Object>) tmpStack.get(tmpStack.size() - 2)).put(
				"component", tmpStack.peek());
		((Map<String, Object>) tmpStack.peek()).put("namespace",
				"com.nd.sdp.component");
		((Map<String, Object>) tmpStack.peek()).put("name",
				"catalogservice");
		tmpStack.pop();
		((Map<String, Object>) tmpStack.peek()).put("android", "");
		((Map<String, Object>) tmpStack.peek()).put("ios",
				"CACCatalogComponent");
		tmpStack.pop();
		// Index 29, three keys.
		tmpStack.push(new LinkedHashMap<String, Object>(3));
		((ArrayList<Object>) tmpStack.get(tmpStack.size() - 2))
				.add(tmpStack.peek());
		tmpStack.push(new LinkedHashMap<String, Object>(2));
		((Map<String, Object>) tmpStack.get(tmpStack.size() - 2)).put(
				"component", tmpStack.peek());
		((Map<String, Object>) tmpStack.peek()).put("namespace",
				"com.nd.sdp.component");
		((Map<String, Object>) tmpStack.peek()).put("name",
				"appfontcomponent");
		tmpStack.pop();
		((Map<String, Object>) tmpStack.peek())
				.put("android",
						"com.nd.appfont.component.FontSizeComponent");
		((Map<String, Object>) tmpStack.peek()).put("ios",
				"MUPAppFontComponent");
		tmpStack.pop();
		// Index 30 has no "android" key but does have "ios" and "type", giving three keys:
		// component, ios, type. "type" can therefore appear without any android value.
		tmpStack.push(new LinkedHashMap<String, Object>(3));
		((ArrayList<Object>) tmpStack.get(tmpStack.size() - 2))
				.add(tmpStack.peek());
		tmpStack.push(new LinkedHashMap<String, Object>(2));
		((Map<String, Object>) tmpStack.get(tmpStack.size() - 2)).put(
				"component", tmpStack.peek());
		((Map<String, Object>) tmpStack.peek()).put("namespace",
				"com.nd.sdp.component.im");
		((Map<String, Object>) tmpStack.peek()).put("name",
				"suspentionwindow");
		tmpStack.pop();
		((Map<String, Object>) tmpStack.peek()).put("ios",
				"SuspensionWindowComponent");
		((Map<String, Object>) tmpStack.peek()).put("type",
				"library");
		tmpStack.pop();
		tmpStack.push(new LinkedHashMap<String, Object>(3));
		((ArrayList<Object>) tmpStack.get(tmpStack.size() - 2))
				.add(tmpStack.peek());
		tmpStack.push(new LinkedHashMap<String, Object>(2));
		((Map<String, Object>) tmpStack.get(tmpStack.size() - 2)).put(
				"component", tmpStack.peek());
		((Map<String, Object>) tmpStack.peek()).put("namespace",
				"com.nd.sdp.component");
		((Map<String, Object>) tmpStack.peek()).put("name",
				"groupshareplug-in");
		tmpStack.pop();
		((Map<String, Object>) tmpStack.peek())
				.put("android",
						"com.nd.anroid.im.groupshare.component.GroupShareComponent");
		((Map<String, Object>) tmpStack.peek()).put("ios",
				"GroupShareComponent");
		tmpStack.pop();
		tmpStack.push(new LinkedHashMap<String, Object>(3));
		((ArrayList<Object>) tmpStack.get(tmpStack.size() - 2))
				.add(tmpStack.peek());
		tmpStack.push(new LinkedHashMap<String, Object>(2));
		((Map<String, Object>) tmpStack.get(tmpStack.size() - 2)).put(
				"component", tmpStack.peek());
		((Map<String, Object>) tmpStack.peek()).put("namespace",
				"com.nd.sdp.component");
		((Map<String, Object>) tmpStack.peek()).put("name",
				"lecture-management2");
		tmpStack.pop();
		((Map<String, Object>) tmpStack.peek())
				.put("android",
						"nd.sdp.elearning.lecture.LectureComponent");
		((Map<String, Object>) tmpStack.peek()).put("ios",
				"LectureComponent");
		tmpStack.pop();
		tmpStack.push(new LinkedHashMap<String, Object>(3));
		((ArrayList<Object>) tmpStack.get(tmpStack.size() - 2))
				.add(tmpStack.peek());
		tmpStack.push(new LinkedHashMap<String, Object>(2));
		((Map<String, Object>) tmpStack.get(tmpStack.size() - 2)).put(
				"component", tmpStack.peek());
		((Map<String, Object>) tmpStack.peek()).put("namespace",
				"com.nd.sdp");
		((Map<String, Object>) tmpStack.peek()).put("name",
				"common_skin_component");
		tmpStack.pop();
		((Map<String, Object>) tmpStack.peek())
				.put("android",
						"com.nd.sdp.android.common.res.CommonResComponent");
		((Map<String, Object>) tmpStack.peek()).put("ios",
				"CommonSkinComponent");
		tmpStack.pop();
		// Index 34. Its namespace and name pair is used again for the single entry under
		// "local-h5" further down, so the same component appears in both lists.
		tmpStack.push(new LinkedHashMap<String, Object>(3));
		((ArrayList<Object>) tmpStack.get(tmpStack.size() - 2))
				.add(tmpStack.peek());
		tmpStack.push(new LinkedHashMap<String, Object>(2));
		((Map<String, Object>) tmpStack.get(tmpStack.size() - 2)).put(
				"component", tmpStack.peek());
		((Map<String, Object>) tmpStack.peek()).put("namespace",
				"com.nd.sdp.component");
		((Map<String, Object>) tmpStack.peek()).put("name",
				"h5-notice");
		tmpStack.pop();
		((Map<String, Object>) tmpStack.peek())
				.put("android", "com.nd.notice.NoticeH5Component");
		((Map<String, Object>) tmpStack.peek()).put("ios",
				"NoticeH5Component");
		tmpStack.pop();
		tmpStack.push(new LinkedHashMap<String, Object>(3));
		((ArrayList<Object>) tmpStack.get(tmpStack.size() - 2))
				.add(tmpStack.peek());
		tmpStack.push(new LinkedHashMap<String, Object>(2));
		((Map<String, Object>) tmpStack.get(tmpStack.size() - 2)).put(
				"component", tmpStack.peek());
		((Map<String, Object>) tmpStack.peek()).put("namespace",
				"com.nd.sdp.library");
		((Map<String, Object>) tmpStack.peek())
				.put("name", "cscom");
		tmpStack.pop();
		((Map<String, Object>) tmpStack.peek())
				.put("android", "com.nd.sdp.cs.CsComponent");
		((Map<String, Object>) tmpStack.peek()).put("ios",
				"CSComponent");
		tmpStack.pop();
		// Index 36. The namespace put precedes the name put, so the sub-map iterates as namespace
		// then name, here and in every other entry.
		tmpStack.push(new LinkedHashMap<String, Object>(3));
		((ArrayList<Object>) tmpStack.get(tmpStack.size() - 2))
				.add(tmpStack.peek());
		tmpStack.push(new LinkedHashMap<String, Object>(2));
		((Map<String, Object>) tmpStack.get(tmpStack.size() - 2)).put(
				"component", tmpStack.peek());
		((Map<String, Object>) tmpStack.peek()).put("namespace",
				"com.nd.erp");
		((Map<String, Object>) tmpStack.peek()).put("name",
				"userlibrary");
		tmpStack.pop();
		((Map<String, Object>) tmpStack.peek())
				.put("android", "com.erp.service.CloudPersonComponent");
		((Map<String, Object>) tmpStack.peek()).put("ios",
				"CLOfficeComponent");
		tmpStack.pop();
		// Index 37 has component and android only, with no "ios" key.
		tmpStack.push(new LinkedHashMap<String, Object>(2));
		((ArrayList<Object>) tmpStack.get(tmpStack.size() - 2))
				.add(tmpStack.peek());
		tmpStack.push(new LinkedHashMap<String, Object>(2));
		((Map<String, Object>) tmpStack.get(tmpStack.size() - 2)).put(
				"component", tmpStack.peek());
		((Map<String, Object>) tmpStack.peek()).put("namespace",
				"com.nd.sdp.component.im");
		((Map<String, Object>) tmpStack.peek()).put("name",
				"im-coresdk");
		tmpStack.pop();
		((Map<String, Object>) tmpStack.peek())
				.put("android",
						"com.nd.android.coresdk.component.IMCoreComponent");
		tmpStack.pop();
		// Index 38. The stack was back at size 2 just before this push, as before every entry.
		tmpStack.push(new LinkedHashMap<String, Object>(3));
		((ArrayList<Object>) tmpStack.get(tmpStack.size() - 2))
				.add(tmpStack.peek());
		tmpStack.push(new LinkedHashMap<String, Object>(2));
		((Map<String, Object>) tmpStack.get(tmpStack.size() - 2)).put(
				"component", tmpStack.peek());
		((Map<String, Object>) tmpStack.peek()).put("namespace",
				"com.nd.sdp.component");
		((Map<String, Object>) tmpStack.peek()).put("name",
				"elearning-exam-player");
		tmpStack.pop();
		((Map<String, Object>) tmpStack.peek())
				.put("android",
						"com.nd.ele.android.exp.main.ExamPlayerComponent");
		((Map<String, Object>) tmpStack.peek()).put("ios",
				"Elearning_EXPComponent");
		tmpStack.pop();
		tmpStack.push(new LinkedHashMap<String, Object>(3));
		((ArrayList<Object>) tmpStack.get(tmpStack.size() - 2))
				.add(tmpStack.peek());
		tmpStack.push(new LinkedHashMap<String, Object>(2));
		((Map<String, Object>) tmpStack.get(tmpStack.size() - 2)).put(
				"component", tmpStack.peek());
		((Map<String, Object>) tmpStack.peek()).put("namespace",
				"com.nd.social");
		((Map<String, Object>) tmpStack.peek()).put("name",
				"socialShare");
		tmpStack.pop();
		((Map<String, Object>) tmpStack.peek())
				.put("android",
						"com.nd.android.socialshare.config.ShareComponent");
		((Map<String, Object>) tmpStack.peek()).put("ios",
				"SocialShareComponent");
		tmpStack.pop();
		// Index 40, a four-key entry ending with "type".
		tmpStack.push(new LinkedHashMap<String, Object>(4));
		((ArrayList<Object>) tmpStack.get(tmpStack.size() - 2))
				.add(tmpStack.peek());
		tmpStack.push(new LinkedHashMap<String, Object>(2));
		((Map<String, Object>) tmpStack.get(tmpStack.size() - 2)).put(
				"component", tmpStack.peek());
		((Map<String, Object>) tmpStack.peek()).put("namespace",
				"com.nd.sdp.courseware");
		((Map<String, Object>) tmpStack.peek()).put("name",
				"courseware-exercise-weaver");
		tmpStack.pop();
		((Map<String, Object>) tmpStack.peek())
				.put("android",
						"com.nd.sdp.courseware.exerciseweaver.ExerciseWeaverComponent");
		((Map<String, Object>) tmpStack.peek()).put("ios",
				"ExerciseWeaverComponent");
		((Map<String, Object>) tmpStack.peek()).put("type",
				"library");
		tmpStack.pop();
		// Index 41 has three keys without "ios": component, android and type. It has a type value,
		// but get("ios") returns null.
		tmpStack.push(new LinkedHashMap<String, Object>(3));
		((ArrayList<Object>) tmpStack.get(tmpStack.size() - 2))
				.add(tmpStack.peek());
		tmpStack.push(new LinkedHashMap<String, Object>(2));
		((Map<String, Object>) tmpStack.get(tmpStack.size() - 2)).put(
				"component", tmpStack.peek());
		((Map<String, Object>) tmpStack.peek()).put("namespace",
				"com.nd.social");
		((Map<String, Object>) tmpStack.peek()).put("name",
				"mypagesdk");
		tmpStack.pop();
		((Map<String, Object>) tmpStack.peek())
				.put("android",
						"com.nd.android.pagesdk.MypageSdkComponent");
		((Map<String, Object>) tmpStack.peek()).put("type",
				"library");
		tmpStack.pop();
		tmpStack.push(new LinkedHashMap<String, Object>(3));
		((ArrayList<Object>) tmpStack.get(tmpStack.size() - 2))
				.add(tmpStack.peek());
		tmpStack.push(new LinkedHashMap<String, Object>(2));
		((Map<String, Object>) tmpStack.get(tmpStack.size() - 2)).put(
				"component", tmpStack.peek());
		((Map<String, Object>) tmpStack.peek()).put("namespace",
				"com.nd.smartcan.appfactory");
		((Map<String, Object>) tmpStack.peek()).put("name",
				"main_component");
		tmpStack.pop();
		((Map<String, Object>) tmpStack.peek())
				.put("android", "com.nd.component.MainComponent");
		((Map<String, Object>) tmpStack.peek()).put("ios",
				"APFMainComponent");
		tmpStack.pop();
		// Index 43 has component and ios only.
		tmpStack.push(new LinkedHashMap<String, Object>(2));
		((ArrayList<Object>) tmpStack.get(tmpStack.size() - 2))
				.add(tmpStack.peek());
		tmpStack.push(new LinkedHashMap<String, Object>(2));
		((Map<String, Object>) tmpStack.get(tmpStack.size() - 2)).put(
				"component", tmpStack.peek());
		((Map<String, Object>) tmpStack.peek()).put("namespace",
				"com.nd.sdp.component");
		((Map<String, Object>) tmpStack.peek()).put("name",
				"iappay");
		tmpStack.pop();
		((Map<String, Object>) tmpStack.peek()).put("ios",
				"MUPApplePayKit");
		tmpStack.pop();
		// Index 44, a four-key entry ending with "type".
		tmpStack.push(new LinkedHashMap<String, Object>(4));
		((ArrayList<Object>) tmpStack.get(tmpStack.size() - 2))
				.add(tmpStack.peek());
		tmpStack.push(new LinkedHashMap<String, Object>(2));
		((Map<String, Object>) tmpStack.get(tmpStack.size() - 2)).put(
				"component", tmpStack.peek());
		((Map<String, Object>) tmpStack.peek()).put("namespace",
				"com.nd.sdp.courseware");
		((Map<String, Object>) tmpStack.peek()).put("name",
				"courseware-exercise-master");
		tmpStack.pop();
		((Map<String, Object>) tmpStack.peek())
				.put("android",
						"com.nd.sdp.courseware.exercisemaster.ExerciseMasterComponent");
		((Map<String, Object>) tmpStack.peek()).put("ios",
				"CoursewareExerciseMasterComponent");
		((Map<String, Object>) tmpStack.peek()).put("type",
				"library");
		tmpStack.pop();
		// Index 45 has two keys, component and ios, with no android key.
		tmpStack.push(new LinkedHashMap<String, Object>(2));
		((ArrayList<Object>) tmpStack.get(tmpStack.size() - 2))
				.add(tmpStack.peek());
		tmpStack.push(new LinkedHashMap<String, Object>(2));
		((Map<String, Object>) tmpStack.get(tmpStack.size() - 2)).put(
				"component", tmpStack.peek());
		((Map<String, Object>) tmpStack.peek()).put("namespace",
				"com.nd.sdp.component");
		((Map<String, Object>) tmpStack.peek()).put("name",
				"qc-block-component");
		tmpStack.pop();
		((Map<String, Object>) tmpStack.peek()).put("ios",
				"QCBlockComponent");
		tmpStack.pop();
		// Index 46 has the same two-key shape as index 45.
		tmpStack.push(new LinkedHashMap<String, Object>(2));
		((ArrayList<Object>) tmpStack.get(tmpStack.size() - 2))
				.add(tmpStack.peek());
		tmpStack.push(new LinkedHashMap<String, Object>(2));
		((Map<String, Object>) tmpStack.get(tmpStack.size() - 2)).put(
				"component", tmpStack.peek());
		((Map<String, Object>) tmpStack.peek()).put("namespace",
				"com.nd.social");
		((Map<String, Object>) tmpStack.peek()).put("name",
				"weiboshare");
		tmpStack.pop();
		((Map<String, Object>) tmpStack.peek()).put("ios",
				"SocialShareWeiboComponent");
		tmpStack.pop();
		tmpStack.push(new LinkedHashMap<String, Object>(3));
		((ArrayList<Object>) tmpStack.get(tmpStack.size() - 2))
				.add(tmpStack.peek());
		tmpStack.push(new LinkedHashMap<String, Object>(2));
		((Map<String, Object>) tmpStack.get(tmpStack.size() - 2)).put(
				"component", tmpStack.peek());
		((Map<String, Object>) tmpStack.peek()).put("namespace",
				"com.nd.cloudoffice");
		((Map<String, Object>) tmpStack.peek()).put("name",
				"org");
		tmpStack.pop();
		((Map<String, Object>) tmpStack.peek())
				.put("android", "com.nd.cloud.org.CoOrgComponent");
		((Map<String, Object>) tmpStack.peek()).put("ios",
				"CPOrganizationComponent");
		tmpStack.pop();
		// Index 48, like index 41, carries android and type but no ios key.
		tmpStack.push(new LinkedHashMap<String, Object>(3));
		((ArrayList<Object>) tmpStack.get(tmpStack.size() - 2))
				.add(tmpStack.peek());
		tmpStack.push(new LinkedHashMap<String, Object>(2));
		((Map<String, Object>) tmpStack.get(tmpStack.size() - 2)).put(
				"component", tmpStack.peek());
		((Map<String, Object>) tmpStack.peek()).put("namespace",
				"com.nd.social");
		((Map<String, Object>) tmpStack.peek()).put("name",
				"cmtirt-sdk");
		tmpStack.pop();
		((Map<String, Object>) tmpStack.peek())
				.put("android",
						"com.nd.android.cmtirt.CmtirtSdkComponent");
		((Map<String, Object>) tmpStack.peek()).put("type",
				"library");
		tmpStack.pop();
		tmpStack.push(new LinkedHashMap<String, Object>(3));
		((ArrayList<Object>) tmpStack.get(tmpStack.size() - 2))
				.add(tmpStack.peek());
		tmpStack.push(new LinkedHashMap<String, Object>(2));
		((Map<String, Object>) tmpStack.get(tmpStack.size() - 2)).put(
				"component", tmpStack.peek());
		((Map<String, Object>) tmpStack.peek()).put("namespace",
				"com.nd.sdp.component.cloudatlas");
		((Map<String, Object>) tmpStack.peek()).put("name",
				"cloud-atlas-component-bussiness");
		tmpStack.pop();
		((Map<String, Object>) tmpStack.peek())
				.put("android",
						"com.nd.sdp.android.module.cloudatlas.CloudAtlasComponent");
		((Map<String, Object>) tmpStack.peek()).put("ios",
				"CloudAltasComponent");
		tmpStack.pop();
		// Index 50. As in every entry, namespace and name are written at depth 4, and android and
		// ios at depth 3.
		tmpStack.push(new LinkedHashMap<String, Object>(3));
		((ArrayList<Object>) tmpStack.get(tmpStack.size() - 2))
				.add(tmpStack.peek());
		tmpStack.push(new LinkedHashMap<String, Object>(2));
		((Map<String, Object>) tmpStack.get(tmpStack.size() - 2)).put(
				"component", tmpStack.peek());
		((Map<String, Object>) tmpStack.peek()).put("namespace",
				"com.nd.sdp.component.slp");
		((Map<String, Object>) tmpStack.peek()).put("name",
				"slp-activroom-biz");
		tmpStack.pop();
		((Map<String, Object>) tmpStack.peek())
				.put("android", "com.nd.slp.activroom.ActivroomComponent");
		((Map<String, Object>) tmpStack.peek()).put("ios",
				"SlpActivroomComponent");
		tmpStack.pop();
		// Index 51, a four-key entry with "type".
		tmpStack.push(new LinkedHashMap<String, Object>(4));
		((ArrayList<Object>) tmpStack.get(tmpStack.size() - 2))
				.add(tmpStack.peek());
		tmpStack.push(new LinkedHashMap<String, Object>(2));
		((Map<String, Object>) tmpStack.get(tmpStack.size() - 2)).put(
				"component", tmpStack.peek());
		((Map<String, Object>) tmpStack.peek()).put("namespace",
				"com.nd.sdp.sensitivewordfilter");
		((Map<String, Object>) tmpStack.peek()).put("name",
				"sensitivewordfilter");
		tmpStack.pop();
		((Map<String, Object>) tmpStack.peek())
				.put("android",
						"com.nd.android.censorsdk.CensorComponent");
		((Map<String, Object>) tmpStack.peek()).put("ios",
				"SensitiveWordComponent");
		((Map<String, Object>) tmpStack.peek()).put("type",
				"library");
		tmpStack.pop();
		tmpStack.push(new LinkedHashMap<String, Object>(3));
		((ArrayList<Object>) tmpStack.get(tmpStack.size() - 2))
				.add(tmpStack.peek());
		tmpStack.push(new LinkedHashMap<String, Object>(2));
		((Map<String, Object>) tmpStack.get(tmpStack.size() - 2)).put(
				"component", tmpStack.peek());
		((Map<String, Object>) tmpStack.peek()).put("namespace",
				"com.nd.social3");
		((Map<String, Object>) tmpStack.peek()).put("name",
				"orgs");
		tmpStack.pop();
		((Map<String, Object>) tmpStack.peek())
				.put("android", "com.nd.social3.org.internal.OrgComponent");
		((Map<String, Object>) tmpStack.peek()).put("ios",
				"OrgComponent");
		tmpStack.pop();
		tmpStack.push(new LinkedHashMap<String, Object>(3));
		((ArrayList<Object>) tmpStack.get(tmpStack.size() - 2))
				.add(tmpStack.peek());
		tmpStack.push(new LinkedHashMap<String, Object>(2));
		((Map<String, Object>) tmpStack.get(tmpStack.size() - 2)).put(
				"component", tmpStack.peek());
		((Map<String, Object>) tmpStack.peek()).put("namespace",
				"com.nd.sdp.component");
		((Map<String, Object>) tmpStack.peek()).put("name",
				"mix-gateway-biz");
		tmpStack.pop();
		((Map<String, Object>) tmpStack.peek())
				.put("android",
						"com.nd.sdp.android.mixgateway.biz.MixGatewayComponent");
		((Map<String, Object>) tmpStack.peek()).put("ios",
				"MixGatewaySDKComponent");
		tmpStack.pop();
		// Index 54, three keys.
		tmpStack.push(new LinkedHashMap<String, Object>(3));
		((ArrayList<Object>) tmpStack.get(tmpStack.size() - 2))
				.add(tmpStack.peek());
		tmpStack.push(new LinkedHashMap<String, Object>(2));
		((Map<String, Object>) tmpStack.get(tmpStack.size() - 2)).put(
				"component", tmpStack.peek());
		((Map<String, Object>) tmpStack.peek()).put("namespace",
				"com.nd.sdp.appfactory");
		((Map<String, Object>) tmpStack.peek()).put("name",
				"jssdk");
		tmpStack.pop();
		((Map<String, Object>) tmpStack.peek())
				.put("android",
						"com.nd.sdp.smartcan.appfactoryjssdk.JsSdkComponent");
		((Map<String, Object>) tmpStack.peek()).put("ios",
				"APFJavascriptSDKComponent");
		tmpStack.pop();
		tmpStack.push(new LinkedHashMap<String, Object>(3));
		((ArrayList<Object>) tmpStack.get(tmpStack.size() - 2))
				.add(tmpStack.peek());
		tmpStack.push(new LinkedHashMap<String, Object>(2));
		((Map<String, Object>) tmpStack.get(tmpStack.size() - 2)).put(
				"component", tmpStack.peek());
		((Map<String, Object>) tmpStack.peek()).put("namespace",
				"com.nd.social.component");
		((Map<String, Object>) tmpStack.peek()).put("name",
				"ndvote");
		tmpStack.pop();
		((Map<String, Object>) tmpStack.peek())
				.put("android", "com.nd.sdp.android.ndvote.VoteComponent");
		((Map<String, Object>) tmpStack.peek()).put("ios",
				"NDVoteComponent");
		tmpStack.pop();
		tmpStack.push(new LinkedHashMap<String, Object>(3));
		((ArrayList<Object>) tmpStack.get(tmpStack.size() - 2))
				.add(tmpStack.peek());
		tmpStack.push(new LinkedHashMap<String, Object>(2));
		((Map<String, Object>) tmpStack.get(tmpStack.size() - 2)).put(
				"component", tmpStack.peek());
		((Map<String, Object>) tmpStack.peek()).put("namespace",
				"com.nd.social");
		((Map<String, Object>) tmpStack.peek()).put("name",
				"qr-code");
		tmpStack.pop();
		((Map<String, Object>) tmpStack.peek())
				.put("android", "com.nd.qrcode.module.QRCodeComponent");
		((Map<String, Object>) tmpStack.peek()).put("ios",
				"QRCodeComponent");
		tmpStack.pop();
		tmpStack.push(new LinkedHashMap<String, Object>(3));
		((ArrayList<Object>) tmpStack.get(tmpStack.size() - 2))
				.add(tmpStack.peek());
		tmpStack.push(new LinkedHashMap<String, Object>(2));
		((Map<String, Object>) tmpStack.get(tmpStack.size() - 2)).put(
				"component", tmpStack.peek());
		((Map<String, Object>) tmpStack.peek()).put("namespace",
				"com.nd.hy.android.video");
		((Map<String, Object>) tmpStack.peek()).put("name",
				"video");
		tmpStack.pop();
		((Map<String, Object>) tmpStack.peek())
				.put("android",
						"com.nd.hy.android.video.player.VideoPlayerComponent");
		((Map<String, Object>) tmpStack.peek()).put("ios",
				"ElearnVideoComponent");
		tmpStack.pop();
		// Index 58, three keys.
		tmpStack.push(new LinkedHashMap<String, Object>(3));
		((ArrayList<Object>) tmpStack.get(tmpStack.size() - 2))
				.add(tmpStack.peek());
		tmpStack.push(new LinkedHashMap<String, Object>(2));
		((Map<String, Object>) tmpStack.get(tmpStack.size() - 2)).put(
				"component", tmpStack.peek());
		((Map<String, Object>) tmpStack.peek()).put("namespace",
				"com.nd.sdp.component");
		((Map<String, Object>) tmpStack.peek()).put("name",
				"slp-res-center");
		tmpStack.pop();
		((Map<String, Object>) tmpStack.peek())
				.put("android", "com.nd.slp.res.SlpResComponent");
		((Map<String, Object>) tmpStack.peek()).put("ios",
				"slp_ios_res_center");
		tmpStack.pop();
		tmpStack.push(new LinkedHashMap<String, Object>(3));
		((ArrayList<Object>) tmpStack.get(tmpStack.size() - 2))
				.add(tmpStack.peek());
		tmpStack.push(new LinkedHashMap<String, Object>(2));
		((Map<String, Object>) tmpStack.get(tmpStack.size() - 2)).put(
				"component", tmpStack.peek());
		((Map<String, Object>) tmpStack.peek()).put("namespace",
				"com.nd.social");
		((Map<String, Object>) tmpStack.peek()).put("name",
				"me");
		tmpStack.pop();
		((Map<String, Object>) tmpStack.peek())
				.put("android", "com.nd.android.meui.component.MeComponent");
		((Map<String, Object>) tmpStack.peek()).put("ios",
				"MeComponent");
		tmpStack.pop();
		// Index 60, three keys.
		tmpStack.push(new LinkedHashMap<String, Object>(3));
		((ArrayList<Object>) tmpStack.get(tmpStack.size() - 2))
				.add(tmpStack.peek());
		tmpStack.push(new LinkedHashMap<String, Object>(2));
		((Map<String, Object>) tmpStack.get(tmpStack.size() - 2)).put(
				"component", tmpStack.peek());
		((Map<String, Object>) tmpStack.peek()).put("namespace",
				"com.nd.sdp.component.im");
		((Map<String, Object>) tmpStack.peek()).put("name",
				"ndpush");
		tmpStack.pop();
		((Map<String, Object>) tmpStack.peek())
				.put("android",
						"com.nd.sdp.android.im.push.IMPushComponent");
		((Map<String, Object>) tmpStack.peek()).put("ios",
				"XPushComponent");
		tmpStack.pop();
		tmpStack.push(new LinkedHashMap<String, Object>(3));
		((ArrayList<Object>) tmpStack.get(tmpStack.size() - 2))
				.add(tmpStack.peek());
		tmpStack.push(new LinkedHashMap<String, Object>(2));
		((Map<String, Object>) tmpStack.get(tmpStack.size() - 2)).put(
				"component", tmpStack.peek());
		((Map<String, Object>) tmpStack.peek()).put("namespace",
				"com.nd.social");
		((Map<String, Object>) tmpStack.peek()).put("name",
				"lbs");
		tmpStack.pop();
		((Map<String, Object>) tmpStack.peek())
				.put("android",
						"com.nd.social.lbs.component.LbsCompontent");
		((Map<String, Object>) tmpStack.peek()).put("ios",
				"LBSComponent");
		tmpStack.pop();
		tmpStack.push(new LinkedHashMap<String, Object>(3));
		((ArrayList<Object>) tmpStack.get(tmpStack.size() - 2))
				.add(tmpStack.peek());
		tmpStack.push(new LinkedHashMap<String, Object>(2));
		((Map<String, Object>) tmpStack.get(tmpStack.size() - 2)).put(
				"component", tmpStack.peek());
		((Map<String, Object>) tmpStack.peek()).put("namespace",
				"com.nd.social");
		((Map<String, Object>) tmpStack.peek()).put("name",
				"forum");
		tmpStack.pop();
		((Map<String, Object>) tmpStack.peek())
				.put("android", "com.nd.forum.ForumComponent");
		((Map<String, Object>) tmpStack.peek()).put("ios",
				"ForumComponent");
		tmpStack.pop();
		tmpStack.push(new LinkedHashMap<String, Object>(3));
		((ArrayList<Object>) tmpStack.get(tmpStack.size() - 2))
				.add(tmpStack.peek());
		tmpStack.push(new LinkedHashMap<String, Object>(2));
		((Map<String, Object>) tmpStack.get(tmpStack.size() - 2)).put(
				"component", tmpStack.peek());
		((Map<String, Object>) tmpStack.peek()).put("namespace",
				"com.nd.sdp.component");
		((Map<String, Object>) tmpStack.peek()).put("name",
				"wallet");
		tmpStack.pop();
		((Map<String, Object>) tmpStack.peek())
				.put("android",
						"com.nd.sdp.star.wallet.base.WalletComponent");
		((Map<String, Object>) tmpStack.peek()).put("ios",
				"WalletComponent");
		tmpStack.pop();
		// Index 64 has four keys: component, android, ios, type.
		tmpStack.push(new LinkedHashMap<String, Object>(4));
		((ArrayList<Object>) tmpStack.get(tmpStack.size() - 2))
				.add(tmpStack.peek());
		tmpStack.push(new LinkedHashMap<String, Object>(2));
		((Map<String, Object>) tmpStack.get(tmpStack.size() - 2)).put(
				"component", tmpStack.peek());
		((Map<String, Object>) tmpStack.peek()).put("namespace",
				"com.nd.sdp.component");
		((Map<String, Object>) tmpStack.peek()).put("name",
				"rbaccmp");
		tmpStack.pop();
		((Map<String, Object>) tmpStack.peek())
				.put("android", "com.nd.social.rbac.RBACComponent");
		((Map<String, Object>) tmpStack.peek()).put("ios",
				"RbacComponent");
		((Map<String, Object>) tmpStack.peek()).put("type",
				"library");
		tmpStack.pop();
		tmpStack.push(new LinkedHashMap<String, Object>(3));
		((ArrayList<Object>) tmpStack.get(tmpStack.size() - 2))
				.add(tmpStack.peek());
		tmpStack.push(new LinkedHashMap<String, Object>(2));
		((Map<String, Object>) tmpStack.get(tmpStack.size() - 2)).put(
				"component", tmpStack.peek());
		((Map<String, Object>) tmpStack.peek()).put("namespace",
				"com.nd.social");
		((Map<String, Object>) tmpStack.peek()).put("name",
				"appsetting");
		tmpStack.pop();
		((Map<String, Object>) tmpStack.peek())
				.put("android", "com.nd.setting.guide.SettingComponent");
		((Map<String, Object>) tmpStack.peek()).put("ios",
				"AppSettingComponent");
		tmpStack.pop();
		tmpStack.push(new LinkedHashMap<String, Object>(3));
		((ArrayList<Object>) tmpStack.get(tmpStack.size() - 2))
				.add(tmpStack.peek());
		tmpStack.push(new LinkedHashMap<String, Object>(2));
		((Map<String, Object>) tmpStack.get(tmpStack.size() - 2)).put(
				"component", tmpStack.peek());
		((Map<String, Object>) tmpStack.peek()).put("namespace",
				"com.nd.sdp.component");
		((Map<String, Object>) tmpStack.peek()).put("name",
				"video-player-sdk");
		tmpStack.pop();
		((Map<String, Object>) tmpStack.peek())
				.put("android",
						"com.nd.ele.android.exp.main.ExamPlayerComponent");
		((Map<String, Object>) tmpStack.peek()).put("ios",
				"ELMediaSDKComponent");
		tmpStack.pop();
		// Index 67 has an empty "android" string and a non-empty ios value.
		tmpStack.push(new LinkedHashMap<String, Object>(3));
		((ArrayList<Object>) tmpStack.get(tmpStack.size() - 2))
				.add(tmpStack.peek());
		tmpStack.push(new LinkedHashMap<String, Object>(2));
		((Map<String, Object>) tmpStack.get(tmpStack.size() - 2)).put(
				"component", tmpStack.peek());
		((Map<String, Object>) tmpStack.peek()).put("namespace",
				"com.nd.sdp.component");
		((Map<String, Object>) tmpStack.peek()).put("name",
				"qcapplanuchsdkbiz");
		tmpStack.pop();
		((Map<String, Object>) tmpStack.peek()).put("android",
				"");
		((Map<String, Object>) tmpStack.peek()).put("ios",
				"QCAppLanuchSDKComponent");
		tmpStack.pop();
		// Index 68, three keys in the usual order.
		tmpStack.push(new LinkedHashMap<String, Object>(3));
		((ArrayList<Object>) tmpStack.get(tmpStack.size() - 2))
				.add(tmpStack.peek());
		tmpStack.push(new LinkedHashMap<String, Object>(2));
		((Map<String, Object>) tmpStack.get(tmpStack.size() - 2)).put(
				"component", tmpStack.peek());
		((Map<String, Object>) tmpStack.peek()).put("namespace",
				"com.nd.social");
		((Map<String, Object>) tmpStack.peek()).put("name", "im");
		tmpStack.pop();
		((Map<String, Object>) tmpStack.peek())
				.put("android",
						"com.nd.module_im.appFactoryComponent.IMComponent");
		((Map<String, Object>) tmpStack.peek()).put("ios",
				"IMSComponent");
		tmpStack.pop();
		// Index 69 has an empty android value plus "type", four keys, the same shape as index 11.
		tmpStack.push(new LinkedHashMap<String, Object>(4));
		((ArrayList<Object>) tmpStack.get(tmpStack.size() - 2))
				.add(tmpStack.peek());
		tmpStack.push(new LinkedHashMap<String, Object>(2));
		((Map<String, Object>) tmpStack.get(tmpStack.size() - 2)).put(
				"component", tmpStack.peek());
		((Map<String, Object>) tmpStack.peek()).put("namespace",
				"com.nd.sdp.component");
		((Map<String, Object>) tmpStack.peek()).put("name",
				"imagepicker");
		tmpStack.pop();
		((Map<String, Object>) tmpStack.peek()).put("android", "");
		((Map<String, Object>) tmpStack.peek()).put("ios",
				"MUIPhotoSelector");
		((Map<String, Object>) tmpStack.peek()).put("type",
				"library");
		tmpStack.pop();
		// Index 70 repeats that shape: empty android, ios, and type.
		tmpStack.push(new LinkedHashMap<String, Object>(4));
		((ArrayList<Object>) tmpStack.get(tmpStack.size() - 2))
				.add(tmpStack.peek());
		tmpStack.push(new LinkedHashMap<String, Object>(2));
		((Map<String, Object>) tmpStack.get(tmpStack.size() - 2)).put(
				"component", tmpStack.peek());
		((Map<String, Object>) tmpStack.peek()).put("namespace",
				"com.nd.social");
		((Map<String, Object>) tmpStack.peek()).put("name",
				"mui-audio");
		tmpStack.pop();
		((Map<String, Object>) tmpStack.peek()).put("android", "");
		((Map<String, Object>) tmpStack.peek()).put("ios", "MUIAudioView");
		((Map<String, Object>) tmpStack.peek()).put("type",
				"library");
		tmpStack.pop();
		// Index 71 has an empty android value with ios, three keys.
		tmpStack.push(new LinkedHashMap<String, Object>(3));
		((ArrayList<Object>) tmpStack.get(tmpStack.size() - 2))
				.add(tmpStack.peek());
		tmpStack.push(new LinkedHashMap<String, Object>(2));
		((Map<String, Object>) tmpStack.get(tmpStack.size() - 2)).put(
				"component", tmpStack.peek());
		((Map<String, Object>) tmpStack.peek()).put("namespace",
				"com.nd.sdp.component");
		((Map<String, Object>) tmpStack.peek()).put("name",
				"networkmonitorservercomponent");
		tmpStack.pop();
		((Map<String, Object>) tmpStack.peek()).put("android",
				"");
		((Map<String, Object>) tmpStack.peek()).put("ios",
				"NetworkMonitorServiceComponent");
		tmpStack.pop();
		// Index 72, the last native entry with the usual three keys.
		tmpStack.push(new LinkedHashMap<String, Object>(3));
		((ArrayList<Object>) tmpStack.get(tmpStack.size() - 2))
				.add(tmpStack.peek());
		tmpStack.push(new LinkedHashMap<String, Object>(2));
		((Map<String, Object>) tmpStack.get(tmpStack.size() - 2)).put(
				"component", tmpStack.peek());
		((Map<String, Object>) tmpStack.peek()).put("namespace",
				"com.nd.sdp.courseware");
		((Map<String, Object>) tmpStack.peek()).put("name",
				"exercise-oral");
		tmpStack.pop();
		((Map<String, Object>) tmpStack.peek())
				.put("android",
						"com.nd.sdp.courseware.exercise.oral.OralComponent");
		((Map<String, Object>) tmpStack.peek()).put("ios",
				"OralQuestionComponent");
		tmpStack.pop();
		// The redirect component that the resource centre, favorites and debug pages open pages through.
		tmpStack.push(new LinkedHashMap<String, Object>(2));
		((ArrayList<Object>) tmpStack.get(tmpStack.size() - 2))
				.add(tmpStack.peek());
		// Component sub-map of the final native entry, index 73. Once it and its entry are popped,
		// the native list holds 74 elements.
		tmpStack.push(new LinkedHashMap<String, Object>(2));
		((Map<String, Object>) tmpStack.get(tmpStack.size() - 2)).put(
				"component", tmpStack.peek());
		((Map<String, Object>) tmpStack.peek()).put("namespace", "com.nd.slp");
		((Map<String, Object>) tmpStack.peek()).put("name", "page-redirect");
		// Only "android" follows, so this final entry has two keys and no "ios".
		tmpStack.pop();
		((Map<String, Object>) tmpStack.peek()).put("android",
				"com.nd.slp.pageredirect.PageRedirectComponent");
		tmpStack.pop();
		// Closes the native list itself. The stack now holds only the root, size 1, so after the
		// next push get(size - 2) is get(0), the root. That is why the new list lands at the top
		// level rather than inside the native list.
		tmpStack.pop();
		// Second top-level list, under "local-h5", placed after "native" in the root's key order;
		// it gets exactly one entry.
		tmpStack.push(new ArrayList<Object>(1));
		((Map<String, Object>) tmpStack.get(tmpStack.size() - 2))
				.put("local-h5", tmpStack.peek());
		// The local entry's key order differs from the native ones: host and version are put
		// before the component sub-map is attached, so iteration yields host, version, component.
		// host is an empty string rather than an absent key, and version is stored as a String, so
		// a serializer writes it quoted.
		tmpStack.push(new LinkedHashMap<String, Object>(3));
		((ArrayList<Object>) tmpStack.get(tmpStack.size() - 2))
				.add(tmpStack.peek());
		((Map<String, Object>) tmpStack.peek()).put("host", "");
		((Map<String, Object>) tmpStack.peek()).put("version",
				"16.9.78");
		// Depth 4 again: root, local-h5 list, entry, sub-map. Its namespace and name repeat the
		// pair from native index 34; no step here checks for duplicates within or across the
		// lists.
		tmpStack.push(new LinkedHashMap<String, Object>(2));
		((Map<String, Object>) tmpStack.get(tmpStack.size() - 2)).put(
				"component", tmpStack.peek());
		((Map<String, Object>) tmpStack.peek()).put("namespace",
				"com.nd.sdp.component");
		((Map<String, Object>) tmpStack.peek()).put("name",
				"h5-notice");
		tmpStack.pop();
		tmpStack.pop();
		// Third pop in a row, after the sub-map and the entry: it removes the local-h5 list and
		// leaves the stack at size 1 with only the root, so every push in the method has been
		// matched by a pop.
		tmpStack.pop();
		// Returns the root through its own variable rather than from the stack; it is the same
		// object as stack index 0. The result holds 151 maps (root, 75 entries, 75 component
		// sub-maps) and 2 lists, all newly allocated for this call.
		return tmpMap;
	}
}
