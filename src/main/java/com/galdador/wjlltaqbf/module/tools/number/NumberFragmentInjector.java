/*
 * Interface with no methods that Hilt_NumberFragment casts its generated component to during
 * attachment.
 */
package com.galdador.wjlltaqbf.module.tools.number;

public interface NumberFragmentInjector {
}
