package com.nd.ele.android.exp.core.common.schedulers;

import rx.Scheduler;

/**
 * Stand-in (maker's e-learning exam player): where work and its answers run.
 */
public interface BaseSchedulerProvider {
    Scheduler io();

    Scheduler ui();
}
