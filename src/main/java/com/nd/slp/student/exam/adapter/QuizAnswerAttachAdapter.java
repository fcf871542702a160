/*
 * Shows a question's answer image attachments as thumbnails in a list. In mode 1 it adds a
 * trailing "add" slot while under the limit, and each image gets a delete button. Tapping the add
 * slot asks the quiz config's start-for-result helper to pick photos, up to the remaining count.
 * The picked paths come back through the event bus on a "select_photo" event keyed to this
 * question, and are appended to the same list object the caller passed in. An "unregister" event
 * for the same question removes both event receivers.
 */
package com.nd.slp.student.exam.adapter;

import com.nd.slp.exam.teacher.adapter.ViewHolder;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.nd.android.commons.bus.EventBus;
import com.nd.android.commons.bus.EventReceiver;
import com.nd.android.sdp.common.photopicker.entity.PhotoPickerResult;
import com.nd.app.factory.slp.teacher.R;
import com.nd.slp.student.exam.network.bean.ExamAnswerAttachmentDataItemBean;
import com.nd.slp.student.exam.quiz.EventNameConstant;
import com.nd.slp.student.exam.quiz.QuizDataConfig;
import com.nd.slp.student.exam.util.BaseIntentHelp;
import com.nd.slp.student.exam.util.EmptyUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class QuizAnswerAttachAdapter extends BaseAdapter {
	
	/**
	 * 1 means editable: delete buttons and the add slot are shown. Any other value shows
	 * thumbnails only.
	 */
	private int mMode = 0;
	final private String ADD_IMAGE_URI = 
			"drawable://" + R.drawable.slp_btn_select_photo_pressed;
	private LayoutInflater inflater;
	private Activity mActivity;
	/**
	 * Read from an integer resource. It caps both how many rows getCount reports and how many
	 * picked photos are accepted.
	 */
	private final int mMaxCount;
	private List<ExamAnswerAttachmentDataItemBean> mDatas;
	private QuizDataConfig mQuizData;
	
	public final DisplayImageOptions THUMBNAIL_OPTION = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.slp_ic_thumbnail_place_holder)
			.showImageForEmptyUri(R.drawable.slp_ic_thumbnail_error)
			.showImageOnFail(R.drawable.slp_ic_thumbnail_error)
			.resetViewBeforeLoading(true)
			.cacheInMemory(false)
			.considerExifParams(true)
			.build();	

	public QuizAnswerAttachAdapter(QuizDataConfig quizData, 
			List<ExamAnswerAttachmentDataItemBean> datas, int mode) {
		// The config's context must be an Activity, or this cast throws ClassCastException.
		mActivity = (Activity) quizData.getContext();
		inflater = LayoutInflater.from(mActivity);
		mQuizData = quizData;
		mDatas = datas;
		mMode = mode;
		mMaxCount = mActivity.getResources().getInteger(R.integer.slp_quiz_answer_attach_limit);
		// Both event names are built from the question id, sub position and question type, so
		// events for other questions do not reach this adapter.
		EventBus.registerReceiver(mSelectPhotoReceiver, 
				EventNameConstant.getQuizEventName("select_photo", 
						quizData.getQuestionBean().getId(),
						quizData.getSubPosition(),
						quizData.getQuestionType()));
		EventBus.registerReceiver(mUnregisterReceiver, 
				EventNameConstant.getQuizEventName("unregister", 
						quizData.getQuestionBean().getId(),
						quizData.getSubPosition(),
						quizData.getQuestionType()));
	}
	
	private View.OnClickListener mItemClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// The position tag is written on every getView, so this shared listener always reads
			// the row's current position.
			Integer position = (Integer) v.getTag(R.id.tag_view_position);
			if (v.getId() == R.id.iv_attach) {
				// A position equal to the data size can only be the add slot. For example, with 2
				// attachments and a limit of 5, position 2 is the add slot and up to 3 more photos
				// may be picked.
				if (position == QuizAnswerAttachAdapter.this.getDataSize()) {
					int selectableMaxCount = mMaxCount - getDataSize();
					if (mQuizData.getQuizStartForResult() != null) {
						mQuizData.getQuizStartForResult().selectPhoto(
								selectableMaxCount, null);
					}
				} else {
					// The browser gets every attachment URL plus the tapped index, so it can open
					// at that picture.
					ArrayList<String> list = new ArrayList<String>();
					for (ExamAnswerAttachmentDataItemBean model : mDatas) {
						list.add(model.getUrl());
					}
					BaseIntentHelp.toPictureBrowseForResult(mActivity, list,
							position);
				}
			} else if (v.getId() == R.id.ibtn_delete) {
				// Removes the item, refreshes the list and marks the answer as changed, so the
				// edit is recorded.
				mDatas.remove(mDatas.get(position));
				notifyDataSetChanged();
				mQuizData.setAnswerChange(true);
			}
		}
	};
	
	private EventReceiver<Intent> mSelectPhotoReceiver = 
			new EventReceiver<Intent>() {
		@Override
		public void onEvent(String eventName, Intent data) {
			if (data != null) {
			PhotoPickerResult selectedImageResult = 
					data.getParcelableExtra("SELECTED_PHOTOS_V2");
				if (selectedImageResult != null) {
					ArrayList<String> imagePathList = 
							selectedImageResult.getPathList();
					// Stops as soon as the limit is reached, and any remaining picked paths are
					// dropped. With 4 of 5 slots used and 3 photos picked, only the first is
					// added.
					for (int i = 0; i < imagePathList.size() 
							&& getDataSize() < mMaxCount; i++) {
						ExamAnswerAttachmentDataItemBean attachBean = 
								new ExamAnswerAttachmentDataItemBean();
						attachBean.setUrl(imagePathList.get(i));
						mDatas.add(attachBean);
					}
					// Refreshes and marks the answer changed even when no path was added.
					notifyDataSetChanged();
					mQuizData.setAnswerChange(true);
				}
			}
		}
	};
	
	private EventReceiver<Void> mUnregisterReceiver = 
			new EventReceiver<Void>() {
				@Override
				public void onEvent(String eventName, Void data) {
					// After this, no further picked photos are delivered to this adapter.
					EventBus.unregisterReceiver(mSelectPhotoReceiver);
					EventBus.unregisterReceiver(mUnregisterReceiver);
				}
	};
	
	/**
	 * A null list counts as empty.
	 */
	private int getDataSize() {
		return mDatas == null ? 0 : mDatas.size();
	}

	@Override
	public int getCount() {
		int dataSize = getDataSize();
		// With a limit of 3, three or more items report 3, so items beyond the limit are not
		// shown. Two items report 3 in mode 1 (the extra row is the add slot) and 2 otherwise.
		if (dataSize >= mMaxCount) {
			dataSize = mMaxCount;
		} else {
			// editable mode shows an extra "add" slot
			if (mMode == 1) {
				dataSize++;
			}
		}
		return dataSize;
	}

	@Override
	public ExamAnswerAttachmentDataItemBean getItem(int position) {
		return mDatas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Click listeners are attached only when a row view is newly inflated. Recycled views
		// already carry them.
		boolean isViewInit = false;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.slp_quiz_answer_attach_item, null);
			isViewInit = true;
		}
		
		final ImageView ivAttach = (ImageView) ViewHolder.get(convertView, R.id.iv_attach);
		final ImageButton ibtnDelete = (ImageButton) ViewHolder.get(convertView, R.id.ibtn_delete);
		if (isViewInit) {
			ivAttach.setOnClickListener(mItemClickListener);
			ibtnDelete.setOnClickListener(mItemClickListener);
		}

		ivAttach.setTag(R.id.tag_view_position, Integer.valueOf(position));
		ibtnDelete.setTag(R.id.tag_view_position, Integer.valueOf(position));

		// Rows past the data are the add slot, which never shows a delete button.
		if (position >= getDataSize()) {
			ImageLoader.getInstance().displayImage(
					ADD_IMAGE_URI, ivAttach, THUMBNAIL_OPTION);
			ibtnDelete.setVisibility(View.GONE);
		} else {
			if (mMode == 1) {
				ibtnDelete.setVisibility(View.VISIBLE);
			} else {
				ibtnDelete.setVisibility(View.GONE);
			}
			ExamAnswerAttachmentDataItemBean attachmentBean = getItem(position);
			ImageLoader.getInstance().displayImage(
					getUri(attachmentBean.getUrl()), ivAttach, 
					THUMBNAIL_OPTION);
		}

		return convertView;
	}
	
	/**
	 * Empty paths and http URLs pass through unchanged. Any other value is treated as a local file
	 * path and turned into a file URI for ImageLoader.
	 */
	private String getUri(String path) {
		return EmptyUtil.isEmpty(path) || path.startsWith("http") ?
				path : Uri.fromFile(new File(path)).toString();
	}
}
