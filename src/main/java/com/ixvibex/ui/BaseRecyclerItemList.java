package com.ixvibex.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.ixvibex.mob.ABaseApplication;

public abstract class BaseRecyclerItemList<A extends ABaseApplication> extends LoadableRecyclerList<A> {

    protected boolean autoLoad3 = true;
    private int lastCount = -1;

    public BaseRecyclerItemList(Context context) {
        super(context);
    }

    public BaseRecyclerItemList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
