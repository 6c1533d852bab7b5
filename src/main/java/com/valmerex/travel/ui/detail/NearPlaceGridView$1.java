/*
 * A package-private class with no fields or methods of its own.
 */
package com.valmerex.travel.ui.detail;

class NearPlaceGridView$1 {}
