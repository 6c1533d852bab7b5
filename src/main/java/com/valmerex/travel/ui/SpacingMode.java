package com.valmerex.travel.ui;

/**
 * Which row spacings FixHeightGridView adds to its height: above and below every row, or leaving
 * out the top, the bottom or both.
 */
public enum SpacingMode {
	NOT_TOP, NOT_BUTTOM, TOP_AND_BUTTOM, NOT_TOP_AND_BUTTOM
}
