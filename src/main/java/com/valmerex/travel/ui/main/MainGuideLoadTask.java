/*
 * When executed, runs the guide view's finishGuide on AsyncTask's background thread, returns null,
 * and does nothing after completion.
 */
package com.valmerex.travel.ui.main;

import android.os.AsyncTask;

class MainGuideLoadTask extends AsyncTask<Object, Object, Object> {
    final MainGuideView guideView;

    MainGuideLoadTask(MainGuideView guideView) {
        this.guideView = guideView;
    }

    @Override
    protected void onPostExecute(Object result) {

    }

    @Override
    protected Object doInBackground(Object... params) {
        this.guideView.finishGuide();
        return null;
    }
}
