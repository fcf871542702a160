/*
 * Builds the chat input bottom menu as an Rx Observable. MenuSubscriber gathers items from
 * key-value data providers registered under two filters and parses each provider's JSON array into
 * ProviderMenuItem objects. MenuMapper then merges these with the built-in menus of an
 * IChatBottomFactory. A provider item replaces any built-in MenuTypes item with the same URL, and
 * provider items are appended after the remaining built-in ones. Nothing runs until the Observable
 * is subscribed, and the caller picks the scheduler.
 */
package com.nd.module_im.viewInterface.chat.bottomMenu;

import android.text.TextUtils;

import com.nd.android.sdp.im_plugin_sdk.IBottomFunction;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.dataProvider.outInterface.IKvDataProvider;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

import nd.sdp.android.im.sdk.im.conversation.IConversation;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public final class BottomMenuLoader {

    /**
     * Items that fail isValid are dropped. A parse error stops the loop but keeps the items
     * already added, so malformed input gives a partial or empty list instead of an exception.
     */
    private static List<IBottomFunction> parseMenus(String str, IConversation conversation, MenuTypes.TypeClickListener listener) {
        List<IBottomFunction> list = new ArrayList<>();

        try {
            JSONArray array = new JSONArray(str);
            int length = array.length();
            for (int i = 0; i < length; i++) {
                JSONObject obj = array.getJSONObject(i);
                ProviderMenuItem item = new ProviderMenuItem(conversation, listener);
                item.fillFromJson(obj);
                if (item.isValid()) {
                    list.add(item);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return list;
    }

    /**
     * Every provider gets the same parameter, and their parsed items are joined in provider order;
     * a provider that returns a null or empty string adds nothing.
     */
    private static List<IBottomFunction> collectMenus(String param, List<IKvDataProvider> providers, IConversation conversation, MenuTypes.TypeClickListener listener) {
        List<IBottomFunction> list = new ArrayList<>();
        for (IKvDataProvider provider : providers) {
            String result = provider.getString(param);
            if (TextUtils.isEmpty(result)) {
                continue;
            }
            list.addAll(parseMenus(result, conversation, listener));
        }
        return list;
    }

    private static class MenuSubscriber implements Observable.OnSubscribe<List<IBottomFunction>> {
        private IConversation conversation;
        private boolean skipLoad;
        private int menuType;
        private MenuTypes.TypeClickListener listener;

        public MenuSubscriber(boolean skipLoad, int menuType, IConversation conversation, MenuTypes.TypeClickListener listener) {
            this.skipLoad = skipLoad;
            this.menuType = menuType;
            this.conversation = conversation;
            this.listener = listener;
        }

        @Override
        public void call(Subscriber<? super List<IBottomFunction>> subscriber) {
            List<IBottomFunction> list = new ArrayList<>();
            // When skipLoad is set, no provider is queried and an empty list is emitted, so the
            // mapper returns only the factory's built-in menus.
            if (skipLoad) {
            } else {
                // Only menu types 1 and 2 are looked up; any other type also ends with an empty
                // provider list.
                if (menuType == 1 || menuType == 2) {
                    List<IKvDataProvider> providers = AppFactory.instance().getDataCenter().queryKvProviderByFilter("com.nd.social.im.GetChatInputMenuItem");
                    if (providers != null) {
                        // The first filter gets the bare type as a string, for example "1".
                        list.addAll(collectMenus("" + menuType, providers, conversation, listener));
                    }

                    List<IKvDataProvider> providers2 = AppFactory.instance().getDataCenter().queryKvProviderByFilter("com.nd.social.im.GetChatInputMenuItem2");
                    if (providers2 != null) {
                        // The second filter gets a JSON object with the type and the chatter URI,
                        // for example {"type":"2","contactId":<chatter uri>}.
                        String param = null;
                        try {
                            JSONObject obj = new JSONObject();
                            obj.put("type", "" + menuType);
                            obj.put("contactId", conversation.getChatterURI());
                            param = obj.toString();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        list.addAll(collectMenus(param, providers2, conversation, listener));
                    }
                }
            }
            subscriber.onNext(list);
            subscriber.onCompleted();
        }
    }
    private static class MenuMapper implements Func1<List<IBottomFunction>, List<IBottomFunction>> {
        private IConversation conversation;
        private SoftReference<IChatBottomFactory> factoryRef;

        public MenuMapper(IConversation conversation, IChatBottomFactory factory) {
            this.conversation = conversation;
            this.factoryRef = new SoftReference<>(factory);
        }

        /**
         * Returns an empty list if the factory has been reclaimed, and returns the factory's list
         * unchanged when there are no provider items.
         */
        public List<IBottomFunction> mergeMenus(List<IBottomFunction> list) {
            IChatBottomFactory factory = factoryRef.get();
            if (factory == null) {
                return new ArrayList<>();
            }

            List<IBottomFunction> sourceItems = factory.getMenus(conversation);
            if (list != null && !list.isEmpty()) {
                List<IBottomFunction> mergeList = new ArrayList<>();
                for (IBottomFunction item : sourceItems) {
                    // Only MenuTypes items can be replaced, and a URL match with any provider item
                    // drops the built-in one. Example: built-in [A url x, B url y, C not
                    // MenuTypes] and provider [P url y] give [A, C, P]. The cast below relies on
                    // the provider list holding ProviderMenuItem objects, as parseMenus builds it.
                    if (item instanceof MenuTypes) {
                        String key = ((MenuTypes) item).getUrl();
                        boolean overlap = false;
                        for (IBottomFunction proItem : list) {
                            if (((ProviderMenuItem)proItem).getUrl().equals(key)) {
                                overlap = true;
                                break;
                            }
                        }
                        if (!overlap) {
                            mergeList.add(item);
                        }
                        continue;
                    }
                    mergeList.add(item);
                }
                mergeList.addAll(list);
                return mergeList;
            }
            return sourceItems;
        }

        @Override
        public List<IBottomFunction> call(List<IBottomFunction> items) {
            return mergeMenus(items);
        }
    }

    public BottomMenuLoader() {
    }

    /**
     * checkJSF is passed on as skipLoad, so true skips provider loading. The factory is held only
     * softly from here on, so if it is collected before the map runs, the result is an empty list.
     */
    public static Observable<List<IBottomFunction>> loadMenus(int menuType, IConversation conversation, boolean checkJSF, MenuTypes.TypeClickListener listener, IChatBottomFactory factory) {
        return Observable.create(new MenuSubscriber(checkJSF, menuType, conversation, listener))
        .map(new MenuMapper(conversation, factory));
    }
}
