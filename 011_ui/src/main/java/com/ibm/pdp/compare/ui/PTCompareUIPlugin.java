package com.ibm.pdp.compare.ui;

import com.ibm.pdp.util.Util;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * Plug-in activator. It also caches image descriptors and images by key for as long as this
 * instance lives.
 */
public class PTCompareUIPlugin extends AbstractUIPlugin
{
  public static final String copyright = "Licensed Materials - Property of Acme Systems\n5724-T07\n(C) Copyright Acme Systems 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Systems."; //$NON-NLS-1$

  /**
   * The id of this plug-in
   */
  public static final String _ID = "com.ibm.pdp.compare.ui"; //$NON-NLS-1$

  /**
   * The plugin to find help
   */
  public static final String _HELP_PLUGIN = "com.ibm.pdp.doc.cshelp"; //$NON-NLS-1$

  /**
   * Set in the constructor and cleared in stop. getDefault therefore returns null before
   * construction and after the bundle stops.
   */
  private static PTCompareUIPlugin _plugin;

  /**
   * Return the unique instance of this Class
   * 
   * @return the unique instance of this Class
   */
  public static PTCompareUIPlugin getDefault()
  {
    return _plugin;
  }

  /**
   * The URL of the icons folder.
   */
  private static URL _iconsFolderURL;

  /**
   * @return The url of the icons folder.
   */
  public static URL getIconsFolderURL()
  {
    if (_iconsFolderURL == null)
    {
      // Resolved once from the bundle root and then kept, even after stop. Icon URLs are built
      // relative to it.
      _iconsFolderURL = getDefault().getBundle().getEntry("/"); //$NON-NLS-1$
    }
    return _iconsFolderURL;
  }

  private Map<String, Image>                _images;
  private Map<String, ImageDescriptor>     _descriptors;

  /**
   * Constructor
   */
  public PTCompareUIPlugin()
  {
    super();
    _plugin = this;
    _images = new HashMap<String, Image>();
    _descriptors = new HashMap<String, ImageDescriptor>();
  }

  /**
   * Return an image given its logical name or its file name
   * 
   * @param key the logical name or the file name
   * @return the image
   */
  public Image getImage(String key)
  {
    // One image per key, created on first request and then shared. The cache keeps holding it, so
    // callers must not dispose what they receive.
    Image image = _images.get(key);
    if (image == null)
    {
      ImageDescriptor descriptor = getImageDescriptor(key);
      image = descriptor.createImage();
      _images.put(key, image);
    }
    return image;
  }

  /**
   * Return an image descriptor given its logical name or its file name
   * 
   * @param key the logical name or the file name
   * @return the image descriptor
   */
  public ImageDescriptor getImageDescriptor(String key)
  {
    ImageDescriptor imgDescriptor = _descriptors.get(key);

    if (imgDescriptor == null)
    {
      try
      {
        // The key becomes icons/<key>.gif under the bundle root, so "synchronize" maps to
        // icons/synchronize.gif. Keys must not carry the .gif extension themselves.
        URL gifImageURL = new URL(getIconsFolderURL(), "icons/" + key + ".gif"); //$NON-NLS-1$//$NON-NLS-2$

        imgDescriptor = ImageDescriptor.createFromURL(gifImageURL);

        _descriptors.put(key, imgDescriptor);
      }
      catch (MalformedURLException e)
      {
        // Nothing is cached on failure, so a later call with the same key tries again.
        throw Util.rethrow(e);
      }
    }
    return imgDescriptor;
  }

  /**
   * {@inheritDoc}
   */
  public void start(BundleContext context) throws Exception
  {
    super.start(context);
  }

  /**
   * {@inheritDoc}
   */
  public void stop(BundleContext context) throws Exception
  {
    for (Image image : _images.values())
    {
      image.dispose();
    }
    _images.clear();
    _plugin = null;
    super.stop(context);
  }
}
