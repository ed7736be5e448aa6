package com.ibm.pdp.engine.extension;

import com.ibm.pdp.engine.ICommonMicroPatternHandler;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.engine.IMicroPatternFilter;
import com.ibm.pdp.engine.IMicroPatternGenerationExtension;
import com.ibm.pdp.engine.IMicroPatternProcessingContext;
import com.ibm.pdp.engine.ITextProcessor;

import java.util.List;

/**
 * This extension is responsible to provide micro patterns handlers dispatcher.
 *
 */
public interface IMicroPatternHandlerManager {
	/**
	 * Dispatcher between micro patterns and their handlers. findSuitableHandler returns null when
	 * no handler fits, so callers must check before use. Filters, generation extensions, the
	 * header parser, the header helper and the tracer are all reached through this manager, and
	 * the parser and helper can be replaced through the setters.
	 */
	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2010, 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Return the first ICommonMicroPatternHandler that can handle the given IMicroPattern.
	 * @param microPattern the microPattern to be handled
	 * @return the handler found or null
	 */
	ICommonMicroPatternHandler findSuitableHandler(IMicroPattern microPattern);
	
	/**
	 * Returns the micro pattern parser.
	 *
	 * @return the parser
	 */
	IMicroPatternParser getMicroPatternHeaderParser();
	
	/**
	 * Returns the filters list.
	 * @return the filters list
	 */
	List<IMicroPatternFilter> getFilters();

	
	/**
	 * Returns the micro pattern generation extensions.
	 *
	 * @param context the context
	 * @param textProcessor the text processor
	 * @return the microPattern extensions
	 */
	List<IMicroPatternGenerationExtension> getMicroPatternGenerationExtensions(IMicroPatternProcessingContext context, ITextProcessor textProcessor);
	
	/**
	 * Return the microPattern header helper 
	 * @return the helper
	 */
	IMicroPatternHeaderHelper getMicroPatternHeaderHelper();
	
	/**
	 * Return the tracer extension 
	 * @return the tracer delegate
	 */
	ITracerDelegate getTracerDelegate();

	/**
	 * Sets the parser.
	 * @param parser the parser to set
	 */
	void setParser(IMicroPatternParser parser);
	
	/**
	 * Setter paired with getMicroPatternHeaderHelper, in the same way setParser pairs with
	 * getMicroPatternHeaderParser.
	 */
	void setMicroPatternHeaderHelper(IMicroPatternHeaderHelper microPatternHeaderHelper);


}
