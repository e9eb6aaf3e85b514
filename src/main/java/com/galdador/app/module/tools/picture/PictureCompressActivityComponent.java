package com.galdador.app.module.tools.picture;

// Injector interface for PictureCompressActivity; it declares no members.
public interface PictureCompressActivityComponent {}
