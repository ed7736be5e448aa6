package com.ibm.pdp.explorer.view.tool;

import com.ibm.pdp.explorer.editor.provider.PTFacetLabelProvider;
import com.ibm.pdp.explorer.model.PTAbstractItem;
import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTProject;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.mdl.meta.Document;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.ui.provider.ExtendedImageRegistry;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.DecoratingLabelProvider;
import org.eclipse.jface.viewers.ILabelDecorator;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.model.WorkbenchLabelProvider;

/**
 * Provider of images decorated from the label and image of a model element
 * 
 *  
 */
public class PTDecorator {

  static final public String copyright = "Licensed Materials - Property of IBM" + "\n" +
  "5725-H03" + "\n" +
  "(C) Copyright IBM Corp. 2010, 2016." + "   All rights reserved." + "\n" +
  "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  /** the instance of Decorator provider */
  private static PTDecorator _instance = null;

  /** the overlayed images */
  private Map<Integer, Image> _overlayedImages = null;

  /** the grayed images */
  private Map<Integer, Image> _grayedImages = null;

  /** the grayed image descriptors */
  private Map<Integer, ImageDescriptor> _grayedImageDescriptors = null;

  /**
   * the decorator label
   */
  private ILabelDecorator _labelDecorator = null;

  /**
   * the decorating label provider
   */
  private DecoratingLabelProvider _decoratingProvider = null;

  /**
   * @return the singleton instance
   */
  public static PTDecorator getInstance() {
    // Lazily created and not synchronized; creation assumes a single calling thread.
    if (_instance == null) {
      _instance = new PTDecorator();
    }
    return _instance;
  }

  /**
   * Default constructor
   */
  private PTDecorator() {

  }

  /**
   * @return the overlayed Images
   */
  private Map<Integer, Image> getOverlayedImages() {
    if (_overlayedImages == null) {
      _overlayedImages = new HashMap<Integer, Image>();
    }
    return _overlayedImages;
  }

  /**
   * @return the grayed Images
   */
  private Map<Integer, Image> getGrayedImages() {
    if (_grayedImages == null) {
      _grayedImages = new HashMap<Integer, Image>();
    }
    return _grayedImages;
  }

  /**
   * @return the grayed image descriptors
   */
  private Map<Integer, ImageDescriptor> getGrayedImageDescriptors() {
    if (_grayedImageDescriptors == null) {
      _grayedImageDescriptors = new HashMap<Integer, ImageDescriptor>();
    }
    return _grayedImageDescriptors;
  }

  /**
   * @return the label decorator
   */
  private ILabelDecorator getLabelDecorator() {
    if (_labelDecorator == null) {
      // This needs a running workbench; it is fetched once and reused.
      _labelDecorator = PlatformUI.getWorkbench().getDecoratorManager().getLabelDecorator();
    }
    return _labelDecorator;
  }

  /**
   * @return a DecoratingLabelProvider
   */
  public DecoratingLabelProvider getDecoratingProvider() {
    if (_decoratingProvider == null) {
      // get a standard label provider for workbench
      ILabelProvider provider = new WorkbenchLabelProvider();

      // wrap label provider in a DecoratingLabelProvider
      // with a label decorator provided to decorate labels
      _decoratingProvider = new DecoratingLabelProvider(provider, getLabelDecorator());
    }
    return _decoratingProvider;
  }

  /**
   * Return the key of an overlay depending of a severity value Severity s must belong to [1, 2]
   * and contains its value
   * 
   * @param severity
   * @return the corresponding overlay key if severity is set to "not significant" then return an
   *         empty key
   */
  public String getOverlayKey(int severity) {
    String overlayKey = "";
    // 1 gives a warning overlay and 2 an error overlay. Any other severity gives an empty key,
    // which decorateImage treats as no overlay.
    if (severity == IMarker.SEVERITY_WARNING) {
      overlayKey = "warning_ovr";
    } else if (severity == IMarker.SEVERITY_ERROR) {
      overlayKey = "error_ovr";
    }
    return overlayKey;
  }

  /**
   * @return the decorated label
   */
  public String decorateLabel(String label, Object object, int displayMode) {
    // A null label is rendered as the text "null".
    StringBuilder buffer = new StringBuilder (label == null ? "null" : label);

    // Get the Document to decorate
    Document metaDocument = null;
    PTFacet facet = null;
    if (object instanceof PTElement) {
      PTElement item = (PTElement) object;
      metaDocument = item.getDocument();
      facet = item.getFacet();
    } else if (object instanceof Document) {
      metaDocument = (Document) object;
    }

    if (metaDocument != null) {

      // Check display mode (4: project, 8: package)
      boolean add_Project = (displayMode & 4) == 4;
      boolean add_Package = (displayMode & 8) == 8;
      // An empty package drops the package part, so no dangling slash is written. getPackage must
      // not return null.
      if (metaDocument.getPackage().length() == 0) {
    	add_Package = false;
      }

      if (add_Project || add_Package) {
        buffer.append("  [");
        if (add_Project) {
          buffer.append(metaDocument.getProject());
        }
        if (add_Project && add_Package) {
          buffer.append("/");
        }
        if (add_Package) {
          buffer.append(metaDocument.getPackage());
        }
        buffer.append("]");
      }

      // 0x10: model label
      if ((displayMode & 0x10) == 0x10) {

          // Get the label
    	  buffer.append("  ");
          // With a facet but no provider for the document type, only the two spaces are appended.
          if (facet != null) {
            PTFacetLabelProvider labelProvider = facet.getLabelProvider(metaDocument.getType());
            if (labelProvider != null) {
              buffer.append(labelProvider.getLabel(metaDocument));
            }
          } else {
        	buffer.append(metaDocument.getLabel());
          }

      }

    }
    return buffer.toString();
  }

  /**
   * @return the decorated image
   */
  public Image decorateImage(Image image, String overlayKey, int quadrant) {

    Image overlayedImage = image;

    // An empty key returns the given image unchanged. A null key throws.
    if (overlayKey.length() > 0) {
      ImageDescriptor overlay = PTExplorerPlugin.getDefault().getImageDescriptor(overlayKey);
      // The cache key is the sum of the image and overlay hash codes. The created image is reused
      // on later calls with the same pair.
      int hashCode = image.hashCode() + overlay.hashCode();

      // Get the Image
      overlayedImage = getOverlayedImages().get(hashCode);
      if (overlayedImage == null) {
        PTImageDescriptor newImageDescriptor = new PTImageDescriptor (image, overlay, quadrant);
        overlayedImage = newImageDescriptor.createImage();
        getOverlayedImages().put(hashCode, overlayedImage);
      }
    }

    return overlayedImage;
  }

  /**
   * @return the decorated image
   */
  public Image decorateImage(EObject eObject, String overlayKey, int quadrant) {

	// Get the model label 
	Image image =  PTExplorerPlugin.getDefault().getImage("unknown"); // default unknown
	// A null object gives the "unknown" image, with no overlay.
	if (eObject == null) {
	  return image;
	}
	Object adapter = Platform.getAdapterManager().getAdapter(eObject, IItemLabelProvider.class);
	// Without a label provider adapter, the "unknown" image is used.
	if (adapter instanceof IItemLabelProvider) {
	  IItemLabelProvider labelProvider = (IItemLabelProvider)adapter;
	  Object obj = labelProvider.getImage(eObject);
	  image = ExtendedImageRegistry.getInstance().getImage(obj);
	} 
	
	Image overlayedImage = image;
	if (overlayKey.length() > 0) {
	  ImageDescriptor overlay = PTExplorerPlugin.getDefault().getImageDescriptor(overlayKey);
	  int hashCode = image.hashCode() + overlay.hashCode();

	  // Get the Image
	  overlayedImage = getOverlayedImages().get(hashCode);
	  if (overlayedImage == null) {
        PTImageDescriptor newImageDescriptor = new PTImageDescriptor(image, overlay, quadrant);
        overlayedImage = newImageDescriptor.createImage();
        getOverlayedImages().put(hashCode, overlayedImage);
	  }
	}
	  
	// dispose the adapter for the eObject
	eObject.eAdapters().remove(adapter);
	  
	return overlayedImage;
  }

  /**
   * @return the decorated label
   */
  public String decorateLabel(String label, Object object) {

    String result = label;

    // Only projects and elements backed by a resource get decoration text; all other objects keep
    // the label unchanged.
    if ((object instanceof PTProject) || (object instanceof PTElement)) {
      PTAbstractItem item = (PTAbstractItem) object;
      IResource resource = item.getResource();

      if (resource != null) {
        
        // Get the label
        String decorationText = getLabelDecorator().decorateText("", resource).trim();
        
        StringBuilder buffer = new StringBuilder (label);
        buffer.append("    ").append(decorationText);
        result = buffer.toString();
      }
    }

    return result;
  }

  /**
   * @return the decorated image
   */
  public Image decorateImage(Image image, Object object) {

    Image result = image;

    if ((object instanceof PTProject) || (object instanceof PTElement)) {
      PTAbstractItem item = (PTAbstractItem) object;
      IResource resource = item.getResource();

      if (resource != null) {
        
        // Get the Image
        result = getLabelDecorator().decorateImage(image, resource);
      }
    }

    return result;
  }

  /**
   * Returned the grayed image corresponding to the given image
   * 
   * @param image 
   * @return the corresonding grayed image
   */
  public Image grayImage(Image image) {

    // Grayed copies are cached by the source image's hash code and created on the current display.
    // Display.getCurrent is null off the UI thread.
    Image grayedImage = getGrayedImages().get(image.hashCode());
    if (grayedImage == null) {
      grayedImage = new Image(Display.getCurrent(), image, SWT.IMAGE_GRAY);
      getGrayedImages().put(image.hashCode(), grayedImage);
    }
    return grayedImage;
  }

  /**
   * Returned the grayed image descriptor corresponding to the given image descriptor
   * 
   * @param image descriptor
   * @return the corresonding grayed Image descriptor
   */
  public ImageDescriptor grayImageDescriptor(ImageDescriptor imageDesc) {

    ImageDescriptor grayedImageDesc = getGrayedImageDescriptors().get(imageDesc.hashCode());
    if (grayedImageDesc == null) {
      // The grayed descriptor is created once per source descriptor hash and reused afterwards.
      grayedImageDesc = ImageDescriptor.createWithFlags(imageDesc, SWT.IMAGE_GRAY);
      getGrayedImageDescriptors().put(imageDesc.hashCode(), grayedImageDesc);
    }
    return grayedImageDesc;
  }

}
