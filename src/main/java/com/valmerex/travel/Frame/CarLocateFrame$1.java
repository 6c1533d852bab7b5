package com.valmerex.travel.Frame;

import com.c.a.l;
import com.c.a.n;
import com.c.c.a_2;

/**
 * Each value from e() is multiplied by size, e.g. 0.5 × 400 = 200, and applied to both views.
 */
class CarLocateFrame$1 implements n {
  final CarLocateFrame frame;
  final int size;

  CarLocateFrame$1(CarLocateFrame frame, int size) {
    this.frame = frame;
    this.size = size;
  }
  
  @Override
  public void a(l animator) {
    float value = (Float) animator.e();
    a_2.b(frame.mCarsLv, size * value);
    a_2.b(frame.mExpandImv, value * size);
  }
}
