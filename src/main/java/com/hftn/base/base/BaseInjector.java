package com.hftn.base.base;

/**
 * Injector interface for the base activities; it declares no members.
 */
public interface BaseInjector {}
