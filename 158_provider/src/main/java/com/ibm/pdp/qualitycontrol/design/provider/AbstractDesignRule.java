package com.ibm.pdp.qualitycontrol.design.provider;

import com.ibm.rsaz.analysis.core.history.AnalysisHistory;
import com.ibm.rsaz.analysis.core.reporting.tabulatedmodel.AbstractTabulatedAnalysisResult;
import com.ibm.rsaz.analysis.core.reporting.tabulatedmodel.SingleFileTabulatedAnalysisResult;
import com.ibm.rsaz.analysis.core.result.BasicCodeReviewResult;
import com.ibm.rsaz.analysis.core.result.ResourceAnalysisResult;
import com.ibm.rsaz.analysis.core.rule.AbstractAnalysisRule;

import org.eclipse.core.resources.IResource;

/**
 * Common implementation for plugin.pdp rules
 * 
 * Extends com.ibm.rsaz.analysis.core.rule.AbstractAnalysisRule
 */
public abstract class AbstractDesignRule extends AbstractAnalysisRule {

	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n" +
			"5725-H03\n" +
			"(C) Copyright Sample Vendor 2010, 2021.   All rights reserved.\n" +
			"US Government Users Restricted Rights - " +
			"Use, duplication or disclosure restricted by GSA ADP Schedule " +
			"Contract with Sample Vendor.";
	
	/**
	 * Inner class definition which contains the function that used to calculated
	 * the label of nodes in tabulated standalone analysis reports
	 * 
	 * This label contains additional information in addition to the file
	 * name
	 */
	public class PDPSingleFileTabulatedAnalysisResult extends SingleFileTabulatedAnalysisResult {
		/**
		 * This is the extra label given at construction, kept so that getExtra can return it apart
		 * from the combined file name.
		 */
		private String extra;

		/**
		 * This is a non-static inner class, so every instance holds a reference to the enclosing
		 * rule. It can only be created through a rule instance.
		 */
		public PDPSingleFileTabulatedAnalysisResult(String file, int line, boolean visible, String extra) {
			super(file, line, visible);
			this.extra = extra;
		}
		
		public String getExtra() {
			return this.extra;
		}
	}
	
	
	/**
	 * Inner class definition which contains the function that used to calculated
	 * the label of nodes in non-tabulated standalone analysis reports
	 * 
	 * This label contains additional information in addition to the file
	 * name
	 */
	public class CodeReviewResultWithCustomLabel extends BasicCodeReviewResult {
		/**
		 * This is the text returned by getExtraLabel when the violation was declared. It is used
		 * in the display label and also in the tabulated file name.
		 */
		private String _rppExtraLabel;
		private int _lineNumber;
		
		/**
		 * @see BasicCodeReviewResult.BasicCodeReviewResult(...)
		 */
		public CodeReviewResultWithCustomLabel(String label, String resName, int lineNumber, int selectionStartPos, int selectionLength, IResource resource,
				AbstractAnalysisRule rule, String historyId) {
			// The original lineNumber goes to the superclass unchanged. The value reported by
			// getLineNumber is computed separately below from the label.
			super(resName, lineNumber, selectionStartPos, selectionLength, resource, rule, historyId, true);
			_rppExtraLabel = label;
			
			// Line number rule: a label containing "[" always gives line 0. A label with a space
			// but no "[" that trims to a decimal integer gives that integer, so " 12" gives 12, while
			// "A B" keeps the line number passed in. Any other label keeps it too. A null label
			// throws NullPointerException here. The superclass keeps the passed-in line, but
			// getLineNumber reports this derived value.
			if (label.indexOf("[") != -1) {
				_lineNumber = 0;
			} else {
				if (label.indexOf(" ") != -1) {
					// Surrounding spaces are removed first. A label that is not a plain integer
					// keeps the line number passed in.
					try {
						_lineNumber = Integer.parseInt(label.trim());
					} catch (NumberFormatException e) {
						_lineNumber = lineNumber;
					}
				} else {
					_lineNumber = lineNumber;
				}
			}
			
			
			// The rule is recorded as owner in addition to being passed to the superclass
			// constructor.
			setOwner(rule);
		}
		
		/**
		 * Method that returns the line number of the CR
		 */
		@Override
		public int getLineNumber() {
			// This returns the value derived from the label in the constructor, not the line given
			// to the superclass.
			return _lineNumber;
		}
		
		/**
		 * Method that returns the line label for the CR
		 * Which is a concatenation of the resource label, the rule label and the additional
		 * label information calculated by the rule
		 */
		@Override
		public String getLabel() {
			// Format is "<resource name> <rule label> : <extra label>". For example, resource
			// "A.pac", rule label "R" and extra "x" give "A.pac R : x". getResource() must not be
			// null here.
			StringBuffer sb = new StringBuffer(getResource().getName());
			sb.append(' ').append(getLabelWithVariables());
			sb.append(' ').append(':');
			sb.append(' ').append(_rppExtraLabel);
			return sb.toString();
		}
		
		/**
		 * Method that tabulate the CR
		 * When an analysis is ran with ordinary analysis and exports result with PDP view
		 */
		public AbstractTabulatedAnalysisResult tabulate() {
			// the name of the file
			StringBuilder sb = new StringBuilder(getResourceName());
			// The extra label is appended straight after the resource name with no separator. For
			// example, "/P/A.pac" and "x" give "/P/A.pac" + "x" = "/P/A.pacx". A label that needs
			// spacing must carry its own leading space.
			sb.append(_rppExtraLabel);
			// The tabulated line is always 0, whatever getLineNumber returns. The extra label is
			// also passed separately so getExtra can return it on its own.
			return new
					PDPSingleFileTabulatedAnalysisResult(sb
							// obtain the final name
							.toString(), 
							// obtain the line number
							0,
							// check if the final result is visible
							isVisible(),
							_rppExtraLabel); 
		}
	}


	/**
	 * Virtual method for the design rule to execute
	 * 
	 * @param history
	 * 		AnalysisHistory containing resource and so on
	 */
	@Override
	public void analyze(AnalysisHistory history) {
		
		// The history provider must have stored the entity under the property key
		// "DesignEntityResource" for this history id. If it is absent, the rule reports nothing
		// for this history.
		String historyId = history.getHistoryId();
		// Obtain the DesignEntityResource contained into the history
		// Saved by the history provider
		DesignEntityResource designEntityResource = (DesignEntityResource) getProvider().
				getProperty(historyId, "DesignEntityResource");
		
		
		// analyzeResource returns true when there is no violation, so only a false result declares
		// one. At most one violation is declared per resource and analysis.
		if (designEntityResource != null) {
	    	if (!analyzeResource(designEntityResource)) {
	    		// Violation found, declare it
	    		declareViolation(history, designEntityResource);
	    	}
		}
    }	

	/**
	 * Entry point for the analysis of a design entity resource.
	 * 
	 * Call the analysis of specific entities or entities group
	 * You should override analyzeSpecificType
	 *
	 * @param designEntityResource
	 * 		The design entity resource corresponding to the file to be analyzed.
	 *
	 */
	public abstract boolean analyzeResource(DesignEntityResource designEntityResource);

	/**
	 * Analyze the design entity resource only if its type matches one who requires analysis.
	 * 
	 * Rule implementers should implement their own specific analysis algorithm within the
	 * type methods, which are called from this method
	 * 
	 * @param designEntityResource
	 * 		The design entity resource corresponding to the file to be analyzed.
	 * 
	 * @return boolean
	 * 		true if no violation shall be reported.
	 * 		false if a violation shall be reported.
	 */
	protected boolean analyzeSpecificType(DesignEntityResource designEntityResource) {

		// The entity's handler receives this rule together with the entity, and its boolean result
		// is returned unchanged. True means no violation. getHandler() must not return null.
		return designEntityResource.getHandler().analyze(this, designEntityResource);
	}

	/**
	 * Call the proper analysis for the segment
	 * A segment belongs to a table
	 * 
	 * @param designEntityResource
	 * 		The design entity resource corresponding to the file to be analyzed.
	 *
	 * @return boolean
	 * 		true if no violation shall be reported.
	 * 		false if a violation shall be reported.
	 */
	protected boolean analyzeSegment(DesignEntityResource designEntityResource) {
		// Every type-specific analyze method in this class returns true by default, meaning "no
		// violation". A rule only needs to override the methods for the entity types it checks.
		// Types it does not override never produce a violation.
		return true;
	}

	/**
	 * Call the proper analysis for the monostructure segment
	 * A monostructure segment belongs to a logical view
	 * 
	 * @param designEntityResource
	 * 		The design entity resource corresponding to the file to be analyzed.
	 *
	 * @return boolean
	 * 		true if no violation shall be reported.
	 * 		false if a violation shall be reported.
	 */
	protected boolean analyzeMonoStructureSegment(DesignEntityResource designEntityResource) {
		return true;
	}

	/**
	 * Call the proper analysis for the Logical View Segment
	 * 
	 * @param designEntityResource
	 * 		The design entity resource corresponding to the file to be analyzed.
	 *
	 * @return boolean
	 * 		true if no violation shall be reported.
	 * 		false if a violation shall be reported.
	 */
	protected boolean analyzeLogicalViewSegment(DesignEntityResource designEntityResource) {
		return true;
	}

	/**
	 * Call the proper analysis for the table
	 * 
	 * @param designEntityResource
	 * 		The design entity resource corresponding to the file to be analyzed.
	 *
	 * @return boolean
	 * 		true if no violation shall be reported.
	 * 		false if a violation shall be reported.
	 */
	protected boolean analyzeTableSegment(DesignEntityResource designEntityResource) {
		return true;
	}

	/**
	 * Call the proper analysis for the data element
	 * 
	 * @param designEntityResource
	 * 		The design entity resource corresponding to the file to be analyzed.
	 *
	 * @return boolean
	 * 		true if no violation shall be reported.
	 * 		false if a violation shall be reported.
	 */
	protected boolean analyzeDataElement(DesignEntityResource designEntityResource) {
		return true;
	}

	/**
	 * Call the proper analysis for the data structure
	 * 
	 * @param designEntityResource
	 * 		The design entity resource corresponding to the file to be analyzed.
	 *
	 * @return boolean
	 * 		true if no violation shall be reported.
	 * 		false if a violation shall be reported.
	 */
	protected boolean analyzeDataStructure(DesignEntityResource designEntityResource) {
		return true;
	}

	/**
	 * Call the proper analysis for the Metaentity
	 * 
	 * @param designEntityResource
	 * 		The design entity resource corresponding to the file to be analyzed.
	 *
	 * @return boolean
	 * 		true if no violation shall be reported.
	 * 		false if a violation shall be reported.
	 */
	protected boolean analyzeMetaEntity(DesignEntityResource designEntityResource) {
		return true;
	}

	/**
	 * Call the proper analysis for the MetaEntity type
	 * 
	 * @param designEntityResource
	 * 		The design entity resource corresponding to the file to be analyzed.
	 *
	 * @return boolean
	 * 		true if no violation shall be reported.
	 * 		false if a violation shall be reported.
	 */
	protected boolean analyzeMetaEntityType(DesignEntityResource designEntityResource) {
		return true;
	}

	/**
	 * Call the proper analysis for the user enetity
	 * 
	 * @param designEntityResource
	 * 		The design entity resource corresponding to the file to be analyzed.
	 *
	 * @return boolean
	 * 		true if no violation shall be reported.
	 * 		false if a violation shall be reported.
	 */
	protected boolean analyzeUserEntity(DesignEntityResource designEntityResource) {
		return true;
	}

	/**
	 * Call the proper analysis for the metadata aggregate
	 * 
	 * @param designEntityResource
	 * 		The design entity resource corresponding to the file to be analyzed.
	 *
	 * @return boolean
	 * 		true if no violation shall be reported.
	 * 		false if a violation shall be reported.
	 */
	protected boolean analyzeMetaDataAggregate(DesignEntityResource designEntityResource) {
		return true;
	}

	/**
	 * Call the proper analysis for a Dialog
	 * 
	 * @param designEntityResource
	 * 		The design entity resource corresponding to the file to be analyzed.
	 *
	 * @return boolean
	 * 		true if no violation shall be reported.
	 * 		false if a violation shall be reported.
	 */
	protected boolean analyzeDialog(DesignEntityResource designEntityResource) {
		return true;
	}

	/**
	 * Call the proper analysis for a Dialog server
	 * 
	 * @param designEntityResource
	 * 		The design entity resource corresponding to the file to be analyzed.
	 *
	 * @return boolean
	 * 		true if no violation shall be reported.
	 * 		false if a violation shall be reported.
	 */
	protected boolean analyzeDialogServer(DesignEntityResource designEntityResource) {
		return true;
	}

	/**
	 * Call the proper analysis for a Library
	 * 
	 * @param designEntityResource
	 * 		The design entity resource corresponding to the file to be analyzed.
	 *
	 * @return boolean
	 * 		true if no violation shall be reported.
	 * 		false if a violation shall be reported.
	 */
	protected boolean analyzeLibrary(DesignEntityResource designEntityResource) {
		return true;
	}

	/**
	 * Call the proper analysis for a macro
	 * 
	 * @param designEntityResource
	 * 		The design entity resource corresponding to the file to be analyzed.
	 *
	 * @return boolean
	 * 		true if no violation shall be reported.
	 * 		false if a violation shall be reported.
	 */
	protected boolean analyzeMacro(DesignEntityResource designEntityResource) {
		return true;
	}

	/**
	 * Call the proper analysis for a program
	 * 
	 * @param designEntityResource
	 * 		The design entity resource corresponding to the file to be analyzed.
	 *
	 * @return boolean
	 * 		true if no violation shall be reported.
	 * 		false if a violation shall be reported.
	 */
	protected boolean analyzeProgram(DesignEntityResource designEntityResource) {
		return true;
	}

	/**
	 * Call the proper analysis for a report
	 * 
	 * @param designEntityResource
	 * 		The design entity resource corresponding to the file to be analyzed.
	 *
	 * @return boolean
	 * 		true if no violation shall be reported.
	 * 		false if a violation shall be reported.
	 */
	protected boolean analyzeReport(DesignEntityResource designEntityResource) {
		return true;
	}

	/**
	 * Call the proper analysis for a screen
	 * 
	 * @param designEntityResource
	 * 		The design entity resource corresponding to the file to be analyzed.
	 *
	 * @return boolean
	 * 		true if no violation shall be reported.
	 * 		false if a violation shall be reported.
	 */
	protected boolean analyzeScreen(DesignEntityResource designEntityResource) {
		return true;
	}


	/**
	 * Call the proper analysis for a server
	 * 
	 * @param designEntityResource
	 * 		The design entity resource corresponding to the file to be analyzed.
	 *
	 * @return boolean
	 * 		true if no violation shall be reported.
	 * 		false if a violation shall be reported.
	 */
	protected boolean analyzeServer(DesignEntityResource designEntityResource) {
		return true;
	}

	/**
	 * Call the proper analysis for a text
	 * 
	 * @param designEntityResource
	 * 		The design entity resource corresponding to the file to be analyzed.
	 *
	 * @return boolean
	 * 		true if no violation shall be reported.
	 * 		false if a violation shall be reported.
	 */
	protected boolean analyzeText(DesignEntityResource designEntityResource) {
		return true;
	}

	/**
	 * Call the proper analysis for a relational blockbase
	 * 
	 * @param designEntityResource
	 * 		The design entity resource corresponding to the file to be analyzed.
	 *
	 * @return boolean
	 * 		true if no violation shall be reported.
	 * 		false if a violation shall be reported.
	 */
	protected boolean analyzeRelationalBlockBase(DesignEntityResource designEntityResource) {
		return true;
	}

	/**
	 * Call the proper analysis for a CASY blockbase
	 * 
	 * @param designEntityResource
	 * 		The design entity resource corresponding to the file to be analyzed.
	 *
	 * @return boolean
	 * 		true if no violation shall be reported.
	 * 		false if a violation shall be reported.
	 */
	protected boolean analyzeCodasylBlockBase(DesignEntityResource designEntityResource) {
		return true;
	}

	/**
	 * Call the proper analysis for a SCB blockbase
	 * 
	 * @param designEntityResource
	 * 		The design entity resource corresponding to the file to be analyzed.
	 *
	 * @return boolean
	 * 		true if no violation shall be reported.
	 * 		false if a violation shall be reported.
	 */
	protected boolean analyzeSocrateBlockBase(DesignEntityResource designEntityResource) {
		return true;
	}

	/**
	 * Call the proper analysis for a hierarchical blockbase
	 * 
	 * @param designEntityResource
	 * 		The design entity resource corresponding to the file to be analyzed.
	 *
	 * @return boolean
	 * 		true if no violation shall be reported.
	 * 		false if a violation shall be reported.
	 */
	protected boolean analyzeHierarchicalBlockBase(DesignEntityResource designEntityResource) {
		return true;
	}

	/**
	 * Call the proper analysis for a pac copybook
	 * 
	 * @param designEntityResource
	 * 		The design entity resource corresponding to the file to be analyzed.
	 *
	 * @return boolean
	 * 		true if no violation shall be reported.
	 * 		false if a violation shall be reported.
	 */
	protected boolean analyzePacCopybook(DesignEntityResource designEntityResource) {
		return true;
	}

	/**
	 * Call the proper analysis for an APP communication montior
	 * 
	 * @param designEntityResource
	 * 		The design entity resource corresponding to the file to be analyzed.
	 *
	 * @return boolean
	 * 		true if no violation shall be reported.
	 * 		false if a violation shall be reported.
	 */
	protected boolean analyzeCommunicationMonitor(DesignEntityResource designEntityResource) {
		return true;
	}

	/**
	 * Call the proper analysis for a Dialog communication monitor
	 * 
	 * @param designEntityResource
	 * 		The design entity resource corresponding to the file to be analyzed.
	 *
	 * @return boolean
	 * 		true if no violation shall be reported.
	 * 		false if a violation shall be reported.
	 */
	protected boolean analyzeDialogCommunicationMonitor(DesignEntityResource designEntityResource) {
		return true;
	}

	/**
	 * Call the proper analysis for an error label
	 * 
	 * @param designEntityResource
	 * 		The design entity resource corresponding to the file to be analyzed.
	 *
	 * @return boolean
	 * 		true if no violation shall be reported.
	 * 		false if a violation shall be reported.
	 */
	protected boolean analyzeErrorLabel(DesignEntityResource designEntityResource) {
		return true;
	}

	/**
	 * Call the proper analysis for an folder dialog
	 * 
	 * @param designEntityResource
	 * 		The design entity resource corresponding to the file to be analyzed.
	 *
	 * @return boolean
	 * 		true if no violation shall be reported.
	 * 		false if a violation shall be reported.
	 */
	protected boolean analyzeDialogFolder(DesignEntityResource designEntityResource) {
		return true;
	}

	/**
	 * Call the proper analysis for an Dialog folder view
	 * 
	 * @param designEntityResource
	 * 		The design entity resource corresponding to the file to be analyzed.
	 *
	 * @return boolean
	 * 		true if no violation shall be reported.
	 * 		false if a violation shall be reported.
	 */
	protected boolean analyzeDialogFolderView(DesignEntityResource designEntityResource) {
		return true;
	}

	/**
	 * Call the proper analysis for a folder view
	 * 
	 * @param designEntityResource
	 * 		The design entity resource corresponding to the file to be analyzed.
	 *
	 * @return boolean
	 * 		true if no violation shall be reported.
	 * 		false if a violation shall be reported.
	 */
	protected boolean analyzeFolderView(DesignEntityResource designEntityResource) {
		return true;
	}

	/**
	 * Call the proper analysis for a folder
	 * 
	 * @param designEntityResource
	 * 		The design entity resource corresponding to the file to be analyzed.
	 *
	 * @return boolean
	 * 		true if no violation shall be reported.
	 * 		false if a violation shall be reported.
	 */
	protected boolean analyzeFolder(DesignEntityResource designEntityResource) {
		return true;
	}

	/**
	 * Call the proper analysis for an input aid
	 * 
	 * @param designEntityResource
	 * 		The design entity resource corresponding to the file to be analyzed.
	 *
	 * @return boolean
	 * 		true if no violation shall be reported.
	 * 		false if a violation shall be reported.
	 */
	protected boolean analyzeInputAid(DesignEntityResource designEntityResource) {
		return true;
	}

	/**
	 * Call the proper analysis for an volume
	 * 
	 * @param designEntityResource
	 * 		The design entity resource corresponding to the file to be analyzed.
	 *
	 * @return boolean
	 * 		true if no violation shall be reported.
	 * 		false if a violation shall be reported.
	 */
	protected boolean analyzeVolume(DesignEntityResource designEntityResource) {
		return true;
	}

	/**
	 * Declare a violation of the current rule
	 * 
	 * @param history
	 * 		The history
	 * @param designEntityResource
	 * 		A designEntityResource that contains violation
	 */
	protected void declareViolation(AnalysisHistory history, DesignEntityResource designEntityResource) {
		
		// The history id is fetched here, and the constructors below fetch it again from history.
		// Both give the same id for one history.
		String historyId = history.getHistoryId();
		
		IResource resource = designEntityResource.getResource();
		
		ResourceAnalysisResult resourceAnalysisResult = null;
		
		// A non-empty label selects the custom-label result. Null or an empty string selects the
		// plain BasicCodeReviewResult. The default getExtraLabel returns "", so rules that do not
		// override it always get the plain result.
		String label = getExtraLabel();
		
		if (label != null && label.length() != 0) {
			 // Line, selection start and selection length are all 0, so the result points at the
			 // resource as a whole. The displayed line still comes from the label rules in the
			 // constructor.
			 resourceAnalysisResult = new CodeReviewResultWithCustomLabel(label,
					 resource.getFullPath().toString(),
					 0, // line
					 0, // selection start pos
					 0, // selection length
					 resource,
					 this, 
					 history.getHistoryId());
		
		} else {
			// This result carries no extra text in its label. The same full workspace path is used
			// as the resource name.
			resourceAnalysisResult = new BasicCodeReviewResult(resource.getFullPath().toString(), 
				0, // line, 
				0, // selection start pos,
				0, // selection length,
				resource,
				this,
				history.getHistoryId(),
				true);
		}
		
		// Add result specific label here
		resourceAnalysisResult.setRuleSpecificResult(getExtraLabel());
		
		// The result is registered under the same history id that analyze used to look up the
		// entity.
		addHistoryResultSet(historyId, resourceAnalysisResult);
	}

	/**
	 * Obtain an extra label if available for the current violation
	 */
	protected String getExtraLabel() {
		// Overrides are called twice per violation, once to choose the result type and once for
		// setRuleSpecificResult. Both calls should return the same text, or the label shown and
		// the rule-specific result will differ. A non-empty value must satisfy the line-number
		// rules of CodeReviewResultWithCustomLabel. Without a "[", a value containing a space that
		// does not trim to an integer keeps the line passed to the result.
		return "";
	}
}
