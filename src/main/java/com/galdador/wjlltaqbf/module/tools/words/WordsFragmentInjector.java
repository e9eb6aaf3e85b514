package com.galdador.wjlltaqbf.module.tools.words;

/**
 * Injector interface for WordsFragment; it declares no members.
 */
public interface WordsFragmentInjector {}
