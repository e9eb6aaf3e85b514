package com.galdador.app.module.tools.picture;

// Injector interface for PictureStitchActivity; it declares no members.
public interface PictureStitchActivityComponent {}
