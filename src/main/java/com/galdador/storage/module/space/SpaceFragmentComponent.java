/*
 * Empty interface that Hilt_SpaceFragment casts its generated component to on attach.
 */
package com.galdador.storage.module.space;

public interface SpaceFragmentComponent {}
