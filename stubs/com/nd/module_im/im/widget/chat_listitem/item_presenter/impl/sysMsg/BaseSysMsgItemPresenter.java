package com.nd.module_im.im.widget.chat_listitem.item_presenter.impl.sysMsg;

/** Stand-in (maker's IM component): the chat list item that shows a system notice. */
public class BaseSysMsgItemPresenter {
    /** The item's view. */
    public interface View {
    }
}
