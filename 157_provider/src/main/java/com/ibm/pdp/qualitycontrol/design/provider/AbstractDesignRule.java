package com.ibm.pdp.qualitycontrol.design.provider;

import com.ibm.rsaz.analysis.core.history.AnalysisHistory;
import com.ibm.rsaz.analysis.core.reporting.tabulatedmodel.AbstractTabulatedAnalysisResult;
import com.ibm.rsaz.analysis.core.reporting.tabulatedmodel.SingleFileTabulatedAnalysisResult;
import com.ibm.rsaz.analysis.core.result.AbstractAnalysisResult;
import com.ibm.rsaz.analysis.core.result.BasicCodeReviewResult;
import com.ibm.rsaz.analysis.core.result.ResourceAnalysisResult;
import com.ibm.rsaz.analysis.core.rule.AbstractAnalysisRule;

import org.eclipse.core.resources.IResource;

/**
 * Design analysis rule abstract implementation
 */
public abstract class AbstractDesignRule extends AbstractAnalysisRule {

   public static final String copyright = 
      "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
      "5725-H03\n" + //$NON-NLS-1$
      "(C) Copyright IBM Corp. 2010, 2021.   All rights reserved.\n" + //$NON-NLS-1$
      "US Government Users Restricted Rights " + //$NON-NLS-1$
      "- Use, duplication or disclosure restricted by " + //$NON-NLS-1$
      "GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

   /**
    * PDP Tabulated analysis result of one Source Code
    */
   public class PDPSingleFileTabulatedAnalysisResult extends SingleFileTabulatedAnalysisResult {
      /**
       * Label passed as NN, kept so users of the tabulated view can read it back through getExtra.
       */
      private String extra;
      /**
       * Constructor
       * @param resourceName
       * @param numberOfViolations
       * @param isVisible
       * @param NN extra label
       */
      public PDPSingleFileTabulatedAnalysisResult(String resourceName, int numberOfViolations, boolean isVisible, String NN) {
         super(resourceName, numberOfViolations, isVisible);
         extra = NN;
      }
      public String getExtra () {
         return extra;
      }
   }

   /** Extra label for analysis result node */
   public class CodeReviewResultWithCustomLabel extends BasicCodeReviewResult {

      private String _rppExtraLabel;
      /**
       * 0 means the label names no line; getResourceName then adds the label to the resource name.
       */
      private int _lineNumber;

      public static final String _CR = "\n"; //$NON-NLS-1$

      /**
       * Constructor
       * @param label additional label
       * @param resName
       * @param line
       * @param selectionStartPosition
       * @param selectionLength
       * @param resource
       * @param owner
       * @param correlationId
       */
      public CodeReviewResultWithCustomLabel(String label, String resName, int line, int selectionStartPosition,
            int selectionLength, IResource resource, AbstractAnalysisRule owner, String correlationId) {
         super(resName, line, selectionStartPosition, selectionLength, resource, owner, correlationId, true);
         _rppExtraLabel = label;

         // The label decides the line number and must not be null. Any '[' gives 0. Otherwise a
         // space means the trimmed label is the line number, e.g. " 42" gives 42, and it must then
         // parse as an int or the constructor throws NumberFormatException. With neither
         // character, the line argument is used.
         if (label.indexOf("[") != -1) { //$NON-NLS-1$
            _lineNumber = 0;
         }
         else if (label.indexOf(" ") != -1) { //$NON-NLS-1$
            _lineNumber = Integer.parseInt(label.trim());
         }
         else {
            _lineNumber = line;
         }
         setOwner(owner);
      }

      /**
       * Get the line number
       * @return _lineNumber;
       */
      public int getLineNumber() {
         return _lineNumber;
      }

      @Override
      public String getResourceName() {
         // With no line number the label is the only locator, so it is joined to the resource name
         // with one space.
         if (_lineNumber == 0) {
            return super.getResourceName() + ' ' + _rppExtraLabel ;
         }
         return super.getResourceName();
      }

      /**
       * Return the filename and the label including rule name and extra label
       * @see com.ibm.rsaz.analysis.core.result.AbstractAnalysisResult#getLabel()
       */
      public String getLabel() {
         // Label reads as file name, getLabelWithVariables(), a colon and the extra label, each
         // separated by one space.
         StringBuffer sb = new StringBuffer(getResource().getName());
         sb.append(' ').append(getLabelWithVariables()).append(' ').append(':').append(' ').append(_rppExtraLabel);
         return sb.toString();
      }

      /**
       * Override the tabulate method to complete name of the resource
       * @return the tabulated result carrying the extra label
       */
      public AbstractTabulatedAnalysisResult tabulate() {
         final StringBuilder sb = new StringBuilder(getResourceName());

         if (_lineNumber != 0) {
            sb.append(_rppExtraLabel);
         }

         // The tabulated row always reports 0 violations and carries the extra label so rows for
         // one file can be told apart.
         return new PDPSingleFileTabulatedAnalysisResult(sb.toString(), 0, isVisible(), _rppExtraLabel);
      }
   }

   /**
    * Run the code review rule
    * @param history corresponding to the analysis
    */
   public void analyze(AnalysisHistory history) {
      // The provider stores the current resource under this history id before running the
      // categories. Null means no resource is in progress, so nothing is checked.
      final String historyId = history.getHistoryId();
      DesignEntityResource designResource = (DesignEntityResource)getProvider().getProperty(historyId, DesignEntityCodeReviewProvider.RESOURCE_PROPERTY);
      if (designResource != null) {
         // A false result means the rule failed, and one violation is recorded for the resource on
         // each call.
         if (!analyzeResource(designResource)) {
            declareViolation(history, designResource);
         }
      }
   }

   /**
    * Analyzes the resource.<br>
    * Rules that do not specially need only some of the protected analyzeXXX methods (so all of them in fact) should implement this method only
    * @param resource
    * @return <code>true</code> if the rule passes, <code>false</code> otherwise
    */
   public abstract boolean analyzeResource(DesignEntityResource resource);

   /**
    * @param resource
    * @return the result of the analyze method corresponding to the specific type of the resource<br>
    * 	        or <code>true</code> if none
    */
   protected boolean analyzeSpecificType(DesignEntityResource resource) {
      // Dispatch goes through the resource's handler. A type hook that is not overridden returns
      // true.
      return resource.getHandler().analyze(this, resource);
   }

   /**
    * @param resource
    * @return <code>true</code>
    */
   protected boolean analyzeSegment(DesignEntityResource resource) {
      // Each type hook defaults to true (pass), so a rule overrides only the types it checks and
      // all other types pass.
      return true;
   }

   /**
    * @param resource
    * @return <code>true</code>
    */
   protected boolean analyzeMonoStructureSegment(DesignEntityResource resource) {
      return true;
   }

   /**
    * @param resource
    * @return <code>true</code>
    */
   protected boolean analyzeLogicalViewSegment(DesignEntityResource resource) {
      return true;
   }

   /**
    * @param resource
    * @return <code>true</code>
    */
   protected boolean analyzeTableSegment(DesignEntityResource resource) {
      return true;
   }

   /**
    * @param resource
    * @return <code>true</code>
    */
   protected boolean analyzeDataElement(DesignEntityResource resource) {
      return true;
   }

   /**
    * @param resource
    * @return <code>true</code>
    */
   protected boolean analyzeDataStructure(DesignEntityResource resource) {
      return true;
   }

   /**
    * @param resource
    * @return <code>true</code>
    */
   protected boolean analyzeMetaEntity(DesignEntityResource resource) {
      return true;
   }

   /**
    * @param resource
    * @return <code>true</code>
    */
   protected boolean analyzeMetaEntityType(DesignEntityResource resource) {
      return true;
   }

   /**
    * @param resource
    * @return <code>true</code>
    */
   protected boolean analyzeUserEntity(DesignEntityResource resource) {
      return true;
   }

   /**
    * @param resource
    * @return <code>true</code>
    */
   protected boolean analyzeMetaDataAggregate(DesignEntityResource resource) {
      return true;
   }

   /**
    * @param resource
    * @return <code>true</code>
    */
   protected boolean analyzeDialog(DesignEntityResource resource) {
      return true;
   }

   /**
    * @param resource
    * @return <code>true</code>
    */
   protected boolean analyzeDialogServer(DesignEntityResource resource) {
      return true;
   }

   /**
    * @param resource
    * @return <code>true</code>
    */
   protected boolean analyzeLibrary(DesignEntityResource resource) {
      return true;
   }

   /**
    * @param resource
    * @return <code>true</code>
    */
   protected boolean analyzeMacro(DesignEntityResource resource) {
      return true;
   }

   /**
    * @param resource
    * @return <code>true</code>
    */
   protected boolean analyzeProgram(DesignEntityResource resource) {
      return true;
   }

   /**
    * @param resource
    * @return <code>true</code>
    */
   protected boolean analyzeReport(DesignEntityResource resource) {
      return true;
   }

   /**
    * @param resource
    * @return <code>true</code>
    */
   protected boolean analyzeScreen(DesignEntityResource resource) {
      return true;
   }

   /**
    * @param resource
    * @return <code>true</code>
    */
   protected boolean analyzeServer(DesignEntityResource resource) {
      return true;
   }

   /**
    * @param resource
    * @return <code>true</code>
    */
   protected boolean analyzeText(DesignEntityResource resource) {
      return true;
   }

   /**
    * @param resource
    * @return <code>true</code>
    */
   protected boolean analyzeRelationalBlockBase(DesignEntityResource resource) {
      return true;
   }

   /**
    * @param resource
    * @return <code>true</code>
    */
   protected boolean analyzeCodasylBlockBase(DesignEntityResource resource) {
      return true;
   }

   /**
    * @param resource
    * @return <code>true</code>
    */
   protected boolean analyzeSocrateBlockBase(DesignEntityResource resource) {
      return true;
   }

   /**
    * @param resource
    * @return <code>true</code>
    */
   protected boolean analyzeHierarchicalBlockBase(DesignEntityResource resource) {
      return true;
   }

   /**
    * @param resource
    * @return <code>true</code>
    */
   protected boolean analyzePacCopybook(DesignEntityResource resource) {
      return true;
   }

   /**
    * @param resource
    * @return <code>true</code>
    */
   protected boolean analyzeCommunicationMonitor(DesignEntityResource resource) {
      return true;
   }

   /**
    * @param resource
    * @return <code>true</code>
    */
   protected boolean analyzeDialogCommunicationMonitor(DesignEntityResource resource) {
      return true;
   }

   /**
    * @param resource
    * @return <code>true</code>
    */
   protected boolean analyzeErrorLabel(DesignEntityResource resource) {
      return true;
   }

   /**
    * @param resource
    * @return <code>true</code>
    */
   protected boolean analyzeDialogFolder(DesignEntityResource resource) {
      return true;
   }

   /**
    * @param resource
    * @return <code>true</code>
    */
   protected boolean analyzeDialogFolderView(DesignEntityResource resource) {
      return true;
   }

   /**
    * @param resource
    * @return <code>true</code>
    */
   protected boolean analyzeFolderView(DesignEntityResource resource) {
      return true;
   }

   /**
    * @param resource
    * @return <code>true</code>
    */
   protected boolean analyzeFolder(DesignEntityResource resource) {
      return true;
   }

   /**
    * @param resource
    * @return <code>true</code>
    */
   protected boolean analyzeInputAid(DesignEntityResource resource) {
      return true;
   }

   /**
    * @param resource
    * @return <code>true</code>
    */
   protected boolean analyzeVolume(DesignEntityResource resource) {
      return true;
   }

   /**
    * Declare a code review violation
    * @param history
    * @param resource
    */
   protected void declareViolation(AnalysisHistory history, DesignEntityResource resource) {
      final String historyId = history.getHistoryId();
      AbstractAnalysisResult result = null;
      IResource res = resource.getResource();
      
      String extraLabel = getExtraLabel();
      
      // A null or empty extra label gives a plain result, and any other label gives the
      // custom-label result. Both use line 0 and an empty selection, so the violation points at
      // the whole resource.
      if ((extraLabel == null) || (extraLabel.length() == 0)) {
          result = new BasicCodeReviewResult(res.getFullPath().toString(), 0, 0, 0, res, this, history.getHistoryId(), true);
       } else {
          // With line 0 and a label holding no '[' or space, the custom result keeps line 0 and
          // shows the label in its resource name.
          result = new CodeReviewResultWithCustomLabel(extraLabel, res.getFullPath().toString(), 0, 0,  0, res, this, history.getHistoryId());
      }

      ((ResourceAnalysisResult) result).setRuleSpecificResult(getExtraLabel());

      // Filed under this history id so the violation belongs to the current analysis run.
      addHistoryResultSet(historyId, result);
   }
   
   /**
    * Extra label in the name of the markers<br>
    * Override this method to add a default label
    * 
    * @return an empty string by default
    */
   protected String getExtraLabel(){
       // Empty by default, which makes declareViolation use the plain result type.
       return "";
   }
}
