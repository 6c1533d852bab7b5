/*
 * Binds six view fields of a UserCenterFragment to views found in a source by numeric id, and
 * reset clears the same six fields to null. inject must run before the fragment uses these fields.
 */
package com.valmerex.travel.Fragment;

import android.view.View;

import butterknife.ButterKnife;

public class UserCenterFragment$$ViewInjector<T extends UserCenterFragment> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView fails, naming the field, when the id has no view. castView converts the
   * result to the field's declared type.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.loginLayout = finder.castView((View) finder.findRequiredView(source, 2131427822, "field 'loginLayout'"), 2131427822, "field 'loginLayout'");
    target.userLayout = finder.castView((View) finder.findRequiredView(source, 2131427825, "field 'userLayout'"), 2131427825, "field 'userLayout'");
    target.avatarImage = finder.castView((View) finder.findRequiredView(source, 2131427826, "field 'avatarImage'"), 2131427826, "field 'avatarImage'");
    target.userName = finder.castView((View) finder.findRequiredView(source, 2131427827, "field 'userName'"), 2131427827, "field 'userName'");
    target.cacheSize = finder.castView((View) finder.findRequiredView(source, 2131427835, "field 'cacheSize'"), 2131427835, "field 'cacheSize'");
    target.logoutBtn = finder.castView((View) finder.findRequiredView(source, 2131427839, "field 'logoutBtn'"), 2131427839, "field 'logoutBtn'");
  }

  /**
   * Drops every reference that inject stored, so the fragment holds none of the old views.
   */
  @Override public void reset(T target) {
    target.loginLayout = null;
    target.userLayout = null;
    target.avatarImage = null;
    target.userName = null;
    target.cacheSize = null;
    target.logoutBtn = null;
  }
}
