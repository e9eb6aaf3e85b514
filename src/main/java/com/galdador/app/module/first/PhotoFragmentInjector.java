package com.galdador.app.module.first;

/**
 * Injector interface for PhotoFragment; it declares no members.
 */
public interface PhotoFragmentInjector {}
