package com.ibm.pdp.engine.turbo.reconcile;

import com.ibm.icu.text.MessageFormat;
import com.ibm.pdp.engine.IProblem;

import java.util.MissingResourceException;

/**
 * Quick fix action resolving a reconcile problem
 * 
 */
public class ReconcileQuickFixAction implements IProblem.IQuickFixAction, ReconcileConstants {

    public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2012, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	// Quick fix translation
	String code;
	String message;
	// Quick fix resolution code possible values are the ReconcileConstants resolution constants
	// or user extension code that is not included within this range
	int resolutionCode; 
	String[] parameters;
	
	/**
	 * This must be non-null before doIt runs with codes 0 to 9, because every case dereferences
	 * it. Neither constructor sets it.
	 */
	ReconcileProblem problem;

	/**
	 * Constructor
	 */
	public ReconcileQuickFixAction() {
	}
	
	public ReconcileQuickFixAction(int resolutionCode) {
		this.resolutionCode = resolutionCode;
	}
	
	public String code() {
		return code;
	}

	public String[] parameters() {
		return parameters;
	}

	public String message() {
		return nlsMessage();
	}

	/**
	 * When code is set and its key exists in ReconcileMessages, the parameters are substituted
	 * into the pattern; for example, "{0} removed" with ["X"] gives "X removed". When code is null
	 * or the key is missing, the stored message is returned instead.
	 */
	public String nlsMessage() {
		String msg = null;
		if (code != null) {
			try {
				msg = ReconcileMessages.getString(code);
				MessageFormat msgFormat = new MessageFormat(msg);
				return msgFormat.format(parameters(), new StringBuffer(), null).toString();
			} catch (MissingResourceException e) {
				return message;
			}
		}
		return message;
	}

	/**
	 * This returns true only for REMOVE_ACTION. Every other case returns false, even after text is
	 * replaced, and an unknown code changes nothing.
	 */
	public boolean doIt() {
		boolean result = false;
		switch(resolutionCode) {
			case REMOVE_ACTION:
				problem.remove();
				result = true;
				break;
			case KEEP_MODIFIED_CODE_ACTION:
			{
				String text = "";
				// Get only one portion the current text
				if (problem.problemType == ProblemType.CONFLICT) {
					text = text + problem.oldModifiedFragmentText;
				}
				else {
					text = text + problem.oldModifiedText;
				}
				problem.replaceText(text, CurrentText.MODIFIED);
				break;
			}
			case KEEP_NEW_GENERATED_CODE_ACTION:
				problem.replaceText(problem.newGeneratedText, CurrentText.GENERATED);
				break;
			case KEEP_OLD_GENERATED_CODE_ACTION:
				problem.replaceText(problem.oldGeneratedFramentText, CurrentText.OLD_GENERATED);
				break;
			case RESTORE_ORIGINAL_CODE:
				problem.restore();
				break;
			case INSERT_MODIFIED_CODE:
				// A removed problem takes the whole old modified text, while other types take only
				// the fragment.
				problem.replaceText(problem.problemType == ProblemType.REMOVED ? problem.oldModifiedText : problem.oldModifiedFragmentText, CurrentText.MODIFIED);
				break;
			case RESTORE_NEW_GENERATED_CODE:
				// For a removed problem, restoring generated code replaces the text with an empty
				// string.
				problem.replaceText(problem.problemType == ProblemType.REMOVED ? "" : problem.newGeneratedText, CurrentText.GENERATED);
				break;
			case KEEP_MODIFIED_NEW_GENERATED:
			{
				String text = "";
				// Get the first portion the current text and the second portion the new generated text
				if (problem.problemType == ProblemType.CONFLICT) {
					text = text + problem.oldModifiedFragmentText;
				}
				else {
					text = text + problem.oldModifiedText;
				}
				text = text + problem.newGeneratedText.toString();
				problem.replaceText(text, CurrentText.MODIFIED_GENERATED);
				break;
			}
			case KEEP_NEW_GENERATED_MODIFIED:
				// This is the reverse order of KEEP_MODIFIED_NEW_GENERATED: the generated text
				// comes first and the modified text follows it.
				String text = problem.newGeneratedText.toString();
				// Get the first portion the new generated text and the second portion the current text
				if (problem.problemType == ProblemType.CONFLICT) {
					text = text + problem.oldModifiedFragmentText;
				}
				else {
					text = text + problem.oldModifiedText;
				}
				problem.replaceText(text, CurrentText.GENERATED_MODIFIED);
				break;
			case INSERT_MODIFIED_ONLY_CODE:
				problem.replaceText(problem.oldModifiedFragmentText, CurrentText.MODIFIED_ONLY);
				break;
		}
		return result;
	}

}
