package com.valmerex.travel.Frame;

/**
 * Declares no members and holds no state or behavior.
 */
class InnerWebViewFrame$1 {
}
