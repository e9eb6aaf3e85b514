/*
 * Single shared ModuleBase instance that adds no members of its own.
 */
package com.galdador.app.module.tools.picture;

public final class EmptyModule extends ModuleBase {

  public static final EmptyModule INSTANCE = new EmptyModule();
}
