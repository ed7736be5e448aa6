package com.ibm.pdp.engine.extension;

import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.engine.IMicroPatternProcessingContext;

/**
 * Parser of micro pattern headers: what it reads is reported to the parsing event handler.
 */
public interface IMicroPatternParser {

	/**
	 * Parses the header of the micro pattern located in the generated text of the context.
	 * @param microPattern the micro pattern, located at its header
	 * @param context the processing context
	 */
	void parse(IMicroPattern microPattern, IMicroPatternProcessingContext context);

	/**
	 * Sets the handler receiving the parsing events.
	 * @param handler the handler
	 */
	void setParsingEventHandler(IMicroPatternParsingEventHandler handler);
}
