package com.valmerex.travel.request;

import com.ixvibex.mob.mark.TaskMark;

/**
 * Adds nothing to TaskMark; TaskManager shares one and execute resets it.
 */
public class FavorLineListTaskMark extends TaskMark {

}
