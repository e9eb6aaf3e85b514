package com.galdador.wjlltaqbf.module.main;

/**
 * Injector interface for MineFragment; it declares no members.
 */
public interface MineFragmentInjector {}
