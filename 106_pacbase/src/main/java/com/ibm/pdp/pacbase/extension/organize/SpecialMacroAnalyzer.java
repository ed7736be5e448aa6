/*
 * Finds an entity's SP macro among its CP lines and turns its source into function lists. The
 * constructor does all the work. initializeFromEntity locates the CP line, and only when one is
 * found does loadFunctionsLists read the macro source, in a single pass. The pass tracks the
 * current F line's function name across lines. It sorts LV lines into relative functions, *C*
 * entries and registered names, and *!SUP lines into suppressed functions. A SUP line changes
 * relative functions read before it, so line order matters.
 */
package com.ibm.pdp.pacbase.extension.organize;

import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacCPLine;
import com.ibm.pdp.mdl.pacbase.PacFolderView;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.impl.PacMacroImpl;
import com.ibm.pdp.pacbase.PacTool;
import com.ibm.pdp.util.Util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * the class analyses the special macro of an entity
 * the special macro is named after the entity with the suffix SP
 *
 */
public class SpecialMacroAnalyzer {

	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2016, 2020.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	
	/** indicates whether the macro exists */
	boolean isSpecialMacroExist=false;
	/** macro content */
	PacMacroImpl macroSP = null;
	/** macro position in <CP> */
	PacCPLine cpLine = null;
	
	/** List of relative functions in the macro */
	private	List<IVirtualFunction> allRelativeFunctions = null;
	/** List of functions in the macro which are SUP */
	private List<IVirtualFunction> allSupFunctions = null;
	/** List of functions indexes */
	private List<String> allIndexes = null;
	/** List of functions */
	private List<String> allFunctions = null;
	/** List of *C* */
	private List<String> allStarC = null;
	
	
	/**
	 * constructor 
	 * @param re
	 */
	public SpecialMacroAnalyzer(RadicalEntity re) {
		
		initializeFromEntity(re);
		
	}
	
	/**
	 * @param re
	 */
	private void initializeFromEntity(RadicalEntity re) {
		// Programs and folder views are skipped, which leaves every list null and
		// isSpecialMacroExist false.
		if(re instanceof PacProgram || re instanceof PacFolderView )
			return;
		Iterator<?> cpList = null;
		cpList = PacTool.getCPLines(re).iterator();
		String entityName;
		entityName=re.getName();
		String name;
		while (cpList.hasNext()) {
			Object obj = cpList.next();
			if (!(obj instanceof PacCPLine))
				continue;
			name = ((PacCPLine) obj).getMacro().getName();		
			// Only the first CP line whose macro name starts with the entity name and ends with
			// "SP" is kept.
			if ( name.startsWith(entityName) && name.endsWith("SP") )
			{
				cpLine = (PacCPLine) obj;
				break;
			}
		}
		if( cpLine != null){//we have found the SP macro
			this.macroSP = (PacMacroImpl) cpLine.getMacro();
			this.isSpecialMacroExist=true;
			
		loadFunctionsLists();
		}
		
		
	}



	/**
	 * getter 
	 * @return isSpecialMacroExist
	 */
	public boolean isSpecialMacroExist() {
		return isSpecialMacroExist;
	}

	/**
	 * getter 
	 * @return cpLine
	 */
	public PacCPLine getCpLine() {
		return cpLine;
	}

	
	private void loadFunctionsLists() {
		allRelativeFunctions=new ArrayList<IVirtualFunction>();
		allSupFunctions=new ArrayList<IVirtualFunction>();
		allIndexes = new ArrayList<String>();
		allFunctions = new ArrayList<String>();
		allStarC= new ArrayList<String>();
		String source = this.macroSP.getSource();
		// After this line macroSP is null, so the lists can be built only once per instance.
		macroSP=null;//won't be needed anymore 
		
		StringReader sr = new StringReader(source);
		BufferedReader br = new BufferedReader(sr);
		try {
			String    fName    = "",
					  line     = br.readLine();
			while (line!=null) {
				if (!line.equals("")) {
				// Lines starting with F only set the current function name, taken as their first
				// six characters trimmed. Following lines are then read from column 7 as that
				// function's code.
				if (line.charAt(0) == 'F'){ 
					int index = Math.min(line.length(), 6);
					fName = line.substring (0, index).trim();
				}
				else {
				// B, I, J and W lines end the current function, so the lines after them are
				// ignored until the next F line. A J line also adds its trimmed text plus "R" to
				// allIndexes.
				if (line.charAt(0) == 'B'
						|| line.charAt(0) == 'I'
						|| line.charAt(0) == 'J'
						|| line.charAt(0) == 'W'){
					fName = "";
					if (line.charAt(0) == 'J'){
						allIndexes.add(line.trim()+"R");
					}
				}
				if (fName.trim().length() > 0){
					 String code = line.substring(Math.min(line.length(), 6));

					if (!code.contains("LV=")){
						// A "*!SUP" line suppresses the function. A relative function of that name
						// read earlier gets level 5 if it was registered as a three-character
						// function, and 99 otherwise. It loses its reference and location unless
						// its location is REPLACE, and it joins allSupFunctions. An unknown name
						// gets a new level-99 entry.
						if (code.startsWith("*!SUP")){
							boolean found = false;
							for (Iterator<IVirtualFunction> iterator = allRelativeFunctions
									.iterator(); iterator.hasNext();) {
								IVirtualFunction function = iterator.next();
								if (function.getCobolName().equals(fName)){
									found = true; 
									if (allFunctions.contains(fName))
										function.setLevel(5);
									else function.setLevel(99);
									((PdpFunction)function).setCondition("SUP");
									if (((PdpFunction) function).getLocation() != Location.REPLACE)
									{
										((PdpFunction) function).setReference(null);
										((PdpFunction) function).setlocation(null);
									}
									allSupFunctions.add(function);
									break;
								}
							}
							if (!found){
								PdpFunction function = new PdpFunction();
								function.cobolName = fName;
								function.setLevel(99);
								function.setCondition("SUP");
								allSupFunctions.add(function);
							}
						}
						else{
							//Add the condition "functionNotEmpty" to the String %FCTX% allStarC
							for (Iterator<String> iterator = allStarC
									.iterator(); iterator.hasNext();) {
								String stringFCT = iterator.next();
								if (stringFCT.startsWith(fName)){
									allStarC.remove(stringFCT);
									stringFCT += " " + "functionNotEmpty";
									allStarC.add(stringFCT);
									break;
								}
							}
						}
					}
					else{
						boolean realStarC = false;
						if (fName.length() == 3 && !code.contains("ACTION=*C"))
							allFunctions.add(fName);//registers the function
						String refExtracted = "", extraInfoStarC = "";
						if (code.contains("ACTION=*C")){
							realStarC = true;
							StringBuilder sb=new StringBuilder();
							sb.append(fName).append("=");
							
							// The REF= value is read from the whole line, and its first word
							// decides whether the *C entry is kept. For example, REF=SQ is stored
							// as "F20=SQ". REF=BS, REF=ES, or REF=SQ followed by more text is
							// dropped.
							int begin=line.indexOf("REF=")+4;// begin of ref
							String ref = line.substring(begin).trim();
							int index = ref.indexOf(" ");
							
							//extract BS or ES or SQ ref part
							refExtracted = ref;
							extraInfoStarC = "";
							if (index != -1) {
								refExtracted = ref.substring(0, index);
								extraInfoStarC = ref.substring(index).trim();
							}
							if ("BS".equals(refExtracted) || "ES".equals(refExtracted))//not adding BS and ES
								realStarC = false;
							else if ("SQ".equals(refExtracted) && extraInfoStarC.length() != 0)//not adding SQ followed by further reference
								realStarC = false;
							
							if (realStarC) {
								sb.append(ref);
								allStarC.add(sb.toString());
							}
						}
						
						PdpFunction function = new PdpFunction();
						function.cobolName = fName;
						int indexAction = code.indexOf("ACTION=");
						
						if (indexAction > 0) {
							
							int indexRef = code.indexOf("REF=");
							
							String ref = indexRef >= 0 ? code.substring (indexRef+4).trim() : "";
							// The action is the two characters after "ACTION=", matched against
							// each Location's insert name. No match leaves the location null.
							String action = code.substring(indexAction+7,indexAction+9);
							
							// A dropped *C becomes "*A" when its reference is one word, and
							// otherwise "*" plus the remaining text. The first word becomes the
							// reference, so REF=BS gives action "*A" and reference "BS".
							if (action.equals("*C") && !realStarC) {
								action = "*" +((extraInfoStarC.length() == 0)?"A":extraInfoStarC);
								ref = refExtracted ;
							}
							
							function.setReference(ref);
							
							Location loc = null ; 
							Location location[] = Location.values() ; 
			
							for (int i=0; i< location.length ; i++) 
								if (location[i].getInsertMspName().equals(action)) {
									loc = location[i] ; 
									break;
								}
								
							function.setlocation(loc);
						}
						// Kept *C entries live only in allStarC. Every other LV line becomes a
						// relative function.
						if (!realStarC)
							allRelativeFunctions.add(function);
					}

				}
				}
				}
				line = br.readLine();
			}
		}catch (IOException ioe) {Util.rethrow(ioe);}
		finally {sr.close(); try {br.close();} catch (IOException e) {Util.rethrow(e);}}
		
	}

	/**
	 * Getter
	 * @return all functions read in the macro which are relative
	 */
	public List<IVirtualFunction> getAllRelativeFunctions() {
		// The getters create empty lists on demand, so callers never receive null, even when no SP
		// macro was found.
		if (allRelativeFunctions==null)
			allRelativeFunctions=new ArrayList<IVirtualFunction>();
		return allRelativeFunctions;
	}

	/**
	 * @return boolean if we need to restore functions and SUP functions
	 */
	public boolean needToRestoreFunctionsAndSUPfunctions() {
		if (getAllSupFunctions().isEmpty() && getAllFunctions().isEmpty())
			return false;
		else return true;
	}
	
	
	/**
	 * 
	 * @return all supp functions read in the macro 
	 */
	public List<IVirtualFunction> getAllSupFunctions() {
		if (allSupFunctions==null)
			allSupFunctions=new ArrayList<IVirtualFunction>();
		return allSupFunctions;
	}

	/**
	 * Getter
	 * @return allfunctions from the macro
	 */
	public List<String> getAllFunctions() {
		if (allFunctions==null)
			allFunctions = new ArrayList<String>();
		return allFunctions;
	}

	/**
	 * Getter
	 * @return allIndexes
	 */
	public List<String> getAllIndexes() {
		if (allIndexes==null)
			allIndexes  = new ArrayList<String>();
		return allIndexes;
	}

	/**
	 * Getter
	 * @return allStarC
	 */
	public List<String> getAllStarC() {
		if (allStarC==null)
			allStarC=new ArrayList<String>();
		return allStarC;
	}

}
