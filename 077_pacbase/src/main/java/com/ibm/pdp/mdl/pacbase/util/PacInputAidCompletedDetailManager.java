package com.ibm.pdp.mdl.pacbase.util;

import com.ibm.pdp.mdl.pacbase.PacCobolRecordLevelValues;
import com.ibm.pdp.mdl.pacbase.PacCopybook;
import com.ibm.pdp.mdl.pacbase.PacCopybookCobolLocationCodeValues;
import com.ibm.pdp.mdl.pacbase.PacCopybookGenerationTypeValues;
import com.ibm.pdp.mdl.pacbase.PacCopybookPresIndicatorValues;
import com.ibm.pdp.mdl.pacbase.PacFormatTypeValues;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacGenElemFromGuideInputAid;
import com.ibm.pdp.mdl.pacbase.PacGenElemFromVirtualInputAid;
import com.ibm.pdp.mdl.pacbase.PacGeneratedDescriptionTypeValues;
import com.ibm.pdp.mdl.pacbase.PacGenerationElementGuide;
import com.ibm.pdp.mdl.pacbase.PacGenerationElementVirtual;
import com.ibm.pdp.mdl.pacbase.PacInputAid;
import com.ibm.pdp.mdl.pacbase.PacInputAidCallTypeLineValues;
import com.ibm.pdp.mdl.pacbase.PacInputAidDescriptionLine;
import com.ibm.pdp.mdl.pacbase.PacInputAidDescriptionLineTypeValues;
import com.ibm.pdp.mdl.pacbase.PacInputAidGLine;
import com.ibm.pdp.mdl.pacbase.PacInputAidSymbolicValueLine;
import com.ibm.pdp.mdl.pacbase.PacProgramVariantValues;
import com.ibm.pdp.mdl.pacbase.impl.PacbaseImplLabel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * This class manages the generation of Input Aid Line with the line description 
 * (<code>PacInputAidDescriptionLine</code>) and the name or value (passed as argument)
 */
public final class PacInputAidCompletedDetailManager {

	public final String copyright = 
		"Licensed Materials - Property of Sample Vendor" + 
		"\n" + "5725-H03" + //$NON-NLS-1$
		"\n" + "(C) Copyright Sample Vendor 2013, 2018.   All rights reserved." + 
		"\n" + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";  //$NON-NLS-1$

	/**
	 * Maps symbolic parameter names to their lines for the input aid of the latest getIACLines
	 * call. Every such call replaces its content.
	 */
	private HashMap<String, PacInputAidSymbolicValueLine> hssb;
	

	/**
	 * Access to the IacCompletedLine list
	 * Generate the line contained in this IAC
	 * @param val List with the name or value to replace the descritipon name of the gtherated PPD lines
	 * @return a <code>List</code> of all the line for this IAC
	 */
	public List<PacInputAidCompletedDetail> getIACLines(PacInputAidGLine gline, List<String> val ) {
		final List<PacInputAidCompletedDetail> lines = new ArrayList<PacInputAidCompletedDetail>();
		
		// The symbol map is emptied at the start of every call, so symbols of a previously
		// processed input aid do not resolve in this one.
		if (getHssb()==null) {
			hssb = new HashMap<String, PacInputAidSymbolicValueLine>();
		}
		else {
			hssb.clear();
		}

		completehm(gline.getPacInputAid());
		List<String> listdata = new ArrayList<String>();
		// if the value passed as parameters is not empty take this one
		if (val != null && !val.isEmpty()) {
			listdata = val;
		}
		else {
			listdata = gline.getData();
		}
		// generate all lines
		createLines(lines, gline, listdata);
		
		return lines;
	}
	
	/**
	 * Access to the IacCompletedLine list
	 * Generate the line contained in this IAC
	 * @param val List with the name or value to replace the descritipon name of the gtherated PPD lines
	 * @return a <code>List</code> of all the line for this IAC
	 */
	public List<PacInputAidCompletedDetail> getIACLines(PacGenElemFromVirtualInputAid gline, List<String> val ) {
		final List<PacInputAidCompletedDetail> lines = new ArrayList<PacInputAidCompletedDetail>();
		
		if (getHssb()==null) {
			hssb = new HashMap<String, PacInputAidSymbolicValueLine>();
		}
		else {
			hssb.clear();
		}

		completehm(gline.getPacInputAid());
		List<String> listdata = new ArrayList<String>();
		// if a value list is passed as parameter take this one
		if (val == null) {
			listdata = gline.getData();
		}
		else {
			listdata = val;
		}
		// generate all lines
		createLines(lines, gline, listdata);
		
		return lines;
	}

	public List<PacInputAidCompletedDetail> getIACLines(PacGenElemFromGuideInputAid gline, List<String> val ) {
		final List<PacInputAidCompletedDetail> lines = new ArrayList<PacInputAidCompletedDetail>();
		
		if (getHssb()==null) {
			hssb = new HashMap<String, PacInputAidSymbolicValueLine>();
		}
		else {
			hssb.clear();
		}

		completehm(gline.getPacInputAid());
		List<String> listdata = new ArrayList<String>();
		// if a value list is passed as parameter take this one
		if (val == null) {
			listdata = gline.getData();
		}
		else {
			listdata = val;
		}
		// generate all lines
		createLines(lines, gline, listdata);
		
		return lines;
	}

	private void createLines(List<PacInputAidCompletedDetail> lines,
			PacInputAidGLine gline, List<String> listdata) {

		
		// An input aid that is not set yields an empty list rather than an error.
		if (gline.getPacInputAid()==null) {
			return;
		}
		
		// Only non-comment description lines consume an entry of listdata; comment (C) lines take
		// their text from the description line itself. With description lines V, C, V and data
		// ["A", "B"], the first V gets "A", the C keeps its own label and the second V gets "B".
		final Iterator it = gline.getPacInputAid().getDescriptionLines().iterator();
		int i = 0;
		String data = null;
		while (it.hasNext()) {
			final PacInputAidDescriptionLine dline = (PacInputAidDescriptionLine)it.next();
			
			// retrieve data or field name depending on what we are searching
			if (i < listdata.size()) {
				data = listdata.get(i);
			}
			
			// create the new line
			final PacInputAidCompletedDetail pacIac = createIac(dline);

			// depending of the type of the line (called type line), the label, the length, etc... the data are generated in different
			// ways
			if (dline.getLineType().equals(PacInputAidDescriptionLineTypeValues._C_LITERAL)) {
				createCommentLines(pacIac,dline);
			}
			// type line is different of type line C
			else {
				if (data!=null) {
					createVariableLines(pacIac,dline,data);
				}
				i++;
			}
			// Each overload records its G-line in a different field. getSymbolicValueFor(detail,
			// value) reads those fields to find the input aid.
			pacIac.setIagline(gline);
			lines.add(pacIac);
		}
	}
	
	private void createLines(List<PacInputAidCompletedDetail> lines,
			PacInputAidGLine gline, List<String> listdata, PacInputAid pia) {

		final Iterator it = pia.getDescriptionLines().iterator();
		int i = 0;
		String data = null;
		while (it.hasNext()) {
			final PacInputAidDescriptionLine dline = (PacInputAidDescriptionLine)it.next();
			
			// retrieve data or field name depending on what we are searching
			if (i < listdata.size()) {
				data = listdata.get(i);
			}
			
			// create the new line
			final PacInputAidCompletedDetail pacIac = createIac(dline);

			// depending of the type of the line (called type line), the label, the length, etc... the data are generated in different
			// ways
			if (dline.getLineType().equals(PacInputAidDescriptionLineTypeValues._C_LITERAL)) {
				createCommentLines(pacIac,dline);
			}
			// type line is different of type line C
			else {
				if (data!=null) {
					createVariableLines(pacIac,dline,data);
				}
				i++;
			}
			pacIac.setIagline(gline);
			lines.add(pacIac);
		}
	}
	
	private void createLines(List<PacInputAidCompletedDetail> lines,
			PacGenElemFromGuideInputAid gline, List<String> listdata) {

		final Iterator it = gline.getPacInputAid().getDescriptionLines().iterator();
		int i = 0;
		String data = null;
		while (it.hasNext()) {
			final PacInputAidDescriptionLine dline = (PacInputAidDescriptionLine)it.next();
			
			// retrieve data or field name depending on what we are searching
			if (i < listdata.size()) {
				data = listdata.get(i);
			}
			
			// create the new line
			final PacInputAidCompletedDetail pacIac = createIac(dline);

			// depending of the type of the line (called type line), the label, the length, etc... the data are generated in different
			// ways
			if (dline.getLineType().equals(PacInputAidDescriptionLineTypeValues._C_LITERAL)) {
				createCommentLines(pacIac,dline);
			}
			// type line is different of type line C
			else {
				if (data!=null) {
					createVariableLines(pacIac,dline,data);
				}
				i++;
			}
			pacIac.setIaggline(gline);
			lines.add(pacIac);
		}
	}


	private void createLines(List<PacInputAidCompletedDetail> lines,
			PacGenElemFromVirtualInputAid gline, List<String> listdata) {

		final Iterator it = gline.getPacInputAid().getDescriptionLines().iterator();
		int i = 0;
		String data = null;
		while (it.hasNext()) {
			final PacInputAidDescriptionLine dline = (PacInputAidDescriptionLine)it.next();
			
			// retrieve data or field name depending on what we are searching
			if (i < listdata.size()) {
				data = listdata.get(i);
			}
			
			// create the new line
			final PacInputAidCompletedDetail pacIac = createIac(dline);

			// depending of the type of the line (called type line), the label, the length, etc... the data are generated in different
			// ways
			if (dline.getLineType().equals(PacInputAidDescriptionLineTypeValues._C_LITERAL)) {
				createCommentLines(pacIac,dline);
			}
			// type line is different of type line C
			else {
				if (data!=null) {
					createVariableLines(pacIac,dline,data);
				}
				i++;
			}
			pacIac.setIagvline(gline);
			lines.add(pacIac);
		}
	}

	private void createVariableLines(PacInputAidCompletedDetail iac, PacInputAidDescriptionLine dline, String data) {
		// no data available perhaps a symbolic parameter
		if (data.trim().length() > 0) {
			// Data of one to three characters starting with "$" is taken as a symbolic parameter
			// name and looked up in hssb. "$AB" resolves as a symbol, while "$ABC" (four
			// characters) is kept as a plain variable label. An unknown symbol leaves the symbolic
			// value null.
			if (data.length() >= 1 && data.length() < 4 && data.startsWith("$")) { //$NON-NLS-1$
				iac.setVariableLabel(""); //$NON-NLS-1$
				iac.setSymbolicValue(getSymbolicValueFor(data));
			} else {
				iac.setSymbolicValue(null);
				iac.setVariableLabel(data);
			}
		}
		else if (dline.getSymbolicParameter().trim().length()>0) {
			iac.setSymbolicValue(getSymbolicValueFor(dline.getSymbolicParameter().trim()));
			iac.setVariableLabel(""); //$NON-NLS-1$
		}
		else {
			iac.setVariableLabel(""); //$NON-NLS-1$
			iac.setSymbolicValue(null);
		}
	}

	private void createCommentLines(PacInputAidCompletedDetail iac, PacInputAidDescriptionLine dline) {
		if (dline.getSymbolicParameter().trim().length()>0) {
			iac.setSymbolicValue(getSymbolicValueFor(dline.getSymbolicParameter().trim()));
			iac.setVariableLabel(""); //$NON-NLS-1$
		}
		else {
			iac.setVariableLabel(dline.getVariableLabel());
			iac.setSymbolicValue(null);
		}
	}

	/**
	 * The detail starts with the description line's call type, fixed label, line type and length.
	 * Label and symbolic value are filled in afterwards.
	 */
	private PacInputAidCompletedDetail createIac(PacInputAidDescriptionLine dline) {
		final PacInputAidCompletedDetail iac = new PacInputAidCompletedDetail();
		
		iac.setTypeLine(dline.getCallTypeLine());
		iac.setFixedLabel(dline.getFixedLabel());
		iac.setTypeDescriptionLine(dline.getLineType());
		iac.setLength(dline.getLength());
		
		return iac;
	}

	/**
	 * Load the hashmap of all symbolic parameter and value
	 * @param pacInputAid
	 */
	private void completehm(PacInputAid pacInputAid) {
		if (pacInputAid==null) {
			return;
		}
		
		if (!pacInputAid.getSymbolicValueLines().isEmpty()) {
			final Iterator it = pacInputAid.getSymbolicValueLines().iterator();
			while (it.hasNext()) {
				final PacInputAidSymbolicValueLine line = (PacInputAidSymbolicValueLine)it.next();
				// A parameter listed twice keeps the later line, since HashMap.put replaces the
				// earlier value.
				getHssb().put(line.getParameter(), line);
			}
		}
		else {
			return;
		}
	}
	
	/**
	 * Returns a symbolic value's line with the given parameter
	 * 
	 * @param data
	 * @return
	 */
	public PacInputAidSymbolicValueLine getSymbolicValueFor(String data) {
		// Null before the first getIACLines call unless a map was set with setHssb. Also null for
		// any parameter absent from the most recently loaded input aid.
		if (getHssb()!=null) {
			return getHssb().get(data);
		}
		return null;
	}
	
	/**
	 * return a message that tells the length between description line and value set by the user
	 * 
	 * @param detail
	 * @return
	 */
	public String checkLengthValidity(PacInputAidCompletedDetail detail) {
		String message = ""; //$NON-NLS-1$
		// Comment lines and lines carrying a symbolic value are never length-checked. For a line
		// of length 5, the label "ABCDEFG" (seven characters) produces the message. An empty
		// result means the label fits.
		if (!detail.getTypeDescriptionLine().equals(PacInputAidDescriptionLineTypeValues._C_LITERAL)) {
			if (detail.getVariableLabel() != null && detail.getVariableLabel().length() > detail.getLength() && detail.getSymbolicValue() == null) {
				/*
				 * PAC0660E
				 *  	"PAC0660E".
				 *  	"Variable label length ({0} characters) is greater than the remaining length of the description line."
				 */	
				String[] array = { detail.getVariableLabel() };
				message = PacbaseLabel.getString(PacbaseLabel._GLINE_IACALL_LABEL_LENGTH, array);
			}
		}
		return message ;
	}
	
	
	/**
	 * Compute the list of AsGLine and its content
	 * @param gline
	 * @return
	 */
	public List<AsGLine> getAsGLineList(PacInputAidGLine gline, boolean withValueOnly ) {
		final List<PacInputAidCompletedDetail> iaclines = getIACLines(gline, null);
		
		return createAsGlineList(iaclines, withValueOnly);
	}
	
	/**
	 * Compute the list of AsGLine and its content
	 * @param gline
	 * @return
	 */
	public List<AsGLine> getAsGLineList(PacGenElemFromVirtualInputAid gline, boolean withValueOnly ) {
		final List<PacInputAidCompletedDetail> iaclines = getIACLines(gline, null);
		
		return createAsGlineList(iaclines, withValueOnly);
	}
	
	/**
	 * Compute the list of AsGLine and its content
	 * @param gline
	 * @return
	 */
	public List<AsGLine> getAsGLineList(PacGenElemFromGuideInputAid gline, boolean withValueOnly ) {
		final List<PacInputAidCompletedDetail> iaclines = getIACLines(gline, null);
		
		return createAsGlineList(iaclines, withValueOnly);
	}

	/**
	 * Format the g line depending of its type
	 * @param gline
	 * @return
	 */
	public List<AsGLine> formatGLine(PacGLine gline) {
		List<AsGLine> list = new ArrayList<AsGLine>();
		// Input-aid lines with no data, and guide or virtual generation elements, give an empty
		// list. Any other G-line becomes one AsGLine with its own type and description.
		if (gline instanceof PacInputAidGLine) {
			if (!((PacInputAidGLine)gline).getData().isEmpty()) {
				list = getAsGLineList((PacInputAidGLine)gline, true); 
			}
		}
		else if (gline instanceof PacGenElemFromVirtualInputAid) {
			final PacGenElemFromVirtualInputAid pbbgei = (PacGenElemFromVirtualInputAid)gline;
			if (!pbbgei.getData().isEmpty()) {
				list = getAsGLineList((PacGenElemFromVirtualInputAid)gline, true);
			}
		}
		else if (gline instanceof PacGenElemFromGuideInputAid) {
			final PacGenElemFromGuideInputAid pbbgei = (PacGenElemFromGuideInputAid)gline;
			if (!pbbgei.getData().isEmpty()) {
				list = getAsGLineList((PacGenElemFromGuideInputAid)gline, true);
			}
		}
		else if (!(gline instanceof PacGenerationElementGuide) && !(gline instanceof PacGenerationElementVirtual)) {
			final AsGLine line = new AsGLine(gline.getLineType());
			line.setDescription(gline.getDescription());
			list.add(line);  
		}
		
		return list;
	}
	
	/**
	 * create list of AsGLine
	 * @param iaclines
	 * @return
	 */
	private List<AsGLine> createAsGlineList(List<PacInputAidCompletedDetail> iaclines, boolean withValueOnly) {
		final List<AsGLine> lines = new ArrayList<AsGLine>();
		
		Iterator<PacInputAidCompletedDetail> it = iaclines.iterator();
		while (it.hasNext()) {
			PacInputAidCompletedDetail dline = it.next();
			String type = "";//$NON-NLS-1$
			// Lines without a call type get a single-space type; otherwise the type is the literal
			// without its first character.
			if (dline.getTypeLine().equals(PacInputAidCallTypeLineValues._NONE_LITERAL)) {
				type = " ";//$NON-NLS-1$
			}
			else {
				type = dline.getTypeLine().getLiteral().substring(1);
			}
			final AsGLine asgl = new AsGLine(type);
			StringBuffer sb = new StringBuffer();
			boolean isValueExist = false;
			
			//the fixed Label of the GLine must be composed with 20 caracters 
			String fixedLabel20 = dline.getFixedLabel(); 
			// Fixed labels are padded with spaces to twenty characters so the variable part starts
			// at column 21. "CODE" becomes "CODE" followed by sixteen spaces. Longer labels are
			// kept whole, not cut.
			if (fixedLabel20.length() < 20){
				fixedLabel20 = addBlanc(fixedLabel20 , 20);
			}
			sb.append( fixedLabel20 );
			
			if (dline.getSymbolicValue() == null) {
				if (withValueOnly == false || dline.getLength() == 0 || (dline.getVariableLabel() != null && dline.getVariableLabel().trim().length() > 0)) {
					sb.append(dline.getVariableLabel());
					isValueExist = true;
				}
			}
			else {
				if (withValueOnly == false || dline.getLength() == 0 || dline.getSymbolicValue() != null) {
					sb.append(dline.getSymbolicValue().getValue());
					isValueExist = true;
				}
			}
			// With withValueOnly, a line is dropped when its whole text, fixed label included, is
			// blank, or when no value was appended.
			if (withValueOnly && sb.toString().trim().length() == 0) {
				isValueExist = false;
			}
			if (withValueOnly && !isValueExist) {
				continue;
			}
			asgl.setDescription(sb.toString());
			lines.add(asgl);
		}
		
		return lines;
	}
	/**
	 * Appends spaces until finalLength is reached; a string already that long is returned
	 * unchanged.
	 */
	private String addBlanc(String initialZone, int finalLength) {
		String finalZone = initialZone;
		int newLengthfinalZone = initialZone.length();
		while (newLengthfinalZone < finalLength) {
			finalZone = finalZone.concat(" ");
			newLengthfinalZone = finalZone.length();
		}
		return finalZone;
	}

	
	/**
	 * @param lsdetail : list of completed rows
	 * @param  cp : copy
	 * @param   listSeg : list of DBD segments
	 * @return message of error or empty message
	 */
    public String checkDATAValidity(List<PacInputAidCompletedDetail> lsdetail, PacCopybook cp, List<String> listSeg){
    	String message = ""; //$NON-NLS-1$
    	String parameter= ""; //$NON-NLS-1$
	
		String[] array = {"DATA"}; //$NON-NLS-1$
		
		// Entries are read by position: 2 location code, 3 variant, 4 format type, 5 description
		// type, 6 description level, 8 selected segments. Entry 7 is not checked. The first
		// failing check returns its message. A null entry yields the missing-parameter message,
		// and a list shorter than nine entries makes List.get throw IndexOutOfBoundsException.
		if(lsdetail.get(2)!= null){
			parameter  = prmCalc(lsdetail.get(2));
			// A blank location code is accepted; only a non-blank one must match a listed value.
			if (parameter.trim().length() > 0)message = checkEmplacementDesc(parameter, array);
			if(message.length()>0) return message;
					
			if(lsdetail.get(3)!= null){
				parameter = prmCalc(lsdetail.get(3));
				message = checkVariant(parameter, array);
 				if(message.length()>0) return message;

				if(lsdetail.get(4)!= null){
					parameter = prmCalc(lsdetail.get(4));
					message = checkFormatType(parameter, array);
					if(message.length()>0) return message;
					
					if(lsdetail.get(5)!= null){
						parameter = prmCalc(lsdetail.get(5));
						message = checkDescriptionType(parameter, array);
						if(message.length()>0) return message;
						
						if(lsdetail.get(6)!= null){
							parameter = prmCalc(lsdetail.get(6));
							if (parameter.trim().length() > 0)message = checkDescrLevel(parameter, array);
							if(message.length()>0) return message;
							
							// selected segments are searched in the given list of segments
							if(lsdetail.get(8)!= null) {
								parameter = prmCalc(lsdetail.get(8));
								// Selected segments are optional here: an empty value skips the
								// search.
								if (parameter.length() > 0)message = checkSelectedSegment(parameter, cp, listSeg, array);
								if(message.length()>0) return message;
							}
							else {
								message = PacbaseImplLabel.getString(PacbaseImplLabel.PacCopyBookImpl_PIADATA_PRMMISSING , array);
								return message;
							}
						}
						else message = PacbaseImplLabel.getString(PacbaseImplLabel.PacCopyBookImpl_PIADATA_PRMMISSING , array);
						return message;
					}
					else  message = PacbaseImplLabel.getString(PacbaseImplLabel.PacCopyBookImpl_PIADATA_PRMMISSING , array);
					return message;
				}
				else message = PacbaseImplLabel.getString(PacbaseImplLabel.PacCopyBookImpl_PIADATA_PRMMISSING , array);
				return message;
			}
			else	message = PacbaseImplLabel.getString(PacbaseImplLabel.PacCopyBookImpl_PIADATA_PRMMISSING , array);
			return message;
		}
		message = PacbaseImplLabel.getString(PacbaseImplLabel.PacCopyBookImpl_PIADATA_PRMMISSING , array);
    
     return message;
    }
    
    /**
	 * @param lsdetail : list of completed rows
	 * @param  cp : copy
	   @return true if the external name is the Copy name
	 */
	public boolean findPIACall(List<PacInputAidCompletedDetail> lsdetail, PacCopybook cp){
    	String message = ""; //$NON-NLS-1$
    	String parameter= ""; //$NON-NLS-1$
		
		// Entry 1 holds the external name, which must match the copy name ignoring case. A null
		// entry or a mismatch returns false.
		if(lsdetail.get(1)!= null){
			parameter = prmCalc(lsdetail.get(1));
			message = checkExternalName(parameter, cp);
			if(message.length()>0) return false;
			else return true;
		}
		else return false;
		
	}
   
    private String checkVariant(String parameter, String[] array) {
		String message = ""; //$NON-NLS-1$
		
		// if some mandatory parameters not found
		if (!parameter.equals( PacProgramVariantValues. _X_LITERAL.getLiteral().substring(1) )
			&& !parameter.equals( PacProgramVariantValues. _3_LITERAL.getLiteral().substring(1))
			&& !parameter.equals( PacProgramVariantValues. _4_LITERAL.getLiteral().substring(1) )
			&& !parameter.equals( PacProgramVariantValues. _Q_LITERAL.getLiteral().substring(1) )
			&& !parameter.equals( PacProgramVariantValues. _N_LITERAL.getLiteral().substring(1))) {
			
			/* 
			 * "PAC1550E"
			 * "{0} parameter [Variant] is not an available value."
			 */
			message = PacbaseImplLabel.getString(PacbaseImplLabel.PacCopyBookImpl_PIADATA_WRONGVARIANT, array);
		}
		
	return message ;
    }
    
    /**
     * A symbolic entry yields its parameter name, not its value. Both forms are upper-cased and
     * stripped of trailing blanks before the check methods compare them.
     */
    private String prmCalc(PacInputAidCompletedDetail pacInputAidCompletedDetail) {
		// if the parameter is a symbolic parm take its value otherwise take directly the text
		if (pacInputAidCompletedDetail.getSymbolicValue()==null) {
			return trimRight(pacInputAidCompletedDetail.getVariableLabel()).toUpperCase();
		}
		else {
			return trimRight(pacInputAidCompletedDetail.getSymbolicValue().getParameter().toUpperCase());
		}
	}
	/**to erase spaces at the end of  Object
	 * @param name
	 * @return
	 */
	public String trimRight(String name) {
		
		// Strips every trailing character at or below a space, control characters included. "AB
		// \t" becomes "AB" and an all-blank string becomes empty. Leading blanks are kept.
		int end = name.length() - 1; // counting from the right
		char[] value = name.toCharArray();

		while (end >= 0 && value[end] <= ' ')
			end--;

		// because length is where we stopped, not where to chop..
		return new String(value, 0, end + 1);
	}
   
	private String checkSelectedSegment(String parameter, PacCopybook cp, List<String> listSeg, String[] array) {
		String message = ""; //$NON-NLS-1$
		int i=0;
		// An odd length cannot split into two-character segment codes and is rejected before any
		// search.
		if (parameter.length() % 2 != 0) {
			/*
			 *  PAC1020E
			 * "{0} parameter [Selected segments] has wrong value."
			 */
			message = PacbaseImplLabel.getString(PacbaseImplLabel.PacCopyBookImpl_PIADATA_WRONGSELECTEDSEGMENT, array);
		}
		else {
			// OK : search for each segment in the possible list
			boolean found = false;
			// The parameter is read as consecutive two-character segment codes, each prefixed with
			// the data structure name. With structure "CL" and parameter "0105", "CL01" and "CL05"
			// are searched in listSeg. found is set once any code matches and is not reset, so one
			// match is enough for the value to pass.
			while( i+2 <= parameter.length()) {
				String segmentCode = new StringBuilder(String.valueOf(cp.getDataStructure().getName())).append(parameter.substring(i, i+2)).toString();
				for (int j =0; j < listSeg.size(); j++) {
					if (segmentCode.equals(listSeg.get(j))) {
						found = true;
						break;
					}
				}
				i=i+2;
			}
            if (!found) {
    			/*
    			 *  PAC1020E
    			 * "{0} parameter [Selected segments] has wrong value."
    			 */
				message = PacbaseImplLabel.getString(PacbaseImplLabel.PacCopyBookImpl_PIADATA_WRONGSELECTEDSEGMENT, array);
            }
       	}
		return message ;
	}

	private String checkDescrLevel(String parameter, String[] array) {
		String message = ""; //$NON-NLS-1$
		
		// if some mandatory parameters not found
		if (!parameter.equals( PacCobolRecordLevelValues. _1_LITERAL.getLiteral().substring(1) ) && 
			!parameter.equals( PacCobolRecordLevelValues. _2_LITERAL.getLiteral().substring(1)) &&
			!parameter.equals( PacCobolRecordLevelValues. _3_LITERAL.getLiteral().substring(1))) {
			
			/* 
			 *  "PAC1540E"
			 *  "{0} parameter [Description level] has wrong value."
			 */
			message = PacbaseImplLabel.getString(PacbaseImplLabel.PacCopyBookImpl_PIADATA_WRONGLEVEL, array);

		}
		
	return message ;
	}

	private String checkDescriptionType(String parameter, String[] array) {
		String message = ""; //$NON-NLS-1$
		
		// if some mandatory parameters not found
		if (!parameter.equals( PacGeneratedDescriptionTypeValues. _1_LITERAL.getLiteral().substring(1) ) && 
			!parameter.equals( PacGeneratedDescriptionTypeValues. _2_LITERAL.getLiteral().substring(1)) &&
			!parameter.equals( PacGeneratedDescriptionTypeValues. _3_LITERAL.getLiteral().substring(1)) && 
			!parameter.equals( PacGeneratedDescriptionTypeValues. _4_LITERAL.getLiteral().substring(1)) &&
			!parameter.startsWith( PacGeneratedDescriptionTypeValues. _NONE_LITERAL.getLiteral().substring(1)) && parameter.trim().length() != 0) {
			
			/* 
			 *  "PAC1030E"
			 *  "{0} parameter [Description type] has wrong value."
			 */
			message = PacbaseImplLabel.getString(PacbaseImplLabel.PacCopyBookImpl_PIADATA_WRONGDESCRTYPE, array);
		}
		
	return message ;
		
	}

	private String checkFormatType(String parameter, String[] array) {
		String message = ""; //$NON-NLS-1$
		
		// if some mandatory parameters not found
		if (!parameter.equals( PacFormatTypeValues. _E_LITERAL.getLiteral().substring(1) ) && 
			!parameter.equals( PacFormatTypeValues. _I_LITERAL.getLiteral().substring(1)) &&
			!parameter.equals( PacFormatTypeValues. _S_LITERAL.getLiteral().substring(1))) {
			
			/* 
			 * "PAC1520E"
			 * "{0} parameter [Format type] has wrong value."
			 */
			message = PacbaseImplLabel.getString(PacbaseImplLabel.PacCopyBookImpl_PIADATA_WRONGFORMATTYPE, array);


		}
		
	return message ;
		
	}

	private String checkEmplacementDesc(String parameter, String[] array) {
		String message = ""; //$NON-NLS-1$
		
		// if some mandatory parameters not found
		if (!parameter.equals( PacCopybookCobolLocationCodeValues._W_LITERAL.getLiteral().substring(1) ) && 
			!parameter.equals( PacCopybookCobolLocationCodeValues._F_LITERAL.getLiteral().substring(1))) {
			
			/* 
			 * "PAC1070E"
			 * "{0} parameter [Location code] has wrong value."
			 */
			message = PacbaseImplLabel.getString(PacbaseImplLabel.PacCopyBookImpl_PIADATA_WRONGEMPLDESC, array);


		}
		
	return message ;
	
	}
	private String checkExternalName(String parameter, PacCopybook cp) {
		String message = ""; //$NON-NLS-1$
		String array[] = {""}; //$NON-NLS-1$
		// The message names DATASQ for DSQC1 copybooks and DATA for every other generation type.
		if (cp.getGenerationType().equals(PacCopybookGenerationTypeValues._DSQC1_LITERAL)) {
			array = new String[]{"DATASQ"};
		}
		else {
			array = new String[]{"DATA"};
		}
		// if some mandatory parameters not found
		if (!parameter.equalsIgnoreCase(cp.getName())) {
			/* 
			 * "PAC1650E"
			 * "{0} parameter [External Name] has wrong name. The name must be the Copy name."
			 */
			message = PacbaseImplLabel.getString(PacbaseImplLabel.PacCopyBookImpl_PIADATA_WRONGEXTNAME, array);
		}
		
	return message ;
}

	/**
	 * Access to the IacCompletedLine list
	 * Generate the line contained in this IAC
	 * @param val List with the name or value to replace the descritipon name of the gtherated PPD lines
	 * @return a <code>List</code> of all the line for this IAC, built from the description lines of the resolved input aid
	 */
	public List getIACLines(PacInputAidGLine gline, List<String> val , PacInputAid resolvedPIA) {
		final List<PacInputAidCompletedDetail> lines = new ArrayList<PacInputAidCompletedDetail>();
		
		if (getHssb()==null) {
			hssb = new HashMap<String, PacInputAidSymbolicValueLine>();
		}
		else {
			hssb.clear();
		}

		// Symbols are loaded from the G-line's own input aid, while the lines themselves come from
		// resolvedPIA.
		completehm(gline.getPacInputAid());
		List<String> listdata = new ArrayList<String>();
		// if the value passed as parameters is not empty take this one
		if (val != null && !val.isEmpty()) {
			listdata = val;
		}
		else {
			listdata = gline.getData();
		}
		// generate all lines
		createLines(lines, gline, listdata,resolvedPIA);
		
		return lines;
	}
	
	/**
	 * Compute the list of AsGLine and its content from the resolved input aid
	 * @param gline
	 * @return
	 */
	public List getAsGLineList(PacInputAidGLine gline, boolean withValueOnly, PacInputAid resolvedpia ) {
		final List<PacInputAidCompletedDetail> iaclines = getIACLines(gline, null, resolvedpia);
		
		return createAsGlineList(iaclines, withValueOnly);
	}
	
	/**
	 * @param lsdetail : list of completed rows
	 * @param  cp : copy
	 * @param   listSeg : list of DBD segments
	 * @return message of error or empty message
	 */
    public String checkDATASQValidity(List<PacInputAidCompletedDetail> lsdetail, PacCopybook cp , List<String> listSeg){
    	String message = ""; //$NON-NLS-1$
    	String parameter= ""; //$NON-NLS-1$
     	
    	String[] array = {"DATASQ"};
    	// Entries here are positional too: 2 the DBD name, 3 variant, 4 presence indicator, 6
    	// selected segments. Entry 5 is not checked. A list shorter than seven entries makes
    	// List.get throw IndexOutOfBoundsException.
    	if(lsdetail.get(2)!= null ){
    		parameter = prmCalc(lsdetail.get(2));
    		
    		// A DBD name over six characters gets the wrong-DBD message, while a blank one returns
    		// the missing-DBD message at once.
    		if (parameter.trim().length() > 6)  message = PacbaseImplLabel.getString(PacbaseImplLabel.PacCopyBookImpl_PIADATA_WRONGDBD, array);
    		if (parameter.trim().length() == 0) return PacbaseImplLabel.getString(PacbaseImplLabel.PacCopyBookImpl_PIADATA_DBDMISSING , array);
    		
    		if(message.length()>0) return message;
    		if(lsdetail.get(3)!= null ) {
    			parameter = prmCalc(lsdetail.get(3));
    	
    			message = checkVariant(parameter, array);
    			if(message.length()>0) return message ;
    			
    			if(lsdetail.get(4)!= null ){
    				parameter = prmCalc(lsdetail.get(4));
    				message = checkPresenceIndicator(parameter, array);
    				if(message.length()>0) return message ;
    			
    				
    				if(lsdetail.get(6)!= null ){
    		    		parameter = prmCalc(lsdetail.get(6));
    		    		if (parameter.length() > 0)message = checkSelectedSegment(parameter, cp, listSeg, array);
    		    		if(message.length()>0) return message ;
    		    		}
    				else return PacbaseImplLabel.getString(PacbaseImplLabel.PacCopyBookImpl_PIADATA_PRMMISSING , array);
    				}
    			else return PacbaseImplLabel.getString(PacbaseImplLabel.PacCopyBookImpl_PIADATA_PRMMISSING , array);
    			}
    		else return PacbaseImplLabel.getString(PacbaseImplLabel.PacCopyBookImpl_PIADATA_PRMMISSING , array);
    		}
		else return PacbaseImplLabel.getString(PacbaseImplLabel.PacCopyBookImpl_PIADATA_PRMMISSING , array); 
    	
    	
    	
    return message ;
    	}


	private String checkPresenceIndicator(String parameter, String[] array) {
		String message = ""; //$NON-NLS-1$
		
		// if some mandatory parameters not found
		if (!parameter.equals( PacCopybookPresIndicatorValues. _N_LITERAL.getLiteral().substring(1) ) &&
			!parameter.equals( PacCopybookPresIndicatorValues. _Y_LITERAL.getLiteral().substring(1))) {
			
			/* 
			 * "PAC1570E"
			 * "{0} parameter [Presence Indicator] has wrong value."
			 */
			message = PacbaseImplLabel.getString(PacbaseImplLabel.PacCopyBookImpl_PIADATA_WRONGPRESIND, array);

		}
		
	return message ;	
}

	/**
	 * Gets the hssb.
	 * @return Returns a HashMap
	 */
	public HashMap<String, PacInputAidSymbolicValueLine> getHssb() {
		return hssb;
	}

	
	/**
	 * Sets the hssb.
	 * @param hssb The hssb to set
	 */
	public void setHssb(HashMap<String, PacInputAidSymbolicValueLine> hssb) {
		this.hssb = hssb;
	}
    
    
	/**
	 * Return te symbolic value parm with the name passed in parameter
	 * @param newPiacd
	 * @param valueS
	 * @return the PacInputAidSymbolicVAlueLine
	 */
	public PacInputAidSymbolicValueLine getSymbolicValueFor(PacInputAidCompletedDetail newPiacd, String valueS) {
		// At least one of the three owner references must be set, otherwise pia stays null and the
		// loop throws. If several are set, the virtual one wins over the guide one, which wins
		// over the plain G-line. Parameter names are matched exactly and the first match is
		// returned.
		PacInputAid pia = null;
		if (newPiacd.getIagline()!=null) {
			pia = newPiacd.getIagline().getPacInputAid();
		}
		if (newPiacd.getIaggline()!=null) {
			pia = newPiacd.getIaggline().getPacInputAid();
		}
		if (newPiacd.getIagvline()!=null) {
			pia = newPiacd.getIagvline().getPacInputAid();
		}
		Iterator it = pia.getSymbolicValueLines().iterator();
		while (it.hasNext()) {
			final PacInputAidSymbolicValueLine line = (PacInputAidSymbolicValueLine)it.next();
			if (line.getParameter().equals(valueS)) {
				return line;
			}
		}
		return null;
	}
	
	
	/**
	 * One formatted G-line: a type string and a description made of the padded fixed label
	 * followed by the value.
	 */
	public static class AsGLine {
		
		/** type of gline */
		private String type ;
		
		/** Description of gline */
		private String description ;
		
		/**
		 * Constructor 
		 */
		public AsGLine(String type) {
			// set type
			setType(type);	
		}
		
		
		/**
		 * Gets the type.
		 * @return Returns a String
		 */
		public String getType() {
			return type;
		}
		/**
		 * Sets the type.
		 * @param type The type to set
		 */
		public void setType(String type) {
			this.type = type;
		}
		/**
		 * Gets the description.
		 * @return Returns a String
		 */
		public String getDescription() {
			return description;
		}
		/**
		 * Sets the description.
		 * @param description The description to set
		 */
		public void setDescription(String description) {
			this.description = description;
		}
	}
}
