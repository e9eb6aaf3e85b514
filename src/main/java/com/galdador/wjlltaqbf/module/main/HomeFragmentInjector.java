package com.galdador.wjlltaqbf.module.main;

/**
 * Injector interface for HomeFragment; it declares no members.
 */
public interface HomeFragmentInjector {}
