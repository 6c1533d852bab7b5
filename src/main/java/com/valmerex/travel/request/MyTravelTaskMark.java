package com.valmerex.travel.request;

/**
 * Adds nothing to BaseTaskMark's paging; TaskManager shares one and execute resets it.
 */
public class MyTravelTaskMark extends BaseTaskMark {

}
