/*
 * Base binder for one cloud-disk list row, holding the views and the entity that folder and file
 * rows share. The call order is init, which looks up the child views, then setData for each bound
 * entity, which stores it and runs the setup steps in turn. Subclasses supply the icon and the
 * download action. Async work is collected in one CompositeSubscription that recycled() clears
 * when the row is rebound.
 */
package com.nd.android.im.filecollection.ui.base.item.viewHolder.download.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.android.im.filecollection.sdk.domainModel.base.ICSEntity;
import com.nd.android.im.filecollection.sdk.imcommon.domainModel.ICommonEntity;
import com.nd.android.im.filecollection.ui.base.utils.CommonUiUtils;
import com.nd.android.im.filecollection.ui.base.utils.TimeUiUtils;
import com.nd.app.factory.slp.teacher.R;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 通用网盘视图
 */

public abstract class CommonDownloadView implements ICommonDownloadView {
    protected ImageView mIvIcon;
    protected TextView mTvName;
    protected LinearLayout mLlTitle;
    protected TextView mTvTag;
    protected LinearLayout mLlDescription;
    protected TextView mTvUploader;
    protected TextView mTvTime;

    /**
     * Null until setData runs, so no setup method may be called before it.
     */
    protected ICSEntity mData;
    protected View itemView;

    /**
     * recycled() clears this rather than unsubscribing it, so the same composite keeps accepting
     * subscriptions for the next binding.
     */
    protected CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    public CommonDownloadView(final View itemView) {
        this.itemView = itemView;
    }

    @Override
    public void init() {
        mIvIcon = (ImageView) itemView.findViewById(R.id.iv_icon);
        mLlDescription = (LinearLayout) itemView.findViewById(R.id.ll_description);
        mLlTitle = (LinearLayout) itemView.findViewById(R.id.ll_title);
        mTvName = (TextView) itemView.findViewById(R.id.tv_name);
        mTvTag = (TextView) itemView.findViewById(R.id.tv_tag);
        mTvUploader = (TextView) itemView.findViewById(R.id.tv_uploader);
        mTvTime = (TextView) itemView.findViewById(R.id.tv_time);
    }

    @Override
    public void setData(ICSEntity data) {
        // Every setup step reads mData, so it must be assigned first.
        mData = data;

        setupIcon();
        setupName();
        setupTag();
        setupUploader();
        setupTime();
    }

    @Override
    public void recycled() {
        mCompositeSubscription.clear();
    }

    protected abstract void setupIcon();

    protected void setupName() {
        mTvName.setText(mData.getName());
    }

    protected void setupTag() {
        // For rows that are not on top, the text is emptied and the tag set to GONE, which resets
        // a reused row that last showed a top item.
        if (mData.isTop()) {
            mTvTag.setText(CommonUiUtils.generateTopTag(itemView.getContext()));
            mTvTag.setVisibility(View.VISIBLE);
        } else {
            mTvTag.setText("");
            mTvTag.setVisibility(View.GONE);
        }
    }

    protected void setupUploader() {
        // Only entities that also implement ICommonEntity get an uploader label; other entities
        // keep the view's old text.
        if (mData instanceof ICommonEntity) {
            mCompositeSubscription.add(
                    mData.getOwnerNameObservable()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<String>() {
                                {
                                }

                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    // If the name lookup fails, the same label is filled with the
                                    // numeric owner id instead, e.g. owner 1024 appears as "1024"
                                    // in the uploader text.
                                    long ownerId = ((ICommonEntity) mData).getBean().getOwnerID();
                                    mTvUploader.setText(itemView.getContext().getString(R.string.cscollection_label_uploader, String.valueOf(ownerId)));
                                }

                                @Override
                                public void onNext(String name) {
                                    mTvUploader.setText(itemView.getContext().getString(R.string.cscollection_label_uploader, name));
                                }
                            })
            );
        }
    }

    protected void setupTime() {
        mTvTime.setText(TimeUiUtils.getFormatString(mData.getUpdateTime()));
    }
}
