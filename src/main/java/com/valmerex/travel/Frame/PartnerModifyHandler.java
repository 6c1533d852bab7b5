/*
 * Applies choices from pickers back to the partner edit frame. Code 0 carries a ListItem for the
 * certificate type, and code 1 carries a Date for the birthday.
 */
package com.valmerex.travel.Frame;

import android.os.Handler;
import android.os.Message;

import com.ixvibex.ui.dialog.ListItem;

import java.util.Date;

class PartnerModifyHandler extends Handler {

    final PartnerModifyFrame owner;

    PartnerModifyHandler(PartnerModifyFrame owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        // msg.obj must match the type expected for the code, or the cast throws; codes other than
        // 0 and 1 are ignored.
        if (msg.what == 0) {
            ListItem item = (ListItem) msg.obj;
            // Passes both the label and the id, so the frame can show one and store the other.
            this.owner.setCertType(item.getText(), item.getId());
        } else if (msg.what == 1) {
            Date date = (Date) msg.obj;
            this.owner.setBirthday(date);
        }
    }

}
