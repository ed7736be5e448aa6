package com.ibm.pdp.pacbase.generate.dialog.generate;

import com.ibm.pdp.mdl.kernel.DataDescriptionExtension;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.RadicalEntityExtension;
import com.ibm.pdp.mdl.pacbase.PacCELineCategory;
import com.ibm.pdp.mdl.pacbase.PacCELineField;
import com.ibm.pdp.mdl.pacbase.PacCELineLabel;
import com.ibm.pdp.mdl.pacbase.PacCELineScreenCall;
import com.ibm.pdp.mdl.pacbase.PacDLine;
import com.ibm.pdp.mdl.pacbase.PacDataElement;
import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacScreenCategoryNatureValues;
import com.ibm.pdp.mdl.pacbase.PacScreenFieldNatureValues;
import com.ibm.pdp.mdl.pacbase.PacScreenFieldTypeValues;
import com.ibm.pdp.pacbase.generate.CELine.VariableForCELine;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY13;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY4H;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegment;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;
import org.eclipse.emf.ecore.EObject;

/**
 * Fills Pacbase extraction segments for a dialog or screen from the kernel and Pacbase model.
 */
public class EY00PacbaseAndKernelVisitor {

	private VariableForCELine varForCELine;

	private PacDialog currentDialog;
	private PacScreen currentScreen;

	/**
	 * Set to true once setEY4HOption has applied the dialog options.
	 */
	boolean dialogOptionUpdate = false;
	private boolean ceLineFieldFound = false;
	private int rangDE = 0;
	
	 /**
	  * Returned by getOptionForGeneratedMap.
	  */
	 boolean nomap = false;
	 /**
	  * Set by the SSMON option for variants 01, 03, 04, X1, X3 and X4.
	  */
	 boolean ssmon = false;

	/**
	 * Set by the PACSQL option.
	 */
	private boolean isPacSQL = false;
	
	/*
	 * set the field of the object ey4H
	 * according to the option of the dialog.
	 */
	private EY4H setEY4HOption(Set<String> tabOption, EY4H ey4H, String varia, String varib, String groupForMultiRow) {
		// varia and varib are concatenated to get the whole variant
		String vari = varia.concat(varib);

		EY4H.GROPTION groption = ey4H.get_GROPTION_Groupe_Value();

		// Each option is accepted either as its bare name or as NAME=YES; BREAKDATE and HOSTCP=037
		// accept only the one form shown.
		if (tabOption.contains("MID=MOD") || tabOption.contains("MOD=MID"))
			groption.set_XMID_Value("1");

		if (tabOption.contains("NOTRAC") || tabOption.contains("NOTRAC=YES"))
			groption.set_XTRAC_Value("1");

		if ((tabOption.contains("MONITOFF") || tabOption.contains("MOFF") || (tabOption.contains("MONITOFF=YES")
				|| tabOption.contains("MOFF=YES")))
				&& ((vari.equals("01") || vari.equals("03") 
				|| (vari.equals("X1") || vari.equals("X3")))))
			groption.set_NMONIT_Value("1");


		if (tabOption.contains("HLPI") || tabOption.contains("HLPI=YES"))
			groption.set_THLPI_Value("1");

		if ((tabOption.contains("FOR") || tabOption.contains("FOR=YES")) )
			groption.set_FORCOB_Value("Z");

		if ((tabOption.contains("OFF") || (tabOption.contains("OFF=YES")))
				&& !vari.equals("10") && !vari.equals("21") && !vari.equals("20") 
				&& !varia.equals("3") && !varia.equals("Q") && !varia.equals("8")
				&& !varia.equals("R") )
			groption.set_XOFF_Value("1");

		// Comes after OFF, so ON wins when both options are present.
		if (tabOption.contains("ON") || (tabOption.contains("ON=YES")))
			groption.set_XOFF_Value("0");

		if ((tabOption.contains("OCF") || (tabOption.contains("OCF=YES"))))
			groption.set_OCF_Value("1");

		// XNOREP is always written: "0" with a repeat option, "1" otherwise.
		if ((tabOption.contains("REPET") || tabOption.contains("RPT") || (tabOption.contains("REPET=YES")
				|| tabOption.contains("RPT=YES"))))
			groption.set_XNOREP_Value("0");
		else
			groption.set_XNOREP_Value("1");

		if ((tabOption.contains("NOSAV") || tabOption.contains("NOSAV=YES")))
			groption.set_NOSAV_Value("1");

		if ((tabOption.contains("NOATTR") || tabOption.contains("NOATTR=YES")))
			groption.set_NOATTR_Value("1");

		if ((tabOption.contains("CSSA") || tabOption.contains("CSSA=YES")) )
			groption.set_CSSA_Value("1");

		if ((tabOption.contains("NOPSB") || tabOption.contains("NOPSB=YES")) 
				&& ((vari.equals("01") || vari.equals("03") || vari.equals("04"))
						        || (vari.equals("X1") || vari.equals("X3") || vari.equals("X4"))))
			groption.set_NOPSB_Value("1");

		// Only records the option on this visitor; no EY4H field is set for it.
		if ((tabOption.contains("SSMON") || tabOption.contains("SSMON=YES")) 
				&& ((vari.equals("01") || vari.equals("03") || vari.equals("04"))
						        || (vari.equals("X1") || vari.equals("X3") || vari.equals("X4"))))
				ssmon = true;

		if ((tabOption.contains("INDEXS") || tabOption.contains("INDEXS=YES"))
				&& ((varia.equals("0") || (varia.equals("X")))) )
			groption.set_INDEXS_Value("1");

		if ((tabOption.contains("SWAP") || tabOption.contains("SWAP=YES")) 
				&& ((vari.equals("01") || vari.equals("03") || vari.equals("04"))
						        || (vari.equals("X1") || vari.equals("X3") || vari.equals("X4"))))
		{
			groption.set_SWAP_Value("1");	
			varForCELine.isOptionSWAP  = true;
		}
			

		// SWAP and TBUR apply to disjoint variants, so at most one of them writes the SWAP value.
		if ((tabOption.contains("TBUR") || tabOption.contains("TBUR=YES")) 
				&& vari.equals("M0"))
			groption.set_SWAP_Value("2");

		// LPAGE sets the same NMONIT flag as MONITOFF.
		if ((tabOption.contains("LPAGE") || tabOption.contains("LPA") || (tabOption.contains("LPAGE=YES")
				|| tabOption.contains("LPA=YES"))) 
				&& ((vari.equals("01") || vari.equals("03") || vari.equals("04"))
								|| vari.equals("X1") || vari.equals("X3") || vari.equals("X4")))
			groption.set_NMONIT_Value("1");

		if ((tabOption.contains("TS") || tabOption.contains("TS=YES"))
				&& ((vari.equals("00") || vari.equals("0C") || vari.equals("02") || vari.equals("05")) 
						|| (vari.equals("X0") || vari.equals("XC") || vari.equals("X2") || vari.equals("X5"))))
			groption.set_XTS_Value("1");

		if ((tabOption.contains("SQLALL") || tabOption.contains("SQA") || (tabOption.contains("SQLALL=YES")
				|| tabOption.contains("SQA=YES"))))
			groption.set_XSQLA_Value("1");

		if ((tabOption.contains("F10") || (tabOption.contains("F10=YES"))))
			groption.set_XF10_Value("1");

		if ((tabOption.contains("MONIT") || (tabOption.contains("MONIT=YES")))
				&& (varia.equals("8") || varib.equals("5") 
						|| vari.equals("00") || vari.equals("0C") || vari.equals("02") 
						|| vari.equals("X0") || vari.equals("XC") || vari.equals("X2")))
		{
			groption.set_XMONIT_Value("1");
		}

		if (((tabOption.contains("HEXVAL") || tabOption.contains("HEXVAL=YES")) && vari.equals("80"))
				|| ((tabOption.contains("ZNUM") || tabOption.contains("ZNUM=YES")) 
						&& (varia.equals("4") || varia.equals("5") || varia.equals("6"))))
			groption.set_XZNUM_Value("1");

		if ((tabOption.contains("SQLCA") || tabOption.contains("SQC") || (tabOption.contains("SQLCA=YES")
				|| tabOption.contains("SQC=YES"))))
			groption.set_XSQLCA_Value("1");

		if ((tabOption.contains("SQLREF") || tabOption.contains("SQR") || (tabOption.contains("SQLREF=YES")
				|| tabOption.contains("SQR=YES"))))
			groption.set_XSQLRE_Value("1");

		if ((tabOption.contains("SQLIND") || tabOption.contains("SQI") || (tabOption.contains("SQLIND=YES")
				|| tabOption.contains("SQI=YES"))))
			groption.set_XSQLIN_Value("1");

		if ((tabOption.contains("REV") || (tabOption.contains("REV=YES"))))
			groption.set_REV_Value("1");

		if (((tabOption.contains("ATTRE") || tabOption.contains("ATTRE=YES")) && varia.equals("U"))
				|| ((tabOption.contains("NO-HU") || (tabOption.contains("NO-HU=YES"))) && vari.equals("M0")))
			groption.set_ATTRIE_Value("1");

		if (((tabOption.contains("TZVAR") || (tabOption.contains("TZVAR=YES"))) && (varia.equals("4") || varia.equals("5") || varia.equals("6")) && varib.equals("C")) )
			groption.set_TZVAR_Value("1");

		if (((tabOption.contains("TMF") || (tabOption.contains("TMF=YES"))) && (varia.equals("F") || varia.equals("R"))))
			groption.set_XTMF_Value("1");

		if (((tabOption.contains("PSBINIT") || tabOption.contains("PSBINIT=YES"))
				&& ((vari.equals("00") || vari.equals("02") || vari.equals("0C") || vari.equals("05")) 
								|| (vari.equals("X0") || vari.equals("XC") || vari.equals("X2") || vari.equals("X5"))))
				|| ((tabOption.contains("NOOPEN") || tabOption.contains("NOOPEN=YES"))
						&& (varia.equals("3") || varia.equals("Q") || varia.equals("I"))))
			groption.set_NOOPEN_Value("1");

		if ((tabOption.contains("NOLOCK") || (tabOption.contains("NOLOCK=YES"))))
			groption.set_NOLOCK_Value("1");

		if ((tabOption.contains("NOOPENB") || (tabOption.contains("NOOPENB=YES"))))
			groption.set_NOPENB_Value("1");

		if (((tabOption.contains("NOSDERR") || (tabOption.contains("NOSDERR=YES"))) && varia.equals("U")))
			groption.set_XSDERR_Value("1");

		if ((tabOption.contains("DYNPRT") || (tabOption.contains("DYNPRT=YES"))))
			groption.set_DYNPRT_Value("1");

		if ((tabOption.contains("CLSERV") || tabOption.contains("CLSERV=YES")) && varia.equals("R"))
			groption.set_CLSERV_Value("1");

		if (((tabOption.contains("ATTRIB") || tabOption.contains("ATTRIB=YES")) && (varia.equals("U") || vari.equals("02") || vari.equals("X2")))
				|| ((tabOption.contains("CVISION") || tabOption.contains("CVISION=YES")) && vari.equals("M0")))
			groption.set_XCVISI_Value("1");

		if ((tabOption.contains("DFHAID") || (tabOption.contains("DFHAID=YES")))
				&& (vari.equals("00") || vari.equals("0C") || vari.equals("02") 
						|| vari.equals("X0") || vari.equals("XC") || vari.equals("X2")))
			groption.set_XDFHAI_Value("1");

		if ((tabOption.contains("ERUC") || (tabOption.contains("ERUC=YES"))))
			groption.set_XERUC_Value("1");

		if (tabOption.contains("PACSQL") || tabOption.contains("PACSQL=YES"))
		{
			groption.set_XPASQL_Value("1");
			isPacSQL = true;
		}
			

		if (tabOption.contains("DCPROC") || tabOption.contains("DCPROC=YES"))
			groption.set_DCPROC_Value("1");

		if (tabOption.contains("BREAKDATE=YES"))
			groption.set_XBREAK_Value("1");
		
		if (tabOption.contains("LOGMES") || tabOption.contains("LOGMES=YES"))
			varForCELine.isOptionLOGMES = true;
		
		if (((tabOption.contains("LOGMES") || (tabOption.contains("LOGMES=YES"))) &&
				(varia.equals("3") || varia.equals("F") || varia.equals("O") || varia.equals("Q") 
									|| varib.equals("C") || varib.equals("1"))) )
			ey4H.get_GROPTIO2_Groupe_Value().set_LOGMES_Value("1");
		
		
		if ( ((tabOption.contains("DYNAM") || (tabOption.contains("DYNAM=YES")))
				&& (varia.equals("0") || varia.equals("X"))) )
			ey4H.get_GROPTIO2_Groupe_Value().set_XDYNAM_Value("1");
		
		if ((tabOption.contains("IMSME") || (tabOption.contains("IMSME=YES")))
				&& (vari.equals("01") || vari.equals("X1")))
			ey4H.get_GROPTIO2_Groupe_Value().set_IMSME_Value("1");
		
		if (tabOption.contains("MULTIROW") || tabOption.contains("MULTIROW=YES")) {
			groption.set_MULROW_Value("1") ;
			ey4H.set_GRGRP_Value(groupForMultiRow);
		}

		// Must stay after the MONITOFF and LPAGE steps, which can set NMONIT; trace is then
		// blanked even when NOTRAC was given.
		if (ey4H.get_GROPTION_Groupe_Value().get_NMONIT_Value().equals("1") 
				&& ey4H.get_GROPTION_Groupe_Value().get_XTRAC_Value().equals("1")
		) 
			groption.set_XTRAC_Value(" ");

		// Must stay after the MONIT step, since it reads the XMONIT value that step sets.
		if ((!ey4H.get_GROPTION_Groupe_Value().get_XMONIT_Value().equals("1")) 
				&& vari.equals("80"))
			groption.set_NOSAV_Value("1");

		if (tabOption.contains("HOSTCP=037"))
			ey4H.set_HOSTCP_Value("1");

		// Tells callers the dialog options have been applied to EY4H.
		dialogOptionUpdate = true;
		

		return ey4H;
	}

	/**
	 * From a description of W line, return the dataElementCode
	 * Right 6 caracteres must be a dataElementCode
	 * Or the code following a sign E=
	 * In other case return Null
	 */
	public static String getDataElementCodeForWLineDescription(String wLineDescription) {
		String dataElementCode = null;
		// Get start position or -1
		int startPosition= wLineDescription.indexOf('-');
		if (startPosition==-1) return null;// no DE begining by -
		
		//  Get the last position 
		int endPosition = -1;
		for (int i=startPosition;i<wLineDescription.length();i++) {
			char charact = wLineDescription.charAt(i);
			// '=' counts as part of the code so that an "E=" prefix is not cut off here.
			if (!Character.isLetterOrDigit(charact) && charact!='$' && charact!='-' && charact!='=') {
				endPosition=i;
				break;
			}
		}
		// if exist trunc description
		if (endPosition!=-1) {
			wLineDescription = wLineDescription.substring(0,endPosition);
		}
		// Begin at last -
		endPosition =wLineDescription.lastIndexOf('-')+1;
		int dataElementCodeLength = wLineDescription.length()-endPosition;
		// Get ending, is there a sign E=
		String dataElementCodeToAnalize = wLineDescription.substring(endPosition);
		// Example: "DESC-E=NAME" gives "NAME"; the "E=" prefix is skipped.
		if (dataElementCodeToAnalize.length()>1 && dataElementCodeToAnalize.charAt(1)=='=' && dataElementCodeToAnalize.charAt(0)=='E') {
			endPosition+=2;
			dataElementCodeLength = wLineDescription.length()-endPosition;
		}
		// Test length
		if (dataElementCodeLength<1) return null;
		if (dataElementCodeLength>6) return null;

		// Dataelement found
		dataElementCode = wLineDescription.substring(endPosition);
		if (dataElementCode==null) return null;
		dataElementCode = dataElementCode.toUpperCase();

		return dataElementCode;
	}
	
	public static String replace(String originalText, String subStringToFind, String subStringToReplaceWith) {
		int searchStart = 0;
		int foundIndex = 0;
		StringBuffer newText = new StringBuffer();
		
		/* Walk through the entire string, replacing the sub-string. */
		while ((foundIndex = originalText.indexOf(subStringToFind, searchStart)) >= 0) {

			newText.append(originalText.substring(searchStart, foundIndex));
			newText.append(subStringToReplaceWith);
			searchStart = foundIndex + subStringToFind.length();
		}
		
		/* Append anything left in the original string */
		newText.append(originalText.substring(searchStart));
		return newText.toString();
	}

	protected void prepDLineTypeRForElt(DataElement elt, EY13 ps) {
		// With COFIM "A*", the label comes from the GRCOLRUB group and D lines are not read.
		if (ps.get_GRCOFIM3_Groupe_Value().get_COFIM_Value().equals("A*")) {
			ps.set_LIRUBC_Value(ps.get_GRCOFIM3_Groupe_Value().get_GRCOLRUB_Groupe_Value().getCompleteContentForSegment());
		}
		else 	
		{
			PacDataElement pdelt = null;
			if (elt instanceof DataElement) {
				Iterator<RadicalEntityExtension> extensionsElt = elt.getExtensions().iterator();
				// Extensions that are not PacDataElement fail the cast and are skipped; the last
				// matching one is used.
				while (extensionsElt.hasNext()) {
					try {pdelt = (PacDataElement)extensionsElt.next();										
					}
					catch (Exception e) {}
				}
				Iterator<EObject> DLines = pdelt.getDLines().iterator();
				if (!DLines.equals(null)) {
					while(DLines.hasNext()) {
						PacDLine pPacDLine = (PacDLine)DLines.next();
						// When several R lines exist, the last one's description is kept.
						if (pPacDLine.getLineType().equals("R")) {
							ps.set_LIRUBC_Value((pPacDLine.getDescription()));
						}
					}
				}
				// With no R line description, the label falls back to the CORUB value.
				if (ps.get_LIRUBC_Value().trim().length() < 1) {
					ps.set_LIRUBC_Value(ps.get_CORUB_Value());
				}
				
			}
		}
	}

	protected void prepDLineTypeEForElt(DataElement elt, EY13 ps) {
		PacDataElement pdelt = null;
		com.ibm.pdp.mdl.pacbase.PacDataElementDescription pacded = null;
		boolean DLineTypeE = false;
		if (elt instanceof DataElement) {
			Iterator<RadicalEntityExtension> extensionsElt = elt.getExtensions().iterator();
			while (extensionsElt.hasNext()) {
				try {pdelt = (PacDataElement)extensionsElt.next();										
				}
				catch (Exception e) {}
			}
			Iterator<EObject> DLines = pdelt.getDLines().iterator();
			if (!DLines.equals(null)) {
				while(DLines.hasNext()) {
					PacDLine pPacDLine = (PacDLine)DLines.next();
					// Each E line overwrites the picture, so the last one wins; TYDAT "*" marks
					// the picture as coming from a D line.
					if (pPacDLine.getLineType().equals("E")) {
						DLineTypeE = true;
						ps.set_GRPICTU_Value((pPacDLine.getDescription()));
						ps.set_TYDAT_Value("*");
					}
				}
			}
			// Without its own E line, the element takes the E lines of the parent named in its
			// data description.
			if (DLineTypeE == false) {
				pacded=null;
				Iterator<DataDescriptionExtension> extensions = elt.getDataDescription().getExtensions().iterator();
				while (extensions.hasNext()) {
					try {pacded = (PacDataElementDescription)extensions.next();}
					catch (Exception e) {}
				}
				if (pacded.getParent()!=null)	{
					DataElement parentDataElement = ((PacDataElementDescription)pacded).getParent();
					PacDataElement PParentDataElement = null;
					if (parentDataElement instanceof DataElement) {
						Iterator<RadicalEntityExtension> extensionsEltP = parentDataElement.getExtensions().iterator();
						while (extensionsEltP.hasNext()) {
							try {PParentDataElement = (PacDataElement)extensionsEltP.next();										
							}
							catch (Exception e) {}
						}
						if (PParentDataElement != null) {
							Iterator<EObject> DLinesParent = PParentDataElement.getDLines().iterator();
							if (!DLinesParent.equals(null)) {
								while(DLinesParent.hasNext()) {
									PacDLine pPacDLine = (PacDLine)DLinesParent.next();
									if (pPacDLine.getLineType().equals("E")) {
										ps.set_GRPICTU_Value((pPacDLine.getDescription()));
										ps.set_TYDAT_Value("*");
									}
								}
							}
						}
					}
					
				}
			}
		}
	}

	public static String CleanEndOfField(String name) {
	    int end = name.length() - 1;
	    char val[] = name.toCharArray();
	    // Drops trailing spaces and control characters; an all-blank name gives an empty string.
	    while ((end >= 0) && (val[end] <= ' ')) {
		end--;
	    }
	    return new String(val,0,end+1);
	}

	boolean getOptionForGeneratedMap(){
		return nomap;
	}
	

	/**
	 * select DE which can be sent 
	 */
	private void selectDEForSubschema(EY13 ey13Obj, ArrayList<PacbaseSegment> listCorubToRemove, String subschema
			 ) {
		
		String grvcont = ey13Obj.get_GRVCONT_Groupe_Value().get_CA_Value();
		// The subschema number is 1-based, so "3" reads the third character of CA; a non-numeric
		// value throws NumberFormatException.
		int ssSchemaNumber = Integer.parseInt(subschema);
		ssSchemaNumber--; // 1 => 0th element
		char subschemaChar = grvcont.charAt(ssSchemaNumber);
		// Any character other than 'O', including blank, marks the element for removal.
		if (subschemaChar != 'O') // 'O' represents that DE has to be sent
			listCorubToRemove.add(ey13Obj);
	}

	private void instanciateSegmentVisitor(SegmentCompositionPacbaseAndKernelVisitor segmentVisitor){
		// A current screen takes precedence over the dialog for the generation settings.
		if (currentScreen!=null) {
			segmentVisitor.setScreenCodeToGenerate(currentScreen.getName());
			// The first character of the COBOL type literal is dropped to keep only the variant.
			segmentVisitor.setVariantGenerateBibForScreen(currentScreen.getGenerationParameter().getCobolType().getLiteral().substring(1));
			segmentVisitor.setDelimGenerateBibForScreen(currentScreen.getGenerationParameter().getAlphanumericDelimiter());
		}else {
			segmentVisitor.setDialogCodeToGenerate(currentDialog.getName());
			segmentVisitor.setVariantGenerateBibForScreen(currentDialog.getGenerationParameter().getCobolType().getLiteral().substring(1));
			segmentVisitor.setDelimGenerateBibForScreen(currentDialog.getGenerationParameter().getAlphanumericDelimiter());
		}
		
	}

	/**
	 * Search the number of the key of this DataElement in the current screen 
	 * @return the rank of the field, or 0 when it is not found
	 */
	private int searchKeyInCELine(DataElement dataEl1) {
		rangDE = 0;
		
		int IXF2BR=1;
		int IXF1BR=1;
		
		int REPETV = 1;
		int REPETH=1;
		int XF2BREPETV=1;
		setCeLineFieldFound(false);
		
		Iterator<?> ceLinesIterator = currentScreen.getCELines().iterator();
		while (ceLinesIterator.hasNext()) {
			Object obj = ceLinesIterator.next();
			
			if(obj instanceof PacCELineCategory) {
				PacCELineCategory ceLinecategory = (PacCELineCategory)obj;
				if (ceLinecategory.getCategoryNature().equals(PacScreenCategoryNatureValues._R_LITERAL)) {
					// Marks where a repeated category starts, so the Z category line can expand
					// the fields counted since then.
					IXF1BR = IXF2BR;	
					XF2BREPETV = ceLinecategory.getVerticalRepetition();
				}
				// end of the repeated category: XF2BR = (XF2BR - XF1BR) * REPETV + XF1BR
				if (ceLinecategory.getCategoryNature().equals(PacScreenCategoryNatureValues._Z_LITERAL)) {
					// Closing a repeated block multiplies its span by the vertical repetition; for
					// example, a block starting at 5 whose fields reach 8, repeated 4 times, moves
					// the counter to (8-5)*4+5 = 17.
					IXF2BR = (IXF2BR - IXF1BR) * XF2BREPETV + IXF1BR;
				}

				if (ceLinecategory.getVerticalRepetition() < 1)
					REPETV = 1;
		
				if (ceLinecategory.getHorizontalRepetition() < 1)
					REPETH = 1;
				continue;
			}
			if(obj instanceof PacCELineField) {
				
				PacCELineField ceLineField = ((PacCELineField)obj);
				
				// Only fields of nature V take part in the rank count.
				if (!ceLineField.getFieldNature().equals(PacScreenFieldNatureValues._V_LITERAL)) {
					continue;
				}
				
				// PF key fields never match, but they still advance the rank below.
				if (!ceLineField.getFieldType().equals(PacScreenFieldTypeValues._PF_KEY_LITERAL)
						&& ceLineField.getDataElement().getName().equals(dataEl1.getName())) {  
					// This field is associated with current DE
					ceLineFieldFound = true;
					break;
				}
				
				if (ceLineField.getVerticalRepetition() < 1)
					REPETV = 1;
				else
					REPETV = ceLineField.getVerticalRepetition();
				if (ceLineField.getHorizontalRepetition() < 1)
					REPETH = 1;
				else
					REPETH = ceLineField.getHorizontalRepetition();
				// A field that does not match advances the rank by its number of occurrences; for
				// example, 3 vertical by 2 horizontal adds 6.
				IXF2BR += (REPETV * REPETH);
				continue;
			}
			
			if (obj instanceof PacCELineLabel) {
				continue;
			}
			
			if (obj instanceof PacCELineScreenCall) {
				PacCELineScreenCall pacbaseObject = (PacCELineScreenCall)obj;
				PacScreen screenCalled = pacbaseObject.getScreen();
				int nbCelineV = searchCElinesForScreenCalled(screenCalled, dataEl1);
				IXF2BR += nbCelineV;
				if (!isCeLineFieldFound()) {
					continue;
				}
				else{
					// The count from the called screen includes the matched field itself, so one
					// is taken back to give its own rank.
					IXF2BR--;
					break;
				}
			} else
				continue;

		}

		// Zero means not found; a found field always has a rank of at least 1.
		if (!ceLineFieldFound)
			IXF2BR = 0;
		return IXF2BR;
	}
}
