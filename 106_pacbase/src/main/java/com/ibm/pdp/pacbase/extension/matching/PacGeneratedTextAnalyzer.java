/*
 * Splits generated COBOL text into the spans of its divisions, sections and PAC functions, and
 * caches the begin and end markers that scanners read. setGeneratedInfo walks the generated tag
 * tree depth first and registers label strings in the shared substring finder, each with a handler
 * for its tag: division and section labels until the PROCEDURE tag is met, then the beginning
 * labels of functions. On the first newScanner call after the text or the generated info changes,
 * doPreTreatment runs the finder over the text and keeps each accepted occurrence as a
 * GenTextScannerResult. It then adds end markers for sections left open and drops repeated labels.
 * setEditTree must run before textChanged, since both read the edit tree's text processor.
 */
package com.ibm.pdp.pacbase.extension.matching;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.IGeneratedTag;
import com.ibm.pdp.engine.ITextProcessor;
import com.ibm.pdp.engine.extension.ITextAnalyzer;
import com.ibm.pdp.engine.extension.ITextScanner;
import com.ibm.pdp.engine.tree.IEditTree;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.Trace;
import com.ibm.pdp.mdl.pacbase.PacProgramStructureValues;
import com.ibm.pdp.mdl.pacbase.PacProgramVariantValues;
import com.ibm.pdp.util.Strings;
import com.ibm.pdp.util.strings.search.SearchCursor;
import com.ibm.pdp.util.strings.search.SubSequenceFinder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Subclasses supply the handler for beginning PAC function labels through
 * getOccurrenceHandlerForStartPacFunctionWithComments; tag loading, searching and caching are
 * shared here.
 */
public abstract class PacGeneratedTextAnalyzer implements ITextAnalyzer {

    /**
     * Each label constant begins with a space, so a match needs a blank before the keyword;
     * loadGenTags registers both this upper-case form and its lower-case copy.
     */
    private static final String IDENTIFICATION_DIVISION = " IDENTIFICATION DIVISION.";
    private static final String ENVIRONMENT_DIVISION = " ENVIRONMENT DIVISION.";
    private static final String CONFIGURATION_SECTION = " CONFIGURATION SECTION.";
    private static final String INPUT_OUTPUT_SECTION = " INPUT-OUTPUT SECTION.";
    private static final String DATA_DIVISION = " DATA DIVISION.";
    
    private static final String FILE_SECTION = " FILE SECTION.";
    private static final String WORKING_STORAGE_SECTION = " WORKING-STORAGE SECTION.";
    private static final String LINKAGE_SECTION = " LINKAGE SECTION.";
    /**
     * Unlike the other labels this one has no trailing period, so it matches whatever follows the
     * two keywords on that line.
     */
    private static final String PROCEDURE_DIVISION = " PROCEDURE DIVISION";

    /**
     * Tag names compared case-insensitively with generated tag names in loadGenTags and stored as
     * the tag name of each cached result.
     */
    public static final String IDENTIFICATION_DIVISION_TAGNAME = "IDENTIFICATION";
    public static final String ENVIRONMENT_DIVISION_TAGNAME = "ENVIRONMENT";
    public static final String CONFIGURATION_SECTION_TAGNAME = "CONFIGURATION";
    public static final String INPUT_OUTPUT_SECTION_TAGNAME = "IOSEC-FILECTRL";
    public static final String DATA_DIVISION_TAGNAME = "DATA";
    public static final String FILE_SECTION_TAGNAME = "FILE";
    public static final String WORKING_STORAGE_SECTION_TAGNAME = "WORKING";
    public static final String LINKAGE_SECTION_TAGNAME = "LINKAGE";
    public static final String PROCEDURE_DIVISION_TAGNAME = "PROCEDURE";

    /**
     * Platform line separator; the two start-line patterns below only match text that uses this
     * same separator.
     */
    private static final String LINE_SEPARATOR = System.getProperty("line.separator");
    /**
     * Separator, six spaces, then the label with its own leading space, so the keyword must start
     * in the eighth column of its line; closeNotCLosedTags uses these patterns to find labels by
     * plain text search.
     */
    private static final String PROC_DIV_LABEL_STARTLINE = LINE_SEPARATOR +  "      " + PROCEDURE_DIVISION;
    private static final String LINKAGE_LABEL_STARTLINE =LINE_SEPARATOR +  "      " + LINKAGE_SECTION;
    /**
     * The generated info.
     */
    protected IGeneratedInfo _generatedInfo;

    /**
     * The text to scan.
     */
    protected CharSequence _text;

    /**
     * The edit tree.
     */
    protected IEditTree _editTree;

    /**
     * The finder to find division, section and PAC function labels.
     */
    protected SubSequenceFinder<OccurrenceHandler> _finder;

    /**
     * For the cursor, to be consistent with the finder
     */
    protected SearchCursor<OccurrenceHandler> _subSequencesCursor;

    /**
     * The text processor.
     */
    protected ITextProcessor _textProcessor;
    
    /**
     * Flag to state that generated parts (sections) have been cached.
     */
    protected boolean _isPreprocessed = false;

    /**
     * Flag to state that tag loading reached PROCEDURE DIVISION.
     */
    protected boolean _hasReachedProcedureDivision = false;

    /**
     * Flag to state that referring program is of nature D.
     */
    protected boolean _isPgmOfNatureD = false;

    /**
     * Flag to state that referring program is of nature F.
     */
    protected boolean _isPgmOfNatureF = false;

    /**
     * Flag to state that referring program is of nature S.
     */
    protected boolean _isPgmOfNatureS = false;

    /**
     * Flag to state that referring program is of variant C.
     */
    protected boolean _isPgmOfVariantC = false;

    /**
     * Flag to state that referring program is of variant C or of natureS or
     * natureD or natureF.
     */
    protected boolean _isPgmOfVariantC_Or_NatureSDF = false;

    /**
     * The current tag beginning (resp. finishing).
     */
    protected String _tagName;
    
    /**
     * The cached scanner results.
     */
    protected List<GenTextScannerResult> _resultsCache;

    /**
     * Per-tag-name count of accepted occurrences in the current preProcessData pass; a name
     * already counted marks any later occurrence of it as a repeat.
     */
    private Map<String, Integer> _duplicates;

    /**
     * Progress of the data division sections during one preProcessData pass, set by
     * dealWithDataDivisionPeculiarSections and read by closeNotCLosedTags so that only missing end
     * markers are added.
     */
    private boolean _isWorkingEncountered = false;
    private boolean _isLinkageEncountered = false;
    private boolean _isProcedureEncountered = false;
    private boolean _isWorkingClosed = false;
    private boolean _isLinkageClosed = false;
    private boolean _isDataDivClosed = false;

    /**
     * Stores the generated info, derives the nature and variant flags from its properties,
     * rebuilds the finder's label list and marks the cache stale. When a finder already exists its
     * sub-sequences are cleared first; otherwise labels from the previous generated info would
     * still match.
     */
    public void setGeneratedInfo(IGeneratedInfo genInfo) {
        this._generatedInfo = genInfo;
        // Flags are reset first because an absent or unrecognised property leaves them untouched
        // below.
        this._isPgmOfVariantC = false;
        this._isPgmOfNatureD = false;
        this._isPgmOfNatureF = false;
        this._isPgmOfNatureS = false;
        // Check whether it is a program of variant C or not
        String prop = _generatedInfo.getProperty("variant");
        // A null property keeps variant C off; the looked-up value is compared by identity with
        // the enum literal.
        if ((prop != null) && (PacProgramVariantValues.get(prop) == PacProgramVariantValues._C_LITERAL)) {
            this._isPgmOfVariantC = true;
        }

        // Check if it is a program of natureSDF
        String natureProp = _generatedInfo.getProperty("nature");
        if (natureProp != null) {

            // At most one nature flag is set: the checks are exclusive, D first, then F, then S.
            if (PacProgramStructureValues.get(natureProp) == PacProgramStructureValues._D_LITERAL) {
                this._isPgmOfNatureD = true;
            } else {
                if (PacProgramStructureValues.get(natureProp) == PacProgramStructureValues._F_LITERAL) {
                    this._isPgmOfNatureF = true;
                } else {
                    if (PacProgramStructureValues.get(natureProp) == PacProgramStructureValues._S_LITERAL) {
                        this._isPgmOfNatureS = true;
                    } 
                }
            }

        }

        // Combined flag kept for readers of this state; preProcessData itself tests only nature S
        // and variant C.
        this._isPgmOfVariantC_Or_NatureSDF = this._isPgmOfNatureD || this._isPgmOfNatureF || this._isPgmOfNatureS
                || this._isPgmOfVariantC;
      
        if (_finder == null) {
            _finder = Strings.newSubSequenceFinder();
        } else {
            _finder.removeAllSubSequenceToFind();
        }
        // Must come after the finder is created or cleared, since loading registers labels into
        // it.
        this.loadGeneratedTags();
        // Forces doPreTreatment on the next newScanner call, because the registered labels have
        // just changed.
        this._isPreprocessed = false;
    }

    /**
     * Return the correct occurrence handler (depending on pacbase or user function).
     * 
     * @param tagName the function tag name
     * @param tag the function tag
     * @return the handler for the function label
     */
	protected abstract PacFunctionHandler getOccurrenceHandlerForStartPacFunctionWithComments(String tagName,
			IGeneratedTag tag);
  
    /**
     * Check if passed in tag corresponds to a generated PAC function. If so
     * records it.
     */
    private void addTagToFinder(IGeneratedTag tag) {
        PacFunctionHandler pfh = null;
        String tagName = tag.getName();
        // Only tags whose name is recognised as the beginning label of a PAC function are
        // registered; every other tag adds nothing.
        PacLabel label = BasicPacLabelRecognizer.findPacbaseLabelInTag(tagName);
        if ((label != null) && label.isFunction()
                && label.isBeginningLabel() ) {
            tag.sons();

            boolean precededByAComment = true;

            if (precededByAComment) {
            	pfh = getOccurrenceHandlerForStartPacFunctionWithComments(tagName,tag);
            	
                // Registers a space, the tag name and a period, in the name's own case and in
                // lower case, both with the same handler; a tag named ABCD would match " ABCD."
                // and " abcd.".
                _finder.addSubSequenceToFind(" " + tagName + ".", pfh);
                _finder.addSubSequenceToFind(" " +tagName.toLowerCase() + ".", pfh);
            } else {
            	String tagTxt = tag.getGeneratedInfo().getText().subSequence(tag.getBeginIndex(), tag.getEndIndex()).toString();
                if (tagTxt.startsWith(tagName, 7)) {
                    pfh = new StartPacFunctionHandler(tagName, tag);
                    _finder.addSubSequenceToFind(" " + tagName + ".", pfh);
                    _finder.addSubSequenceToFind(" " +tagName.toLowerCase() + ".", pfh);
                }
            }
        }
    }

    /**
     * Returns the label unchanged for the upper-case form, otherwise lower-cased; the label
     * constants are already upper case.
     */
    private String getUpperOrLowerCaseValueOf(String aString, boolean isUppercase) {
        if (isUppercase) {
            return aString;
        } else {
            return aString.toLowerCase();
        }
    }
    /**
     * Load generated tag recursively. Record specific tags into the finder.
     */
    private void loadGenTags(IGeneratedTag parent) {
        Iterator<IGeneratedTag> tags;
        IGeneratedTag child;
        OccurrenceHandler oh = null;
        String upperOrLowerCaseDivisionLabel;
        // A null tag, such as a missing root, ends this branch of the recursion with nothing
        // registered.
        if (parent == null) {
            return;
        }
        String tagName = parent.getName();
        /**
         * If we have already reached PROCEDURE DIVISION, only take
         * PAC-FUNCTION tags, avoid BODY tags!
         */
        if (_hasReachedProcedureDivision) {
            // Once the PROCEDURE tag has been seen, each later tag in depth-first order, including
            // that tag's own descendants and any tags after it, goes to addTagToFinder, except
            // tags whose name ends in -BODY.
            if (!tagName.endsWith("-BODY")) {
                this.addTagToFinder(parent);
            }
        } else {
            /** ( 1 ) Process IDENTIFICATION DIVISION */
            if (tagName.equalsIgnoreCase(IDENTIFICATION_DIVISION_TAGNAME)) {
                // Each division or section tag gets one handler, shared by its upper- and
                // lower-case labels, so either spelling in the text yields the same tag.
                oh = new IdentificationDivisionHandler(IDENTIFICATION_DIVISION_TAGNAME, parent);
                upperOrLowerCaseDivisionLabel = getUpperOrLowerCaseValueOf(IDENTIFICATION_DIVISION, true);
                _finder.addSubSequenceToFind(upperOrLowerCaseDivisionLabel, oh);
                upperOrLowerCaseDivisionLabel = getUpperOrLowerCaseValueOf(IDENTIFICATION_DIVISION, false);
                _finder.addSubSequenceToFind(upperOrLowerCaseDivisionLabel, oh);
            } /** ( 2 ) Process ENVIRONMENT DIVISION */
            else {
                if (tagName.equalsIgnoreCase(ENVIRONMENT_DIVISION_TAGNAME)) {
                    oh = new EnvironmentDivisionHandler(ENVIRONMENT_DIVISION_TAGNAME, parent);
                    upperOrLowerCaseDivisionLabel = getUpperOrLowerCaseValueOf(ENVIRONMENT_DIVISION, true);
                    _finder.addSubSequenceToFind(upperOrLowerCaseDivisionLabel, oh);
                    upperOrLowerCaseDivisionLabel = getUpperOrLowerCaseValueOf(ENVIRONMENT_DIVISION, false);
                    _finder.addSubSequenceToFind(upperOrLowerCaseDivisionLabel, oh);
                } /** ( 3 ) Process CONFIGURATION SECTION */
                else {
                    if (tagName.equalsIgnoreCase(CONFIGURATION_SECTION_TAGNAME)) {
                        oh = new ConfigurationSectionHandler(CONFIGURATION_SECTION_TAGNAME, parent);
                        upperOrLowerCaseDivisionLabel = getUpperOrLowerCaseValueOf(CONFIGURATION_SECTION, true);
                        _finder.addSubSequenceToFind(upperOrLowerCaseDivisionLabel, oh);
                        upperOrLowerCaseDivisionLabel = getUpperOrLowerCaseValueOf(CONFIGURATION_SECTION, false);
                        _finder.addSubSequenceToFind(upperOrLowerCaseDivisionLabel, oh);
                    } /** ( 4 ) Process FILE CONTROL through its IOSEC-FILECTRL local section */
                    else {
                        if (tagName.equalsIgnoreCase(INPUT_OUTPUT_SECTION_TAGNAME)) {
                            oh = new InputOutputSectionHandler(INPUT_OUTPUT_SECTION_TAGNAME, parent);
                            upperOrLowerCaseDivisionLabel = getUpperOrLowerCaseValueOf(INPUT_OUTPUT_SECTION, true);
                            _finder.addSubSequenceToFind(upperOrLowerCaseDivisionLabel, oh);
                            upperOrLowerCaseDivisionLabel = getUpperOrLowerCaseValueOf(INPUT_OUTPUT_SECTION, false);
                            _finder.addSubSequenceToFind(upperOrLowerCaseDivisionLabel, oh);
                        } /** ( 5 ) Process DATA DIVISION */
                        else {
                            if (tagName.equalsIgnoreCase(DATA_DIVISION_TAGNAME)) {
                                oh = new DataDivisionHandler(DATA_DIVISION_TAGNAME, parent);
                                upperOrLowerCaseDivisionLabel = getUpperOrLowerCaseValueOf(DATA_DIVISION, true);
                                _finder.addSubSequenceToFind(upperOrLowerCaseDivisionLabel, oh);
                                upperOrLowerCaseDivisionLabel = getUpperOrLowerCaseValueOf(DATA_DIVISION, false);
                                _finder.addSubSequenceToFind(upperOrLowerCaseDivisionLabel, oh);
                            } /**
                             * ( 5.1 ) Divide DATA DIVISION into
                             * FILE-LOCAL-SECTION
                             */
                            else {
                                if (tagName.equalsIgnoreCase(FILE_SECTION_TAGNAME)) {
                                    oh = new FileSectionHandler(FILE_SECTION_TAGNAME, parent);
                                    upperOrLowerCaseDivisionLabel = getUpperOrLowerCaseValueOf(FILE_SECTION, true);
                                    _finder.addSubSequenceToFind(upperOrLowerCaseDivisionLabel, oh);
                                    upperOrLowerCaseDivisionLabel = getUpperOrLowerCaseValueOf(FILE_SECTION, false);
                                    _finder.addSubSequenceToFind(upperOrLowerCaseDivisionLabel, oh);
                                } /**
                                 * ( 5.2 ) Divide DATA DIVISION into
                                 * WORKING-LOCAL-SECTION
                                 */
                                else {
                                    if (tagName.equalsIgnoreCase(WORKING_STORAGE_SECTION_TAGNAME)) {
                                        oh = new WorkingStorageSectionHandler(WORKING_STORAGE_SECTION_TAGNAME, parent);
                                        upperOrLowerCaseDivisionLabel = getUpperOrLowerCaseValueOf(WORKING_STORAGE_SECTION, true);
                                        _finder.addSubSequenceToFind(upperOrLowerCaseDivisionLabel, oh);
                                        upperOrLowerCaseDivisionLabel = getUpperOrLowerCaseValueOf(WORKING_STORAGE_SECTION, false);
                                        _finder.addSubSequenceToFind(upperOrLowerCaseDivisionLabel, oh);
                                    } /**
                                     * ( 5.3 ) Divide DATA DIVISION into
                                     * LINKAGE-LOCAL - SECTION
                                     */
                                    else {
                                        if (tagName.equalsIgnoreCase(LINKAGE_SECTION_TAGNAME)) {
                                            oh = new LinkageSectionHandler(LINKAGE_SECTION_TAGNAME, parent);
                                            upperOrLowerCaseDivisionLabel = getUpperOrLowerCaseValueOf(LINKAGE_SECTION, true);
                                            _finder.addSubSequenceToFind(upperOrLowerCaseDivisionLabel, oh);
                                            upperOrLowerCaseDivisionLabel = getUpperOrLowerCaseValueOf(LINKAGE_SECTION, false);
                                            _finder.addSubSequenceToFind(upperOrLowerCaseDivisionLabel, oh);
                                        } /**
                                         * ( 6 ) Process PROCEDURE DIVISION
                                         */
                                        else {
                                            if (tagName.equalsIgnoreCase(PROCEDURE_DIVISION_TAGNAME)) {
                                                oh = new ProcedureDivisionHandler(PROCEDURE_DIVISION_TAGNAME, parent);
                                                upperOrLowerCaseDivisionLabel = getUpperOrLowerCaseValueOf(PROCEDURE_DIVISION, true);
                                                _finder.addSubSequenceToFind(upperOrLowerCaseDivisionLabel, oh);
                                                upperOrLowerCaseDivisionLabel = getUpperOrLowerCaseValueOf(PROCEDURE_DIVISION, false);
                                                _finder.addSubSequenceToFind(upperOrLowerCaseDivisionLabel, oh);
                                                // Set after the label is registered, so the
                                                // PROCEDURE tag itself is treated as a division
                                                // while its descendants and all later tags take the
                                                // function branch above.
                                                this._hasReachedProcedureDivision = true;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        /** ( 7 ) Recursive call to loadGenTags() */
        tags = parent.sons();
        // Children are visited after their parent, in the order sons() returns them; this order
        // decides at which tag the procedure flag switches on.
        while (tags.hasNext()) {
            child = tags.next();
            loadGenTags(child);
        }
    }

    /**
     * Starts the recursive load from the root tag and prints the elapsed time when tracing is on.
     */
    private void loadGeneratedTags() {
        long endTime;
        long startTime = 0;
        if (Trace.traceOn) {
            startTime = System.currentTimeMillis();
        }
        IGeneratedTag root = _generatedInfo.getRootTag();
        // Reset so that a new load registers division labels again instead of carrying over the
        // previous tree's state.
        _hasReachedProcedureDivision = false;
        loadGenTags(root);
        if (Trace.traceOn) {
            endTime = System.currentTimeMillis();
            Trace.outPrintln("PacGeneratedTextAnalyzer.loadGeneratedTags elapsed : " + (endTime - startTime));
        }
    }
    
    /**
     * Return the editTree.
     * 
     * @return the editTree
     */
    public IEditTree getEditTree() {
        return _editTree;
    }

    /**
     * {@inheritDoc}
     */
    public CharSequence getText() {
        return this._text;
    }

    /**
     * {@inheritDoc}
     */
    public ITextScanner newScanner(int beginIdx, int endIdx) {

         // Lazy: the text is scanned once per change, and every scanner created afterwards shares
         // the same cached results list.
         if (!_isPreprocessed) {
            this.doPreTreatment();
         }
    
        return new PacGeneratedTextScanner(this,beginIdx, endIdx, this._resultsCache);

    }

    /*
     * Closes the preceding data sections when a WORKING, LINKAGE or PROCEDURE
     * label is met, then opens the section of that label.
     */
    private void dealWithDataDivisionPeculiarSections(OccurrenceHandler oh) {

        // Called from preProcessData only for WORKING, LINKAGE and PROCEDURE labels of programs
        // that are neither nature S nor variant C.
        String tagName = oh.get_tagName();
        IGeneratedTag previousSectionTag;
        IGeneratedTag currentSectionTag;

        // Counts this occurrence, so preProcessData treats a later occurrence of the same name as
        // a repeat.
        Integer count = _duplicates.get(tagName);
        if (count == null) {
            count = new Integer(1);
        } else {
            count = count.intValue() + 1;
        }
        _duplicates.put(tagName, count);

        // A WORKING label ends FILE SECTION: an end marker for FILE at the label's index is cached
        // before WORKING's begin marker. The FILE marker is added whenever the tree has a FILE
        // tag, whether or not its label was met.
        if (tagName.equalsIgnoreCase(WORKING_STORAGE_SECTION_TAGNAME)) {
            previousSectionTag = getTagFromName(FILE_SECTION_TAGNAME); 
            if (previousSectionTag != null) {
                addToCache(previousSectionTag, previousSectionTag.getName(), false, oh.index(), -1, null);
            }
            currentSectionTag = oh.get_tag();
            addToCache(currentSectionTag, oh.get_tagName(), oh.isBeginIndex(), oh.index(), -1, null);
            _isWorkingEncountered = true;

        } else if (tagName.equalsIgnoreCase(LINKAGE_SECTION_TAGNAME)) {
     
            // LINKAGE closes the nearest earlier section present in the tree: WORKING if its tag
            // exists, else FILE.
            previousSectionTag = getTagFromName(WORKING_STORAGE_SECTION_TAGNAME);
            if (previousSectionTag == null) {
                previousSectionTag = getTagFromName(FILE_SECTION_TAGNAME);
            }
            
            if (previousSectionTag != null) {
                if (previousSectionTag.getName().equals(WORKING_STORAGE_SECTION_TAGNAME)) {
                    _isWorkingClosed = true;
                } 
                addToCache(previousSectionTag, previousSectionTag.getName(), false, oh.index(), -1, null);
            }
            
            currentSectionTag = oh.get_tag();
            addToCache(currentSectionTag, oh.get_tagName(), oh.isBeginIndex(), oh.index(), -1, null);
            _isLinkageEncountered = true;
        } else if (tagName.equalsIgnoreCase(PROCEDURE_DIVISION_TAGNAME)){
            // PROCEDURE closes LINKAGE if its tag exists; WORKING is tried only when there is no
            // LINKAGE tag and no LINKAGE label was met, and FILE only when there is also no
            // WORKING tag and no WORKING label was met, so a section already closed by a later
            // label is not closed again.
            previousSectionTag = getTagFromName(LINKAGE_SECTION_TAGNAME);
            
            if (previousSectionTag == null && !_isLinkageEncountered) {
                previousSectionTag = getTagFromName(WORKING_STORAGE_SECTION_TAGNAME);
                if (previousSectionTag == null && !_isWorkingEncountered) {
                    previousSectionTag = getTagFromName(FILE_SECTION_TAGNAME);
                }
            }

            if (previousSectionTag != null) {
                if (previousSectionTag.getName().equals(WORKING_STORAGE_SECTION_TAGNAME)) {
                    _isWorkingClosed = true;
                } 
                if (previousSectionTag.getName().equals(LINKAGE_SECTION_TAGNAME)) {
                    _isLinkageClosed = true;
                }
                addToCache(previousSectionTag, previousSectionTag.getName(), false, oh.index(), -1, null);
            }
            
            // DATA ends where PROCEDURE begins, giving the cache order: last data section end,
            // DATA end, then PROCEDURE begin, all at the same index.
            String dataDivTagName = DATA_DIVISION_TAGNAME;
            IGeneratedTag dataDivTag = getTagFromName(DATA_DIVISION_TAGNAME);
            addToCache(dataDivTag, dataDivTagName, false, oh.index(), -1, null);
            _isDataDivClosed = true;
            
            currentSectionTag = oh.get_tag();
            addToCache(currentSectionTag, oh.get_tagName(), oh.isBeginIndex(), oh.index(), -1, null);
            _isProcedureEncountered = true;
         
        }

    }
    
    /**
     * Looks a tag up by name in the current generated info through PdpTool; callers treat a null
     * result as the tag being absent.
     */
    private IGeneratedTag getTagFromName(String name) {
        return PdpTool.getTagFromTagName(_generatedInfo, name);
    }

    /**
     * Adds end markers for data sections that dealWithDataDivisionPeculiarSections did not close,
     * which happens when no PROCEDURE occurrence went through it, for instance for nature S or
     * variant C programs, or when processOccurrence rejected the label.
     */
    private void closeNotCLosedTags() {
        IGeneratedTag tag;

        int linkageOffset;
        
        if (!_isProcedureEncountered ) {
            // Falls back to a plain text search for a PROCEDURE DIVISION label at the start of a
            // line. With a one-character separator, a match at index 500 is the separator itself,
            // so the line starts at 501 and the sections end there.
            int pdOffset = _text.toString().indexOf(PROC_DIV_LABEL_STARTLINE);
            if (pdOffset != -1) {
                pdOffset += LINE_SEPARATOR.length();
               
                // When a LINKAGE label line is also present and a LINKAGE tag exists, WORKING ends
                // at that line and LINKAGE at the PROCEDURE line; otherwise WORKING ends at the
                // PROCEDURE line.
                linkageOffset = _text.toString().indexOf(LINKAGE_LABEL_STARTLINE);    
                       
                if (linkageOffset != -1) {
                    linkageOffset += LINE_SEPARATOR.length();
                    IGeneratedTag linkagetag = getTagFromName(LINKAGE_SECTION_TAGNAME);
                    if (linkagetag != null) {
                        IGeneratedTag atag = getTagFromName(WORKING_STORAGE_SECTION_TAGNAME);
                        if (atag != null) {
                            this._tagName = WORKING_STORAGE_SECTION_TAGNAME;
                            addToCache(atag, this._tagName, false, linkageOffset, -1, null);
                        }
                        this._tagName = LINKAGE_SECTION_TAGNAME;
                        addToCache(linkagetag, this._tagName, false, pdOffset, -1, null);
                    } else {
                        IGeneratedTag atag = getTagFromName(WORKING_STORAGE_SECTION_TAGNAME);
                        if (atag != null) {
                            this._tagName = WORKING_STORAGE_SECTION_TAGNAME;
                            addToCache(atag, this._tagName, false, pdOffset, -1, null);
                        }
                    }
                } else {
                    IGeneratedTag atag = getTagFromName(WORKING_STORAGE_SECTION_TAGNAME);
                    if (atag != null) {
                        this._tagName = WORKING_STORAGE_SECTION_TAGNAME;
                        addToCache(atag, this._tagName, false, pdOffset, -1, null);
                    }
                }
                // In this branch DATA always ends at the PROCEDURE line, after the section
                // markers; the return skips the text-end closing below.
                IGeneratedTag atag = getTagFromName(DATA_DIVISION_TAGNAME);
                if (atag != null) {
                    this._tagName = DATA_DIVISION_TAGNAME;
                    addToCache(atag, this._tagName, false, pdOffset, -1, null);
                }
                return;
            }
            
            // With no PROCEDURE label line at all, any WORKING or LINKAGE section opened but not
            // closed, and then DATA itself, run to the end of the text.
            if (_isWorkingEncountered && !_isWorkingClosed) {
                IGeneratedTag atag = getTagFromName(WORKING_STORAGE_SECTION_TAGNAME);
                    if (atag != null) {
                        this._tagName = WORKING_STORAGE_SECTION_TAGNAME;
                        addToCache(atag, this._tagName, false, _text.length(), -1, null);
                    }
            }
    
            if (_isLinkageEncountered && !_isLinkageClosed) {
    
                 tag = getTagFromName(LINKAGE_SECTION_TAGNAME);
                 if (tag != null) {
                    this._tagName = LINKAGE_SECTION_TAGNAME;
                    addToCache(tag, this._tagName, false, _text.length(), -1, null);
                }
            }
          
            tag = getTagFromName(DATA_DIVISION_TAGNAME);
            if (tag != null ) {
                    this._tagName = DATA_DIVISION_TAGNAME;
                    addToCache(tag, this._tagName, false, _text.length(), -1, null);
            }
        }
    }
    
    private void preProcessData() {
        long startTime = System.currentTimeMillis();

        // Results, counts and section flags are rebuilt from scratch on each pass for the current
        // text.
        _resultsCache = new ArrayList<GenTextScannerResult>();
        _duplicates = new HashMap<String, Integer>();
        // Names of repeated labels, one entry per repeat, removed from the cache after the search.
        List<String> toRemoveAtEndOfMethod = new ArrayList<String>();

        _isWorkingEncountered = false;
        _isLinkageEncountered = false;
        _isProcedureEncountered = false;  
        _isWorkingClosed = false;
        _isLinkageClosed = false;
        _isDataDivClosed = false;
        
        while (_subSequencesCursor.search()) {
            int beginIdx = _subSequencesCursor.getSubSequenceBeginIndex();
            int endIdx = _subSequencesCursor.getSubSequenceEndIndex();
            // The handler decides whether the occurrence counts; a rejected match adds nothing and
            // is not counted.
            if (_subSequencesCursor.getValue().processOccurrence(this, beginIdx, endIdx)) {
                OccurrenceHandler oh = _subSequencesCursor.getValue();
                this._tagName = oh.get_tagName();

                Integer count = this._duplicates.get(this._tagName);
                // A tag name already counted is a repeat: it is queued for removal and nothing is
                // cached for this occurrence.
                if (count != null && count.intValue() > 0) {
                    toRemoveAtEndOfMethod.add(this._tagName);
                    continue;
                }
                   
                // Data section and PROCEDURE labels get the closing logic only for programs that
                // are neither nature S nor variant C; otherwise, and for every other label, one
                // marker built from the handler's begin flag and index is cached and counted.
                if ( (this._tagName.equalsIgnoreCase(PROCEDURE_DIVISION_TAGNAME) 
                        || this._tagName.equalsIgnoreCase(WORKING_STORAGE_SECTION_TAGNAME) || this._tagName.equalsIgnoreCase(LINKAGE_SECTION_TAGNAME))
                     && (!_isPgmOfNatureS && !_isPgmOfVariantC) ){
                    this.dealWithDataDivisionPeculiarSections(oh);
                }
                else {
                    addToCache(oh.get_tag(), oh.get_tagName(), oh.isBeginIndex(), oh.index(), -1, null);
                    count = this._duplicates.get(oh.get_tagName());
                    if (count == null) {
                        count = new Integer(1);
                    } else {
                        count = count.intValue() + 1;
                    }
                    this._duplicates.put(oh.get_tagName(), count);
                }

            } 
        }
        // End markers for sections still open come first; PROCEDURE is then closed at the text
        // end, so its end marker is the last one added when its tag exists.
        this.closeNotCLosedTags();
      
        //close PROCEDURE
        IGeneratedTag tag = getTagFromName(PROCEDURE_DIVISION_TAGNAME);
        if (tag != null) {
            this._tagName = PROCEDURE_DIVISION_TAGNAME;
            addToCache(tag, this._tagName, false, _text.length(), -1, null);
        }
        // Each queued repeat removes the first end marker of the sections its name closes, then
        // the first cached entry of any kind with its own name. For a program outside nature S and
        // variant C, a second WORKING label removes FILE's end marker and then WORKING's begin
        // marker, which precedes WORKING's end in the cache.
        for (int i = 0; i < toRemoveAtEndOfMethod.size(); i++) {
            
            String s = toRemoveAtEndOfMethod.get(i);
            if (s.equals(LINKAGE_SECTION_TAGNAME)) {
                int idxToRemove = findElem(_resultsCache, WORKING_STORAGE_SECTION_TAGNAME, 2);
                if (idxToRemove > -1) {
                    _resultsCache.remove(idxToRemove);
                }
            } else if (s.equals(WORKING_STORAGE_SECTION_TAGNAME)) {
            int idxToRemove = findElem(_resultsCache, FILE_SECTION_TAGNAME, 2);
                if (idxToRemove > -1) {
                    _resultsCache.remove(idxToRemove);
                }
            } else if (s.equals(PROCEDURE_DIVISION_TAGNAME)) {
                int idxToRemove = findElem(_resultsCache, FILE_SECTION_TAGNAME, 2);
                    if (idxToRemove > -1) {
                        _resultsCache.remove(idxToRemove);
                    }
                    idxToRemove = findElem(_resultsCache, WORKING_STORAGE_SECTION_TAGNAME, 2);
                    if (idxToRemove > -1) {
                        _resultsCache.remove(idxToRemove);
                    }
                    idxToRemove = findElem(_resultsCache, LINKAGE_SECTION_TAGNAME, 2);
                    if (idxToRemove > -1) {
                        _resultsCache.remove(idxToRemove);
                    }
                    idxToRemove = findElem(_resultsCache, DATA_DIVISION_TAGNAME, 2);
                    if (idxToRemove > -1) {
                        _resultsCache.remove(idxToRemove);
                    }
             }
            
            // Runs for every queued name, including the names handled by the branches above; a
            // name queued twice removes two entries.
            int idxToRemove = findElem(_resultsCache, s, 0);
            if (idxToRemove > -1) {
                _resultsCache.remove(idxToRemove);
            }
            
        }

        // Elapsed time is computed always but printed only when tracing is on.
        long endTime = System.currentTimeMillis();
         if (Trace.traceOn) {
            Trace.outPrintln("PacGeneratedTextAnalyzer.preProcessData() elapsed = " + (endTime - startTime));
         }
    }

    /**
     * Returns the index of the first cached result whose tag name matches ignoring case and whose
     * extremity fits: 0 any marker, 1 begin markers only, 2 end markers only. It returns -1 when
     * none fits, and callers then skip the removal; any other extremity value never matches.
     */
    private int findElem(List<GenTextScannerResult> list, String elem, int processExtremity) {
        for (int i = 0; i < list.size(); i++) {
            GenTextScannerResult gtr = list.get(i);
            if (elem.equalsIgnoreCase(gtr.getTagName())
                    && (processExtremity == 0 || (processExtremity == 1 && gtr.isBeginIndex()) || (processExtremity == 2 && !gtr.isBeginIndex()))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Appends one result in call order; findElem relies on that order when it picks the first
     * match. Always returns true.
     */
    private boolean addToCache(IGeneratedTag tag, String tagName, boolean isBeginIndex, int beginIdx, int endIdx,
            Map<String, String> properties) {
        GenTextScannerResult tsr = new GenTextScannerResult(tag,
        		tagName, isBeginIndex, beginIdx, -1, null);
        this._resultsCache.add(tsr);
        return true;
    }

    /**
     * Builds a new cursor over the current text, so the search uses the labels registered by the
     * latest setGeneratedInfo, then fills the cache and marks it current. A finder created here
     * has no labels registered, so the search finds nothing.
     */
    protected void doPreTreatment() {
        if (this._finder == null) {
            this._finder = Strings.newSubSequenceFinder();
        }
        this._subSequencesCursor = this._finder.newSearchCursor(this.getText());
        preProcessData();
        this._isPreprocessed = true;
    }

    /**
     * {@inheritDoc}
     */
    public void setEditTree(IEditTree newEditTree) {
        // Adopts the tree's text processor; setGeneratedInfo runs again only when the processor
        // holds a different generated info object (compared by reference), which avoids reloading
        // the tags.
        _editTree = newEditTree;
        _textProcessor = _editTree.getTextProcessor();
        if (_textProcessor.getGeneratedInfo() != _generatedInfo) {
        	setGeneratedInfo(_textProcessor.getGeneratedInfo());
        }
    }

    /**
     * {@inheritDoc}
     */
    public void setText(CharSequence newText) {
        // An unchanged text keeps the cache; the length check is a cheap test before equals, whose
        // result for a non-String CharSequence depends on its class. A first call or a different
        // text marks the cache stale.
        if (this._text != null) {
            if (this._text.length() == newText.length() && this._text.equals(newText)) {
                return;
            }
        }
        this._text = newText;
        this._isPreprocessed = false;
    }

    /**
     * The edit position and counts are not used: the generated info is resynchronised if it
     * changed, and the whole text is reread so that the next newScanner reprocesses it. Needs
     * setEditTree to have set the text processor first.
     */
    public void textChanged(int index, int nbRemoved, int nbAdded) {
        if (_textProcessor.getGeneratedInfo() != _generatedInfo) {
        	setGeneratedInfo(_textProcessor.getGeneratedInfo());
        }
        setText(_textProcessor.getText());
    }
    

	/**
	 * @return the sub sequences cursor
	 */
	public SearchCursor<OccurrenceHandler> getSubSequencesCursor() {
		// Cursor created by the latest doPreTreatment, whose search loop ran until search()
		// returned false.
		return _subSequencesCursor;
	}



	/**
	 * Text processor taken from the edit tree in setEditTree.
	 */
	public ITextProcessor getTextProcessor() {
		return _textProcessor;
	}


}
