/*
 * Writes parameter values edited in the cross reference view back onto the macro call lines and
 * saves the entities that own those lines. The run method first asks the view whether modification
 * is authorized and, if not, shows an error and changes nothing. Otherwise it clears the view's
 * modification flag, walks the view's parameter table and, for each modified entity, fetches the
 * call line for the view's macro name. It widens that line to 20 parameters when needed and copies
 * values over by position. Owners go into a set so each is saved once, after all lines are
 * updated.
 */
package com.ibm.pdp.macro.pacbase.action;

import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.macro.pacbase.nls.PdpMacroPacbaseLabels;
import com.ibm.pdp.macro.pacbase.view.PTCrossReferenceView;
import com.ibm.pdp.macro.pacbase.view.ReferencedEntity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacCPLine;
import com.ibm.pdp.mdl.pacbase.PacMacroParameter;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.util.Util;

import java.io.IOException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.jface.action.Action;

/**
 * generic action to synchronise parameter in cross reference view
 */
public class PTModifyParameterAction extends Action {

	/** Copyright */
	public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright IBM Corp. 2015.   All rights reserved.\n" + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * Source of the entity list, parameter table, macro name and shell used by run; only the
	 * constructor taking a view sets it.
	 */
	private PTCrossReferenceView _crossReferenceView;

	/**
	 * Constructor
	 */
	public PTModifyParameterAction() {
		// Action Description
		super();
		setText(PdpMacroPacbaseLabels.MODIFYPARAMETER_ACTION);
		setToolTipText(getText());
		setImageDescriptor(PTExplorerPlugin.getDefault().getImageDescriptor("save")); //$NON-NLS-1$
	}

	/**
	 * Constructor
	 */
	public PTModifyParameterAction(PTCrossReferenceView ptCrossReferenceView) {
		// Action Description
		this._crossReferenceView = ptCrossReferenceView;
		setText(PdpMacroPacbaseLabels.MODIFYPARAMETER_ACTION);
		setToolTipText(getText());
		// The tooltip reuses the label text, so both stay in step with the localized label.
		setImageDescriptor(PTExplorerPlugin.getDefault().getImageDescriptor("save")); //$NON-NLS-1$
	}
  
	/**
	 * When run action synchronsise cross reference view
	 */
	@Override
	public void run() {
		// Authorization is checked against the view's entity list; on refusal the user is told to
		// close editors and no line is touched or saved.
		boolean isModificationAuthorized = PTCrossReferenceView.IsModificationAuthorized(_crossReferenceView.getEntitiesList());
		if (!isModificationAuthorized) {
			PdpTool.error(_crossReferenceView.getViewSite().getShell(), 
					PdpMacroPacbaseLabels.WARNING_ON_SAVE, PdpMacroPacbaseLabels.CLOSE_EDITORS_BEFORE_SAVE);
			return;
		}
        // on invalide les params
        _crossReferenceView.setModification(false);
        // A set, so an entity owning several modified call lines is saved only once.
        Set<RadicalEntity> listEntitiesToModifed = new HashSet<RadicalEntity>();
        List<ReferencedEntity> allCalledEntities = _crossReferenceView.getParamsTable();
        for (int i = 0; i < allCalledEntities.size(); i++) {
            // on parcourt l'ensemble des entities
            ReferencedEntity calledEntity = allCalledEntities.get(i);
            if (calledEntity.isModified()) {
                // on met a jour l'entity si elle a ete modifiee
                PacCPLine cpLine = calledEntity.getCPLine(_crossReferenceView.getMacroName());
                // A call line carries 10 parameter slots by default.
                int nbMaxParameter = 10;
                // Example: a line holding 10 parameters whose entity reports 12 new ones gets $A
                // through $J appended, making 20 slots; a line already holding 11 or more also
                // gets a limit of 20, with nothing added.
                if (cpLine.getParameters().size() < 11 && calledEntity.getNbNewParameter() > 10) {
                    // On ajoute les parameters qui n'existait pas
                    String params = "ABCDEFGHIJ";
                    for (int y = 0; y < params.length(); y++) {
                        PacMacroParameter parameter = PacbaseFactory.eINSTANCE.createPacMacroParameter();
                        parameter.setId("$" + params.charAt(y));
                        cpLine.getParameters().add(parameter);
                    }
                    nbMaxParameter = 20;
                } else if (cpLine.getParameters().size() >= 11) {
                    nbMaxParameter = 20;
                }
                // The iterator yields the line's existing parameter objects in order; once it runs
                // out, hasNext stops further updates, so the loop never grows the list itself.
                Iterator<?> parameterForLine = cpLine.getParameters().iterator();
                // on set les nouveaux parameters
                for (int j = 0; j < nbMaxParameter; j++) {
                    if (parameterForLine.hasNext()) {
                        PacMacroParameter paramToModified = (PacMacroParameter) parameterForLine.next();
                        // on set a new value
                        paramToModified.setValue(calledEntity.getParameter(j).getValue());
                        cpLine.getParameters().set(j, paramToModified);
                    }
                }
                // on ajoute l'entity que l'ont devra save
                listEntitiesToModifed.add(cpLine.getOwner());
            }
        }
        // on save les entities
        Iterator<RadicalEntity> entityIterator = listEntitiesToModifed.iterator();
        while (entityIterator.hasNext()) {
            try {
                // Saving happens only after every modified line has been updated, once per
                // distinct owner.
                entityIterator.next().save();
            } catch (IOException e) {
                Util.rethrow(e);
            }
        }
    }

}
