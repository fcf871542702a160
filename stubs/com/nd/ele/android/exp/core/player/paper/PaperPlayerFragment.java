package com.nd.ele.android.exp.core.player.paper;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nd.ele.android.exp.core.data.manager.ExpCacheManager;
import com.nd.ele.android.exp.core.data.model.StartAnswerInfo;
import com.nd.ele.android.exp.core.player.quiz.QuizPlayerFragment;
import com.nd.hy.android.commons.bus.EventBus;
import com.nd.hy.android.commons.bus.ann.ReceiveEvents;
import com.nd.hy.android.problem.core.theatre.ProblemContext;

/**
 * Stand-in (maker's e-learning exam player): plays the paper in the cache: one quiz page after
 * the other; it announces itself loaded and follows the changes of position.
 */
public class PaperPlayerFragment extends Fragment {
    private ViewPager pager;

    public static PaperPlayerFragment newInstance(ExpCoreConfig config) {
        PaperPlayerFragment fragment = new PaperPlayerFragment();
        Bundle args = new Bundle();
        args.putSerializable("exp_core_config", config);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        pager = new ViewPager(getContext());
        pager.setId(android.R.id.content + 3);
        final ProblemContext context = ExpCacheManager.getInstance().getProblemContext();
        final ExpCoreConfig config = (ExpCoreConfig) getArguments().getSerializable("exp_core_config");
        pager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return QuizPlayerFragment.newInstance(context, config, position);
            }

            @Override
            public int getCount() {
                return context == null ? 0 : context.getCurrentQuizCount();
            }
        });
        return pager;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        EventBus.registerAnnotatedReceiver(this);
        pager.post(new Runnable() {
            @Override
            public void run() {
                EventBus.postEvent("ele.exp.core.ON_PAPER_PLAYER_LOAD_SUCCESS", new StartAnswerInfo(0, 0, 0));
            }
        });
    }

    @Override
    public void onDestroyView() {
        EventBus.unregisterAnnotatedReceiver(this);
        super.onDestroyView();
    }

    @ReceiveEvents(name = "ele.exp.core.CHANGE_QUIZ_POSITION")
    private void changePosition(int position) {
        pager.setCurrentItem(position);
    }
}
