/*
 * Binds a list of PK records to RecyclerView rows. Each row shows the current user on the left and
 * the rival on the right. populateViewHolder first resets a recycled row. It then fills the date
 * header, PK name and avatars, works out a status code from the record and the user's role,
 * renders that status, and builds an accessibility description from the text it has just set. A
 * row click puts a ClickedItemInfo on the view's tag and forwards the view to the listener from
 * setOnItemClickListener. Binding, getItemCount and getItem all read one record list, which
 * addItems appends to and setItems replaces.
 */
package com.nd.ele.android.exp.pk.vp.records;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.nd.app.factory.slp.teacher.R;
import com.nd.ele.android.exp.common.adapter.LoadMoreIntermediary;
import com.nd.ele.android.exp.common.utils.ExpLog;
import com.nd.ele.android.exp.common.utils.TimeUtils;
import com.nd.ele.android.exp.data.model.UcUserDisplay;
import com.nd.ele.android.exp.data.model.pk.PkAnswer;
import com.nd.ele.android.exp.data.model.pk.PkRecord;
import com.nd.ele.android.exp.pk.common.utlis.PkUserUtils;
import com.nd.sdp.android.gcl.glide.FixedEbpUrl;
import com.nd.sdp.android.uc.client.util.UCManagerUtil;

import java.util.ArrayList;
import java.util.List;

public class PkRecordsIntermediary extends LoadMoreIntermediary<PkRecordsIntermediary.MyViewHolder, PkRecord> {
    private final static String TAG = PkRecordsIntermediary.class.getSimpleName();
    /**
     * Backing list for every row. setItems stores the caller's list itself, so later addItems
     * calls append to that same list.
     */
    private List<PkRecord> mPkRecordList;
    private LayoutInflater mLayoutInflater;
    private Context mContext;
    /**
     * Optional; while it is null, row clicks do nothing.
     */
    private View.OnClickListener mItemClickListener;

    public PkRecordsIntermediary(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        mPkRecordList = new ArrayList<>();
    }

    @Override
    public MyViewHolder getViewHolder(ViewGroup parent, int itemType) {
        return new MyViewHolder(mLayoutInflater.inflate(R.layout.ele_exp_pk_records_list_item, parent, false));
    }

    @Override
    public void populateViewHolder(final MyViewHolder holder, int position) {
        // Rows are recycled, and showStatusView changes only the views its state needs. Colours,
        // win markers and the middle line must therefore go back to their defaults first, or a
        // reused row keeps the previous record's look.
        resetViewToAnsweringStatus(holder);
        final PkRecord item = mPkRecordList.get(position);
        if (item != null) {
            // The day string drives the date header, so rows from the same day share one header.
            String currentItemTime = TimeUtils.dateToString(TimeUtils.isoToDate(item.getUpdateTime()), "yyyy-MM-dd");
            String preItemTime = "";
            if (position != 0) {
                PkRecord preItem = mPkRecordList.get(position - 1);
                preItemTime = TimeUtils.dateToString(TimeUtils.isoToDate(preItem.getUpdateTime()), "yyyy-MM-dd");
            }
            // The header shows only when this row's day differs from the previous row's. Position
            // 0 compares against the empty string, so its header always shows. If rows 3 and 4
            // have the same day string, row 4 hides its header. Grouping works because the
            // presenter asks for records ordered by update time, newest first.
            if (!preItemTime.equals(currentItemTime)) {
                holder.tvUpdateTime.setText(currentItemTime);
                holder.tvUpdateTime.setVisibility(View.VISIBLE);
            } else {
                holder.tvUpdateTime.setVisibility(View.GONE);
            }
            // The current user goes on the left. Any record in which the user is not the defender
            // is drawn as if the user were the challenger.
            final boolean isDefender = isDefender(item);
            setPkName(item, holder);
            if (isDefender) {
                //current user is defender, defender is on the left , challenger is on the right
                setLeftRoleData(item.getDefender(), holder);
                setRightRoleData(item.getChallenger(), holder);
            } else {
                //current user is challenger, challenger is on the left, defender is on the right
                setLeftRoleData(item.getChallenger(), holder);
                setRightRoleData(item.getDefender(), holder);
            }

            // Worked out once per bind and captured by the click listener, so a click reports the
            // same status the row shows.
            final int currentUserStatus = getCurrentUserStatus(item, isDefender);
            showStatusView(currentUserStatus, holder);
            holder.llContentRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        // Stays 0 when the rival side of the record is missing.
                        long rivalId = 0;
                        if (isDefender) {
                            UcUserDisplay rival = item.getChallenger();
                            if (rival != null) {
                                rivalId = rival.getUserId();
                            }
                        } else {
                            UcUserDisplay rival = item.getDefender();
                            if (rival != null) {
                                rivalId = rival.getUserId();
                            }
                        }
                        ClickedItemInfo info = new ClickedItemInfo(item.getPkRecordId(), currentUserStatus, rivalId, item.getPkId());
                        // The info travels on the view's tag, so the listener can get it back from
                        // the clicked view.
                        v.setTag(info);
                        mItemClickListener.onClick(v);
                    }
                }
            });
            // Runs last because it reads back the text and visibility set by the steps above.
            setAccessibilityContent(holder);
        }
    }

    /**
     * Joins the PK name and both names. It then adds either the middle-line text or, when a win
     * state has hidden that line, the visible winner's name followed by the win string.
     */
    private void setAccessibilityContent(final MyViewHolder holder) {

        String content = "";
        CharSequence pkName = holder.tvPkName.getText();
        content = content + pkName;

        CharSequence leftName = holder.tvLeftName.getText();
        CharSequence rightName = holder.tvRightName.getText();

        //"lucy pk mike"
        content = content + leftName + "pk" + rightName;
        if (holder.tvInfoMiddleLine.getVisibility() == View.VISIBLE) {
            CharSequence result = holder.tvInfoMiddleLine.getText();
            content = content + result;
        } else {
            String win = mContext.getString(R.string.ele_exp_pk_win);
            if (holder.flLeftWin.getVisibility() == View.VISIBLE) {
                content = content + leftName + win;
            } else if (holder.flRightWin.getVisibility() == View.VISIBLE) {
                content = content + rightName + win;
            }
        }

        holder.llContentRoot.setContentDescription(content);

    }

    /**
     * Compares the defender's numeric id, as a string, with the logged-in user's id. A missing
     * defender counts as not defender.
     */
    private boolean isDefender(PkRecord item) {
        String uid = UCManagerUtil.getUserId();
        UcUserDisplay defender = item.getDefender();
        if (defender != null && String.valueOf(defender.getUserId()).equals(uid)) {
            return true;
        } else {
            return false;
        }
    }

    private void setPkName(PkRecord item, MyViewHolder holder) {
        String pkName = item.getName();
        // Null or empty names still set an empty text, so a recycled row never keeps the previous
        // record's name.
        if (TextUtils.isEmpty(pkName)) {
            holder.tvPkName.setText("");
        } else {
            holder.tvPkName.setText(pkName);
        }
    }

    /**
     * Loads the avatar through Glide as a centre-cropped bitmap, with a placeholder while loading.
     * setResource swaps the loaded bitmap for a circular drawable. A null user only logs an error
     * and leaves the avatar as it was.
     */
    private void setLeftRoleData(UcUserDisplay ucUserDisplay, final MyViewHolder holder) {
        if (ucUserDisplay == null) {
            ExpLog.e(TAG, "left role data is null");
        } else {
            Glide.with(mContext).load(FixedEbpUrl.from(ucUserDisplay.getIcon())).asBitmap().centerCrop().placeholder(R.drawable.ele_exp_core_avatar_empty)
                    .into(new BitmapImageViewTarget(holder.rivLeft) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(mContext.getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            holder.rivLeft.setImageDrawable(circularBitmapDrawable);
                        }
                    });
        }
    }

    /**
     * Same avatar loading as the left side, plus the right name label. A null user logs an error
     * and leaves both untouched.
     */
    private void setRightRoleData(UcUserDisplay ucUserDisplay, final MyViewHolder holder) {
        if (ucUserDisplay == null) {
            ExpLog.e(TAG, "right role data is null");
        } else {
            Glide.with(mContext).load(FixedEbpUrl.from(ucUserDisplay.getIcon())).asBitmap().centerCrop().
                    placeholder(R.drawable.ele_exp_core_avatar_empty).into(new BitmapImageViewTarget(holder.rivRight) {
                @Override
                protected void setResource(Bitmap resource) {
                    RoundedBitmapDrawable circularBitmapDrawable =
                            RoundedBitmapDrawableFactory.create(mContext.getResources(), resource);
                    circularBitmapDrawable.setCircular(true);
                    holder.rivRight.setImageDrawable(circularBitmapDrawable);
                }
            });
            String userName = PkUserUtils.getUserName(ucUserDisplay);
            // Falls back to the numeric user id when no display name is available.
            if (TextUtils.isEmpty(userName)) {
                holder.tvRightName.setText(String.valueOf(ucUserDisplay.getUserId()));
            } else {
                holder.tvRightName.setText(userName);
            }
        }
    }

    /**
     * @return 0 waiting for a rival; 1 waiting for finishing; 2 inviting; 3 challenged by the rival;
     * 4 current user wins; 5 rival wins; 6 draw
     */
    private int getCurrentUserStatus(PkRecord item, boolean isDefender) {
        PkAnswer challengerPkAnswer = item.getChallengerPkAnswer();
        PkAnswer defenderPkAnswer = item.getDefenderPkAnswer();
        // 5 is the fallback. It stays for record status 2 when the user is the defender, and for
        // status 3 when the user is the challenger.
        int currentUserState = 5;
        // Record status 0 gives 2 only when the challenger's answer status is 0, the defender has
        // no answer yet and the current user is the defender; otherwise it gives 1. Status 1 gives
        // 3 to the defender and 0 to the challenger. Status 2 gives 4 to the challenger and status
        // 3 gives 4 to the defender. Status 4 and any other value give 6.
        switch (item.getStatus()) {
            case 0:
                if (challengerPkAnswer.getStatus() == 0 && defenderPkAnswer == null && isDefender) {
                    currentUserState = 2;
                } else {
                    currentUserState = 1;
                }
                break;
            case 1:
                if (isDefender) {
                    currentUserState = 3;
                } else {
                    currentUserState = 0;
                }
                break;
            case 2:
                if (!isDefender) {
                    currentUserState = 4;
                }
                break;
            case 3:
                if (isDefender) {
                    currentUserState = 4;
                }
                break;
            case 4:
                currentUserState = 6;
                break;
            default:
                currentUserState = 6;
                break;
        }
        return currentUserState;
    }

    /**
     * Applies a state from getCurrentUserStatus on top of the defaults from
     * resetViewToAnsweringStatus. States 0 to 2 only set the middle text. States 4 and 5 hide the
     * middle line and show the win marker on the left or right. Because the current user is always
     * on the left, 4 marks the left side. Values outside 0 to 6 leave the defaults untouched.
     */
    private void showStatusView(int currentUserState, final MyViewHolder holder) {
        Resources resources = mContext.getResources();
        switch (currentUserState) {
            case 0:
                holder.tvInfoMiddleLine.setText(R.string.ele_exp_pk_wait_person);
                break;
            case 1:
                holder.tvInfoMiddleLine.setText(R.string.ele_exp_pk_wait_finishing);
                break;
            case 2:
                holder.tvInfoMiddleLine.setText(R.string.ele_exp_pk_wait_inviting);
                break;
            case 3:
                holder.tvInfoMiddleLine.setText(R.string.ele_exp_pk_person_me);
                holder.tvLeftName.setTextColor(resources.getColor(R.color.ele_exp_color7));
                holder.tvRightName.setTextColor(resources.getColor(R.color.ele_exp_color7));
                holder.tvInfoMiddleLine.setTextColor(resources.getColor(R.color.ele_exp_color7));
                holder.vMiddleLine.setBackgroundColor(resources.getColor(R.color.ele_exp_color14));
                break;
            case 4:
                holder.tvLeftName.setTextColor(resources.getColor(R.color.ele_exp_color7));
                holder.flLeftWin.setVisibility(View.VISIBLE);
                holder.tvInfoMiddleLine.setVisibility(View.GONE);
                break;
            case 5:
                holder.tvRightName.setTextColor(resources.getColor(R.color.ele_exp_color7));
                holder.flRightWin.setVisibility(View.VISIBLE);
                holder.tvInfoMiddleLine.setVisibility(View.GONE);
                break;
            case 6:
                holder.tvInfoMiddleLine.setText(R.string.ele_exp_pk_result_draw);
                holder.tvLeftName.setTextColor(resources.getColor(R.color.ele_exp_color7));
                holder.tvRightName.setTextColor(resources.getColor(R.color.ele_exp_color7));
                holder.tvInfoMiddleLine.setTextColor(resources.getColor(R.color.ele_exp_color7));
                holder.vMiddleLine.setBackgroundColor(resources.getColor(R.color.ele_exp_color19));
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, so a single view type is enough.
        return 0;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mPkRecordList == null ? 0 : mPkRecordList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null, rather than throwing, for positions at or past the end of the list.
        return mPkRecordList != null && mPkRecordList.size() > position ? mPkRecordList.get(position) : null;
    }

    /**
     * Looks up each child view once, so binding a row does no further findViewById calls.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        LinearLayout llContentRoot;
        TextView tvUpdateTime;
        TextView tvPkName;
        View vMiddleLine;
        FrameLayout flLeftWin;
        FrameLayout flRightWin;
        ImageView rivLeft;
        ImageView rivRight;
        TextView tvLeftName;
        TextView tvRightName;
        TextView tvInfoMiddleLine;


        public MyViewHolder(View itemView) {
            super(itemView);
            llContentRoot = (LinearLayout) itemView.findViewById(R.id.ll_content_root);
            tvUpdateTime = (TextView) itemView.findViewById(R.id.tv_update_time);
            tvPkName = (TextView) itemView.findViewById(R.id.tv_pk_name);
            vMiddleLine = itemView.findViewById(R.id.v_middle_line);
            flLeftWin = (FrameLayout) itemView.findViewById(R.id.fl_left_win);
            flRightWin = (FrameLayout) itemView.findViewById(R.id.fl_right_win);
            rivLeft = (ImageView) itemView.findViewById(R.id.riv_left);
            rivRight = (ImageView) itemView.findViewById(R.id.riv_right);
            tvLeftName = (TextView) itemView.findViewById(R.id.tv_left_name);
            tvRightName = (TextView) itemView.findViewById(R.id.tv_right_name);
            tvInfoMiddleLine = (TextView) itemView.findViewById(R.id.tv_info_middle_line);
        }
    }

    private void resetViewToAnsweringStatus(final MyViewHolder holder) {
        if (holder != null) {
            Resources resources = mContext.getResources();
            holder.tvUpdateTime.setVisibility(View.GONE);
            holder.tvRightName.setTextColor(resources.getColor(R.color.ele_exp_color2));
            holder.tvLeftName.setTextColor(resources.getColor(R.color.ele_exp_color2));
            holder.tvInfoMiddleLine.setTextColor(resources.getColor(R.color.ele_exp_color2));
            holder.tvInfoMiddleLine.setVisibility(View.VISIBLE);
            holder.vMiddleLine.setBackgroundColor(resources.getColor(R.color.ele_exp_color9));
            holder.flRightWin.setVisibility(View.GONE);
            holder.flLeftWin.setVisibility(View.GONE);
        }
    }

    public void setOnItemClickListener(View.OnClickListener lis) {
        mItemClickListener = lis;
    }

    @Override
    public void addItems(List<PkRecord> items) {
        // A null list is ignored, leaving the current rows unchanged.
        if (items != null) {
            mPkRecordList.addAll(items);
        }
    }

    @Override
    public void setItems(List<PkRecord> items) {
        // The list is not copied; whatever the caller passes becomes the rows.
        mPkRecordList = items;
    }
}
