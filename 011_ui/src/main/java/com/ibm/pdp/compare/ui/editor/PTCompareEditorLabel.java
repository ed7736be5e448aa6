package com.ibm.pdp.compare.ui.editor;

import org.eclipse.osgi.util.NLS;

/**
 * Messages of the compare editor inputs, read from the "PTCompareEditor.properties" file of this
 * package. Keys start with a "_".
 */
public final class PTCompareEditorLabel
{
  public static String _CompareEditorTitle;
  public static String _CompareEditorLeftTitle;
  public static String _CompareEditorRightTitle;
  public static String _DefaultTitle;

  private static final String _BUNDLE_NAME = "com.ibm.pdp.compare.ui.editor.PTCompareEditor"; //$NON-NLS-1$

  static
  {
    NLS.initializeMessages(_BUNDLE_NAME, PTCompareEditorLabel.class);
  }

  /**
   * Returns the message given (a field of this class) with no argument bound.
   */
  public static String getString(String key)
  {
    return NLS.bind(key, (Object[]) null);
  }

  /**
   * @see org.eclipse.osgi.util.NLS#bind(java.lang.String, java.lang.Object[])
   */
  public static String getString(String key, Object[] args)
  {
    return NLS.bind(key, args);
  }
}
