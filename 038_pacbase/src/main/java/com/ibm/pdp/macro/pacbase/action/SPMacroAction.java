/*
 * Adds a macro named after the selected screen or server plus "SP" and links it to that entity
 * through a new CP line. run() loads the entity, stops if a CP line already points to a macro of
 * that name, and asks createMacro() to find or create and save the macro. createMacro() gets the
 * generation library from getPacLibFor(). If an editor has the entity open, run() asks the user to
 * confirm, then edits and saves the editor's shared copy instead.
 */
package com.ibm.pdp.macro.pacbase.action;

import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.macro.pacbase.nls.PdpMacroPacbaseLabels;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacCPLine;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacMacro;
import com.ibm.pdp.mdl.pacbase.PacMergePriorityValues;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.util.Util;

import java.io.IOException;

import org.eclipse.emf.common.util.ECollections;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * SP Macro creation action
 */
public class SPMacroAction extends Action {

  /**
   * Copyright
   */
  public final static String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
  "5725-H03\n" + //$NON-NLS-1$
  "(C) Copyright IBM Corp. 2016, 2017.   All rights reserved.\n" + //$NON-NLS-1$
  "US Government Users Restricted Rights - " + //$NON-NLS-1$
  "Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

  /**
   IPTElement
   */
  private IPTElement _iptElement;

  /**
   * Constructor
   * @param iptElement IPTElement
   */
  public SPMacroAction(IPTElement iptElement) {
    super();
    // The label and the tooltip use the same text.
    setText(PdpMacroPacbaseLabels._SPMACRO_CREATION);
    setToolTipText(PdpMacroPacbaseLabels._SPMACRO_CREATION);
    this._iptElement = iptElement;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void run() {
    try {
      // The entity is loaded from the path of the element the action was built with; a null result
      // ends the action without doing anything.
      RadicalEntity entity = PTModelService.getResource(this._iptElement.getPath());
      if (entity == null) {
        return;
      }

      // Macro name
      String macroName = entity.getName() + "SP";

      // Stop if the entity already references the macro
      EList<?> listCPLines = ECollections.emptyEList();
      // Only screens and servers supply CP lines; any other entity type keeps the empty list, so
      // this check never stops the action for it. For an entity named "ABC" the loop looks for a
      // macro named "ABCSP".
      if (entity instanceof PacScreen) {
        listCPLines = ((PacScreen) entity).getCPLines();
      } else if (entity instanceof PacServer) {
        listCPLines = ((PacServer) entity).getCPLines();
      }
      for (Object cpLine : listCPLines) {
        if (cpLine instanceof PacCPLine) {
          PacCPLine pacCPLine = (PacCPLine) cpLine;
          if (macroName.equals(pacCPLine.getMacro().getName())) {
            return;
          }
        }
      }

      // Macro
      PacMacro macro = createMacro(entity, macroName);
      // A null macro means no generation library could be resolved, so nothing gets linked.
      if (macro == null) {
        return;
      }

      // Check if entity is opened in an editor
      boolean wasOpenedFromEclipseEntity = false;
      if (PTEditorService.hasRegisteredEditor(entity.getPath(entity.getProject()), null)) {
        Shell shell = Display.getCurrent().getActiveShell();
        // By this point createMacro() has already saved a new macro, so cancelling here leaves
        // that macro stored with no CP line pointing to it.
        if (!MessageDialog.openConfirm(shell, PdpMacroPacbaseLabels._SPMACRO_CREATION, PdpMacroPacbaseLabels._QUESTION_SPCREATION)) {
          return;
        }
        // The editor's shared copy replaces the loaded entity, so the new CP line lands in the
        // instance the open editor holds.
        entity = PTEditorService.getSharedResource(entity.getPath(entity.getProject()));
        wasOpenedFromEclipseEntity = true;
      }

      // Add CP line
      PacCPLine cpLine = PacbaseFactory.eINSTANCE.createPacCPLine();
      cpLine.setMacro(macro);
      // For an entity that is neither screen nor server, no line is added, but the entity is still
      // saved below.
      if (entity instanceof PacScreen) {
        ((PacScreen) entity).getCPLines().add(cpLine);
      } else if (entity instanceof PacServer) {
        ((PacServer) entity).getCPLines().add(cpLine);
      }
      entity.save();

      if (wasOpenedFromEclipseEntity) {
        // Once the shared copy is saved, PTEditorService.dirty is called with false for the
        // editor's path.
        PTEditorService.dirty(entity.getPath(entity.getProject()), false);
      }

    } catch (IOException e) {
      // An IOException from loading or saving is passed to Util.rethrow.
      Util.rethrow(e);
    }
  }

  /**
   * Method that creates the PacBase empty macro if it doesn't exist.
   */
  private PacMacro createMacro(RadicalEntity entity, String macroName) throws IOException {
    // An existing macro is looked up by project, empty package, name and the "pacmacro" type, so
    // running the action again reuses it instead of creating a second one.
    PacMacro macro = (PacMacro) PTModelService.getResource(entity.getProject(), "", macroName, "pacmacro");
    if (macro != null) {
      return macro;
    }

    PacLibrary macroParameter = (PacLibrary) PTModelService.resolveResource(entity.getProject(),
      "",
      getPacLibFor(entity),
      "paclibrary");
    // Without a resolved library no macro is made, and run() stops when it gets this null.
    if (macroParameter == null) {
      return null;
    }

    macro = PacbaseFactory.eINSTANCE.createPacMacro();
    macro.setName(macroName);
    macro.setLabel(entity.getLabel());
    macro.setProject(entity.getProject());
    macro.setGenerationParameter(macroParameter);
    macro.setMergePriority(PacMergePriorityValues._H_LITERAL);
    macro.setLocation(entity.getLocation());

    // The new macro starts with an empty source and is saved before it is returned, so the CP line
    // refers to a stored macro.
    macro.setSource("");
    macro.save();

    return macro;
  }

  /**
   * Get right PACLIB for entity
   */
  private String getPacLibFor(RadicalEntity entity) {
    if (entity instanceof PacScreen) {
      return ((PacScreen) entity).getGenerationParameter().getName();
    } else if (entity instanceof PacServer) {
      return ((PacServer) entity).getGenerationParameter().getName();
    }
    // For other entity types the library name is the part of the project name after its first dot:
    // "DEV.LIB1" gives "LIB1". With no dot, indexOf returns -1, the start becomes 0, and the whole
    // project name is used.
    return entity.getProject().substring(entity.getProject().indexOf(".") + 1);
  }
}
