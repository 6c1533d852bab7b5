/*
 * Builds two-button confirmation dialogs through CommonDialogBuilder. One family takes string
 * resource ids and one takes CharSequence text, each with an optional custom view. The shorter
 * overloads fill in the dialog_ok and dialog_cancel labels or a null view and delegate to the two
 * full builders. A null positive listener is replaced by one that dismisses the dialog, and a null
 * negative listener by one that does nothing.
 */
package com.valmerex.travel.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.valmerex.travel.R;
import com.ixvibex.ui.dialog.CommonDialog;
import com.ixvibex.ui.dialog.CommonDialogBuilder;

public class ConfirmDialogs {

    /**
     * Full resource-id form; messageRID and the button ids go to the builder as given.
     */
    public static CommonDialog create(final Context context, int messageRID, View view,
                                      int positiveTextRID, int negTextRID,
                                      DialogInterface.OnClickListener onPositiveClickListener,
                                      DialogInterface.OnClickListener onNegativeClickListener) {
        CommonDialogBuilder builder = new CommonDialogBuilder(context);
        builder.setMessage(messageRID).setCustomView(view);

        if (onPositiveClickListener != null)
            builder.setPositiveButton(positiveTextRID, onPositiveClickListener);
        else
            builder.setPositiveButton(positiveTextRID, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

        if (onNegativeClickListener != null)
            builder.setNegativeButton(negTextRID, onNegativeClickListener);
        else
            builder.setNegativeButton(negTextRID, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
        return builder.create();
    }

    public static CommonDialog create(final Context context, View view, DialogInterface.OnClickListener onPositiveClickListener,
                                      DialogInterface.OnClickListener onNegativeClickListener) {
        // Passes 0 as messageRID and uses the dialog_ok and dialog_cancel strings as the button
        // labels.
        return create(context, 0, view, R.string.dialog_ok, R.string.dialog_cancel, onPositiveClickListener, onNegativeClickListener);
    }

    public static CommonDialog create(final Context context,
                                      final CharSequence message,
                                      DialogInterface.OnClickListener onPositiveClickListener,
                                      DialogInterface.OnClickListener onNegativeClickListener) {

        // Resolves the default labels to text here so the CharSequence form can be used with a
        // null custom view.
        return create(context, message, null,
                context.getString(R.string.dialog_ok),
                context.getString(R.string.dialog_cancel),
                onPositiveClickListener, onNegativeClickListener);
    }

    /**
     * Same steps as the resource-id form, with the message and labels passed as text.
     */
    public static CommonDialog create(final Context context, final CharSequence message,
                                      View view,
                                      CharSequence positiveText,
                                      CharSequence negText,
                                      DialogInterface.OnClickListener onPositiveClickListener,
                                      DialogInterface.OnClickListener onNegativeClickListener) {
        CommonDialogBuilder builder = new CommonDialogBuilder(context);
        builder.setMessage(message).setCustomView(view);

        if (onPositiveClickListener != null)
            builder.setPositiveButton(positiveText, onPositiveClickListener);
        else
            builder.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

        if (onNegativeClickListener != null)
            builder.setNegativeButton(negText, onNegativeClickListener);
        else
            builder.setNegativeButton(negText, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });

        return builder.create();
    }

    public static CommonDialog create(final Context context, final CharSequence message,
                                      CharSequence positiveText,
                                      CharSequence negText,
                                      DialogInterface.OnClickListener onPositiveClickListener,
                                      DialogInterface.OnClickListener onNegativeClickListener) {
        // Delegates with a null custom view.
        return create(context, message, null, positiveText, negText, onPositiveClickListener, onNegativeClickListener);
    }
}
