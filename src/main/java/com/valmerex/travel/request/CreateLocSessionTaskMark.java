/*
 * A mark with no fields, shared by TaskManager and reset by its execute.
 */
package com.valmerex.travel.request;

import com.ixvibex.mob.mark.TaskMark;

public class CreateLocSessionTaskMark extends TaskMark {

}
