package com.ibm.pdp.pacbase.generate.dialog.generate;

import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacDialogTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.pacbase.generate.util.PacbaseLinksEntitiesService;
import com.ibm.pdp.pacbase.generate.util.PacbaseModelService;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY1H;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY3V;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY4H;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegment;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

/**
 * Holds the state used while building extraction lines for a dialog and its screens; the G-line
 * flags pick which kind of line is being written.
 */
public class EY00PacbaseAndKernelVisitor {

	private RadicalEntity generationEntryPoint;
	
	private PacbaseLinksEntitiesService ples;
	
	private PacDialog currentDialog;
	private PacScreen currentScreen;

	private ArrayList<PacbaseSegment> screenLines = new ArrayList<PacbaseSegment>();
	private String nameOfProject;
	private PacScreen currentFirstScreen;
	private int nuligGG = 0;
	private boolean isGCLine = false;
	private boolean isGOLine = false;
	private boolean isGGLine = false;
	private boolean isGGLineDial = false;
	private boolean isGGLineScreen = false;
	private Set<String> tabOptionsDialog = new HashSet<String>();
	private int numberOfLine;
	
	boolean writeWBWA = true;
	boolean writeWBH2 = true; 

	/**
	 * Preparing modified line for DialogDefinition file
	 * 
	 * @param dialogDefinition
	 *            line dialog
	 * @param dialog
	 *            dialog giving the values
	 * @return
	 */
	private EY1H prepLineForDefinitionDialog(EY1H dialogDefinition, PacDialog dialog) {

		// Fills the given line in place and returns the same instance.
		EY1H.GRPR1H ey1HPR1H =  dialogDefinition.get_GRPR1H_Groupe_Value();
			ey1HPR1H.set_GRCOECR_Value(dialog.getName());
			ey1HPR1H.set_LIECR_Value(dialog.getLabel());
			// Dialog type literals print with a leading underscore; "_None" is written as two
			// blanks instead of being stripped.
			if (!String.valueOf(dialog.getDialogType()).equals("_None")) {
				ey1HPR1H.set_TECR_Value(String.valueOf(dialog.getDialogType()).substring(1));
			} else {
				/*Default value*/
				ey1HPR1H.set_TECR_Value("  ");				
			}
			ey1HPR1H.set_GRNBLEC_Value(String.valueOf(dialog.getScreenLineNumber()));

			String colPosValueNew = String.valueOf(dialog.getScreenColumnNumber());
			String strColNew = "000" + colPosValueNew;
			// The column count is left-padded with zeros and only the last three digits are kept,
			// so 80 becomes "080" and 1234 becomes "234".
			String colPosNew = strColNew.substring(strColNew.length() - 3);
			ey1HPR1H.set_GRNBCEC_Value(colPosNew);

			ey1HPR1H.set_PRRUB_Value(String.valueOf(dialog.getLabelPresentation()).substring(1)); // remove leading '_'

			String initValNew = String.valueOf(dialog.getTabs());	
			String strInitValueNew = "00" + initValNew;
			// The tab count is cut to two digits the same way, so 5 becomes "05" and 123 becomes
			// "23".
			String initValue = strInitValueNew.substring(strInitValueNew.length() - 2);
			ey1HPR1H.set_GRNBPTL_Value(initValue);

			ey1HPR1H.set_CDOCE_Value(dialog.getHelpCharacterScreen());
			ey1HPR1H.set_CDOCR_Value(dialog.getHelpCharacterElement());
			ey1HPR1H.set_ATTRIL_Value(String.valueOf(dialog.getLabelIntensityAtt()).substring(1));
			ey1HPR1H.set_ATTRIF_Value(String.valueOf(dialog.getDisplayIntensityAtt()).substring(1));
			ey1HPR1H.set_ATTRIV_Value(String.valueOf(dialog.getInputIntensityAtt()).substring(1));
			ey1HPR1H.set_ATTRIM_Value(String.valueOf(dialog.getErrMessIntensityAtt()).substring(1));
			ey1HPR1H.set_ATTRIE_Value(String.valueOf(dialog.getErrFieldIntensityAtt()).substring(1));
			ey1HPR1H.set_ATTRPL_Value(String.valueOf(dialog.getLabelPresentationAtt()).substring(1));
			ey1HPR1H.set_ATTRPF_Value(String.valueOf(dialog.getDisplayPresentationAtt()).substring(1));
			ey1HPR1H.set_ATTRPV_Value(String.valueOf(dialog.getInputPresentationAtt()).substring(1));
			ey1HPR1H.set_ATTRPM_Value(String.valueOf(dialog.getErrMessPresentationAtt()).substring(1));
			ey1HPR1H.set_ATTRPE_Value(String.valueOf(dialog.getErrFieldPresentationAtt()).substring(1));
			ey1HPR1H.set_ATTRCL_Value(String.valueOf(dialog.getLabelColorAtt()).substring(1));
			ey1HPR1H.set_ATTRCF_Value(String.valueOf(dialog.getDisplayColorAtt()).substring(1));
			ey1HPR1H.set_ATTRCV_Value(String.valueOf(dialog.getInputColorAtt()).substring(1));
			ey1HPR1H.set_ATTRCM_Value(String.valueOf(dialog.getErrMessColorAtt()).substring(1));
			ey1HPR1H.set_ATTRCE_Value(String.valueOf(dialog.getErrFieldColorAtt()).substring(1));

			ey1HPR1H.get_GRVARI_Groupe_Value().set_VARIA_Value(String.valueOf(dialog.getCobolType()).substring(1));

			ey1HPR1H.get_GRVARI_Groupe_Value().set_VARIB_Value(String.valueOf(dialog.getMapType()).substring(1));

			ey1HPR1H.set_CINIT_Value(dialog.getInitialCharacter());

			// The initial character is written both inside the group and at the line level.
			dialogDefinition.set_CINITD_Value(dialog.getInitialCharacter());

			ey1HPR1H.set_CPCOB1_Value(dialog.getProgramExternalName());
			ey1HPR1H.set_CPCOBT_Value(dialog.getTransactionCode());

		return dialogDefinition;
	}

	/**
	 * Preparing modified line for DialogComplement file
	 * 
	 * @param dialogComplement
	 *            line dialog
	 * @param aPacDial
	 *            to add name and values 
	 * @return
	 */
	@SuppressWarnings("null")
	private EY4H prepLineForDialogComplement(EY4H dialogComplement, PacDialog aPacDial) {

		// Fills the given line in place and returns the same instance.
		dialogComplement.get_GRCOECR_Groupe_Value().set_COECR1_Value(aPacDial.getName());

		if (aPacDial.getCommonArea() != null) {
			dialogComplement.set_COFID_Value(aPacDial.getCommonArea().getName());
		}
		if (aPacDial.getFirstScreenCode() != null) {
			dialogComplement.set_COECRD_Value(aPacDial.getFirstScreenCode());
		}
		
		
		// Client means the type is neither _NONE nor _MW, and this choice decides which
		// organization field feeds ORGA.
		boolean isDialogClient = ((aPacDial != null) && ((!(aPacDial.getDialogType().equals(PacDialogTypeValues._NONE_LITERAL)))
				&& (!(aPacDial.getDialogType().equals(PacDialogTypeValues._MW_LITERAL))))) ;
		
		if (!isDialogClient) {
			/* Server dialog */
			if (aPacDial.getErrorMessageFileOrganization() != null) {
				// A "_None" organization leaves ORGA as it was in the incoming line.
				if (!(String.valueOf(aPacDial.getErrorMessageFileOrganization()).equals("_None"))) {
					dialogComplement.set_ORGA_Value(String.valueOf(aPacDial.getErrorMessageFileOrganization())
					        .substring(1));
				}
			} 
		} else {
			/* Client dialog */
			if (aPacDial.getErrorMessageFileClientOrganization() != null) {
				if (!(String.valueOf(aPacDial.getErrorMessageFileClientOrganization()).equals("_None"))) {
					dialogComplement.set_ORGA_Value(String.valueOf(aPacDial.getErrorMessageFileClientOrganization())
				        .substring(1));					
				}
			}
		}

		if (aPacDial.getErrorMessageFileExternalName() != null) {
			// A blank external name leaves NOMEXT unchanged.
			if (aPacDial.getErrorMessageFileExternalName().trim().length() > 0) {
				dialogComplement.set_NOMEXT_Value(aPacDial.getErrorMessageFileExternalName());
			}			
		}

		// A positive length is written as given; zero or a negative length gives "0000".
		if (aPacDial.getComplementCommonAreaLength()>0) {
			
			dialogComplement.set_LOCONV_Value(aPacDial.getComplementCommonAreaLength());
		} else {
			dialogComplement.set_LOCONV_Value("0000");
		}

		/* Default and not taken into account */
		dialogComplement.set_LOMMID_Value("0000");
		dialogComplement.set_LOMMOD_Value("0000");

		/* Names */
		if ((aPacDial.getFirstScreenCode()!= null) && (aPacDial.getFirstScreenCode().length()>0)) {
			String firstScreenCode = aPacDial.getFirstScreenCode();
			// Dialog name and first screen code are joined, so "AB" and "01" give "AB01"; this is
			// both the default for CPCOB1/CPCOBM and the key for the screen lookup.
			String firstScreenName = aPacDial.getName().concat(firstScreenCode);
			dialogComplement.set_CPCOB1_Value(firstScreenName);
			dialogComplement.set_CPCOBM_Value(firstScreenName);
			// Searching for the Screen element from current Dialog
			RadicalEntity searchedEntity = PacbaseModelService.SearchRadicalEntityDuringGeneration(generationEntryPoint, firstScreenName, "pacscreen", ples); //$NON-NLS-1$
			// Only a found screen overrides the defaults, and its external names win over its own
			// name; if nothing is found, currentFirstScreen keeps its earlier value.
			if (searchedEntity instanceof PacScreen) {
				currentFirstScreen = (PacScreen) searchedEntity;
				
				if (currentFirstScreen.getProgramExternalName().trim().length() > 0) {
					dialogComplement.set_CPCOB1_Value(currentFirstScreen.getProgramExternalName());
				} else {				
					dialogComplement.set_CPCOB1_Value(currentFirstScreen.getName());
				}
				if (currentFirstScreen.getScreenExternalName().trim().length() > 0) {
					dialogComplement.set_CPCOBM_Value(currentFirstScreen.getScreenExternalName());
					
				} else {				
				dialogComplement.set_CPCOBM_Value(currentFirstScreen.getName());
				}
			}
		} 
		return dialogComplement;
	}


	/**
	 * Preparing modified line for GLINE 
	 * 
	 * @param GLine
	 *            line line GLINE
	 * @return
	 */
	private EY3V prepLineForGLine(EY3V GLine, String typ, String desc, boolean isGCLine, boolean isGOLine, boolean isGGLine) {

		// Only G-G lines are filled in; any other line is returned exactly as given.
		if (isGGLine() == true){
			// The line number is written in plain decimal without padding.
			GLine.get_GRPR3V_Groupe_Value().get_GRLIB1PR_Groupe_Value().set_GRNULIGX_Value(String.valueOf(nuligGG));
			GLine.get_GRPR3V_Groupe_Value().get_GRLIB1PR_Groupe_Value().set_DOCAP_Value(typ);	
			GLine.get_GRPR3V_Groupe_Value().get_GRLIB1PR_Groupe_Value().get_GRV3SITE_Groupe_Value().set_ENTITE_Value(currentDialog.getName());
			/* See "G-Lines" in each screen name */
			if (isGGLineScreen == true) {
				// For screen-level G-G lines the screen name replaces the dialog name set just
				// above.
				GLine.get_GRPR3V_Groupe_Value().get_GRLIB1PR_Groupe_Value().get_GRV3SITE_Groupe_Value().set_ENTITE_Value(currentScreen.getName());
			}
			GLine.get_GRPR3V_Groupe_Value().get_GRLIB1PR_Groupe_Value().get_GRV3SITE_Groupe_Value().set_GRVGUIDE_Value("H  O A H  ");
			GLine.get_GRPR3V_Groupe_Value().get_GRLIB1PR_Groupe_Value().set_GRDEBLIB_Value(desc);
		}

		return GLine;
	}

	void setNameOfProject(String projectName) {
		nameOfProject = projectName;
	}

	String getNameOfProject() {
		return nameOfProject;
	}

	/**
	 * Callers get the internal list itself, so what they add changes this visitor's state.
	 */
	public List<PacbaseSegment> getScreenLines() {
		return screenLines;
	}

	boolean isGCLine() {
		return isGCLine;
	}

	void setWriteWBWA(boolean writeWBWAline) {
		writeWBWA = writeWBWAline;
	}

	boolean isWriteWBWA() {
		return writeWBWA;
	}

	void setWriteWBH2(boolean writeWBH2line) {
		writeWBH2 = writeWBH2line;
	}

	boolean isWriteWBH2() {
		return writeWBH2;
	}

	void setIsGCLine(boolean isGCLine) {
		this.isGCLine = isGCLine;
	}

	boolean isGOLine() {
		return isGOLine;
	}

	void setIsGOLine(boolean isGOLine) {
		this.isGOLine = isGOLine;
	}

	boolean isGGLine() {
		return isGGLine;
	}

	void setIsGGLine(boolean isGGLine) {
		this.isGGLine = isGGLine;
	}

	boolean isGGLineDial() {
		return isGGLineDial;
	}

	void setIsGGLineDial(boolean isGGLineDial) {
		this.isGGLineDial = isGGLineDial;
	}

	boolean isGGLineScreen() {
		return isGGLineScreen;
	}

	void setIsGGLineScreen(boolean isGGLineScreen) {
		this.isGGLineScreen = isGGLineScreen;
	}

	void setNumberOfLineOfMacro(int numberLine) {
		numberOfLine = numberLine;
	}

	int getNumberOfLineOfMacro() {
		return numberOfLine;
	}

	private PacbaseLinksEntitiesService getPacLinksEntitiesService() {
		return ples;
	}

	/* Adds each blank-separated option, upper-cased, to the dialog options */
	private void setTabOptions(String optionsS) {
		// Null or blank input adds nothing, and repeated options collapse into one entry of the
		// set.
		if (optionsS != null && optionsS.trim().length() != 0) {
			String options = optionsS.trim();
			StringTokenizer tokenizer = new StringTokenizer(options.toUpperCase());
			while (tokenizer.hasMoreTokens()) {
				String token = tokenizer.nextToken();
				tabOptionsDialog.add(token);
			}
			return;
		}
	}

}
