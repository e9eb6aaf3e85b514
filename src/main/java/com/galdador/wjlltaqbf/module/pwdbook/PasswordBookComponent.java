/*
 * Empty interface that Hilt_PasswordBookFragment casts its generated component to on attach.
 */
package com.galdador.wjlltaqbf.module.pwdbook;

public interface PasswordBookComponent {}
