/*
 * Fills and clears BuyTicketView's five widget fields for ButterKnife. inject finds each view by
 * its R.id in the source and casts it to the field's type; reset sets every field back to null.
 */
package com.valmerex.travel.ui.order;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.valmerex.travel.R;

public class BuyTicketView$$ViewInjector<T extends BuyTicketView> implements Injector<T> {
    @Override
    public void inject(Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required, so a layout lacking any of these ids fails here with the quoted
        // field name, and the later fields stay unset.
        view = finder.findRequiredView(source, R.id.ticket_type_tv, "field 'mTicketTypeTv'");
        target.mTicketTypeTv = finder.castView(view, R.id.ticket_type_tv, "field 'mTicketTypeTv'");
        view = finder.findRequiredView(source, R.id.ticket_type_summary_tv, "field 'mTicketTypeSummaryTv'");
        target.mTicketTypeSummaryTv = finder.castView(view, R.id.ticket_type_summary_tv, "field 'mTicketTypeSummaryTv'");
        view = finder.findRequiredView(source, R.id.ticket_price_title_tv, "field 'mTicketPriceTitleTv'");
        target.mTicketPriceTitleTv = finder.castView(view, R.id.ticket_price_title_tv, "field 'mTicketPriceTitleTv'");
        view = finder.findRequiredView(source, R.id.ticket_price_tv, "field 'mTicketPriceTv'");
        target.mTicketPriceTv = finder.castView(view, R.id.ticket_price_tv, "field 'mTicketPriceTv'");
        // castView returns the field's AddDelView type, so the view under ticket_add_del must be
        // an AddDelView or the cast fails.
        view = finder.findRequiredView(source, R.id.ticket_add_del, "field 'mAddDelView'");
        target.mAddDelView = finder.castView(view, R.id.ticket_add_del, "field 'mAddDelView'");
    }

    @Override
    public void reset(T target) {
        // After reset, BuyTicketView's setters would reach null fields until inject runs again.
        target.mTicketTypeTv = null;
        target.mTicketTypeSummaryTv = null;
        target.mTicketPriceTitleTv = null;
        target.mTicketPriceTv = null;
        target.mAddDelView = null;
    }
}
