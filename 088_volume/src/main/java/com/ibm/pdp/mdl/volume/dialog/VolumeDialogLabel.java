package com.ibm.pdp.mdl.volume.dialog;

import org.eclipse.osgi.util.NLS;

/**
 * Labels of the volume dialogs, loaded from VolumeDialog.properties.
 */
public class VolumeDialogLabel {

  /**
   * Feature selection dialog title
   */
  public static String _SELECT_FEATURE_DIALOG_TITLE;

  /**
   * Feature selection dialog instructions
   */
  public static String _SELECT_FEATURE_DIALOG_DESC;

  private static final String _BUNDLE_NAME = "com.ibm.pdp.mdl.volume.dialog.VolumeDialog"; //$NON-NLS-1$

  static {
    NLS.initializeMessages(_BUNDLE_NAME, VolumeDialogLabel.class);
  }

  /**
   * Get the string corresponding this key
   */
  public static String getString(String key) {
    return NLS.bind(key, (Object[]) null);
  }
}
