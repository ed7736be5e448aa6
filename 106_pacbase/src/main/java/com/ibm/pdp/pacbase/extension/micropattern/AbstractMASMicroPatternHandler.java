/*
 * Writes an operation label followed by operands, with a link word after the first operand. It
 * also maps the operands to and from the PR1, PR2 and SFX parameters. handleLocal takes the list
 * from the inherited analyseOperande, whose items may hold newlines. convertToParameters runs the
 * same list through modifyOperandes to split it at each newline, and convertToAttributes joins the
 * parameters back into FIRST_ZONE.
 */
package com.ibm.pdp.pacbase.extension.micropattern;

import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.engine.IMicroPatternProcessingContext;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * PAC micro pattern 'MPMAS'
 */
public abstract class AbstractMASMicroPatternHandler
		extends AbstractSimpleMicroPatternHandler
{
	
	public static final String copyright = "Licensed Materials - Property of Northwind Software\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright Northwind Software 2010, 2019.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Software."; //$NON-NLS-1$

	@Override
	protected void handleLocal(IMicroPattern microPattern, StringBuilder contribution)
	{
		IMicroPatternProcessingContext context = microPattern.getProcessingContext();
		// When checkStatus fails, nothing is written, not even the final newline.
		if (checkStatus(context)) {

			List<String> paramList=new ArrayList<String>();
			String param = "";

			contribution.append("           "); //$NON-NLS-1$
			contribution.append(getOperLabel());
			
			String textInComment = operandes(microPattern);
			String paramLine = textInComment.trim();
			
			if (paramLine.length() == 0) {
				// Empty operands only log a warning, and the label is still written.
				logWarning("Absence de param\u00e8tres", microPattern); //$NON-NLS-1$
			}
			
	
			// analyse les operandes pour eliminer les coupures de ligne
			paramList=analyseOperande(textInComment, context);
			
			
			int k = 0;
			int l = paramList.size();
			
			for (k=0; k<l;k++){
				
				param=paramList.get(k);
				// Each line of an operand that spans lines is indented by 11 spaces, matching the
				// statement's first line.
				param=param.replace(GetProperty_NEW_LINE(context), GetProperty_NEW_LINE(context)+"           "); //$NON-NLS-1$ 
				
				// Items X and Y with link " TO " produce "X TO Y": the link follows item 0 only.
				if(k==0){
					contribution.append(param+getLinkLabel());
				}
				
				else{
				contribution.append(param);
				// le test k+1<l permet de detecter la fin de la liste des paramètres
				
				if (param.indexOf(GetProperty_NEW_LINE(context)) == -1 && k+1<l) {
					contribution.append(" "); //$NON-NLS-1$
				}
				}
			}
			contribution.append(GetProperty_NEW_LINE(context));

		}
	}
	
	public abstract String getOperLabel();
	
	public abstract String getLinkLabel();
	
	@Override
	protected void convertToAttributes(IMicroPattern microPattern, Map<String, Object> parameters) {

		super.convertToAttributes(microPattern, parameters);
		Object prmPr1 = parameters.get ("PR1"); //$NON-NLS-1$
		Object prmPr2 = parameters.get ("PR2"); //$NON-NLS-1$
		Object prmSfx = parameters.get ("SFX"); //$NON-NLS-1$
		StringBuilder buffer = new StringBuilder(""); //$NON-NLS-1$
		// With PR1 A, PR2 B and SFX C, the buffer becomes "A  B C " (two blanks between A and B).
		if (prmPr1 != null && prmPr1 instanceof String) {
			buffer.append (prmPr1).append (' ');
		}
		if (prmPr2 != null && prmPr2 instanceof String) {
			buffer.append (' ').append (prmPr2);
		}
		if (prmSfx != null && prmSfx instanceof String) {
			buffer.append (' ').append(prmSfx).append (' ');
		}
		microPattern.getAttributes().put ("FIRST_ZONE", buffer.toString()); //$NON-NLS-1$
	}

	@Override
	protected LinkedHashMap<String, String> convertToParameters(IMicroPattern microPattern, String operandes) {
			// The operandes argument is not used; the operands are read again from the micro
			// pattern.
			List<String> oper = analyseOperande(operandes(microPattern), microPattern.getProcessingContext());
			String[] tokens = modifyOperandes(oper, microPattern.getProcessingContext());
			LinkedHashMap<String, String> parameters = new LinkedHashMap<String, String>();
			if (tokens.length == 1) {
				parameters.put("PR1", tokens[0]); //$NON-NLS-1$
				return parameters;
			}
			if (tokens.length == 2) {
				parameters.put("PR1", tokens[0]); //$NON-NLS-1$
				parameters.put("PR2", tokens[1]); //$NON-NLS-1$
				return parameters;
			}
			if (tokens.length == 3) {
				parameters.put("PR1", tokens[0]); //$NON-NLS-1$
				parameters.put("PR2", tokens[1]); //$NON-NLS-1$
				parameters.put("SFX", tokens[2]); //$NON-NLS-1$
				return parameters;
			}
			// Zero tokens or more than three tokens give null.
			return null;
	}

	/**
	 * Splits the operande values on the new line separators.
	 *
	 * @param operandes List of operandeValues.
	 * @param context the processing context.
	 * @return Array of operandeValues.
	 */

	protected String[] modifyOperandes( List<String> operandes, IMicroPatternProcessingContext context){
		Iterator<String> it = operandes.iterator();
		List<String> result = new ArrayList<String>();
		String nl = GetProperty_NEW_LINE(context);
		while(it.hasNext()) {
			String item = it.next();
			int index =item.indexOf(nl);
			// An item "A<nl>B" yields the tokens A and B. A trailing newline leaves an empty last
			// token.
			while(index!=-1) {
				result.add(item.substring(0,index));
				item = item.substring(index + nl.length());
				index = item.indexOf(nl);
			}
			result.add(item);
		}
		String[] tokens= new String[result.size()];
		tokens=result.toArray(tokens);
		return tokens;
	}
}
