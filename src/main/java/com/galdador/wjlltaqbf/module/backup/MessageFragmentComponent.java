package com.galdador.wjlltaqbf.module.backup;

// Injection entry point for MessageFragment.
public interface MessageFragmentComponent {}
