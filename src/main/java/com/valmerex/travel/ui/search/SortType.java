/*
 * Sort choices for the sort menu, each with a title string, a type (1 for sale, 2 for price) and
 * an order (0 ascending, 1 descending).
 */
package com.valmerex.travel.ui.search;

import com.valmerex.travel.R;

public enum SortType {

    /**
     * Declaration order matters, because SearchSortAdapter shows the first half for type 1 and the
     * second half otherwise.
     */
    SALE_ASC(R.string.sort_type_sale_asc, 1, 0),

    SALE_DES(R.string.sort_type_sale_des, 1, 1),

    PRICE_ASC(R.string.sort_type_price_asc, 2, 0),

    PRICE_DES(R.string.sort_type_price_des, 2, 1);

    public final int titleResId;

    public final int type;

    public final int order;

    private SortType(int titleResId, int type, int order) {
        this.titleResId = titleResId;
        this.type = type;
        this.order = order;
    }
}
