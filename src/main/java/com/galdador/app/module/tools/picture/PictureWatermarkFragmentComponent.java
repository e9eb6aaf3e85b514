package com.galdador.app.module.tools.picture;

// Injector interface for PictureWatermarkFragment; it declares no members.
public interface PictureWatermarkFragmentComponent {}
