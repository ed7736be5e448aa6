/*
 * Writes the macro parameter values edited in the cross-reference view back into the model and
 * saves the changed entities. It first checks that modification is authorized. It then applies the
 * view's pending change and walks its parameter table. For each modified row it updates the CP
 * line of the view's macro, and links values prefixed E=, D= or S= to a data element, data unit or
 * data aggregate. Each owning entity is saved once, then the view is reset and rebuilt.
 */
package com.ibm.pdp.macro.pacbase.action;

import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.macro.pacbase.nls.PdpMacroPacbaseLabels;
import com.ibm.pdp.macro.pacbase.view.PTCrossReferenceView;
import com.ibm.pdp.macro.pacbase.view.ReferencedEntity;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacCPLine;
import com.ibm.pdp.mdl.pacbase.PacMacroParameter;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.pacbase.generate.util.PacbaseModelService;
import com.ibm.pdp.util.Util;

import java.io.IOException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.jface.action.Action;

public class PTModifyParameterAction extends Action {

	/**
	 * Stays null when the no-argument constructor is used, and run() dereferences it.
	 */
	private PTCrossReferenceView _crossReferenceView;

	public PTModifyParameterAction() {
		

		setText(PdpMacroPacbaseLabels.MODIFYPARAMETER_ACTION);
		setToolTipText(getText());
		setImageDescriptor(PTExplorerPlugin.getDefault().getImageDescriptor("save"));
	}

	public PTModifyParameterAction(PTCrossReferenceView ptCrossReferenceView) {
		_crossReferenceView = ptCrossReferenceView; 
			
		setText(PdpMacroPacbaseLabels.MODIFYPARAMETER_ACTION);
		setToolTipText(getText());
		setImageDescriptor(PTExplorerPlugin.getDefault().getImageDescriptor("save"));
		
	}

	public void run() {
		// When modification is not authorized, an error dialog is shown and nothing is changed or
		// saved.
		if (!PTCrossReferenceView.IsModificationAuthorized(_crossReferenceView.getEntitiesList())) {
			PdpTool.error(_crossReferenceView.getViewSite().getShell(), PdpMacroPacbaseLabels.WARNING_ON_SAVE, PdpMacroPacbaseLabels.CLOSE_EDITORS_BEFORE_SAVE);
			return;
		}
				
		// The pending edit is applied before the table is read, so it is included in the save.
		_crossReferenceView.applyCurrentChange();
		
		// save modifications
		Set<RadicalEntity> listEntitiesToModifed = new HashSet<RadicalEntity>();
		// get list of entities
		List<ReferencedEntity> allCalledEntities = _crossReferenceView.getParamsTable();

		for (int i = 0; i < allCalledEntities.size(); i++) {
			// get the object "calledEntity"
			ReferencedEntity calledEntity = allCalledEntities.get(i);

			if (calledEntity.isModified()) {

				PacCPLine cpLine = calledEntity.getCPLine(_crossReferenceView.getMacroName());

				// create the parameters (max 20 parameters)
				int nbMaxParameter = 10;
				// Example: a line with 10 parameters whose row reports 12 new parameters gets $A
				// to $J appended and a limit of 20. With 10 or fewer new parameters, the limit
				// stays 10. A line that already has 11 or more parameters gets 20.
				if (cpLine.getParameters().size() < 11) {
					if (calledEntity.getNbNewParameter() > 10) {
						// create the parameters $A to $J
						String params = "ABCDEFGHIJ";
						for (int y = 0; y < params.length(); y++) {
							PacMacroParameter parameter = PacbaseFactory.eINSTANCE.createPacMacroParameter();
							parameter.setId("$" + params.charAt(y));
							cpLine.getParameters().add(parameter);
							parameter.setCallingElement(false);
							parameter.setDataElement(null);
							parameter.setDataAggregate(null);
							parameter.setDataUnit(null);
						}
						nbMaxParameter = 20;
					}
				} else {
					nbMaxParameter = 20;
				}

				// The iterator walks the line's existing parameters. Once they run out, hasNext()
				// is false and the remaining indexes up to the limit are skipped.
				Iterator<?> parameterForLine = cpLine.getParameters().iterator();
				for (int j = 0; j < nbMaxParameter; j++) {
					if (parameterForLine.hasNext()) {
						// get the next parameter of the line
						PacMacroParameter paramToModified = (PacMacroParameter) parameterForLine.next();

						// protect data unit, data element and data aggregates
						String param = calledEntity.getParameter(j).getValue();

						// A value longer than 2 characters after trimming, whose first two raw
						// characters are E=, D= or S= in either case, is trimmed and uppercased.
						// For example, "e=abc " becomes "E=ABC". Other values are stored as typed.
						if (param.trim().length() > 2) {
							String car0_1 = param.substring(0, 2);
							if (car0_1.equals("E=") || car0_1.equals("e=") || car0_1.equals("D=") || car0_1.equals("d=") || car0_1.equals("S=") || car0_1.equals("s=")) {
								param = param.trim().toUpperCase();
							}
						}

						// modify the value of the parameter
						paramToModified.setValue(param);
						// Stores the same updated object back at index j.
						cpLine.getParameters().set(j, paramToModified);
						// initialization of attributes
						paramToModified.setCallingElement(false);
						// Links are cleared first, so that a link from the previous value does not
						// survive a new value.
						paramToModified.setDataElement(null);
						paramToModified.setDataAggregate(null);
						paramToModified.setDataUnit(null);

						// set data elements, data aggregates, data unit as attributes
						// set the elements called by the macro
						if (paramToModified.getValue().trim().length() > 2) {
							String caract0_1 = paramToModified.getValue().substring(0, 2);

							if (caract0_1.equals("E=") || caract0_1.equals("e=")) {
								// get the name of the dataElement
								String nameOfDataElt = paramToModified.getValue().trim().substring(2).toUpperCase();
								// get the dataElement
								RadicalEntity objRA = PacbaseModelService.SearchRadicalEntityDuringGeneration(cpLine.getOwner(), nameOfDataElt, "dataelement");
								if (objRA instanceof DataElement) {
									DataElement de = (DataElement) objRA;
									// update the parameter
									paramToModified.setDataElement(de);
									paramToModified.setCallingElement(true);
								}
							} else if (caract0_1.equals("D=") || caract0_1.equals("d=")) {
								// get the name of the dataUnit
								String nameOfDataUnit = paramToModified.getValue().trim().substring(2).toUpperCase();
								RadicalEntity objRA = PacbaseModelService.SearchRadicalEntityDuringGeneration(cpLine.getOwner(), nameOfDataUnit, "dataunit");
								if (objRA instanceof DataUnit) {
									DataUnit du = (DataUnit) objRA;
									// update the parameter							
									paramToModified.setDataUnit(du);
									paramToModified.setCallingElement(true);
								}
							} else if (caract0_1.equals("S=") || caract0_1.equals("s=")) {
								// get the name of the dataAggregate
								String nameOfDataAggregate = paramToModified.getValue().trim().substring(2).toUpperCase();
								RadicalEntity objRA = PacbaseModelService.SearchRadicalEntityDuringGeneration(cpLine.getOwner(), nameOfDataAggregate, "dataaggregate");
								if (objRA instanceof DataAggregate) {
									DataAggregate da = (DataAggregate) objRA;
									// update the parameter							
									paramToModified.setDataAggregate(da);
									paramToModified.setCallingElement(true);
								}
							}
						}
					}
				}
				// add the modified meta model to the list of meta model to save.					
				listEntitiesToModifed.add(cpLine.getOwner());
				// Clearing the flag keeps this row out of the next save.
				calledEntity.setModified(false);
			}
		}
		// save all modified entities
		Iterator<RadicalEntity> ra = listEntitiesToModifed.iterator();
		// Owners are collected in a Set, so an entity shared by several rows is saved only once.
		while (ra.hasNext()) {		
			try {
				ra.next().save();
			} catch (IOException e) {
				Util.rethrow(e);
			}

		}

		_crossReferenceView.setModification(false);
		// The view is marked unmodified and rebuilt from the saved model.
		_crossReferenceView.rebuildViewContent();
	}

}
