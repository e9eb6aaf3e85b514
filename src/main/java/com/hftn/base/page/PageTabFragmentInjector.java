package com.hftn.base.page;

/**
 * Injector interface for the pages of the base library; it declares no members.
 */
public interface PageTabFragmentInjector {}
