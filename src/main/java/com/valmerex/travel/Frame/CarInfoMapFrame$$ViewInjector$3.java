/*
 * Click listener on the view bound for the onBackClick method. It forwards each click to
 * CarInfoMapFrame.onBackClick, and the DebouncingOnClickListener base drops clicks repeated in
 * quick succession.
 */
package com.valmerex.travel.Frame;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CarInfoMapFrame$$ViewInjector$3 extends DebouncingOnClickListener {
  final CarInfoMapFrame$$ViewInjector injector;
  final CarInfoMapFrame target;

  CarInfoMapFrame$$ViewInjector$3(CarInfoMapFrame$$ViewInjector injector, CarInfoMapFrame target) {
    this.injector = injector;
    this.target = target;
  }
  
  @Override
  public void doClick(View view) {
    target.onBackClick();
  }
}
