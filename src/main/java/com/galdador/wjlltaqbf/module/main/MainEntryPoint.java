package com.galdador.wjlltaqbf.module.main;

/**
 * Entry point of the main activity; it declares no members.
 */
public interface MainEntryPoint {}
