package com.ibm.pdp.pacbase.generate.CELine;

import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.RadicalEntityExtension;
import com.ibm.pdp.mdl.pacbase.PacCELineField;
import com.ibm.pdp.mdl.pacbase.PacCELineFieldComplement;
import com.ibm.pdp.mdl.pacbase.PacDLine;
import com.ibm.pdp.mdl.pacbase.PacDataAggregate;
import com.ibm.pdp.mdl.pacbase.PacDataElement;
import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;
import com.ibm.pdp.mdl.pacbase.PacDataUnit;
import com.ibm.pdp.mdl.pacbase.PacDialogTypeValues;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacScreenActionCodeValues;
import com.ibm.pdp.mdl.pacbase.PacScreenFieldNatureValues;
import com.ibm.pdp.mdl.pacbase.PacScreenFieldTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreenPresenceCheckValues;
import com.ibm.pdp.mdl.pacbase.PacScreenSourceTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreenUpdateOptionValues;
import com.ibm.pdp.pacbase.generate.dialogcs.generate.SegmentCompositionPacbaseAndKernelVisitor;
import com.ibm.pdp.pacbase.generate.util.PacbaseLinksEntitiesService;
import com.ibm.pdp.pacbase.generate.util.PacbaseModelService;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY13;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY1I;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY22;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegment;

import java.util.ArrayList;
import java.util.Iterator;
import org.eclipse.emf.ecore.EObject;

/**
 * Turns one CE line field into screen lines. The lines are appended in order to
 * varCELine.screenLines, and the state shared between fields is kept in varCELine.
 */
public class CELineVisitor {

	private VariableForCELine varCELine;
	public PacScreen currentScreen;
	public PacbaseLinksEntitiesService ples;
	
	
	/**
	 * Formats one field for a client screen. The first pass over the complements writes the WD, WB
	 * and E lines, then the D-line controls follow. A second pass writes the H5 WB, H4 and H6
	 * lines. The call changes varCELine.CELine, the PF-key flag and the saved positions.
	 */
	public void formatCElineFieldSpecificClientScreen(PacCELineField aPacCElineField,
			String currentOrganisation) {

		String corum = String.valueOf(varCELine.CELine.get_CORUM_Value());
		if ((corum.trim().length() < 1) && (!varCELine.CELine.get_OPEP_Value().equals("I")) && (!(varCELine.CELine.get_OPEP_Value().equals("O")))) {
			varCELine.CELine.set_CORUM_Value(varCELine.CELine.get_CORUB_Value());
		}
		
		/*
		  Variable field: H4, WB line for the PF Key or data, H4, WD line, and the lines given by the complements.
		*/
		if (((Object)aPacCElineField.getFieldNature()).equals(PacScreenFieldNatureValues._V_LITERAL)) { // C-ELINE : DATA

			boolean H4WDCEline1Write = false;
			boolean H4WBCEline1Write = false;
			
			
			// CELine is replaced by a new segment built from its current content. The key edits
			// below then change this new object, not the one referenced before this call.
			varCELine.CELine = new EY1I(varCELine.CELine.getCompleteContentForSegment());
			PacbaseSegment.GRCLEEY cleEY1I = (PacbaseSegment.GRCLEEY)varCELine.CELine.get_GRCLEEY_Groupe_Value();
		    
			
			cleEY1I.get_GRG3BIS_Groupe_Value().set_G3_Value("D");
		    cleEY1I.set_COCA_Value("H4"); 
		    cleEY1I.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_G4_Value("  ");

		    if (varCELine.CELine.get_OPEP_Value().equals("I") || varCELine.CELine.get_OPEP_Value().equals("O")) {	    
					cleEY1I.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_G4_Value("  ");
				    cleEY1I.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value("   ");	
				    cleEY1I.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value(varCELine.EY1IICAT);
				}	    
			// For field type PF Key, we put a value X
			if (String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey")) {
				// A PF key gets the name "PFKEY", label length "002" and a TIPE1 of "X".
				varCELine.CELine.set_CORUB_Value("PFKEY");
				varCELine.CELine.set_LOLIB_Value("002");
				varCELine.CELine.set_TLIB_Value(" ");
				varCELine.CELine.set_TIPE1_Value("X");
				cleEY1I.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_G4_Value("  ");
			    cleEY1I.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value("   ");
			    // In category "R" a PF key uses the next line number, padded to three digits:
			    // currentNulig 7 gives "0008", then "008". The count starts again from
			    // currentNulig each time, so the same key never moves by more than one. 999
			    // becomes "000".
			    int specifNuligForPFKEYWB_H4 = varCELine.currentNulig;
				if (varCELine.currentCategory.equals("R")) {
					specifNuligForPFKEYWB_H4++;	
					String strNulig = "000" + specifNuligForPFKEYWB_H4;
				    String Nulig3 = strNulig.substring(strNulig.length()-3);
				    cleEY1I.get_GRG9AB_Groupe_Value().set_GRG9_Value(Nulig3);
				}
			}  
			Iterator<PacCELineFieldComplement> complementCELines = aPacCElineField.getComplements().iterator();
			// This is cleared on the first complement when its presence check is F, S or N.
			varCELine.useDDataEltForControl = true; // for tag KY22		
			
			if (complementCELines == null) {
				varCELine.screenLines.add(varCELine.CELine); 
				
				if (!((Object)aPacCElineField.getFieldType()).equals(PacScreenFieldTypeValues._PF_KEY_LITERAL)) {
					// WD line for the current CELine
					varCELine.screenLines.add(instanciateWEH8FormWDH4(varCELine.CELine)); 
				}
				H4WDCEline1Write = true;		
				if (String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey")) {
					varCELine.H4WBForPFKEY = true;
				}
			}
		int numGB = 0;	
		if (complementCELines != null) {
			String actionCodeSave = "";
			boolean firstCELineRub = true;
			boolean firstCELineRubI = true;
			boolean firstCELineRubO = true;
			boolean firstCELineRubV = true;
			boolean firstComplementLine = true;
			// The I, O and V lines of the first complement are held here until after the loop.
			// CELineRub is the last E line built, and its GB is where the renumbering starts.
			EY22 CELineRub1I = null, CELineRub1O= null, CELineRub1V = null;
			EY22 CELineRub = null;
			EY1I CELineG = null;
			PacScreenUpdateOptionValues updateOptionValuePrior = null;		
			PacCELineFieldComplement pCELineComplement1 = null;
			// This flag is true only while the first complement is processed. It is cleared at the
			// end of every pass.
			boolean firstComplCElineForWBH4 = true;
			boolean suitePFPKEY = false;
			
			while (complementCELines.hasNext()) {	    	
				PacCELineFieldComplement pCELineComplement = complementCELines.next();
					
				// The first complement is kept. Its action code decides the O handling of later
				// complements, and its screen gives the debranch name.
				if (firstComplCElineForWBH4) {
					pCELineComplement1 = pCELineComplement;
				}
				PacScreenPresenceCheckValues presenceCheck = pCELineComplement.getPresenceCheck();
				
				if (firstComplCElineForWBH4) {
					// Presence check F, S or N on the first complement turns off the D-line
					// controls below. Any other value keeps them on.
					if ((varCELine.useDDataEltForControl) && (((((((PacScreenPresenceCheckValues) presenceCheck)).equals(PacScreenPresenceCheckValues._F_LITERAL)) || (((PacScreenPresenceCheckValues) presenceCheck).equals(PacScreenPresenceCheckValues._S_LITERAL)) || (((PacScreenPresenceCheckValues) presenceCheck).equals(PacScreenPresenceCheckValues._N_LITERAL))))))
						varCELine.useDDataEltForControl = false;
				}				
				// The WD line is written at most once per call, before any WB line, and never for
				// a PF key.
				if (!H4WDCEline1Write) {		
					if (!((Object)aPacCElineField.getFieldType()).equals(PacScreenFieldTypeValues._PF_KEY_LITERAL)) {
						//call to WDC more 1
						varCELine.screenLines.add(instanciateWEH8FormWDH4(varCELine.CELine)); 
						H4WDCEline1Write = true;
					}
				}    	
				PacScreenUpdateOptionValues updateOptionValue = pCELineComplement.getUpdateOption();
				if (!(((Object)updateOptionValue).equals(PacScreenUpdateOptionValues._G_LITERAL))) {
				}
				// A complement that is not a group writes the H4 WB line once. For a PF key this
				// happens only if no PF-key WB line was written before on varCELine. H4WBForPFKEY
				// is only ever set to true in this method.
				if (!(((Object)updateOptionValue).equals(PacScreenUpdateOptionValues._G_LITERAL))) {
					// If update option is not a group
					if (!H4WBCEline1Write) {
						if (!String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey") || (String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey") && !varCELine.H4WBForPFKEY)) {
							// OPMAJ takes the option of the previous complement when it differs
							// from this one. A previous "_None" clears OPMAJ. On the first
							// complement there is no previous option, so OPMAJ stays as it is.
							if (updateOptionValuePrior != null) {
								if (!(((Object)updateOptionValuePrior).equals(updateOptionValue))) {
									if (!(String.valueOf(updateOptionValuePrior).equals("_None"))) {
										varCELine.CELine.set_OPMAJ_Value(getUpdateOption(String.valueOf(updateOptionValuePrior)));
									}
									else {
										varCELine.CELine.set_OPMAJ_Value("");
									}
								}
							}
						int specifNuligForPFKEYWB_H4 = varCELine.currentNulig;
						if ((String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey")) && (varCELine.currentCategory.equals("R"))) {
							specifNuligForPFKEYWB_H4++;	
							String strNulig = "000" + specifNuligForPFKEYWB_H4;
						    String Nulig3 = strNulig.substring(strNulig.length()-3);
						    cleEY1I.get_GRG9AB_Groupe_Value().set_GRG9_Value(Nulig3);
						}
						varCELine.screenLines.add(varCELine.CELine); 
						H4WBCEline1Write = true;
						if (String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey")) {
							varCELine.H4WBForPFKEY = true;
						}
							}
						}
				}	
				// A group on a PF key with option SWAP writes only the WM H4 line here. No WB line
				// is marked as written.
				if ((((Object)updateOptionValue).equals(PacScreenUpdateOptionValues._G_LITERAL)) && (!H4WBCEline1Write)) {
					// If update option is a group on a PF Key with option SWAP, give a WM, H4 line
					if ((((Object)aPacCElineField.getFieldType()).equals(PacScreenFieldTypeValues._PF_KEY_LITERAL)) && (!varCELine.H4WBForPFKEY) && (varCELine.isOptionSWAP)) {
						if (updateOptionValuePrior != null) {
							if (!(((Object)updateOptionValuePrior).equals(updateOptionValue))) {
								if (!(String.valueOf(updateOptionValuePrior).equals("_None"))) {
									varCELine.CELine.set_OPMAJ_Value(getUpdateOption(String.valueOf(updateOptionValuePrior)));
								}
								else {
									varCELine.CELine.set_OPMAJ_Value("");
								}
							}
						}
						// The attributes, format and label are blanked on a copy, so CELine keeps
						// its own values.
						EY1I CELinePF = new EY1I(varCELine.CELine.getCompleteContentForSegment());
						CELinePF.set_NIVST_Value("00");
						CELinePF.set_ATTRCL_Value(" ");
						CELinePF.set_ATTRCR_Value(" ");
						CELinePF.set_ATTRIL_Value(" ");
						CELinePF.set_ATTRIR_Value(" ");
						CELinePF.set_ATTRPL_Value(" ");
						CELinePF.set_ATTRPR_Value(" ");
						CELinePF.set_ATTRZR_Value(" ");
						CELinePF.set_GRFORMAT_Value("     ");
						CELinePF.set_LIRUE_Value("                                    ");
						CELinePF.set_REPET9_Value(" ");
						varCELine.screenLines.add(instantiateFirstWM_H4_ForDebranchScreen(CELinePF));
					}
				}
				
				//KY22    	 
			    String actionCde = String.valueOf(pCELineComplement.getActionCode()).substring(1);
			    // If the action code is None, don't take into account : KY22, E  
			    if (!actionCde.equals("None")) {
			    	// actionCodeSave keeps the last action code that is not None. A complement
			    	// without an action code therefore reuses the previous one for TYCOD.
			    	actionCodeSave = actionCde;
			    }
				
			    // PF Key follow-up complement (not the first) with no update option and an update segment code
			    if (String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey") && (H4WBCEline1Write) && (((Object)updateOptionValue).equals(PacScreenUpdateOptionValues._NONE_LITERAL)) && (varCELine.H4WBForPFKEY) && (!firstComplCElineForWBH4) &&
					 (pCELineComplement.getUpdateSegmentCode() != null)
					 && pCELineComplement.getUpdateSegmentCode().trim().length() > 0) {
			    	suitePFPKEY = true;
				}
				// An E line is built for update option V, or for a PF-key follow-up once an O line
				// of the first complement is held.
				if ((((Object)updateOptionValue).equals(PacScreenUpdateOptionValues._V_LITERAL)) || (suitePFPKEY && !firstCELineRubO)) {
					CELineRub = new EY22();
				    CELineRub.set_GRCLEEY_Value(String.valueOf(varCELine.CELine.get_GRCLEEY_Groupe_Value()));
				    PacbaseSegment.GRCLEEY cleEY22 = (PacbaseSegment.GRCLEEY)CELineRub.get_GRCLEEY_Groupe_Value();
				    cleEY22.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GA_Value("E");
				    // GB is the last three digits of 100 + numGB, so the first E line gets "101"
				    // and the second "102". From numGB 900 on, the three digits start again at
				    // "000".
				    numGB++;
					String strNumGB = String.valueOf(100 + numGB);
				    String NumGBS = strNumGB.substring(strNumGB.length()-3);
					cleEY22.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value(NumGBS);
					
					
					if (aPacCElineField.getDataElement() != null) {
						CELineRub.get_GRPR22_Groupe_Value().get_GRENREG_Groupe_Value().get_GRI22_Groupe_Value().set_CORUB_Value(aPacCElineField.getDataElement().getName());
					}
					else {
						if ((String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey")) && (aPacCElineField.getDataElement() == null)) {
							CELineRub.get_GRPR22_Groupe_Value().get_GRENREG_Groupe_Value().get_GRI22_Groupe_Value().set_CORUB_Value("PFKEY");
						}
					}
					CELineRub.get_GRPR22_Groupe_Value().get_GRENREG_Groupe_Value().get_GRI22_Groupe_Value().set_NULIG_Value(NumGBS);
					CELineRub.get_GRPR22_Groupe_Value().get_GRENREG_Groupe_Value().get_GRCARTE6_Groupe_Value().set_TYCOD_Value(actionCodeSave);
					// VALRU takes the update segment code, or else the display segment code, or
					// else an empty string. For action O or I, VALRU is replaced by the display
					// code and SAVED holds the update code.
					if (pCELineComplement.getUpdateSegmentCode().length() > 0) {
						CELineRub.get_GRPR22_Groupe_Value().get_GRENREG_Groupe_Value().get_GRCARTE6_Groupe_Value().set_VALRU_Value(pCELineComplement.getUpdateSegmentCode());	
					}
					else if (pCELineComplement.getDisplaySegmentCode().length() > 0) {
						CELineRub.get_GRPR22_Groupe_Value().get_GRENREG_Groupe_Value().get_GRCARTE6_Groupe_Value().set_VALRU_Value(pCELineComplement.getDisplaySegmentCode());
					}
					else {
						CELineRub.get_GRPR22_Groupe_Value().get_GRENREG_Groupe_Value().get_GRCARTE6_Groupe_Value().set_VALRU_Value("");
					}
					if (actionCodeSave.equals("O") || actionCodeSave.equals("I")) {
						CELineRub.get_GRPR22_Groupe_Value().get_GRENREG_Groupe_Value().get_GRCARTE6_Groupe_Value().set_VALRU_Value(pCELineComplement.getDisplaySegmentCode());		
						CELineRub.get_GRPR22_Groupe_Value().get_GRENREG_Groupe_Value().get_GRCARTE6_Groupe_Value().set_SAVED_Value(pCELineComplement.getUpdateSegmentCode());	
					}
					if (firstComplCElineForWBH4) {
						if (actionCodeSave.equals("I")) { 
							CELineRub1I = new EY22(CELineRub.getCompleteContentForSegment()); // for WB more 1
							firstCELineRubI = false;
						}
						else if (actionCodeSave.equals("O")) {
							CELineRub1O = new EY22(CELineRub.getCompleteContentForSegment()); // for WB more 1
							firstCELineRubO = false;
						}	
						else {
							if (firstComplCElineForWBH4 && ((((Object)updateOptionValue)).equals(PacScreenUpdateOptionValues._V_LITERAL))) {
								CELineRub1V = new EY22(CELineRub.getCompleteContentForSegment()); // for WB more 1
								firstCELineRubV = false;
							}
							else {
							    ((ArrayList) varCELine.screenLines).add(CELineRub);
							}
						}
						firstCELineRub = false;
					}	
					else {
					    ((ArrayList) varCELine.screenLines).add(CELineRub);
					}
				}
				// Both flags are set again on every pass and are only meaningful from the second
				// complement on.
				boolean firstComplCElineActionCdeO = false;
				boolean complCElineActionCdeO = false;
				// If the first complement CELine is O (from the second complement on)
				if (!firstComplCElineForWBH4 && (((Object)pCELineComplement1.getActionCode()).equals(PacScreenActionCodeValues._O_LITERAL))) {
					firstComplCElineActionCdeO = true;
				}
				// If the first complement CELine is not O and the current one (not the first) is O
				if (!firstComplCElineForWBH4 && !(((Object)pCELineComplement1.getActionCode()).equals(PacScreenActionCodeValues._O_LITERAL)) && actionCde.equals("O")) {
					complCElineActionCdeO = true;
				}
				// A group complement is processed unless its action is O. The exception is when
				// the first complement was O, or when this later complement is O and the first was
				// not.
				if ((((Object)updateOptionValue).equals(PacScreenUpdateOptionValues._G_LITERAL))) { 
					if (!actionCde.equals("O") || firstComplCElineActionCdeO || complCElineActionCdeO) {
						if (!H4WBCEline1Write) {
							//If no H4, WB written yet
							cleEY1I.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GA_Value(" ");
							cleEY1I.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value("   ");
							String displaySegCod = pCELineComplement.getDisplaySegmentCode();
							String delim = varCELine.delimGenerateBib;
							// When the source group is not "SPACE", CORUBA is blanked to six
							// spaces if the display code does not start or end with the generation
							// delimiter. Otherwise it is emptied if the trimmed display code is
							// shorter than 5 characters.
							if (!(varCELine.CELine.get_GRZSOURA_Groupe_Value().getCompleteContentForSegment().trim().equals("SPACE")) && (!(displaySegCod.startsWith(delim) || displaySegCod.endsWith(delim)))) {
								varCELine.CELine.get_GRZSOURA_Groupe_Value().set_CORUBA_Value("      ");
							}
							else if (!(varCELine.CELine.get_GRZSOURA_Groupe_Value().getCompleteContentForSegment().trim().equals("SPACE")) && displaySegCod.trim().length() < 5) {
								varCELine.CELine.get_GRZSOURA_Groupe_Value().set_CORUBA_Value("");
							}
							varCELine.CELine.set_OPMAJ_Value(getUpdateOption(String.valueOf(pCELineComplement.getUpdateOption())));
							if (!String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey") || (String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey") && !varCELine.H4WBForPFKEY)) {
								// get the screen for debranch
								if (pCELineComplement1.getScreen() != null) {
									PacScreen screenForDebranch = pCELineComplement1.getScreen();
									// A screen name longer than four characters is split into
									// FIENR and CORUM. A non-blank program external name is used
									// instead of the name, for example "ABCD12" gives FIENR "ABCD"
									// and CORUM "12".
									if (screenForDebranch.getName().length() > 4) {
										String extName = screenForDebranch.getName();
										// get the program external name
										if ((screenForDebranch.getProgramExternalName() != null) && (screenForDebranch.getProgramExternalName().trim().length() > 0)) {
											extName = screenForDebranch.getProgramExternalName(); 
										}
										varCELine.CELine.set_FIENR_Value(extName.substring(0,4));
										varCELine.CELine.set_CORUM_Value(extName.substring(4));
									}
								}
								int specifNuligForPFKEYWB_H4 = varCELine.currentNulig;
								if ((String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey")) && (varCELine.currentCategory.equals("R"))) {
									specifNuligForPFKEYWB_H4++;	
									String strNulig = "000" + specifNuligForPFKEYWB_H4;
								    String Nulig3 = strNulig.substring(strNulig.length()-3);
								    cleEY1I.get_GRG9AB_Groupe_Value().set_GRG9_Value(Nulig3);
								}
								varCELine.screenLines.add(varCELine.CELine); // H4, WB
								H4WBCEline1Write = true;
								if (String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey")) {
									varCELine.H4WBForPFKEY = true; 
									if (varCELine.isOptionSWAP) {
										EY1I CELinePF = new EY1I(varCELine.CELine.getCompleteContentForSegment());
										CELinePF.set_NIVST_Value("00");
										CELinePF.set_ATTRCL_Value(" ");
										CELinePF.set_ATTRCR_Value(" ");
										CELinePF.set_ATTRIL_Value(" ");
										CELinePF.set_ATTRIR_Value(" ");
										CELinePF.set_ATTRPL_Value(" ");
										CELinePF.set_ATTRPR_Value(" ");
										CELinePF.set_ATTRZR_Value(" ");
										CELinePF.set_GRFORMAT_Value("     ");
										CELinePF.set_LIRUE_Value("                                    ");
										CELinePF.set_REPET9_Value(" ");
									    varCELine.screenLines.add(instantiateFirstWM_H4_ForDebranchScreen(CELinePF));
								    }
						    	}
							}
						}
						varCELine.CELine = new EY1I(varCELine.CELine.getCompleteContentForSegment());	    
						CELineG = new EY1I();
						cleEY1I = (PacbaseSegment.GRCLEEY)varCELine.CELine.get_GRCLEEY_Groupe_Value();
						cleEY1I.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GA_Value("I");
						numGB++;
						String strNumGB = String.valueOf(100 + numGB);
					    String NumGBS = strNumGB.substring(strNumGB.length()-3);
						cleEY1I.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value(NumGBS);
						// If dialog type is not None
						if (!(((Object)currentScreen.getDialogType()).equals(PacDialogTypeValues._NONE_LITERAL)))
							CELineG.set_NARUE_Value("V");
					    CELineG.set_GRCLEEY_Value(String.valueOf(cleEY1I));
				    	CELineG = instantiateFirstWB_H4_ForDebranchScreen(aPacCElineField,CELineG,pCELineComplement,H4WBCEline1Write,firstComplCElineForWBH4);
					    // get the screen for debranch
						if (pCELineComplement.getScreen() != null) {
							PacScreen screenForDebranch = pCELineComplement.getScreen();
							// A non-blank transaction code of the complement's own screen replaces
							// FIENR on CELine.
							if ((screenForDebranch.getTransactionCode() != null) && (screenForDebranch.getTransactionCode().trim().length() > 0)) {
								varCELine.CELine.set_FIENR_Value(screenForDebranch.getTransactionCode());
							}
						}
					    if (!H4WBCEline1Write) {
						    //If no H4, WB written yet					    
							cleEY1I.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GA_Value(" ");
							cleEY1I.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value("   ");
							varCELine.CELine.get_GRZSOURA_Groupe_Value().set_CORUBA_Value("      ");
							if (!String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey") || (String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey") && !varCELine.H4WBForPFKEY)) {						
								varCELine.screenLines.add(varCELine.CELine); // H4, WB
								H4WBCEline1Write = true;
								if (String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey")) { 
									varCELine.H4WBForPFKEY = true;
								}
							}
						}
					}
				}
				if ((((Object)pCELineComplement.getUpdateOption()).equals(PacScreenUpdateOptionValues._P_LITERAL))) {
					varCELine.CELine = new EY1I(varCELine.CELine.getCompleteContentForSegment());
					EY1I CELineG_P = new EY1I();
					cleEY1I = (PacbaseSegment.GRCLEEY)varCELine.CELine.get_GRCLEEY_Groupe_Value();
					cleEY1I.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GA_Value("I");
					numGB++;
					String strNumGB = String.valueOf(100 + numGB);
				    String NumGBS = strNumGB.substring(strNumGB.length()-3);
					cleEY1I.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value(NumGBS);
					CELineG_P.set_GRCLEEY_Value(String.valueOf(cleEY1I));
					// The field nature literal is used without its leading underscore.
					CELineG_P.set_NARUE_Value((aPacCElineField.getFieldNature().getLiteral()).substring(1));
					CELineG_P.set_LOLIB_Value("000");
					if (aPacCElineField.getDataElement() != null) {
						CELineG_P.set_CORUB_Value(aPacCElineField.getDataElement().getName());
					} 
					else {		
						if (String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey") && aPacCElineField.getDataElement() ==null) {
							CELineG_P.set_CORUB_Value("PFKEY");
						}
					}
					CELineG_P.set_REPETH_Value("01");
					CELineG_P.set_REPETV_Value("01");
					CELineG_P.set_FIENR_Value(pCELineComplement.getUpdateSegmentCode());
					CELineG_P.set_GRZSOURA_Value(pCELineComplement.getDisplaySegmentCode());
					CELineG_P.set_OPMAJ_Value(getUpdateOption(pCELineComplement.getUpdateOption().getLiteral()));
					// Source type STAR is written as "*", and any other type as its literal
					// without the underscore. For None, TYSOUR is left unset.
					if (!((Object)pCELineComplement.getSourceType()).equals(PacScreenSourceTypeValues._NONE_LITERAL)) {
						if (((Object)pCELineComplement.getSourceType()).equals(PacScreenSourceTypeValues._STAR_LITERAL)) {
							CELineG_P.set_TYSOUR_Value("*");
						}
						else {
							CELineG_P.set_TYSOUR_Value(pCELineComplement.getSourceType().getLiteral().substring(1));
						}
					}
					if (firstComplementLine)
						firstComplementLine = false;
					else
						varCELine.screenLines.add(CELineG_P);
				}
				firstComplementLine = false;
				// The previous option is updated only after every check in this pass has used it.
				updateOptionValuePrior = updateOptionValue;
				firstComplCElineForWBH4 = false;
			}
			// After the loop the held first-complement lines are renumbered past the last E line.
			// numGB1 is one more than CELineRub's GB, for example "103" gives 104, written as
			// "104". CELineRub is not null here, because firstCELineRub is cleared only right
			// after CELineRub is assigned.
			int numGBV = 0;
			if (!firstCELineRub) {
				int numGB1 = Integer.parseInt(CELineRub.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().get_GB_Value());
				numGB1++;	
				String strNumGB1 = "000" + numGB1;
			    String NumGBS1 = strNumGB1.substring(strNumGB1.length()-3);
				firstCELineRub = true;
				numGBV = numGB1;
				if (!firstCELineRubI) {
					CELineRub1I.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value(NumGBS1);
					CELineRub1I.get_GRPR22_Groupe_Value().get_GRENREG_Groupe_Value().get_GRI22_Groupe_Value().set_NULIG_Value(NumGBS1);
					((ArrayList) varCELine.screenLines).add(CELineRub1I);
					firstCELineRubI = true;
				}
				if (!firstCELineRubO) {
					int numGBO = Integer.parseInt(NumGBS1);
					if (CELineG != null) {
						numGBO = Integer.parseInt(CELineG.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().get_GB_Value());
						if (numGBO <= numGB1) {
							numGB1++;
							numGBO = numGB1;
						}
					}
					numGBO++;
					String strNumGBO = "000" + numGBO;
				    String NumGBSO = strNumGBO.substring(strNumGBO.length()-3);
				    numGBV = numGBO;
					CELineRub1O.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value(NumGBSO);
					CELineRub1O.get_GRPR22_Groupe_Value().get_GRENREG_Groupe_Value().get_GRI22_Groupe_Value().set_NULIG_Value(NumGBSO);
					((ArrayList) varCELine.screenLines).add(CELineRub1O);
					firstCELineRubO = true;
				}
			}
			if (!firstComplCElineForWBH4 && !firstCELineRubV && (CELineRub1V != null)) {
				if (!((CELineRub1I == null) || (CELineRub1O == null)) || (CELineG != null)) {
					numGBV++;	
					String strNumGBV = "000" + numGBV;
				    String NumGBSV = strNumGBV.substring(strNumGBV.length()-3);
				    CELineRub1V.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value(NumGBSV);
					CELineRub1V.get_GRPR22_Groupe_Value().get_GRENREG_Groupe_Value().get_GRI22_Groupe_Value().set_NULIG_Value(NumGBSV);
				}
				((ArrayList) varCELine.screenLines).add(CELineRub1V);
				firstCELineRubV = true;
			}
		}	
		// add H4, WB if no previous WB
		if (!H4WBCEline1Write) {
			if (!String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey") || (String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey") && !varCELine.H4WBForPFKEY)) {	
				int specifNuligForPFKEYWB_H4 = varCELine.currentNulig;
				if ((String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey")) && (varCELine.currentCategory.equals("R"))) {
					specifNuligForPFKEYWB_H4++;	
					String strNulig = "000" + specifNuligForPFKEYWB_H4;
				    String Nulig3 = strNulig.substring(strNulig.length()-3);
				    cleEY1I.get_GRG9AB_Groupe_Value().set_GRG9_Value(Nulig3);
				}
				varCELine.screenLines.add(varCELine.CELine); // H4, WB
				H4WBCEline1Write = true;
				if (String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey")) { 
					varCELine.H4WBForPFKEY = true;
				}
			}
		}
	// The D lines give the controls only when the first complement had no presence check F, S or
	// N. The parent's D lines are emitted first, then the element's own.
	if( (varCELine.useDDataEltForControl) && (aPacCElineField.getDataElement() != null)){ // no presence check on the first complement : the controls come from the D lines of the data element
		PacDataElement pdelt = null ; 		
		PacDataElementDescription pacded = null ;
		DataElement DataElementForCELine = aPacCElineField.getDataElement();
		if (DataElementForCELine instanceof DataElement) {
			
			for(Iterator<RadicalEntityExtension> extensionsElt = DataElementForCELine.getExtensions().iterator(); extensionsElt.hasNext(); ) {
				Object extEltNext = extensionsElt.next();
				if (extEltNext instanceof PacDataElement) {
					// When there are several extensions, the last PacDataElement wins. The same
					// applies to pacded below.
					pdelt = (PacDataElement)extEltNext;
				}
			}
								
		// The element's own D lines are read here but used only after the parent's lines.
		Iterator<EObject> DLines = pdelt.getDLines().iterator();
		pacded = null;		
		for (Iterator<?> extensions = DataElementForCELine.getDataDescription().getExtensions().iterator(); extensions.hasNext(); ) {	
			Object extNext = extensions.next();
			if (extNext instanceof PacDataElementDescription) {
				pacded = (PacDataElementDescription)extNext;
			}
		}				
		// parent Data element
		if (pacded.getParent() != null) {
			DataElement parentDataElement = (DataElement) pacded.getParent();
			PacDataElement PParentDataElement = null;
			if (parentDataElement instanceof DataElement) {			
				for(Iterator<RadicalEntityExtension> extensionsEltP = parentDataElement.getExtensions().iterator();extensionsEltP.hasNext(); ){
					Object extEltPNext = extensionsEltP.next();
					if (extEltPNext instanceof PacDataElement) {
						PParentDataElement = (PacDataElement)extEltPNext;				
					}				
				}
				
				if (PParentDataElement != null) {
					Iterator<EObject> DLinesParent = PParentDataElement.getDLines().iterator();				
					if (!(DLinesParent.equals(null))) {
						while (DLinesParent.hasNext()) {
								
							PacDLine pPacDLine = (PacDLine) DLinesParent.next();
							if ((pPacDLine.getLineType().trim().length() >= 1) && (!pPacDLine.getLineType().trim().equals("I")) && (!pPacDLine.getLineType().trim().equals("O"))) {
								continue;
							}
						
						EY22 CELineDRub = new EY22();
						CELineDRub.set_GRCLEEY_Value(String.valueOf(varCELine.CELine.get_GRCLEEY_Groupe_Value()));
						PacbaseSegment.GRCLEEY cleEY22 = (PacbaseSegment.GRCLEEY)CELineDRub.get_GRCLEEY_Groupe_Value();
						cleEY22.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GA_Value("E");	
						// numGB continues from the first pass, but here it is padded from "000",
						// so numGB 3 gives "003". This is not 100 + numGB as for the complement E
						// lines.
						numGB++;
						String strNumGB = "000" + numGB;
						String NumGBS = strNumGB.substring(strNumGB.length()-3);
						cleEY22.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value(NumGBS);
													
						EY22.GRPR22.GRENREG ky22enreg = CELineDRub.get_GRPR22_Groupe_Value().get_GRENREG_Groupe_Value();
						// name of the parent data element
						ky22enreg.get_GRI22_Groupe_Value().set_CORUB_Value(parentDataElement.getName());
						ky22enreg.get_GRI22_Groupe_Value().set_NULIG_Value(NumGBS);
						
						// Only D lines with allowed values are formatted and added. Parent D lines
						// carry the parent's name in CORUB.
						if (pPacDLine.getAllowedValues().trim().length() > 0) {
								formatKY22(pPacDLine,ky22enreg);
													
								// pacdelt is the last extension that casts to PacDataElement.
								// Other extensions throw in the cast and are skipped. The field's
								// own data element gives the delimiter, even for parent lines.
								Iterator extensionsDE = aPacCElineField.getDataElement().getExtensions().iterator();
								PacDataElement pacdelt = null;
								while ( extensionsDE.hasNext()) {
									try {
										pacdelt = (PacDataElement)extensionsDE.next();
									} catch (Exception e) {
									}
								}
								String valru = CELineDRub.get_GRPR22_Groupe_Value().get_GRENREG_Groupe_Value().get_GRCARTE6_Groupe_Value().get_VALRU_Value();
								String bornei = CELineDRub.get_GRPR22_Groupe_Value().get_GRENREG_Groupe_Value().get_GRCARTE6_Groupe_Value().get_GRXDECOD_Groupe_Value().get_BORNEI_Value();
								String bornes = CELineDRub.get_GRPR22_Groupe_Value().get_GRENREG_Groupe_Value().get_GRCARTE6_Groupe_Value().get_GRXDECOD_Groupe_Value().get_BORNES_Value();
								if (pacdelt != null) {
									// Values and bounds are rewritten with the element's
									// alphanumeric delimiter and its COBOL type without the
									// underscore. Blank values are left as they are.
									if ((valru.trim().length() > 0) || (bornei.trim().length() > 0) || (bornes.trim().length() > 0)) {	
										String delimForEntityPdelt = pacdelt.getGenerationParameter().getAlphanumericDelimiter();
										String variantForEntityPdelt = pacdelt.getGenerationParameter().getCobolType().getLiteral().substring(1);								
										if (valru.trim().length() > 0) {			
											String valru1 = convertDelimiter(delimForEntityPdelt, variantForEntityPdelt,valru);
											CELineDRub.get_GRPR22_Groupe_Value().get_GRENREG_Groupe_Value().get_GRCARTE6_Groupe_Value().set_VALRU_Value(valru1);	
										}
										if (bornei.trim().length() > 0) {			
											String bornei1 =convertDelimiter(delimForEntityPdelt, variantForEntityPdelt,bornei);
											CELineDRub.get_GRPR22_Groupe_Value().get_GRENREG_Groupe_Value().get_GRCARTE6_Groupe_Value().get_GRXDECOD_Groupe_Value().set_BORNEI_Value(bornei1);	
										}
										if (bornes.trim().length() > 0) {
											String bornes1 = convertDelimiter( delimForEntityPdelt, variantForEntityPdelt,bornes);
											CELineDRub.get_GRPR22_Groupe_Value().get_GRENREG_Groupe_Value().get_GRCARTE6_Groupe_Value().get_GRXDECOD_Groupe_Value().set_BORNES_Value(bornes1);	
										}
									}
								}
								
								((ArrayList) varCELine.screenLines).add(CELineDRub);
							} 
						  }
					  }
					}
				}
			}	
	// D lines of the data element itself
	if( !(DLines.equals(null)) ){				
		while (DLines.hasNext()) {
						
			PacDLine pPacDLine = (PacDLine) DLines.next();
			if ((pPacDLine.getLineType().trim().length() >= 1) && (!pPacDLine.getLineType().trim().equals("I")) && (!pPacDLine.getLineType().trim().equals("O"))) {
				continue;
			}
		
			EY22 CELineDRub = new EY22();
			CELineDRub.set_GRCLEEY_Value(String.valueOf(varCELine.CELine.get_GRCLEEY_Groupe_Value()));
			PacbaseSegment.GRCLEEY cleEY22 = (PacbaseSegment.GRCLEEY)CELineDRub.get_GRCLEEY_Groupe_Value();
			cleEY22.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GA_Value("E");	
			numGB++;
			String strNumGB = "000" + numGB;
			String NumGBS = strNumGB.substring(strNumGB.length()-3);
			cleEY22.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value(NumGBS);
										
			EY22.GRPR22.GRENREG ky22enreg = CELineDRub.get_GRPR22_Groupe_Value().get_GRENREG_Groupe_Value();
			// real name of the data element
			ky22enreg.get_GRI22_Groupe_Value().set_CORUB_Value(aPacCElineField.getDataElement().getName());
			ky22enreg.get_GRI22_Groupe_Value().set_NULIG_Value(NumGBS);
			
			// Only the element's own D lines carry TYCOD (the line type) and SAVED. The parent's
			// lines do not.
			ky22enreg.get_GRCARTE6_Groupe_Value().set_TYCOD_Value(pPacDLine.getLineType());	
			ky22enreg.get_GRCARTE6_Groupe_Value().set_SAVED_Value(pPacDLine.getMore());
			if (pPacDLine.getAllowedValues().trim().length() > 0) {
					formatKY22(pPacDLine,ky22enreg);
										
					Iterator extensionsDE = aPacCElineField.getDataElement().getExtensions().iterator();
					PacDataElement pacdelt = null;
					while ( extensionsDE.hasNext()) {
						try {
							pacdelt = (PacDataElement)extensionsDE.next();
						} catch (Exception e) {
						}
					}
					String valru = CELineDRub.get_GRPR22_Groupe_Value().get_GRENREG_Groupe_Value().get_GRCARTE6_Groupe_Value().get_VALRU_Value();
					String bornei = CELineDRub.get_GRPR22_Groupe_Value().get_GRENREG_Groupe_Value().get_GRCARTE6_Groupe_Value().get_GRXDECOD_Groupe_Value().get_BORNEI_Value();
					String bornes = CELineDRub.get_GRPR22_Groupe_Value().get_GRENREG_Groupe_Value().get_GRCARTE6_Groupe_Value().get_GRXDECOD_Groupe_Value().get_BORNES_Value();
					if (pacdelt != null) {
						if ((valru.trim().length() > 0) || (bornei.trim().length() > 0) || (bornes.trim().length() > 0)) {	
							String delimForEntityPdelt = pacdelt.getGenerationParameter().getAlphanumericDelimiter();
							String variantForEntityPdelt = pacdelt.getGenerationParameter().getCobolType().getLiteral().substring(1);								
							if (valru.trim().length() > 0) {			
								String valru1 = convertDelimiter(delimForEntityPdelt, variantForEntityPdelt,valru);
								CELineDRub.get_GRPR22_Groupe_Value().get_GRENREG_Groupe_Value().get_GRCARTE6_Groupe_Value().set_VALRU_Value(valru1);	
							}
							if (bornei.trim().length() > 0) {			
								String bornei1 =convertDelimiter(delimForEntityPdelt, variantForEntityPdelt,bornei);
								CELineDRub.get_GRPR22_Groupe_Value().get_GRENREG_Groupe_Value().get_GRCARTE6_Groupe_Value().get_GRXDECOD_Groupe_Value().set_BORNEI_Value(bornei1);	
							}
							if (bornes.trim().length() > 0) {
								String bornes1 = convertDelimiter( delimForEntityPdelt, variantForEntityPdelt,bornes);
								CELineDRub.get_GRPR22_Groupe_Value().get_GRENREG_Groupe_Value().get_GRCARTE6_Groupe_Value().get_GRXDECOD_Groupe_Value().set_BORNES_Value(bornes1);	
							}
						}
					}
					
					((ArrayList) varCELine.screenLines).add(CELineDRub);
				}
		    } 
		}
		}
	}	  		
	}

		// Second pass over the complements: H5, WB lines for the host organisation, H4 lines for display segments, H6 lines for update segments
		Iterator<PacCELineFieldComplement> complementCELines = aPacCElineField.getComplements().iterator();
		// This second pass numbers the additional H6 lines on its own, with numGB from 0 and a
		// base of 100, so they get "101", "102" and so on.
		if (complementCELines != null) {
			boolean firstComplCELine = true;
			int numGB = 0;
			int valueCent = 100;
			String currentActionCode = "";
			while (complementCELines.hasNext()) {
				PacCELineFieldComplement pCELineComplement = complementCELines.next();
				// The H5 WB lines are made only for organisation "H", nature P or V, and a segment
				// code of at least 4 characters after trimming. The update code is used before the
				// display code. For example "AB01XYZ" gives segment "AB01" and rub code "XYZ".
				if ((((Object)aPacCElineField.getFieldNature()).equals(PacScreenFieldNatureValues._P_LITERAL) || ((Object)aPacCElineField.getFieldNature()).equals(PacScreenFieldNatureValues._V_LITERAL))
						&& currentOrganisation.equals("H")
						&& ((pCELineComplement.getUpdateSegmentCode().trim().length() >= 4) || (pCELineComplement.getDisplaySegmentCode().trim().length() >= 4))) {
					String segmentCode = "";
					String rubCode = "";
					if (pCELineComplement.getUpdateSegmentCode().trim().length() >= 4) {
						segmentCode = pCELineComplement.getUpdateSegmentCode().trim().substring(0, 4);
						rubCode = pCELineComplement.getUpdateSegmentCode().trim().substring(4);
					}
					else if (pCELineComplement.getDisplaySegmentCode().trim().length() >= 4) {
						segmentCode = pCELineComplement.getDisplaySegmentCode().trim().substring(0, 4);
						rubCode = pCELineComplement.getDisplaySegmentCode().trim().substring(4);
					}
					RadicalEntity objbl = PacbaseModelService.SearchRadicalEntityDuringGeneration(varCELine.getGenerationEntryPoint(), segmentCode, "dataaggregate", ples);
					if (objbl instanceof DataAggregate dag) {
						getPacLinksEntitiesService().registerReference(dag);
						SegmentCompositionPacbaseAndKernelVisitor v = new SegmentCompositionPacbaseAndKernelVisitor(getPacLinksEntitiesService(), varCELine.getGenerationEntryPoint());
						v.setScreenCodeToGenerate(currentScreen.getName());
						v.setIsServer(false);
						if (currentScreen != null) {
							v.setVariantGenerateBibForScreen(currentScreen.getGenerationParameter().getCobolType().getLiteral().substring(1));
							v.setDelimGenerateBibForScreen(currentScreen.getGenerationParameter().getAlphanumericDelimiter());
						}
						v.setCurrentScreen(currentScreen);
						v.setCurrentda(dag);
						v.setSegmentCode(segmentCode);
						if (dag != null) {
							Iterator<RadicalEntityExtension> extensionsDA = dag.getExtensions().iterator();
							while (extensionsDA.hasNext()) {
								try {
									PacDataAggregate aggregate = (PacDataAggregate)extensionsDA.next();
								} catch (Exception e) {
								}
							}
						}
						// the data unit code is the first two characters of the segment code
						String nameOfDataUnit = dag.getName().substring(0, 2);
						RadicalEntity objRA = PacbaseModelService.SearchRadicalEntityDuringGeneration(varCELine.getGenerationEntryPoint(), nameOfDataUnit, "dataunit", ples);
						DataUnit du = null;
						PacLibrary lib = null;
						PacDataUnit pdu = null;
						if (objRA instanceof DataUnit) {
							du = (DataUnit)objRA;
						}
						// lib comes from the last PacDataUnit extension of the data unit.
						Iterator<?> ext = du.getExtensions().iterator();
						while (ext.hasNext()) {
							pdu = (PacDataUnit)ext.next();
							lib = pdu.getGenerationParameter();
						}
						String delimForEntityPda = lib.getAlphanumericDelimiter();
						String variantForEntityPda = lib.getCobolType().getLiteral().substring(1);
						v.setDelimForEntity(delimForEntityPda);
						v.setVariantForEntity(variantForEntityPda);
						// The variant is the first character of the COBOL type literal without its
						// underscore.
						v.setVariant(variantForEntityPda.charAt(0));
						v.doSwitch(dag);
						Iterator<PacbaseSegment> it = v.getSegmentCompositionLines().iterator();
						while (it.hasNext()) {
							PacbaseSegment ps = it.next();
							if (((Object)ps) instanceof EY13 psH5WB) {
								String corubToTest = "";
								// An empty rub code means the segment code had exactly four
								// characters. The field's data element name is then matched
								// instead.
								if (rubCode.length() > 0) {
									corubToTest = rubCode;
								}
								else {
									corubToTest = aPacCElineField.getDataElement().getName();
								}
								if (psH5WB.get_CORUB_Value().equals(corubToTest)) {
									// the data element is redefined in another segment
									if (psH5WB.get_GRCOFIM3_Groupe_Value().getCompleteContentForSegment().length() > 0) {
										String cosegt = psH5WB.get_GRCOFIM3_Groupe_Value().get_COFIM_Value() + psH5WB.get_GRCOFIM3_Groupe_Value().get_GRCOLRUB_Groupe_Value().get_NUENM_Value();
										String corubt = psH5WB.get_GRCOFIM3_Groupe_Value().get_GRCOLRUB_Groupe_Value().get_CORUM_Value();
										RadicalEntity objblt = PacbaseModelService.SearchRadicalEntityDuringGeneration(varCELine.getGenerationEntryPoint(), cosegt, "dataaggregate", ples);
										if (objblt instanceof DataAggregate dagt) {
											getPacLinksEntitiesService().registerReference(dagt);
											SegmentCompositionPacbaseAndKernelVisitor vt = new SegmentCompositionPacbaseAndKernelVisitor(getPacLinksEntitiesService(), varCELine.getGenerationEntryPoint());
											vt.setScreenCodeToGenerate(currentScreen.getName());
											if (currentScreen != null) {
												vt.setVariantGenerateBibForScreen(currentScreen.getGenerationParameter().getCobolType().getLiteral().substring(1));
												vt.setDelimGenerateBibForScreen(currentScreen.getGenerationParameter().getAlphanumericDelimiter());
											}
											vt.setCurrentScreen(currentScreen);
											vt.setCurrentda(dagt);
											vt.setSegmentCode(cosegt);
											vt.setIsServer(false);
											if (dagt != null) {
												Iterator<RadicalEntityExtension> extensionsDA = dagt.getExtensions().iterator();
												while (extensionsDA.hasNext()) {
													try {
														PacDataAggregate aggregate = (PacDataAggregate)extensionsDA.next();
													} catch (Exception e) {
													}
												}
											}
											String nameOfDataUnit1 = dagt.getName().substring(0, 2);
											RadicalEntity objRA1 = PacbaseModelService.SearchRadicalEntityDuringGeneration(varCELine.getGenerationEntryPoint(), nameOfDataUnit1, "dataunit", ples);
											DataUnit du1 = null;
											PacDataUnit pdu1 = null;
											// lib1 stays the outer data unit's library when the
											// other data unit has no PacDataUnit extension.
											PacLibrary lib1 = lib;
											if (objRA1 instanceof DataUnit) {
												du1 = (DataUnit)objRA1;
											}
											Iterator<?> ext1 = du1.getExtensions().iterator();
											while (ext1.hasNext()) {
												pdu1 = (PacDataUnit)ext1.next();
												lib1 = pdu1.getGenerationParameter();
											}
											String delimForEntityPda1 = lib1.getAlphanumericDelimiter();
											String variantForEntityPda1 = lib1.getCobolType().getLiteral().substring(1);
											vt.setDelimForEntity(delimForEntityPda1);
											vt.setVariantForEntity(variantForEntityPda1);
											vt.setVariant(variantForEntityPda1.charAt(0));
											vt.doSwitch(dagt);
											Iterator<PacbaseSegment> itt = vt.getSegmentCompositionLines().iterator();
											while (itt.hasNext()) {
												PacbaseSegment pst = itt.next();
												if (((Object)pst) instanceof EY13 psH5WBt) {
													String corubToTestt = "";
													if (corubt.length() > 0) {
														corubToTestt = corubt;
													}
													else {
														corubToTestt = aPacCElineField.getDataElement().getName();
													}
													if (psH5WBt.get_CORUB_Value().equals(corubToTestt) && (psH5WBt.get_STRCO1_Value().equals("O") || psH5WBt.get_STRCO1_Value().equals("P"))) {
														writeH5WB(varCELine.CELine.get_GRCLEEY_Groupe_Value().getCompleteContentForSegment(), segmentCode, corubToTestt);
													}
												}
											}
										}
									}
									if (psH5WB.get_STRCO1_Value().equals("O") || psH5WB.get_STRCO1_Value().equals("P")) {
										writeH5WB(varCELine.CELine.get_GRCLEEY_Groupe_Value().getCompleteContentForSegment(), segmentCode, corubToTest);
									}
								}
							}
						}
					}
				}
				// currentActionCode keeps the last action code that is not None, for the
				// additional H6 lines below.
				if (!((Object)pCELineComplement.getActionCode()).equals(PacScreenActionCodeValues._NONE_LITERAL)) {
					currentActionCode = pCELineComplement.getActionCode().getLiteral().substring(1);
				}
				// H4 line for the display segment
				if ((pCELineComplement.getDisplaySegmentCode().trim().length() > 0)
						&& !((Object)pCELineComplement.getUpdateOption()).equals(PacScreenUpdateOptionValues._V_LITERAL)
						&& !((Object)pCELineComplement.getUpdateOption()).equals(PacScreenUpdateOptionValues._P_LITERAL)
						&& !((Object)pCELineComplement.getUpdateOption()).equals(PacScreenUpdateOptionValues._G_LITERAL)
						&& !((Object)pCELineComplement.getUpdateOption()).equals(PacScreenUpdateOptionValues._S_LITERAL)) {
					varCELine.CELine = new EY1I(varCELine.CELine.getCompleteContentForSegment());
					PacbaseSegment.GRCLEEY cleEY1I = varCELine.CELine.get_GRCLEEY_Groupe_Value();
					cleEY1I.get_GRG3BIS_Groupe_Value().set_G3_Value("E");
					cleEY1I.set_COCA_Value("H4");
					cleEY1I.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_G4_Value(varCELine.currentCategory);
					cleEY1I.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_GRG5A6_Value("      ");
					if (!((Object)pCELineComplement.getSourceType()).equals(PacScreenSourceTypeValues._S_LITERAL) && !((Object)pCELineComplement.getSourceType()).equals(PacScreenSourceTypeValues._STAR_LITERAL)) {
						String dispSegCode = "";
						if (pCELineComplement.getDisplaySegmentCode().trim().length() < 5) {
							dispSegCode = pCELineComplement.getDisplaySegmentCode().substring(0, pCELineComplement.getDisplaySegmentCode().trim().length());
						}
						else {
							dispSegCode = pCELineComplement.getDisplaySegmentCode().substring(0, 4);
						}
						cleEY1I.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_GRG5A6_Value(dispSegCode);
					}
					cleEY1I.get_GRG9AB_Groupe_Value().set_GRGAAB_Value("    ");
					varCELine.screenLines.add(varCELine.CELine);
				}
				// H6 line for the update segment
				if ((pCELineComplement.getUpdateSegmentCode().trim().length() > 0)
						&& !((Object)pCELineComplement.getUpdateOption()).equals(PacScreenUpdateOptionValues._V_LITERAL)
						&& !((Object)pCELineComplement.getUpdateOption()).equals(PacScreenUpdateOptionValues._P_LITERAL)
						&& !((Object)pCELineComplement.getUpdateOption()).equals(PacScreenUpdateOptionValues._G_LITERAL)
						&& !((Object)pCELineComplement.getUpdateOption()).equals(PacScreenUpdateOptionValues._S_LITERAL)) {
					varCELine.CELine = new EY1I(varCELine.CELine.getCompleteContentForSegment());
					PacbaseSegment.GRCLEEY cleEY1I = varCELine.CELine.get_GRCLEEY_Groupe_Value();
					cleEY1I.get_GRG3BIS_Groupe_Value().set_G3_Value("D");
					cleEY1I.set_COCA_Value("H6");
					cleEY1I.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_G4_Value(varCELine.currentCategory);
					if (!((Object)pCELineComplement.getSourceType()).equals(PacScreenSourceTypeValues._S_LITERAL) && !((Object)pCELineComplement.getSourceType()).equals(PacScreenSourceTypeValues._STAR_LITERAL)) {
						cleEY1I.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_GRG5A6_Value("      ");
					}
					if (!((Object)pCELineComplement.getActionCode()).equals(PacScreenActionCodeValues._NONE_LITERAL)) {
						cleEY1I.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value(String.valueOf(pCELineComplement.getActionCode()).substring(1));
					}
					// Presence check P or F replaces any action code in G5 with "P  ".
					if (((Object)pCELineComplement.getPresenceCheck()).equals(PacScreenPresenceCheckValues._P_LITERAL) || ((Object)pCELineComplement.getPresenceCheck()).equals(PacScreenPresenceCheckValues._F_LITERAL)) {
						cleEY1I.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value("P  ");
					}
					cleEY1I.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value("   ");
					// OPMAJ defaults to "M" only when it is blank.
					if (varCELine.CELine.get_OPMAJ_Value().trim().length() == 0) {
						varCELine.CELine.set_OPMAJ_Value("M");
					}
					cleEY1I.get_GRG9AB_Groupe_Value().set_GRGAAB_Value("    ");
					if (firstComplCELine) {
						varCELine.screenLines.add(varCELine.CELine);
					}
				}
				// Additional H6 line for the next complements with an update segment
				if (!firstComplCELine && (pCELineComplement.getUpdateSegmentCode().trim().length() > 0)
						&& (((Object)aPacCElineField.getFieldNature()).equals(PacScreenFieldNatureValues._V_LITERAL) || ((Object)aPacCElineField.getFieldNature()).equals(PacScreenFieldNatureValues._F_LITERAL))
						&& !currentActionCode.equals("I")
						&& (((Object)pCELineComplement.getUpdateOption()).equals(PacScreenUpdateOptionValues._M_LITERAL)
						|| ((Object)pCELineComplement.getUpdateOption()).equals(PacScreenUpdateOptionValues._PLUS_LITERAL)
						|| ((Object)pCELineComplement.getUpdateOption()).equals(PacScreenUpdateOptionValues._MINUS_LITERAL)
						|| ((Object)pCELineComplement.getUpdateOption()).equals(PacScreenUpdateOptionValues._NONE_LITERAL))) {
					EY1I CELineH6Sup = new EY1I();
					// The key is read from varCELine.CELine, not from the new CELineH6Sup. Its
					// text is copied into CELineH6Sup once the GA and GB edits are done.
					PacbaseSegment.GRCLEEY cleEY1IH6Sup = varCELine.CELine.get_GRCLEEY_Groupe_Value();
					cleEY1IH6Sup.get_GRG3BIS_Groupe_Value().set_G3_Value("D");
					cleEY1IH6Sup.set_COCA_Value("H6");
					cleEY1IH6Sup.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_G4_Value(varCELine.currentCategory);
					if (!((Object)pCELineComplement.getActionCode()).equals(PacScreenActionCodeValues._NONE_LITERAL)) {
						cleEY1IH6Sup.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value(String.valueOf(pCELineComplement.getActionCode()).substring(1));
					}
					else {
						cleEY1IH6Sup.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value(currentActionCode);
					}
					if (((Object)pCELineComplement.getPresenceCheck()).equals(PacScreenPresenceCheckValues._P_LITERAL) || ((Object)pCELineComplement.getPresenceCheck()).equals(PacScreenPresenceCheckValues._F_LITERAL)) {
						cleEY1IH6Sup.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value("P  ");
					}
					cleEY1IH6Sup.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value("   ");
					cleEY1IH6Sup.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GA_Value("I");
					numGB++;
					String strNumGB = String.valueOf(valueCent + numGB);
					String NumGBS = strNumGB.substring(strNumGB.length()-3);
					cleEY1IH6Sup.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value(NumGBS);
					CELineH6Sup.set_GRCLEEY_Value(cleEY1IH6Sup.getCompleteContentForSegment());
					CELineH6Sup.set_NARUE_Value(aPacCElineField.getFieldNature().getLiteral().substring(1));
					CELineH6Sup.set_LOLIB_Value("000");
					CELineH6Sup.set_CORUB_Value(aPacCElineField.getDataElement().getName());
					CELineH6Sup.set_REPETH_Value("00");
					CELineH6Sup.set_REPETV_Value("00");
					// An update code longer than three characters is split: the first four
					// characters go to FIENR and the rest to CORUM.
					if (pCELineComplement.getUpdateSegmentCode().trim().length() > 3) {
						CELineH6Sup.set_FIENR_Value(pCELineComplement.getUpdateSegmentCode().substring(0, 4));
						CELineH6Sup.set_CORUM_Value(pCELineComplement.getUpdateSegmentCode().substring(4));
					}
					CELineH6Sup.set_OPEP_Value(varCELine.CELine.get_OPEP_Value());
					// Option None keeps CELine's OPMAJ, which may be the default "M" set above.
					if (!((Object)pCELineComplement.getUpdateOption()).equals(PacScreenUpdateOptionValues._NONE_LITERAL)) {
						CELineH6Sup.set_OPMAJ_Value(getUpdateOption(pCELineComplement.getUpdateOption().getLiteral()));
					}
					else {
						CELineH6Sup.set_OPMAJ_Value(varCELine.CELine.get_OPMAJ_Value());
					}
					if (!((Object)pCELineComplement.getSourceType()).equals(PacScreenSourceTypeValues._NONE_LITERAL)) {
						if (((Object)pCELineComplement.getSourceType()).equals(PacScreenSourceTypeValues._STAR_LITERAL)) {
							CELineH6Sup.set_TYSOUR_Value("*");
						}
						else {
							CELineH6Sup.set_TYSOUR_Value(pCELineComplement.getSourceType().getLiteral().substring(1));
						}
					}
					varCELine.screenLines.add(CELineH6Sup);
				}
				firstComplCELine = false;
			}
		}
		
		if (((Object)aPacCElineField.getFieldNature()).equals(PacScreenFieldNatureValues._P_LITERAL) || ((Object)aPacCElineField.getFieldNature()).equals(PacScreenFieldNatureValues._V_LITERAL) || ((Object)aPacCElineField.getFieldNature()).equals(PacScreenFieldNatureValues._F_LITERAL)) {
			initializeListForWBH5LineForClientScreen(varCELine.CELine);
		}
		
		// Restore the saved values
		if (varCELine.modifyValue) {
			varCELine.modifyValue = false;
			varCELine.endRepeatCateg = varCELine.endRepeatCategS;
			varCELine.maxNumberOfVerticalLineForRepetCateg = varCELine.maxNumberOfVerticalLineForRepetCategS;
			varCELine.maxNumberOfVerticalLine = varCELine.maxNumberOfVerticalLineS;
			varCELine.repetHorizontalCateg = varCELine.repetHorizontalCategS;
			varCELine.currentCategory = varCELine.currentCategoryS;
			varCELine.numLabel = varCELine.numLabelS;
			varCELine.currentLabelPresentationField = varCELine.currentLabelPresentationFieldS;
		}
		
	    // For a PF key, a saved line position of 1 or less resets both saved positions to zero.
	    // The value must be numeric for parseInt.
	    if (String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey")) {
			if (!(Integer.parseInt(varCELine.linePositionASave) > 1)) {
				varCELine.linePositionASave = "000";
				varCELine.columnPositionASave = "00";
			}
		}
	
    	// When message field or Long 4 Err. Msg., update the complement for the tag CORUB
	    if (((Object)aPacCElineField.getFieldType()).equals(PacScreenFieldTypeValues._ERR_MSG_LITERAL) || ((Object)aPacCElineField.getFieldType()).equals(PacScreenFieldTypeValues._LI_ERR_LITERAL)){
	    	if (aPacCElineField.getDataElement() != null) {
	    		varCELine.dialogComplement.set_CORUB_Value(aPacCElineField.getDataElement().getName());
	    	}
	    	else {
	    		if (((Object)aPacCElineField.getFieldType()).equals(PacScreenFieldTypeValues._ERR_MSG_LITERAL)) {
	    			varCELine.dialogComplement.set_CORUB_Value("ERMSG");
	    		}
	    		if (((Object)aPacCElineField.getFieldType()).equals(PacScreenFieldTypeValues._LI_ERR_LITERAL)) {
	    			varCELine.dialogComplement.set_CORUB_Value("LIERR"); 
	    		}
	    	}
		}
	    
	    // This writes the adjusted column back into the model field itself.
	    if (varCELine.changeValueColumn) {
	    	aPacCElineField.setColumnPosition(varCELine.valueColumn);
	    }
		    
	    // This marks that the screen's first CE line has now been processed.
	    varCELine.firstCELineFieldOrLabelForCategZ = 2;
	    varCELine.firstCElineForScreen = false;

	}

}
