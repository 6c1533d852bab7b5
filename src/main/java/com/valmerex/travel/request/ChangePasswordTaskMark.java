/*
 * A mark with no fields; TaskManager returns a new instance on every request.
 */
package com.valmerex.travel.request;

import com.ixvibex.mob.mark.TaskMark;

public class ChangePasswordTaskMark extends TaskMark {

}
