/*
 * Interface extending IService that adds no methods of its own.
 */
package com.ixvibex.mob.service;

public interface ILocalService extends IService {

}
