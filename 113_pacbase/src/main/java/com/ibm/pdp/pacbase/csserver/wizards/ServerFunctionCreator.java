/*
 * Inserts a new function into a generated server program's source text and returns the rebuilt
 * text or an error message wrapped in an InsertionResult. insertFunction is the entry point: it
 * loads a fresh list of function nodes and resolves the referenced automatic function from its
 * tag. It then dispatches on the action code (*C, *A, *P or *R). The *C path either adds an
 * *@ATTACH line after the PROCEDURE-DIVISION tag, or places the function before, after or instead
 * of an FSERVER, FSERVER-END or FSQL function, ordered among neighbouring attached functions.
 * Every helper reads the node list that insertFunction stores in _nodeLoader, so that call must
 * come first.
 */
package com.ibm.pdp.pacbase.csserver.wizards;

import com.ibm.pdp.engine.tree.IEditTree;
import com.ibm.pdp.engine.tree.ITextNode;
import com.ibm.pdp.framework.Trace;
import com.ibm.pdp.pacbase.IFunctionNode;
import com.ibm.pdp.pacbase.INodeLoader;
import com.ibm.pdp.pacbase.PdpFunctionWizardUtil;
import com.ibm.pdp.pacbase.dialogcommon.wizards.DialogFunctionCreator;
import com.ibm.pdp.pacbase.dialogcommon.wizards.DialogFunctionText;
import com.ibm.pdp.pacbase.wizards.FunctionModel;
import com.ibm.pdp.pacbase.wizards.InsertionResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ServerFunctionCreator extends DialogFunctionCreator {

    /**
     * Localized message fragments, joined with spaces to build the text of error results; each
     * error message ends with NO_MODIFICATION_HAS_BEEN_DONE.
     */
    private static final String    PB_FINDING_INSERTION_POSITION      = Messages.ServerFunctionCreator_PB_FINDING_INSERTION_POSITION;
    private static final String    RELATIVE_POSITIONING_MISSING       = Messages.ServerFunctionCreator_RELATIVE_POSITIONING_MISSING;
    private static final String    EXPECTED_POSITIONING_VALUES        = Messages.ServerFunctionCreator_EXPECTED_POSITIONING_VALUES;
    private static final String    NO_MODIFICATION_HAS_BEEN_DONE      = Messages.ServerFunctionCreator_NO_MODIFICATION_HAS_BEEN_DONE;
    private static final String    REFERENCED_FUNCTION_COULD_NOT_BE_FOUND    = Messages.ServerFunctionCreator_REFERENCED_FUNCTION_COULD_NOT_BE_FOUND;
    private static final String    SUB_FUNCTIONS_OF                   = Messages.ServerFunctionCreator_SUB_FUNCTIONS_OF;
    private static final String    SUB_FUNCTIONS_ALREADY_PRESENT      = Messages.ServerFunctionCreator_SUB_FUNCTIONS_ALREADY_PRESENT;
    private static final String    CASE_NOT_YET_SUPPORTED             = Messages.ServerFunctionCreator_CASE_NOT_YET_SUPPORTED;
    private static final String    UPDATE_PATTERN_SERVER_NOT_SUPPORTED   = Messages.ServerFunctionCreator_UPDATE_PATTERN_SERVER_NOT_SUPPORTED;
    private static final String    PROCDIV_TAG_NOT_FOUND   = Messages.ServerFunctionCreator_PROCDIV_TAG_NOT_FOUND;

    /**
     * Names of the automatic functions that mark the start and end of the server section;
     * processStarC compares them with equalsIgnoreCase.
     */
    private static final String    BEGIN_SERVER_TAGNAME               = "FSERVER";
    private static final String    END_SERVER_TAGNAME                 = "FSERVER-END";

    private static final String    FSQL_TAGNAME                 = "FSQL";

    /**
     * Positioning letters, the second word of the reference, compared case-insensitively, so "a"
     * selects the same branch as "A".
     */
    private static final String    ANTE                               = "A";;
    private static final String    POST                               = "P";
    private static final String    REPLACE                            = "R";

    /**
     * Action codes and attach types, compared with case-sensitive equals against
     * FunctionModel.getAction and IFunctionNode.getAttachType.
     */
    private static final String    STAR_A                             = "*A";

    private static final String    STAR_C                             = "*C";

    private static final String    STAR_P                             = "*P";

    private static final String    STAR_R                             = "*R";

    /**
     * Six spaces put the asterisk of the attach clause in the seventh column of the inserted line.
     */
    private static final String ATTACH_CLAUSE_STARTING = "      *@ATTACH ";

    public static final String copyright = 
        "Licensed Materials - Property of Acme Software"
        + "\n5725-H03"
        + "\n(C) Copyright Acme Software 2013, 2014.   All rights reserved."
        + "\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software."; //$NON-NLS-1$

    public ServerFunctionCreator(IEditTree editTree) {
        super(editTree);
    }

    /**
     * Builds a new loader over the current edit tree on every call, so each insertFunction sees
     * nodes that match the current text rather than a cached state.
     */
    protected INodeLoader getNodeLoader() {
        INodeLoader nl = new ServerNodeLoader(_editTree);
        return nl;
    }

    /**
     * Scans forward from elemIdx, including elemIdx itself, and keeps the node with the lowest
     * level still above newLevel; on ties the later node wins because of >=. Example: levels 10,
     * 15, 12, 10 with newLevel 8 keep the first 10, skip 15 and 12, then take the last 10. Returns
     * null when elemIdx is -1 or past the end, or when the node at elemIdx already has a level at
     * or below newLevel.
     */
    protected IFunctionNode findLastFunctionWithLowestUpperLevel(int elemIdx, float newLevel) {
        int i = elemIdx;
        List<IFunctionNode> nodes = _nodeLoader.getNodesList();
        if (i != -1 && i < nodes.size()) {
            String subfunctionToInsertName = nodes.get(elemIdx).getName();
            String functionToInsertName = extractFunctionName(subfunctionToInsertName);
            String currentFunctionName = null;
            IFunctionNode result = null;
            for(; i < nodes.size(); i++) {
                IFunctionNode fn = nodes.get(i);
                String currentSubFunctionName = fn.getName();
                currentFunctionName = extractFunctionName(currentSubFunctionName);
                // A level of exactly 5.0 ends the scan before that node is considered.
                if (fn.getLevel() == 5.0F) {
                    //pprev line if the first function at level 03 and no function at level 02
                    break;
                }
                // Leaving the function of the node at elemIdx ends the scan, but automatic
                // functions are crossed whatever their name.
                if (comp(currentFunctionName, functionToInsertName) != 0 && !fn.isAutomaticFunction()) {
                    //out of attachments, we stop here (impossible to insert anything)
                    break;
                }
                // The first node at or below newLevel closes the block, so later deeper nodes are
                // never picked.
                if (fn.getLevel() <= newLevel) {
                    break;
                }
                //below this check level > newLevel
                if (fn.getLevel() > newLevel) {
                    // Only a node whose level is lower than or equal to the current best replaces
                    // it.
                    if ((result == null) || (result.getLevel() >= fn.getLevel())) {
                        result = fn;
                    }
                }
            }
            return result;
        }
        return null;
    }

    /**
     * Walks backward from elemIdx, inclusive, and returns the first node at or below level or the
     * first level-5.0 node. It throws instead of returning null when neither is found before index
     * 0 or before the scan leaves the function. An elemIdx of -1 is the only case that yields
     * null.
     */
    protected IFunctionNode findPreviousFunctionWithLowerLevel(String subfunctionName, int elemIdx, float level) {
        int i = elemIdx;
        if (i == -1) {
            return null;
        }
        List<IFunctionNode> nodes = _nodeLoader.getNodesList();
        String functionToInsertName = extractFunctionName(subfunctionName);
        String currentFunctionName = null;
        IFunctionNode result = null;
        for(; i >= 0; i--) {
            IFunctionNode fn = nodes.get(i);
            String currentSubFunctionName = fn.getName();
            currentFunctionName = extractFunctionName(currentSubFunctionName);
            // The level-5.0 node is returned even if its level is above the requested one.
            if (fn.getLevel() == 5.0F) {
                //pprev line if the first function at level 03 and no function at level 02
                result = fn;
                break;
            }
            // A non-automatic node of another function stops the search with no result, which
            // leads to the exception below.
            if (comp(currentFunctionName, functionToInsertName) != 0 && !fn.isAutomaticFunction()) {
                //out of attachments, we stop here
                break;
            }
            if (fn.getLevel() <= level) {
                result = fn;
                break;
            }
        }
        // The exception carries the user-facing message, so callers wrapping it can report that
        // nothing was changed.
        if (result == null) {
            throw new RuntimeException(UPDATE_PATTERN_SERVER_NOT_SUPPORTED + " " 
                    + NO_MODIFICATION_HAS_BEEN_DONE);
        }
        return result;
    }

    /**
     * Returns the nearest earlier node whose level equals level exactly, or null. The loop
     * condition i > 0 means index 0 is never examined.
     */
    protected IFunctionNode findPreviousFunctionWithSameLevel(String subfunctionName, int elemIdx, float level) {
        int i = elemIdx;
        if (i == -1) {
            return null;
        }
        // The node at elemIdx is skipped, so the search starts one node earlier.
        i--;//to skip the element found in previous level search
        List<IFunctionNode> nodes = _nodeLoader.getNodesList();
        String functionToInsertName = extractFunctionName(subfunctionName);
        String currentFunctionName = null;
        for(; i > 0; i--) {
            IFunctionNode fn = nodes.get(i);
            String currentSubFunctionName = fn.getName();
            currentFunctionName = extractFunctionName(currentSubFunctionName);
            // The search ends at a node with a five-character name that belongs to a different
            // function.
            if (currentSubFunctionName.length() == 5 && comp(currentFunctionName, functionToInsertName) != 0) {
                //pprev line if the first function at level 03 and no function at level 02
                break;
            }
            // Levels are floats compared with ==, so only an identical value matches.
            if (fn.getLevel() == level) {
                return fn;
            }
        }
        return null;
    }

    /**
     * Collects, in document order, the three-character-named nodes that precede the automatic
     * function at functionIdx. They must be unattached or attached *A to the same reference
     * entity. Scanning stops at the previous automatic function or at any node attached another
     * way. Unattached nodes with longer names are crossed but not collected.
     */
    protected List<IFunctionNode> getFunctionsListForBeginOrEndServerStarA(int functionIdx) {
        List<IFunctionNode> allNodes = _nodeLoader.getNodesList();
        List<IFunctionNode> subList = new ArrayList<IFunctionNode>();
        IFunctionNode autoFunction = allNodes.get(functionIdx);
        String refEntity = autoFunction.getRefEntity();
        //search level-1 function for the same data-structure, backward
        for(int i = functionIdx-1; i >= 0; i--) {
            IFunctionNode fn = allNodes.get(i);
            if (fn.isAutomaticFunction()) {
                break;
            }
            // Unattached nodes pass this test, so *A placement can be ordered among ordinary
            // functions too.
            if (!fn.isAttachedFunction() || (fn.getAttachType().equals(STAR_A) && fn.getRefEntity().equals(refEntity))) {
                //add functions at level A to the list in construction
                if (fn.getName().length() == 3) {
                    // Inserting at index 0 while walking backward keeps the list in source order.
                    subList.add(0, fn);
                }
            } else {
                break;
            }
        }
        return subList;
    }

    /**
     * Collects the run of nodes right after the automatic function, which must start with a node
     * attached *P to the same reference entity; otherwise the list is empty. The run continues
     * over unattached nodes and same-entity *P nodes. It ends at an automatic function, any other
     * attachment, or a name that comp places below the previous one.
     */
    protected List<IFunctionNode> getFunctionsListForBeginOrEndServerStarP(int functionIdx) {
        List<IFunctionNode> allNodes = _nodeLoader.getNodesList();
        List<IFunctionNode> subList = new ArrayList<IFunctionNode>();
        IFunctionNode autoFunction = allNodes.get(functionIdx);
        String refEntity = autoFunction.getRefEntity();
        int i = functionIdx + 1;
        // For FSERVER the node right after it is skipped before the run starts; FSERVER-END starts
        // directly at the next node.
        if (autoFunction.getName().equalsIgnoreCase("FSERVER")) {
            i++;
        }
        String previousName = "";
        boolean firstIsGood = false;
        // Past the end of the list there is nothing to order against, and the caller then inserts
        // right after the automatic function.
        if (i >= allNodes.size()) {
            return subList;
        }
        IFunctionNode first = allNodes.get(i);
        firstIsGood = first.isAttachedFunction() && first.getAttachType().equals(STAR_P) && first.getRefEntity().equals(refEntity);
        if (!firstIsGood) {
            return subList;
        }
        subList.add(first);
        previousName = first.getName();
        i++;
        for(; i < allNodes.size(); i++) {
            IFunctionNode fn = allNodes.get(i);
            if (fn.isAutomaticFunction()) {
                break;
            }
            if (fn.isAttachedFunction() && (!fn.getAttachType().equals(STAR_P) || !fn.getRefEntity().equals(refEntity))) {
                break;
            }
            // Names must be non-decreasing by comp; the first drop ends the run so insertion stays
            // within one ordered group.
            if (comp(previousName, fn.getName()) > 0) {
                break;
            }
            previousName = fn.getName();
            subList.add(fn);
        }
        return subList;
    }

    //returns the *P-attached functions following the first level-5 function after the automatic function
    protected List<IFunctionNode> getFunctionsListForFSQLStarP(int functionIdx) {
        // Differs from the FSERVER variant only in where the run begins: the first node at level
        // 5.0 after functionIdx, wherever it lies, instead of the next node. Example: automatic
        // function at 7 and levels 10, 5.0 at 8 and 9 make the run start at 9, if node 9 is a
        // same-entity *P attachment.
        List<IFunctionNode> allNodes = _nodeLoader.getNodesList();
        List<IFunctionNode> subList = new ArrayList<IFunctionNode>();
        IFunctionNode autoFunction = allNodes.get(functionIdx);
        String refEntity = autoFunction.getRefEntity();
        int i = functionIdx + 1;
        boolean found = false;
        IFunctionNode ifn = null;
        while (i < allNodes.size() && !found) {
            ifn = allNodes.get(i);
            if (ifn.getLevel() == 5.0F) {
                found = true;
            } else {
                i++;
            }
        }
        // No level-5.0 node after the automatic function gives an empty list, and the caller falls
        // back to the automatic function's end offset.
        if (!found) {
            //it means we have not found any function that can be used for insertion
            return subList;
        }
        String previousName = "";
        boolean firstIsGood = false;
        if (i >= allNodes.size()) {
            //or we reach the end
            return subList;
        }
        IFunctionNode first = allNodes.get(i);
        firstIsGood = first.isAttachedFunction() && first.getAttachType().equals(STAR_P) && first.getRefEntity().equals(refEntity);
        if (!firstIsGood) {
            return subList;
        }
        subList.add(first);
        previousName = first.getName();
        i++;
        for(; i < allNodes.size(); i++) {
            IFunctionNode fn = allNodes.get(i);
            if (fn.isAutomaticFunction()) {
                break;
            }
            if (fn.isAttachedFunction() && (!fn.getAttachType().equals(STAR_P) || !fn.getRefEntity().equals(refEntity))) {
                break;
            }
            if (comp(previousName, fn.getName()) > 0) {
                break;
            }
            previousName = fn.getName();
            subList.add(fn);
        }
        return subList;
    }

    /**
     * Rebuilds the full function name from the model and asks the utility for the server tag name
     * of that function plus reference. Returns null when the edit tree has no node with that tag,
     * which insertFunction reports as an error.
     */
    protected ITextNode getTextNode(FunctionModel functionModel) {
        //retrieve the data structure and rebuild the function name
        String referencedElem = functionModel.getReference();
        String function = "F" + functionModel.getFunction() + functionModel.getSubFunction();
        String tagName = PdpFunctionWizardUtil.buildTagNameInServer(function, referencedElem, _editTree);
        ITextNode node = _editTree.nodeFromTagName(tagName);
        return node;
    }

    //without reference, inserts after the function with the greatest name lower than the new one
    protected InsertionResult processInsertWithoutReference(FunctionModel functionModel) {
        // Without a reference the new text carries no attachment data, unlike the five-argument
        // DialogFunctionText used for attached cases.
        String funcName = "F" + functionModel.getFunction() + functionModel.getSubFunction();
        float level = Float.parseFloat(functionModel.getLevel());
        String title = functionModel.getFormattedTitle();
        String condition = functionModel.getCondition();
        _functionText = new DialogFunctionText(funcName, title, level, condition);

        List<IFunctionNode> rawList = _nodeLoader.getNodesList();
        //first: sort the list
        List<IFunctionNode> nodesList = new ArrayList<IFunctionNode>(rawList.size());
        nodesList.addAll(rawList);
        Collections.sort(nodesList);
        int startIdx = 0;
        String lastGood = "";
        IFunctionNode lastGoodIFunctionNode = null;
        // Picks the greatest name strictly below funcName by comp. Example: F05, F10, F20 with new
        // F15 selects F10. If no name is lower, null is passed to insertIn.
        for(int i = startIdx; i < nodesList.size(); i++) {
            IFunctionNode fn = nodesList.get(i);
            if (comp(fn.getName(), funcName) < 0) {
                if (comp(fn.getName(), lastGood) > 0) {
                    lastGood = fn.getName();
                    lastGoodIFunctionNode = fn;
                }
            }
        }
        return insertIn(functionModel, lastGoodIFunctionNode);
    }

    /**
     * Sets _nodeLoader before anything else because every helper reads nodes from it. The
     * reference is trimmed and stored back, so a blank reference takes the no-reference path, and
     * later splitting on a space sees no leading or trailing blanks.
     */
    public InsertionResult insertFunction(FunctionModel functionModel) {
        _nodeLoader = getNodeLoader();
        functionModel.setReference(functionModel.getReference().trim());
        if (functionModel.getReference().equals("")) {
            return processInsertWithoutReference(functionModel);
        }
        ITextNode nodeOfAutomaticFunction = getTextNode(functionModel);
        // Error results carry code 2 and the unchanged source text; successful ones carry code 0
        // and the rebuilt text.
        if (nodeOfAutomaticFunction == null) {
            String sourceText = _editTree.getTextProcessor().getText().toString();
            String mess = REFERENCED_FUNCTION_COULD_NOT_BE_FOUND + " " + NO_MODIFICATION_HAS_BEEN_DONE;
            InsertionResult ir = createInsertionResult(2, mess, sourceText);
            return ir;
        }
        //deal with the correct case of attachment
        if (functionModel.getAction().equals(STAR_C)) {
            // The action is matched against *C, *A and *P exactly; any other value, not only *R,
            // goes to processStarR.
            return processStarC(functionModel, nodeOfAutomaticFunction);
        } else if (functionModel.getAction().equals(STAR_A)){
            return processStarA(functionModel, nodeOfAutomaticFunction);
        } else if (functionModel.getAction().equals(STAR_P)){
            return processStarP(functionModel, nodeOfAutomaticFunction);
        } else {
            //else deal with the *R case
            return processStarR(functionModel, nodeOfAutomaticFunction);
        }
    }

    /**
     * The reference is "entity" or "entity X", where X is the positioning letter. Example: "ABC P"
     * gives positioning "P", and "ABC" leaves it empty. A reference with more than two words also
     * leaves positioning empty.
     */
    protected InsertionResult processStarC(FunctionModel functionModel, ITextNode nodeOfAutomaticFunction) {
        String sourceText = _editTree.getTextProcessor().getText().toString();
        String funcName = "F" + functionModel.getFunction() + functionModel.getSubFunction();
        String referencedElem = functionModel.getReference();
        String[] elems = referencedElem.split(" ");
        String positioning = "";
        if (elems.length == 2) {
            positioning = elems[1];
        }
        //we should check the automatic function type
        IFunctionNode automaticFunc = _nodeLoader.getNodesMap().get(nodeOfAutomaticFunction.getLabel());
        String attachedFunctionName = automaticFunc.getName();
        // Server start and end attachments always need a positioning, which
        // processServerAttachment checks itself.
        if (attachedFunctionName.equalsIgnoreCase(BEGIN_SERVER_TAGNAME) || attachedFunctionName.equalsIgnoreCase(END_SERVER_TAGNAME)) {
            return processServerAttachment(functionModel, nodeOfAutomaticFunction);
        }
        // For FSQL the presence of a positioning picks the path: none means an *@ATTACH
        // declaration, A, P or R means placement around FSQL.
        if (attachedFunctionName.equalsIgnoreCase(FSQL_TAGNAME)) {
            if ("".equals(positioning)) {
                return processSQLInsideAttachment(functionModel, nodeOfAutomaticFunction);
            } else {
                return processSQLAroundAttachment(functionModel, nodeOfAutomaticFunction);
            }
        } else {
            //other automatic function type that is not the server (yet)
            String mess = CASE_NOT_YET_SUPPORTED + " " + NO_MODIFICATION_HAS_BEEN_DONE;
            InsertionResult ir = createInsertionResult(2, mess, sourceText);
            return ir;
        }
    }

    //adds an *@ATTACH clause of the new function to FSQL at the start of the PROCEDURE DIVISION
    protected InsertionResult processSQLInsideAttachment(FunctionModel functionModel,
            ITextNode nodeOfAutomaticFunction) {
        // Inserts one line "      *@ATTACH " + funcName + "=FSQL" followed by CR. Example:
        // funcName F10AA gives the line "      *@ATTACH F10AA=FSQL".
        String sourceText = _editTree.getTextProcessor().getText().toString();
        String funcName = "F" + functionModel.getFunction() + functionModel.getSubFunction();
        InsertionResult ir = null;
        StringBuilder sb = new StringBuilder(sourceText.length() + 24);
        // we must add a new line after procedure-division
        //if the tag is missing, fall back on the first function
        int procDivOffset = getProcedureDivisionStartOffset(_editTree);
        // Without a PROCEDURE-DIVISION tag the clause goes before the first function node in the
        // loader's list.
        if (procDivOffset == -1 ){
            IFunctionNode fn = _nodeLoader.getNodesList().get(0);
            if (fn != null) {
                procDivOffset = fn.getOffset();
            }
        }
        // An offset outside the text, including -1 left by a failed lookup, produces an error
        // result instead of a StringIndexOutOfBoundsException from substring.
        if (procDivOffset < 0 || procDivOffset >= sourceText.length()) {
            ir = createInsertionResult(2, PROCDIV_TAG_NOT_FOUND + " " 
                    + NO_MODIFICATION_HAS_BEEN_DONE, sourceText);
            return ir;
        }
        // Text before the offset, the new line and the rest are concatenated, so the insertion
        // point is the end of the PROCEDURE-DIVISION tag.
        sb.append(sourceText.substring(0, procDivOffset));
        sb.append(ATTACH_CLAUSE_STARTING);
        sb.append(funcName);
        sb.append('=');
        sb.append(FSQL_TAGNAME);
        sb.append(CR);
        sb.append(sourceText.substring(procDivOffset));
        ir = createInsertionResult(0, "", sb.toString());
        return ir;
    }

    /**
     * Handles *C on FSERVER or FSERVER-END. R replaces the automatic function's text span; A and P
     * order the new function among neighbouring functions collected by the *A or *P list builders.
     * When no neighbour is found, it goes directly before or after the automatic function. Any
     * other positioning, or a missing one, returns an error result.
     */
    protected InsertionResult processServerAttachment(FunctionModel functionModel, ITextNode nodeOfAutomaticFunction) {
        String sourceText = _editTree.getTextProcessor().getText().toString();
        String funcName = "F" + functionModel.getFunction() + functionModel.getSubFunction();
        float level = Float.parseFloat(functionModel.getLevel());
        String title = functionModel.getFormattedTitle();
        String condition = functionModel.getCondition();
        String referencedElem = functionModel.getReference();
        String[] elems = referencedElem.split(" ");
        if (elems.length != 2) {
            String mess = RELATIVE_POSITIONING_MISSING + " " + EXPECTED_POSITIONING_VALUES + " " 
                + NO_MODIFICATION_HAS_BEEN_DONE;
            InsertionResult ir = createInsertionResult(2, mess, sourceText);		
            return ir;
        }
        //relative positioning: A, P or R
        String positioning = elems[1];

        IFunctionNode automaticFunc = 
            _nodeLoader.getNodesMap().get(nodeOfAutomaticFunction.getLabel());

        // The attachment target and "*" plus the positioning letter are passed so the generated
        // function text carries its attach clause.
        _functionText = new DialogFunctionText(funcName, title, level, condition, automaticFunc.getName(), "*" + positioning);
        int functionIdx = findNodeIndex(automaticFunc);
        // Replace swaps the range from getOffset to getEndOffset for the new text, removing the
        // automatic function's own text.
        if (REPLACE.equalsIgnoreCase(positioning)) {
            sourceText = sourceText.substring(0, automaticFunc.getOffset()) + _functionText.getCompleteFunctionText()
                    + sourceText.substring(automaticFunc.getEndOffset());
            InsertionResult ir = createInsertionResult(0, "", sourceText);
            return ir;
        } else if (ANTE.equalsIgnoreCase(positioning)) {
            //*@ATTACH FSERVER=*A & *@ATTACH FSERVER-END=*A 
            //look for the position where the sub-function exists
            List<IFunctionNode> subListForInsertion = getFunctionsListForBeginOrEndServerStarA(functionIdx);
            // An empty list means no ordered neighbours, so the new text goes right before the
            // automatic function.
            if (subListForInsertion.size() == 0) {
                sourceText = sourceText.substring(0, automaticFunc.getOffset()) + _functionText.getCompleteFunctionText()
                        + sourceText.substring(automaticFunc.getOffset());
                InsertionResult ir = createInsertionResult(0, "", sourceText);
                return ir;
            }
            return insertInSubsetOfFunctionsAroundServerTag(sourceText, funcName, subListForInsertion);
        } else if (POST.equalsIgnoreCase(positioning)) {
            //*@ATTACH FSERVER=*P & *@ATTACH FSERVER-END=*P 
            List<IFunctionNode> subListForInsertion = getFunctionsListForBeginOrEndServerStarP(functionIdx);
            // For *P with no neighbours the new text follows the automatic function's end offset.
            if (subListForInsertion.size() == 0) {
                sourceText = sourceText.substring(0, automaticFunc.getEndOffset()) + _functionText.getCompleteFunctionText()
                        + sourceText.substring(automaticFunc.getEndOffset());
                InsertionResult ir = createInsertionResult(0, "", sourceText);
                return ir;
            }
            return insertInSubsetOfFunctionsAroundServerTag(sourceText, funcName, subListForInsertion);	
        } else {
            //relative positioning is not a valid value
            String mess = RELATIVE_POSITIONING_MISSING + " " 
                    + EXPECTED_POSITIONING_VALUES + " " + NO_MODIFICATION_HAS_BEEN_DONE;
            InsertionResult ir = createInsertionResult(2, mess, sourceText);		
            return ir;
        }
    }

    /**
     * Same as processServerAttachment except for the *P case, which orders against the run found
     * by getFunctionsListForFSQLStarP, starting at the first level-5.0 node after FSQL.
     */
    protected InsertionResult processSQLAroundAttachment(FunctionModel functionModel, ITextNode nodeOfAutomaticFunction) {
        String sourceText = _editTree.getTextProcessor().getText().toString();
        String funcName = "F" + functionModel.getFunction() + functionModel.getSubFunction();
        float level = Float.parseFloat(functionModel.getLevel());
        String title = functionModel.getFormattedTitle();
        String condition = functionModel.getCondition();
        String referencedElem = functionModel.getReference();
        String[] elems = referencedElem.split(" ");
        if (elems.length != 2) {
            String mess = RELATIVE_POSITIONING_MISSING + " " 
                    + EXPECTED_POSITIONING_VALUES + " " + NO_MODIFICATION_HAS_BEEN_DONE;
            InsertionResult ir = createInsertionResult(2, mess, sourceText);		
            return ir;
        }
        //relative positioning: A, P or R
        String positioning = elems[1];

        IFunctionNode automaticFunc = 
            _nodeLoader.getNodesMap().get(nodeOfAutomaticFunction.getLabel());
        // The _functionText field is set here and read later by
        // insertInSubsetOfFunctionsAroundServerTag, so it must be assigned before that call.
        _functionText = new DialogFunctionText(funcName, title, level, condition, automaticFunc.getName(), "*" + positioning);
        int functionIdx = findNodeIndex(automaticFunc);
        if (REPLACE.equalsIgnoreCase(positioning)) {
            sourceText = sourceText.substring(0, automaticFunc.getOffset()) + _functionText.getCompleteFunctionText()
                    + sourceText.substring(automaticFunc.getEndOffset());
            InsertionResult ir = createInsertionResult(0, "", sourceText);
            return ir;
        } else if (ANTE.equalsIgnoreCase(positioning)) {
            //*@ATTACH FSQL=*A 
            //look for the position where the sub-function exists
            List<IFunctionNode> subListForInsertion = getFunctionsListForBeginOrEndServerStarA(functionIdx);
            // Without *A neighbours the new function is placed directly before FSQL.
            if (subListForInsertion.size() == 0) {
                sourceText = sourceText.substring(0, automaticFunc.getOffset()) + _functionText.getCompleteFunctionText()
                        + sourceText.substring(automaticFunc.getOffset());
                InsertionResult ir = createInsertionResult(0, "", sourceText);
                return ir;
            }
            return insertInSubsetOfFunctionsAroundServerTag(sourceText, funcName, subListForInsertion);
        } else if (POST.equalsIgnoreCase(positioning)) {
            //*@ATTACH FSQL=*P 
            List<IFunctionNode> subListForInsertion = getFunctionsListForFSQLStarP(functionIdx);
            // Without a *P run the new function is placed directly after FSQL's end offset.
            if (subListForInsertion.size() == 0) {
                sourceText = sourceText.substring(0, automaticFunc.getEndOffset()) + _functionText.getCompleteFunctionText()
                        + sourceText.substring(automaticFunc.getEndOffset());
                InsertionResult ir = createInsertionResult(0, "", sourceText);
                return ir;
            }
            return insertInSubsetOfFunctionsAroundServerTag(sourceText, funcName, subListForInsertion);	
        } else {
            //relative positioning is not a valid value
            String mess = RELATIVE_POSITIONING_MISSING + " " 
                    + EXPECTED_POSITIONING_VALUES + " " + NO_MODIFICATION_HAS_BEEN_DONE;
            InsertionResult ir = createInsertionResult(2, mess, sourceText);		
            return ir;
        }
    }
    /**
     * Any exception from the inherited level change, such as the RuntimeException thrown by
     * findPreviousFunctionWithLowerLevel, becomes an error result with the unchanged text. The
     * stack trace is printed only when tracing is on.
     */
    @Override
    protected InsertionResult processDecreaseLevel(String sourceText, String funcName, float newLevel) {
        try {
        InsertionResult ir = super.processDecreaseLevel(sourceText, funcName, newLevel);
        return ir;
        }
        catch (Exception e) {
            if (Trace.traceOn) {
                e.printStackTrace();
            }
            String mess = UPDATE_PATTERN_SERVER_NOT_SUPPORTED + " "
            + NO_MODIFICATION_HAS_BEEN_DONE;
            InsertionResult ir = createInsertionResult(2, mess, sourceText);
            return ir;
        }
    }

    /**
     * Mirrors processDecreaseLevel: failures of the inherited level increase are turned into an
     * error result instead of propagating.
     */
    @Override
    protected InsertionResult processIncreaseLevel(String sourceText, String funcName, float newLevel) {
        try {
            InsertionResult ir = super.processIncreaseLevel(sourceText, funcName, newLevel);
            return ir;
        }
        catch (Exception e) {
            if (Trace.traceOn) {
                e.printStackTrace();
            }
            String mess = UPDATE_PATTERN_SERVER_NOT_SUPPORTED + " "
            + NO_MODIFICATION_HAS_BEEN_DONE;
            InsertionResult ir = createInsertionResult(2, mess, sourceText);
            return ir;
        }
    }


    /**
     * The division starts where the PROCEDURE-DIVISION tag node ends; -1 signals that the tag is
     * absent.
     */
    private int getProcedureDivisionStartOffset(IEditTree editTree) {
        //the easiest way to do it at tag level
        ITextNode node = editTree.nodeFromTagName("PROCEDURE-DIVISION");
        if (node == null) {
            return -1;
        }
        return node.endIndex();
    }

    /**
     * Uses the previous and next neighbours found for funcName in the collected list: idx[0] is
     * the previous index and idx[1] the next, -1 meaning none.
     */
    private InsertionResult insertInSubsetOfFunctionsAroundServerTag(String sourceText, String funcName,
            List<IFunctionNode> subListForInsertion) {
        //search previous and next functions
        int[] idx = findIndexesOfPreviousAndNextFunction(funcName, subListForInsertion);
        // A next neighbour takes priority: the new text goes right before its start offset.
        if (idx[1] != -1) {
            sourceText = sourceText.substring(0, subListForInsertion.get(idx[1]).getOffset()) + 
            _functionText.getCompleteFunctionText()
            + sourceText.substring(subListForInsertion.get(idx[1]).getOffset());
            InsertionResult ir = createInsertionResult(0, "", sourceText);
            return ir;
        }
        // With only a previous neighbour, the new text goes right after its end offset.
        if (idx[0] != -1) {
            sourceText = sourceText.substring(0, subListForInsertion.get(idx[0]).getEndOffset()) + 
            _functionText.getCompleteFunctionText()
            + sourceText.substring(subListForInsertion.get(idx[0]).getEndOffset());
            InsertionResult ir = createInsertionResult(0, "", sourceText);
            return ir;
        }

        // With neither neighbour found, nothing is inserted and the error message names the
        // function.
        InsertionResult ir = createInsertionResult(2,
                PB_FINDING_INSERTION_POSITION + " " + funcName + " ", sourceText); 
        return ir;
    }

}
