/*
 * Adds a menu action that opens a volume generation wizard for one document. At construction it
 * looks up contributions to the volumeContributor extension point of com.ibm.pdp.pac.publishing.
 * When a contributor is loaded, run asks it for the wizard. Otherwise run loads the document's
 * resource and, if that resource is a PacVolume, opens the built-in PacVolumeGenerationWizard.
 * Either wizard is shown in a WizardDialog over the current active shell.
 */
package com.ibm.pdp.pac.volume.action;

import com.ibm.pdp.explorer.model.PTResourceManager;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.pacbase.PacVolume;
import com.ibm.pdp.pac.publishing.PacPublishingLabel;
import com.ibm.pdp.pac.publishing.plugin.IPacVolumeContributor;
import com.ibm.pdp.pac.volume.wizard.PacVolumeGenerationWizard;
import com.ibm.pdp.util.Util;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;

/**
 * Pac Volume generation action
 */
public class PacVolumeGenerationAction extends Action {

    public static final String copyright            =
    	"Licensed Materials - Property of IBM\n"
    	+ "5725-H03\n"
    	+ "(C) Copyright IBM Corp. 2014, 2017.   All rights reserved.\n"
    	+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * The same id is used twice: as the extension point id, and as the configuration element name
	 * that both loadExtensionPoints and processConfigElement filter on.
	 */
	private static final String         _VOLUME_CONTRIBUTOR_EXTENSION_POINT = "volumeContributor";

	/**
	 * Stays null unless a contribution is loaded. Each matching element overwrites this field, so
	 * when several contributions exist the last one processed is the only one used.
	 */
	private IPacVolumeContributor       _volumeContributor = null;
	private Document	                _metaDocument      = null;

  /**
   * Constructor
   * 
   * @param metaDocument
   */
  public PacVolumeGenerationAction(Document metaDocument) {
  	super();
  	_metaDocument = metaDocument;
    setText(PacPublishingLabel.getString(PacPublishingLabel._GENERATE_VOLUME));
    setToolTipText(getText());
    // Extensions are resolved once, here, so a contributor class that cannot be instantiated makes
    // the constructor fail instead of falling back to the built-in wizard.
    loadExtensionPoints(_VOLUME_CONTRIBUTOR_EXTENSION_POINT);
  }
  
  /**
   * Perform generation
   */
  @Override
  public void run() {
  	// An action built without a document does nothing when run.
  	if (_metaDocument==null) {
  		return;
  	}
  	Wizard wizard = null;
  	if (_volumeContributor==null) {
  		// If the loaded entity is not a PacVolume, wizard stays null and no dialog opens.
  		RadicalEntity radicalObject = PTResourceManager.loadResource(_metaDocument);
	    if (radicalObject instanceof PacVolume) {
	      PacVolume volume = (PacVolume)radicalObject;
	      wizard = new PacVolumeGenerationWizard(volume);
	    }
  	} else {
  		// The contributor gets only the document's project, package, name and type, not a loaded
  		// entity. If it returns null, nothing is shown.
  		wizard = _volumeContributor.getWizard(_metaDocument.getProject(),
          _metaDocument.getPackage(),
          _metaDocument.getName(),
          _metaDocument.getType());
  	}
  	if (wizard != null) {
  		// Display.getCurrent() returns a display only on the UI thread, so run has to be called
  		// from that thread.
  		WizardDialog dialog = new WizardDialog(Display.getCurrent().getActiveShell(), wizard);
      dialog.open();
  	}
  }

  /*******************************************************************************************
   * 
   * Extension points management
   * 
   *******************************************************************************************/
  
  /**
   * Load extension points
   * 
   * @param extensionPoint
   */
  private void loadExtensionPoints(String extensionPoint) {
    IExtensionRegistry extRegistry = Platform.getExtensionRegistry();
    // The extension point is looked up by plug-in namespace plus simple id. If no such point is
    // registered, the loops are skipped and the contributor stays null.
    IExtensionPoint extPoint = extRegistry.getExtensionPoint("com.ibm.pdp.pac.publishing",
        extensionPoint);
    if (extPoint != null) {
      IExtension[] extensions = extPoint.getExtensions();
      for (int i = 0; i < extensions.length; i++) {
        IConfigurationElement[] configElements = extensions[i].getConfigurationElements();
        for (int j = 0; j < configElements.length; j++) {
          IConfigurationElement configElement = configElements[j];
          if (configElement.getName().equals(extensionPoint)) {
            processConfigElement(configElement);
          }
        }
      }
    }
  }

  /**
   * Load extension object from configuration element
   * 
   * @param element
   */
  private void processConfigElement(IConfigurationElement element) {
    try {
      if (element.getName().equals(_VOLUME_CONTRIBUTOR_EXTENSION_POINT)) {
      	// The object is built from the class named in the element's "class" attribute. A class
      	// that does not implement IPacVolumeContributor fails at this cast.
      	_volumeContributor = (IPacVolumeContributor)element.createExecutableExtension("class");
      }
    } catch (CoreException e) {
      // The value returned by Util.rethrow is thrown, so the CoreException leaves the constructor
      // instead of being swallowed.
      throw Util.rethrow(e);
    }
  }
}
