package com.ibm.pdp.server.wizard;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * PL Server wizard labels
 */
public class PTServerWizardLabel {
  
  public static String _SERVER_REBUILD_WIZARD_TITLE = "_SERVER_REBUILD_WIZARD_TITLE"; //$NON-NLS-1$
  public static String _SERVER_REBUILD_STREAM_PAGE_TITLE = "_SERVER_REBUILD_STREAM_PAGE_TITLE"; //$NON-NLS-1$
  public static String _SERVER_REBUILD_STREAM_PAGE_DESC = "_SERVER_REBUILD_STREAM_PAGE_DESC"; //$NON-NLS-1$
  public static String _SERVER_UPDATE_INDEX_WIZARD_TITLE = "_SERVER_UPDATE_INDEX_WIZARD_TITLE"; //$NON-NLS-1$
  public static String _SERVER_UPDATE_INDEX_STREAM_PAGE_TITLE = "_SERVER_UPDATE_INDEX_STREAM_PAGE_TITLE"; //$NON-NLS-1$
  public static String _SERVER_UPDATE_INDEX_STREAM_PAGE_DESC = "_SERVER_UPDATE_INDEX_STREAM_PAGE_DESC"; //$NON-NLS-1$
  public static String _UPDATE_INDEX_TASK = "_UPDATE_INDEX_TASK"; //$NON-NLS-1$
  
  public static String _STREAMS = "_STREAMS"; //$NON-NLS-1$

  private static final String _BUNDLE_NAME = "com.ibm.pdp.server.wizard.PTServerWizard"; //$NON-NLS-1$
  /**
   * Loaded once when the class is initialised; if the bundle cannot be found, getBundle throws and
   * the class cannot be used.
   */
  private static final ResourceBundle _bundle = ResourceBundle.getBundle(_BUNDLE_NAME);
  
  /**
   * Retrieve the label mapping to the key given in parameter
   *
   * @param key_p key which the label to retrieve
   * @return the label mapping to the key. If label isn't found, the key itself is returned.
   */
  public static String getString(String key_p) {
    try {
      return _bundle.getString(key_p);
    } catch (MissingResourceException e) {
      // A missing key is logged to stderr and the key itself is returned, so the UI shows e.g.
      // "_STREAMS" rather than failing.
      System.err.println("WARNING: " //$NON-NLS-1$
          + _BUNDLE_NAME + " resource: <" + key_p + "> not found"); //$NON-NLS-1$ //$NON-NLS-2$
      return key_p;
    }
  }

  /**
   * Retrieve the label mapping to the key given in parameter with substitution of some tokens
   *
   * @param key_p key which the label to retrieve
   * @param parameters_p values to use to substitute variables in the label
   * @return the label mapping to the key.
   * If label isn't found, the key itself is used as the pattern.
   */
  public static String getString(String key_p, Object[] parameters_p) {
    // On a missing key the key text becomes the pattern; otherwise the label follows MessageFormat
    // rules, e.g. "{0} items" with {3} gives "3 items".
    return MessageFormat.format(getString(key_p), parameters_p);
  }
}
