/*
 * Fills each row of the car-locate list from a GeoPoint: its address, its distance in meters from
 * the owner frame's position, and a dial button. One adapter instance serves as the click listener
 * for every row's dial button. The point is carried to the click through the button's tag.
 */
package com.valmerex.travel.Frame;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.valmerex.travel.R;
import com.valmerex.travel.model.GeoPoint;
import com.valmerex.travel.util.GeoAndPathUtil;
import com.valmerex.travel.util.IntentLauncher;

import java.util.List;

class CarLocateAdapter extends QuickAdapter<GeoPoint> implements OnClickListener {

    /**
     * Provides the reference longitude and latitude for every distance, and the string resources
     * for the distance text.
     */
    final CarLocateFrame owner;

    public CarLocateAdapter(CarLocateFrame owner, Context context, List<GeoPoint> dataList) {
        super(context, R.layout.layer_car_locate_list_item, dataList);
        this.owner = owner;
    }

    @Override
    protected void convert(BaseAdapterHelper holder, GeoPoint item) {
        holder.setText(R.id.layer_car_locate_station_name_item_tv, item.getAddress());
        // The arguments go longitude first, then latitude, for both points. The reference position
        // is read each time a row is bound, so rows bound later use the owner's current
        // coordinates.
        double distance = GeoAndPathUtil.distanceMeters(this.owner.longitude, this.owner.latitude, item.getLongitude(), item.getLatitude());
        holder.setText(R.id.layer_car_locate_distance_item_tv,
                this.owner.getString(R.string.travel_car_locate_distance_text, Math.round(distance)));
        // The tag is set on every bind because list rows are recycled, and the button must carry
        // the point of the row it now shows.
        holder.setTag(R.id.layer_car_locate_dial_btn, item);
        holder.setOnClickListener(R.id.layer_car_locate_dial_btn, this);
    }

    @Override
    public void onClick(View v) {
        final GeoPoint point = (GeoPoint) v.getTag();
        // Reads back the point stored at bind time and passes its name to
        // IntentLauncher.dialPhone.
        IntentLauncher.dialPhone(context, point.getName());
    }

}
