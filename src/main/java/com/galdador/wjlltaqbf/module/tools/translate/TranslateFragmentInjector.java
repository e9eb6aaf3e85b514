package com.galdador.wjlltaqbf.module.tools.translate;

/**
 * Injector interface for TranslateFragment; it declares no members.
 */
public interface TranslateFragmentInjector {}
