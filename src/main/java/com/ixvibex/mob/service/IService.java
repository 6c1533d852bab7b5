package com.ixvibex.mob.service;

/**
 * define service for application
 */
public interface IService {
}
