/*
 * Builds a nested tree of LinkedHashMaps, ArrayLists and String values describing fifteen pages,
 * keyed by page address, and returns a new tree on each call. createMap makes the outer map. For
 * each page it inserts an empty child map under the page's key and passes that map to a private
 * fill method, which adds component, page_name, properties and template. Every method walks its
 * tree with a local Stack of containers: a new container is put into its parent while it sits on
 * top of the stack, then filled, then popped so the parent is on top again. The class has no
 * fields, so calls share no state, and each map's key order follows the order of its put calls.
 */
package com.nd.smartcan.appfactory.generate;

import com.nd.smartcan.appfactory.businessInterface.IJsonMapCreator;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

/**
 * Supplies createMap for the IJsonMapCreator contract. Every value it produces is either a String,
 * a LinkedHashMap<String, Object> or an ArrayList<Object>, nested to at most four levels below the
 * outer map.
 */
public class G_zhCN_pages_pages implements IJsonMapCreator {
    public G_zhCN_pages_pages() {
    }

    
    @Override
    public Map<String, Object> createMap() {
        // The stack holds the container currently being written. In this method it never grows
        // deeper than two: pages, plus one page map while that page is being filled.
        Stack<Object> containerStack = new Stack<Object>();
        // 15 is only an initial sizing hint that matches the number of pages added below. The map
        // grows past it if more pages are put.
        Map<String, Object> pages = new LinkedHashMap<String, Object>(15);
        
        // push: pages
        containerStack.push(pages);
        
        // context:  pages
        pages = (Map<String, Object>)containerStack.peek();
        // The new page map is pushed before it is put into pages. The put and the fill call
        // therefore both peek the same object, and whatever the fill method writes is visible
        // through pages without any copy back.
        containerStack.push(new LinkedHashMap<String, Object>(4));
        pages.put("tab", containerStack.peek());
        // methodContext: pages. , container: map
        fillTabPage((Map<String, Object>)containerStack.peek());
        // Popping restores pages to the top of the stack, so the next peek-and-cast on pages is
        // valid. Leaving the page map on the stack would make the next block put its page inside
        // the previous page instead.
        containerStack.pop();
        
        // context:  pages
        pages = (Map<String, Object>)containerStack.peek();
        containerStack.push(new LinkedHashMap<String, Object>(4));
        // For cmp pages the key is the component namespace, a dot and the component name, then a
        // slash and the page_name. For example, "com.nd.sdp" + "." + "uc_component" + "/" +
        // "login" gives this key, and fillLoginPage writes the same text as its template.
        pages.put("cmp://com.nd.sdp.uc_component/login", containerStack.peek());
        // methodContext: pages. , container: map
        fillLoginPage((Map<String, Object>)containerStack.peek());
        containerStack.pop();
        
        // context:  pages
        pages = (Map<String, Object>)containerStack.peek();
        containerStack.push(new LinkedHashMap<String, Object>(4));
        pages.put("local://com.nd.sdp.component.h5-notice/index.html#!/feedBack", containerStack.peek());
        // methodContext: pages. , container: map
        fillFeedBackPage((Map<String, Object>)containerStack.peek());
        containerStack.pop();
        
        // context:  pages
        pages = (Map<String, Object>)containerStack.peek();
        containerStack.push(new LinkedHashMap<String, Object>(4));
        pages.put("local://com.nd.sdp.component.h5-notice/index.html#!/postNotice", containerStack.peek());
        // methodContext: pages. , container: map
        fillPostNoticePage((Map<String, Object>)containerStack.peek());
        containerStack.pop();
        
        // context:  pages
        pages = (Map<String, Object>)containerStack.peek();
        containerStack.push(new LinkedHashMap<String, Object>(4));
        pages.put("local://com.nd.sdp.component.h5-notice/index.html#!/sendedDetail", containerStack.peek());
        // methodContext: pages. , container: map
        fillSendedDetailPage((Map<String, Object>)containerStack.peek());
        containerStack.pop();
        
        // context:  pages
        pages = (Map<String, Object>)containerStack.peek();
        containerStack.push(new LinkedHashMap<String, Object>(4));
        pages.put("local://com.nd.sdp.component.h5-notice/index.html#!/receivedDetail", containerStack.peek());
        // methodContext: pages. , container: map
        fillReceivedDetailPage((Map<String, Object>)containerStack.peek());
        containerStack.pop();
        
        // context:  pages
        pages = (Map<String, Object>)containerStack.peek();
        containerStack.push(new LinkedHashMap<String, Object>(4));
        // From here through friend_list, the group_list entry at the end included, each page's
        // component is name "im" in namespace "com.nd.social". The only exception is main_virtual,
        // which reuses the tab page's component.
        pages.put("cmp://com.nd.social.im/group_detail", containerStack.peek());
        // methodContext: pages. , container: map
        fillGroupDetailPage((Map<String, Object>)containerStack.peek());
        containerStack.pop();
        
        // context:  pages
        pages = (Map<String, Object>)containerStack.peek();
        containerStack.push(new LinkedHashMap<String, Object>(4));
        pages.put("cmp://com.nd.social.im/org_tree", containerStack.peek());
        // methodContext: pages. , container: map
        fillOrgTreePage((Map<String, Object>)containerStack.peek());
        containerStack.pop();
        
        // context:  pages
        pages = (Map<String, Object>)containerStack.peek();
        containerStack.push(new LinkedHashMap<String, Object>(4));
        pages.put("cmp://com.nd.social.im/chat_list", containerStack.peek());
        // methodContext: pages. , container: map
        fillChatListPage((Map<String, Object>)containerStack.peek());
        containerStack.pop();
        
        // context:  pages
        pages = (Map<String, Object>)containerStack.peek();
        containerStack.push(new LinkedHashMap<String, Object>(4));
        pages.put("cmp://com.nd.social.im/new_msg_notify_setting", containerStack.peek());
        // methodContext: pages. , container: map
        fillNewMsgNotifySettingPage((Map<String, Object>)containerStack.peek());
        containerStack.pop();
        
        // context:  pages
        pages = (Map<String, Object>)containerStack.peek();
        containerStack.push(new LinkedHashMap<String, Object>(4));
        pages.put("cmp://com.nd.social.im/chat", containerStack.peek());
        // methodContext: pages. , container: map
        fillChatPage((Map<String, Object>)containerStack.peek());
        containerStack.pop();
        
        // context:  pages
        pages = (Map<String, Object>)containerStack.peek();
        containerStack.push(new LinkedHashMap<String, Object>(4));
        pages.put("cmp://com.nd.social.im/contact", containerStack.peek());
        // methodContext: pages. , container: map
        fillContactPage((Map<String, Object>)containerStack.peek());
        containerStack.pop();
        
        // context:  pages
        pages = (Map<String, Object>)containerStack.peek();
        containerStack.push(new LinkedHashMap<String, Object>(4));
        pages.put("cmp://com.nd.social.im/friend_list", containerStack.peek());
        // methodContext: pages. , container: map
        fillFriendListPage((Map<String, Object>)containerStack.peek());
        containerStack.pop();
        
        // context:  pages
        pages = (Map<String, Object>)containerStack.peek();
        containerStack.push(new LinkedHashMap<String, Object>(4));
        // This page shares component name and namespace with the tab page. It differs in
        // page_name, in holding a single "image" property, and in a template whose path is
        // main_virtual instead of main?pageid=tab.
        pages.put("cmp://com.nd.smartcan.appfactory.main_component/main_virtual", containerStack.peek());
        // methodContext: pages. , container: map
        fillMainVirtualPage((Map<String, Object>)containerStack.peek());
        containerStack.pop();
        
        // context:  pages
        pages = (Map<String, Object>)containerStack.peek();
        containerStack.push(new LinkedHashMap<String, Object>(4));
        pages.put("cmp://com.nd.social.im/group_list", containerStack.peek());
        // methodContext: pages. , container: map
        fillGroupListPage((Map<String, Object>)containerStack.peek());
        containerStack.pop();
        
        // context:  pages
        pages = (Map<String, Object>)containerStack.peek();
        
        // By now every push has been matched by a pop, so pages still refers to the outer map
        // created at the start. The caller receives that map directly, not a copy.
        return pages;
    }

    /**
     * Writes the tab page. Its properties hold an "items" list of five tab entries, each with icon
     * file names, a target page address, an empty param map and a label, plus a "page_display"
     * text. The local variable map is reused as a cursor for whatever container is on top. After
     * the first item it no longer refers to the page map until the final peek before "template".
     */
    private void fillTabPage(Map<String, Object> map) {
        // This stack is separate from the one in createMap. It starts with the page map alone and
        // reaches depth five (page, properties, items list, item, param) while a param map is
        // open.
        Stack<Object> containerStack = new Stack<Object>();
        
        // push: map
        containerStack.push(map);
        
        // context:  map
        map = (Map<String, Object>)containerStack.peek();
        // Capacity 2 matches the two keys, name and namespace, written to the component map.
        containerStack.push(new LinkedHashMap<String, Object>(2));
        map.put("component", containerStack.peek());
        // context: map.component
        Map<String, Object> subMap = (Map<String, Object>)containerStack.peek();
        subMap.put("name", "main_component");
        subMap.put("namespace", "com.nd.smartcan.appfactory");
        containerStack.pop();
        // context:  map
        map = (Map<String, Object>)containerStack.peek();
        // page_name is "main", while this page's key in createMap is "tab". Only the "pageid=tab"
        // query in the template ties them together.
        map.put("page_name", "main");
        // Properties capacity 2 covers "items" and "page_display". "page_display" is written only
        // after the items list has been closed and popped.
        containerStack.push(new LinkedHashMap<String, Object>(2));
        map.put("properties", containerStack.peek());
        // context: map.properties
        subMap = (Map<String, Object>)containerStack.peek();
        // The list is created with room for five entries, which matches the five item blocks
        // below. List order is tab order, because each item is appended with add.
        containerStack.push(new ArrayList<Object>(5));
        subMap.put("items", containerStack.peek());
        // context: map.properties.items
        List<Object> list = (ArrayList<Object>)containerStack.peek();
        // Each item map is sized for its seven keys: the two underscore keys, image,
        // image_selected, page, param and text.
        containerStack.push(new LinkedHashMap<String, Object>(7));
        list.add(containerStack.peek());
        // context: map.properties.items[]
        subMap = (Map<String, Object>)containerStack.peek();
        // Both underscore keys hold empty strings, as they do in the other four items. Every value
        // in this tree is stored as a String, never as a Boolean or Number.
        subMap.put("_not_switch_tab", "");
        subMap.put("_stick", "");
        subMap.put("image", "main_pageid_tab_4e64086f_55f350a0_home_image.png");
        subMap.put("image_selected", "main_pageid_tab_4e64086f_55f350a0_home_image_selected.png");
        // The target address is a cmp page that has no entry in the outer pages map built by
        // createMap.
        subMap.put("page", "cmp://com.nd.slp.teacher-phone/home");
        // param is an empty map rather than absent, so every item carries the key.
        containerStack.push(new LinkedHashMap<String, Object>(0));
        subMap.put("param", containerStack.peek());
        // context: map.properties.items[].param
        map = (Map<String, Object>)containerStack.peek();
        // After this pop the item map is on top again. The next peek reassigns map to the item, so
        // "text" lands on the item and not on the empty param map.
        containerStack.pop();
        // context: map.properties.items[]
        map = (Map<String, Object>)containerStack.peek();
        // The label is stored as a literal Chinese string. This class does no localisation or
        // lookup of it.
        map.put("text", "首页");
        containerStack.pop();
        // context: map.properties.items
        list = (ArrayList<Object>)containerStack.peek();
        // Appends the second item. The sequence (push map, add to list, fill, push and pop param,
        // put text, pop) repeats exactly for all five items, so each item ends up with the same
        // seven keys.
        containerStack.push(new LinkedHashMap<String, Object>(7));
        list.add(containerStack.peek());
        // context: map.properties.items[]
        subMap = (Map<String, Object>)containerStack.peek();
        subMap.put("_not_switch_tab", "");
        subMap.put("_stick", "");
        subMap.put("image", "main_pageid_tab_4e64086f_07a7bad4_tea_exam_list_image.png");
        subMap.put("image_selected", "main_pageid_tab_4e64086f_07a7bad4_tea_exam_list_image_selected.png");
        subMap.put("page", "cmp://com.nd.sdp.component.slp.slp-student-exam/tea_exam_list");
        containerStack.push(new LinkedHashMap<String, Object>(0));
        subMap.put("param", containerStack.peek());
        // context: map.properties.items[].param
        map = (Map<String, Object>)containerStack.peek();
        containerStack.pop();
        // context: map.properties.items[]
        map = (Map<String, Object>)containerStack.peek();
        map.put("text", "批阅");
        // Closing the item before peeking the list matters. Without this pop, the next add would
        // call a List cast on a map and fail with a ClassCastException.
        containerStack.pop();
        // context: map.properties.items
        list = (ArrayList<Object>)containerStack.peek();
        containerStack.push(new LinkedHashMap<String, Object>(7));
        list.add(containerStack.peek());
        // context: map.properties.items[]
        subMap = (Map<String, Object>)containerStack.peek();
        subMap.put("_not_switch_tab", "");
        subMap.put("_stick", "");
        subMap.put("image", "main_pageid_tab_4e64086f_2b151716_learning_analysis_image.png");
        subMap.put("image_selected", "main_pageid_tab_4e64086f_2b151716_learning_analysis_image_selected.png");
        subMap.put("page", "cmp://com.nd.slp.teacher-phone/learning.analysis");
        containerStack.push(new LinkedHashMap<String, Object>(0));
        subMap.put("param", containerStack.peek());
        // context: map.properties.items[].param
        map = (Map<String, Object>)containerStack.peek();
        containerStack.pop();
        // context: map.properties.items[]
        map = (Map<String, Object>)containerStack.peek();
        map.put("text", "分析");
        containerStack.pop();
        // context: map.properties.items
        list = (ArrayList<Object>)containerStack.peek();
        containerStack.push(new LinkedHashMap<String, Object>(7));
        list.add(containerStack.peek());
        // context: map.properties.items[]
        subMap = (Map<String, Object>)containerStack.peek();
        subMap.put("_not_switch_tab", "");
        subMap.put("_stick", "");
        subMap.put("image", "main_pageid_tab_4e64086f_2bf24ccb_double_teacher_service_image.png");
        subMap.put("image_selected", "main_pageid_tab_4e64086f_2bf24ccb_double_teacher_service_image_selected.png");
        subMap.put("page", "cmp://com.nd.slp.teacher-phone/double.teacher.service");
        containerStack.push(new LinkedHashMap<String, Object>(0));
        subMap.put("param", containerStack.peek());
        // context: map.properties.items[].param
        map = (Map<String, Object>)containerStack.peek();
        containerStack.pop();
        // context: map.properties.items[]
        map = (Map<String, Object>)containerStack.peek();
        map.put("text", "双师");
        containerStack.pop();
        // context: map.properties.items
        list = (ArrayList<Object>)containerStack.peek();
        // Fifth and last item. After it, the list holds five maps in the order home, exam list,
        // analysis, double-teacher service, mine, following their page addresses.
        containerStack.push(new LinkedHashMap<String, Object>(7));
        list.add(containerStack.peek());
        // context: map.properties.items[]
        subMap = (Map<String, Object>)containerStack.peek();
        subMap.put("_not_switch_tab", "");
        subMap.put("_stick", "");
        subMap.put("image", "main_pageid_tab_4e64086f_b3a6e02f_mine_image.png");
        subMap.put("image_selected", "main_pageid_tab_4e64086f_b3a6e02f_mine_image_selected.png");
        subMap.put("page", "cmp://com.nd.slp.teacher-phone/mine");
        containerStack.push(new LinkedHashMap<String, Object>(0));
        subMap.put("param", containerStack.peek());
        // context: map.properties.items[].param
        map = (Map<String, Object>)containerStack.peek();
        containerStack.pop();
        // context: map.properties.items[]
        map = (Map<String, Object>)containerStack.peek();
        map.put("text", "我的");
        containerStack.pop();
        // context: map.properties.items
        list = (ArrayList<Object>)containerStack.peek();
        // Popping the finished list leaves properties on top. The following peek makes map refer
        // to properties, so "page_display" is stored there.
        containerStack.pop();
        // context: map.properties
        map = (Map<String, Object>)containerStack.peek();
        // The value mixes Latin and Chinese text and is stored unchanged.
        map.put("page_display", "Tab布局");
        // After this pop only the original page map remains on the stack. The next peek restores
        // map to it so "template" becomes a top-level page key.
        containerStack.pop();
        // context:  map
        map = (Map<String, Object>)containerStack.peek();
        // The template carries a "pageid=tab" query that matches the key used for this page in
        // createMap.
        map.put("template", "cmp://com.nd.smartcan.appfactory.main_component/main?pageid=tab");
    }

    /**
     * Writes the login page: a fixed component entry, then a flat properties map of 45 String
     * values, then the template. It uses no lists or deeper nesting, so the stack never exceeds
     * depth two.
     */
    private void fillLoginPage(Map<String, Object> map) {
        Stack<Object> containerStack = new Stack<Object>();
        
        // push: map
        containerStack.push(map);
        
        // context:  map
        map = (Map<String, Object>)containerStack.peek();
        containerStack.push(new LinkedHashMap<String, Object>(2));
        map.put("component", containerStack.peek());
        // context: map.component
        Map<String, Object> subMap = (Map<String, Object>)containerStack.peek();
        subMap.put("name", "uc_component");
        subMap.put("namespace", "com.nd.sdp");
        containerStack.pop();
        // context:  map
        map = (Map<String, Object>)containerStack.peek();
        map.put("page_name", "login");
        // 45 is the exact number of properties put below. Adding a property beyond that only makes
        // the map grow, since the number is a sizing hint and not a limit.
        containerStack.push(new LinkedHashMap<String, Object>(45));
        map.put("properties", containerStack.peek());
        // context: map.properties
        subMap = (Map<String, Object>)containerStack.peek();
        // Hint texts for the account and password fields are literal Chinese strings placed
        // directly in the map.
        subMap.put("account_hint", "请输入你的教育ID");
        subMap.put("auto_login", "");
        subMap.put("bind_mobile_prompt", "");
        subMap.put("bind_mobile_prompt_interval", "");
        subMap.put("customer_service_phone", "");
        // One String holding comma-separated addresses, with no spaces between them. Any splitting
        // into separate entries is left to whatever reads this map.
        subMap.put("email_host_list", "http://mail.qq.com/,http://mail.163.com/,http://mail.126.com/,http://mail.sina.com.cn/,http://mail.10086.cn/,http://mail.sohu.com/,http://mail.263.net/,http://vip.sina.com.cn/,http://vipmail.163.com/,http://mail.21cn.com/,http://mail.tom.com,http://mail.foxmail.com,http://mail.189.cn,http://mail.yeah.net/,https://www.outlook.com/,http://mail.yahoo.com,https://www.live.com/,https://mail.google.com,https://www.gmx.com,https://mail.aol.com,https://www.zoho.com/mail/,http://mail.lycos.com/,https://www.inbox.com/login.aspx?gdi=true,https://www.hushmail.com/");
        // Also one comma-separated String. Each entry starts with "@" and is kept in the order
        // written here.
        subMap.put("email_suffix_list", "@qq.com,@163.com,@126.com,@sina.com,@139.com,@sohu.com,@263.net,@vip.sina.com,@vip.163.com,@21cn.com,@tom.com,@foxmail.com,@189.cn,@yeah.net,@outlook.com,@yahoo.com,@hotmail.com,@gmail.com,@gmx.com,@aol.com,@zoho.com,@lycos.com,@inbox.com,@hushmail.com");
        // Points at a cmp page that does not appear among the fifteen keys of the outer pages map.
        subMap.put("login_success_page", "cmp://com.nd.sdp.component.slp-sdk/slp_init");
        subMap.put("login_uri", "");
        subMap.put("logo", "login_72efe7aa_logo.png");
        subMap.put("on_account_register_button_click", "");
        subMap.put("on_reset_password_button_click", "");
        subMap.put("open_change_user", "");
        // Flag-like values such as this one are the text "true" or "false", and several other
        // flags in this block are empty strings. None of them is converted to a Boolean here.
        subMap.put("open_forget_password", "true");
        subMap.put("open_guide_login", "false");
        subMap.put("open_need_complete_userinfo", "");
        subMap.put("open_register_account", "");
        subMap.put("open_register_account_by_email", "false");
        subMap.put("open_sms_login", "");
        subMap.put("open_third_bind", "false");
        subMap.put("open_third_login", "");
        subMap.put("open_third_login_text", "");
        subMap.put("password", "");
        // Numeric settings such as password_level here and uc_login_scene below are also kept as
        // text, "1" and "0", not as Integer objects.
        subMap.put("password_level", "1");
        subMap.put("psw_hint", "请输入你的教育ID密码");
        subMap.put("redirect_to_third_login", "");
        subMap.put("register_success_page", "");
        subMap.put("show_modifiable_user_login_agreement", "false");
        subMap.put("show_modifiable_user_register_agreement", "false");
        subMap.put("show_password_switch", "true");
        subMap.put("show_user_agreement", "false");
        subMap.put("show_wechat_jayme_migration", "false");
        subMap.put("take_over_app_key_android", "");
        subMap.put("take_over_app_key_ios", "");
        subMap.put("take_over_app_secret_android", "");
        subMap.put("take_over_app_secret_ios", "");
        subMap.put("take_over_login_url_android", "");
        subMap.put("take_over_login_url_ios", "");
        subMap.put("third_login_bind_mobile", "");
        subMap.put("third_login_bind_mobile_can_ignore", "");
        subMap.put("uc_is_landscape", "");
        subMap.put("user_agreement_url", "");
        subMap.put("user_name", "");
        subMap.put("is_org_login", "true");
        // The last two properties follow the alphabetically ordered run above. LinkedHashMap keeps
        // them at the end of the iteration order.
        subMap.put("uc_login_scene", "0");
        containerStack.pop();
        // context:  map
        map = (Map<String, Object>)containerStack.peek();
        // The template equals the key createMap used for this page.
        map.put("template", "cmp://com.nd.sdp.uc_component/login");
    }

    /**
     * Writes the feed-back notice page. Properties has a single "noticeid" key with an empty
     * value. The three pages that follow repeat this exact shape and differ only in the page_name
     * and template fragment.
     */
    private void fillFeedBackPage(Map<String, Object> map) {
        Stack<Object> containerStack = new Stack<Object>();
        
        // push: map
        containerStack.push(map);
        
        // context:  map
        map = (Map<String, Object>)containerStack.peek();
        containerStack.push(new LinkedHashMap<String, Object>(2));
        map.put("component", containerStack.peek());
        // context: map.component
        Map<String, Object> subMap = (Map<String, Object>)containerStack.peek();
        subMap.put("name", "h5-notice");
        subMap.put("namespace", "com.nd.sdp.component");
        containerStack.pop();
        // context:  map
        map = (Map<String, Object>)containerStack.peek();
        // page_name keeps the "index.html#!/" prefix, so it matches the path part of the template
        // below, not just the fragment word.
        map.put("page_name", "index.html#!/feedBack");
        containerStack.push(new LinkedHashMap<String, Object>(1));
        map.put("properties", containerStack.peek());
        // context: map.properties
        subMap = (Map<String, Object>)containerStack.peek();
        // noticeid is present but empty in every one of the four notice pages.
        subMap.put("noticeid", "");
        containerStack.pop();
        // context:  map
        map = (Map<String, Object>)containerStack.peek();
        map.put("template", "local://com.nd.sdp.component.h5-notice/index.html#!/feedBack");
    }

    /**
     * Post-notice page. Its structure is identical to fillFeedBackPage, with "postNotice" in place
     * of "feedBack" in page_name and template.
     */
    private void fillPostNoticePage(Map<String, Object> map) {
        Stack<Object> containerStack = new Stack<Object>();
        
        // push: map
        containerStack.push(map);
        
        // context:  map
        map = (Map<String, Object>)containerStack.peek();
        containerStack.push(new LinkedHashMap<String, Object>(2));
        map.put("component", containerStack.peek());
        // context: map.component
        Map<String, Object> subMap = (Map<String, Object>)containerStack.peek();
        subMap.put("name", "h5-notice");
        subMap.put("namespace", "com.nd.sdp.component");
        containerStack.pop();
        // context:  map
        map = (Map<String, Object>)containerStack.peek();
        map.put("page_name", "index.html#!/postNotice");
        containerStack.push(new LinkedHashMap<String, Object>(1));
        map.put("properties", containerStack.peek());
        // context: map.properties
        subMap = (Map<String, Object>)containerStack.peek();
        subMap.put("noticeid", "");
        containerStack.pop();
        // context:  map
        map = (Map<String, Object>)containerStack.peek();
        map.put("template", "local://com.nd.sdp.component.h5-notice/index.html#!/postNotice");
    }

    /**
     * Sent-detail notice page, built the same way as the other notice pages, with the fragment
     * "sendedDetail".
     */
    private void fillSendedDetailPage(Map<String, Object> map) {
        Stack<Object> containerStack = new Stack<Object>();
        
        // push: map
        containerStack.push(map);
        
        // context:  map
        map = (Map<String, Object>)containerStack.peek();
        containerStack.push(new LinkedHashMap<String, Object>(2));
        map.put("component", containerStack.peek());
        // context: map.component
        Map<String, Object> subMap = (Map<String, Object>)containerStack.peek();
        subMap.put("name", "h5-notice");
        subMap.put("namespace", "com.nd.sdp.component");
        containerStack.pop();
        // context:  map
        map = (Map<String, Object>)containerStack.peek();
        map.put("page_name", "index.html#!/sendedDetail");
        containerStack.push(new LinkedHashMap<String, Object>(1));
        map.put("properties", containerStack.peek());
        // context: map.properties
        subMap = (Map<String, Object>)containerStack.peek();
        subMap.put("noticeid", "");
        containerStack.pop();
        // context:  map
        map = (Map<String, Object>)containerStack.peek();
        map.put("template", "local://com.nd.sdp.component.h5-notice/index.html#!/sendedDetail");
    }

    /**
     * Received-detail notice page, built the same way as the other notice pages, with the fragment
     * "receivedDetail".
     */
    private void fillReceivedDetailPage(Map<String, Object> map) {
        Stack<Object> containerStack = new Stack<Object>();
        
        // push: map
        containerStack.push(map);
        
        // context:  map
        map = (Map<String, Object>)containerStack.peek();
        containerStack.push(new LinkedHashMap<String, Object>(2));
        map.put("component", containerStack.peek());
        // context: map.component
        Map<String, Object> subMap = (Map<String, Object>)containerStack.peek();
        subMap.put("name", "h5-notice");
        subMap.put("namespace", "com.nd.sdp.component");
        containerStack.pop();
        // context:  map
        map = (Map<String, Object>)containerStack.peek();
        map.put("page_name", "index.html#!/receivedDetail");
        containerStack.push(new LinkedHashMap<String, Object>(1));
        map.put("properties", containerStack.peek());
        // context: map.properties
        subMap = (Map<String, Object>)containerStack.peek();
        subMap.put("noticeid", "");
        containerStack.pop();
        // context:  map
        map = (Map<String, Object>)containerStack.peek();
        map.put("template", "local://com.nd.sdp.component.h5-notice/index.html#!/receivedDetail");
    }

    /**
     * Writes the group-detail page for the im component: eight String properties, then the
     * template. Like the other flat pages, it pushes and pops only the component and properties
     * maps.
     */
    private void fillGroupDetailPage(Map<String, Object> map) {
        Stack<Object> containerStack = new Stack<Object>();
        
        // push: map
        containerStack.push(map);
        
        // context:  map
        map = (Map<String, Object>)containerStack.peek();
        containerStack.push(new LinkedHashMap<String, Object>(2));
        map.put("component", containerStack.peek());
        // context: map.component
        Map<String, Object> subMap = (Map<String, Object>)containerStack.peek();
        subMap.put("name", "im");
        subMap.put("namespace", "com.nd.social");
        containerStack.pop();
        // context:  map
        map = (Map<String, Object>)containerStack.peek();
        map.put("page_name", "group_detail");
        // Capacity 8 matches the eight properties put below.
        containerStack.push(new LinkedHashMap<String, Object>(8));
        map.put("properties", containerStack.peek());
        // context: map.properties
        subMap = (Map<String, Object>)containerStack.peek();
        subMap.put("im_course_group_enabled", "false");
        subMap.put("im_entry_group_pay_enable", "false");
        // The "{groupname}" placeholder is stored as literal text. Nothing in this class
        // substitutes it.
        subMap.put("im_group_invitation_template", "亲爱的同学:群{groupname},诚挚邀请您的加入");
        subMap.put("im_group_join_type", "");
        subMap.put("im_group_member_list_cell_click_enable", "true");
        subMap.put("im_group_space_url", "");
        subMap.put("im_support_burn_message_group", "false");
        subMap.put("use_advanced_group_verification", "false");
        containerStack.pop();
        // context:  map
        map = (Map<String, Object>)containerStack.peek();
        map.put("template", "cmp://com.nd.social.im/group_detail");
    }

    /**
     * Writes the org-tree page: ten String properties, each "true" or "false", under the im
     * component.
     */
    private void fillOrgTreePage(Map<String, Object> map) {
        Stack<Object> containerStack = new Stack<Object>();
        
        // push: map
        containerStack.push(map);
        
        // context:  map
        map = (Map<String, Object>)containerStack.peek();
        containerStack.push(new LinkedHashMap<String, Object>(2));
        map.put("component", containerStack.peek());
        // context: map.component
        Map<String, Object> subMap = (Map<String, Object>)containerStack.peek();
        subMap.put("name", "im");
        subMap.put("namespace", "com.nd.social");
        containerStack.pop();
        // context:  map
        map = (Map<String, Object>)containerStack.peek();
        map.put("page_name", "org_tree");
        // Capacity 10 matches the ten property puts below.
        containerStack.push(new LinkedHashMap<String, Object>(10));
        map.put("properties", containerStack.peek());
        // context: map.properties
        subMap = (Map<String, Object>)containerStack.peek();
        // The key spelling "visable" is kept exactly as written here and in the next block.
        // Renaming it would change the key in the output map.
        subMap.put("im_org_code_visable", "true");
        subMap.put("im_org_increment_enable", "false");
        subMap.put("im_org_node_show_count_config", "true");
        subMap.put("im_org_user_cell_click_support_config", "false");
        subMap.put("im_org_user_name_need_real_name", "true");
        subMap.put("im_orgtree_visable", "false");
        subMap.put("im_orgtree_vorg_merge", "false");
        subMap.put("im_search_orgtree", "false");
        subMap.put("im_show_org_root_users", "true");
        subMap.put("im_support_vorg", "true");
        containerStack.pop();
        // context:  map
        map = (Map<String, Object>)containerStack.peek();
        map.put("template", "cmp://com.nd.social.im/org_tree");
    }

    /**
     * Writes the chat-list page. Its properties hold eleven keys, one of which, im_nav_menu_sort,
     * is a list of four single-key maps. Inside that list the local variable map is reused for
     * each list element, and it only points back to the page map at the final peek before
     * "template".
     */
    private void fillChatListPage(Map<String, Object> map) {
        Stack<Object> containerStack = new Stack<Object>();
        
        // push: map
        containerStack.push(map);
        
        // context:  map
        map = (Map<String, Object>)containerStack.peek();
        containerStack.push(new LinkedHashMap<String, Object>(2));
        map.put("component", containerStack.peek());
        // context: map.component
        Map<String, Object> subMap = (Map<String, Object>)containerStack.peek();
        subMap.put("name", "im");
        subMap.put("namespace", "com.nd.social");
        containerStack.pop();
        // context:  map
        map = (Map<String, Object>)containerStack.peek();
        map.put("page_name", "chat_list");
        // Capacity 11 counts the five keys put before the list, the list key itself, and the five
        // put after it.
        containerStack.push(new LinkedHashMap<String, Object>(11));
        map.put("properties", containerStack.peek());
        // context: map.properties
        subMap = (Map<String, Object>)containerStack.peek();
        subMap.put("im_aide_visable", "true");
        subMap.put("im_auto_stick", "");
        subMap.put("im_chatlist_top_btn_visible", "false");
        subMap.put("im_community_enabled", "false");
        subMap.put("im_contact_click", "");
        // Each list element is a map with one key, "im_nav_menu_item". The list order friend,
        // group, official, aide is the order of the add calls.
        containerStack.push(new ArrayList<Object>(4));
        subMap.put("im_nav_menu_sort", containerStack.peek());
        // context: map.properties.im_nav_menu_sort
        List<Object> list = (ArrayList<Object>)containerStack.peek();
        containerStack.push(new LinkedHashMap<String, Object>(1));
        list.add(containerStack.peek());
        // context: map.properties.im_nav_menu_sort[]
        map = (Map<String, Object>)containerStack.peek();
        map.put("im_nav_menu_item", "friend");
        containerStack.pop();
        // context: map.properties.im_nav_menu_sort
        list = (ArrayList<Object>)containerStack.peek();
        containerStack.push(new LinkedHashMap<String, Object>(1));
        list.add(containerStack.peek());
        // context: map.properties.im_nav_menu_sort[]
        map = (Map<String, Object>)containerStack.peek();
        map.put("im_nav_menu_item", "group");
        containerStack.pop();
        // context: map.properties.im_nav_menu_sort
        list = (ArrayList<Object>)containerStack.peek();
        containerStack.push(new LinkedHashMap<String, Object>(1));
        list.add(containerStack.peek());
        // context: map.properties.im_nav_menu_sort[]
        map = (Map<String, Object>)containerStack.peek();
        map.put("im_nav_menu_item", "official");
        containerStack.pop();
        // context: map.properties.im_nav_menu_sort
        list = (ArrayList<Object>)containerStack.peek();
        containerStack.push(new LinkedHashMap<String, Object>(1));
        list.add(containerStack.peek());
        // context: map.properties.im_nav_menu_sort[]
        map = (Map<String, Object>)containerStack.peek();
        map.put("im_nav_menu_item", "aide");
        containerStack.pop();
        // context: map.properties.im_nav_menu_sort
        list = (ArrayList<Object>)containerStack.peek();
        // Popping the list leaves properties on top, so the remaining five properties are added
        // after im_nav_menu_sort in iteration order.
        containerStack.pop();
        // context: map.properties
        subMap = (Map<String, Object>)containerStack.peek();
        // The "{appname}" placeholder is stored literally, like the group invitation text in
        // fillGroupDetailPage.
        subMap.put("im_psp_assistant", "欢迎您使用{appname}");
        subMap.put("im_recent_all_readed_visible", "true");
        subMap.put("im_recent_more_icon", "");
        subMap.put("im_recent_more_menu_visible", "true");
        subMap.put("im_show_contact_tab", "false");
        // The stack is now back to just the page map, and map is restored to it by the next peek.
        containerStack.pop();
        // context:  map
        map = (Map<String, Object>)containerStack.peek();
        map.put("template", "cmp://com.nd.social.im/chat_list");
    }

    /**
     * Writes the new-message notify-setting page: two String properties, vibrate and voice, both
     * "false".
     */
    private void fillNewMsgNotifySettingPage(Map<String, Object> map) {
        Stack<Object> containerStack = new Stack<Object>();
        
        // push: map
        containerStack.push(map);
        
        // context:  map
        map = (Map<String, Object>)containerStack.peek();
        containerStack.push(new LinkedHashMap<String, Object>(2));
        map.put("component", containerStack.peek());
        // context: map.component
        Map<String, Object> subMap = (Map<String, Object>)containerStack.peek();
        subMap.put("name", "im");
        subMap.put("namespace", "com.nd.social");
        containerStack.pop();
        // context:  map
        map = (Map<String, Object>)containerStack.peek();
        map.put("page_name", "new_msg_notify_setting");
        containerStack.push(new LinkedHashMap<String, Object>(2));
        map.put("properties", containerStack.peek());
        // context: map.properties
        subMap = (Map<String, Object>)containerStack.peek();
        // Both values are the text "false" and are put in the order vibrate, then voice.
        subMap.put("im_message_vibrate_remind", "false");
        subMap.put("im_message_voice_remind", "false");
        containerStack.pop();
        // context:  map
        map = (Map<String, Object>)containerStack.peek();
        map.put("template", "cmp://com.nd.social.im/new_msg_notify_setting");
    }

    /**
     * Writes the chat page. It has five properties, one of which is an empty list, so the stack
     * briefly reaches depth three.
     */
    private void fillChatPage(Map<String, Object> map) {
        Stack<Object> containerStack = new Stack<Object>();
        
        // push: map
        containerStack.push(map);
        
        // context:  map
        map = (Map<String, Object>)containerStack.peek();
        containerStack.push(new LinkedHashMap<String, Object>(2));
        map.put("component", containerStack.peek());
        // context: map.component
        Map<String, Object> subMap = (Map<String, Object>)containerStack.peek();
        subMap.put("name", "im");
        subMap.put("namespace", "com.nd.social");
        containerStack.pop();
        // context:  map
        map = (Map<String, Object>)containerStack.peek();
        map.put("page_name", "chat");
        containerStack.push(new LinkedHashMap<String, Object>(5));
        map.put("properties", containerStack.peek());
        // context: map.properties
        subMap = (Map<String, Object>)containerStack.peek();
        subMap.put("im_chat_input_spell_check_default", "true");
        subMap.put("im_flash_chat_enable", "false");
        subMap.put("im_receipt_chat_enable", "true");
        // An ArrayList with initial capacity 0 is still added, so im_reward_property maps to an
        // empty list rather than being absent.
        containerStack.push(new ArrayList<Object>(0));
        subMap.put("im_reward_property", containerStack.peek());
        // context: map.properties.im_reward_property
        List<Object> list = (ArrayList<Object>)containerStack.peek();
        // The list is popped straight away with no elements. The next peek returns properties, so
        // im_support_burn_message follows the list in key order.
        containerStack.pop();
        // context: map.properties
        subMap = (Map<String, Object>)containerStack.peek();
        subMap.put("im_support_burn_message", "false");
        containerStack.pop();
        // context:  map
        map = (Map<String, Object>)containerStack.peek();
        map.put("template", "cmp://com.nd.social.im/chat");
    }

    /**
     * Writes the contact page. Its properties hold only im_address_nav_sort, a list of four
     * single-key maps. As in fillChatListPage, map is reused for each list element and restored by
     * the final peek.
     */
    private void fillContactPage(Map<String, Object> map) {
        Stack<Object> containerStack = new Stack<Object>();
        
        // push: map
        containerStack.push(map);
        
        // context:  map
        map = (Map<String, Object>)containerStack.peek();
        containerStack.push(new LinkedHashMap<String, Object>(2));
        map.put("component", containerStack.peek());
        // context: map.component
        Map<String, Object> subMap = (Map<String, Object>)containerStack.peek();
        subMap.put("name", "im");
        subMap.put("namespace", "com.nd.social");
        containerStack.pop();
        // context:  map
        map = (Map<String, Object>)containerStack.peek();
        map.put("page_name", "contact");
        // Capacity 1 because the list is the only property.
        containerStack.push(new LinkedHashMap<String, Object>(1));
        map.put("properties", containerStack.peek());
        // context: map.properties
        subMap = (Map<String, Object>)containerStack.peek();
        // The four elements are added in the order friend, group, org, official. This differs from
        // the chat-list menu, which has aide instead of org.
        containerStack.push(new ArrayList<Object>(4));
        subMap.put("im_address_nav_sort", containerStack.peek());
        // context: map.properties.im_address_nav_sort
        List<Object> list = (ArrayList<Object>)containerStack.peek();
        containerStack.push(new LinkedHashMap<String, Object>(1));
        list.add(containerStack.peek());
        // context: map.properties.im_address_nav_sort[]
        map = (Map<String, Object>)containerStack.peek();
        map.put("im_address_nav_item", "friend");
        containerStack.pop();
        // context: map.properties.im_address_nav_sort
        list = (ArrayList<Object>)containerStack.peek();
        containerStack.push(new LinkedHashMap<String, Object>(1));
        list.add(containerStack.peek());
        // context: map.properties.im_address_nav_sort[]
        map = (Map<String, Object>)containerStack.peek();
        map.put("im_address_nav_item", "group");
        containerStack.pop();
        // context: map.properties.im_address_nav_sort
        list = (ArrayList<Object>)containerStack.peek();
        containerStack.push(new LinkedHashMap<String, Object>(1));
        list.add(containerStack.peek());
        // context: map.properties.im_address_nav_sort[]
        map = (Map<String, Object>)containerStack.peek();
        map.put("im_address_nav_item", "org");
        containerStack.pop();
        // context: map.properties.im_address_nav_sort
        list = (ArrayList<Object>)containerStack.peek();
        containerStack.push(new LinkedHashMap<String, Object>(1));
        list.add(containerStack.peek());
        // context: map.properties.im_address_nav_sort[]
        map = (Map<String, Object>)containerStack.peek();
        map.put("im_address_nav_item", "official");
        containerStack.pop();
        // context: map.properties.im_address_nav_sort
        list = (ArrayList<Object>)containerStack.peek();
        // Popping the list returns properties to the top. No further properties are added before
        // it too is popped.
        containerStack.pop();
        // context: map.properties
        subMap = (Map<String, Object>)containerStack.peek();
        // Leaves only the page map on the stack, so the following peek restores map before
        // "template" is written.
        containerStack.pop();
        // context:  map
        map = (Map<String, Object>)containerStack.peek();
        map.put("template", "cmp://com.nd.social.im/contact");
    }

    /**
     * Writes the friend-list page: three String properties under the im component, one of them
     * empty.
     */
    private void fillFriendListPage(Map<String, Object> map) {
        Stack<Object> containerStack = new Stack<Object>();
        
        // push: map
        containerStack.push(map);
        
        // context:  map
        map = (Map<String, Object>)containerStack.peek();
        containerStack.push(new LinkedHashMap<String, Object>(2));
        map.put("component", containerStack.peek());
        // context: map.component
        Map<String, Object> subMap = (Map<String, Object>)containerStack.peek();
        subMap.put("name", "im");
        subMap.put("namespace", "com.nd.social");
        containerStack.pop();
        // context:  map
        map = (Map<String, Object>)containerStack.peek();
        map.put("page_name", "friend_list");
        containerStack.push(new LinkedHashMap<String, Object>(3));
        map.put("properties", containerStack.peek());
        // context: map.properties
        subMap = (Map<String, Object>)containerStack.peek();
        // Empty string value. The other two properties hold "false" and "true" text.
        subMap.put("im_add_friend_page", "");
        subMap.put("im_close_friend", "false");
        subMap.put("im_friend_display_follow", "true");
        containerStack.pop();
        // context:  map
        map = (Map<String, Object>)containerStack.peek();
        map.put("template", "cmp://com.nd.social.im/friend_list");
    }

    /**
     * Writes the main-virtual page. It reuses the component entry of the tab page and has one
     * property, "image", whose value is empty.
     */
    private void fillMainVirtualPage(Map<String, Object> map) {
        Stack<Object> containerStack = new Stack<Object>();
        
        // push: map
        containerStack.push(map);
        
        // context:  map
        map = (Map<String, Object>)containerStack.peek();
        containerStack.push(new LinkedHashMap<String, Object>(2));
        map.put("component", containerStack.peek());
        // context: map.component
        Map<String, Object> subMap = (Map<String, Object>)containerStack.peek();
        subMap.put("name", "main_component");
        subMap.put("namespace", "com.nd.smartcan.appfactory");
        containerStack.pop();
        // context:  map
        map = (Map<String, Object>)containerStack.peek();
        map.put("page_name", "main_virtual");
        containerStack.push(new LinkedHashMap<String, Object>(1));
        map.put("properties", containerStack.peek());
        // context: map.properties
        subMap = (Map<String, Object>)containerStack.peek();
        // "image" is the only property, which matches capacity 1.
        subMap.put("image", "");
        containerStack.pop();
        // context:  map
        map = (Map<String, Object>)containerStack.peek();
        map.put("template", "cmp://com.nd.smartcan.appfactory.main_component/main_virtual");
    }

    /**
     * Writes the group-list page. Its single property "menu" maps to an empty list, so the
     * property is present with no elements.
     */
    private void fillGroupListPage(Map<String, Object> map) {
        Stack<Object> containerStack = new Stack<Object>();
        
        // push: map
        containerStack.push(map);
        
        // context:  map
        map = (Map<String, Object>)containerStack.peek();
        containerStack.push(new LinkedHashMap<String, Object>(2));
        map.put("component", containerStack.peek());
        // context: map.component
        Map<String, Object> subMap = (Map<String, Object>)containerStack.peek();
        subMap.put("name", "im");
        subMap.put("namespace", "com.nd.social");
        containerStack.pop();
        // context:  map
        map = (Map<String, Object>)containerStack.peek();
        map.put("page_name", "group_list");
        containerStack.push(new LinkedHashMap<String, Object>(1));
        map.put("properties", containerStack.peek());
        // context: map.properties
        subMap = (Map<String, Object>)containerStack.peek();
        // Capacity 0 and no add calls follow, so "menu" stays an empty ArrayList in the returned
        // tree.
        containerStack.push(new ArrayList<Object>(0));
        subMap.put("menu", containerStack.peek());
        // context: map.properties.menu
        List<Object> list = (ArrayList<Object>)containerStack.peek();
        containerStack.pop();
        // context: map.properties
        subMap = (Map<String, Object>)containerStack.peek();
        // Popping properties leaves the page map alone on the stack, matching the balance every
        // fill method keeps before writing "template".
        containerStack.pop();
        // context:  map
        map = (Map<String, Object>)containerStack.peek();
        // The template matches this page's key in createMap. Because template is put last, it is
        // also the last key of this page map in iteration order.
        map.put("template", "cmp://com.nd.social.im/group_list");
    }
    
    
}
