package com.ibm.pdp.mdl.volume.editor.plugin;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.plugin.AbstractUIPlugin;

/**
 * The main plugin class to be used in the desktop.
 */
public class VolumeEditorPlugin extends AbstractUIPlugin {
  // copyright
  public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
      + "5725-H03\n" //$NON-NLS-1$
      + "(C) Copyright IBM Corp. 2014.   All rights reserved.\n" //$NON-NLS-1$
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

  public static final String _ID = VolumeEditorPlugin.class.getName() + "_ID"; //$NON-NLS-1$
    
  // The shared instance.
  private static VolumeEditorPlugin plugin;

  //URL for the icons folder
  private static URL iconsFolderURL = null;
	
  // Resource bundle.
  private ResourceBundle resourceBundle;

  // memorize all loaded images
  Map<String, Image> _images = new HashMap<String, Image>();

  //  memorize all declared descriptors
  Map<String, ImageDescriptor> _descriptors = new HashMap<String, ImageDescriptor>();

  /**
   * The constructor.
   */
  public VolumeEditorPlugin() {
    super();
    // Keeps the shared instance. getDefault() returns null until the platform has created this
    // plugin.
    plugin = this;
    try {
      resourceBundle = ResourceBundle.getBundle("com.ibm.pdp.mdl.volume.editor.plugin"); //$NON-NLS-1$
    } catch (MissingResourceException x) {
      // A missing bundle is tolerated; getResourceBundle() then returns null.
      resourceBundle = null;
    }
  }

  /**
   * Returns the shared instance.
   */
  public static VolumeEditorPlugin getDefault() {
    return plugin;
  }
	
  /**
   * @return the URL of the icons folder
   */
  public static URL getIconsFolderURL() {
    if (iconsFolderURL == null) {
      // The URL is computed once and needs getDefault() to be non-null at the first call.
      iconsFolderURL = getDefault().getBundle().getEntry("/"); //$NON-NLS-1$
    }
    return iconsFolderURL;
  }

  /**
   * Returns the plugin's resource bundle, or null if not found.
   */
  public ResourceBundle getResourceBundle() {
    return resourceBundle;
  }

  /**
   * @return a descriptor for an icon
   * @param key icon name (without "gif" extension)
   */
  public ImageDescriptor getImageDescriptor(String key) {
    // Descriptors are cached per key. A malformed URL returns null and is not cached, so the next
    // call tries again.
    ImageDescriptor imgDescriptor = _descriptors.get(key);
    if (imgDescriptor == null) {
      try {
        // For example, the key "abc" resolves to icons/abc.gif under the bundle root.
        URL gifImageURL = new URL(getIconsFolderURL(), "icons/" + key + ".gif"); //$NON-NLS-1$ //$NON-NLS-2$
        imgDescriptor = ImageDescriptor.createFromURL(gifImageURL);
        _descriptors.put(key, imgDescriptor);
      } catch (MalformedURLException mue) {
        mue.printStackTrace();
      }
    }
    return imgDescriptor;
  }

}
