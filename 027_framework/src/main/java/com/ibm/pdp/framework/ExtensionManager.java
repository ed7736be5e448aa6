package com.ibm.pdp.framework;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.extension.IExtensionManager;
import com.ibm.pdp.engine.extension.ITextProcessorExtension;
import com.ibm.pdp.framework.interfaces.IPattern;
import com.ibm.pdp.framework.pattern.PdpPatternManager;

/**
 * Supplies the TextProcessor with the extension of the pattern named in the generated info.
 */
public class ExtensionManager implements IExtensionManager
{
    public static final String copyright = "Licensed Materials - Property of Example Company\n5725-H03\n(C) Copyright Example Company 2010, 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Company.";

    /**
	 * Get a new TextProcessor extension
	 * @param generatedInfo   : contains the generation informations
	 * @return                the new TextProcessor extension, or null
     */
    public ITextProcessorExtension newTextProcessorExtension(IGeneratedInfo generatedInfo)
    { 
		// A null generatedInfo, or a pattern that has no extension, yields null.
		if (generatedInfo != null) {
		    // Retrieve the text processor extension of the specified pattern, if any
			String pattern = generatedInfo.getProperty("pattern");
			IPattern aPattern = PdpPatternManager.getPdpPattern(pattern);
	        ITextProcessorExtension itpe = aPattern.getTextProcessorExtension();
	        if (itpe == null) {
	            return null;
	        }
	        // The extension is bound to the given generated info before it is returned.
	        itpe.setGeneratedInfo(generatedInfo);
	        return itpe;
		} else {
			return null;
		}
    }
}
