package com.ibm.pdp.pacbase.generate.dialogcs.generate;

import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacCPLine;
import com.ibm.pdp.mdl.pacbase.PacCSLineLogicalViewCall;
import com.ibm.pdp.mdl.pacbase.PacMacroParameter;
import com.ibm.pdp.mdl.pacbase.PacScreenCategoryNatureValues;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.pacbase.generate.util.PacbaseLinksEntitiesService;
import com.ibm.pdp.pacbase.generate.util.PacbaseModelService;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY12;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY13;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY1O;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY28;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY2H;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY3O;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegment;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

/**
 * Builds the dialog screen lines for Pacbase generation: service, user,
 * H/HO/HE-type lines and HE work elements.
 */
public abstract class AbstractEY00PacbaseAndKernelVisitor {

	/** The screen lines. */
	protected ArrayList<PacbaseSegment> screenLines = new ArrayList<PacbaseSegment>();

	/** The current server. */
	protected PacServer currentServer = null;

	/** The current DIALOG servers W segment code. */
	protected String currentSegmentCodeDialogServeur;

	/** The server definition line. */
	protected EY1O dialogServerComplementCS = null;

	/** The opt CheckSer. */
	protected boolean optCHECKSER = false;

	/** The number redefined elements. */
	int nbGroup = 0;

	/** The number elements. */
	int nbElem = 0;

	/** The group has redefined elements. */
	boolean groupWithRedefines = false;

	/** The pacbase relation management service. */
	public PacbaseLinksEntitiesService ples;

	/** The generation entry point. */
	protected RadicalEntity generationEntryPoint;

	/**
	 * Prep h t_ service extraction line.
	 *
	 * @param orderNumberVLX         the order number V LX
	 */
	private void prepHT_ServiceExtractionLine(String orderNumberVLX) {
			// Each CP line whose macro name matches exactly adds one EY28, in CP line order.
			Iterator listeCPlines = currentServer.getCPLines().iterator(); 
			while(listeCPlines.hasNext()) { 
				Object obj = listeCPlines.next();  
				PacCPLine cpLine = (PacCPLine) obj;
				if(cpLine.getMacro().getName().equals("££80EX")){
					EY28 aEY28 = new EY28();
					PacbaseSegment.GRCLEEY cle = aEY28.get_GRCLEEY_Groupe_Value();
					cle.set_GRNUTIL_Value("0101");
					cle.set_G2_Value(currentServer.getName());
					cle.set_G1_Value("M");
					cle.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value("FOL");
					cle.set_COCA_Value("HV");
					
					String numOrdreCS=String.valueOf(orderNumberVLX);
					String str="000"+numOrdreCS;
					// Left-pads the order number to three digits: "7" gives "007" and "12" gives
					// "012". Longer values keep only their last three digits, so "1234" gives
					// "234".
					String numOrdreCSDigit=str.substring(str.length()-3);
					cle.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value(String.valueOf(numOrdreCSDigit));
					
					// The macro line must carry at least four parameters, or get throws. The first
					// one is read but not used.
					PacMacroParameter param1 = (PacMacroParameter)cpLine.getParameters().get(0);
					PacMacroParameter param2 = (PacMacroParameter)cpLine.getParameters().get(1);
					PacMacroParameter param3 = (PacMacroParameter)cpLine.getParameters().get(2);			
					PacMacroParameter param4 = (PacMacroParameter)cpLine.getParameters().get(3);	
					param1.getValue();
					String segmCallSQL=param2.getValue();
					String methAcces=param3.getValue();
					String userServiceValue=param4.getValue();
					
					cle.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value(methAcces);
					// segmCallSQL must have at least four characters. For "AB12", G7 gets "AB" and
					// GRG9 gets "12".
					cle.get_GRG4A7_Groupe_Value().set_G7_Value(segmCallSQL.substring(0, 2));
					cle.get_GRG9AB_Groupe_Value().set_GRG9_Value(segmCallSQL.substring(2, 4));
					
					String userService="";
					// GRCOBEX joins the three values with single blanks, e.g. "AB12 R XYZ".
					userService=userService.concat(segmCallSQL).concat(" ").concat(methAcces).concat(" ").concat(userServiceValue);
					aEY28.set_GRCOBEX_Value(userService);
					aEY28.get_GRSTRNP_Groupe_Value().get_GRNIVST_Groupe_Value().set_NIVST9_Value("10");
					aEY28.get_GRSTRNP_Groupe_Value().set_GRTYPST_Value("*C");
					screenLines.add(aEY28);										
				}  
			}
	}

	/**
	 * Prep HV service user line.
	 *
	 * @param orderNumberVLX         the order number V LX
	 */
	private void prepHV_ServiceUserLine(String orderNumberVLX) {
		Iterator listeCPlines = currentServer.getCPLines().iterator(); 
		while(listeCPlines.hasNext()) { 
			Object obj = listeCPlines.next();  
			PacCPLine cpLine = (PacCPLine) obj;
			if(cpLine.getMacro().getName().equals("££USER")){
				EY28 aEY28 = new EY28();
				PacbaseSegment.GRCLEEY cle = aEY28.get_GRCLEEY_Groupe_Value();
				cle.set_GRNUTIL_Value("0101");
				cle.set_G2_Value(currentServer.getName());
				cle.set_G1_Value("M");
				cle.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value("SUS");
				cle.set_COCA_Value("HV");
				
				String numOrdreCS=String.valueOf(orderNumberVLX);
				String str="000"+numOrdreCS;
				String numOrdreCSDigit=str.substring(str.length()-3);
				cle.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value(String.valueOf(numOrdreCSDigit));
				
				PacMacroParameter param1 = (PacMacroParameter)cpLine.getParameters().get(0);
				PacMacroParameter param2 = (PacMacroParameter)cpLine.getParameters().get(1);
				PacMacroParameter param3 = (PacMacroParameter)cpLine.getParameters().get(2);			
				// Index 10 is the eleventh parameter, so a ££USER line must carry at least eleven
				// parameters.
				PacMacroParameter paramA = (PacMacroParameter)cpLine.getParameters().get(10);	
				String codFonction=param1.getValue();
				String codss_fct=param2.getValue();
				String level=param3.getValue();
				String userServiceValue=paramA.getValue();
				
				cle.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value(codFonction);
				cle.get_GRG4A7_Groupe_Value().set_G7_Value(codss_fct);
				cle.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value("SUS");
				
				aEY28.get_GRI28_Groupe_Value().set_COFON_Value(codFonction);
				aEY28.get_GRI28_Groupe_Value().set_COSFO_Value(codss_fct);

				String userService="USER ";
				userService=userService.concat(userServiceValue);
				aEY28.set_GRCOBEX_Value(userService);
				// Unlike the extraction line, which is fixed at level 10, the level here comes
				// from the third macro parameter.
				aEY28.get_GRSTRNP_Groupe_Value().get_GRNIVST_Groupe_Value().set_NIVST9_Value(level);
				aEY28.get_GRSTRNP_Groupe_Value().set_GRTYPST_Value("*C");
				screenLines.add(aEY28);										
			}  
		}
	}

	/**
	 * Prep H vue logique line.
	 *
	 * @param ps12M             the ps12M
	 * @param lv            logical view
	 */
	private void prepHV_HLine(EY12 ps12M, PacCSLineLogicalViewCall lv){
		EY2H HV_HLine = new EY2H();

		/* #GR1-0 key copied from the EY12 line */
		HV_HLine.set_GRCLEEY_Value(ps12M.get_GRCLEEY_Groupe_Value().getCompleteContentForSegment());
		/* #GR7-G8 Feature = H */
		HV_HLine.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value(""); //#GR6BIS-G7 Element Feature
		HV_HLine.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().set_G7_Value("H"); //#GR7-G8 Element Sub-Feature
		HV_HLine.get_GRPR2H_Groupe_Value().set_COECR_Value(currentServer.getName());
		HV_HLine.get_GRPR2H_Groupe_Value().set_GRCOSEGE_Value(lv.getLogicalView().getName());
		// FIENR is written only when a segment code is known; otherwise the EY2H keeps its initial
		// value.
		if (currentSegmentCodeDialogServeur != null) {
			HV_HLine.get_GRPR2H_Groupe_Value().get_GRZACLE_Groupe_Value().set_FIENR_Value(currentSegmentCodeDialogServeur);
		}
		// Logical View
		HV_HLine.get_GRPR2H_Groupe_Value().set_CLENM_Value(lv.getLogicalView().getName());
		HV_HLine.get_GRPR2H_Groupe_Value().set_ORGA_Value("R");
		// Logical View Type
		HV_HLine.get_GRPR2H_Groupe_Value().set_DESCR_Value(lv.getDescriptionType().getLiteral().substring(1));
		HV_HLine.get_GRPR2H_Groupe_Value().set_GRNOMEXT_Value(lv.getExternalName());
		HV_HLine.get_GRPR2H_Groupe_Value().set_GRCOSEG_Value(lv.getLogicalView().getName());
		// ICAT is filled only when a category nature is set and is not the NONE value.
		if (lv.getCategoryNature()!=null && !lv.getCategoryNature().equals(PacScreenCategoryNatureValues._NONE_LITERAL)) {
			HV_HLine.get_GRPR2H_Groupe_Value().set_ICAT_Value(lv.getCategoryNature().getLiteral().substring(1));
		}
		HV_HLine.get_GRPR2H_Groupe_Value().set_NIVST_Value("00");
		HV_HLine.set_NOMEXB_Value(currentServer.getProgramExternalName());
		screenLines.add(HV_HLine);

	}

	/**
	 * Prep H vue logique management part line.
	 *
	 * @param ps12M             the ps12M
	 */
	private void prepHV_HO_Line(EY12 ps12M) {
		EY1O HV_HOLine = new EY1O();
		/* #GR1-0 key copied from the EY12 line */
		HV_HOLine.set_GRCLEEY_Value(ps12M.get_GRCLEEY_Groupe_Value().getCompleteContentForSegment());

		/* #GR7-G8 Feature = HO */
		HV_HOLine.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value(""); //#GR6BIS-G7 Element	Feature
		HV_HOLine.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().set_G7_Value("HO"); //#GR7-G8 Element Sub-Feature
		// dialogServerComplementCS must be set before this runs; its whole option group is copied
		// into the HO line.
		HV_HOLine.set_GROPTION_Value(dialogServerComplementCS.get_GROPTION_Groupe_Value().getCompleteContentForSegment());
		screenLines.add(HV_HOLine);
	}

	/**
	 * Prep H vue logique management part option line.
	 *
	 * @param ps12M             the ps12M
	 */
	private void prepHV_HO_HRLine(EY12 ps12M) {

		EY3O HV_HO_HRLine = new EY3O();

		/* #GR1-0 key copied from the EY12 line */
		HV_HO_HRLine.set_GRCLEEY_Value(ps12M.get_GRCLEEY_Groupe_Value().getCompleteContentForSegment());
		/* #GR7-G8 Feature = HO */
		HV_HO_HRLine.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value(""); //#GR6BIS-G7 Element	Feature
		HV_HO_HRLine.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().set_G7_Value("HO"); //#GR7-G8 Element Sub-Feature
		/* #GRG9-GB = HR */
		HV_HO_HRLine.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value("HR ");
				
		screenLines.add(HV_HO_HRLine);
	}

	/**
	 * Checks if is proxy.
	 *
	 * @return true, if is proxy
	 */
	protected boolean isProxy()
	{
		// Subclasses that return true get HE elements built even without the CHECKSER option.
		return false;
	}

	/**
	 * Instantiate WA h e.
	 *
	 * @param ps          the ps
	 * @param WWY13TREPET          the WW y13 repet
	 * @param currentCorub          the current corub
	 * @param priorCorub          the prior corub
	 * @param listWAHE          the list WA he
	 * @return the eY13
	 */
	protected EY13 instantiateWA_HE(PacbaseSegment ps, String WWY13TREPET, String currentCorub, String priorCorub, Set<EY13> listWAHE) {
		// All key changes below go to this new EY13, which is built from the complete content of
		// ps.
		EY13 psHEWA = new EY13(ps.getCompleteContentForSegment());
		String cofim = psHEWA.get_GRCOFIM3_Groupe_Value().get_COFIM_Value();
		String nrur9 = psHEWA.get_GRNRURE_Groupe_Value().get_NRUR9_Value();
		String repet = psHEWA.get_REPET_Value();
		String indic = psHEWA.get_INDIC_Value();
		String strco1 = psHEWA.get_STRCO1_Value();
		String newCorub = psHEWA.get_CORUB_Value().trim();
		// HE elements are only built with the CHECKSER option or for a proxy
		if(  optCHECKSER || isProxy())
		{
			// Only rows that are not FILLER, not R*, have NRUR9 "00" and REPET "000", have an
			// INDIC other than E and a STRCO1 of C, N or blank qualify. While groupWithRedefines
			// is true, every element fails this test.
			if(!newCorub.equals("FILLER") && !cofim.equals("R*") && nrur9.equals("00") && repet.equals("000") // Keep only rows without R*
					&& !indic.equals("E") && (strco1.equals("C")||strco1.equals(" ")|| strco1.equals("N"))
					&&	(!indic.equals("U") || WWY13TREPET.equals("1") ) // U indicator kept only with repetition code 1
					&& !groupWithRedefines) // no generation of redefined elements
			{
				/* #GR1-0 Client Application Code = HE */
				psHEWA.get_GRCLEEY_Groupe_Value().set_COCA_Value("HE");
				/* #GR3BIS-G4 Subsystem	= A */
				psHEWA.get_GRCLEEY_Groupe_Value().get_GRG3BIS_Groupe_Value().set_G3_Value("A");
				/* #GR7-G8			= (Blanks) */
				psHEWA.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value("   "); //#GR6BIS-G7 Element	Feature	= three blanks
				psHEWA.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().set_G7_Value("  ");
				/* G8 = A, or R for repetition code 1 */
				psHEWA.get_GRCLEEY_Groupe_Value().set_G8_Value("A");
				if(WWY13TREPET.equals("1") ) {
					psHEWA.get_GRCLEEY_Groupe_Value().set_G8_Value("R");
				}

				// NIVRU must parse as an integer (no blanks), and the level is lowered by one,
				// e.g. "05" becomes 4.
				int psNIVRU = Integer.parseInt(psHEWA.get_NIVRU_Value());			
				psHEWA.set_NIVRU_Value(psNIVRU - 1);
				currentCorub = psHEWA.get_CORUB_Value();

				// Keep elements that have a picture
				if (psHEWA.get_PICTUI_Value().trim().length() > 0) {
					listWAHE.add(psHEWA);
				}

				RadicalEntity objNewDE = PacbaseModelService.SearchRadicalEntityDuringGeneration(generationEntryPoint, newCorub,"dataelement", ples);


				// A lookup that returns no DataElement, including null, produces no D line.
				if(objNewDE instanceof DataElement)
				{ // It's a DataElement, use prepDLineForElt service. Do not generate the same poste twice
					DataElement de = (DataElement)objNewDE;
					
					// The D line is built only when this element's code differs from priorCorub as
					// passed in. Both codes are compared untrimmed, while the FILLER test and the
					// lookup use the trimmed code.
					if(!currentCorub.equals(priorCorub))
					{
						prepDLineForElt(de,psHEWA);
						priorCorub = currentCorub;
					}
				}
			}
			else // Unused element
			{
				// A R* row with a positive NRUR9 starts a redefined group: nbGroup takes its NRUR9
				// count and nbElem restarts at 0. NRUR9 must be numeric here, or parseInt throws.
				if (optCHECKSER && cofim.equals("R*") && Integer.parseInt(nrur9) > 0) {
					groupWithRedefines = true;
					nbGroup = Integer.parseInt(nrur9);
					nbElem = 0;
				}
			}
		}
		// Returned in every case; when the option is off or the filter fails, the row keeps the
		// key it was built with.
		return psHEWA;
	}

}
