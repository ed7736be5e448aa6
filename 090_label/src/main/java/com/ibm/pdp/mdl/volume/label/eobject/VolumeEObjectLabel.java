package com.ibm.pdp.mdl.volume.label.eobject;

import com.ibm.pdp.mdl.kernel.label.KernelEAbstractLabel;

import java.util.Locale;

/**
 * The localized names of the volume model objects: each field holds its own name, the key read
 * from VolumeEObject.properties.
 */
public final class VolumeEObjectLabel extends KernelEAbstractLabel {

  public static String _Volume;

  private static final String _BUNDLE_NAME = "com.ibm.pdp.mdl.volume.label.eobject.VolumeEObject"; //$NON-NLS-1$

  static {
    KernelEAbstractLabel.initializeMessages(VolumeEObjectLabel.class);
  }

  /** The text of the key for the default locale. */
  public static String getString(String key) {
    return getString(key, Locale.getDefault());
  }

  public static String getString(String key, Locale locale) {
    return getString(_BUNDLE_NAME, VolumeEObjectLabel.class, key, locale);
  }
}
