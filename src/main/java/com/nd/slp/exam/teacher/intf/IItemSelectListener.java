package com.nd.slp.exam.teacher.intf;

/**
 * ListView Item 选择
 */
public interface IItemSelectListener {
    /**
     * position is the index of the selected ListView item.
     */
    void onSelect(int position);
}
