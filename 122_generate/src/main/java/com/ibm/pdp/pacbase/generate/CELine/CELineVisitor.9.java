package com.ibm.pdp.pacbase.generate.CELine;

import com.ibm.pdp.mdl.kernel.DataDescriptionExtension;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.RadicalEntityExtension;
import com.ibm.pdp.mdl.pacbase.PacCELineField;
import com.ibm.pdp.mdl.pacbase.PacCELineFieldComplement;
import com.ibm.pdp.mdl.pacbase.PacDLine;
import com.ibm.pdp.mdl.pacbase.PacDataElement;
import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;
import com.ibm.pdp.mdl.pacbase.PacLabelPresentationValues;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacScreenActionCodeValues;
import com.ibm.pdp.mdl.pacbase.PacScreenFieldTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreenPresenceCheckValues;
import com.ibm.pdp.mdl.pacbase.PacScreenUpdateOptionValues;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY1I;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY22;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegment;

import java.util.ArrayList;
import java.util.Iterator;
import org.eclipse.emf.ecore.EObject;

/**
 * This class builds the EY1I and EY22 screen lines for a CE line field. All shared state,
 * including the output list, is read and written through varCELine.
 */
public class CELineVisitor {

	private VariableForCELine varCELine; 

	/**
	 * Builds the CELine screen lines (H4 and H6 variants, complements and
	 * repetition handling) for one field of a standard screen.
	 */
	public void formatCElineFieldSpecificStandartScreen (PacCELineField aPacCElineField) {
		// The sections run in order: H4WD, H6, WB, then VP/WM. Each one starts from the content of
		// the line built before it, so values set in one section carry into the next.
		EY1I CELine = new EY1I(varCELine.CELine.getCompleteContentForSegment()); 		 
		// The nature is taken as the second character of the enum's text. For example, "_F" gives
		// "F".
		String narue = String.valueOf(aPacCElineField.getFieldNature()).substring(1,2);
		String opep = CELine.get_OPEP_Value();
		String coruba = String.valueOf(CELine.get_GRZSOURA_Groupe_Value().get_CORUBA_Value());
		if (coruba.trim().length() < 1 && !CELine.get_TYSOUR_Value().equals("*")) {
			if (!(opep.equals("I")) && !(opep.equals("O"))) {
				CELine.get_GRZSOURA_Groupe_Value().set_CORUBA_Value(CELine.get_CORUB_Value());
			}
		} 
		// CORUM follows the same rule as CORUBA, but without the source type condition.
		String corum = String.valueOf(CELine.get_CORUM_Value());
		if (corum.trim().length() < 1) {
			if (!(opep.equals("I")) && !(opep.equals("O"))) {
				CELine.set_CORUM_Value(CELine.get_CORUB_Value());
			}	
		} 
		// Gestion du H4WD 
		if (!varCELine.IMSPASWD && 	(aPacCElineField.getVerticalRepetition() <= 1 && aPacCElineField.getHorizontalRepetition() <= 1||
				varCELine.dialogComplement.get_GROPTION_Groupe_Value().get_XNOREP_Value().equals("0")) 
				&& (narue.equals("F") || narue.equals("V") || narue.equals("P"))) {
			CELine = new EY1I (CELine.getCompleteContentForSegment());
			PacbaseSegment.GRCLEEY cleEY1I = CELine.get_GRCLEEY_Groupe_Value();
			cleEY1I.get_GRG3BIS_Groupe_Value().set_G3_Value("D");	
			cleEY1I.set_COCA_Value("H4");
			cleEY1I.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_G4_Value(varCELine.currentCategory);
			cleEY1I.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value("");
			boolean	H4WDCEline1Write = false;
			Iterator<PacCELineFieldComplement> complementCELines1 = aPacCElineField.getComplements().iterator();
			if (complementCELines1 != null) {
				// Only the first complement is read here, so the field must have at least one
				// complement.
				PacCELineFieldComplement pCELineComplement = complementCELines1.next();
				PacScreenUpdateOptionValues updateOptionValue1 = pCELineComplement.getUpdateOption();
				if (String.valueOf(pCELineComplement.getUpdateOption()).equals("_G") 
					&& (!String.valueOf(pCELineComplement.getActionCode()).equals("_O"))) {
					CELine.set_CORUM_Value("");
					String displaySegCod = pCELineComplement.getDisplaySegmentCode();
					String delim = varCELine.delimGenerateBib;
					// If the display code starts or ends with the delimiter, CORUBA is kept unless
					// the trimmed code is shorter than 5 characters. Any other code always clears
					// it.
					if (displaySegCod.startsWith(delim) || displaySegCod.endsWith(delim)) {
						if (displaySegCod.trim().length() < 5) {
							CELine.get_GRZSOURA_Groupe_Value().set_CORUBA_Value("");
							
						}
					} else {
						CELine.get_GRZSOURA_Groupe_Value().set_CORUBA_Value("");
					}
				}
				cleEY1I.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_GRG5A6_Value("");	
				// Options S, G and V build no H4WD line at all. The same guard below decides
				// whether the line is written.
				if (!((updateOptionValue1.equals(PacScreenUpdateOptionValues._S_LITERAL)) || 
					  (updateOptionValue1.equals(PacScreenUpdateOptionValues._G_LITERAL)) ||  
					  (updateOptionValue1.equals(PacScreenUpdateOptionValues._V_LITERAL)))) {
					if (!(H4WDCEline1Write) && (!(updateOptionValue1.equals(PacScreenUpdateOptionValues._P_LITERAL))) && 
						(!(String.valueOf(pCELineComplement.getSourceType()).equals("_STAR"))
						&& (!(String.valueOf(pCELineComplement.getSourceType()).equals("_S"))))) {
						String cosega = String.valueOf(CELine.get_GRZSOURA_Groupe_Value().get_GRCOSEGA_Groupe_Value());
						cleEY1I.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_GRG5A6_Value(cosega);
						}
					if (!String.valueOf(pCELineComplement.getUpdateOption()).equals("_None")) {
						CELine.set_OPMAJ_Value(getUpdateOption(String.valueOf(pCELineComplement.getUpdateOption())));
						String corumZ = String.valueOf(CELine.get_CORUM_Value());
						if (corumZ.trim().length() < 1 && pCELineComplement.getUpdateSegmentCode().trim().length() > 3) {
							// The update code is split into its first four characters for FIENR
							// and the rest for CORUM. For example, "ABCD12" gives "ABCD" and "12".
							CELine.set_FIENR_Value(pCELineComplement.getUpdateSegmentCode().substring(0,4));
							CELine.set_CORUM_Value(pCELineComplement.getUpdateSegmentCode().substring(4));
						}
					} else {
						CELine.set_OPMAJ_Value("");
					}
					CELine.set_VAREC_Value("");
					PacLabelPresentationValues labelPresentation = determineLabelPresentation (aPacCElineField.getLabelPresentation(), 
																	(PacScreen)aPacCElineField.getOwner());
					if ((aPacCElineField.getInitialValue() != null && aPacCElineField.getInitialValue().length() > 0) ||
					   (!(labelPresentation.equals(PacLabelPresentationValues._F_LITERAL)) && 
						!(labelPresentation.equals(PacLabelPresentationValues._NONE_LITERAL)) &&
							aPacCElineField.getInitialValue().trim().length() > 0)) {
						CELine.set_VAREC_Value("I");
					} else if (aPacCElineField.getSimulationValue() != null && 
							   aPacCElineField.getSimulationValue().trim().length() > 0) {
						CELine.set_VAREC_Value("P"); 
					} else if ( aPacCElineField.getIndAttributePosition() != null &&
							    aPacCElineField.getIndAttributePosition().trim().length() > 0) {
						CELine.set_VAREC_Value("Y"); 
						// On doit le passer separ√©  
						CELine.get_GRIND38X_Groupe_Value().set_IND38_Value(aPacCElineField.getIndAttributePosition().trim().substring(1)); 
					}
				}
				if (!(H4WDCEline1Write) && !(updateOptionValue1.equals(PacScreenUpdateOptionValues._S_LITERAL)) && 
					!(updateOptionValue1.equals(PacScreenUpdateOptionValues._G_LITERAL)) &&
					!(updateOptionValue1.equals(PacScreenUpdateOptionValues._V_LITERAL))) {
					varCELine.screenLines.add(CELine);
					H4WDCEline1Write = true;
				 	initializeListForWBH5LineForStandartScreen(CELine);  // Pour WBH5
				}	
			} else {
				varCELine.screenLines.add(CELine);
				initializeListForWBH5LineForStandartScreen(CELine);  // Pour WBH5
			}
		} 
		// Gestion du H6 
		if ((narue.equals("F") || narue.equals("V")) && !(String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey")) && !varCELine.IMSPASWD) {
			// The H6 line always has G5 blank and carries EY1IICAT in G6BIS. PF keys and IMSPASWD
			// screens get no H6 line.
			CELine = new EY1I (CELine.getCompleteContentForSegment());
			PacbaseSegment.GRCLEEY cleEY1I = CELine.get_GRCLEEY_Groupe_Value();
			cleEY1I.get_GRG3BIS_Groupe_Value().set_G3_Value("D");	
			cleEY1I.set_COCA_Value("H6");
			cleEY1I.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_G4_Value(varCELine.currentCategory);
			cleEY1I.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value("   ");
			cleEY1I.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value(varCELine.EY1IICAT);
			// Insertion du code Mapa
			CELine.set_VAREC_Value("");
			PacLabelPresentationValues labelPresentation = determineLabelPresentation (aPacCElineField.getLabelPresentation(),
																					   (PacScreen)aPacCElineField.getOwner());		
			if ((aPacCElineField.getInitialValue() != null && aPacCElineField.getInitialValue().length() > 0) ||
				(!(labelPresentation.equals(PacLabelPresentationValues._F_LITERAL)) &&
				 !(labelPresentation.equals(PacLabelPresentationValues._NONE_LITERAL)) &&
				 aPacCElineField.getInitialValue().trim().length() > 0)) {
				CELine.set_VAREC_Value("I");
			} else if (aPacCElineField.getSimulationValue() != null && 
						aPacCElineField.getSimulationValue().trim().length() > 0 ) {
				CELine.set_VAREC_Value("P"); 
			} else if (aPacCElineField.getIndAttributePosition() != null && 
					   aPacCElineField.getIndAttributePosition().trim().length() > 0) {
				CELine.set_VAREC_Value("Y"); 
				// On doit le passer separ√©
				CELine.get_GRIND38X_Groupe_Value().set_IND38_Value(aPacCElineField.getIndAttributePosition().trim().substring(1)); 
			}
			Iterator<PacCELineFieldComplement> complementCELines1 = aPacCElineField.getComplements().iterator();
			if (complementCELines1 != null) {
				PacCELineFieldComplement pCELineComplement = complementCELines1.next();
				PacScreenUpdateOptionValues updateOptionValue1 = pCELineComplement.getUpdateOption();
				if (!String.valueOf(updateOptionValue1).equals("_None")) {
					CELine.set_OPMAJ_Value(getUpdateOption(String.valueOf(updateOptionValue1)));
				} else {
					CELine.set_OPMAJ_Value("");
				}
				CELine.set_TYSOUR_Value(""); 		// RAZ du champ initial, pour √©viter un lc multiple
				if (!String.valueOf(pCELineComplement.getSourceType()).equals("_None")) {
					if (String.valueOf(pCELineComplement.getSourceType()).equals("_STAR")) {
						CELine.set_TYSOUR_Value("*");
					} else {
						// The source type text loses its leading underscore, for example "_X"
						// becomes "X".
						CELine.set_TYSOUR_Value(String.valueOf(pCELineComplement.getSourceType()).substring(1)); 
					}
				}  
			}
			varCELine.screenLines.add(CELine); 
		}
		//Gestion du WBH (H4 ou H6 en fonction de NARUE ) 
		if (!varCELine.IMSPASWD && (aPacCElineField.getVerticalRepetition() <= 1 && aPacCElineField.getHorizontalRepetition() <= 1||
			varCELine.dialogComplement.get_GROPTION_Groupe_Value().get_XNOREP_Value().equals("0")) && narue.equals("V"))  { 
			boolean H4WBCEline1Write = false;
			boolean updateOptionDifferentG = false;
			CELine = new EY1I(CELine.getCompleteContentForSegment());
			PacbaseSegment.GRCLEEY cleEY1I = CELine.get_GRCLEEY_Groupe_Value();
			// The WB line uses G3 "B" and a blank G4, unlike the H4WD and H6 lines, which use "D"
			// and the current category.
			cleEY1I.get_GRG3BIS_Groupe_Value().set_G3_Value("B");	
			cleEY1I.set_COCA_Value("H4");
			cleEY1I.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_G4_Value("  ");
			if (opep.equals("I") || opep.equals("O") ) {
				cleEY1I.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_G4_Value("  ");
				cleEY1I.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value("   ");
				cleEY1I.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value(varCELine.EY1IICAT );	
			}
			// cas particulier ou le champ est un PFKey
			if (String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey")) {
				CELine.set_CORUB_Value("PFKEY");
				CELine.set_LOLIB_Value("002");	// Pour le Mapa 
				CELine.set_TLIB_Value(" ");
				CELine.set_TIPE1_Value("X");
				cleEY1I.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_G4_Value("  ");
				cleEY1I.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value("   ");
				cleEY1I.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value(varCELine.currentCategory + "  ");
			}
			Iterator<PacCELineFieldComplement> complementCELines = aPacCElineField.getComplements().iterator();
			// This flag is reset on every call. It is read again after the complement loop to
			// decide whether control lines come from the data element hierarchy.
			varCELine.useDDataEltForControl = true;
			// dans le cas ou le champ est un PFKey et est present plusieurs fois il n'y a pas de controle (n'a pas de complement sur le dataelement)
			if (complementCELines == null && !(String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey")) ||
			   (complementCELines == null && String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey")) && !(varCELine.H4WBForPFKEY)) {
				varCELine.screenLines.add(CELine);
				H4WBCEline1Write = true;
				// Si c'est un PFKEY il faut en tenir compte pur le traitement a l'iteration suivante s'il est encore present 
				if (String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey")) {
					varCELine.H4WBForPFKEY = true;	
				}
			}
			int numGB = 0;
			if (complementCELines != null) {
				String actionCodeSave ="";
				boolean firstCELineRub = true;
				boolean firstCELineRubI = true;
				boolean firstCELineRubO = true;
				boolean firstCELineRubV = true;
				EY22 CELineRub1I = null;
				EY22 CELineRub1O = null;
				EY22 CELineRub1V = null;
				EY22 CELineRub = null;
				EY1I CELineG = null;
				// updateOptionValuePrior holds the previous complement's option. When it differs
				// from the current one, OPMAJ is taken from the previous option before the H4 line
				// is written.
				PacScreenUpdateOptionValues updateOptionValuePrior = null;
				PacCELineFieldComplement pCELineComplement1 = null;
				boolean firstComplCElineForWBH4 = true;
				boolean suitePFPKEY = false;	// plusieurs complement pour le PFKEY
				while (complementCELines.hasNext()) {
					PacCELineFieldComplement pCELineComplement = complementCELines.next();
					if (firstComplCElineForWBH4) {
						pCELineComplement1 = pCELineComplement;
					}
					PacScreenPresenceCheckValues presenceCheck = pCELineComplement.getPresenceCheck();	
					// Dans ce cas on utilise la definition du dara element sinon on utilise les literaux , le 
					// presence Check sur status de la presnece (Filled , Supressed, ...) ou Posit¬∞ sur une valeur connue
					if (firstComplCElineForWBH4 && varCELine.useDDataEltForControl &&
						((presenceCheck.equals(PacScreenPresenceCheckValues._F_LITERAL)) || 
						 (presenceCheck.equals(PacScreenPresenceCheckValues._S_LITERAL)) || 
						 (presenceCheck.equals(PacScreenPresenceCheckValues._N_LITERAL)))) {
						varCELine.useDDataEltForControl = false;
					}
					PacScreenUpdateOptionValues updateOptionValue = pCELineComplement.getUpdateOption();
					if (!(updateOptionValue.equals(PacScreenUpdateOptionValues._G_LITERAL))) {
						updateOptionDifferentG = true;
					}
					if (!(updateOptionValue.equals(PacScreenUpdateOptionValues._G_LITERAL))) {
						// L'option SWAP est prioritaire : je fais une ecriture de l'ordre ici comme creer 
						// par le BGL initial   
						if (!(H4WBCEline1Write) && (!String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey") || 
							String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey") && !(varCELine.H4WBForPFKEY))) {
							// On the first complement there is no prior option, so OPMAJ keeps
							// what the line already carries.
							if (updateOptionValuePrior != null) {
								if (!(updateOptionValuePrior.equals(updateOptionValue))) {
									if (!String.valueOf(updateOptionValuePrior).equals ("_None")) {
										CELine.set_OPMAJ_Value(getUpdateOption(String.valueOf(updateOptionValuePrior)));
									} else {
										CELine.set_OPMAJ_Value("");
									}
								}
							}	// Pour gerer le premier passage 
							// For a PF key in category R, the line number is the current NULIG
							// plus one. For example, a current NULIG of 4 gives "005".
							int specifNuligForPFKEYWB_H4 = varCELine.currentNulig;
							if (String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey") && varCELine.currentCategory.equals("R")) {
								specifNuligForPFKEYWB_H4++;	// on a d√©j√† incr√©mente le currrentNulig au debut du traitement par le PFKEY et pas en fin 
								// NULIG is zero-padded to three digits from the right. For
								// example, 5 gives "0005" and then "005", and 1234 gives "234".
								String strNulig = "000" + specifNuligForPFKEYWB_H4; 
								String Nulig3 = strNulig.substring(strNulig.length()-3);
								cleEY1I.get_GRG9AB_Groupe_Value().set_GRG9_Value(Nulig3);
							}
							varCELine.screenLines.add(CELine);
							H4WBCEline1Write = true;
							// Si c'est un PFKEY il faut en tenir compte pur le traitement a l'iteration suivante s'il est encore present
							if (String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey")) {
								varCELine.H4WBForPFKEY = true;
							}
						}
					}
					//si option SWAP apres la premi√®re ligne cr√©√©e on cr√©e la deuxi√®me ligne avec le premier GRIDENTY du PFKEY  
					if (updateOptionValue.equals(PacScreenUpdateOptionValues._G_LITERAL) && !H4WBCEline1Write &&
						aPacCElineField.getFieldType().equals(PacScreenFieldTypeValues._PF_KEY_LITERAL) && 
						!(varCELine.H4WBForPFKEY) && varCELine.isOptionSWAP) {
						if (updateOptionValuePrior != null) {
							if (!(updateOptionValuePrior.equals(updateOptionValue))) {
								if (!String.valueOf(updateOptionValuePrior).equals ("_None")) {
									CELine.set_OPMAJ_Value(getUpdateOption(String.valueOf(updateOptionValuePrior)));
								} else {
									CELine.set_OPMAJ_Value("");
								}
							}
						}	// Pour gerer le premier passage 
						// Ligne extra : cr√©e le premier GRIDENTY du PFKEY
						EY1I CELinePF = new EY1I(CELine.getCompleteContentForSegment());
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
				    // Pour les PFKEY present plusieurs fois
					String actionCde = String.valueOf(pCELineComplement.getActionCode()).substring(1);
					if (!actionCde.equals("None")) {
						actionCodeSave = actionCde;
					}
					// Once set, suitePFPKEY stays true for every later complement of this field.
					if (String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey") && H4WBCEline1Write &&
							(updateOptionValue.equals(PacScreenUpdateOptionValues._NONE_LITERAL)) && 
							varCELine.H4WBForPFKEY && !(firstComplCElineForWBH4) &&
							pCELineComplement.getUpdateSegmentCode() != null &&
							pCELineComplement.getUpdateSegmentCode().trim().length() > 0) {
						suitePFPKEY = true;
					}	
					// A rubbing line is built for option V, or for a PF key continuation once an O
					// rubbing line has been held. The && binds first, so suitePFPKEY alone is not
					// enough.
					if (updateOptionValue.equals(PacScreenUpdateOptionValues._V_LITERAL) ||
							suitePFPKEY && !(firstCELineRubO)) {
						// Cr√©ation de la ligne Rubbing correspondante 
						CELineRub = new EY22();
						// The rubbing key starts as the text of the current H4 key and then gets
						// GA "E" and its own GB.
						CELineRub.set_GRCLEEY_Value(String.valueOf(CELine.get_GRCLEEY_Groupe_Value()));
						PacbaseSegment.GRCLEEY cleEY22 = CELineRub.get_GRCLEEY_Groupe_Value();
						cleEY22.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GA_Value("E");
						numGB++;
						// GB is the last three digits of 100 plus the counter. For example, 1
						// gives "101" and 12 gives "112". At 900 it wraps to "000".
						String strNumGB = String.valueOf(100 + numGB);
						String NumGBS = strNumGB.substring(strNumGB.length()-3);
						cleEY22.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value(NumGBS);
						// A line without a data element gets a name only if it is a PF key.
						// Otherwise CORUB is left as built.
						if (aPacCElineField.getDataElement() != null) {	
							CELineRub.get_GRPR22_Groupe_Value().get_GRENREG_Groupe_Value().get_GRI22_Groupe_Value().
								set_CORUB_Value(aPacCElineField.getDataElement().getName());
						} else if (String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey") && 
							aPacCElineField.getDataElement() == null) {
							CELineRub.get_GRPR22_Groupe_Value().get_GRENREG_Groupe_Value().get_GRI22_Groupe_Value().
								set_CORUB_Value("PFKEY");
						}
						CELineRub.get_GRPR22_Groupe_Value().get_GRENREG_Groupe_Value().get_GRI22_Groupe_Value().set_NULIG_Value(NumGBS);
						CELineRub.get_GRPR22_Groupe_Value().get_GRENREG_Groupe_Value().get_GRCARTE6_Groupe_Value().set_TYCOD_Value(actionCodeSave);
						// VALRU a les memes informations que la zone GRCOSOUA
						if (pCELineComplement.getUpdateSegmentCode().length() > 0) { 
							CELineRub.get_GRPR22_Groupe_Value().get_GRENREG_Groupe_Value().get_GRCARTE6_Groupe_Value().set_VALRU_Value(pCELineComplement.getUpdateSegmentCode()); ;
						} else if (pCELineComplement.getDisplaySegmentCode().length() > 0) {
							CELineRub.get_GRPR22_Groupe_Value().get_GRENREG_Groupe_Value().get_GRCARTE6_Groupe_Value().set_VALRU_Value(pCELineComplement.getDisplaySegmentCode());
						} else {
							CELineRub.get_GRPR22_Groupe_Value().get_GRENREG_Groupe_Value().get_GRCARTE6_Groupe_Value().set_VALRU_Value("");
						}
						// pour les I on V1 = GRCOSOUA et pour les O V1= SAVED
						if (actionCodeSave.equals("O") || actionCodeSave.equals("I")) {
							CELineRub.get_GRPR22_Groupe_Value().get_GRENREG_Groupe_Value().get_GRCARTE6_Groupe_Value().set_VALRU_Value(pCELineComplement.getDisplaySegmentCode()); 
							CELineRub.get_GRPR22_Groupe_Value().get_GRENREG_Groupe_Value().get_GRCARTE6_Groupe_Value().set_SAVED_Value(pCELineComplement.getUpdateSegmentCode());
						}
						// Mais sauver la premiere ligne I et la derniere ligne O pour traiter tous
						// les autres si invalidation
						if (firstComplCElineForWBH4) {
							if (actionCodeSave.equals("I")) {
								CELineRub1I = new EY22 (CELineRub.getCompleteContentForSegment());
								firstCELineRubI = false;
							} else if (actionCodeSave.equals("O")) {
								CELineRub1O = new EY22 (CELineRub.getCompleteContentForSegment());
								firstCELineRubO = false;
							} else if (firstComplCElineForWBH4 && updateOptionValue.equals(PacScreenUpdateOptionValues._V_LITERAL)) {
								CELineRub1V = new EY22 (CELineRub.getCompleteContentForSegment());
								firstCELineRubV = false;
							} else {
								((ArrayList) varCELine.screenLines).add(CELineRub);
								
							}	
							firstCELineRub = false ;
						} else {
								// Si on passe ici alors on a du ecrire la ligne EY1I en atende de ses ordres
							    // attention on passe lors de l'option OPMAJ = G sur la seconde ligne ce qui correspond 
							    // bien a la categorie R
								((ArrayList) varCELine.screenLines).add(CELineRub);
						}
					}
					if (updateOptionValue.equals(PacScreenUpdateOptionValues._G_LITERAL)) {	
						// Si ce n'est pas la premiere occurence transformer la cleEY1I pour l'ecrire 
						// bien qu' il n'y  rait qu' un seul complement
						if (!actionCde.equals("O") || (!(firstComplCElineForWBH4) &&
							pCELineComplement1.getActionCode().equals(PacScreenActionCodeValues._O_LITERAL))) { 
							if (!(H4WBCEline1Write)) {
								cleEY1I.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GA_Value(" ");
								cleEY1I.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value("   ");
								String displaySegCod = pCELineComplement.getDisplaySegmentCode();
								String delim = varCELine.delimGenerateBib;
								if (!(CELine.get_GRZSOURA_Groupe_Value().getCompleteContentForSegment().trim().equals("SPACE"))
									&& !(displaySegCod.startsWith(delim)) && !(displaySegCod.endsWith(delim)) ) {
									CELine.get_GRZSOURA_Groupe_Value().set_CORUBA_Value("      ");	
								} else if (!(CELine.get_GRZSOURA_Groupe_Value().getCompleteContentForSegment().trim().equals("SPACE"))) {
									if (displaySegCod.trim().length() < 5) {
										CELine.get_GRZSOURA_Groupe_Value().set_CORUBA_Value("");
									} 
								}
								CELine.set_OPMAJ_Value(getUpdateOption(String.valueOf(pCELineComplement.getUpdateOption())));
								if (!(String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey")) || 
										String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey") && !(varCELine.H4WBForPFKEY)) {
									if (pCELineComplement1.getScreen() != null) {
										// Si on appelle un autre screen alors c'est Enr16 et on ecrase Enr12 si n√©cessaire
										PacScreen screenForDebranch = pCELineComplement1.getScreen();
										// Names of four characters or fewer are not split. A
										// program external name, when present, takes priority over
										// the screen name.
										if (screenForDebranch.getName().length() > 4) {
											String extName = screenForDebranch.getName();
											if (screenForDebranch.getProgramExternalName() != null 
												&& screenForDebranch.getProgramExternalName().trim().length() > 0) {
												extName = screenForDebranch.getProgramExternalName();
											}
											CELine.set_FIENR_Value(extName.substring(0,4));
											CELine.set_CORUM_Value(extName.substring(4));
										}
									}
									int specifNuligForPFKEYWB_H4 = varCELine.currentNulig; 
									if (String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey") && varCELine.currentCategory.equals("R")) {
										specifNuligForPFKEYWB_H4++;	// on a d√©j√† incr√©mente le currrentNulig au debut du traitement par le PFKEY et pas a la fin 
										String strNulig = "000" + specifNuligForPFKEYWB_H4; 
										String Nulig3 = strNulig.substring(strNulig.length()-3);
										cleEY1I.get_GRG9AB_Groupe_Value().set_GRG9_Value(Nulig3);
									}
									varCELine.screenLines.add(CELine);
									H4WBCEline1Write = true;
									// Si c'est un PFKEY il faut en tenir compte pur le traitement a l'iteration suivante s'il est encore present
									if (String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey")) {
										varCELine.H4WBForPFKEY = true;
										if (varCELine.isOptionSWAP) {
											// Ligne extra : cr√©e le premier GRIDENTY du PFKEY
											EY1I CELinePF = new EY1I(CELine.getCompleteContentForSegment());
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
							// Mise a blanc du WBH4 deja ecrit (on l'ecrit mais par les 
							//fonctions I d'insertion avec des lignes a ' ' uniquement pour la lecture)
							// Il faut aussi revalider ce WBH4 s'il y a du Rubbing
							CELine = new EY1I (CELine.getCompleteContentForSegment());
							CELineG = new EY1I();
							cleEY1I = CELine.get_GRCLEEY_Groupe_Value();
							cleEY1I.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GA_Value("I");
							numGB++;
							String strNumGB = String.valueOf(100 + numGB);
							String NumGBS = strNumGB.substring(strNumGB.length()-3);
							cleEY1I.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value(NumGBS);
							CELineG.set_GRCLEEY_Value(String.valueOf(cleEY1I));
							CELineG = instantiateFirstWB_H4_ForDebranchScreen(aPacCElineField, CELineG, pCELineComplement, H4WBCEline1Write, firstComplCElineForWBH4);
							if (pCELineComplement.getScreen() != null) 	{
								// Si on appelle un autre screen alors c'est Enr16 et on ecrase Enr12 si n√©cessaire
								PacScreen screenForDebranch = pCELineComplement.getScreen() ; 
								// The calling screen's transaction code, when present, overwrites
								// FIENR.
								if (screenForDebranch.getTransactionCode() != null && screenForDebranch.getTransactionCode().trim().length() > 0) {
									CELine.set_FIENR_Value(screenForDebranch.getTransactionCode());
								}	
							}
							// The H4 line is written here in blanked form only if no earlier step
							// has written it for this field.
							if (!H4WBCEline1Write) {   
								// Field ignor√© dans le cas preimere ecriture du WH4 il ne faut pas le mettre a blanc
								cleEY1I.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GA_Value(" ");  
								cleEY1I.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value("   ");
								CELine.get_GRZSOURA_Groupe_Value().set_CORUBA_Value("      ");
								if (!String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey") || 
										String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey") && !(varCELine.H4WBForPFKEY)) {															
								varCELine.screenLines.add(CELine);
								H4WBCEline1Write = true;
								// Si c'est un PFKEY il faut en tenir compte pur le traitement a l'iteration suivante s'il est encore present
								if (String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey")) {
									varCELine.H4WBForPFKEY = true;
								}
								}
							}	
						}	
					}
					// Both trackers are updated at the end of every iteration, so the PF key and O
					// checks above see the previous complement's state.
					updateOptionValuePrior = updateOptionValue;
					firstComplCElineForWBH4 = false;
				}	
				int numGBV = 0;
				if (!(firstCELineRub)) {
					// This parses the GB of the last rubbing line built in the loop, not of the
					// held line.
					int numGB1 = Integer.parseInt(CELineRub.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().get_GB_Value());
					numGB1++;
					String strNumGB1 = "000" + numGB1;
					String NumGBS1 = strNumGB1.substring(strNumGB1.length()-3);	
					firstCELineRub = true;
					numGBV = numGB1;
					if (!(firstCELineRubI)) {
						CELineRub1I.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value(NumGBS1);
						CELineRub1I.get_GRPR22_Groupe_Value().get_GRENREG_Groupe_Value().get_GRI22_Groupe_Value().set_NULIG_Value(NumGBS1);
						((ArrayList) varCELine.screenLines).add(CELineRub1I);
						firstCELineRubI = true;	
					}
					if (!(firstCELineRubO)) {
						int numGBO = Integer.parseInt(NumGBS1);	// default m√™me numero de ligne sous forme numerique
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
				// Cas des V multiples
				if (!firstComplCElineForWBH4 && !(firstCELineRubV) && CELineRub1V != null) {
					numGBV++;
					String strNumGBV = "000" + numGBV; 
					String NumGBSV = strNumGBV.substring(strNumGBV.length()-3);	
					CELineRub1V.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value(NumGBSV);
					CELineRub1V.get_GRPR22_Groupe_Value().get_GRENREG_Groupe_Value().get_GRI22_Groupe_Value().set_NULIG_Value(NumGBSV);
					((ArrayList) varCELine.screenLines).add(CELineRub1V);
					firstCELineRubV = true;
				}
			}  
			// Ecriture du H4 si cela n'a pas d√©j√† √©t√© fait
			if (!H4WBCEline1Write && (!String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey") || 
				String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey") && !(varCELine.H4WBForPFKEY))) {							
				int specifNuligForPFKEYWB_H4 = varCELine.currentNulig;
				if (String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey") && varCELine.currentCategory.equals("R")) {
					specifNuligForPFKEYWB_H4++;	// on a d√©j√† incr√©mente le currrentNulig au debut du traitement par le PFKEY et pas a la fin
					String strNulig = "000" + specifNuligForPFKEYWB_H4; 
					String Nulig3 = strNulig.substring(strNulig.length()-3);
					cleEY1I.get_GRG9AB_Groupe_Value().set_GRG9_Value(Nulig3);
				}
				varCELine.screenLines.add(CELine);
				H4WBCEline1Write = true;
				// Si c'est un PFKEY il faut en tenir compte pur le traitement a l'iteration suivante s'il est encore present
				if (String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey")) {
					varCELine.H4WBForPFKEY = true;
				}
			}	
			// Gestion des controles via le data Elt si possible (pas de RUBBING)
			if (varCELine.useDDataEltForControl && aPacCElineField.getDataElement() != null) { 
				// La RG est de parcourir toute la hierarchie des Data Element pour capter des controles sur les parent
				PacDataElement pdelt = null;
				PacDataElementDescription pacded = null;
				DataElement DataElementForCELine = aPacCElineField.getDataElement(); 
				if (DataElementForCELine instanceof DataElement) {
					// Je veux le DataElement de la Pacbase CE
					Iterator<RadicalEntityExtension> extensionsElt = DataElementForCELine.getExtensions().iterator();
					// The cast fails for extensions of another type and the exception is ignored.
					// pdelt therefore ends as the last PacDataElement among the extensions, or
					// keeps its earlier value.
					while (extensionsElt.hasNext()) {
						// Uniquement en extension de data Elt 
						try {
							pdelt = (PacDataElement)extensionsElt.next();
						} catch (Exception e) {
						}
					}
					Iterator<EObject> DLines = pdelt.getDLines().iterator();
					// Maintenant c'est le desc du data elt que je veux 
					pacded = null;
					// The same rule applies here: pacded ends as the last
					// PacDataElementDescription found among the description's extensions.
					Iterator<DataDescriptionExtension> extensions = DataElementForCELine.getDataDescription().getExtensions().iterator();
					while (extensions.hasNext()) {
						// Uniquement en extension de data Elt Description
						try {
							pacded = (PacDataElementDescription)extensions.next();
						} catch (Exception e) {
						}
					}
					DataElement parentDataElement;
					// Controls are first gathered up the parent hierarchy. The returned counter is
					// kept so the D-line rubbing numbers follow on from them.
					if (pacded.getParent() != null) {
						parentDataElement = pacded.getParent();
						// Conserver le numero de ligne en cours
						numGB = searchForControlValue (parentDataElement, CELine, numGB, aPacCElineField);  
					}
					if (!(DLines.equals(null))) {
						while (DLines.hasNext()) {
							// Je dois verifier que c'est bien une ligne d'une table 
							PacDLine pPacDLine = (PacDLine) DLines.next();
							boolean rubFille = false;	// rubbing fille : I ou O
							if (pPacDLine.getLineType().trim().length() >= 1 && 
								!(pPacDLine.getLineType().trim().equals("I")) && !(pPacDLine.getLineType().trim().equals("O"))) {
								continue ;					// je ne prends que I ou O, on ne sait pas traiter sinon
							} else {
								EY22 CELineDRub = instantiateWB_H4_E(CELine, numGB, aPacCElineField, pPacDLine, rubFille, null);
								String numGBSt = CELineDRub.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().get_GB_Value();
								// The counter is read back from the line just built, so the next
								// D-line continues the GB sequence.
								numGB = Integer.parseInt(numGBSt);
							}
						}
					}
				}
			}
			// Gestion du cas ou le champ est un PFKEY et que l'on a un NULIG = 0 :il faut considerer que c'est 0+1
			if (String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey")) {
				if (varCELine.currentCategory.equals("R") && updateOptionDifferentG) {
					varCELine.currentNulig++;
					varCELine.incrementNuligForPFKEY = true;
				}
			}
		}
		//Gestion du VP ou WM ou WBH5
		int numGB = 0;
		if (!varCELine.IMSPASWD && (aPacCElineField.getVerticalRepetition() < 1 && aPacCElineField.getHorizontalRepetition() <= 1 ||
			varCELine.dialogComplement.get_GROPTION_Groupe_Value().get_XNOREP_Value().equals("0")) && (narue.equals("V") || (narue.equals("F")) || narue.equals("P"))) {
			CELine = new EY1I(CELine.getCompleteContentForSegment());
			PacbaseSegment.GRCLEEY cleEY1I = CELine.get_GRCLEEY_Groupe_Value();
			// This uses currentNulig directly, because the WB section above has already
			// incremented it for a PF key in category R. For example, 5 gives "005".
			if (String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey") && varCELine.currentCategory.equals("R")) {
				String strNulig = "000" + varCELine.currentNulig; 
				String Nulig3 = strNulig.substring(strNulig.length()-3);
				cleEY1I.get_GRG9AB_Groupe_Value().set_GRG9_Value(Nulig3);
			}
			// Gestion d'une ligne EY1I VP si les conditions simulation Initialisation et W.M. ou attributs multiples sont OK
			if (aPacCElineField.getSimulationValue() != null &&		//Si presence d'une initialisation = VP 
				aPacCElineField.getSimulationValue().length() > 0 &&
				aPacCElineField.getIndAttributePosition() != null &&	//Et position attributs multiples = WM 
				aPacCElineField.getIndAttributePosition().trim().length() > 0) {
				// Et si on ne rencontre pas que des modifications (opmaja = 'V')
				// Je dois jouer avec les complements pour voir si tous les opmaj ==V 
				boolean opmajaV = false ;
				// Je suis donc oblig√© de boucler pour savoir si tous les OPMAJ valent V. 
				Iterator<PacCELineFieldComplement> complementCELinesV = aPacCElineField.getComplements().iterator();
				PacCELineFieldComplement pCELineComplement ;
				while (complementCELinesV.hasNext()) {
					pCELineComplement = complementCELinesV.next(); 
					PacScreenUpdateOptionValues updateOptionValue = pCELineComplement.getUpdateOption();
					if (String.valueOf(pCELineComplement.getUpdateOption()).equals("_V"))	{
						opmajaV = true;
						return;
					}
					 
				}
				if (!opmajaV) {	// Dans le cas contraire on ajoute une ligne VP
					EY1I CELineYP = new EY1I(CELine.getCompleteContentForSegment()); 
					PacbaseSegment.GRCLEEY cleEY1IYP = CELineYP.get_GRCLEEY_Groupe_Value();
					// As the first numbered line of this section, the VP line gets GA "I" and GB
					// "101". Most fields are blanked so that only the key information remains.
					cleEY1IYP.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GA_Value("I");
					numGB++;
					String strNumGB = String.valueOf(100 + numGB);
					String NumGBS = strNumGB.substring(strNumGB.length()-3);
					cleEY1IYP.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value(NumGBS);
					cleEY1IYP.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_GRG5A6_Value("");
					cleEY1IYP.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_G4_Value(varCELine.currentCategory);
					cleEY1IYP.get_GRG3BIS_Groupe_Value().set_G3_Value("D");	
					cleEY1IYP.set_COCA_Value("H4");
					CELineYP.set_NARUE_Value(""); 
					CELineYP.set_TLIB_Value("");
					CELineYP.set_OPMAJ_Value("");
					CELineYP.set_LOLIB_Value("   ");
					CELineYP.set_STRCE_Value("");
					CELineYP.set_FIENR_Value("");
					CELineYP.set_TIPE1_Value("");
					CELineYP.set_PICTU_Value(""); 
					CELineYP.get_GRFORMAT_Groupe_Value().set_NBCHA_Value("");
					CELineYP.get_GRFORMAT_Groupe_Value().set_NBCHP_Value("");
					String _2BLANCS = new String("  ");
					CELineYP.set_NULIM_Value(_2BLANCS);
					CELineYP.set_ATTRIL_Value("");
					CELineYP.set_ATTRIR_Value("");
					CELineYP.set_ATTRPL_Value("");
					CELineYP.set_ATTRPR_Value("");
					CELineYP.set_ATTRCL_Value("");
					CELineYP.set_ATTRCR_Value("");
					CELineYP.set_SUPIC_Value("");
					CELineYP.set_VAREC_Value("");
					CELineYP.set_CORUM_Value("");
					CELineYP.set_ICAT_Value("");			
					String _3BLANCS = new String("   ");
					CELineYP.set_NULIG_Value(_3BLANCS);
					CELineYP.set_GRZSOURA_Value("");
					CELineYP.set_GRIND38X_Value("");
					varCELine.screenLines.add(CELineYP);
				}
			}
			// Gestion normale du WM 
			Iterator<PacCELineFieldComplement> complementCELines = aPacCElineField.getComplements().iterator();
			String actionCde = "None" ;
			String actionCdeSave = "None" ;
			if (complementCELines != null) {
				boolean firstComplCELine = true;
				boolean ComplCELine = false;
				// The counter restarts at zero for the WM lines.
				numGB = 0;
				String updateOption1;
				String presenceCheck;
				while (complementCELines.hasNext()) {
					PacCELineFieldComplement pCELineComplement = complementCELines.next();
					PacScreenUpdateOptionValues updateOptionValue1 = pCELineComplement.getUpdateOption();
					updateOption1 = String.valueOf(pCELineComplement.getUpdateOption()).substring(1);
					presenceCheck = String.valueOf(pCELineComplement.getPresenceCheck()).substring(1);
					// A complement with no action code keeps the previous non-None code. The code
					// returns to None only if no earlier complement had one.
					if (!(pCELineComplement.getActionCode().equals(PacScreenActionCodeValues._NONE_LITERAL))){
						actionCde = String.valueOf(pCELineComplement.getActionCode()).substring(1);
						actionCdeSave = actionCde;
					} else {
						if (actionCdeSave.equals("None")) {
							actionCde = "None";
						}
					}
					// Gestion toujours du WB en fonction de NARUE 
					if (narue.equals("V"))	{
						instanciateWB_H6(CELine, cleEY1I, pCELineComplement, updateOption1, ComplCELine,
								presenceCheck, actionCde, firstComplCELine);
						// The key is re-read from CELine after the call, so later steps work on
						// the line's current key.
						cleEY1I = CELine.get_GRCLEEY_Groupe_Value();
					}
					ComplCELine = false;	// Pour forcer a 0 le numGBS
					// A complement counts as significant when it has a presence check, an action
					// code, an update option, or a non-blank update or display code.
					if (!(presenceCheck.equals("None")) ||
						!(pCELineComplement.getActionCode().equals(PacScreenActionCodeValues._NONE_LITERAL)) || 
						!(updateOption1.equals("None")) || 
						(pCELineComplement.getUpdateSegmentCode() != null && pCELineComplement.getUpdateSegmentCode().trim().length() > 0) || 
						(pCELineComplement.getDisplaySegmentCode() != null && pCELineComplement.getDisplaySegmentCode().trim().length() > 0)) {
						ComplCELine = true;
					}
					cleEY1I.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value("   ");
					// The first complement is never numbered. A later significant complement gets
					// GA "I" and the next GB, and any other has both cleared.
					if (ComplCELine && !(firstComplCELine)) {
						cleEY1I.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GA_Value("I");
						numGB++;
						String strNumGB = String.valueOf(100 + numGB);
						String NumGBS = strNumGB.substring(strNumGB.length()-3);
						cleEY1I.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value(NumGBS);
					} else {
						cleEY1I.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GA_Value("");
						cleEY1I.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value("");
					}
					CELine.set_NARUE_Value(" ");							
					CELine.set_TLIB_Value(" "); 
					if (pCELineComplement.getUpdateSegmentCode() != null) {
						if (pCELineComplement.getUpdateSegmentCode().trim().length() > 3) {
							CELine.set_FIENR_Value(pCELineComplement.getUpdateSegmentCode().substring(0,4));	
						}
						// Remise a blanc : besoin de reconstituer un VP
						CELine.set_LIRUE_Value("                                      ");
						CELine.set_REPET9_Value("      ");
						CELine.set_GRZSOURA_Value(pCELineComplement.getDisplaySegmentCode()); 
						CELine.set_NIVST_Value("  ");
						CELine.set_NULIG_Value("  ");
						// En fonction de l'option remettre dans le buffer soit un VS un VM ou si OPMAJ = S un VP 
						EY1I CELineH4WD = new EY1I(CELine.getCompleteContentForSegment()); 
						PacbaseSegment.GRCLEEY cleEY1IH4WD = CELineH4WD.get_GRCLEEY_Groupe_Value();
						cleEY1IH4WD.get_GRG3BIS_Groupe_Value().set_G3_Value("D");	
						cleEY1IH4WD.set_COCA_Value("H4");
						CELineH4WD.set_OPMAJ_Value("");
						CELineH4WD.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value("");	
						if (pCELineComplement.getUpdateSegmentCode() != null && pCELineComplement.getUpdateSegmentCode().trim().length() > 3) {
							cleEY1IH4WD.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_GRG5A6_Value(pCELineComplement.getUpdateSegmentCode().substring(0,4));
						}
						if (pCELineComplement.getSourceType() != null && 
							!(String.valueOf(pCELineComplement.getSourceType()).equals("_None"))) {
							if (String.valueOf(pCELineComplement.getSourceType()).equals("_STAR")) {
								CELineH4WD.set_TYSOUR_Value("*");
								CELineH4WD.set_GRZSOURA_Value(pCELineComplement.getDisplaySegmentCode());
							} else {
								CELineH4WD.set_TYSOUR_Value(String.valueOf(pCELineComplement.getSourceType()).substring(1));
							}
						}
						// A blank option with an update code is treated as M for V and F fields
						// that are not PF keys, and as V for PF keys.
						if ((narue.equals("V") || narue.equals("F")) && !(String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey"))
								&& updateOption1.equals("None") && (pCELineComplement.getUpdateSegmentCode().trim().length() > 0)) {
							updateOption1 = "M";
						}	
						if (String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey")) {
								if (updateOption1.equals("None") && (pCELineComplement.getUpdateSegmentCode().trim().length() > 0)) {
								updateOption1 = "V";
							}
						}
						// A D insert is made only for options other than P, G, S and V. It also
						// needs a numbered line or a PF key, and a significant complement that is
						// not the first.
						if (!(updateOption1.equals("P")) && !(updateOption1.equals("G")) && !(updateOption1.equals("S")) &&
							!(updateOption1.equals("V")) && 
								(cleEY1I.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().get_GB_Value().trim().length() > 0 || 
								String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey")) && ComplCELine && !(firstComplCELine)) {
							// D ins√©rer (G6= code section)
							instanciateWD_H4_I(cleEY1IH4WD, pCELineComplement, ComplCELine, firstComplCELine, 
												CELineH4WD, CELine);
						}
						// A B insert is made only for options P and G on a significant complement
						// that is not the first.
						if ((narue.equals("V") || narue.equals("F")) &&
								(updateOption1.equals("P") || updateOption1.equals("G")) && // Si P on est en Z et direct ecrit au niveau d'au dessous
								(ComplCELine && !(firstComplCELine))) { //B ins√©rer 
							instanciateWB_H4_I(CELine, updateOption1, pCELineComplement, ComplCELine, firstComplCELine);
						}
					}
					// OPMAJ is set to M before the H6 insert, whether or not any insert line was
					// made above.
					CELine.set_OPMAJ_Value("M");
					if ((narue.equals("V") || narue.equals("F")) && !(updateOption1.equals("S"))  // pour eviter d'√©crire deux fois
							&& !(updateOption1.equals("G"))		// pour eviter d'√©crire deux fois
							&& !(updateOption1.equals("V"))		// il y a du rubbing
							&& !(updateOption1.equals("P"))	// il y a une simulation value et un cran WB plus bas
							&& pCELineComplement.getUpdateSegmentCode().trim().length() > 3
							&& (ComplCELine && !(firstComplCELine))) {
						instanciateWB_H6_I(CELine, ComplCELine, firstComplCELine, pCELineComplement,
											presenceCheck, actionCde, updateOption1);
					}
					firstComplCELine = false;
				}
			} 
		}
		// Pour la gestion du modifyValue reinitialiser 
		if (varCELine.modifyValue) {
			varCELine.modifyValue = false;
			varCELine.endRepeatCateg = varCELine.endRepeatCategS;
			varCELine.maxNumberOfVerticalLineForRepetCateg   = varCELine.maxNumberOfVerticalLineForRepetCategS;
			varCELine.maxNumberOfVerticalLine = varCELine.maxNumberOfVerticalLineS;
			varCELine.repetHorizontalCateg= varCELine.repetHorizontalCategS;
			varCELine.currentCategory= varCELine.currentCategoryS;
			varCELine.numLabel= varCELine.numLabelS;
			varCELine.currentLabelPresentationField = varCELine.currentLabelPresentationFieldS;
		}
		// Dans le cas du PFKEY uniquement et dont la ligne 0 est dans la partie SWAP
		// positionner les valeurs de ligne ou colonne
		if (String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey")) {
			// For a PF key whose saved line position is 0 or 1, the saved line and column
			// positions are reset to zero.
			if (Integer.parseInt(varCELine.linePositionASave) <= 1) {
				varCELine.linePositionASave = "000";
				varCELine.columnPositionASave = "00";
			}
		}
		// Positionner a vrai la position en colonne au cas ou changement de column pour gestion gencomment
		if (varCELine.changeValueColumn) {
			aPacCElineField.setColumnPosition(varCELine.valueColumn);
		}
		varCELine.firstCELineFieldOrLabelForCategZ = 2; // On n'a plus besoin de poser le nombre de colonnes
		varCELine.firstCElineForScreen = false;  // On n'a plus besoin de poser le nombre de colonnes

	}

}
