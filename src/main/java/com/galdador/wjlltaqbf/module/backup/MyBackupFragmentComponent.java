package com.galdador.wjlltaqbf.module.backup;

// Injection entry point for MyBackupFragment.
public interface MyBackupFragmentComponent {}
