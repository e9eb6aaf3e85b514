package com.galdador.wjlltaqbf.module.backup;

// Injection entry point for ResultFragment.
public interface ResultFragmentComponent {}
