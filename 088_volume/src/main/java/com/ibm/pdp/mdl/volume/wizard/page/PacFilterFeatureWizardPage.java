/*
 * Shows a checkable tree of the features (attributes, compositions and aggregations) of the
 * classes checked on the wizard's class page, and reports the checked features per class name.
 * Each time the page becomes visible, setVisible saves the current check state with
 * getCheckedFeatures, rebuilds the tree from the class page, then restores the saved state with
 * setupData. The result map holds null for a class whose features are all checked, and a set of
 * feature names otherwise. Tree roots are cached in _schemaItems, and getCheckedFeatures clears
 * that cache when the class page reports added or removed classes.
 */
package com.ibm.pdp.mdl.volume.wizard.page;

import com.ibm.pdp.explorer.page.PTPageLabel;
import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.explorer.wizard.page.PTWizardPage;
import com.ibm.pdp.mdl.pacbase.PacClass;
import com.ibm.pdp.mdl.pacbase.PacFeature;
import com.ibm.pdp.mdl.pacbase.PacFilter;
import com.ibm.pdp.mdl.volume.wizard.PacFilterWizard;
import com.ibm.pdp.mdl.volume.wizard.VolumeWizardLabel;
import com.ibm.pdp.pac.publishing.provider.PacSchemaContentProvider;
import com.ibm.pdp.pac.publishing.provider.PacSchemaLabelProvider;
import com.ibm.pdp.pac.publishing.tool.PacSchemaItem;
import com.ibm.pdp.pac.publishing.tool.PacSchemaItem.SchemaItemKind;
import com.ibm.pdp.pac.publishing.tool.PacSchemaViewerSorter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.ui.dialogs.ContainerCheckedTreeViewer;

/**
 * The pac filter feature wizard page
 */
public class PacFilterFeatureWizardPage extends PTWizardPage {
	
  /**
   * Contribution copyright
   */
  public static final String copyright = "Licensed Materials - Property of IBM\n" 
    + "5725-H03\n" 
    + "(C) Copyright IBM Corp. 2014.   All rights reserved.\n" 
    + "US Government Users Restricted Rights - " 
    + "Use, duplication or disclosure restricted by " 
    + "GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Container viewer: a class item's checked and grayed state reflects its children, which
	 * buildCheckedClasses relies on to tell fully checked classes from partly checked ones.
	 */
	private ContainerCheckedTreeViewer _cbtrvViewer = null;
	private Button _pbAll;
  private Button _pbNone;
  
  /**
   * Read only by getCheckedFeatures, and only while the viewer has no list input yet, that is, on
   * the first display.
   */
  private PacFilter _inputFilter = null;
  /**
   * Null means the roots are not built yet; isPageComplete treats that state as complete.
   */
  private List<PacSchemaItem> _schemaItems = null;
	
	/**
	 * Constructor.
	 * 
	 * @param pageName
	 * @param filter
	 */
	public PacFilterFeatureWizardPage(String pageName, PacFilter filter) {
		super(pageName);
		setTitle(VolumeWizardLabel.getString(VolumeWizardLabel._FILTER_FEATURE_PAGE_TITLE));
    setDescription(VolumeWizardLabel.getString(VolumeWizardLabel._FILTER_FEATURE_PAGE_DESC));
       
    // set input filter
    _inputFilter = filter;
	}
	
	/**
   * {@inheritDoc}
   */
  @Override
  protected String getContextId() {
    // TODO : where is help for volume filtering?
    return "com.ibm.pdp.doc.cshelp.?";
  }

	/**
   * {@inheritDoc}
   */
	public void createControl(Composite parent) {
		String groupLabel = VolumeWizardLabel.getString(VolumeWizardLabel._FILTER_FEATURES);
	  Group composite = PTWidgetTool.createGroup(parent, 2, groupLabel);
	  // context help
    setHelp(composite);
    
    // group layout data
    GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
    gridData.widthHint = 300;
    gridData.heightHint = 800;
          
    composite.setLayoutData(gridData);
    
    // tree viewer
    _cbtrvViewer = new ContainerCheckedTreeViewer(composite, 2176);
    _cbtrvViewer.getControl().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

    _cbtrvViewer.setContentProvider(new PacSchemaContentProvider());
    _cbtrvViewer.setLabelProvider(new PacSchemaLabelProvider());
    _cbtrvViewer.setSorter(new PacSchemaViewerSorter());
    // Any check change made by the user rechecks completion.
    _cbtrvViewer.addCheckStateListener(
      new ICheckStateListener() {
        public void checkStateChanged(CheckStateChangedEvent event) {
          handleCheckedStateChanged(event);
        }
      });
    
    // button pane
    Composite buttonPane = PTWidgetTool.createComposite(composite, 1, false);
    buttonPane.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING));
    
    // button all
    String pbLabel = PTPageLabel.getString(PTPageLabel._ALL_SELECTED);
    _pbAll = PTWidgetTool.createPushButton(buttonPane, pbLabel, true);
    addSelectionListener(_pbAll);
    
    // button none
    pbLabel = PTPageLabel.getString(PTPageLabel._NONE_SELECTED);
    _pbNone = PTWidgetTool.createPushButton(buttonPane, pbLabel, true);
    addSelectionListener(_pbNone);
              
    setErrorMessage(null);
    setMessage(null);

    setControl(composite);
	}
	
	/**
   * {@inheritDoc}
   */
  @Override
  protected void handleButtonSelected(SelectionEvent event) {
    if (event.widget == _pbAll) {
      // Programmatic check changes do not fire the check listener, so completion is recomputed
      // here by hand; only the root class items are passed.
      _cbtrvViewer.setCheckedElements(getSchemaItems().toArray());
      setPageComplete(isPageComplete());

    } else if (event.widget == _pbNone) {
      // With nothing checked, isPageComplete returns false once the tree is built, so the wizard
      // cannot go on.
      _cbtrvViewer.setCheckedElements(new Object[0]);
      setPageComplete(isPageComplete());
    }
    
    
  }
  
  /**
   * Set input for composition viewer.
   */
  private void setInput() {
    // The input is the cached root list, which is built from the class page on first use.
    _cbtrvViewer.setInput(getSchemaItems());
    // Expanding creates every tree item, so the later setChecked calls in setupData can reach the
    // features of nested classes.
    _cbtrvViewer.expandAll();
  }
  
  /**
   * @return the root schema items built from the classes checked on the class page
   */
  private List<PacSchemaItem> getSchemaItems() {
    // Built once and then reused, until getCheckedFeatures resets it after class additions or
    // removals.
    if (_schemaItems == null) {
      _schemaItems = new ArrayList<PacSchemaItem>();
      
      PacFilterWizard filterWizard = (PacFilterWizard) getWizard();
      // The class page's viewer input must already be a list of schema items; the casts here fail
      // otherwise.
      ContainerCheckedTreeViewer cbtrvClasses = filterWizard._filterClassPage.getTreeViewer();
      List<?> schemaClasses = (List<?>) cbtrvClasses.getInput();
      // Each source root is copied only if it is checked, so unchecked top-level classes never
      // appear on this page.
      for (Object schemaClass : schemaClasses) {
        buildComposition(cbtrvClasses, (PacSchemaItem) schemaClass, null);
      }
    }
    
    return _schemaItems;
  }
  /**
   * Build composition.
   * 
   * @param cbtrvClasses
   * @param sourceClass
   * @param targetParent
   */
  private void buildComposition(ContainerCheckedTreeViewer cbtrvClasses, PacSchemaItem sourceClass, PacSchemaItem targetParent) {
    // Feature items of the source tree carry nothing to copy at this level.
    if (sourceClass.getKind() != SchemaItemKind._CLASS) {
      return;
    }
    
    // An unchecked class is skipped together with all its sub classes.
    if (cbtrvClasses.getChecked(sourceClass))  {
      // New items are built rather than reused, so this page's tree keeps its own check state
      // apart from the class page.
      PacSchemaItem targetClass = new PacSchemaItem(sourceClass.getClazz());

      targetClass.setParent(targetParent);
      // Only top-level classes become roots; nested classes are attached only through setParent.
      if (targetParent == null) {
        // _schemaItems is already non-null while building, so this call returns the list under
        // construction instead of recursing.
        getSchemaItems().add(targetClass);
      }

      for (PacSchemaItem sourceChild : sourceClass.getChildren()) {
        if (sourceChild.getKind() == SchemaItemKind._ATTRIBUTE || 
            sourceChild.getKind() == SchemaItemKind._COMPOSITION ||
            sourceChild.getKind() == SchemaItemKind._AGGREGATION) {
          PacSchemaItem targetChild = new PacSchemaItem(sourceChild.getMethod());
          targetChild.setParent(targetClass);

        } else if (sourceChild.getKind() == SchemaItemKind._CLASS) {
          buildComposition(cbtrvClasses, sourceChild, targetClass);
        }
      }
      
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean isPageComplete() {
    // Example: after the None button, zero elements are checked and the page is incomplete; before
    // the first setInput it counts as complete.
    if (_schemaItems != null && _cbtrvViewer.getCheckedElements().length <= 0) {
      return false;
    }
    
    return true;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setVisible(boolean visible) {
    if (visible) {
      // The state must be read from the old tree before setInput replaces it; this call also
      // clears the cache when classes changed, so setInput rebuilds.
      Map<String, Set<String>> checkedFeatures = getCheckedFeatures();
      Set<String> addedClasses = ((PacFilterWizard) getWizard())._filterClassPage.getAddedClasses();
      setInput();
      setupData(checkedFeatures, addedClasses);
    }
    super.setVisible(visible);
  }

  /**
   * Restores the check state of the viewer; checks everything when nothing was checked.
   * 
   * @param checkedFeatures
   * @param addedClasses
   */
  private void setupData(Map<String, Set<String>> checkedFeatures, Set<String> addedClasses) {
    // An empty map checks everything, for instance on first display when the filter retains no
    // classes.
    if (checkedFeatures == null || checkedFeatures.size() <= 0) {
      _cbtrvViewer.setCheckedElements(getSchemaItems().toArray());

    } else if (checkedFeatures != null && checkedFeatures.size() > 0) {
      // An identifier index lets stored names be matched against freshly built items.
      Map<String, PacSchemaItem> displayedItems = new HashMap<String, PacSchemaItem>();
      for (PacSchemaItem schemaItem : getSchemaItems()) {
        buildDisplayedItems(schemaItem, displayedItems);
      }

      for (Entry<String, Set<String>> entry : checkedFeatures.entrySet()) {
        String className = entry.getKey();
        Set<String> features = entry.getValue();

        // A null feature set checks every feature of the class. The features of its sub classes
        // are checked too, unless a sub class was stored on its own: the class was then partly
        // checked, and each sub class is restored from its own entry.
        if (features == null) {
          // The class name is used directly as the key, so only a class whose identifier equals
          // its name is found.
          PacSchemaItem classItem = displayedItems.get(className);
          if (classItem != null) {
            // A class newly added on the class page has no stored detail, so its sub classes get
            // all their features checked as well.
            if (addedClasses.contains(classItem.getName())) {
              checkLeafItem(classItem, true);
            } else {
              // Example: A is stored as null and its sub class B as {x}; A's own features are
              // checked, and B is restored from its own entry.
              checkLeafItem(classItem, !hasStoredSubClass(classItem, checkedFeatures));
            }
          }

        } else {
          for (String featureName : features) {
            // Features stored earlier but no longer displayed are not found and are skipped.
            PacSchemaItem featureItem = displayedItems.get(PacSchemaItem.getIdentifier(className, featureName));
            if (featureItem != null) {
              _cbtrvViewer.setChecked(featureItem, true);
            }
          }
        }
      }
    }
  }

  /**
   * Checks the feature children of a class item, recursing into sub classes if requested.
   * 
   * @param classItem
   * @param propagate
   */
  private void checkLeafItem(PacSchemaItem classItem, boolean propagate) {
    // Only feature leaves are checked directly; the viewer then shows each class as checked or
    // grayed from its children.
    for (PacSchemaItem childItem : classItem.getChildren()) {
      if (childItem.getKind() == SchemaItemKind._ATTRIBUTE || 
          childItem.getKind() == SchemaItemKind._COMPOSITION ||
          childItem.getKind() == SchemaItemKind._AGGREGATION) {
        _cbtrvViewer.setChecked(childItem, true);

      } else if (childItem.getKind() == SchemaItemKind._CLASS) {
        if (propagate) {
          checkLeafItem(childItem, propagate);
        }
      }
    }
  }

  /**
   * Tells whether a sub class of the class item has its own entry in the checked features.
   * 
   * @param classItem
   * @param checkedFeatures
   */
  private boolean hasStoredSubClass(PacSchemaItem classItem, Map<String, Set<String>> checkedFeatures) {
    for (PacSchemaItem childItem : classItem.getChildren()) {
      // Only direct sub classes are examined, not deeper ones.
      if (childItem.getKind() == SchemaItemKind._CLASS && checkedFeatures.containsKey(childItem.getName())) {
        return true;
      }
    }
    return false;
  }

  /**
   * Indexes the item and its descendants by identifier.
   * 
   * @param schemaItem
   * @param displayedItems
   */
  private void buildDisplayedItems(PacSchemaItem schemaItem, Map<String, PacSchemaItem> displayedItems) {
    // An identifier that is already indexed keeps its first item, and the subtree of the repeated
    // item is not walked again.
    if (! displayedItems.containsKey(schemaItem.getIdentifier())) {
      displayedItems.put(schemaItem.getIdentifier(), schemaItem);
      for (PacSchemaItem childItem : schemaItem.getChildren()) {
        buildDisplayedItems(childItem, displayedItems);
      }
    }
  }

  /**
   * Handle check state changed event
   * 
   * @param event
   */
  private void handleCheckedStateChanged(CheckStateChangedEvent event) {
    setPageComplete(isPageComplete());
  }
  
  /**
   * @return checked features by class name; a null value means all features of the class
   */
  public Map<String, Set<String>> getCheckedFeatures() {
    Map<String, Set<String>> checkedFeatures = new HashMap<String, Set<String>>();
    
    Object input = _cbtrvViewer.getInput();
    // After setInput the input is a list; before that, the saved filter supplies the state.
    if (input instanceof List<?>) {
      List<PacSchemaItem> schemaItems = (List<PacSchemaItem>) input;
      for (PacSchemaItem schemaItem : schemaItems) {
        buildCheckedClasses(schemaItem, checkedFeatures);
      }
      
    } else if (_inputFilter != null) {
      for (PacClass pacClass : _inputFilter.getRetainedClasses()) {
        // Null is stored first so that a class with no retained features means all features; the
        // first retained feature replaces it with a set. Example: C retaining f and g gives {f,
        // g}, and D retaining none gives null.
        checkedFeatures.put(pacClass.getName(), null);

        for (PacFeature pacFeature : pacClass.getRetainedFeatures()) {
          Set<String> features = checkedFeatures.get(pacClass.getName());
          if (features == null) {
            features = new HashSet<String>();
            checkedFeatures.put(pacClass.getName(), features);
          }
          features.add(pacFeature.getName());
        }
      }
    }
    
    // remove class from checked features map if class was removed
    Set<String> removedClasses = ((PacFilterWizard) getWizard())._filterClassPage.getRemovedClasses();
    // Dropping the cache makes the next setInput rebuild the tree without the removed classes.
    if (removedClasses.size() > 0) {
      checkedFeatures.keySet().removeAll(removedClasses);
      _schemaItems = null;
    }
    
    // add class to checked features map if not already present 
    Set<String> addedClasses = ((PacFilterWizard) getWizard())._filterClassPage.getAddedClasses();
    // An added class that is not yet present maps to null (all features), and the cache is dropped
    // so the tree gains it.
    for (String className : addedClasses) {
      if (! checkedFeatures.containsKey(className)) {
        checkedFeatures.put(className, null);
        _schemaItems = null;
      }
    }
    
    return checkedFeatures;
  }

  /**
   * Collects checked classes; grayed classes are examined feature by feature.
   * 
   * @param schemaItem
   * @param checkedFeatures
   */
  private void buildCheckedClasses(PacSchemaItem schemaItem, Map<String, Set<String>> checkedFeatures) {
    if (schemaItem.getKind() == SchemaItemKind._CLASS) {
      // Unchecked classes get no entry. A checked class that is not grayed is fully checked, so it
      // is stored as null and its sub classes are not visited.
      if (_cbtrvViewer.getChecked(schemaItem)) {
        if (_cbtrvViewer.getGrayed(schemaItem)) {
          buildCheckedFeatures(schemaItem, checkedFeatures);

          // A grayed class's sub classes each get their own entry, which setupData later detects
          // through hasStoredSubClass.
          for (PacSchemaItem childItem : schemaItem.getChildren()) {
            if (childItem.getKind() == SchemaItemKind._CLASS) {
              buildCheckedClasses(childItem, checkedFeatures);
            }
          }
          
        } else {
          checkedFeatures.put(schemaItem.getName(), null);
        }
      }
    }
  }

  /**
   * Collects the checked features of a class; a null value is stored when all are checked.
   * 
   * @param schemaItem
   * @param checkedFeatures
   */
  private void buildCheckedFeatures(PacSchemaItem schemaItem, Map<String, Set<String>> checkedFeatures) {
    Set<String> features = new HashSet<String>();
    // Counts the features of this class, whether checked or not, for comparison with the checked
    // ones.
    int nbFeatures = 0;
    for (PacSchemaItem childItem : schemaItem.getChildren()) {
      if (childItem.getKind() == SchemaItemKind._ATTRIBUTE ||
          childItem.getKind() == SchemaItemKind._AGGREGATION ||
          childItem.getKind() == SchemaItemKind._COMPOSITION) {
        
        nbFeatures ++;
        if (_cbtrvViewer.getChecked(childItem)) {
          features.add(childItem.getName());
        }
      }
    }
    // A class with no checked feature of its own gets no entry, for instance when it is grayed
    // only because a sub class has checks. Example: 2 of 3 checked stores that set, and 3 of 3
    // stores null.
    if (features.size() > 0) {
      if (features.size() < nbFeatures) {
        checkedFeatures.put(schemaItem.getName(), features);
      } else {
        checkedFeatures.put(schemaItem.getName(), null);
      }
    }
  }
}
