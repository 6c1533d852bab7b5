/*
 * Binds LoginFragment's five widgets to their fields: inject finds each view by resource id in the
 * given source, casts it to the field's declared type and stores it on the target, and reset sets
 * every one of those fields back to null. This class assigns the fields directly from the same
 * package, so the target fields must not be made private.
 */
package com.valmerex.travel.Fragment;

import android.view.View;

import butterknife.ButterKnife;

public class LoginFragment$$ViewInjector<T extends LoginFragment> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131427533, "field 'userNameEdit'");
        target.userNameEdit = finder.castView(view, 2131427533, "field 'userNameEdit'");
        view = finder.findRequiredView(source, 2131427534, "field 'passwordEdit'");
        target.passwordEdit = finder.castView(view, 2131427534, "field 'passwordEdit'");
        view = finder.findRequiredView(source, 2131427535, "field 'loginBtn'");
        target.loginBtn = finder.castView(view, 2131427535, "field 'loginBtn'");
        view = finder.findRequiredView(source, 2131427536, "field 'findPwdBtn'");
        target.findPwdBtn = finder.castView(view, 2131427536, "field 'findPwdBtn'");
        view = finder.findRequiredView(source, 2131427537, "field 'registerBtn'");
        target.registerBtn = finder.castView(view, 2131427537, "field 'registerBtn'");
    }

    @Override public void reset(T target) {
        target.userNameEdit = null;
        target.passwordEdit = null;
        target.loginBtn = null;
        target.findPwdBtn = null;
        target.registerBtn = null;
    }
}
