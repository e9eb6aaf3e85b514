/*
 * Abstract base type with no members; EmptyModule extends it.
 */
package com.galdador.app.module.tools.picture;

public abstract class ModuleBase {}
