package com.nd.module_im.group.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.module_im.group.invitation.platter.GroupInvitationImageTile;
import com.nd.module_im.group.invitation.platter.GroupInvitationVideoTile;
import com.nd.sdp.im.editwidget.tilePlatter.platter.IPlatter;
import com.nd.sdp.im.editwidget.tilePlatter.tile.impl.BaseTile;

import java.util.ArrayList;
import java.util.List;

import nd.sdp.android.im.sdk.group.Group;
import nd.sdp.android.im.sdk.group.MyGroups;
import nd.sdp.android.im.sdk.group.invitation.Invitation;

/**
 * Stand-in (maker's IM component): a group invitation: the group's name and number, the text, and
 * the pictures and videos (one line each) under it.
 */
public class ChatGroupInvitationCommonView extends LinearLayout {
    private final TextView header;
    private final EditText editText;
    private final LinearLayout tileRow;
    private final Platter platter = new Platter();

    public ChatGroupInvitationCommonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        header = new TextView(context);
        editText = new EditText(context);
        tileRow = new LinearLayout(context);
        tileRow.setOrientation(VERTICAL);
        addView(header);
        addView(editText);
        addView(tileRow);
    }

    public EditText getEditText() {
        return editText;
    }

    public CharSequence getInvitationMsg() {
        return editText.getText();
    }

    public IPlatter getPlatter() {
        return platter;
    }

    public TextView getHeaderView() {
        return header;
    }

    public void bindGroup(long gid, long groupNum) {
        Group group = MyGroups.INSTANCE.getLocalGroupByGid(gid);
        header.setText((group == null ? "" : group.getGroupName()) + " (" + groupNum + ")");
    }

    public void bindInvitation(Invitation invitation, Context context, long gid, long groupNum, boolean editable) {
        bindGroup(gid, groupNum);
        editText.setEnabled(editable);
        if (invitation != null) {
            editText.setText(invitation.getText());
            for (String path : invitation.getMedia()) {
                platter.addTile(path.endsWith(".mp4") ? new GroupInvitationVideoTile(path) : new GroupInvitationImageTile(path));
            }
        }
    }

    private class Platter implements IPlatter {
        private final List<BaseTile> tiles = new ArrayList<>();
        private List<BaseTile> backup = new ArrayList<>();
        private boolean editable;

        public void setEditable(boolean editable) {
            this.editable = editable;
        }

        public void addTile(BaseTile tile) {
            tile.setEditable(editable);
            tiles.add(tile);
            TextView line = new TextView(getContext());
            line.setText(tile.getKey() + ": " + (tile instanceof GroupInvitationImageTile
                    ? ((GroupInvitationImageTile) tile).getPath() : ((GroupInvitationVideoTile) tile).getPath()));
            tileRow.addView(line);
        }

        public void clearAllTiles() {
            tiles.clear();
            tileRow.removeAllViews();
        }

        public List<BaseTile> getAllTiles() {
            return new ArrayList<>(tiles);
        }

        public List<BaseTile> getExistedTiles(String key) {
            List<BaseTile> found = new ArrayList<>();
            for (BaseTile tile : tiles) {
                if (tile.getKey().equals(key)) {
                    found.add(tile);
                }
            }
            return found;
        }

        public void backUpTiles() {
            backup = new ArrayList<>(tiles);
        }

        public boolean isChanged() {
            return !backup.equals(tiles);
        }

        public void onPause() {
        }
    }
}
