package com.nd.sdp.im.editwidget.tilePlatter.platter;

import com.nd.sdp.im.editwidget.tilePlatter.tile.impl.BaseTile;

import java.util.List;

/** Stand-in (maker's edit widgets): the tiles under an edit box. */
public interface IPlatter {
    void setEditable(boolean editable);

    void addTile(BaseTile tile);

    void clearAllTiles();

    List<BaseTile> getAllTiles();

    List<BaseTile> getExistedTiles(String key);

    /** Remembers the tiles now there; isChanged compares with them. */
    void backUpTiles();

    boolean isChanged();

    void onPause();
}
