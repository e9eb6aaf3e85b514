package com.galdador.app.module.first;

/**
 * Injector interface for PhotoDetailFragment; it declares no members.
 */
public interface PhotoDetailFragmentInjector {}
