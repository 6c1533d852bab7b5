/*
 * Slides the car list and its expand icon sideways together while an animator runs, so both move
 * the same distance on each frame.
 */
package com.valmerex.travel.Frame;

import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;

/**
 * Each animated value is multiplied by size, e.g. 0.5 × 400 = 200, and applied to both views.
 */
class CarListSlideListener implements ValueAnimator.AnimatorUpdateListener {
  final CarLocateFrame frame;
  final int size;

  CarListSlideListener(CarLocateFrame frame, int size) {
    this.frame = frame;
    this.size = size;
  }
  
  @Override
  public void onAnimationUpdate(ValueAnimator animator) {
    // The cast needs an animator built with float values; an int animator would throw here.
    float value = (Float) animator.getAnimatedValue();
    ViewHelper.setTranslationX(frame.mCarsLv, size * value);
    ViewHelper.setTranslationX(frame.mExpandImv, value * size);
  }
}
