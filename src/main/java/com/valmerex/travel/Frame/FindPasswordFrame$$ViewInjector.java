/*
 * Finds the required back-button image in the source and stores it in
 * FindPasswordFrame.backButton; ButterKnife fails with the quoted field description if the view is
 * absent. reset clears the field again.
 */
package com.valmerex.travel.Frame;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

public class FindPasswordFrame$$ViewInjector<T extends FindPasswordFrame>
  implements ButterKnife.Injector<T>
{
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    target.backButton = ((ImageView)finder.castView((View)finder.findRequiredView(source, 2131427444, "field 'backButton'"), 2131427444, "field 'backButton'"));
  }
  
  @Override
  public void reset(T target)
  {
    target.backButton = null;
  }
}
