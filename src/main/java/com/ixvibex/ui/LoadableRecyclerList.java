/*
 * An abstract LoadableView with only the two standard view constructors, leaving content,
 * emptiness, top detection and loading to subclasses.
 */
package com.ixvibex.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.ixvibex.mob.ABaseApplication;
import com.ixvibex.mob.task.TaskCallback;

public abstract class LoadableRecyclerList<A extends ABaseApplication> extends LoadableView<A>
        implements TaskCallback {

    public LoadableRecyclerList(Context context) {
        super(context);
    }

    public LoadableRecyclerList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
