/*
 * Empty package-private class that declares no members.
 */
package com.ixvibex.mob.service;

class AnonymousHelper {
}
