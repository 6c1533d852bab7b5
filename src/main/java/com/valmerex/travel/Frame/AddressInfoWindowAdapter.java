/*
 * Supplies one prebuilt button as the AMap info window for every marker and ignores which marker
 * is passed in; CarLocateFrame builds that button with the point's address.
 */
package com.valmerex.travel.Frame;

import android.view.View;
import android.widget.Button;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.Marker;

class AddressInfoWindowAdapter implements AMap.InfoWindowAdapter {
  final CarLocateFrame frame;
  final Button button;

  AddressInfoWindowAdapter(CarLocateFrame frame, Button button) {
    this.frame = frame;
    this.button = button;
  }
  
  @Override
  public View getInfoContents(Marker marker) {
    return button;
  }
  
  @Override
  public View getInfoWindow(Marker marker) {
    return button;
  }
}
