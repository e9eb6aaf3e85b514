package com.galdador.wjlltaqbf.module.main;

/**
 * Injector interface for MainActivity; it declares no members.
 */
public interface MainActivityInjector {}
