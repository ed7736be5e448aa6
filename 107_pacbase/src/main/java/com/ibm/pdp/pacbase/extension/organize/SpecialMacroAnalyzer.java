package com.ibm.pdp.pacbase.extension.organize;

import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacCPLine;
import com.ibm.pdp.mdl.pacbase.impl.PacMacroImpl;
import com.ibm.pdp.mdl.pacbase.impl.PacScreenImpl;
import com.ibm.pdp.mdl.pacbase.impl.PacServerImpl;
import com.ibm.pdp.util.Util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Used to load informations about special Macros
 * 
 *
 */
public class SpecialMacroAnalyzer	{

    final static public String copyright = "Licensed Materials - Property of IBM\n"
        + "5725-H03\n"
        + "(C) Copyright IBM Corp. 2016.   All rights reserved.\n"
        + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    /**
     * Variable initialized to true if a SP macro is found
     */
    boolean isSpecialMacroExist = false;
    /**
     * The SP macro
     */
    PacMacroImpl macroSP = null;

    /**
     * The CPLine that is the SP
     */
    PacCPLine cpLine = null;

    /**
     * All relative functions in SP
     */
    List<IVirtualFunction> allRelativeFunctions = null;

    /**
     * All SUPed functions in SP
     */
    List<IVirtualFunction> allSupFunctions = null;

    /**
     * All indexes in SP
     */
    List<String> allIndexes = null;	
	
    /**
     * Constructor
     * 
     * @param entity
     */
    public SpecialMacroAnalyzer(RadicalEntity entity){

    	initializeFromEntity(entity);
    }

    /**
     * Return if a special macro was found
     * 
     * @return true is a special macro was found
     */
    public boolean isSpecialMacroExist() {
		return isSpecialMacroExist;
	}

    /**
     * @return the cpLine
     */
    public PacCPLine getCpLine() {
		return cpLine;
	}

	/**
	 * @param entity to analyze
	 */
	private void initializeFromEntity(RadicalEntity entity){
		
		// Only screens and servers are searched; for any other entity the lists stay null and the
		// getters return empty lists.
		if(entity instanceof PacScreenImpl || entity instanceof PacServerImpl){

        	Iterator cpList = null;

        	if(entity instanceof PacScreenImpl){
        		cpList = ((PacScreenImpl) entity).getCPLines().iterator();
        	}else{
        		cpList = ((PacServerImpl) entity).getCPLines().iterator();
        	}

        	// finding SP CPLine
			String entityName = entity.getName();
        	while (cpList.hasNext()) {
				Object obj = cpList.next();
				if(!(obj instanceof PacCPLine)){
					continue;
				}

				// we have to check on its name to know if it's SP CPLine
				String name = ((PacCPLine) obj).getMacro().getName();
				
				// The first CP line whose macro name starts with the entity name and ends with
				// "SP" is taken, and any later match is ignored.
				if(name.startsWith(entityName) && name.endsWith("SP")){
					// the special macro exists
					cpLine = (PacCPLine) obj;
					break;
				}
			}
        	
        	// The function lists are loaded only when an SP line was found, since loading reads
        	// macroSP.
        	if(cpLine != null){
	        	macroSP = (PacMacroImpl) cpLine.getMacro();
	        	isSpecialMacroExist = true;
	        	
	        	loadFunctionsLists();
        	}
		}
	}
	
	/**
	 * Load lists of functions from SP macro
	 */
	private void loadFunctionsLists() {
		allRelativeFunctions = new ArrayList<IVirtualFunction>();
		allSupFunctions = new ArrayList<IVirtualFunction>();
		allIndexes = new ArrayList<String>();
		
		String source = macroSP.getSource();		
		StringReader sr = new StringReader(source);
		BufferedReader br = new BufferedReader(sr);
		
		try{
			String fName = "";
			String line = br.readLine();
			while (line != null ){
				
				if(line.length() == 0){
					line = br.readLine();
					continue;
				}
				
				// Column one gives the line type. An 'F' line opens a function, named by its first
				// six characters trimmed.
				if(line.charAt(0) == 'F'){
					// get function name
					fName = line.substring(0, Math.min(line.length(), 6)).trim();
				}else{
					// B, I, J and W lines close the current function, so the lines after them
					// attach to no function until the next F line.
					if(line.charAt(0) == 'B' || line.charAt(0) == 'I' || line.charAt(0) == 'J' || line.charAt(0) == 'W'){
						// reset function name
						fName = "";
						
						// get index name
						if(line.charAt(0) == 'J'){
							// A J line adds an index name made of the trimmed line plus 'R', e.g.
							// "J1" gives "J1R".
							allIndexes.add(line.trim() + 'R');
						}
						
					}
					
					if(fName.trim().length() > 0){					
						// The code part starts at column seven, after the six-character prefix.
						String code = line.substring(Math.min(line.length(), 6));					
											
						if(code.contains("LV=")){
							// get informations on the function
							PdpFunction function = new PdpFunction();
							function.cobolName = fName;
							
							int indexAction = code.indexOf("ACTION=");
							// Reference and location are set only when "ACTION=" appears after the
							// first character of the code.
							if(indexAction > 0){
								int indexRef =  code.indexOf("REF=");
								
								// reference
								if(indexRef >= 0){
									String ref = code.substring(indexRef + 4);
									function.setReference(ref);
								}
								
								//Location 
								String action = code.substring(indexAction + 7, indexAction + 9);
								// The two characters after "ACTION=" are matched against each
								// Location's insert MSP name. If none matches, the location stays
								// null.
								Location loc = null;
								for(Location value : Location.values()){
									if(value.getInsertMspName().equals(action)){
										loc = value;
										break;
									}
								}
								function.setlocation(loc);
							}
							
							
							allRelativeFunctions.add(function);
						}
						// A "*!SUP" line marks the first function already recorded under the same
						// COBOL name with level 99 and condition "SUP". It must therefore follow
						// that function's LV= line.
						if(code.startsWith("*!SUP")){
							// save the sup
							for(IVirtualFunction function : allRelativeFunctions){
								if(function.getCobolName().equals(fName)){
									function.setLevel(99);
									((PdpFunction)function).setCondition("SUP");
									allSupFunctions.add(function);
									break;
								}
							}
							
						}
					}
				}

				line = br.readLine();
			}

		} catch (IOException ioe) {
			Util.rethrow(ioe);
		}		
	}
	
	/**
	 * Each getter returns an empty, unmodifiable list when no SP macro was loaded, and the
	 * internal list otherwise.
	 */
	public List<IVirtualFunction> getAllRelativeFunctions() {
		if(allRelativeFunctions == null){
			return Collections.emptyList();
		}
		return allRelativeFunctions;
	}

	public List<IVirtualFunction> getAllSupFunctions() {
		if(allSupFunctions == null){
			return Collections.emptyList();
		}		
		return allSupFunctions;
	}

	public List<String> getAllIndexes() {
		if(allIndexes == null){
			return Collections.emptyList();
		}			
		return allIndexes;
	}


}
