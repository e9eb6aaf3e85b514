package com.galdador.wjlltaqbf.module.backup;

// Injection entry point for PhotoBackupFragment.
public interface PhotoBackupFragmentComponent {}
