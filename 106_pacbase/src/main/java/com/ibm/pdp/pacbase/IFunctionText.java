package com.ibm.pdp.pacbase;

/**
 * Builds the COBOL text of a new or changed function. Implementations are contributed on the
 * extension point com.ibm.pdp.pacbase.functionText, one for each pattern (see FunctionTextManager).
 */
public interface IFunctionText {

	public void initialize(String functionName, String title, float level, String condition, String ref,
			String attachType);

	public String getCompleteFunctionText();

	public String getHeader();

	public String getFooter();

	public String getAttachLine();

	public String getComments();

	public void setGenerateInsertComment(boolean insertComment);

	/** @return the name of the pattern this function text serves */
	public String getPattern();
}
