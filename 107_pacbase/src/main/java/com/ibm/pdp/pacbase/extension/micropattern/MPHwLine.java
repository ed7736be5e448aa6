/*
 * Expands a micro-pattern comment line into a COBOL data description line. analyse checks the
 * line's leading identifier and parses the rest as key=value properties into currentProperties,
 * and doIt builds the output text from them. The PICTURE clause comes from searchFormat. It loads
 * the model resource named by the shared static MicroPatternGenerationExtension.Reference, finds
 * the data element through SearchRadicalEntity and getResource2, and takes its picture from the
 * subclass's getFormat. doIt runs analyse itself, so callers need no prior call.
 */
package com.ibm.pdp.pacbase.extension.micropattern;

import com.ibm.pdp.engine.extension.IMicroPatternProcessor;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;
import com.ibm.pdp.mdl.pacbase.converter.PacPictureParser;
import com.ibm.pdp.pacbase.design.EMFBatchModelLoaderSaver;
import com.ibm.pdp.util.Util;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.ecore.EObject;

public abstract class MPHwLine implements IMicroPatternProcessor {

	/**
	 * Property keys read from the text after the identifier; analyse accepts a line only when
	 * DataElement is present.
	 */
	protected static String MPW_DATA_ELEMENT = "DataElement";
	protected static String MPW_TEXT_BEFORE = "TextBefore";
	protected static String MPW_TEXT_AFTER = "TextAfter";
	protected static String MPW_OCCURS = "Occurs";

	/**
	 * Properties of the last line accepted by analyse, or null after a line whose DataElement key
	 * is missing; each accepted line replaces the previous value.
	 */
	protected Properties currentProperties = null;

	public abstract String getIdentifier();
	
	public abstract String getFormat(PacDataElementDescription desc);
	
	/**
	 * Returns the picture of the data element's first PacDataElementDescription extension, as
	 * chosen by getFormat. A date picture becomes an alphanumeric one of the same capacity, so a
	 * capacity of 10 gives X(10). Returns an empty string when the resource is not a
	 * RadicalEntity, no element is found, or the element has no such extension.
	 */
	public String searchFormat(String mpwrFileName, String mpwrDataElement)
	 {
		DataElement de=null;
		EObject e;
		
		e=EMFBatchModelLoaderSaver.loadResource(new Path(mpwrFileName), "pacbase");
		
		if (e instanceof RadicalEntity)
		{
			RadicalEntity re;
			re = (RadicalEntity)e;
			de= (DataElement) SearchRadicalEntity(re.getProject(), re.getPackage(), re.getLocation(), mpwrDataElement, "dataelement");
		}
		
		if(de!=null)
		{
			PacDataElementDescription descExt = null;
			String format ="";
			for (Object ext : de.getDataDescription().getExtensions()) {
				if (ext instanceof PacDataElementDescription) {
					descExt = (PacDataElementDescription) ext;
					format = getFormat(descExt);
					PacPictureParser parser = new PacPictureParser(format);
					if(parser.isDate())
					{
						 return "X"  +"(" + parser.getCapacity() + ")";
					}else
						return format;
				}
			}
			
		}
		return "";
		
	}
	public boolean analyse(String mpwrLine) {
		
		// A line with another identifier is rejected here without resetting currentProperties, so
		// the previous value stays.
		if (!mpwrLine.startsWith(getIdentifier()))
			return false;
		
		// Skips the identifier and the one separator after it; Math.min keeps the index in range
		// when the line is just the identifier, leaving an empty remainder.
		String mpwrSubLine = mpwrLine.substring(Math.min(getIdentifier().length()+1, mpwrLine.length()));
		Properties prop = new Properties();
		try {
			prop.load(new StringReader(mpwrSubLine));
		} catch (IOException e) {
			Util.rethrow(e);
		}
		if (prop.containsKey(MPW_DATA_ELEMENT)) {
			currentProperties = prop;
			return true;
		}
		currentProperties = null;
		return false;
	}
	
	public String doIt(String mpwrLine) {
		
		if (!analyse(mpwrLine))
			return "";

		String delim = PdpTool.determineDelimiterOfV2(mpwrLine);
		// line too long management
		int maxLength = 72;
		int lenCurrent = 0;
		int lenTentative = 0;
		StringBuilder mpwrResult = new StringBuilder("       ");
		
		if (currentProperties.containsKey(MPW_TEXT_BEFORE)) {
			mpwrResult.append(currentProperties.getProperty(MPW_TEXT_BEFORE));
			lenCurrent = mpwrResult.length();
		}

		if (currentProperties.containsKey(MPW_DATA_ELEMENT)) {
			String dataElement = currentProperties.getProperty(MPW_DATA_ELEMENT);
		
			mpwrResult.append(dataElement);
			lenCurrent = mpwrResult.length();

			StringBuilder pic = new StringBuilder("PICTURE ");
		
			pic.append(searchFormat(MicroPatternGenerationExtension.Reference,dataElement));
			// If the clause would pass column 72 it moves to a new line indented by seven blanks,
			// and lenCurrent then counts only that line. With lenCurrent 60, a blank and
			// "PICTURE X(10)" (13) give 74 and wrap.
			lenTentative = lenCurrent + 1 + pic.length();
			if (lenTentative > maxLength) {
				mpwrResult.append(delim).append("       ");
				mpwrResult.append(pic);
				lenCurrent = pic.length() + 7;
			} else {
				mpwrResult.append(" ").append(pic);
				lenCurrent = mpwrResult.length();
			}
			
		}
		
		if (currentProperties.containsKey(MPW_TEXT_AFTER)) {
			
			String textAfter = currentProperties.getProperty(MPW_TEXT_AFTER);
			// A lone period is attached with no blank; other text needs one. With lenCurrent 66,
			// "VALUE 0" gives 74 and moves to a new line, while "." at 71 gives 72 and stays.
			lenTentative = lenCurrent + textAfter.length() + (textAfter.equals(".") ? 0 : 1);
			if (lenTentative > maxLength) {
				mpwrResult.append(delim).append("       ");
			}	else if (!textAfter.equals(".")) {
				mpwrResult.append(" ");
			}
			mpwrResult.append(textAfter);
			
		}
		mpwrResult.append(delim);
		return mpwrResult.toString();
	}
	
	/**
	 * Looks the element up by location path first, and only if that finds nothing falls back to
	 * the model service lookup by project.
	 */
	public RadicalEntity SearchRadicalEntity(String projectName, String broadType, String id, String typeComp, String type )
	{
		RadicalEntity re = null;
		re = getResource2(id, broadType, typeComp,type);
		if (re==null)
			re = PTModelService.getInstance().getResource(projectName, broadType, typeComp,type);
		return re;
	}
	
	public RadicalEntity getResource2(String path, String broadType, String typeComp, String type ) {
				
		int tabsize;
		int indexto = 0;
		IPath radPath;
		  
		String[] tabString = broadType.split("[.]");
		List<String>  listBroadType = new ArrayList<String>();
		
		// Collects each package prefix ending before a dot, then the full name: "a.b" gives "a"
		// and "a.b", matching split's items "a" and "b".
		for(int i=0;i<broadType.length();i++)
		{   if(broadType.charAt(i)=='.')
			{
			 listBroadType.add(broadType.substring(0, i));
			}
		}  
		listBroadType.add(broadType);
		
		// positions in the path match positions in the package:
		// both must have the same number of items
		
		if(tabString.length!=listBroadType.size())
			return null;
		
		RadicalEntity re = null;
		 tabsize=listBroadType.size();
		 indexto = tabsize - 1;
		 // Tries the most specific package first: for location "loc" and package "a.b", it tries
		 // "loc.b" under "a.b", then "loc.a" under "a", and stops at the first resource found.
		 while (re == null && indexto>=0) {
		    radPath= PTModelService.getPath(path+"."+tabString[indexto], listBroadType.get(indexto),  typeComp,type);
		    re = PTModelService.getInstance().getResource(radPath);
		    indexto--;
		  }
		return re;
	}
}
