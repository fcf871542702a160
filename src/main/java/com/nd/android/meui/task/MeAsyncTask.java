/*
 * Base AsyncTask that keeps the Context it is given for subclasses. The static helper starts a
 * task on AsyncTask's shared thread pool, so several tasks may run at once.
 */
package com.nd.android.meui.task;

import android.content.Context;
import android.os.AsyncTask;

/**
 * A background task of the me pages, run on the shared pool.
 */
public abstract class MeAsyncTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
	protected final Context mContext;

	public MeAsyncTask(Context context) {
		mContext = context;
	}

	/**
	 * Accepts only tasks with Void parameters, since no parameters are passed.
	 */
	public static void executeOnExecutor(MeAsyncTask<Void, ?, ?> task) {
		task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}
}
