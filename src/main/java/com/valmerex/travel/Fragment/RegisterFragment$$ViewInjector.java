/*
 * Binds RegisterFragment's five widgets to their fields: inject looks up each view by resource id
 * in the source, casts it to the field's declared type and assigns it to the target, and reset
 * sets all five fields back to null. The assignment happens from this class, so the target fields
 * cannot be made private.
 */
package com.valmerex.travel.Fragment;

import android.view.View;

import butterknife.ButterKnife;

public class RegisterFragment$$ViewInjector<T extends RegisterFragment> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131427689, "field 'userNameEdit'");
        target.userNameEdit = finder.castView(view, 2131427689, "field 'userNameEdit'");
        view = finder.findRequiredView(source, 2131427690, "field 'passwardEdit'");
        target.passwardEdit = finder.castView(view, 2131427690, "field 'passwardEdit'");
        view = finder.findRequiredView(source, 2131427691, "field 'verCodeEdit'");
        target.verCodeEdit = finder.castView(view, 2131427691, "field 'verCodeEdit'");
        view = finder.findRequiredView(source, 2131427692, "field 'verCodeBtn'");
        target.verCodeBtn = finder.castView(view, 2131427692, "field 'verCodeBtn'");
        view = finder.findRequiredView(source, 2131427693, "field 'registerBtn'");
        target.registerBtn = finder.castView(view, 2131427693, "field 'registerBtn'");
    }

    @Override public void reset(T target) {
        target.userNameEdit = null;
        target.passwardEdit = null;
        target.verCodeEdit = null;
        target.verCodeBtn = null;
        target.registerBtn = null;
    }
}
