package com.ibm.pdp.pacbase.migration.modeltrans;

import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacCallLine;
import com.ibm.pdp.mdl.pacbase.PacClass;
import com.ibm.pdp.mdl.pacbase.PacFeature;
import com.ibm.pdp.mdl.pacbase.PacField;
import com.ibm.pdp.mdl.pacbase.PacFilter;
import com.ibm.pdp.mdl.pacbase.PacLimitToValues;
import com.ibm.pdp.mdl.pacbase.PacRequestLine;
import com.ibm.pdp.mdl.pacbase.PacSearchRequest;
import com.ibm.pdp.mdl.pacbase.PacVisionValues;
import com.ibm.pdp.mdl.pacbase.PacVolume;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.pacbase.migration.segments.GY2U;
import com.ibm.pdp.pacbase.migration.segments.Transformation;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.eclipse.osgi.util.NLS;

/**
 * Turns volume call and request lines into call lines and search request lines on the target
 * volume.
 */
public class ModelTransformation2 extends Transformation {

 
  protected String currentProject;
  /**
   * When this is empty, the volume option lookup is skipped and searches keep the default vision.
   */
  public HashMap<String, VolumeModelUtil.Volume> lsVolume = new HashMap<String, VolumeModelUtil.Volume>();
    
  /**
   * Only the first non-blank element decides: false when its entity code, cut to the entity's code
   * length, holds a '*', so it is a search rather than a call. A leading '-' element, an empty
   * list or an all-blank list gives true.
   */
  private boolean isCallOrRequest(String compo , String entityType){

	List<String> lscall = new ArrayList<String>();
	parseCallLine(compo, lscall);
	
	for (int i = 0; i < lscall.size(); i++) {
	    String entityCode = "";
	    String call = lscall.get(i);
	    if (call.trim().length() > 0) {
		if (!call.startsWith("-")){
		    Integer lgt = VolumeModelUtil.LENGTHCODE.get(entityType);
		    entityCode = findCode(call, entityType);
			if (entityCode.length() > lgt){
				entityCode = entityCode.substring(0, lgt);
				if (entityCode.lastIndexOf("*") != -1) {
					return false;
				}else{
					return true;
				}
			}else{
				 if (entityCode.lastIndexOf("*") != -1) {
				   	return false;
				}
			}
			return true;
		}
		return true;
	    }
	}
	return true;  
  }

  
  /**
   * Drops leading whitespace. An all-whitespace string comes back unchanged.
   */
  private String findFirstElement(String compo){
	  
	  int end = -1;
	  for (int k=0; k<compo.length() ; k++) {
			char charact = compo.charAt(k);
			if (!Character.isWhitespace(charact)) {
				end = k;
				break;
			}
		}
	  if (end >= 0) {
		return(compo.substring(end));
	  }
	  return(compo);
  }
  
  private void createPacRequestLine(String typeRequest, String compo , PacVolume targetVolume){

	  String allowedEntities = "*BORIF$PESDTV";
	  boolean isRequestValid = true;
	  
	  if (typeRequest.equals("L")) {
		  
	      PacRequestLine pacRequestLine = PacbaseFactory.eINSTANCE.createPacRequestLine();
	      PacSearchRequest pacSearchRequest = PacbaseFactory.eINSTANCE.createPacSearchRequest();
	      
	      initializePacSearchRequest(pacSearchRequest, targetVolume);
	      // Reads compo.charAt(1) before the switch, so compo needs at least two characters: the
	      // list kind (C name, K keyword, T type) and then the entity type.
	      String typeOfEntity = determineListFor(compo.charAt(1));
	      char type = compo.charAt(0);
	      
	      switch (type) {
		  case 'C': {
			String entityType = compo.substring(1,2);
			
			if (allowedEntities.contains(entityType)) {
				Integer lgt = VolumeModelUtil.LENGTHCODE.get(entityType);
				updateSearchFor(pacSearchRequest, typeOfEntity);
				String patternPb = VolumeModelUtil.findPattern(compo.substring(2), lgt);
				updateCommonInfosForPacSearchRequest(pacSearchRequest, PacLimitToValues._NAME_LITERAL, patternPb, entityType);
				break;
			}
			isRequestValid = false;
			break;
		  }
		  case 'K': {
			String entityType = compo.substring(1,2);
			if (allowedEntities.contains(entityType)) {
			  	 Integer lgt = VolumeModelUtil.LENGTHCODE.get(entityType);
				 updateSearchFor(pacSearchRequest, typeOfEntity);
			     String patternPb = VolumeModelUtil.findPattern(compo.substring(2), lgt);
                    updateCommonInfosForPacSearchRequest(pacSearchRequest, PacLimitToValues._KEYWORD_LITERAL, patternPb, entityType);
				break;
			}
			isRequestValid = false;
			break;
		  }
		  case 'T':
			isRequestValid = updatePacSearchRequestForListByType(pacSearchRequest, compo.substring(1), PacLimitToValues._NAME_LITERAL);
			break;
		  default:
		  	isRequestValid = false;
		  	break;
		  }
		  // The filter and the request are attached only to a valid line. An invalid one is logged
		  // and nothing is added to the volume.
		  if (isRequestValid) {
				pacRequestLine.setFilter(VolumeModelUtil.createDefaultFilter());
			  }
		  if (isRequestValid) {
				pacRequestLine.setRequest(pacSearchRequest);              
				targetVolume.getDLines().add(pacRequestLine);
			  } else {
				logError(NLS.bind(ModelTransLabel.ModelTransformation_GY2U_INV_REQ, new String[]{targetVolume.getName(), compo, "", currentProject}), 1);
			  }
	  } else {

			String callLine = "";
		  	String typeOfEntity = "";
		  	String entityType = "";
		  	List<String> lscall = new ArrayList<String>();
		  	
		  	// With "K" the entity type is the first character of compo. Otherwise typeRequest
		  	// itself is the entity type, and compo is only the call list.
		  	if ( typeRequest.equals("K") ) {
			  	typeOfEntity = determineListFor(compo.charAt(0));
			  	entityType = compo.substring(0,1); 			  	
				callLine = compo.substring(1);
			  	parseCallLine(compo.substring(1), lscall);
		  	} else {
			  	typeOfEntity = determineListFor(typeRequest.charAt(0));
			  	entityType = typeRequest;
			  	callLine = compo;
			  	parseCallLine(compo, lscall);
		  	}
			if (allowedEntities.contains(entityType)) {
					HashMap<String, List<String>> lsClassesForRequest = new HashMap<String, List<String>>();
					List<String> lsClassesName = new ArrayList<String>();
					lsClassesForRequest.put(callLine, lsClassesName);
					
					HashMap<String, List<PacClass>> lsretainedClassesForRequest = new HashMap<String, List<PacClass>>();
			    	List<PacClass> lsretainedClasses = new ArrayList<PacClass>();
			    	lsretainedClassesForRequest.put(callLine, lsretainedClasses);
			    	
			    	HashMap<String, List<PacFeature>> lsretainedFeatureForRetainedClass = new HashMap<String, List<PacFeature>>();
			    	List<PacFeature> lsretainedFeature = new ArrayList<PacFeature>();
					
					String desCode = "";
					
					List listRequest = VolumeModelUtil.createListSearchFor(typeOfEntity);
					
					PacRequestLine pacRequestLine = PacbaseFactory.eINSTANCE.createPacRequestLine();
					PacSearchRequest pacSearchRequest = PacbaseFactory.eINSTANCE.createPacSearchRequest();
					
					for(int j=0 ; j < listRequest.size() ; j++ ) {
						pacSearchRequest.setVision(PacVisionValues._UPPER_HIERARCHY_LITERAL);
						String searchFor = (String)listRequest.get(j);
				        pacSearchRequest.getSearchFor().add(searchFor);	
					}
					PacFilter pacFilter = PacbaseFactory.eINSTANCE.createPacFilter();
                    pacFilter.getClasses().add(VolumeModelUtil.createClassRadicalElement().getName());
					PacClass retainedClassRadicalElement = VolumeModelUtil.createClassRadicalElement();
					PacFeature feature = VolumeModelUtil.createFeatureRadicalElement(retainedClassRadicalElement);
					pacFilter.getRetainedClasses().add(retainedClassRadicalElement);
					
					List<PacClass> allRetainedClasses = lsretainedClassesForRequest.get(callLine);
					List<String> allClasses = lsClassesForRequest.get(callLine);
					

					// Every element writes into the same search request, so the expression left by
					// the last element without a '-' is the one kept.
					for (int i = 0; i < lscall.size(); i++) {
						String call = lscall.get(i);
						String description = "";
					    if (!call.startsWith("-")){
						    if (entityType.equals("$")){
						      call = call.substring(2);
						      callLine = callLine.substring(2);
						    }
						    Integer lgt = VolumeModelUtil.LENGTHCODE.get(entityType);
						    String patternPb = VolumeModelUtil.findPattern(call, lgt);
						    updateCommonInfosForPacSearchRequest(pacSearchRequest, PacLimitToValues._NAME_LITERAL, patternPb, entityType);
						    String pattern = pacSearchRequest.getExpression();
						    if (call.trim().equals(patternPb)){
							    VolumeModelUtil.createRetainedClasses(pacFilter, entityType, allRetainedClasses, description, lsretainedFeatureForRetainedClass);
						    }
						    else{
						        // Takes the description code as the text after the expression plus
						        // one separator character.
						        desCode = call.substring(pattern.length() + 1);
						        description = findDescription(entityType, desCode.trim());
		                        if (description == null) {
			                        logError(NLS.bind(ModelTransLabel.ModelTransformation_GY2U_INV_REQ, new String[]{targetVolume.getName(), compo, desCode, currentProject}), 1);
			                        description = "";
			                    }
		                        if (description.trim().length() > 0){
				                    VolumeModelUtil.createClassEntity(pacFilter, entityType, description, allClasses); 
	    	                        VolumeModelUtil.createRetainedClasses(pacFilter, entityType, allRetainedClasses, description, lsretainedFeatureForRetainedClass);
							        PacClass classEntity = PacbaseFactory.eINSTANCE.createPacClass();
								    classEntity.setName("com.ibm.pdp.maf.rpp.kernel.Element");
					                if (!allRetainedClasses.contains(classEntity.getName())){
						              pacFilter.getRetainedClasses().add(classEntity);
						              allRetainedClasses.add(classEntity);
                                    }
                                }
                            }
							pacRequestLine.setFilter(pacFilter);
						}else{
							// A '-' element carries only a description code. An unknown code stops
							// the remaining elements, but the request line is still added below.
							desCode = call.substring(1);
							description = findDescription(entityType, desCode);
							if (description == null) {
							     logError(NLS.bind(ModelTransLabel.ModelTransformation_GY2U_INV_REQ, new String[]{targetVolume.getName(), callLine, call, currentProject}), 1);
							     description = "";
							     break;
						    }
							VolumeModelUtil.createClassEntity(pacFilter, entityType, description, allClasses);
							VolumeModelUtil.createRetainedClasses(pacFilter, entityType, allRetainedClasses, description, lsretainedFeatureForRetainedClass);

							pacRequestLine.setFilter(pacFilter);
						    }
							}
						pacRequestLine.setRequest(pacSearchRequest);
						targetVolume.getDLines().add(pacRequestLine);
									
                }else{
			        logError(NLS.bind(ModelTransLabel.ModelTransformation_GY2U_INV_REQ, new String[]{targetVolume.getName(), callLine, compo, currentProject}), 1);
					
			    }
		  	}
		}

  /**
   * The vision defaults to upper hierarchy. Only the last option level of the matching volume is
   * read; LI gives the whole hierarchy and LU context only, and the later of the two in the list
   * wins.
   */
  private void initializePacSearchRequest(PacSearchRequest pacSearchRequest , PacVolume targetVolume){
	  
	  pacSearchRequest.setVision(PacVisionValues._UPPER_HIERARCHY_LITERAL);
	  
	  VolumeModelUtil.Volume vl = null;
	  if (!lsVolume.isEmpty()) {
		vl = getVolume(targetVolume.getName() , getCurrentLibrary3chars());	
	  }
	  
	  if (vl != null) {
		  if (!vl.getLsOptionsByLevel().isEmpty()){
				int size = vl.getLsOptionsByLevel().size();
				VolumeModelUtil.OptionsByLevel opt = (VolumeModelUtil.OptionsByLevel)vl.getLsOptionsByLevel().get(size-1);
				if (!opt.getLsOptions().isEmpty()){
					for (int i = 0 ; i < opt.getLsOptions().size() ; i++){
					   if (((String)opt.getLsOptions().get(i)).equals("LI")) {
					      pacSearchRequest.setVision(PacVisionValues._WHOLE_HIERARCHY_LITERAL);
					   }
					   if (((String)opt.getLsOptions().get(i)).equals("LU")) {
						  pacSearchRequest.setVision(PacVisionValues._CONTEXT_ONLY_LITERAL);
					   }
					}
				}
				else{
					return;
				}
		  }
		  else{
			  return;
		  }
	  }else{
		  return;
	  }	  
  }

  /**
   * Only a 'P' filter is handled. The next character, M or N in either case, searches macros
   * rather than programs, and the pattern starts after it. An empty compo throws.
   */
  private boolean updatePacSearchRequestForListByType(PacSearchRequest pacSearchRequest, String compo, PacLimitToValues criteria) {

		char filterOn = compo.charAt(0);
		String filterType = "";
		String requestList = compo.substring(1);
		switch (filterOn) {
		case 'P':
			if (requestList.trim().length() == 0) {
				return false;
			}
			filterType = requestList.substring(0, 1).toUpperCase();
			if (filterType.equals("M") || filterType.equals("N")) {
	            pacSearchRequest.getSearchFor().add("PacMacro".toLowerCase());
	        } else {
	            pacSearchRequest.getSearchFor().add("PacProgram".toLowerCase());
	        }
			updateCommonInfosForPacSearchRequest(pacSearchRequest, criteria, requestList.substring(1), "P");
			return true;
		}
		return false;
	}
  
  /**
   * A dialog search is widened to all its screen, server, monitor, folder and folder view kinds,
   * and a program search to macros too.
   */
  private void updateSearchFor(PacSearchRequest pacSearchRequest , String typeOfEntity){
	  
	  pacSearchRequest.getSearchFor().add(typeOfEntity);
	  if (typeOfEntity.equals("PacDialog".toLowerCase())) {
	     pacSearchRequest.getSearchFor().add("PacScreen".toLowerCase());
	     pacSearchRequest.getSearchFor().add("PacDialogServer".toLowerCase());
	     pacSearchRequest.getSearchFor().add("PacServer".toLowerCase());
	     pacSearchRequest.getSearchFor().add("PacDialogMonitor".toLowerCase());
	     pacSearchRequest.getSearchFor().add("PacMonitor".toLowerCase());
	     pacSearchRequest.getSearchFor().add("PacDialogFolder".toLowerCase());
	     pacSearchRequest.getSearchFor().add("PacFolder".toLowerCase());
	     pacSearchRequest.getSearchFor().add("PacDialogFolderView".toLowerCase());
	     pacSearchRequest.getSearchFor().add("PacFolderView".toLowerCase());
      }
	   if (typeOfEntity.equals("PacProgram".toLowerCase())) {
	       pacSearchRequest.getSearchFor().add("PacMacro".toLowerCase());
        }
  }
  
  /**
   * Cuts the pattern to the entity's code length, e.g. "ABCDEFGH" with a length of 6 becomes
   * "ABCDEF". A blank pattern without '*' becomes "*", so it matches everything.
   */
  private void updateCommonInfosForPacSearchRequest(PacSearchRequest pacSearchRequest, PacLimitToValues criteria, String liste, String entityType) {

		pacSearchRequest.setLimitTo(criteria);
		Integer lgt = VolumeModelUtil.LENGTHCODE.get(entityType);
		String realPattern = liste;
		if (liste.trim().length() > lgt){
			realPattern = liste.substring(0, lgt);
		}
		if (realPattern.indexOf("*") != -1) {
			String newListe = realPattern.substring(realPattern.indexOf("*"));
			// A generic tail keeps the pattern only up to and including its first '*'. Any other
			// '*' form is rewritten by transformPattern.
			if (VolumeModelUtil.isGenericList(newListe)) {
				realPattern = realPattern.substring(0, realPattern.indexOf("*") + 1);
			} else {
				realPattern = VolumeModelUtil.transformPattern(realPattern);
			} 
			pacSearchRequest.setExpression(realPattern.trim());
		} else {
			pacSearchRequest.setExpression(realPattern.trim());
			if (realPattern.trim().length() == 0) {
				pacSearchRequest.setExpression("*");
			}
		}
		pacSearchRequest.setContext(currentProject);
	}

  /**
   * Names are lower-cased to match search kinds. An unknown character gives an empty string.
   */
  private String determineListFor(char ent) {
 
	switch (ent) {
	case '*':
	    return "PacLibrary".toLowerCase();
	case 'B':
	    return "PacBlockBase".toLowerCase();
	case 'D':
	    return "DataUnit".toLowerCase();
	case 'E':
	    return "DataElement".toLowerCase();
	case 'S':
	    return "DataAggregate".toLowerCase();
	case 'R':
	    return "PacReport".toLowerCase();
	case 'P':
	    return "PacProgram".toLowerCase();
	case 'O':
	    return "PacDialog".toLowerCase();
	case 'F':
	    return "MetaEntity".toLowerCase();
	case '$':
	    return "UserEntity".toLowerCase();
	case 'I':
	    return "PacInputAid".toLowerCase();
	case 'T':
	    return "PacText".toLowerCase();
	case 'V':
	    return "PacVolume".toLowerCase();
	default:
	       return "";
	}
}

/**
 * A volume with no option levels gets a new level numbered 99. Otherwise options go into its last
 * level.
 */
private void manageOptions( GY2U sourceVol, PacVolume targetVolume) {
	
	VolumeModelUtil.Volume vl =  getVolume(targetVolume.getName(), getCurrentPackage(currentProject));
	
	if (vl != null) {
		if (vl.getLsOptionsByLevel().isEmpty()){
			VolumeModelUtil.OptionsByLevel opt = new VolumeModelUtil.OptionsByLevel(99);
			parseOption(opt, vl, sourceVol.get_GRIMAG77_Groupe_Value().get_COMPO_Value());
			vl.getLsOptionsByLevel().add(opt);
		}else{
			int size = vl.getLsOptionsByLevel().size();
			VolumeModelUtil.OptionsByLevel opt = (VolumeModelUtil.OptionsByLevel)vl.getLsOptionsByLevel().get(size-1);
			parseOption(opt, vl, sourceVol.get_GRIMAG77_Groupe_Value().get_COMPO_Value());
		}
	}
}

/**
 * An option is a run of letters and '-', ended by any other character; the rest is parsed
 * recursively. "LI,,LU" adds "LI", an empty option, then "LU".
 */
private void parseOption(VolumeModelUtil.OptionsByLevel opt, VolumeModelUtil.Volume vl,  String lsoptions){
    String liste = lsoptions.trim();
	String option = liste;
	String newlist = "";
	for (int i = 0; i < liste.length(); i++) {
		char charact = liste.charAt(i);
		if ((!Character.isLetter(charact)) && (charact != '-')) {
		    int separatorIndex = i;
	        option = liste.substring(0, separatorIndex);
	        newlist = liste.substring(i + 1);
	        break;
        }	
       }
	if (option.startsWith("-")){
		 if (!opt.getLsOptions().isEmpty()){	
			for (int i = 0 ; i < opt.getLsOptions().size() ; i++){
				if (((String)opt.getLsOptions().get(i)).contains(option.substring(1))) {
				    opt.getLsOptions().remove(i);
				}
				else{
					opt.getLsOptions().add(option);
				}
			}
		}
		else{
			opt.getLsOptions().add(option);
		}	
	}else{
		opt.getLsOptions().add(option);
	}
	if (newlist.trim().length() > 0) {
		parseOption(opt, vl, newlist);
	}
} 
/**
 * Adds one call line per comma element. A blank element or an entity that is not found logs an
 * error and stops the remaining elements, but lines already added stay.
 */
private void createPacCallLine(String callLine, PacVolume targetVolume, String entityType) {

    List<String> lscall = new ArrayList<String>();
	parseCallLine(callLine, lscall);

	String entityCode = "";
	String desCode = "";
	RadicalEntity re = null;

	for (int i = 0; i < lscall.size(); i++) {
		PacCallLine cl = PacbaseFactory.eINSTANCE.createPacCallLine();
		String call = lscall.get(i);
		if (call.trim().length() == 0) {
			logError(NLS.bind(ModelTransLabel.ModelTransformation_GY2U_INV_LINE, new String[]{targetVolume.getName(), callLine, currentProject}), 1);
			return;
		}
		String description = "";
		if (!call.startsWith("-")) {
			Integer lgt = VolumeModelUtil.LENGTHCODE.get(entityType);
			entityCode = findCode(call, entityType);
			if (entityCode.length() > lgt) entityCode = entityCode.substring(0, lgt);
			// A volume code equal to the target volume's name refers to the target itself and is
			// not looked up.
			if (entityType.equals("V") && entityCode.equals(targetVolume.getName())) {
		  		re = targetVolume;
			} else if (entityCode.lastIndexOf("*") == -1){
			    re = searchEntity(entityType, entityCode, targetVolume);
			}
			if (re == null) {
				logError(NLS.bind(ModelTransLabel.ModelTransformation_GY2U_ENT_NF, new String[]{targetVolume.getName(), entityType, entityCode, currentProject}), 1);
				return;
			}
            String rest = call.substring(entityCode.length());
            int end = -1;
			for (int k=0; k<rest.length() ; k++) {
				char charact = rest.charAt(k);
				if (!Character.isWhitespace(charact)) {
				   end = k;
				   break;
				}
			}
			// When nothing but whitespace follows the code, desCode is set to call to mark "no
			// description", so the lookup below is skipped.
			if (end >= 0) {
                desCode = rest.substring(end);
			} else {
				desCode = call;
			}

	        if (!desCode.equals(call)) {
				description = findDescription(entityType, desCode);
                if (description != null)
					cl.setDescription(description);
			}
        }
		else{
			// A '-' element names only a description. Its called instance is the entity resolved
			// by the preceding element, or null if there is none.
			desCode = call.substring(1);
			description = findDescription(entityType, desCode);
			if (description != null)
				cl.setDescription(description);
		}
		
	    // An unknown description is logged and only this element is skipped.
	    if (description == null) {
            logError(NLS.bind(ModelTransLabel.ModelTransformation_GY2U_INV_REQ, new String[]{targetVolume.getName(), call, desCode,  currentProject}), 1);
	    }
			
	    if (description != null) {
		   cl.setCalledInstance(re);
		   createWhereField(cl, entityType, desCode, targetVolume);
	       targetVolume.getDLines().add(cl);
	    }
	}
}

/**
 * Only text calls get a where field; its Code value is desCode without its first character.
 */
private void createWhereField(PacCallLine cl, String entityType, String desCode, PacVolume targetVolume) {
		
	  if (entityType.equals("T")) {
		  createPacField(cl, "Code", desCode.substring(1));
	 }	
}

private void createPacField(PacCallLine cl, String code, String value) {
	PacField pacfield = PacbaseFactory.eINSTANCE.createPacField();
	pacfield.setName(code);
	pacfield.setValue(value);
	cl.getWhereFields().add(pacfield);
}

/**
 * An empty code returns "" (no description), whereas an unknown code returns null.
 */
private String findDescription(String entityType, String desCode) {

String description = null;

if (desCode.equals("")){
	return("");
}
// A text code starting with 'D' is looked up under "TD" alone. The listed generic S and B codes
// use their first two characters, and all other codes the whole code.
if ((entityType.equals("T")) && (desCode.charAt(0) == 'D')) {
    description = VolumeModelUtil.LSDESC.get(entityType + desCode.substring(0, 1));
} else if ((entityType.equals("S") && desCode.contains("CE*G")) || (entityType.equals("B") && (desCode.contains("DC*G") || desCode.contains("DH*G") || desCode.contains("DR*G")))) {
	description = VolumeModelUtil.LSDESC.get(entityType + desCode.substring(0, 2));
} else {
	description = VolumeModelUtil.LSDESC.get(entityType + desCode);
}
return description;
}

/**
 * Splits at each comma, trimming the start of every element but not its end; " AB, CD ,EF" gives
 * "AB", "CD " and "EF". Blank input still yields one empty element, and a trailing comma adds
 * nothing.
 */
private void parseCallLine(String callLine, List<String> lscall) {

		String initliste = callLine.trim();
		String call = initliste;
		String newlist = "";
		for (int i = 0; i< initliste.length(); i++) {
			char charact = initliste.charAt(i);
			if (charact == ',') {
				int separatorIndex = i;
				call = initliste.substring(0, separatorIndex);
				newlist = initliste.substring(i + 1);
				break;
			}	
		} 
		lscall.add(call);
		if (newlist.trim().length() > 0){
			parseCallLine(newlist, lscall);
		}
	}

}
