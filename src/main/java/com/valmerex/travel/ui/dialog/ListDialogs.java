/*
 * Wraps ListDialogBuilder to make a titled list dialog in one call: the int listItems is passed to
 * setIcon, selectIndex goes to setSelectedIndex, and listener is attached together with the items.
 */
package com.valmerex.travel.ui.dialog;

import android.content.Context;

import com.ixvibex.ui.dialog.ListDialog;
import com.ixvibex.ui.dialog.ListDialogBuilder;
import com.ixvibex.ui.dialog.ListItem;
import com.ixvibex.ui.dialog.ListItemSelectListener;

import java.util.List;

public class ListDialogs {

    public static ListDialog create(Context context, int titleId,
                                    int listItems,
                                    List<ListItem> list, ListItemSelectListener listener,
                                    int selectIndex) {
        ListDialogBuilder builder = new ListDialogBuilder(context);
        builder.setTitle(titleId).setIcon(listItems)
                .setSelectedIndex(selectIndex)
                .setItems(list, listener);

        return builder.create();
    }
}
