/*
 * Opens the share sheet of the ShareSDK OnekeyShare library for a travel line, a point or the app
 * itself. Each call builds a fresh OnekeyShare, fills in the title, text, links, site name and
 * image, and then shows it on the given context. Nothing is kept between calls.
 */
package com.valmerex.travel.util;

import android.content.Context;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.valmerex.travel.R;
import com.valmerex.travel.TravelApplication;

import java.io.File;

public class ShareHelper {

    public static void shareLine(Context context, String lineId, String lineName, String text, String imageUrl) {
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setTitle(lineName);
        // The same share link, carrying action line and the line id, serves as the title link, the
        // content link and the site link.
        oks.setTitleUrl("http://app.example/share?action=line&param=" + lineId);
        oks.setText(text);
        oks.setUrl("http://app.example/share?action=line&param=" + lineId);
        oks.setSite(context.getString(R.string.app_name));
        oks.setSiteUrl("http://app.example/share?action=line&param=" + lineId);
        oks.setImageUrl(imageUrl);
        oks.show(context);
    }

    /**
     * Works like shareLine, except that the link carries action point and the point id.
     */
    public static void sharePoint(Context context, String id, String name, String text, String imageUrl) {
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setTitle(name);
        oks.setTitleUrl("http://app.example/share?action=point&param=" + id);
        oks.setText(text);
        oks.setUrl("http://app.example/share?action=point&param=" + id);
        oks.setSite(context.getString(R.string.app_name));
        oks.setSiteUrl("http://app.example/share?action=point&param=" + id);
        oks.setImageUrl(imageUrl);
        oks.show(context);
    }

    public static void shareApp(Context context) {
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setTitle(context.getString(R.string.app_name_full));
        oks.setTitleUrl("http://app.example/share?action=app");
        oks.setText(context.getString(R.string.app_name_full_large));
        // The application context must be a TravelApplication, or this cast throws
        // ClassCastException.
        TravelApplication app = (TravelApplication)context.getApplicationContext();
        String savePath = app.getAppStorage().getIconPath();
        File file = new File(savePath);
        // The icon is attached only when its file already exists on disk; otherwise the app is
        // shared without an image.
        if (file.exists()) {
            oks.setImagePath(savePath);
        }
        oks.setUrl("http://app.example/share?action=app");
        oks.setSite(context.getString(R.string.app_name));
        oks.setSiteUrl("http://app.example/share?action=app");
        oks.show(context);
    }
}
