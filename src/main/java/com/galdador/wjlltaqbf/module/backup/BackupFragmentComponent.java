package com.galdador.wjlltaqbf.module.backup;

// Injection entry point for BackupFragment.
public interface BackupFragmentComponent {}
