/*
 * When executed, runs the preview's onPreviewFinished on AsyncTask's background thread, returns
 * null, and does nothing after completion.
 */
package com.valmerex.travel.ui.main;

import android.os.AsyncTask;

class PreviewLoadTask extends AsyncTask<Object, Object, Object> {
    final MainPreview preview;

    PreviewLoadTask(MainPreview preview) {
        this.preview = preview;
    }

    @Override
    protected void onPostExecute(Object result) {

    }

    @Override
    protected Object doInBackground(Object... params) {
        this.preview.onPreviewFinished();
        return null;
    }
}
