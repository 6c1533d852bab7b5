/*
 * Callback that SearchTagItemFlowLayout fires with the TagGroup behind a clicked label;
 * SearchTagAdapter implements it.
 */
package com.valmerex.travel.ui.search;

import com.valmerex.travel.model.TagGroup;

public interface OnTagItemClickListener {
    void onItemClick(TagGroup item);
}
