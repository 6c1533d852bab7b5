/*
 * Binds the view fields of a SearchResultFragment to views found in the given source, and clears
 * them again. inject finds each required view through the finder, casts it to the field's declared
 * type and stores it on the target. reset sets all seven fields back to null, so the target stops
 * holding those views. inject must run before the fragment reads any of these fields.
 */
package com.valmerex.travel.Fragment;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valmerex.travel.R;
import com.valmerex.travel.ui.search.SearchResultListView;
import com.valmerex.travel.ui.search.SearchSortListView;
import com.ixvibex.ui.widget.VerDrawerLayout;

public class SearchResultFragment$$ViewInjector<T extends SearchResultFragment>
        implements ButterKnife.Injector<T>
{

    /**
     * Every lookup goes through findRequiredView, so an id that is missing from the layout is
     * reported with the quoted field name at injection time. A view of the wrong class fails in
     * castView, under the same name, before the field is assigned.
     */
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source)
    {
        target.searchHeadLayout = ( ( LinearLayout )finder
                .castView( finder.findRequiredView( source,
                        R.id.linearlayout_search_head, "field 'searchHeadLayout'" ),
                        2131427710, "field 'searchHeadLayout'" ) );
        target.saleText = ( ( TextView )finder.castView(
                finder.findRequiredView( source, 2131427711,
                        "field 'saleText'" ), 2131427711, "field 'saleText'" ) );
        target.priceText = ( ( TextView )finder.castView(
                finder.findRequiredView( source, 2131427712,
                        "field 'priceText'" ), 2131427712, "field 'priceText'" ) );
        target.onlineText = ( ( TextView )finder.castView(
                finder.findRequiredView( source, 2131427713,
                        "field 'onlineText'" ), 2131427713, "field 'onlineText'" ) );
        target.searchResultListView = ( ( SearchResultListView )finder
                .castView(
                        finder.findRequiredView( source, 2131427715,
                                "field 'searchResultListView'" ),
                        2131427715, "field 'searchResultListView'" ) );
        target.searchSortListView = ( ( SearchSortListView )finder
                .castView(
                        finder.findRequiredView( source, 2131427716,
                                "field 'searchSortListView'" ),
                        2131427716, "field 'searchSortListView'" ) );
        target.mDrawerLayout = ( ( VerDrawerLayout )finder
                .castView( finder.findRequiredView( source,
                        R.id.search_result_drawerlayout, "field 'mDrawerLayout'" ),
                        2131427714, "field 'mDrawerLayout'" ) );
    }

    /**
     * Nulls exactly the seven fields that inject assigned, in the same order, so the fragment no
     * longer keeps references to views from the source.
     */
    @Override
    public void reset( T target )
    {
        target.searchHeadLayout = null;
        target.saleText = null;
        target.priceText = null;
        target.onlineText = null;
        target.searchResultListView = null;
        target.searchSortListView = null;
        target.mDrawerLayout = null;
    }

}
