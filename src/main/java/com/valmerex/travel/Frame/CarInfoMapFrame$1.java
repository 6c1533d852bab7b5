/*
 * Declares an empty package-private class with no members or behaviour.
 */
package com.valmerex.travel.Frame;

class CarInfoMapFrame$1 {}
