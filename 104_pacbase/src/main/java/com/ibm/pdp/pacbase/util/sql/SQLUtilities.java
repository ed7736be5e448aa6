/*
 * Static helpers for SQL generation that turn data-element references into relational names and
 * date-conversion expressions. findRelationalLabel takes a code from a description with
 * findDataElementCode and resolves it through searchDataElement. It then takes the label from the
 * element's R-type D-line (getRelationLabelFromDE) or from an alias on the aggregate's data calls
 * (findRelationalLabelInDag and searchAlias), falling back to the code itself. findInfosToConvert
 * collects the E-line format plus the element and parent descriptions and passes them to
 * formatToConvert, which joins lookup-table fragments around a LIBRELTOREPLACE marker. The access
 * field is the only instance state; every method except setAccess is static.
 */
package com.ibm.pdp.pacbase.util.sql;

import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataDefinition;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataElementDescription;
import com.ibm.pdp.mdl.pacbase.PacDLine;
import com.ibm.pdp.mdl.pacbase.PacDataCall;
import com.ibm.pdp.mdl.pacbase.PacDataCallMore;
import com.ibm.pdp.mdl.pacbase.PacDataElement;
import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;
import com.ibm.pdp.mdl.pacbase.PacDataElementInternalUsageValues;
import com.ibm.pdp.mdl.pacbase.PacDialogTypeValues;
import com.ibm.pdp.mdl.pacbase.PacFormatTypeValues;
import com.ibm.pdp.mdl.pacbase.PacGeneratedDateFormatValues;
import com.ibm.pdp.mdl.pacbase.PacScreen;

import java.util.Iterator;
import java.util.List;

/**
 * SQL Generator utilities
 */
public class SQLUtilities {

	public static final String copyright = "Licensed Materials - Property of Acme Vendor\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright Acme Vendor 2014, 2016.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Vendor."; //$NON-NLS-1$

	/**
	 * Standard access list
	 */
	public enum standardAccessList {DC,R,RU,W,RW,D,P,RN,CL,SP,RA,EX};
	
	/** Standard access */
	public standardAccessList access;
	
	/** Keywords defining the order of the operations */
	private static final String[] lsOrdre = {"ADD", "ORDER", "ACCESS", "COLUMN", "WHERE", "PARAM", "FROM"}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$
	
	/**
	 * ACCESS, COLUMN, PARAM, ORDER and FROM repeat entries of lsOrdre, while ORDBY is the two-word
	 * form of ORDER.
	 */
	public static final String ACCESS = "ACCESS"; //$NON-NLS-1$
	public static final String COLUMN = "COLUMN"; //$NON-NLS-1$
	public static final String PARAM = "PARAM"; //$NON-NLS-1$
	public static final String ORDBY = "ORDER BY"; //$NON-NLS-1$
	public static final String ORDER = "ORDER"; //$NON-NLS-1$
	public static final String FROM = "FROM"; //$NON-NLS-1$
	
	/**
	 * findDataElementCode ends a code at this character, as it does at whitespace and '.'.
	 */
	public static final char EQUAL = '=';
	
	/**
	 * Convert the string into a PDP compatible value 
	 */
	public static standardAccessList getAccess(String access){
		// Compared with equals, so a null argument throws NullPointerException. The starred forms
		// *D, *R, *P and *C map to DC, R, P and CL.
		if (access.equals("DC")) { //$NON-NLS-1$
			return standardAccessList.DC;
		}else if (access.equals("*D")) { //$NON-NLS-1$
			return standardAccessList.DC;
		}else if (access.equals("R")) { //$NON-NLS-1$
			return standardAccessList.R;
		}else if (access.equals("*R")) { //$NON-NLS-1$
			return standardAccessList.R;
		}else if (access.equals("RU")) { //$NON-NLS-1$
			return standardAccessList.RU;
		}else if (access.equals("W")) { //$NON-NLS-1$
			return standardAccessList.W;
		}else if (access.equals("RW")) { //$NON-NLS-1$
			return standardAccessList.RW;
		}else if (access.equals("D")) { //$NON-NLS-1$
			return standardAccessList.D;
		}else if (access.equals("P")) { //$NON-NLS-1$
			return standardAccessList.P;
		}else if (access.equals("*P")) { //$NON-NLS-1$
			return standardAccessList.P;
		}else if (access.equals("RN")) { //$NON-NLS-1$
			return standardAccessList.RN;
		}else if (access.equals("CL")) { //$NON-NLS-1$
			return standardAccessList.CL;
		}else if (access.equals("*C")) { //$NON-NLS-1$
			return standardAccessList.CL;
		}else if (access.equals("RA")) { //$NON-NLS-1$
			return standardAccessList.RA;
		}else if (access.equals("EX")) { //$NON-NLS-1$
			return standardAccessList.EX;
		}
		// Any string not matched above, including "" and "SP", gives SP.
		return standardAccessList.SP;	
	}
	
	/**
	 * The only method that writes the instance field; the static getAccess leaves it unchanged.
	 */
	public void setAccess(standardAccessList access) {
		this.access = access;
	}
	
	/**
	 * Search the code for a data element  
	 */
	public static String findDataElementCode(String newDesc) {
		
		// When "SQL-" occurs, reading starts just after its first occurrence, since the index plus
		// 4 skips the prefix.
		int startPosition = -1;
		if (newDesc.contains("SQL-")){ //$NON-NLS-1$
			startPosition = newDesc.indexOf("SQL-") + 4; //$NON-NLS-1$
		}
		
		// Shouldn't have any of these characters in a Pacbase data element code
		String specialChars = "\\/:*<>|\"%#?"; //$NON-NLS-1$
		String line = ""; //$NON-NLS-1$
		if (startPosition >= 0){
			line = newDesc.substring(startPosition);
		}else{
			line = newDesc;
		}
			
		int endPosition = -1;
		// Starting at 1 always keeps the first character, even a blank one. Only whitespace, '.'
		// and '=' end the code; '$', '-' and the special characters are never among these, so they
		// stay inside the code.
		for (int i=1; i < line.length(); i++){
			char charact = line.charAt(i);
			// Ignore special characters and $ and -
			if ((Character.isWhitespace(charact) || charact == '.' || charact == EQUAL) 
					&& charact != '$' && charact != '-' && specialChars.indexOf(charact) == -1 ){
				endPosition = i;
				break;
			}
		}
		// For example, "SQL-DATE1 = X" gives line "DATE1 = X"; the space at index 5 ends it,
		// returning "DATE1". With no terminator the whole remainder is returned, and "" gives "".
		if (endPosition > 0){
			return line.substring(0, endPosition);
		}
		return line;
	}
	
	/**
	 * Get the information to convert about the data element 
	 */
	public static String findInfosToConvert(DataElement de, PacGeneratedDateFormatValues generatedDataFormat, PacFormatTypeValues formatType){
		// Stays "" when no E-type D-line exists, which keeps the later formatE.equals calls in
		// formatToConvert from receiving null.
		String formatE = ""; //$NON-NLS-1$
		
		// Get E-Line of the data element if it exists
		List<?> extensions = de.getExtensions();    
		for (int i=0; i<extensions.size();i++) {
			Object object = extensions.get(i);
			if (object instanceof PacDataElement) {
				PacDataElement pacDataElement = (PacDataElement)object;
			
				List<?> dLines = pacDataElement.getDLines();
				for(int j=0;j<dLines.size();j++){
					PacDLine dline = (PacDLine) dLines.get(j);
					// The loop keeps overwriting, so the last E line wins.
					if (dline.getLineType().equals("E")) { //$NON-NLS-1$
						formatE = dline.getDescription();
					}
				}
			}
		}
		
		// The first PacDataElementDescription in the element's description decides the result and
		// is returned at once.
		List<?> ddExtensions = de.getDataDescription().getExtensions();     	 
		for (int ind=0; ind<ddExtensions.size();ind++) {
			Object object = ddExtensions.get(ind);
			if (object instanceof PacDataElementDescription) {
				PacDataElementDescription ded = (PacDataElementDescription)object;
				// The parent's E lines overwrite formatE, so a parent E line takes precedence over
				// the element's own.
				if (ded.getParent() != null) {
					DataElement deParent = ded.getParent();
					List<?> dedExtensions = deParent.getExtensions();    
					for (int i=0; i<dedExtensions.size();i++) {
						Object dedObject = dedExtensions.get(i);
						if (dedObject instanceof PacDataElement) {
							PacDataElement pacDataElement = (PacDataElement)dedObject;
						
							List<?> dLines = pacDataElement.getDLines();
							for(int j=0;j<dLines.size();j++){
								PacDLine dline = (PacDLine) dLines.get(j);
								if (dline.getLineType().equals("E")) { //$NON-NLS-1$
									formatE = dline.getDescription();
								}
							}
						}
					}
										
					List<?> ddExtensionsP = deParent.getDataDescription().getExtensions();       	 
					int indp = 0;
					// If the parent's description holds no PacDataElementDescription, this loop
					// ends without returning and the outer scan moves on to the next extension.
					while (indp<ddExtensionsP.size()) {
						Object objectp = ddExtensionsP.get(indp);
						if (objectp instanceof PacDataElementDescription) {
							PacDataElementDescription dedp = (PacDataElementDescription)objectp;
							
							// There is a parent, return the format to convert and pass the parent too.
							return formatToConvert(ded, dedp, formatE, generatedDataFormat, formatType);
						}
						indp++;
					}
				}else{
					// There is no parent, return the format to convert.
					return formatToConvert(ded, null, formatE, generatedDataFormat, formatType);
				}
			}
		}	
		// Reached only when no description extension led to a formatToConvert call.
		return null;
	}
	
	/**
	 * Search the relational name of the data element 
	 */
	public static String findRelationalLabel(GeneratorInfosForSQLEntities entInfos, String newDesc){
		DataAggregate dag = entInfos.getDag();
		String relationalLabel = ""; //$NON-NLS-1$
		String dataElementCode = ""; //$NON-NLS-1$
		
		// Search the data element code
		dataElementCode = findDataElementCode(newDesc);
		// Resolved as a shared data element in the project and package of the program, screen or
		// server, in that order.
		DataElement de = searchDataElement(entInfos,dataElementCode);
		if (de != null) {
			// The D-line label is used only when the resolved name equals the code exactly;
			// otherwise relationalLabel stays "", and the replacement below removes the code.
			if (de.getName().equals(dataElementCode)) {		
				relationalLabel = getRelationLabelFromDE(de,dag);
			}
		}else{
			// Not resolvable: try an alias on the aggregate's data calls, then keep the code
			// itself.
			relationalLabel = findRelationalLabelInDag(dataElementCode, dag);
			if (relationalLabel == null) {
				relationalLabel = dataElementCode;
			}
		}
		// replaceAll treats the code as a regular expression and the label as a replacement
		// pattern, and replaces every occurrence. For example, "SQL-DATE1 = X" with label DT_CRE
		// becomes "SQL-DT_CRE = X", because the prefix is kept.
		return newDesc.replaceAll(dataElementCode, relationalLabel);
	}
	
	/**
	 * Search the relational name into the dag 
	 */
	public static String findRelationalLabelInDag(String dataElementCode, DataAggregate dag){
		// Only DataCall components of the aggregate description are examined; other components are
		// skipped.
		DataCall datacall = null;
		
		// Search in the DAG
		DataAggregateDescription dad = (DataAggregateDescription) dag.getDataDescription();
    	for (Iterator<?> it = dad.getComponents().iterator(); it.hasNext();) {
			Object obj = it.next();
			if (!(obj instanceof DataCall)){
				continue;
			}
			DataCall dc = (DataCall) obj;
			DataDefinition dcDef = dc.getDataDefinition();
			DataAggregateDescription dcDesc = null;
			DataElementDescription dcDataElemDesc = null;
			// A call's description is either a group (aggregate description) or an element
			// description; at most one of these locals is set.
			if (dc.getDataDescription() instanceof DataAggregateDescription) {
				dcDesc = (DataAggregateDescription) dc.getDataDescription();
			}
			if (dc.getDataDescription() instanceof DataElementDescription){
				dcDataElemDesc = (DataElementDescription) dc.getDataDescription();  
			}
			// Calls without a definition are matched in one of two ways: through nested calls one
			// level down by their definition owner's name, or through the element description's
			// owner name.
			if (dcDef == null) {
				if (dcDesc != null) {
					for (Iterator<?> it2 = dcDesc.getComponents().iterator(); it2.hasNext();) {
						Object obj2 = it2.next();
						if (obj2 instanceof DataCall){
							DataCall dc2 = (DataCall) obj2;
							DataDefinition dcDef2 = dc2.getDataDefinition();
							if (dcDef2 != null && dcDef2.getOwner().getName().equals(dataElementCode)) {
								datacall = dc2;
								// This break leaves only the nested loop. The outer scan
								// continues, so a later match replaces datacall.
								break;
							}
						}
					}
				}else if (dcDataElemDesc != null){
					// On a name match, the first DataCall extension becomes the match. A
					// PacDataCall extension ends the search with its alias, even a null one.
					if (dcDataElemDesc.getOwner().getName().equals(dataElementCode)) {
						for (Iterator<?> it2 = dc.getExtensions().iterator(); it2.hasNext();){
							Object obj2 = it2.next();
							if (obj2 instanceof DataCall){
								datacall = (DataCall) obj2;
								break;
							}else if (obj2 instanceof PacDataCall){
								// Search the alias into the DataCall
								return searchAlias((PacDataCall) obj2);
							}
						}
					}
				}
			}else if (dcDef.getOwner().getName().equals(dataElementCode)) {
				// A direct definition match is the only case that stops the outer scan.
				datacall = dc;
				break;
			}
		}			
		// The alias comes from the first PacDataCall extension of the matched call; the result is
		// null when nothing matched or no alias is set.
		if (datacall != null){
			PacDataCall pacDataCall = null; 
			// Search the alias into the DataCall
			List<?> extensions = datacall.getExtensions();    
			for (int j=0; j<extensions.size();j++) {
				Object object = extensions.get(j);
				if (object instanceof PacDataCall) {
					pacDataCall = (PacDataCall)object;
					return searchAlias(pacDataCall);
				}
			}
		} 
		return null;
	}

	/**
	 * Format Extended Date
	 */
	public static String formatExtendedDate(PacDataElementDescription ded, PacDataElementDescription dedp, String formatE){

		// The condition reduces to "parent present and own usage inherited"; in every other case
		// the element's own usage applies, so the initial N value is always replaced.
		PacDataElementInternalUsageValues effectiveUsage = PacDataElementInternalUsageValues._N_LITERAL;
		
		// Parent internal usage is used when the usage is inherited
		if ((dedp == null || ded.getInternalUsage().equals(PacDataElementInternalUsageValues._INHERITED_LITERAL)) &&
				dedp != null){
			effectiveUsage = dedp.getInternalUsage();
		}else{
			effectiveUsage = ded.getInternalUsage();
		}
		
		// Format date
		if (effectiveUsage.equals(PacDataElementInternalUsageValues._D_LITERAL)){
			
			// Formats of four or more characters are tried whole, then as the first two plus last
			// two characters; for example, "ABCDEF" falls back to key "ABEF". Shorter, empty or
			// null formats give null.
			if (formatE != null && !formatE.equals("") && formatE.length() > 3){ //$NON-NLS-1$
				String newFormatE = formatE.substring(0,2) + formatE.substring(formatE.length() - 2);
				
				String s = PacbaseGeneratorForSQL.DATESNONSTOP.get(formatE);
				if (s != null){
					return s;
				}else{
					return PacbaseGeneratorForSQL.DATESNONSTOP.get(newFormatE);
				}
			}else{
				return null;
			}
		}
		// Non-date usage yields null.
		return null;
	}
	
	/**
	 * Get the conversion expression for a date data element 
	 */
	public static String formatToConvert(PacDataElementDescription ded, PacDataElementDescription dedp, String formatE, PacGeneratedDateFormatValues generatedDataFormat, PacFormatTypeValues formatType){
		// True when the description's owner is a DataElement. Only then are parent fallbacks,
		// output format and formatType consulted.
		Boolean isDefined = false;

		if (ded.getOwner() instanceof DataElement){
			isDefined = true;
		}
		 
		String effectiveInputFormat=""; //$NON-NLS-1$
		String effectiveInternalFormat=""; //$NON-NLS-1$
		String effectiveOutputFormat=""; //$NON-NLS-1$
		String format = null;
		PacDataElementInternalUsageValues effectiveUsage = PacDataElementInternalUsageValues._N_LITERAL;
		
		// Parent internal usage is used when the usage is inherited
		if ((dedp == null || ded.getInternalUsage().equals(PacDataElementInternalUsageValues._INHERITED_LITERAL)) &&
				dedp != null){
			effectiveUsage = dedp.getInternalUsage();
		}else{
			effectiveUsage = ded.getInternalUsage();
		}
		
		// If not date return  null value
		if (effectiveUsage.equals(PacDataElementInternalUsageValues._D_LITERAL)) {
			
			if (isDefined){
				// Parent format is used when not set
				if ((dedp == null || ded.getInputFormat().equals("")) && dedp != null){ //$NON-NLS-1$
					effectiveInputFormat = dedp.getInputFormat();
				}else{
					effectiveInputFormat = ded.getInputFormat();
				}
				
				// Parent format is used when not set
				if ((dedp == null || ded.getInternalFormat().equals("")) && dedp != null){ //$NON-NLS-1$
					effectiveInternalFormat = dedp.getInternalFormat();
				}else{
					effectiveInternalFormat = ded.getInternalFormat();
				}
				
				// Parent format is used when not set
				if ((dedp == null || ded.getOutputFormat().equals("")) && dedp != null){ //$NON-NLS-1$
					effectiveOutputFormat = dedp.getOutputFormat();
				}else{
					effectiveOutputFormat = ded.getOutputFormat();
				}
				

				if (formatType != null){
					// Get input format
					if (formatType.equals(PacFormatTypeValues._E_LITERAL)) {					
						format = effectiveInputFormat;
					// Get internal format
					}else if (formatType.equals(PacFormatTypeValues._I_LITERAL)) {
						format = effectiveInternalFormat;
					}
				}else{
					// Without formatType, a non-empty internal format wins over the input format;
					// both empty leaves format as "".
					if (!effectiveInputFormat.equals("")){ //$NON-NLS-1$
						format = effectiveInputFormat;
					}else{
						format = ded.getInputFormat();
					}
					if (!effectiveInternalFormat.equals("")){ //$NON-NLS-1$
						format = effectiveInternalFormat;
					}else if (format.equals("")){ //$NON-NLS-1$
						format = ded.getInternalFormat();
					}
				}
			}else{
				// For descriptions not owned by a DataElement, a non-empty own internal format
				// wins over the input format; both empty leave format null.
				if (!ded.getInputFormat().equals("")){ //$NON-NLS-1$
					format = ded.getInputFormat();
				}
				if (!ded.getInternalFormat().equals("")){ //$NON-NLS-1$
					format = ded.getInternalFormat();
				}
			}

			if (format == null){
				return null;
			}
			String outputFormat = ""; //$NON-NLS-1$
			
			// Convertible formats start with I, E, M or G, start with T other than "TS", or are
			// "S" or S followed by a non-digit. Others, such as "S1", "TS" or "", fall through to
			// return null.
			if (format.startsWith("I") || format.startsWith("E") || format.equals("S") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
					|| format.length()>1 && format.startsWith("S") && !Character.isDigit(format.charAt(1)) //$NON-NLS-1$
					|| format.startsWith("M") || format.startsWith("G") || format.startsWith("T") && !format.equals("TS")){ //$NON-NLS-1$ //$NON-NLS-2$
				
				// formatE must be non-null here. A non-empty E-line description overrides the
				// output format.
				if (!effectiveOutputFormat.equals("")){	 //$NON-NLS-1$
					if (formatE.equals("")) { //$NON-NLS-1$
						outputFormat = effectiveOutputFormat;
					} else {
						outputFormat = formatE;
					}
					
					String resultToChar = ""; //$NON-NLS-1$
					// Convert output format
					if (outputFormat.startsWith("I") || outputFormat.startsWith("E") || outputFormat.equals("S") //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
							|| (outputFormat.length()>1 && outputFormat.startsWith("S") && !Character.isDigit(outputFormat.charAt(1))) //$NON-NLS-1$
							|| outputFormat.startsWith("M") || outputFormat.startsWith("G") || (outputFormat.startsWith("T") && !outputFormat.equals("TS"))){ //$NON-NLS-1$ //$NON-NLS-2$
						// Key: the generated date format literal without its first character,
						// followed by the output format's first letter. For example, literal "xAB"
						// with output "EDD" gives "ABE". A null generatedDataFormat throws here.
						resultToChar = PacbaseGeneratorForSQL.TABLETOCHAR2.get(generatedDataFormat.getLiteral().substring(1) + outputFormat.substring(0,1));
					}else{
						resultToChar = outputFormat;
					}
				
					// Missing prefix or suffix entries become "", so the result is at least the
					// bare marker.
					String s1 = PacbaseGeneratorForSQL.TABLECONVERT3.get(resultToChar);
					String s2 = PacbaseGeneratorForSQL.TABLECONVERT4.get(resultToChar);
					if (s1 == null){s1 = ""; //$NON-NLS-1$
					} 
					if (s2 == null){s2 = ""; //$NON-NLS-1$
					} 
					return s1 + "LIBRELTOREPLACE" + s2; //$NON-NLS-1$
				}else{
					// With no output format, the key uses the whole format after the literal's
					// remainder.
					String s1 = PacbaseGeneratorForSQL.TABLECONVERT1.get(generatedDataFormat.getLiteral().substring(1) + format);
					String s2 = PacbaseGeneratorForSQL.TABLECONVERT2.get(generatedDataFormat.getLiteral().substring(1) + format);
					if (s1 == null){s1 = ""; //$NON-NLS-1$
					} 
					if (s2 == null){s2 = ""; //$NON-NLS-1$
					} 
					return s1 + "LIBRELTOREPLACE" + s2; //$NON-NLS-1$
				}
			}

		}
		return null;
	}

	/**
	 * Search the relational name from the data element 
	 */
	public static String getRelationLabelFromDE(DataElement de, DataAggregate dag){	
		// Stays "" when the element has no PacDataElement extension; with several, the last one
		// decides.
		String relationalLabel = ""; //$NON-NLS-1$
		PacDataElement pacDataElement = null;
		List<?> extensions = de.getExtensions();    
		for (int i=0; i<extensions.size();i++) {
			Object object = extensions.get(i);
			if (object instanceof PacDataElement) {
				pacDataElement = (PacDataElement)object;
			
				List<?> dLines = pacDataElement.getDLines();
				for(int j=0;j<dLines.size();j++){
					PacDLine dline = (PacDLine) dLines.get(j);
					// The first R-type D-line returns at once. Otherwise the label is the
					// aggregate alias or, failing that, the element's name.
					if (dline.getLineType().equals("R")) { //$NON-NLS-1$
						return dline.getDescription();
					}
				}
				relationalLabel = findRelationalLabelInDag(de.getName(), dag);
				if (relationalLabel == null) {
					relationalLabel = de.getName();
				}
			}
		}
		return relationalLabel;
	}
	
	/**
	 * If the screen is a client one?
	 * @param scr The screen to check
	 * @return True,if the screen is a client one
	 */
	public static boolean isClient(PacScreen scr){
		// NONE and MW mean non-client, whether set directly or inherited from the dialog; every
		// other type counts as client. An inherited type needs a non-null dialog.
		if (scr.getDialogType().equals(PacDialogTypeValues._NONE_LITERAL)) {
			return false;
		}
		if (scr.getDialogType().equals(PacDialogTypeValues._MW_LITERAL)) {
			return false;
		}
		// Inherited
		if (scr.getDialogType().equals(PacDialogTypeValues._INHERITED_LITERAL) 
				&& scr.getDialog().getDialogType().equals(PacDialogTypeValues._NONE_LITERAL)) {
			return false;
		}
		if (scr.getDialogType().equals(PacDialogTypeValues._INHERITED_LITERAL) 
				&& scr.getDialog().getDialogType().equals(PacDialogTypeValues._MW_LITERAL)) {
			return false;
		}
		
		return true;
	}
	
	/**
	 * Search alias
	 */
	public static String searchAlias(PacDataCall pacDataCall){
		// The first more-line whose update target starts with "A*" supplies the alias after those
		// two characters, e.g. "A*CUST_NAME" gives "CUST_NAME". A blank target is skipped, and a
		// null call or no match gives null.
		if (pacDataCall != null){
			PacDataCallMore pacDataCallMor = null; 
			
			List<?> extensMoreLine =pacDataCall.getMoreLines();
			if (extensMoreLine != null){
				for (Iterator<?> it2 = extensMoreLine.iterator(); it2.hasNext();){
					pacDataCallMor = (PacDataCallMore) it2.next();
					if (pacDataCallMor.getUpdateTarget().trim().length() > 0 &&
							pacDataCallMor.getUpdateTarget().startsWith("A*")){ //$NON-NLS-1$
						return pacDataCallMor.getUpdateTarget().substring(2);
					}
				}								
			}
		}
		return null;
	}
	
	/**
	 * Search Data Element 
	 */
	public static DataElement searchDataElement(GeneratorInfosForSQLEntities entInfos, String dataElementCode){
		// Context priority is program, then screen, then server; when the first two are null,
		// getSrv must not be null.
		if (entInfos.getPgm() != null){
			return (DataElement) PTEditorService.resolveSharedResource(entInfos.getPgm().getProject(), entInfos.getPgm().getPackage(), dataElementCode, "dataelement"); //$NON-NLS-1$
		}else if (entInfos.getScr() != null){
			return (DataElement) PTEditorService.resolveSharedResource(entInfos.getScr().getProject(), entInfos.getScr().getPackage(), dataElementCode, "dataelement"); //$NON-NLS-1$
		}else{
			return (DataElement) PTEditorService.resolveSharedResource(entInfos.getSrv().getProject(), entInfos.getSrv().getPackage(), dataElementCode, "dataelement"); //$NON-NLS-1$
		}
	}
	
	/**
	 * Search Data Aggregate 
	 */
	public static DataAggregate searchDataAggregate(ScreenGeneratorInfosForSQL scrInfos, String segmentCode){
		// Without a screen there is no project to resolve in, so null is returned.
		if (scrInfos.getScreen() != null){
			return (DataAggregate) PTEditorService.resolveSharedResource(scrInfos.getScreen().getProject(), scrInfos.getScreen().getPackage(), segmentCode, "dataaggregate"); //$NON-NLS-1$
		}else{
			return null;
		}
	}
	
	/**
	 * Strips only leading characters for which Character.isWhitespace is true; an all-blank string
	 * gives "".
	 */
	public static String trimLeft(String s){
		int i = 0;
		while (i < s.length() && Character.isWhitespace(s.charAt(i))) {
		    i++;
		}
		return s.substring(i);
	}

	/**
	 * Returns the static array itself, not a copy, so writes through it change the order seen by
	 * every caller.
	 */
	public static Object[] getLsOrdre() {
		return lsOrdre;
	}
}
