package com.ibm.pdp.explorer.plugin;

import com.ibm.pdp.explorer.view.service.IPTView;
import com.ibm.pdp.util.Util;

import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorDescriptor;
import org.eclipse.ui.IEditorRegistry;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * UI plugin singleton. _plugin is set by the constructor and cleared in stop, so the static
 * helpers work only while the bundle is active.
 */
public class PTExplorerPlugin extends AbstractUIPlugin {

  // Miscellaneous
  public static final String                    copyright         = "Licensed Materials - Property of Acme Software\n5725-H03\n(C) Copyright Acme Software 2010, 2016.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software."; //$NON-NLS-1$

  // Plugin ID
  public static final String                    _ID               = "com.ibm.pdp.explorer";                       //$NON-NLS-1$

  // Help plug-in name
  public static final String                    _HELP_PLUGIN      = "com.ibm.pdp.doc.cshelp";                     //$NON-NLS-1$

  // Singleton
  private static PTExplorerPlugin                _plugin;

  // Plugin configuration objects
  private static URL                            _iconsFolderURL;
  /**
   * Caches keyed by icon name or document type. Images are kept until the bundle stops, so each
   * Image is created once and shared by every caller.
   */
  private Map<String, Image>                    _images           = new HashMap<String, Image>();
  private Map<String, ImageDescriptor>          _descriptors      = new HashMap<String, ImageDescriptor>();
  private Map<String, String>                   _editors          = new HashMap<String, String>();
  
  /**
   * Returns the active workbench window
   * @return the active workbench window
   */
  public static IWorkbenchWindow getActiveWorkbenchWindow() {
    // The workbench reports no active window when called off the UI thread. The shell search below
    // is the fallback for that case.
    IWorkbenchWindow window= _plugin.getWorkbench().getActiveWorkbenchWindow();
    if (window == null) {
      // An anonymous Runnable can only capture final locals, so this mutable holder carries the
      // result back out.
      final WindowRef windowRef = new WindowRef();
      // syncExec blocks until run() finishes, so windowRef.window is settled when it is read
      // below.
      Display.getDefault().syncExec(
          new Runnable() {
              @Override
              public void run() {
                windowRef.window = null;
                Display display= Display.getCurrent();
                if (display == null) {
                  return;
                }
                // loop up to the shell
                Control control= display.getActiveShell();
                // Walks from the active shell up its parent chain. This relies on a workbench
                // window shell carrying its IWorkbenchWindow as widget data.
                while (control != null) {
                  Object data= control.getData();
                  if (data instanceof IWorkbenchWindow) {
                    windowRef.window= (IWorkbenchWindow) data;
                    return;
                  }
                  control= control.getParent();
                }
                // Fallback: takes the first shell in display order that holds a window, which need
                // not be the active one.
                Shell[] shells= display.getShells();
                for (int i= 0; i < shells.length; i++) {
                  Object data= shells[i].getData();
                  if (data instanceof IWorkbenchWindow) {
                    windowRef.window= (IWorkbenchWindow) data;
                    return;
                  }
                }
              }
            }
        );
      // Still null when no shell holds a window.
      return windowRef.window;
    }
    return window;
  }

  /**
   * Returns the active workbench page
   * @return the active workbench page
   */
  public static IWorkbenchPage getActivePage() {
    // Unlike getActiveWorkbenchWindow, there is no shell fallback here. This returns null whenever
    // the workbench reports no active window.
    IWorkbenchWindow window= getDefault().getWorkbench().getActiveWorkbenchWindow();
    if (window == null) {
      return null;
    }
    return window.getActivePage();
  }

  /**
   * Returns the active workbench shell
   * @return the active workbench shell
   */
  public static Shell getActiveWorkbenchShell() {
    IWorkbenchWindow window = getActiveWorkbenchWindow();
    // Callers must run where a workbench window can be found, because the result is dereferenced
    // directly.
    return window.getShell();
  }
  
  private static class WindowRef {
    public IWorkbenchWindow window;
  }
  
  /**
   * Get the view from its ID.
   * @param viewID String
   * @return IViewPart
   */
  public static IViewPart getViewReference(String viewID) {
    // Requires an active page. Only the first reference with a matching id is considered.
    IWorkbenchPage page = getActivePage();
    IViewReference[] refs = page.getViewReferences();
    for ( int i = 0; i < refs.length; i++ ) {
      if ( refs[i].getId().equals(viewID)) {
        // getView(false) does not restore the part, so a view that is not yet created yields null.
        return refs[i].getView(false);
      }
    }
    return null;
  }

  /**
   * Open view
   * @param viewID view ID
   * @param openInNewView whether to force a new instance
   * @return the view
   */
  public static IPTView openView(String viewID, boolean openInNewView) {
    IViewPart view = null;
    try {
      IWorkbenchPage page = getActivePage();
      // A new instance gets a secondary id equal to the number of views already open with that id.
      // With two open, the id is "2".
      if (openInNewView) {
        int nCount = 0;
        for (IViewReference viewReference : page.getViewReferences()) {
          if (viewReference.getId().equals(viewID)) {
            nCount++;
          }
        }
        // When no view with that id is open yet, the first instance is opened.
        if (nCount > 0) {
          view = page.showView(viewID, String.valueOf(nCount), IWorkbenchPage.VIEW_ACTIVATE);
        } else {
          view = page.showView(viewID);
        }
      } else {
        view = page.showView(viewID);
      }
    } catch (PartInitException e) {
      // The method declares no checked exceptions, so PartInitException leaves through
      // Util.rethrow.
      throw Util.rethrow(e);
    }
    // Views that do not implement IPTView are reported as null.
    return (view instanceof IPTView) ?(IPTView) view :null;
  }
  
  /**
   * Refresh the content of the Problem View
   */
  public static void refreshProblemView() {
    IViewPart problems = PTExplorerPlugin.getViewReference("org.eclipse.ui.views.ProblemView");
    if (problems != null) {
      // The refresh is attempted only when the concrete class is that internal Problem view. It is
      // called reflectively and is best effort.
      if ("org.eclipse.ui.views.markers.internal.ProblemView".equals(problems.getClass().getName())) {
        try {
          Method method = problems.getClass().getMethod("refreshViewer",  new Class[] {});
          method.invoke(problems, new Object[] {});
        } catch (Exception e) {
          // Failures of the reflective refresh are ignored
        }
      }
    }
  }

  /**
   * Return editor ID for a give document type
   * @param documentType document type
   * @return editor ID
   */
  public String getEditorID(String documentType) {
    String editorID = null;
    if (!_editors.containsKey(documentType)) {
      IEditorRegistry registry = PlatformUI.getWorkbench().getEditorRegistry();
      // A dummy base name is used, so the registry match depends only on the extension, e.g.
      // "foo.pacbase" for type "pacbase".
      IEditorDescriptor[] editDesc =  registry.getEditors("foo." + documentType);
      if ( editDesc.length == 0 ) {
        // The generic editor fallback is returned without caching, so the registry is queried
        // again on the next call for this type.
        return "com.ibm.pdp.mdl.generic.editor";
      } else if ( editDesc.length == 1 ) {
        editorID = editDesc[0].getId();
      } else {
        // Several editors: the first one is used
        editorID = editDesc[0].getId();
      }
      _editors.put(documentType, editorID);
    }
    return _editors.get(documentType);
  }

  public PTExplorerPlugin () {
    _plugin = this;
  }
  
  @Override
  public void start(BundleContext context)
	    throws Exception {
	  super.start(context);
  }
  
  /* (non-Javadoc)
   * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
   */
  @Override
  public void stop(BundleContext context)
    throws Exception {
    // Cleared before super.stop. After this, getDefault() returns null and the static helpers that
    // use _plugin fail.
    _plugin = null;
    for (Image image : _images.values()) {
      image.dispose();
    }
    _images.clear();
    super.stop(context);
  }

  /**
   * Retourne l'instance singleton du plugin
   * @return l'instance singleton du plugin
   */
  public static PTExplorerPlugin getDefault() {
    return _plugin;
  }

  /**
   * Retourne l'adresse de la racine du plugin, qui contient le répertoire 'icons'
   * @return l'adresse de la racine du plugin
   */
   public static URL getIconsFolderURL() {
    // Resolved lazily once from the bundle root entry and then reused.
    if (_iconsFolderURL == null) {
      PTExplorerPlugin plugin = getDefault() ;
      _iconsFolderURL = plugin.getBundle().getEntry("/");
    }
    return _iconsFolderURL;
  }

  /**
   * Retourne l'icône spécifiée.
   * @param iconName le nom de l'icône (sans son suffixe .gif)
   * @return l'icône correspondant au nom spécifié
   */
  public Image getImage(String iconName) {
    // The Image is shared through the cache, so a caller that disposes it breaks every other user
    // of the same icon.
    Image img = _images.get(iconName) ;
    if (img == null) {
      ImageDescriptor descriptor = getImageDescriptor(iconName);
      img = descriptor.createImage();
      _images.put(iconName, img) ;
    }
    return img;
  }

  /**
   * Retourne le descripteur de l'icône spécifiée.
   * @param iconName le nom de l'icône (sans son suffixe .gif)
   * @return le descripteur de l'icône correspondant au nom spécifié
   */
  public ImageDescriptor getImageDescriptor(String iconName) {
    ImageDescriptor imgDescriptor = _descriptors.get(iconName) ;
    if (imgDescriptor == null) {
      try {
        // For example, "folder" resolves to icons/folder.gif under the bundle root.
        URL gifImageURL = new URL(getIconsFolderURL(), "icons/" + iconName + ".gif");
        imgDescriptor = ImageDescriptor.createFromURL(gifImageURL) ;
        _descriptors.put(iconName, imgDescriptor) ;
      } catch (MalformedURLException e) {
        throw Util.rethrow(e);
      }
    }
    return imgDescriptor;
  }
}
