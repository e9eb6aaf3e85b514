package com.galdador.app.module.tools.picture;

// Injector interface for PictureSplitActivity; it declares no members.
public interface PictureSplitActivityComponent {}
