package com.ibm.pdp.pacbase.generate.folder.generate;

import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacCSLineServerCall;
import com.ibm.pdp.mdl.pacbase.PacDialogServer;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.pacbase.generate.ebusiness.generate.AbstractEY00PacbaseAndKernelVisitor;
import com.ibm.pdp.pacbase.generate.ebusiness.model.EntityEbusinessDefinition;
import com.ibm.pdp.pacbase.generate.util.PacbaseLinksEntitiesService;
import com.ibm.pdp.pacbase.generate.util.PacbaseModelService;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY1H;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegment;

import java.util.Iterator;
import java.util.List;

/**
 * Folder IT Server generation from model visitor
 */
public class EY00PacbaseAndKernelServerITVisitor extends AbstractEY00PacbaseAndKernelVisitor {
	public static final String copyright = "Licensed Materials - Property of Example Corp.\n(C) Copyright Example Corp. 2016, 2017.   All rights reserved."; //$NON-NLS-1$
	/**
	 * field indicator of search W line
	 */
	boolean searchSpecificInfoServerIT = false;

	/**
	 * Constructor with parameters
	 * @param ples links entities service
	 * @param re current IT server
	 * @param w1LinesFolder list of W line from W1 generation result
	 * @param numberLastRoot application root number
	 */
	public EY00PacbaseAndKernelServerITVisitor(PacbaseLinksEntitiesService ples, RadicalEntity re, List w1LinesFolder, int numberLastRoot) {
		super(ples, re);
		// Numbering starts at the application's last root number; each server call increments it
		// before its HV lines are prepared, so the first call gets numberLastRoot + 1.
		orderNumberForRoot = numberLastRoot;
		// Given W1 lines seed entityLines as they are, while a null list makes casePacServer build
		// the IT definition line itself.
		if (w1LinesFolder != null) {
			entityLines.addAll(w1LinesFolder);
		}
		else {
			searchSpecificInfoServerIT = true;
		}

		generationServerIT = true;
		// casePacServer reads currentServerIT, which is assigned here only when the entity is a
		// PacServer.
		if (re instanceof PacServer) {
			currentServerIT = (PacServer)re;
		}

	}


	/** 
	 * PacServer visitor
	 * loop on PacServer components (PacCSLine) and client server call
	 * @param aPacSrvIT - PacServer to visit 
	 */
	@Override
	protected void casePacServer(PacServer aPacSrvIT)   {
		currentEntityEbusiness = new EntityEbusinessDefinition(currentServerIT,false);
		
		// Verify if informations picked up from W line 
		if (searchSpecificInfoServerIT) {
			// search information in IT line 
			EY1H serverITDefinition = new EY1H();
			PacbaseSegment.GRCLEEY cleEY1H = serverITDefinition.get_GRCLEEY_Groupe_Value();
			               
			cleEY1H.set_GRNUTIL_Value("0101");
			cleEY1H.set_G2_Value(currentServerIT.getName());
			cleEY1H.set_G1_Value("W");
			cleEY1H.set_COCA_Value("H");
			serverITDefinition.set_OPTION_Value("1");
			// add dialog information if available
			RadicalEntity obj = PacbaseModelService.SearchRadicalEntityDuringGeneration(generationEntryPoint, currentServerIT.getName().substring(0,2), "pacdialogserver",ples);
			if (obj instanceof PacDialogServer){
				currentDialogServer =  (PacDialogServer)obj;
				dialogServer=true;
			}
			serverITDefinition.get_GRPR1H_Groupe_Value().set_GRCOECR_Value(currentServerIT.getName()); // for the moment the synonyme is the name
			serverITDefinition.get_GRPR1H_Groupe_Value().set_LIECR_Value(currentServerIT.getLabel());
			serverITDefinition.get_GRPR1H_Groupe_Value().set_CPCOB1_Value(currentServerIT.getProgramExternalName());
			// The first character of the literal is dropped; a remaining "None" falls back to the
			// dialog server's COBOL type when a dialog server was found.
			String cobolType = currentServerIT.getCobolType().getLiteral().substring(1);
			if (cobolType.equals("None") && currentDialogServer!=null){
				cobolType = String.valueOf(currentDialogServer.getCobolType()).substring(1);
			}
			    
			serverITDefinition.get_GRPR1H_Groupe_Value().get_GRVARI_Groupe_Value().set_VARIA_Value(cobolType);
			String mapType = currentServerIT.getMapType().getLiteral().substring(1);
			if (mapType.equals("None") && currentDialogServer!=null){
				mapType = String.valueOf(currentDialogServer.getMapType()).substring(1);
			}
			serverITDefinition.get_GRPR1H_Groupe_Value().get_GRVARI_Groupe_Value().set_VARIB_Value(mapType);
			String transactionCode = currentServerIT.getTransactionCode();
			// A blank transaction code is taken from the dialog server when one exists.
			if (transactionCode.trim().length()<1 && currentDialogServer!=null){
				transactionCode = currentDialogServer.getTransactionCode();
			}
			serverITDefinition.get_GRPR1H_Groupe_Value().set_CPCOBT_Value(transactionCode);
			serverITDefinition.get_GRPR1H_Groupe_Value().set_TECR_Value("IT");
			// The IT definition line goes in before the E, HC and HO lines and the complement
			// line.
			entityLines.add(serverITDefinition);
			prepELineForEntity(aPacSrvIT);
			prepHCLineForEntity(aPacSrvIT);
			prepHOLineForEntity(aPacSrvIT);
			entityLines.add(dialogComMonitorComplementCS);

		}

		// Only server call lines are visited; other CS line types are skipped.
		Iterator csLines = aPacSrvIT.getCSLines().iterator();
		Object obj = null;
		while (csLines.hasNext()){
			obj = csLines.next();
			if (obj instanceof PacCSLineServerCall) doSwitch((PacCSLineServerCall)obj);
		}

	}

	/** 
	 * PacCSLineServerCall visitor
	 * Call HV lines
	 * @param aCSLineServerCall - PacCSLineServerCall to visit 
	 */
	@Override
	protected void casePacCSLineServerCall(PacCSLineServerCall aCSLineServerCall){
		PacServer serverCalled = aCSLineServerCall.getServer();
		DataAggregate segment = aCSLineServerCall.getSegment();

		orderNumberForRoot++;
		prepHV_LinesForServer(serverCalled, segment);
		// Nothing is added for a call that leaves lineDefFolder null.
		if (lineDefFolder != null)  {
			entityLines.add(lineDefFolder);
		}

	}


}
