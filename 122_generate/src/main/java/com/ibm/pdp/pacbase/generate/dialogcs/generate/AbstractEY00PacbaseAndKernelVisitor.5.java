package com.ibm.pdp.pacbase.generate.dialogcs.generate;

import com.ibm.pdp.mdl.pacbase.PacAbstractCSLine;
import com.ibm.pdp.mdl.pacbase.PacCSLineDataElementCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineSegmentCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineServerCall;
import com.ibm.pdp.mdl.pacbase.PacClientOrganizationValues;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacDialogServer;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacScreenCategoryNatureValues;
import com.ibm.pdp.mdl.pacbase.PacScreenControlBreakValues;
import com.ibm.pdp.mdl.pacbase.PacScreenDescriptionTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreenGenerationLimitValues;
import com.ibm.pdp.mdl.pacbase.PacScreenSubSchemaValues;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.mdl.pacbase.PacServerOrganizationValues;
import com.ibm.pdp.mdl.pacbase.util.PacbasePattern;
import com.ibm.pdp.pacbase.util.PacScreenCsLineRankOrder;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY2H;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegment;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public abstract class AbstractEY00PacbaseAndKernelVisitor {
	
	/**
	 * The current screen (client source).
	 */
	protected PacScreen currentScreen = null;

	/* Identifier */
	protected String scrOrSrv;
	
	protected int numberOfCSSegmentCall_Recept = 0;

	protected int numberOfCSSegmentCall_Display = 0;
	
	private HashMap<String, String> listApplicatifComposant = new HashMap<String, String>();	
	private ArrayList<String> listCodeServer = new ArrayList<String>();	
	
	/* Table de l'ordre des CSLine */
	protected HashMap<PacScreenCategoryNatureValues,ArrayList<PacScreenCsLineRankOrder.CSLineStructure>> mapOfCSLinesStructure;
	String currentDisplayUse = "N";
	
	public HashMap<PacScreenCategoryNatureValues,ArrayList<PacScreenCsLineRankOrder.CSLineStructure>> initializeDatasForCsLines(Iterator<PacAbstractCSLine> csLinesIterator){
		// A null current screen selects the server pattern and anything else the client pattern.
		PacScreenCsLineRankOrder csLineRO = new PacScreenCsLineRankOrder(currentScreen == null ? PacbasePattern.SERVER : PacbasePattern.CLIENT);
		
		mapOfCSLinesStructure =  csLineRO.initializeDatasForCsLines(csLinesIterator);
		return mapOfCSLinesStructure;
		
	}
	
	
	protected void initializeNumbersForCSLines(PacAbstractCSLine csLine){

		// Requires initializeDatasForCsLines to have run and to hold a list for this line's
		// category nature.
		ArrayList<PacScreenCsLineRankOrder.CSLineStructure> l = mapOfCSLinesStructure.get(csLine.getCategoryNature());
		Iterator<PacScreenCsLineRankOrder.CSLineStructure> it = l.iterator();
		
		PacScreenCsLineRankOrder.CSLineStructure cs = null;
		// Linear search that stops at the first structure whose CS line equals csLine.
		while(cs == null && it.hasNext()){
			cs = it.next();
			if(!cs.getCSLine().equals(csLine)) {
				cs = null;
			}
			
		}
		if(cs != null){
			// A zero count in the structure keeps the value left by the previous line, so counts
			// carry over between lines.
			numberOfCSSegmentCall_Display =  cs.getNumberDisplay() != 0 ? cs.getNumberDisplay() : numberOfCSSegmentCall_Display;
			numberOfCSSegmentCall_Recept =  cs.getNumberRecept() != 0 ? cs.getNumberRecept() : numberOfCSSegmentCall_Recept;
		}
		
		// Both counters are at least 1 afterwards, so the padded order is never "000".
		numberOfCSSegmentCall_Display = numberOfCSSegmentCall_Display != 0 ? numberOfCSSegmentCall_Display : 1;
		numberOfCSSegmentCall_Recept = numberOfCSSegmentCall_Recept != 0 ? numberOfCSSegmentCall_Recept : 1 ;
		
		// Only for a server (no current screen). Each segment name plus segment code is recorded
		// once, keeping the first server name seen for it.
		if((currentScreen == null) && (csLine instanceof PacCSLineServerCall)){
			
			PacCSLineServerCall CSLineServerCall = (PacCSLineServerCall) csLine; 
			
			String serverCodeName = CSLineServerCall.getSegment().getName().concat(CSLineServerCall.getSegmentCode());
			if(!listCodeServer.contains(serverCodeName)){
				listCodeServer.add(serverCodeName);
			}
			if(!listApplicatifComposant.containsKey(serverCodeName)){
				listApplicatifComposant.put(serverCodeName, CSLineServerCall.getServer().getName());
				
			}
			
		}
	}
	
	/**
	 * Copies a B line into an E line that carries the display order instead of the receive order.
	 */
	protected EY2H instanciateH2_E_lineFrom_B_line(EY2H aEY2H) {

		EY2H anotherEY2H = new EY2H(aEY2H.getCompleteContentForSegment());

		anotherEY2H.get_GRCLEEY_Groupe_Value().set_GRG3BIS_Value("E   ");
		// gestion de l'ordre du call
		String numOrdreCS = String.valueOf(numberOfCSSegmentCall_Display);
		// Left-pads the display order to three digits and keeps only the last three. For example,
		// 7 gives "007" and 1234 gives "234".
		String paddedValue = "000" + numOrdreCS;
		String numOrdreCSDigit = paddedValue.substring(paddedValue.length() - 3);
		anotherEY2H.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value()
				.get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value(numOrdreCSDigit);
		return anotherEY2H;
	}

	protected EY2H instanciateHV_H2_line(PacAbstractCSLine csLine, EY2H aEY2H) {

		EY2H anotherEY2H = new EY2H(aEY2H.getCompleteContentForSegment());
		anotherEY2H.get_GRCLEEY_Groupe_Value().set_GRG3BIS_Value("    ");
		anotherEY2H.get_GRCLEEY_Groupe_Value().set_COCA_Value("HV");
		if(csLine instanceof PacCSLineServerCall){
			anotherEY2H.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value()
			.set_GRG4A6_Value(((PacCSLineServerCall) csLine).getServer().getName());
		}
		if(csLine instanceof PacCSLineDataElementCall){
			anotherEY2H.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value()
			.set_GRG4A6_Value(aEY2H.get_GRPR2H_Groupe_Value().get_GRNOMEXT_Groupe_Value().getCompleteContentForSegment());
		}

		// The segment code is split: its first two characters go to G7 and the rest to GRG9, so it
		// needs at least two characters.
		anotherEY2H.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value()
				.set_G7_Value(csLine.getSegmentCode().substring(0, 2));
		anotherEY2H.get_GRCLEEY_Groupe_Value().set_G8_Value("3");
		anotherEY2H.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value()
				.set_GRG9_Value(csLine.getSegmentCode().substring(2));
		
		anotherEY2H.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().set_GRGAAB_Value("  H2");
		// UTFIA is blanked only while currentDisplayUse keeps its "N" default.
		if(currentDisplayUse.equals("N")){
			anotherEY2H.get_GRPR2H_Groupe_Value().get_GRUTFI_Groupe_Value().set_UTFIA_Value(" ");
		}
		return anotherEY2H;
	}

	protected abstract void instanciateEY2HForHOrg(EY2H ey2h, String cocsegx, PacCSLineSegmentCall csLine);

	protected abstract void instanciateEY2HForHOrgHB(EY2H ey2h, String cocsegx);
	
	/**
	 * Builds the B line of H2 type for a CS line, filling the key group and then the PR2H group.
	 */
	protected EY2H instanciateEY2Hfrom(PacAbstractCSLine csLine) {
		
		EY2H aEY2H = new EY2H();
		
		/* ****************
		 * Table des clés *  
		 * ****************/
		
		/*GRCLEEY*/
		PacbaseSegment.GRCLEEY cle = aEY2H.get_GRCLEEY_Groupe_Value();
		cle.set_GRNUTIL_Value("0101");
		cle.set_G2_Value(scrOrSrv);		
		cle.set_G1_Value("W");			
		cle.set_GRG3BIS_Value("B   ");
		cle.set_COCA_Value("H2");	
		if(!csLine.getCategoryNature().equals(PacScreenCategoryNatureValues._NONE_LITERAL)){
			// Drops the first character of the enum's string form. The _NONE_LITERAL guard leaves
			// the field unset.
			cle.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_G4_Value(String.valueOf(csLine.getCategoryNature()).substring(1));
		}
		
		// gestion de l'ordre du call
		String numOrdreCS = String.valueOf(numberOfCSSegmentCall_Recept);
		// Uses the receive order, padded the same way as the display order in
		// instanciateH2_E_lineFrom_B_line.
		String paddedValue = "000" + numOrdreCS;
		String numOrdreCSDigit = paddedValue.substring(paddedValue.length() - 3);
		cle.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value(numOrdreCSDigit);
		
		String numLigneCS = String.valueOf(csLine.getLineNumber());
		// Line number kept as two digits. For example, 5 gives "05" and 123 gives "23".
		paddedValue = "00" + numLigneCS;
		String numLigneCSDigit = paddedValue.substring(paddedValue.length() - 2);
		cle.get_GRG4A7_Groupe_Value().set_G7_Value(numLigneCSDigit);
		

		/* PR2H */
		EY2H.GRPR2H pr2H = aEY2H.get_GRPR2H_Groupe_Value();
	
		pr2H.set_COECR_Value(scrOrSrv);
		
		pr2H.set_GRCOSEGE_Value(csLine.getSegmentCode());
		
		pr2H.set_NULIM_Value(csLine.getLineNumber());
		
		// ACCESS gets a single blank when no generation limit is set.
		if(!csLine.getGenerationLimit().equals(PacScreenGenerationLimitValues._NONE_LITERAL))
			aEY2H.get_GRPR2H_Groupe_Value()
					.set_ACCESS_Value(String.valueOf(csLine.getGenerationLimit()).substring(1));
		else aEY2H.get_GRPR2H_Groupe_Value().set_ACCESS_Value(" ");
		
		pr2H.set_COSEGR_Value(csLine.getPreviousSegmentCode());
		
		String accessKeySource = csLine.getAccessKeySource();
		pr2H.set_GRZACLE_Value(accessKeySource);
		// when the access key source starts with the current screen/server code, keep only what follows it
		if(accessKeySource.length() > 3){
			String aks = accessKeySource.substring(0, 4);
			if(scrOrSrv.endsWith(aks)){
				aks = accessKeySource.substring(5);
				pr2H.set_CORUM_Value(aks);
			}
		}
		// The data element name takes precedence over the access key.
		if(csLine.getDataElement() != null){
			pr2H.set_CLENM_Value(csLine.getDataElement().getName());
		}else{
			pr2H.set_CLENM_Value(csLine.getAccessKey());
		}

		// For a screen, the container type picks client or server organization. A server always
		// uses the server organization.
		if(currentScreen != null){
			if((csLine.eContainer() instanceof PacDialog || csLine.eContainer() instanceof PacScreen)){
				if(!csLine.getClientUsageAndOrganization().getOrganization().equals(PacClientOrganizationValues._NONE_LITERAL)){
					pr2H.set_ORGA_Value(String.valueOf(csLine.getClientUsageAndOrganization().getOrganization()).substring(1));
				}
			}
			
			if((csLine.eContainer() instanceof PacServer || csLine.eContainer() instanceof PacDialogServer)){
				if(!csLine.getServerUsageAndOrganization().getOrganization().equals(PacServerOrganizationValues._NONE_LITERAL)){
					pr2H.set_ORGA_Value(String.valueOf(csLine.getServerUsageAndOrganization().getOrganization()).substring(1));
				}
			}	

		}
		if(currentScreen == null){
			if(!csLine.getServerUsageAndOrganization().getOrganization().equals(PacServerOrganizationValues._NONE_LITERAL)){
				pr2H.set_ORGA_Value(String.valueOf(csLine.getServerUsageAndOrganization().getOrganization()).substring(1));
			}
		}
		
		if(!csLine.getDescriptionType().equals(PacScreenDescriptionTypeValues._NONE_LITERAL)){
			pr2H.set_DESCR_Value(String.valueOf(csLine.getDescriptionType()).substring(1));
		}
		if(!csLine.getCategoryNature().equals(PacScreenCategoryNatureValues._NONE_LITERAL)){
			pr2H.set_ICAT_Value(String.valueOf(csLine.getCategoryNature()).substring(1));
		}
		
		// Generate level is padded to two digits the same way as the line number.
		paddedValue = "00" + String.valueOf(csLine.getGenerateLevel());
		pr2H.set_NIVST_Value(paddedValue.substring((paddedValue.length()-2)));
		
		if(!csLine.getSubSchema().equals(PacScreenSubSchemaValues._NONE_LITERAL)){
			pr2H.set_NUSSC_Value(String.valueOf(csLine.getSubSchema()).substring(1));
		}
		
		// TOPRUP is blank when no control break is set.
		if(csLine.getControlBreak().equals(PacScreenControlBreakValues._NONE_LITERAL)){
			pr2H.set_TOPRUP_Value(" ");
		}else{
			pr2H.set_TOPRUP_Value(String.valueOf(csLine.getControlBreak()).substring(1));
		}
		
		return aEY2H;
	}

}
