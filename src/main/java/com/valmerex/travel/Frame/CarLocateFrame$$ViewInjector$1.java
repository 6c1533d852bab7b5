/*
 * Click listener on the view stored as mExpandImv. It forwards each click to
 * CarLocateFrame.toggleCarsLv, and the DebouncingOnClickListener base drops clicks repeated in
 * quick succession.
 */
package com.valmerex.travel.Frame;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CarLocateFrame$$ViewInjector$1 extends DebouncingOnClickListener {
  final CarLocateFrame$$ViewInjector injector;
  final CarLocateFrame target;

  CarLocateFrame$$ViewInjector$1(CarLocateFrame$$ViewInjector injector, CarLocateFrame target) {
    this.injector = injector;
    this.target = target;
  }
  
  @Override
  public void doClick(View view) {
    target.toggleCarsLv();
  }
}
