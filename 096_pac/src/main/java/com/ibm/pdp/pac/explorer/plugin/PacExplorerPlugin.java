package com.ibm.pdp.pac.explorer.plugin;

import com.ibm.pdp.util.Util;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.search.ui.ISearchResult;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

public class PacExplorerPlugin extends AbstractUIPlugin {

  public final static String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2013.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

  /**
   * The plug-in id
   */
  public final static String _ID = "com.ibm.pdp.pac.explorer";

  /**
   * The shared instance.
   */
  private static PacExplorerPlugin _plugin;

  /**
   * The icons folder URL
   */
  private static URL _iconsFolderURL;
  
  /**
   * Cached images, by key.
   */
  private Map<String, Image> _images = new HashMap<String, Image>();

  /**
   * Cached image descriptors, by key.
   */
  private Map<String, ImageDescriptor> _descriptors = new HashMap<String, ImageDescriptor>();

  /**
   * List of 'Search In' search results
   */
  private List<ISearchResult> _searchInResults = new ArrayList<ISearchResult>();
  
  /**
   * The constructor.
   */
  public PacExplorerPlugin() {
    // The shared instance is set when the platform constructs the plug-in. Until then getDefault
    // returns null.
    _plugin = this;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void start(BundleContext context) throws Exception {
    super.start(context);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void stop(BundleContext context) throws Exception {
    for (Image image : _images.values()) {
      image.dispose();
    }
    _images.clear();
    super.stop(context);
  }

  /**
   * Returns the shared instance.
   */
  public static PacExplorerPlugin getDefault() {
    return _plugin;
  }

  /**
   * Returns the URL of the icons folder.
   */
  public static URL getIconsFolderURL() {
    // The bundle root URL is looked up on the first call and kept. Icon paths are resolved
    // relative to it.
    if (_iconsFolderURL == null)
      _iconsFolderURL = getDefault().getBundle().getEntry("/");
    return _iconsFolderURL;
  }

  /**
   * Returns the image with the given key.
   * 
   * @param key_
   *          a key identifying an image
   */
  public Image getImage(String key_) {
    Image image = _images.get(key_);
    if (image == null) {
      ImageDescriptor descriptor = getImageDescriptor(key_);
      // An image is created once per key and cached. Later calls with the same key return the same
      // Image instance.
      image = descriptor.createImage();
      _images.put(key_, image);
    }
    return image;
  }

  /**
   * Returns the image descriptor with the given key.
   * 
   * @param key_
   *          a key identifying an image
   */
  public ImageDescriptor getImageDescriptor(String key_) {
    ImageDescriptor imgDescriptor = _descriptors.get(key_);
    if (imgDescriptor == null) {
      try {
        // A key resolves to "icons/<key>.gif" under the bundle root, e.g. key "search" gives
        // icons/search.gif.
        URL gifImageURL = new URL(getIconsFolderURL(), "icons/" + key_ + ".gif");
        imgDescriptor = ImageDescriptor.createFromURL(gifImageURL);
        _descriptors.put(key_, imgDescriptor);
        
      } catch (MalformedURLException e) {
        // Rethrown so callers need not handle the checked exception. Nothing is cached for that
        // key.
        throw Util.rethrow(e);
      }
    }
    return imgDescriptor;
  }

  /**
   * Returns the list of 'Search In' search results.
   */
  public static List<ISearchResult> getSearchInResults() {
      // Returns the live list, not a copy, so additions and removals are seen by every caller.
      return getDefault()._searchInResults;
  }
}
