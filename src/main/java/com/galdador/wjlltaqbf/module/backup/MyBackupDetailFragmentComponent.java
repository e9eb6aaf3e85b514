package com.galdador.wjlltaqbf.module.backup;

// Injection entry point for MyBackupDetailFragment.
public interface MyBackupDetailFragmentComponent {}
