/*
 * Holds one micropattern found in generated text: its declared id and the id it is used under, its
 * header declaration and delimiter, and its attributes and configuration area. It also keeps its
 * location, processing context, analyzer result and nested children. Most members are plain
 * accessors. setId sets both ids, and a later setUsageId changes only the id that getId reports.
 * getStandardHeaderArea passes the header to the helper when one is set and otherwise returns the
 * stored header text. toString reads the location, header declaration and processing context, so
 * all three must be set before it is called.
 */
package com.ibm.pdp.engine.turbo.impl;

import com.ibm.pdp.engine.IAnalyzerResult;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.engine.IMicroPatternProcessingContext;
import com.ibm.pdp.engine.ITextArtefactLocation;
import com.ibm.pdp.engine.extension.IMicroPatternHeaderHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MicroPattern implements IMicroPattern
{
	public static final String copyright =
	      "Licensed Materials - Property of Examplesoft\n5725-H03\n"
	    + "(C) Copyright Examplesoft 2010, 2015.   All rights reserved.\n"
	    + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft.";

	
	private String									id;
	/**
	 * Declared as HashMap but built as LinkedHashMap, so the attributes iterate in the order their
	 * names were first put; putting an existing name replaces its value without moving it.
	 */
	private HashMap <String, String>				attributeMap				= new LinkedHashMap <String, String> (10);
	/**
	 * Starts as the empty string rather than null, so getConfigurationArea returns "" until it is
	 * set.
	 */
	private String								    configurationArea			= "";
	private String								    headerDecl;
	private String			 					    headerDelimiterTag;
	private ITextArtefactLocation					location;
	private IMicroPatternProcessingContext		 	context;
	private IMicroPatternHeaderHelper				headerHelper;
	/**
	 * The id reported by getId; it stays null when no id has been set.
	 */
	private String								    usageId;

	/**
	 * Created on the first addChild call, so it stays null for a micropattern without children.
	 */
	private ArrayList <IMicroPattern>				children;
	private boolean									wellFormed;
	private IAnalyzerResult							analyzerResult;

    public String getAttribute (String attributeName)
    {
        return attributeMap.get (attributeName);
    }

    public void setAttribute (String attributeName, String attributeValue)
    {
        attributeMap.put (attributeName, attributeValue);
    }

    public Map <String, String> getAttributes ()
    {
        return attributeMap; // Put unmodifiable constraint here later?
    }
    
    public String getConfigurationArea ()
    {
        return configurationArea;
    }
    
    public String getOriginalHeaderDeclaration()
    {
    	return headerDecl;
    }
    
    public String getId ()
    {
        return usageId;// if null anonymous MP
    }

    /**
     * The id as declared in the header, which setUsageId does not change.
     */
    public String getVisibleId ()
    {
        return id;
    }

    /**
     * Sets both the declared id and the usage id, so setUsageId must come after setId when the two
     * differ; the reverse order would overwrite the usage id.
     */
    public void setId (String id)
    {
        this.id = id;
        this.usageId = id;
    }
    
    public ITextArtefactLocation getLocation ()
    {
        return location;
    }
    
    public void setConfigurationArea (String configurationArea)
    {
        this.configurationArea = configurationArea;
    }
    
    public void setHeaderDecl (String headerDecl)
    {
    		this.headerDecl = headerDecl;
    }
    
    public void setLocation (ITextArtefactLocation location)
    {
    		this.location = location;
    }
    
    public void setHeaderDelimiterSequence (String headerDelimiterTag)
    {
    		this.headerDelimiterTag = headerDelimiterTag;
    }

    public String getHeaderDelimiterSequence ()
    {
    		return headerDelimiterTag;
    }

    public IMicroPatternProcessingContext getProcessingContext ()
    {
    		return context;
    }

    public void setContext (IMicroPatternProcessingContext context)
    {
    		this.context = context;
    }
    
    /**
     * With a helper, the declared id (not the usage id) is passed for reformatting; without one,
     * the header is returned as declared and may be null.
     */
    public String getStandardHeaderArea()
    {
    	if (headerHelper == null)
    		return getOriginalHeaderDeclaration();
    	else
    		return headerHelper.reformatStandardHeader(this, id);
    }

    public void setUsageId (String usageId)
    {
        this.usageId = usageId;
    }

    public void setHeaderHelper (IMicroPatternHeaderHelper headerHelper)
    {
        this.headerHelper = headerHelper;
    }

    public IMicroPatternHeaderHelper getHeaderHelper ()
    {
        return headerHelper;
    }

    /**
     * With no child added, this returns the shared immutable empty list, which callers cannot add
     * to; otherwise it returns the live list itself.
     */
    public List <IMicroPattern> getChildren ()
    {
        if (children == null)
            return Collections.emptyList ();
        else
            return children;
    }
    
    public void addChild (IMicroPattern child)
    {
        if (children == null)
            children = new ArrayList <IMicroPattern> (5);
        // Inserting at index 0 keeps children in reverse order of the addChild calls: adding A and
        // then B gives [B, A].
        children.add (0, child); // = pre order, This is a stack
    }

    public boolean isWellFormed ()
    {
        return wellFormed;
    }
    
    public void setWellFormed (boolean wellFormed)
    {
        this.wellFormed = wellFormed;
    }
 
    public IAnalyzerResult getAnalyzerResult ()
    {
        return analyzerResult;
    }

    public void setAnalyzerResult (IAnalyzerResult analyzerResult)
    {
        this.analyzerResult = analyzerResult;
    }
 
    /**
     * Builds debug text from the location tagged "(ok)" or "(badly declared)", a newline, the
     * header declaration, then up to 20 characters of generated text following the header, then
     * "...".
     */
    public String toString ()
    {
    	StringBuilder sb = new StringBuilder (1024);
    	sb.append (new StringBuilder ("Beginning of MicroPattern at ")
    		.append (getLocation ().toString ())
    		.append (wellFormed ? " (ok)" : " (badly declared)")
    		.toString ()
    	);
    	sb.append ("\n");
    	sb.append (getOriginalHeaderDeclaration ());

    	CharSequence cs = getProcessingContext ().getGeneratedInfo ().toGeneratedInfoBuilder ().getText ();
    	// Offset just past the header: with begin index 100 and a 12-character header, from is
    	// 112.
    	int from = getLocation ().getBeginIndex () + getOriginalHeaderDeclaration ().length ();
    	// Math.min clips the end to the text length: with text length 125 and from 112, 13
    	// characters are shown instead of 20.
    	sb.append (new StringBuilder (cs.subSequence (from, Math.min (from + 20, cs.length ()))));
    	sb.append ("...");
    	return sb.toString ();
    }

}
