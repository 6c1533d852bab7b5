/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.valmerex.travel.Fragment;

class OrderFragment$1 {
}
