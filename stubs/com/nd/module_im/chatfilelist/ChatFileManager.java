package com.nd.module_im.chatfilelist;

import com.nd.module_im.chatfilelist.model.ChatFileItem;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in (maker's IM component): the chat file lists (by module: 2 = groups), kept in memory. */
public class ChatFileManager {
    private static final ChatFileManager INSTANCE = new ChatFileManager();
    private final Map<Integer, Module> modules = new ConcurrentHashMap<>();

    public static ChatFileManager getInstance() {
        return INSTANCE;
    }

    public synchronized Module getModule(int type) {
        Module module = modules.get(type);
        if (module == null) {
            module = new Module();
            modules.put(type, module);
        }
        return module;
    }

    public static class Module {
        private final Dao dao = new Dao();

        public Dao getDao() {
            return dao;
        }
    }

    public static class Dao {
        private final List<ChatFileItem> items = new CopyOnWriteArrayList<>();

        public void add(ChatFileItem item) {
            items.add(item);
        }

        public ChatFileItem findByLocalMsgId(String localMsgId) {
            for (ChatFileItem item : items) {
                if (localMsgId.equals(item.getLocalMsgId())) {
                    return item;
                }
            }
            return null;
        }

        public void delete(ChatFileItem item) {
            items.remove(item);
        }
    }
}
