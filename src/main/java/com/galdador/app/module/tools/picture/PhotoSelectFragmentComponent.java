package com.galdador.app.module.tools.picture;

// Injector interface for PhotoSelectFragment; it declares no members.
public interface PhotoSelectFragmentComponent {}
