/*
 * Builds a list of the program's functions from a private copy of the editor's text and turns
 * requests to insert a function, change its level or read its text into rewritten program text.
 * Construction copies the text into its own text processor, runs that processor's organize
 * extension, and records offsets for each function: body start, body end, last statement start and
 * end, plus an optional '-900.' line and a level column offset. Inserts and level changes copy
 * that list, let a pattern-specific tree handler edit the copy, and ask the analyzer to diff the
 * copy against the list. transformTextFromChanges then splices headers, footers and level digits
 * into the copied text. The public methods rely on initialTree and analyzer being set by the
 * constructors that take an edit tree.
 */
package com.ibm.pdp.pacbase;

import com.ibm.pdp.engine.IEngineFactory;
import com.ibm.pdp.engine.internal.ITextProcessor;
import com.ibm.pdp.engine.tree.IEditTree;
import com.ibm.pdp.engine.tree.ITextNode;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.pacbase.extension.PacOrganizeExtension;
import com.ibm.pdp.pacbase.extension.organize.DefaultTreeHandler;
import com.ibm.pdp.pacbase.extension.organize.DialogTreeHandler;
import com.ibm.pdp.pacbase.extension.organize.FunctionsConsistencyAnalyzer;
import com.ibm.pdp.pacbase.extension.organize.IFunction;
import com.ibm.pdp.pacbase.extension.organize.ITreeHandler;
import com.ibm.pdp.pacbase.extension.organize.InfoFunctionChanges;
import com.ibm.pdp.pacbase.extension.organize.Location;
import com.ibm.pdp.pacbase.extension.organize.PdpFunction;
import com.ibm.pdp.pacbase.extension.organize.ServerTreeHandler;
import com.ibm.pdp.pacbase.util.EBCDICCompare;
import com.ibm.pdp.pacbase.wizards.FunctionModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * Class to manage the insertion of functions in place of text (tag).
 */
public class FunctionUpdatesManager {

    /** The copyright. */
    public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
            + "5725-H03\n" //$NON-NLS-1$
            + "(C) Copyright IBM Corp. 2015, 2021.   All rights reserved.\n" //$NON-NLS-1$
            + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

    // Liste des fonctions
    // Creation of the tree
    private List<IFunction> initialTree;
    /**
     * Function list supplied by the caller; when present, each function's condition is copied from
     * it by COBOL name instead of being parsed from the node text.
     */
    private List<IFunction> originalTree; // saved informations on the tree
    /**
     * Text processor holding a copy of the editor's text; every offset stored in initialTree
     * refers to its text, and transformTextFromChanges rewrites that text.
     */
    ITextProcessor textProcessorforFct;
    /**
     * Comes from the organize extension of textProcessorforFct and builds the change lists by
     * comparing initialTree with an edited copy of it.
     */
    FunctionsConsistencyAnalyzer analyzer;
    IEditTree editTree;
    /**
     * Offset arithmetic adds this separator's length once per line, so the stored offsets match
     * only text whose lines end with this separator.
     */
    private static String NEW_LINE = System.getProperty("line.separator"); //$NON-NLS-1$
    /**
     * Appended to a COBOL name to find footer lines, e.g. 'F10' gives 'F10-FN.'.
     */
    private static String label_FN = "-FN."; //$NON-NLS-1$
    /**
     * Appended to a COBOL name to find the label line, e.g. 'F10' gives 'F10-900.'.
     */
    private static String label_900 = "-900."; //$NON-NLS-1$

    /** Create a new <code>FunctionUpdatesManager</code>. */
    public FunctionUpdatesManager() {
    }

    /**
     * Create a new <code>FunctionUpdatesManager</code>.
     * 
     * @param editTree
     */
    public FunctionUpdatesManager(IEditTree editTree) {
        this.editTree = editTree;
        initializeFunctionUpdateManager();
    }

    /**
     * Create a new <code>FunctionUpdatesManager</code>. This constructor is
     * complete informations on the initial Tree.
     * 
     * @param editTree
     *            the edit tree
     * 
     * @param originalTree
     *            the originalTree with the complete informations
     */
    public FunctionUpdatesManager(IEditTree editTree, List<IFunction> originalTree) {
        this.editTree = editTree;
        this.originalTree = originalTree;
        initializeFunctionUpdateManager();
    }

    /**
     * The text must be in textProcessorforFct before buildTree parses it; the trace level is set
     * to 2 only while the reference tree is built and is set back to 1 afterwards.
     */
    private void initializeFunctionUpdateManager() {
        instanciateNewTextProcessor(editTree);
        FunctionsConsistencyAnalyzer.functionsTraceLevel = 2;
        buildTree(editTree); // on recrée l'arbre de reference
        FunctionsConsistencyAnalyzer.functionsTraceLevel = 1;
    }

    /**
     * A new processor is initialized from the editor's generated info and given the editor's full
     * text, so the parsing and rewriting done here act on this copy.
     */
    private void instanciateNewTextProcessor(IEditTree editTree) {
        IEngineFactory factory = PdpTool.getEngineFactory();
        textProcessorforFct = (ITextProcessor) factory.newTextProcessor();
        textProcessorforFct.initialize(editTree.getTextProcessor().getGeneratedInfo());
        CharSequence oldCompleteText = editTree.getTextProcessor().getText();
        textProcessorforFct.setText(oldCompleteText);
    }

    private void buildTree(IEditTree editTree) {
        try {
            // Runs the processor's specific handling over the copied text so that the organize
            // extension and its analyzer reflect that text.
            textProcessorforFct.takeIntoAccountSpecific(textProcessorforFct.getGeneratedInfo(), false);
        } catch (RuntimeException cce) {
            throw cce;
        }

        // Without an organize extension, analyzer and initialTree both stay null.
        PacOrganizeExtension ext = (PacOrganizeExtension) textProcessorforFct.getOrganizeExtension();
        if (ext != null) {
            analyzer = ext.getAnalyzer();
            updatesInFormationsInTree(analyzer.getModifiedTree()); // liste d'arbre construite à partir de la source
        }

    }

    /*
     * Ajout d'informations complémentaires dans la liste des fonctions
     */
    private void updatesInFormationsInTree(List<IFunction> tree) {
        // The list is rebuilt from scratch on each call; a function is kept only if its tag is
        // found in the copied edit tree and both node offsets are at least 0, so the result can be
        // shorter than tree.
        initialTree = new ArrayList<IFunction>();
        IEditTree editTreeforFct = textProcessorforFct.getEditTree();
        editTreeforFct.rootNodes();
        PdpFunction pdpFct;
        boolean first;
        for (int i = 0; i < tree.size(); i++) {
            IFunction f = tree.get(i);
            // A new PdpFunction is made from the analyzer's entry so offsets and a condition can
            // be attached without changing the analyzer's list.
            pdpFct = new PdpFunction(f.getTagName(), f.getCobolName(), f.getLevel(), f.getNbOfDependents(),
                    f.getLocation(), f.getReference());
            // get origin position of the function
            ITextNode tn = editTreeforFct.nodeFromTagName(f.getTagName());
            if (tn != null) {
                // The node start is the body start, and the node end is the end of the last
                // statement.
                pdpFct.setBodyStatementBeginIdx(tn.beginIndex());
                pdpFct.setLastStatementEndIdx(tn.endIndex());
                if (tn.beginIndex() > -1 && tn.endIndex() > -1) {
                    Iterator<ITextNode> it = tn.sons();
                    if (it.hasNext()) {
                        // Only the first son that carries a 'level' property sets the body end,
                        // e.g. a first sub-function starting at 1500 gives body end 1500; later
                        // such sons are read but ignored.
                        first = true;
                        while (it.hasNext()) {
                            ITextNode tnChild = it.next();
                            // true only if the child is a fref
                            if (first && tnChild.getProperties().getProperty("level") != null) { //$NON-NLS-1$
                                pdpFct.setBodyStatementEndIdx(tnChild.beginIndex());
                                first = false;
                            }
                        }
                    }
                    // set condition
                    if (originalTree != null) {
                        // The loop does not stop at a match, so if several entries share the COBOL
                        // name the last one's condition is kept.
                        for (IFunction iFunction : originalTree) {
                            if (iFunction.getCobolName().equals(pdpFct.getCobolName())) {
                                pdpFct.setCondition(((PdpFunction) iFunction).getCondition());
                            }
                        }
                    } else {
                        // Without a supplied list, the condition is read from the node's own text.
                        pdpFct.setCondition(PacTool.getFunctionCondition(pdpFct.getCobolName(), tn, true));
                    }
                    // set lastStatementBeginIndex
                    pdpFct.setLastStatementBeginIdx(getLastStatementBeginIndex(tn, pdpFct.getCobolName()));
                    // Keeps the node text from the start of the trailing label lines to the node
                    // end; subtracting the node start turns the absolute offset into one inside
                    // the node text.
                    String text = tn.text().toString().substring(pdpFct.getLastStatementBeginIdx() - tn.beginIndex());
                    // Only 'IT' functions whose trailing block begins with the '-900.' label store
                    // that first line, without its line separator, so a rebuilt footer can reuse
                    // it.
                    if ("IT".equals(pdpFct.getCondition()) //$NON-NLS-1$
                            && text.trim().startsWith(pdpFct.getCobolName() + label_900)) {
                        pdpFct.setLabel900(text.substring(0, text.indexOf(NEW_LINE)));
                    }

                    // set index (0 means the end of body)
                    if (pdpFct.getBodyStatementEndIdx() == 0) {
                        // set index of the last statement
                        pdpFct.setBodyStatementEndIdx(pdpFct.getLastStatementBeginIdx());
                    }
                    // Functions at level 5 or below get no level index here.
                    if (pdpFct.getLevel() > 5) {
                        // for fref only
                        pdpFct.setLevelIndex(getIndexForLevel(tn));
                    }
                    initialTree.add(pdpFct);
                }
            }
        }
    }

    /**
     * get lastStatementBeginIndex
     * 
     * @param tn
     * @return
     */
    private int getLastStatementBeginIndex(ITextNode tn, String name) {
        // Counts trailing label lines backwards from the node end and returns the offset where
        // they begin.
        String text = tn.text().toString();
        String[] lines = PdpTool.splitTextIntoArrayLines(text);
        int lastStatementBeginIdx = 0;
        int indFN = 0;
        int ind900 = 0;
        // Walks up from the last line while each line has name+'-FN.' or name+'-900.' at offset 7
        // and stops at the first line that doesn't.
        for (int i = lines.length - 1; i >= 0; i--) {
            indFN = lines[i].indexOf(name + label_FN);
            ind900 = lines[i].indexOf(name + label_900);
            // a test with the current name (fn or 900)
            if (indFN == 7 || ind900 == 7) {
                // Each matched line is counted with one separator, including the final line of the
                // node.
                lastStatementBeginIdx += lines[i].length() + NEW_LINE.length();
            } else {
                break;
            }
        }
        // Example: a node ending at 1000 whose last two lines have 18 and 20 characters, both
        // matching, with a 2-character separator gives 1000 - 42 = 958; with no matching line the
        // node end is returned.
        return tn.endIndex() - lastStatementBeginIdx;
    }

    /**
     * Get the index for level modification
     * 
     * @param tn
     * @return index for change level
     */
    private int getIndexForLevel(ITextNode tn) {
        // Finds the absolute offset of the level digits by scanning the node's lines for an 'lv'
        // marker in the right margin.
        String body = tn.text().toString();
        String[] lines = PdpTool.splitTextIntoArrayLines(body);
        // index tracks the absolute start of the current line, beginning at the node start.
        int index = tn.beginIndex();
        boolean found = false;
        for (int i = 0; i < lines.length; i++) {
            // Only lines longer than 72 characters have text after offset 72; the first line whose
            // trimmed text there starts with 'lv' ends the scan.
            if (lines[i].length() > 72) {
                String rightMargin = lines[i].substring(72).trim();
                if (rightMargin.startsWith("lv")) { //$NON-NLS-1$
                    // Example: a node at 2000 whose third line holds the marker, after two
                    // 80-character lines with 2-character separators, gives 2000 + 82 + 82 + 74 =
                    // 2238.
                    index += 74;
                    found = true;
                    break;
                }
            }
            index = index + lines[i].length() + NEW_LINE.length();
        }
        if (found) {
            return index;
        }
        // 0 means no line carried the marker.
        return 0;
    }

    /**
     * Insert Function.
     * 
     * @param model
     * @param text
     */
    public String insertFunction(FunctionModel model, String text) {
        // The COBOL name joins 'F', the function and the sub-function, e.g. '10' and 'BB' give
        // 'F10BB'.
        String name = "F" + model.getFunction() + model.getSubFunction(); //$NON-NLS-1$
        // The level must be an integer string or parseInt throws NumberFormatException; it is then
        // widened to float.
        float level = Integer.parseInt(model.getLevel());
        ITreeHandler handler = instanciateNewTreeHandler();

        // The new function has no dependents, a location matched from the action name (null if
        // none matches), and a tag built from the model.
        PdpFunction insertedFunction = new PdpFunction(name, name, level, 0, getLocation(model.getAction()),
                getTagName(model));
        insertedFunction.setCondition(model.getCondition());
        // Removes the first function with this name from initialTree itself, before the copy is
        // taken, so later calls also see the shorter list.
        if (model.isBodyToDelete()) {
            for (int i = 0; i < initialTree.size(); i++) {
                IFunction ssfct = initialTree.get(i);
                if (ssfct.getCobolName().equals(name)) {
                    initialTree.remove(i);
                    break;
                }
            }
        }
        // The handler edits a copy, which keeps initialTree as the baseline for the diff.
        ArrayList<IFunction> modifiedTree = getModifiedTree();
        handler.addFunction(insertedFunction, modifiedTree);
        // Changes are limited to this function's name; the caller's text, when non-empty, replaces
        // the generated header.
        List<InfoFunctionChanges> changes = analyzer.buildChangesFromTreeInsertions(initialTree, modifiedTree, name);

        return transformTextFromChanges(changes, model, text);
    }

    /**
     * Change the level of a function.
     * 
     * @param model
     */
    public String changeLevelFunction(FunctionModel model) {
        String name = "F" + model.getFunction() + model.getSubFunction(); //$NON-NLS-1$
        List<InfoFunctionChanges> changes = new ArrayList<InfoFunctionChanges>();
        // Only the first function with this name is checked.
        for (int i = 0; i < initialTree.size(); i++) {
            if (initialTree.get(i).getCobolName().equals(name)) {
                int level = Integer.parseInt(model.getLevel());
                // If the name is absent or the level is unchanged, the change list stays empty and
                // the copied text is returned, with a line separator added if it lacked a final
                // one.
                if (initialTree.get(i).getLevel() != level) {
                    ArrayList<IFunction> modifiedTree = getModifiedTree();
                    ITreeHandler handler = instanciateNewTreeHandler();
                    handler.changeLevel(name, level, modifiedTree);
                    changes = analyzer.buildChangesFromTreeChanges(initialTree, modifiedTree, name);
                }
                break;
            }
        }
        return transformTextFromChanges(changes, model, null);
    }

    /**
     * Get the body or the complete text for a node
     */
    public String getTextForNode(FunctionModel model, boolean completeText) {
        // Returns an empty string when no function has this name.
        String name = "F" + model.getFunction() + model.getSubFunction(); //$NON-NLS-1$
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < initialTree.size(); i++) {
            if (initialTree.get(i).getCobolName().equals(name)) {
                PdpFunction fct = (PdpFunction) initialTree.get(i);
                // With completeText the slice runs to the end of the last statement; otherwise it
                // stops at the body end, leaving out sub-functions and trailing label lines.
                text.append(textProcessorforFct.getText().toString().substring(fct.getBodyStatementBeginIdx(),
                        completeText ? fct.getLastStatementEndIdx() : fct.getBodyStatementEndIdx()));
                // add line 900 if exits but not in iteratif loop if coa is not present
                if ("IT".equals(model.getCondition()) //$NON-NLS-1$
                        || "DO".equals(model.getCondition()) //$NON-NLS-1$
                        || "DU".equals(model.getCondition()) //$NON-NLS-1$
                        || "DW".equals(model.getCondition())) { //$NON-NLS-1$
                    // For IT, DO, DU and DW the first line of the trailing block is appended if it
                    // starts with name+'-900.': for IT only when it ends with 'COA' or 'coa', for
                    // the other three always.
                    String textFooter = textProcessorforFct.getText().toString().substring(
                            fct.getLastStatementBeginIdx(), fct.getLastStatementEndIdx());
                    if (textFooter.trim().startsWith(name + label_900)) {
                        String line900 = textFooter.substring(0, textFooter.indexOf(NEW_LINE));
                        if (line900.trim().endsWith("COA") || line900.trim().endsWith("coa")) { //$NON-NLS-1$ //$NON-NLS-2$
                            text.append(line900).append(NEW_LINE);
                        } else if (!"IT".equals(model.getCondition())) { //$NON-NLS-1$
                            text.append(line900).append(NEW_LINE);
                        }
                    }
                }
                break;
            }
        }
        return text.toString();
    }

    /**
     * @return the default comparator.
     */
    protected Comparator<InfoFunctionChanges> getDefaultComparator() {
        // Comparator utilisé après la construction de la liste des actions d'insertion et de suppression
        Comparator<InfoFunctionChanges> defaultComparator = new Comparator<InfoFunctionChanges>() {
            // At equal begin offsets, inserts sort before removes; two INSERT_FCT changes sort by
            // EBCDIC order of name, two INSERT_FN changes by reverse EBCDIC order, and other pairs
            // with the same name put INSERT_FCT first.
            public int compare(InfoFunctionChanges firstF, InfoFunctionChanges secondF) {

                if (firstF.getBeginIndex().compareTo(secondF.getBeginIndex()) == 0) {
                    if (firstF.getType().name().startsWith("INSERT") && secondF.getType().name().startsWith("REMOVE")) { //$NON-NLS-1$ //$NON-NLS-2$
                        return -1;
                    } else if (firstF.getType().name().startsWith("REMOVE") && secondF.getType().name().startsWith("INSERT")) { //$NON-NLS-1$ //$NON-NLS-2$
                        return 1;
                    } else if (InfoFunctionChanges.ActionType.INSERT_FCT.equals(firstF.getType())
                            && InfoFunctionChanges.ActionType.INSERT_FCT.equals(secondF.getType())) {
                        // tri sur le nom de la fonction
                        return EBCDICCompare.stringCompare(firstF.getFunction().getCobolName(),
                                secondF.getFunction().getCobolName());
                    } else if (InfoFunctionChanges.ActionType.INSERT_FN.equals(firstF.getType())
                            && InfoFunctionChanges.ActionType.INSERT_FN.equals(secondF.getType())) {
                        // tri sur le nom de la fonction inverse pour le footer
                        return -1 * EBCDICCompare.stringCompare(firstF.getFunction().getCobolName(),
                                secondF.getFunction().getCobolName());
                    } else {
                        if (firstF.getFunction().getCobolName().equals(secondF.getFunction().getCobolName())) {
                            // toujours mettre update body avant footer si meme nom
                            if (InfoFunctionChanges.ActionType.INSERT_FCT.equals(firstF.getType())
                                    || InfoFunctionChanges.ActionType.REMOVE_FCT.equals(secondF.getType())) {
                                return -1;
                            } else {
                                return 1;
                            }
                        } else {
                            // tri sur le nom de la fonction
                            return EBCDICCompare.stringCompare(firstF.getFunction().getCobolName(),
                                    secondF.getFunction().getCobolName());
                        }
                    }
                } else {
                    // Different begin offsets sort by ascending offset.
                    return firstF.getBeginIndex().compareTo(secondF.getBeginIndex());
                }
            }
        };
        return defaultComparator;
    }

    /**
     * Transform text for insert or delete footer and header.
     * 
     * @param changes
     * @param model
     * @param textToInsert
     * @return
     */
    public String transformTextFromChanges(List<InfoFunctionChanges> changes, FunctionModel model, String textToInsert) {
        // index marks the start of the text already placed in sb; each change prepends the
        // untouched slice from the change to index, then its own text, and moves index back to the
        // change's begin.
        String text = textProcessorforFct.getText().toString();
        StringBuilder sb = new StringBuilder(text.length() + 200);
        String name = "F" + model.getFunction() + model.getSubFunction(); //$NON-NLS-1$
        FunctionText functionText = instanciateNewFunctionText(model);
        int index = text.length();
        // Because pieces are prepended while walking backwards, the sorted order is the order in
        // which pieces at the same offset appear in the result.
        Collections.sort(changes, getDefaultComparator());
        // changes are applied from the end of the text to the beginning
        for (int i = changes.size() - 1; i >= 0; i--) {
            InfoFunctionChanges change = changes.get(i);
            switch (change.getType()) {
            case CHANGE_LEVEL:
                // the level is written on two characters at the level index
                StringBuilder newText = new StringBuilder(change.getEndIndex() - change.getBeginIndex());
                // levelIndex is an absolute offset; the two characters there are replaced by the
                // model's level string, e.g. levelIndex 2238 with level '10' keeps text up to
                // 2237, writes '10' and resumes at 2240.
                newText.append(text.substring(change.getBeginIndex(), change.getLevelIndex()));
                newText.append(model.getLevel());
                newText.append(text.substring(change.getLevelIndex() + 2, change.getEndIndex()));
                sb.insert(0, text.substring(change.getEndIndex(), index));
                sb.insert(0, newText);
                index = change.getBeginIndex();
                break;

            case INSERT_FCT:
                sb.insert(0, text.substring(change.getBeginIndex(), index));
                // Caller text, when non-empty, takes the place of the generated header.
                if (textToInsert != null && textToInsert.length() > 0) {
                    sb.insert(0, textToInsert);
                } else {
                    sb.insert(0, functionText.getHeader());
                }
                index = change.getBeginIndex();
                break;

            case INSERT_FN:
                sb.insert(0, text.substring(change.getBeginIndex(), index));
                // For the function being edited, a stored '-900.' line is reused unless it is
                // blank, absent or already inside the inserted text, in which case the plain
                // footer is written.
                if (change.getFunction().getTagName().equals(name)) {
                    if (change.getLabel900() == null || change.getLabel900().trim().length() == 0
                            || (textToInsert != null && textToInsert.contains(change.getLabel900()))) {
                        sb.insert(0, functionText.getFooter());
                    } else {
                        sb.insert(0,
                                functionText.createFooterWithlabel900(name, change.getLabel900()));

                    }
                } else {// other function
                    String condition = ""; //$NON-NLS-1$
                    if (change.getFunction() instanceof PdpFunction) {
                        condition = ((PdpFunction) change.getFunction()).getCondition();
                    }

                    // Other functions get a footer rebuilt from their own tag and condition, with
                    // an empty title and level 0.
                    FunctionText ft = new FunctionText(change.getFunction().getTagName(), "", 0, condition); //$NON-NLS-1$
                    if (change.getLabel900() == null || change.getLabel900().trim().length() == 0) {
                        sb.insert(0, ft.getFooter());
                    } else {
                        sb.insert(0,
                                ft.createFooterWithlabel900(change.getFunction().getCobolName(), change.getLabel900()));
                    }
                }
                index = change.getBeginIndex();
                break;

            case REMOVE_FN:
                // Copying only from the change end and then moving index to its begin leaves out
                // the text between them.
                sb.insert(0, text.substring(change.getEndIndex(), index));
                index = change.getBeginIndex();
                break;

            case REMOVE_FCT:
                sb.insert(0, text.substring(change.getEndIndex(), index));
                index = change.getBeginIndex();
                break;

            default:
                break;
            }
        }
        // The text before the first change is prepended, with a line separator added when it does
        // not already end with one; when index is 0 nothing is added.
        if (index > 0) {
            // garantir un saut de ligne entre le dernier morceau de texte et ce qui
            // précédait la première insertion :
            if (!text.substring(0, index).endsWith(NEW_LINE)) {
                sb.insert(0, text.substring(0, index) + NEW_LINE);
            } else {
                sb.insert(0, text.substring(0, index));
            }
        }
        return sb.toString();
    }

    /*
     * Getters
     */
    /**
     * Gets the tree.
     * 
     * @return the tree
     */
    public List<IFunction> getInitialTree() {
        return initialTree;
    }

    /**
     * Gets a copy of the initial tree.
     * 
     * @return the copied tree
     */
    private ArrayList<IFunction> getModifiedTree() {
        // Builds a new PdpFunction for each entry with tag, name, level, dependents, location,
        // reference and, for PdpFunction entries, the condition; offsets and the '-900.' line are
        // not carried over.
        ArrayList<IFunction> modifiedTree = new ArrayList<IFunction>(initialTree.size());
        for (IFunction function : initialTree) {
            PdpFunction f = new PdpFunction(function.getTagName(), function.getCobolName(), function.getLevel(),
                    function.getNbOfDependents(), function.getLocation(), function.getReference());
            if (function instanceof PdpFunction) {
                f.setCondition(((PdpFunction) function).getCondition());
            }
            modifiedTree.add(f);
        }
        return modifiedTree;
    }

    private Location getLocation(String action) {

        // Matches the action against each location's insert name and returns null when none
        // matches.
        for (Location value : Location.values()) {
            if (action.equals(value.getInsertMspName())) {
                return value;
            }
        }
        return null;
    }

    /**
     * Returns the tree handler to be used for insertions/updates/deletions of functions.
     * 
     * @return the tree handler
     * @see ITreeHandler
     */
    protected ITreeHandler instanciateNewTreeHandler() {
        // The 'pattern' property picks the handler: dialog and csclient give DialogTreeHandler,
        // csserver gives ServerTreeHandler built from the generated info, and a missing or other
        // value gives DefaultTreeHandler.
        String patternName = textProcessorforFct.getGeneratedInfo().getProperty("pattern"); //$NON-NLS-1$
        if (patternName == null) {
            return new DefaultTreeHandler();
        } else if ("com.ibm.pdp.pacbase.dialog".equals(patternName) //$NON-NLS-1$
                || "com.ibm.pdp.pacbase.csclient".equals(patternName)) { //$NON-NLS-1$
            return new DialogTreeHandler();
        } else if ("com.ibm.pdp.pacbase.csserver".equals(patternName)) { //$NON-NLS-1$
            return new ServerTreeHandler(textProcessorforFct.getGeneratedInfo());
        } else {
            return new DefaultTreeHandler();
        }
    }

    protected FunctionText instanciateNewFunctionText(FunctionModel model) {
        String name = "F" + model.getFunction() + model.getSubFunction(); //$NON-NLS-1$
        // Name and level are derived as in insertFunction; the title comes from the model's
        // formatted title.
        float level = Integer.parseInt(model.getLevel());
        return new FunctionText(name, model.getFormattedTitle(), level, model.getCondition());
    }

    protected String getTagName(FunctionModel model) {
        String ref = ""; //$NON-NLS-1$
        // A null or blank reference becomes an empty one; the tag is built from 'F' and the
        // function only, without the sub-function, against the editor's tree.
        if (model.getReference() != null && model.getReference().trim().length() > 0) {
            ref = model.getReference();
        }
        return PacTool.buildTagName("F" + model.getFunction(), ref, editTree); //$NON-NLS-1$
    }
}
