package com.ibm.pdp.explorer.view.provider;

import com.ibm.pdp.explorer.associate.IPTAssociation;
import com.ibm.pdp.explorer.editor.provider.PTFacetLabelProvider;
import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTFolder;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTModelLabel;
import com.ibm.pdp.explorer.model.PTPackage;
import com.ibm.pdp.explorer.model.PTProject;
import com.ibm.pdp.explorer.nature.PTNature;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.PTViewLabel;
import com.ibm.pdp.explorer.view.tool.PTDecorator;
import com.ibm.pdp.mdl.kernel.util.KernelLabel;
import com.ibm.pdp.mdl.meta.Document;

import java.util.ConcurrentModificationException;

import org.eclipse.core.resources.IMarker;
import org.eclipse.jface.viewers.IDecoration;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * A class to display the Label and the Image of the elements
 * in the PDP Explorer view.
 * The Location, Folder, Package and Project labels contain the number of elements in them
 * Each Element is display with the label provided by it related plugin.
 */
public class PTElementLabelProvider extends LabelProvider implements IPTLabelProvider {

   public static final String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2010, 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	
   /**
    * The field decorator
    */
   protected PTDecorator _decorator = PTDecorator.getInstance();
	
  
  /**
   * The display mode to use to decorate the label
   */
  protected int _displayMode;
  
  /**
   * The indication to limit filtering to facet filters
   */
  private boolean _facetFilterEnabled = false;
  
  /**
   * The Zoom mode
   */
  private boolean _zoomEnabled = false;                                              
  
  /**
   * The Filter mode
   */
  private boolean _filterEnabled = false;                                            



  /**
   * Default constructor for the Label Provider.
   */
  public PTElementLabelProvider() {
    super();
    // Display mode 1 skips decorator label decoration in getText.
    _displayMode = 1;
  }
  
  /**
   * The constructor used by the explorer
   */
  public PTElementLabelProvider(int displayMode) {
    super();
    _displayMode = displayMode;
  }
  
  /**
   * The constructor used by the explorer
   */
  public PTElementLabelProvider(int displayMode, boolean isFilter) {
    super();
    _displayMode         = displayMode;
    _facetFilterEnabled  = isFilter;
  }
  

  /**
   * Provides the image 
   * <ul>
   * <li> for a folder : the folder icon.
   * <li> for an element : the image provided by plugin managing it.
   * <br>
   * The image can be decorated (marker, preview)
   * </ul>
   */
  public Image getImage(Object object) {
    // The "unknown" image remains for unhandled types and for elements whose facet has no label
    // provider for the document type.
    Image image = PTExplorerPlugin.getDefault().getImage("unknown");
    // A closed location keeps this empty overlay key, since its severity is never looked up.
    String overlayKey = "";
    int quadrant = IDecoration.BOTTOM_RIGHT;
    if (object instanceof PTLocation) {
      PTLocation location = (PTLocation)object;
      if (location.isOpened()) {
        image = PTExplorerPlugin.getDefault().getImage("location");
        // Decorated the image using the location state
        int severity = location.getMaxSeverity(IMarker.PROBLEM);
        overlayKey = _decorator.getOverlayKey(severity);
      } else {
        image = PTExplorerPlugin.getDefault().getImage("location_closed");
      }
      // Decorated the image using the position
      image = _decorator.decorateImage(image, overlayKey,quadrant);
    } else if (object instanceof PTFolder) {
      PTFolder folder = (PTFolder)object;
      image           = PTExplorerPlugin.getDefault().getImage("folder");
      // Decorated the image using the location state
      int severity = folder.getMaxSeverity(IMarker.PROBLEM);
      // Decorated the image using the position
      overlayKey = _decorator.getOverlayKey(severity);
      image = _decorator.decorateImage(image, overlayKey,quadrant);
    } else if (object instanceof PTPackage) {
      PTPackage pkg   = (PTPackage)object;
      image           = PTExplorerPlugin.getDefault().getImage("package");
      // Decorated the image using the location state
      int severity = pkg.getMaxSeverity(IMarker.PROBLEM);
      // Decorated the image using the position
      overlayKey = _decorator.getOverlayKey(severity);
      image = _decorator.decorateImage(image, overlayKey,quadrant);
    } else if (object instanceof PTProject) {
      PTProject project   = (PTProject)object;
      image           = PTExplorerPlugin.getDefault().getImage("project");
      // Decorated the image using the location state
      int severity = project.getMaxSeverity(IMarker.PROBLEM);
      // Decorated the image using the severity
      overlayKey = _decorator.getOverlayKey(severity);
      image = _decorator.decorateImage(image, overlayKey,quadrant);
      // Preview mode - Decorate the image using the project preview
	  if ((_displayMode & 0x40) == 0x40) {
        image = _decorator.decorateImage(image,project);
      }
    } else if (object instanceof PTElement) {
      PTElement element = (PTElement)object;
      PTFacet facet = element.getFacet();
      // The label provider is chosen by document type; a null result keeps the fallback image.
      PTFacetLabelProvider labelProvider = facet.getLabelProvider(element.getDocument().getType());
      if (labelProvider != null) {
        image = labelProvider.getImage(element);
      }
      // Preview mode - Decorate the image using the state
	  if ((_displayMode & 0x40) == 0x40) {
        image = _decorator.decorateImage(image,element);
      }
    } else if (object instanceof IPTAssociation) {
      IPTAssociation element = (IPTAssociation)object;
      image = element.getAssociate().getLabelProvider().getImage(object);
    }
    return image;
  }

  /**
   * Provides the text - depending on the type: folder or element.
   * For a folder the text is the folder display name
   * For Element instance, the work is delegated to facet label provider which will manage the plugin
   * information. The text can be decorated (size, display mode, preview)
   */
  public String getText(Object object) {
    // Unhandled object types show this default text.
    String label = PTModelLabel.getString(PTModelLabel._UNKNOWN);
    if (object instanceof PTLocation) {
      PTLocation location = (PTLocation)object;
      label = location.getName();
      if (location.isOpened()) {
        // Closed locations show only their name, without an element count.
        label = decorateLabel(label, object);
      }
    } else if (object instanceof PTFolder) {
      PTFolder folder = (PTFolder)object;
      label = decorateLabel(folder.getDisplayName(), object);
    } else if (object instanceof PTPackage) {
      PTPackage pkg = (PTPackage)object;
      label = decorateLabel(pkg.getName(),object);
    } else if (object instanceof PTProject) {
      PTProject project = (PTProject)object;
      StringBuilder buffer = new StringBuilder();
      // Preview mode - Display level
      if ((_displayMode & 0x80) == 0x80) {
        // With level 2, for example, the text starts with "2. " before the project name.
        buffer.append(project.getLevel());
        if (buffer.length() > 0) {
        	buffer.append(". "); //$NON-NLS-1$
        }
      }
      buffer.append(project.getName());
      // Decorate the label using the project nature
      if ((_displayMode & 0x10) == 0x10) {
        PTNature nature = PTNature.getNature(project.getName());
        String natureText = nature.getLabel();
        // An empty nature label adds nothing, not even the two spaces.
        if (!natureText.equals("")) { //$NON-NLS-1$
        	buffer.append("  "); //$NON-NLS-1$
        	buffer.append(natureText);
        }
      }
      // Display elements under the folder and decorate the label
      label = decorateLabel(buffer.toString(),object);
      
      // Any display mode other than 1 is passed whole to the decorator, which reads the flags
      // itself.
      if (_displayMode != 1) {
		  label = _decorator.decorateLabel(label, project, _displayMode);
		}
	  // Preview mode - Decorate the label using the project preview
		if ((_displayMode & 0x40) == 0x40) {
		  label = _decorator.decorateLabel(label, project);
		}
    } else if (object instanceof PTElement) {
      PTElement element = (PTElement)object;
      Document metaDocument = element.getDocument();
      // Ensure the display is done only for resolved elements
      if (element.getFile() != null) { 
    	PTFacet facet = element.getFacet();
    	PTFacetLabelProvider labelProvider = facet.getLabelProvider(metaDocument.getType());
    	if (labelProvider != null) {
    	  label = labelProvider.getText(element);    
    		
    	}
		  if (_displayMode != 1) {
			label = _decorator.decorateLabel(label, element, _displayMode);
		  }
		  // Preview mode - Decorate the label using the project preview
		  if ((_displayMode & 0x40) == 0x40) {
			label = _decorator.decorateLabel(label, element);
		  }
      } else {
    	// Case of un-managed elements => An explicit message 
    	// is displayed instead of an exception
    	String[] arguments = {metaDocument.getName()};
        // An element with no file shows this message with its document name, and skips the facet
        // label provider and all decoration.
        label =  KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, arguments);
      }
    } else if (object instanceof IPTAssociation) {
      IPTAssociation element = (IPTAssociation)object;
      label = element.getAssociate().getLabelProvider().getText(object);
    }
    return label;
  }

  /**
   * Decorate the text of the item with the number of elements it contains.
   */
  private String decorateLabel(String text, Object object) {
    // A null text becomes the literal "null", so the count can still be appended.
    StringBuilder buffer = new StringBuilder(text == null ? "null" : text);  //$NON-NLS-1$
    int size = 0; // instances' number
    // If the model changes while sizes are counted, the exception is ignored and size is left at
    // 0, so the label shows no count.
    try {
	    if (object instanceof PTLocation) {
	        PTLocation location = (PTLocation)object;
	        if (location.isOpened()) {
	          size = location.getSize(isFacetFilterEnabled(),
	                                 isZoomEnabled(),
	                                 isFilterEnabled());
	        }
	      } else if (object instanceof PTFolder) {
	        PTFolder folder = (PTFolder)object;
	        size = folder.getSize(isFacetFilterEnabled(),
	                              isZoomEnabled(),
	                              isFilterEnabled());
	      } else if (object instanceof PTPackage) {
	        PTPackage pkg = (PTPackage)object;
	        size = pkg.getSize(isFacetFilterEnabled(),
	                           isZoomEnabled(),
	                           isFilterEnabled());
	      } else if (object instanceof PTProject) {
	        PTProject project = (PTProject)object;
	        size = project.getSize(isFacetFilterEnabled(),
	                               isZoomEnabled(),
	                               isFilterEnabled());
		  } else { 
	        // Any other type returns an empty string rather than the given text.
	        return ""; //$NON-NLS-1$
	      }
    } catch (ConcurrentModificationException e) {}
    // decorate the text 
    if (buffer.length() > 0 && size > 0) {
      buffer.append(" - "); //$NON-NLS-1$
      buffer.append(size);
      buffer.append(" "); //$NON-NLS-1$
      buffer.append(PTViewLabel.getString(PTViewLabel._INSTANCES));
    }
    return buffer.toString();
  }

  /**
   * Indicate if the filtering is limited to facet filters or not
   * @return True if enable false otherwise
   */
  private boolean isFacetFilterEnabled() {
    // The facet filter is fixed at construction; there is no setter for it.
    return _facetFilterEnabled;
  }

  
  /**
   * Set the zoom mode.
   * @param zoom the zoom mode
   */
  public void enableZoom(boolean zoom) {
    _zoomEnabled = zoom;
  }

  /**
   * Indicate if the Zoom is enable or not
   * @return True if enable false otherwise
   */
  private boolean isZoomEnabled() {
    return _zoomEnabled;
  }
    
  /**
   * Set the filter mode.
   * @param filter the filter mode
   */
  public void enableFilter(boolean filter) {
    _filterEnabled = filter;
  }
  
  /**
   * Indicate if the filter is enable or not
   * @return True if enable false otherwise
   */
  private boolean isFilterEnabled() {
    return _filterEnabled;
  }

/*
 * @see com.ibm.pdp.explorer.view.provider.IPTLabelProvider#setDisplayMode(int)
 */
public void setDisplayMode(int displayMode) {
_displayMode = displayMode;       
}

/*
 * Calls by the viewer so we add the listener
 * to the decorated provider.
 */
public void addListener(ILabelProviderListener listener) {
  // Listeners are registered on the decorator's decorating provider, not on this LabelProvider's
  // own listener list, so add and remove must both go through it.
  _decorator.getDecoratingProvider().addListener(listener);
}

/*
 * Calls by the viewer to remove the listener
 * to the decorated provider.
 */
public void removeListener(ILabelProviderListener listener) {
  _decorator.getDecoratingProvider().removeListener(listener);
}

}
