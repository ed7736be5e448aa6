package com.ibm.pdp.explorer.wizard;

import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTMessageManager;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.PTResourceManager;
import com.ibm.pdp.explorer.view.action.PTOpenAction;
import com.ibm.pdp.explorer.wizard.page.PTRadicalEntityWizardPage;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.meta.Reference;
import com.ibm.pdp.mdl.meta.io.MetadataAccess;

import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EFactory;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;

/**
 * Basic class for creation of a new radical object
 *
 */
abstract public class PTRadicalEntityWizard extends PTWizard {

    /**
     * Copyright notice
     */
	public static final String copyright = "Licensed Materials - Property of IBM\n" + "5725-H03\n" + "(C) Copyright IBM Corp. 2010, 2017.   All rights reserved.\n" + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    /** radical entity wizard page */
    public PTRadicalEntityWizardPage _entityPage;
    
    /**
     * Save the element, which will be opened by an editor
     */
    protected PTElement _outputElement = null;

    /**
     * The constructor - Initialize a name and a description for every page
     */
    public PTRadicalEntityWizard(){
        super();
        // The dialog reserves room for a progress monitor, although performFinish below does its
        // work directly on the calling thread.
        setNeedsProgressMonitor(true);
    }

    /**
     * Creation of all pages
     */
    abstract public void addPages();

    /**
     * This method can be called when the user has pressed 'Finish' to
     * creation the new entity
     */
    public boolean performFinish() {
        Shell shell = getShell();
        // Wait cursor while the entity is built; every return path below sets it back to null.
        shell.setCursor(shell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT));

        // Update explorer valid variables from wizard page controls
        _entityPage.updatePreferences();
        // The lowercased EClass name is the entity type handed to the facet's normalize.
        String entityType = getEClass().getName().toLowerCase();
        //Name normalization
        String pureName = getWizardFacet().normalize(entityType, _entityPage._txtName.getText());
        // The normalized name is written back to the field because createRadicalObject reads the
        // name from it, so this must happen before the object is created.
        _entityPage._txtName.setText(pureName);
        
        PTLocation location = PTModelManager.getSelectedLocation();

        // Create new entity
        RadicalEntity radicalObject = createRadicalObject();
        radicalObject.setLocation(location.getName());

        String baseProject = _entityPage._cbbProjectName.getText();

        // Resource change listeners stay off while the project is built and the entity saved; the
        // finally block turns them back on even on failure, and one change is fired once
        // everything is written.
        PTModelManager.enableResourceChangeListeners(false);
        try {
            // now that all contents are created, here are the needed primary files for the referential
            IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
            IProject project = root.getProject(baseProject);
            boolean mustResolve = false;
            // Evaluated before buildDesignProject, so a project that was missing or lacked the
            // design nature beforehand makes the location resolve its design path again.
            if (! project.exists() || ! project.hasNature("com.ibm.pdp.explorer.PDPDesignNature")) {
                mustResolve = true;
            }
            PTResourceManager.buildDesignProject(baseProject, location.getName(), "");
            location.getDesignPath(mustResolve);
            // The state being saved becomes the master state.
            radicalObject.setMasterStateId(radicalObject.getStateId());
            radicalObject.save();
        } catch (IOException irex) {
            PTMessageManager.logError(irex);
            shell.setCursor(null);
            return true;
        } catch (CoreException cex) {
            PTMessageManager.logError(cex);
            shell.setCursor(null);
            return true;
        } finally {
            PTModelManager.enableResourceChangeListeners(true);
        }
        // Added to the location only after a successful save; the returned references are written
        // to metadata below.
        List<Reference> metaReferences = location.addContents(radicalObject);
        String designId = radicalObject.getDesignId(baseProject);
        _outputElement = location.getWrapper(designId);

        // Metadata is written for both the public and the design scope.
        Set<String> scope = new HashSet<String>(2);
        scope.add("public");
        scope.add("design");
        MetadataAccess metadataAccess = MetadataAccess.getMetadataAccess();
        // Document and references are written in separate try blocks so a failure in one still
        // lets the other run; failures are only logged.
        try {
            metadataAccess.writeDocument(scope, _outputElement.getDocument());
        } catch (Exception e) {
            PTMessageManager.logError(e);
        }
        try {
            metadataAccess.writeReferences(scope, metaReferences);
        } catch (Exception e) {
            PTMessageManager.logError(e);
        }
        PTModelManager.fireResourceChange(false);

        if (_entityPage._ckbOpenEditor.getSelection()) {
            PTOpenAction openAction = new PTOpenAction(null);
            openAction.openEditor(_outputElement);
        }

        shell.setCursor(null);
        return true;
    }

    /**
     * Create a data object model of the wizard's EClass and fill the informations in wizard pages.
     * 
     * @return the radical object created.
     */
    protected RadicalEntity createRadicalObject() {
        RadicalEntity radicalObject = null;
        EFactory eFactory = getEClass().getEPackage().getEFactoryInstance();
        EObject eobject = eFactory.create(getEClass());
        // Returns null when the EClass does not create a RadicalEntity; otherwise the project,
        // package, name and label are taken from the page, the name already normalized by
        // performFinish.
        if (eobject instanceof RadicalEntity) {
            radicalObject = (RadicalEntity) eobject;
            radicalObject.setProject(_entityPage._cbbProjectName.getText());
            radicalObject.setPackage(_entityPage._cbbPackageName.getText());
            radicalObject.setName(_entityPage._txtName.getText());
            radicalObject.setLabel(_entityPage._txtLabel.getText());
        }
        return radicalObject;
    }

    /**
     * Supplies the normalize rule applied to the entered name.
     */
    abstract public PTFacet getWizardFacet();
    
    /**
     * Its package factory creates the entity, and its lowercased name is the entity type used for
     * normalization.
     */
    abstract public EClass getEClass();

    /**
     * This method can be called when the Finish button has to be enabled
     */
    public boolean canFinish() {
        return _entityPage.isPageComplete();
    }

    @Override
    public Object getData() {
        return _outputElement;
    }
}
