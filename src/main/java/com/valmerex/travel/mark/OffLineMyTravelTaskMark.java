/*
 * Task mark subclass that only prefixes its class name to the inherited toString.
 */
package com.valmerex.travel.mark;

import com.ixvibex.mob.mark.TaskMark;

public class OffLineMyTravelTaskMark extends TaskMark {

	@Override
	public String toString() {
		return "OffLineMyTravelTaskMark [toString()=" + super.toString() + "]";
	}

}
