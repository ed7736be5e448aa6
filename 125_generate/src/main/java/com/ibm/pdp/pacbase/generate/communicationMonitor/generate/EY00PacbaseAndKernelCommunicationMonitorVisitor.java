/*
 * Builds the generation lines for a communication monitor. It fills an EY1H definition keyed by
 * the monitor name. It then looks for a dialog named by the first two characters of that name,
 * first as a dialog communication monitor and otherwise as a dialog server. The definition, E, HC,
 * HO, H1, H2/HR and 7 lines are appended to entityLines in that fixed order. H2 and HB work-file
 * lines follow only when the WORKFILS option holds a non-blank segment code, and the variant
 * validity check runs last.
 */
package com.ibm.pdp.pacbase.generate.communicationMonitor.generate;

import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacCommunicationMonitor;
import com.ibm.pdp.mdl.pacbase.PacDialogCommunicationMonitor;
import com.ibm.pdp.mdl.pacbase.PacDialogServer;
import com.ibm.pdp.pacbase.generate.ebusiness.generate.AbstractEY00PacbaseAndKernelVisitor;
import com.ibm.pdp.pacbase.generate.util.PacbaseLinksEntitiesService;
import com.ibm.pdp.pacbase.generate.util.PacbaseModelService;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY1H;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegment;

import java.util.ArrayList;

/**
 * a visitor that extracts information needed for EY00 line in generation tree
 * 
 *
 */
public class EY00PacbaseAndKernelCommunicationMonitorVisitor extends AbstractEY00PacbaseAndKernelVisitor {

	public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright IBM Corp. 2016, 2022.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	public EY00PacbaseAndKernelCommunicationMonitorVisitor(PacbaseLinksEntitiesService ples, RadicalEntity re) {
		super(ples, re);
	}

	@Override
	protected void casePacCommunicationMonitor(PacCommunicationMonitor aPacComMonitor) {
		// Ecran principal
		currentComMonitor = aPacComMonitor;
		// Fixed key values: user number "0101", G1 "W", COCA "H" and option "1", with the monitor
		// name in G2.
		EY1H comMonitorDefinition = new EY1H();
		PacbaseSegment.GRCLEEY cleEY1H = comMonitorDefinition.get_GRCLEEY_Groupe_Value();
		cleEY1H.set_GRNUTIL_Value("0101"); //$NON-NLS-1$

		cleEY1H.set_G2_Value(currentComMonitor.getName());
		cleEY1H.set_G1_Value("W"); //$NON-NLS-1$
		cleEY1H.set_COCA_Value("H"); //$NON-NLS-1$
		comMonitorDefinition.set_OPTION_Value("1"); //$NON-NLS-1$

		// The dialog name is the monitor name's two-character prefix, so a monitor "AB01" is
		// looked up as dialog "AB".
		RadicalEntity radicalEntity = PacbaseModelService.SearchRadicalEntityDuringGeneration(
				generationEntryPoint, aPacComMonitor.getName().substring(0, 2), "pacdialogcommunicationmonitor", //$NON-NLS-1$
				ples);
		if (radicalEntity instanceof PacDialogCommunicationMonitor) {
			currentDialogComMonitor = (PacDialogCommunicationMonitor) radicalEntity;
			dialogComMonitor = true;
		} else if (currentDialogServer == null
				|| !currentDialogServer.getName().equals(aPacComMonitor.getName().substring(0, 2))) {
			RadicalEntity dialogServerEntity = PacbaseModelService.SearchRadicalEntityDuringGeneration(
					generationEntryPoint, aPacComMonitor.getName().substring(0, 2), "pacdialogserver", ples);
			if (dialogServerEntity instanceof PacDialogServer) {
				currentDialogServer = (PacDialogServer) dialogServerEntity;
				dialogServer = true;
			}
		}
		//entete de ligne EY00
		prepLineForDefinition(comMonitorDefinition, aPacComMonitor, false);
		((ArrayList) entityLines).add(lineDefFolder);

		//entete des line ELINE EY/..
		prepELineForEntity(aPacComMonitor);

		//HC... de chaque transaction
		prepHCLineForEntity(aPacComMonitor);

		//HO... (order group)
		prepHOLineForEntity(aPacComMonitor);

		//Ligne H1 pour tous ecrans / hl1
		((ArrayList) entityLines).add(dialogComMonitorComplementCS);

		//(H2, HR)
		prepW_HRLineForComMonitor(aPacComMonitor);

		//Ligne 7C - zone de callbacks (CBS)
		prep7LineForComMonitor();

		//Ligne H2* pour fichier de travail
		//le nom du codes_segment (code commun pour tous les ecrans)
		String codSegmForWorkFils = "";
		// Absent work-file options default to empty strings.
		if (tabOptionsDialogComMonitorMap.containsKey("WORKFILS")) {
			codSegmForWorkFils = tabOptionsDialogComMonitorMap.get("WORKFILS");
		}
		// A blank or missing WORKFILS code means no H2 or HB line is produced.
		if (codSegmForWorkFils.trim().length() > 0) {
			String nomExt = "";
			String org = "";
			if (tabOptionsDialogComMonitorMap.containsKey("WORKFILB")) {
				nomExt = tabOptionsDialogComMonitorMap.get("WORKFILB");
			}
			if (tabOptionsDialogComMonitorMap.containsKey("WORKFILO")) {
				org = tabOptionsDialogComMonitorMap.get("WORKFILO");
			}

			prepH2LineForComMonitor(codSegmForWorkFils, org);

			// A blank nameOfKey falls back to nameOfKey1 before the HB line is prepared.
			if (nameOfKey.trim().length() < 1) {
				nameOfKey = nameOfKey1;
			}
			prepHBLineForComMonitor(aPacComMonitor, codSegmForWorkFils, nameOfKey, nomExt, org);

		}
		// Variant validity is checked through the links service once all lines are added.
		if (aPacComMonitor != null) {
			getPacLinksEntitiesService().checkValidityVariant(aPacComMonitor);
		}
	}

}
