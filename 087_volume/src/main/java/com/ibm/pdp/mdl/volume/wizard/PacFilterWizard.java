/*
 * Two-page JFace wizard that builds a PacFilter from the classes checked on the class page and the
 * features checked per class name on the feature page. The constructor only stores the input
 * filter and radical classes, which addPages hands to the pages to seed them. performFinish builds
 * a fresh filter each time, then drops it to null when isFiltering finds that it keeps nothing
 * beyond RadicalElement and Element without features. Callers read the outcome through
 * getEditedFilter after the wizard finishes, where null means no filtering.
 */
package com.ibm.pdp.mdl.volume.wizard;

import com.ibm.pdp.maf.rpp.kernel.Element;
import com.ibm.pdp.maf.rpp.kernel.RadicalElement;
import com.ibm.pdp.mdl.pacbase.PacClass;
import com.ibm.pdp.mdl.pacbase.PacFeature;
import com.ibm.pdp.mdl.pacbase.PacFilter;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.mdl.volume.wizard.page.PacFilterClassWizardPage;
import com.ibm.pdp.mdl.volume.wizard.page.PacFilterFeatureWizardPage;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbench;

/**
 * PacBase Dialog to create / edit a PacFilter 
 * 
 */
public class PacFilterWizard extends Wizard {

  public static final String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

  /**
   * Class wizard page
   */
  public PacFilterClassWizardPage _filterClassPage;
  
  /**
   * Feature wizard page
   */
  public PacFilterFeatureWizardPage _filterFeaturePage;
  
  /**
   * Filter to update or null in creation mode 
   */
  private PacFilter _inputFilter = null;
  
  /**
   * Radical classes
   */
  private Class<?>[] _inputRadicalClasses = null; 
  
  /**
   * Edited filter
   */
  private PacFilter _editedFilter = null;

  /** 
   * Constructor
   * 
   * @param inputFilter input filter, null in creation mode
   * @param inputRadicalClasses input radical classes
   */
  public PacFilterWizard(PacFilter inputFilter, Class<?>[] inputRadicalClasses) {
  	super();
  	setWindowTitle(VolumeWizardLabel.getString(VolumeWizardLabel._FILTER_WIZARD_TITLE));
    // Asks the hosting wizard dialog to provide a progress monitor area.
    setNeedsProgressMonitor(true);
    _inputFilter = inputFilter;
    _inputRadicalClasses = inputRadicalClasses;
  }

  /**
   * @see org.eclipse.jface.wizard.Wizard#addPages() 
   */
  public void addPages() {
    super.addPages();
    // Pages show in the order they are added, so class selection comes before feature selection;
    // both pages receive the input filter so they can preset their checks in update mode.
    _filterClassPage = new PacFilterClassWizardPage("filterClass_ID", _inputFilter, _inputRadicalClasses);
    addPage(_filterClassPage);
    _filterFeaturePage = new PacFilterFeatureWizardPage("filterFeature_ID", _inputFilter);
    addPage(_filterFeaturePage);
  }

  /** 
   * @see org.eclipse.jface.wizard.Wizard#performFinish()
   */
  public boolean performFinish() {
  	Shell shell = getShell();
  	// Shows a busy cursor while the filter is assembled; it is reset just before returning.
  	shell.setCursor(shell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT));
  	
  	// Create the filter
  	_editedFilter = PacbaseFactory.eINSTANCE.createPacFilter();
  	_editedFilter.getClasses().addAll(_filterClassPage.getCheckedClasses());
  	Map<String, Set<String>> checkedFeatures = _filterFeaturePage.getCheckedFeatures(); 
  	Set<Map.Entry<String, Set<String>>> set = checkedFeatures.entrySet();
  	for (Map.Entry<String, Set<String>> entry : set) {
    	String className = entry.getKey();
    	Set<String> features = entry.getValue();
    	// One PacClass is added per map key even when its feature set is null or empty, so such a
    	// class is retained with no features.
    	PacClass retainedClass = PacbaseFactory.eINSTANCE.createPacClass();
    	retainedClass.setName(className);
    	if (features != null) {
    		Iterator<String> iter = features.iterator();
    		while (iter.hasNext()) {
    			String featureName = iter.next();
    			PacFeature retainedFeature = PacbaseFactory.eINSTANCE.createPacFeature();
    			retainedFeature.setName(featureName);
    			retainedClass.getRetainedFeatures().add(retainedFeature);
    		}
    	}
    	_editedFilter.getRetainedClasses().add(retainedClass);
    }
  	
  	// Null tells getEditedFilter callers that the selection filters nothing.
  	if (!isFiltering()) _editedFilter = null;
  	
  	shell.setCursor(null);
  	return true;
  }
  
  /**
   * @return true when the filter update the volume
   */
  private boolean isFiltering() {
  	// Exactly two entries in either list counts as filtering at once; otherwise each name is
  	// checked against RadicalElement and Element.
  	if ((_editedFilter.getClasses().size() == 2) || (_editedFilter.getRetainedClasses().size() == 2)) return true;
  	Iterator<String> iter = _editedFilter.getClasses().iterator();
  	while (iter.hasNext()) {
  		String className = iter.next();
  		if (!className.equals(RadicalElement.class.getName()) && !className.equals(Element.class.getName())) return true;
  	}
  	Iterator<PacClass> iter2 = _editedFilter.getRetainedClasses().iterator();
  	while (iter2.hasNext()) {
  		PacClass pacClass = iter2.next();
  		// A retained class filters if it has any other name or carries at least one feature, e.g.
  		// Element with one feature returns true.
  		if (!pacClass.getName().equals(RadicalElement.class.getName()) && !pacClass.getName().equals(Element.class.getName()))
  			return true;
  		else if (pacClass.getRetainedFeatures().size() != 0) return true;
  	}
  	// Reached when both lists hold only RadicalElement or Element names and none of those retained
  	// classes has features, including when both lists are empty.
  	return false;
  }
  
  /**
   * @see org.eclipse.jface.wizard.Wizard#canFinish()
   */
  public boolean canFinish() {
    // Both pages must be complete, whichever page is currently shown.
    if ((_filterClassPage.isPageComplete())
        && (_filterFeaturePage.isPageComplete()))
      return true;
    return false;
  }

  /**
   * @return the edited filter
   */
  public PacFilter getEditedFilter() {
  	// Null before finish, and after a finish whose selection did not filter.
  	return _editedFilter;
  }
  
  /** 
   * @see org.eclipse.ui.IWorkbenchWizard#init(org.eclipse.ui.IWorkbench, org.eclipse.jface.viewers.IStructuredSelection)
   */
  public void init(IWorkbench workbench, IStructuredSelection selection) {
  	
  }
}
