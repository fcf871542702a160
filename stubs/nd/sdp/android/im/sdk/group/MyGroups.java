package nd.sdp.android.im.sdk.group;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import nd.sdp.android.im.sdk.group.roles.http.RoleInfo;

/** Stand-in (maker's IM SDK): the groups I belong to, kept in memory, and their change events. */
public enum MyGroups {
    INSTANCE;

    /** Hears the changes of my groups. */
    public interface GroupChangedListener {
        void onGroupDeleted(long gid);

        void onRoleChanged(long gid, List<String> uris, RoleInfo roleInfo);

        void onGroupUpdated(Group group, Map<String, Object> infoMap);
    }

    private final Map<Long, Group> groups = new ConcurrentHashMap<>();
    private final List<GroupChangedListener> listeners = new CopyOnWriteArrayList<>();

    public Group getLocalGroupByGid(long gid) {
        return groups.get(gid);
    }

    public void addGroup(Group group) {
        groups.put(group.getGid(), group);
    }

    public void deleteGroup(long gid) {
        groups.remove(gid);
        for (GroupChangedListener listener : listeners) {
            listener.onGroupDeleted(gid);
        }
    }

    public void changeRole(long gid, List<String> uris, RoleInfo roleInfo) {
        for (GroupChangedListener listener : listeners) {
            listener.onRoleChanged(gid, uris, roleInfo);
        }
    }

    void notifyUpdated(Group group, Map<String, Object> info) {
        for (GroupChangedListener listener : listeners) {
            listener.onGroupUpdated(group, info);
        }
    }

    public void addGroupChangedListener(GroupChangedListener listener) {
        listeners.add(listener);
    }

    public void removeGroupChangedListener(GroupChangedListener listener) {
        listeners.remove(listener);
    }

    public void clear() {
        groups.clear();
        listeners.clear();
    }
}
