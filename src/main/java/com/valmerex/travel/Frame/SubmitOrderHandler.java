/*
 * Applies picker results to the order submission frame. Code 0 sets the pickup address from a
 * ListItem whose tag is a TravelServer. Code 1 updates the pickup time from arg1 and arg2. Code 2
 * sets the car server from a ListItem whose tag is a ScoreInfo.
 */
package com.valmerex.travel.Frame;

import android.os.Handler;
import android.os.Message;

import com.ixvibex.ui.dialog.ListItem;
import com.valmerex.travel.model.ScoreInfo;
import com.valmerex.travel.model.TravelServer;

/**
 * 下单处理器。
 */
class SubmitOrderHandler extends Handler {

    final SubmitOrderFrame owner;

    SubmitOrderHandler(SubmitOrderFrame owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        // The casts of obj and of the item tag must match the code, or a ClassCastException is
        // thrown; other codes are ignored.
        if (msg.what == 0) {
            ListItem item = (ListItem) msg.obj;
            this.owner.setPickupAddress(item.getText(), (TravelServer) item.getTag());
        } else if (msg.what == 1) {
            // The two int arguments travel in arg1 and arg2, so this code needs no obj.
            this.owner.updatePickupTime(msg.arg1, msg.arg2);
        } else if (msg.what == 2) {
            ListItem item = (ListItem) msg.obj;
            this.owner.setCarServer(item.getText(), (ScoreInfo) item.getTag());
        }
    }

}
