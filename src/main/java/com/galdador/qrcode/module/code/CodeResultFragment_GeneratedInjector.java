/*
 * Empty injector interface that marks CodeResultFragment for Hilt's generated component.
 */
package com.galdador.qrcode.module.code;

public interface CodeResultFragment_GeneratedInjector {}
