/*
 * An empty class that declares no fields, methods or constructors.
 */
package com.valmerex.travel.ui.order;

class OrderParnterListView$1 {
}
