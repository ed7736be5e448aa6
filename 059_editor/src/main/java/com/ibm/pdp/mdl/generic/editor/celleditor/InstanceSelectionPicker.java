/*
 * A table-cell picker that lets the user choose a radical entity for the current editor element,
 * shown through an entity control with two extra buttons. Opening the picker runs a
 * type-restricted selection dialog and returns the first selected element that resolves to a
 * resource, or else the current text. One button creates a new entity through a wizard and stores
 * its data. The other clears the value. Both buttons notify listeners afterwards. The editor and
 * entity given at construction supply the facet, project paths and allowed types that every one of
 * these actions reads.
 */
package com.ibm.pdp.mdl.generic.editor.celleditor;

import com.ibm.pdp.explorer.editor.PTEditorLabel;
import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.explorer.wizard.PTWizard;
import com.ibm.pdp.mdl.generic.editor.GenericDesignFormEditor;
import com.ibm.pdp.mdl.generic.editor.emf.EntityModelWrapper;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.dialog.KernelDialogLabel;
import com.ibm.pdp.mdl.kernel.dialog.SelectTypeDialog;
import com.ibm.pdp.mdl.kernel.editor.KernelEditorLabel;
import com.ibm.pdp.mdl.kernel.editor.plugin.KernelEditorPlugin;
import com.ibm.pdp.mdl.kernel.widgets.control.PDPEntity;
import com.ibm.pdp.mdl.kernel.wizard.FloatingRadicalEntityWizard;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.widgets.ui.control.PDPAbstractControl;
import com.ibm.pdp.widgets.ui.control.PDPAbstractPicker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;

/**
 * A popup picker allowing the selection of a radical entity
 */
public class InstanceSelectionPicker
    extends PDPAbstractPicker {
  /**
   * The copyright
   */
  public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
      + "5725-H03\n" //$NON-NLS-1$
      + "(C) Copyright IBM Corp. 2014, 2016. All rights reserved.\n" //$NON-NLS-1$
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

  /**
   * The editor
   */
  GenericDesignFormEditor _editor;

  /**
   * The entity to select
   */
  Entity               entity;

  /**
   * Constructor
   * 
   * @param parent
   *          {@link Composite} The parent object of this
   * @param style
   *          int The parent style
   * @param editor
   *          {@link GenericDesignFormEditor} The editor
   */
  public InstanceSelectionPicker(final Composite parent,
      int style,
      final GenericDesignFormEditor editor,
      Entity entity) {
    // The parent constructor runs first, so the editor and entity fields are still null during any
    // setup it triggers; the button listeners read them only later, when clicked.
    super(parent, style);
    _editor = editor;
    this.entity = entity;
  }

  /**
   * Creates the entity control of the picker
   *
   * @param cell
   * @param style
   * @return
   */
  protected PDPAbstractControl createPDPControl(final Composite cell,
      int style) {
    setPDPControl(new PDPEntity(cell, SWT.LEFT | style));
    return getPDPControl();
  }

  /**
   * Opens the selection dialog and returns the selected entity or the displayed text
   *
   * @param editor
   */
  protected Object openDialogBox(final Control editor) {
    Shell shell = editor.getShell();
    // When the selected feature is a reference, the allowed types come from that reference;
    // otherwise they come from the entity given at construction.
    EStructuralFeature structuralFeature = _editor.getCurrentEStructuralFeatureSelected();
    List<String> selectableTypes = null;
    if (structuralFeature instanceof EReference) {
      selectableTypes = EntityModelWrapper.getRadicalEntityExtensions(_editor.getEditorData().getElement().getFacet(),
          (EReference) structuralFeature);
    } else {
      selectableTypes = EntityModelWrapper.getRadicalEntityExtensions(_editor.getEditorData().getElement().getFacet(),
          entity);
    }
    // An empty exclusion set is passed, so the dialog gets no elements to leave out.
    Set<IPTElement> excludes = new HashSet<IPTElement>();
    String title = KernelDialogLabel._SELECT + " "; //$NON-NLS-1$
    // With exactly one allowed type the title names that type's display name, for example "Select
    // " plus the name; with several it uses the all-elements label.
    if (selectableTypes.size() == 1) {
      title += _editor.getEditorData().getElement().getFacet().getTypeDisplayName(selectableTypes.get(0));
    } else {
      title += KernelDialogLabel._ALL_ELEMENTS;
    }
    // The single-type flag is passed as true only when exactly one type is allowed.
    SelectTypeDialog dialog = new SelectTypeDialog(shell, title, _editor.getEditorData().getPaths(), selectableTypes,
        null, excludes, _editor.getEditorData().getElement().getFacet(), false, selectableTypes.size() == 1, false);
    if (dialog.open() == Window.OK) {
      List elements = dialog.getSelection();
      // get selected values
      for (int i = 0; i < elements.size(); i++) {
        // Only the first selected element whose resource can be loaded is returned; any later
        // selections are ignored.
        PTElement element = (PTElement) elements.get(i);
        Document metaDocument = element.getDocument();
        // the data is the resource or the text => object that is returned
        RadicalEntity radicalEntity = null;
        // A null or empty meta type uses the lookup by project, package, name and type; otherwise
        // the meta type is added to the lookup.
        if (metaDocument.getMetaType() == null || metaDocument.getMetaType().length() == 0) {
          radicalEntity = PTModelService.getResource(metaDocument.getProject(), metaDocument.getPackage(),
              metaDocument.getName(), metaDocument.getType());
        } else {
          radicalEntity = PTModelService.getResource(metaDocument.getProject(), metaDocument.getPackage(),
              metaDocument.getName(), metaDocument.getMetaType(), metaDocument.getType());
        }
        if (radicalEntity != null)
          return radicalEntity;
      }
    }
    // Reached on cancel, on an empty selection, or when no selected element resolves, so the cell
    // keeps its current text instead of a null value.
    return getDisplayText();
  }

  /**
   * This method initializes the picker buttons
   * 
   * @param style
   *          int style of the control
   * @return void.
   */
  @Override
  protected void initialize(int style) {
    // The parent setup must run before the buttons are added, because they are created on this
    // picker.
    super.initialize(style);
    Button result = createButton(this, style);
    result.setImage(KernelEditorPlugin.getDefault().getImage("broken_link"));
    result.setText("");
    result.setToolTipText(KernelEditorLabel._ADD_FREE_RELATIONSHIP);
    result.addListener(SWT.Selection, new Listener() {
      // Add Free Relationship action
      public void handleEvent(Event e) {
        // The allowed types are recomputed from the construction entity on each click, not from
        // the selected feature.
        List<String> selectableTypes = EntityModelWrapper
            .getRadicalEntityExtensions(_editor.getEditorData().getElement().getFacet(), entity);
        // trick to limit selectable types to the one of the features (and not "all")
        selectableTypes.remove("all");
        PTWizard wizard = new FloatingRadicalEntityWizard(selectableTypes.toArray(new String[selectableTypes.size()]),
            new String[0]);
        if (wizard != null) {
          WizardDialog dialog = new WizardDialog(getShell(), wizard);
          if (dialog.open() == Window.OK) {
            setValue(wizard.getData());
          }
          // Listeners are notified even when the wizard is cancelled and the value did not change.
          notifyChanges(true);
        }
      }
    });
    result = createButton(this, style);
    result.setImage(KernelEditorPlugin.getDefault().getImage("PacRemove"));
    result.setText(""); //$NON-NLS-1$
    result.setToolTipText(PTEditorLabel._REMOVE_BUTTON);
    result.addListener(SWT.Selection, new Listener() {
      public void handleEvent(final Event e) {
        // Clearing stores null rather than empty text.
        setValue(null);
        notifyChanges(true);
      }
    });
  }

  /**
   * Keeps one instance per design URI, preferring the one whose project comes first in the paths
   *
   * @param instances
   * @return
   */
  protected List<PTElement> filter(List<PTElement> instances) {
    // Elements whose project is not in these paths are dropped, and the order of the paths decides
    // which duplicate wins.
    List<String> paths = _editor.getEditorData().getPaths();
    // filter on the project paths
    Map<String, PTElement> designURIs = new HashMap<String, PTElement>();
    for (PTElement element : instances) {
      Document metaDocument = element.getDocument();
      if (paths.contains(metaDocument.getProject())) {
        String designURI = PTElement.getDesignURI(metaDocument);
        // Example with paths [A, B]: if an element from B is stored first and one from A with the
        // same design URI follows, the loop meets A first and replaces it. In the reverse order, A
        // again comes first and matches the stored element, so the B element is skipped.
        PTElement existing = designURIs.get(designURI);
        if (existing != null) {
          for (String path : paths) {
            if (metaDocument.getProject().equals(path)) {
              designURIs.put(designURI, element);
              break;
            } else if (existing.getDocument().getProject().equals(path)) {
              break;
            }
          }
        } else {
          designURIs.put(designURI, element);
        }
      }
    }
    // The result follows hash map order, not the order of the input list.
    return new ArrayList<PTElement>(designURIs.values());
  }
}
