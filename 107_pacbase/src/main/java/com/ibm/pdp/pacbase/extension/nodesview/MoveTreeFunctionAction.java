/*
 * Moves a function or sub-function node, selected in the generated code structure view, to a new
 * function code by rewriting the editor's text and generating it again. run reads the node into
 * _model through updateModel, keeps a copy of those values, lets MoveTreeDialog supply the target
 * codes, and on OK passes both models to manageUpdatesWithVirtualMacro. That method rebuilds the
 * whole text on a duplicate controller: the text before the node, an optional attach line, the
 * node's lines relabeled by getNewTextTree, and the text after the node. It then drops the node's
 * MP tags from the generated info, sorts attach lines and generates. getNewTextTree records each
 * relabeled DO function in DOMap, which run clears first and which then drives
 * insertIndexForDoSubFunction to add matching lines to the index table.
 */
package com.ibm.pdp.pacbase.extension.nodesview;

import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.ITagProperties;
import com.ibm.pdp.engine.internal.ITextProcessor;
import com.ibm.pdp.engine.tree.IEditTree;
import com.ibm.pdp.engine.tree.ITextNode;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.interfaces.IController;
import com.ibm.pdp.framework.interfaces.IEditor;
import com.ibm.pdp.framework.interfaces.IGeneratedCodeStructureTreeView;
import com.ibm.pdp.pacbase.FunctionInformations;
import com.ibm.pdp.pacbase.FunctionText;
import com.ibm.pdp.pacbase.FunctionTextManager;
import com.ibm.pdp.pacbase.FunctionUpdatesManager;
import com.ibm.pdp.pacbase.IFunctionNode;
import com.ibm.pdp.pacbase.IFunctionText;
import com.ibm.pdp.pacbase.INodeLoader;
import com.ibm.pdp.pacbase.NodeLoader2;
import com.ibm.pdp.pacbase.NodeLoaderManager;
import com.ibm.pdp.pacbase.PacTool;
import com.ibm.pdp.pacbase.dialogs.MoveTreeDialog;
import com.ibm.pdp.pacbase.extension.Ebcdic;
import com.ibm.pdp.pacbase.extension.organize.Location;
import com.ibm.pdp.pacbase.extension.organize.PdpFunction;
import com.ibm.pdp.pacbase.wizards.ActionType;
import com.ibm.pdp.pacbase.wizards.FunctionModel;
import com.ibm.pdp.pacbase.wizards.IFunctionControls;
import com.ibm.pdp.pacbase.wizards.PdpEditorFunctionControls;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.jface.text.TextSelection;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.part.WorkbenchPart;

public class MoveTreeFunctionAction extends GsvFunctionAction {

  public static final String copyright = "Licensed Materials - Property of IBM\n" +
      "5725-H03\n" + //$NON-NLS-1$
      "(C) Copyright IBM Corp. 2019, 2022.   All rights reserved.\n" +
      "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

  /**
   * Filled from the selected node by updateModel, then overwritten with the dialog's target
   * function and sub-function; the same instance is reused across runs.
   */
  protected FunctionModel        _model;
  protected IEditor              _editor;
  protected ActionType           _actionType;
  protected IEditTree            _editTree;
  protected FunctionUpdatesManager _fctUpdateManager;
  protected INodeLoader          _nodeLoader;
  protected IFunctionControls    _functionControls;
  /**
   * Old label to new label for each relabeled function whose condition is DO, e.g. "10BB" to
   * "20CD"; filled by getNewTextTree and read by manageUpdatesWithVirtualMacro to add index
   * entries.
   */
  protected Map<String,String>   DOMap = new HashMap<String,String>();

  protected String _oldLabel;


  /**
   * Level-01 data names that open the index table; insertIndexForDoSubFunction looks for J...R
   * entries only after a line starting with "01" that contains one of these.
   */
  private static final String INDEXES_LEVEL01_BATCH = "INDICES"; //$NON-NLS-1$
  private static final String INDEXES_LEVEL01_OTHERS = "PACBASE-INDEXES"; //$NON-NLS-1$
  /**
   * Marker that is carried onto the rebuilt attach line when the moved node's text contains it.
   */
  private static final String FUNCTION_NOT_EMPTY = "functionNotEmpty"; //$NON-NLS-1$

  /**
   * Only stores the editor and title; the edit tree, node loader and function controls are set up
   * later, on each run, by initInstanceVariables.
   */
  public MoveTreeFunctionAction(IEditor editor, String title, IGeneratedCodeStructureTreeView view) {
    super(view);
    _editor = editor;
    _model = new FunctionModel(false);
    _titleAction = title;
  }

  protected void initInstanceVariables() {
    _editTree = _editor.getController().getTextProcessor().getEditTree();
    // The node loader is created only on the first run. Later runs reuse it, while it is
    // initialized with the refreshed edit tree, and the function controls are refreshed, every time.
    if (_nodeLoader == null) {
      _nodeLoader = instanciateNewNodeLoader();
    }
    _nodeLoader.initialize(_editTree);
    _functionControls = new PdpEditorFunctionControls(_editor, _nodeLoader);
  }

  public void run() {

    // Nothing is read or changed when updates are refused for the view's controller.
    if (!isUpdatesAuthorized(_view.getController(), ((WorkbenchPart) _view).getSite().getShell()))
      return;

    initInstanceVariables();
    // Entries from a previous move are dropped so that only DO functions relabeled by this run get
    // index lines.
    DOMap.clear();

    // valeurs avant dialogue
    FunctionModel oldModel = null;

    // Leaves _model unchanged when the action is not enabled for the current node.
    updateModel();

    // on conserve bien une copie des valeurs d'entree
    oldModel = new FunctionModel(false);
    // Snapshot of the source values, needed because the dialog result overwrites the function and
    // sub-function in _model, while getNewTextTree and the attach check still need the original
    // codes.
    oldModel.setFunction(_model.getFunction());
    oldModel.setSubFunction(_model.getSubFunction());
    oldModel.setCondition(_model.getCondition());
    oldModel.setLevel(_model.getLevel());
    oldModel.setTitles(_model.getTitle());
    oldModel.setReference(_model.getReference());
    oldModel.setAction(_model.getAction());

    // Recuperation du noeud de la fonction deplacee
    String label = new StringBuilder().append(_model.getFunction()).append(_model.getSubFunction()).toString();
    // The label is function plus sub-function, e.g. "10" and "BB" give "10BB", and the node map is
    // keyed with an "F" prefix, so the lookup is "F10BB".
    IFunctionNode fn = _nodeLoader.getNodesMap().get("F" + label); //$NON-NLS-1$
    Shell s = ((WorkbenchPart) _view).getSite().getShell();
    MoveTreeDialog dialogMoveTree = new MoveTreeDialog(label, _functionControls, s, fn, ActionType.MOVE_ACTION);

    boolean choice = false;
    String targetFunction = "";//$NON-NLS-1$
    String targetSubFunction = "";//$NON-NLS-1$
    int returnCode = -1;
    returnCode = dialogMoveTree.open();
    // Accepts any non-negative return code except 1 (the JFace cancel code); the target codes are
    // copied into _model, and a null sub-function keeps the current one.
    if (-1 < returnCode && 1 != returnCode) {
      // si l'utilisateur a choisi ok
      choice = true;
      targetFunction = dialogMoveTree.get_function();
      targetSubFunction = dialogMoveTree.get_subFunction();

      _model.setFunction(targetFunction);
      if (targetSubFunction != null)
        _model.setSubFunction(targetSubFunction);

    }

    // Only return code 0 starts the text rewrite and generation; other accepted codes change
    // _model but nothing else.
    if (choice && 0 == returnCode) {
      _model.setGenerationRequested(true);
      manageUpdatesWithVirtualMacro(oldModel);
    }
  }

  /**
   * Returns the first registered loader, in the map's iteration order, whose pattern matches the
   * editor's pattern; the dialog and csclient patterns both take the dialog loader. NodeLoader2 is
   * the fallback when none matches.
   */
  protected INodeLoader instanciateNewNodeLoader() {
    HashMap<INodeLoader, IConfigurationElement> implementors = NodeLoaderManager.getNodeLoaderImplementors();
    Iterator<INodeLoader> itNodeLoader = implementors.keySet().iterator();
    String patternName = _editor.getController().getPattern().getName();
    while (itNodeLoader.hasNext()) {
      INodeLoader nd = itNodeLoader.next();
      if ("com.ibm.pdp.pacbase.dialog".equals(patternName) || "com.ibm.pdp.pacbase.csclient".equals(patternName)) { //$NON-NLS-1$ //$NON-NLS-2$
        if (nd.getPattern().equals("com.ibm.pdp.pacbase.dialog")) //$NON-NLS-1$
          return nd;
      } else if (nd.getPattern().equals(patternName))
        return nd;
    }
    return new NodeLoader2();
  }

  /**
   * Chooses a function text implementor with the same matching rule as instanciateNewNodeLoader,
   * falling back to FunctionText.
   */
  protected IFunctionText instanciateNewFunctionText() {
    HashMap<IFunctionText, IConfigurationElement> implementors = FunctionTextManager.getFunctionTextImplementors();
    Iterator<IFunctionText> itFunctionText = implementors.keySet().iterator();
    String patternName = _editor.getController().getPattern().getName();
    while (itFunctionText.hasNext()) {
      IFunctionText ft = itFunctionText.next();
      if ("com.ibm.pdp.pacbase.dialog".equals(patternName) || "com.ibm.pdp.pacbase.csclient".equals(patternName)) { //$NON-NLS-1$ //$NON-NLS-2$
        if (ft.getPattern().equals("com.ibm.pdp.pacbase.dialog")) //$NON-NLS-1$
          return ft;
      } else if (ft.getPattern().equals(patternName))
        return ft;
    }
    return new FunctionText();
  }

  /**
   * Rewrites the text of the moved function tree with the new function labels.
   * 
   * @param text
   * @param label
   */
  private String getNewTextTree(String text, String label) {
    String oldLabel = label;
    // With the source label "10BB", oldFunction is "10"; targetCode is the new function, plus the
    // first character of the new sub-function when a sub-function is moved, e.g. "20" and "CD"
    // give "20C".
    String oldFunction = label.substring(0, 2);
    String newFunction = _model.getFunction();
    String targetCode = newFunction;
    if (label.length() == 4) {
      targetCode += _model.getSubFunction().substring(0, 1);
    }
    String newLabel = ""; //$NON-NLS-1$
    StringBuilder newText = new StringBuilder(text.length());
    String[] lines = text.split(NEW_LINE);
    // Six-digit, zero-padded id of the last marker line; until a marker is read, lines ending with
    // "000000" are dropped.
    String id = "000000"; //$NON-NLS-1$
    boolean isFragmentExist = false;
    boolean header = false;
    String pattern = _editor.getController().getPattern().getName();
    String cond = ""; //$NON-NLS-1$
    for (int i = 0; i < lines.length; i++) {
      String line = lines[i];

      // Special positioning comments of the source function are not carried into the new text.
      if (PacTool.isSpecialPositioningComment(line, pattern, oldFunction)) {
        continue;
      }
      // Marker lines have "*!" at column 7; they are copied with their id but never relabeled, and
      // when the id sits on the next line both lines are copied and the loop steps over the
      // second.
      if (line.length() > 7 && line.substring(6).startsWith("*!")) { //$NON-NLS-1$
        String lineId = line;
        if (line.indexOf("id=") < 0) {// id not in first line //$NON-NLS-1$
          if (i + 1 < lines.length) {
            lineId = lines[i + 1];
          }
          newText.append(line).append(NEW_LINE);
          if (lineId.indexOf("id=") > 0) {// id is the second line //$NON-NLS-1$
            i++;
          }
        }
        if (lineId.indexOf("id=") > 0) {//$NON-NLS-1$
          int beginInd = lineId.indexOf("id="); //$NON-NLS-1$
          // The id value runs from just after "id=" to the next space or line end; the relative
          // index of the space is turned into an absolute one.
          int endInd = lineId.substring(beginInd + 3).indexOf(" "); //$NON-NLS-1$
          if (endInd < 0) {
            endInd = lineId.length();
          } else {
            endInd += beginInd + 3;
          }
          String idToCopy = lineId.substring(beginInd + 3, endInd);
          id = new String(idToCopy);

          // Pads and keeps the last six characters, e.g. "42" gives "000000042" and then "000042",
          // so it can match the tail of the line that closes the node.
          id = "000000" + id; //$NON-NLS-1$
          id = id.substring(id.length() - 6);

          newText.append(lineId.substring(0, beginInd));
          newText.append("id="); //$NON-NLS-1$
          newText.append(idToCopy);
          newText.append(lineId.substring(endInd, lineId.length())).append(NEW_LINE);
        }
        // After a DCF, DIF or DVF marker, the next line containing NEXT is left out of the new
        // text.
        if (PacTool.searchTextInText(line, "\\*!DCF", true, false) != -1 || PacTool.searchTextInText(line, "\\*!DIF", true, false) != -1 //$NON-NLS-1$ //$NON-NLS-2$
            || PacTool.searchTextInText(line, "\\*!DVF", true, false) != -1) { //$NON-NLS-1$
          isFragmentExist = true;
        }
        continue;
      }
      // A line ending with the current marker id closes that node and is not copied.
      if (line.endsWith(id)) { // fin de noeud DC INP ou autre...
        continue;
      }
      String tmpLine = line.trim();
      boolean copy = true;
      if (isFragmentExist) {
        if (tmpLine.contains("NEXT")) { //$NON-NLS-1$
          isFragmentExist = false;
          copy = false;
        }
      }

      if (copy) {

        // recuperation de la fonction
        if (PacTool.isSubFunctionOrFunctionComment(line) || (PacTool.searchTextInText(line, " F", true, false) != -1 && line.indexOf("lv") > 71 && !header)) { //$NON-NLS-1$ //$NON-NLS-2$
          // The label follows "F" at column 9: a dot in column 11 means a two-character function,
          // e.g. "F10." gives "10", otherwise four characters are taken, e.g. "10BD".
          if (line.substring(10, 11).equals(".")) {//$NON-NLS-1$
            oldLabel = line.substring(8, 10);
          } else {
            oldLabel = line.substring(8, 12);
          }

          // Start and "-FN" end of that function inside the original node text, used to cut the
          // slice from which its condition is read.
          int indexOsb = PacTool.searchTextInText(_textNode.text().toString(), " F" + oldLabel, true, true); //$NON-NLS-1$
          int indexEndOsb = PacTool.searchTextInText(_textNode.text().toString(), " F" + oldLabel + "-FN", true, true); //$NON-NLS-1$ //$NON-NLS-2$

          CharSequence cs;
          // Examples with target "20C" and source "10BB": "10BD" shares the third character "B",
          // so it becomes "20C" plus "D", giving "20CD", while "10XY" becomes "20XY". With a
          // two-character target "20", "10BB" becomes "20BB".
          if (oldLabel.length() == 2) {// seulement la fonction
            newLabel = targetCode;
            cs = _textNode.text().subSequence(indexOsb, indexEndOsb + 14);
          } else {
            if (targetCode.length() == 2) {// seulement changement de la
              // fonction sur 2
              // position
              newLabel = targetCode + oldLabel.substring(2, 4);
            } else {
              if (oldLabel.substring(2, 3).equals(label.substring(2, 3))) {// modification
                // seulement
                // de la
                // premiere
                // carcatere
                // de la
                // sub-fonction
                newLabel = targetCode + oldLabel.substring(3, 4);
              } else {// on prend la nouvelle fonction
                newLabel = newFunction + oldLabel.substring(2, 4);
              }

            }
            cs = _textNode.text().subSequence(indexOsb, indexEndOsb + 16);
          }
          // recuperation de la condition
          FunctionInformations fi = PacTool.getFunctionInformations(cs);
          // When no information is found, the condition of the previous header stays in effect.
          if (fi != null) {
            cond = fi.getConditionType();
          }
          // The following lines are treated as header lines until the end rule for the condition
          // below closes the header.
          header = true;

          if ("DO".equals(cond)) { //$NON-NLS-1$
            DOMap.put(oldLabel, newLabel);
          }

        }

        if (header) {
          // numero de fonction
          if (oldFunction != null && newFunction != null) {
            // recuperation des fonction
            String newLine;
            // Comment lines change only the first occurrence of the label; code lines change every
            // "F" label, and for DO every J...R reference too.
            if (PacTool.isSubFunctionOrFunctionComment(line)) {
              newLine = line.replaceFirst(oldLabel, newLabel);
            } else {
              newLine = line.replaceAll("F" + oldLabel, //$NON-NLS-1$
                  "F" + newLabel); //$NON-NLS-1$
              // Modification du label des appels a la fonction lors
              // d'un deplacement
              // de fonction, s'il s'agit d'un appel a une DO
              if ("DO".equals(cond)) { //$NON-NLS-1$
                newLine = newLine.replaceAll("J" + oldLabel + "R", //$NON-NLS-1$ //$NON-NLS-2$
                    "J" + newLabel + "R"); //$NON-NLS-1$ //$NON-NLS-2$
              }
            }
            newText.append(newLine).append(NEW_LINE);
          }

          // fin de l'en-tete s'il elle ne se reference pas on
          // detecte la fin de
          // l'entete par un point
          int length = Math.min(lines[i].length(), 72);
          // selon la condition la taille n'est pas la meme
          if ("IT".equals(cond) || "DW".equals(cond)) { //$NON-NLS-1$ //$NON-NLS-2$
            if (line.charAt(6) != '*' && line.charAt(7) != 'F') {
              if (line.substring(0, length).trim().endsWith(".")) { //$NON-NLS-1$
                header = false;
              }
            }
          } else if ("DU".equals(cond)) { //$NON-NLS-1$
            int index = tmpLine.indexOf(" "); //$NON-NLS-1$
            String l = tmpLine.substring(0, index > 0 ? index : tmpLine.length());
            if (l.endsWith("-B.")) {
              header = false;
            }
          } else if ("DO".equals(cond)) { //$NON-NLS-1$
            if (tmpLine.endsWith(oldLabel + "-FN.")) { //$NON-NLS-1$
              header = false;
            }
          } else {
            if (line.length() > 7 && line.substring(7).startsWith("F")) { //$NON-NLS-1$
              header = false;
            }
          }

        } else {
          // Body lines outside a header. With a three-character target the sub-function prefix is
          // replaced first, e.g. " F10B" to " F20C", then any remaining " F10" to " F20"; in the
          // reverse order " F10B" would already have become " F20B".
          String newLine = line;
          if (targetCode.length() == 3) {
            newLine = newLine.replaceAll(" F" + oldLabel.substring(0, 3), //$NON-NLS-1$
                " F" + newLabel.substring(0, 3)); //$NON-NLS-1$
            newLine = newLine.replaceAll(" F" + oldFunction, " F" + newFunction);//$NON-NLS-1$ //$NON-NLS-2$
          } else {
            newLine = newLine.replaceAll(" F" + oldFunction, " F" + newFunction) ;//$NON-NLS-1$ //$NON-NLS-2$
          }
          // DO references inside parentheses, with or without a space, are relabeled; the escaped
          // parentheses in the replacement yield plain ones.
          if ("DO".equals(cond)) { //$NON-NLS-1$
            newLine = newLine.replaceAll("\\(J" + oldLabel + "R", "\\(J" + newLabel + "R"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            newLine = newLine.replaceAll("\\( J" + oldLabel + "R", "\\( J" + newLabel + "R");//$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$
            newLine = newLine.replaceAll("J" + oldLabel + "R\\)", "J" + newLabel + "R\\)");//$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$
            newLine = newLine.replaceAll("J" + oldLabel + "R \\)", "J" + newLabel + "R \\)");//$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$

          }
          newText.append(newLine).append(NEW_LINE);
        }
      }

    }
    return newText.toString();
  }

  /**
   * Finds the Location whose insert name equals the action code; returns null when none matches.
   */
  private Location getLocation(String action) {
    for (Location value : Location.values()) {
      if (action.equals(value.getInsertMspName())) {
        return value;
      }
    }
    return null;
  }

  /**
   * A label such as "F10BB" gives function "10" and sub-function "BB"; attach nodes instead take
   * their values from the ATTACH_* properties, with level "05".
   */
  private void updateModel() {
    if (!isEnabled()) {
      return;
    }
    _model.setMoveAction(true);
    ITagProperties prop = _textNode.getProperties();
    String cat = prop.getProperty("category"); //$NON-NLS-1$
    if (!"ATTACH_CATEGORY".equals(cat)) { //$NON-NLS-1$
      // lecture des valeurs initiales de la fonction
      String function = _textNode.getLabel().toString();
      _model.setFunction(function.substring(1, 3));
      _model.setSubFunction(function.substring(3, function.length()));
      String lv = prop.getProperty("level"); //$NON-NLS-1$
      if (lv != null) {
        _model.setLevel(lv);
      }
      _model.setCondition(PacTool.getFunctionCondition(function, _textNode, true));
      String newLine = System.getProperty("line.separator"); //$NON-NLS-1$
      // Splits on the platform line separator, unlike the NEW_LINE used by the other text methods.
      String[] lines = _textNode.text().toString().split(newLine);
      StringBuilder sb = new StringBuilder();
      // The title is built from the leading comment lines: it stops at the first line where no
      // comment is found, and for a sub-function also right after the first "*N" line.
      for (String line : lines) {
        if (PacTool.searchTextInText(line, "\\*N", true, false) != -1) { //$NON-NLS-1$
          sb.append(line);
          if (_model.getSubFunction().length() > 0) {
            break;
          }
        } else if (PacTool.searchTextInText(line, "\\*", true, false) != -1) { //$NON-NLS-1$
          sb.append(line);
        } else {
          break;
        }
        sb.append(newLine);
      }
      _model.setFormattedTitles(sb.toString());

      String ref = prop.getProperty("TagName"); //$NON-NLS-1$
      String action = prop.getProperty("TagPosition"); //$NON-NLS-1$
      if (ref != null) {
        _model.setReference(ref);
      }
      if (action != null) {
        // Tag positions are mapped to action codes: B to "*A", A to "*P", R to "*R"; any other
        // value leaves the action unchanged.
        if ("B".equals(action)) { //$NON-NLS-1$
          _model.setAction("*A"); //$NON-NLS-1$
        }
        if ("A".equals(action)) { //$NON-NLS-1$
          _model.setAction("*P"); //$NON-NLS-1$
        }
        if ("R".equals(action)) { //$NON-NLS-1$
          _model.setAction("*R"); //$NON-NLS-1$
        }
      }
    } else {
      _model.setFunction(prop.getProperty("ATTACH_FUNCTION").substring(1)); //$NON-NLS-1$
      _model.setReference(prop.getProperty("ATTACH_LOGICAL_VIEW")); //$NON-NLS-1$
      _model.setAction(Location.ATTACH.getInsertMspName());
      _model.setLevel("05"); //$NON-NLS-1$
    }
  }


  /**
   * With fewer than two attach lines the text is returned unchanged. Otherwise every line from the
   * first attach line through the end of the last one, including any lines between them, is sorted
   * with the default comparator and put back in place.
   */
  private StringBuilder orderingAttachLines(StringBuilder text) {
    String t = text.toString();
    String attachLine = "      *@ATTACH"; //$NON-NLS-1$
    int ind1 = t.indexOf(attachLine);
    int ind2 = t.lastIndexOf(attachLine);
    if (ind1 == ind2) {
      return text;
    }
    StringBuilder sb = new StringBuilder(text.length());
    sb.append(text.substring(0, ind1));
    int ind3 = ind2 + t.substring(ind2).indexOf(NEW_LINE) + NEW_LINE.length();
    String textToOrder = t.substring(ind1, ind3);
    List<String> lines = Arrays.asList(textToOrder.split(NEW_LINE));
    Collections.sort(lines, getDefaultComparator());
    for (String line : lines) {
      sb.append(line).append(NEW_LINE);
    }
    sb.append(text.substring(ind3));
    return sb;
  }

  /**
   * Get default line comparator
   * 
   * @return comparator ordering lines on the function code following the first "F"
   */
  protected Comparator<String> getDefaultComparator() {
    // Compares the three characters starting at the first "F" of each line, e.g. "F10" and "F2A",
    // in EBCDIC order; a line without "F" compares equal to any other, so the stable sort leaves
    // it in place.
    Comparator<String> defaultComparator = new Comparator<String>() {

      @Override
      public int compare(String firstLine, String secondLine) {
        int indf = firstLine.indexOf("F"); //$NON-NLS-1$
        int inds = secondLine.indexOf("F"); //$NON-NLS-1$
        if (indf >= 0 && inds >= 0) {
          String firstFct = firstLine.substring(indf, indf + 3);
          String secondFct = secondLine.substring(inds, inds + 3);
          return Ebcdic.stringCompare(firstFct, secondFct);
        }
        return 0;
      }
    };
    return defaultComparator;
  }

  /**
   * Returns false as soon as any descendant is a non-syntactic tag with properties but no "mp"
   * property; other nodes are searched recursively.
   */
  private boolean isMoveDependentsPossible(ITextNode textNode) {
    boolean b = true;
    for (Iterator<ITextNode> it = textNode.sons(); it.hasNext() && b;) {
      ITextNode tn = it.next();
      if (!tn.isSyntacticTag() && tn.getProperties() != null && tn.getProperties().getProperty("mp") == null) //$NON-NLS-1$
      {
        b = false;
      } else {
        b = isMoveDependentsPossible(tn);
      }
    }
    return b;
  }

  /**
   * True when none of the direct sons is a syntactic tag, including when there are no sons.
   */
  private boolean isRealTerminal(ITextNode textNode) {
    boolean b = true;
    for (Iterator<ITextNode> it = textNode.sons(); it.hasNext();) {
      ITextNode tn = it.next();
      if (tn.isSyntacticTag()) {
        b = false;
      }
    }
    return b;
  }


  /**
   * @param oldModel
   *          Manage the functions updates (Move options) with virtual macro tags management
   */
  private void manageUpdatesWithVirtualMacro(FunctionModel oldModel) {
    // Rebuilds the whole text on a duplicate controller, using offsets of the selected node from
    // the editor's edit tree; the editor itself is updated only through generate.
    IController duplicateController = createNewControler(_editor);
    String sourceText = duplicateController.getTextProcessor().getText().toString();
    IFunctionText functionText = instanciateNewFunctionText();
    // Parsed as an integer and widened, e.g. "05" gives 5.0.
    float level = Integer.parseInt(_model.getLevel());
    String name = "F" + _model.getFunction() + _model.getSubFunction(); //$NON-NLS-1$

    // The moved function is placed in the processor's global context for the duration of
    // generation and removed from it only after generation succeeds.
    PdpFunction f = new PdpFunction(name, level, getLocation(_model.getAction()), _model.getReference(), _model.getCondition());
    ((ITextProcessor) duplicateController.getTextProcessor()).getGlobalContext().put("Mv_subfunction_to_modify", f); //$NON-NLS-1$

    StringBuilder newText = new StringBuilder();
    newText.append(sourceText.substring(0, _textNode.beginIndex()));

    functionText.setGenerateInsertComment(false);
    functionText.initialize(name, // sFunction + sSubFunction
        _model.getFormattedTitle(), // Titles
        level, // level
        _model.getCondition(), // Condition
        _model.getReference(), // Reference
        _model.getAction()); // Location

    String text = getNewTextTree(_textNode.text().toString(), //
        new StringBuilder().append(oldModel.getFunction()).append(oldModel.getSubFunction()).toString() // initial
                                                                                                        // f+sf
    );

    String attach = functionText.getAttachLine();
    // The attach line is written only when the node stays in the same function; if the relabeled
    // text is empty, name becomes that attach line so that sorting and the final selection use it.
    if (attach != null && attach.length() > 0 && _model.getFunction().equals(oldModel.getFunction())) {
      newText.append(attach);
      if (_textNode.text().toString().contains(FUNCTION_NOT_EMPTY)) {
        newText.append(" ").append(FUNCTION_NOT_EMPTY); //$NON-NLS-1$
      }
      newText.append(NEW_LINE);
      if (text.length() == 0) {
        name = attach;
      }
    }
    newText.append(text);

    newText.append(sourceText.substring(_textNode.endIndex()));
    // remove old MP tags in Generated Infos : remaining MP for unmodified or copied lines 
    DeleteFunctionAction.removeMpTagsFromGeneratedInfo(duplicateController.getTextProcessor(), _textNode.text().toString());
    if (name.contains("@ATTACH")) { //$NON-NLS-1$
      newText = orderingAttachLines(newText);
    }

    StringBuilder newCobol = new StringBuilder();
    String textWithNewDOIndexes = newText.toString();
    // Index lines are inserted one DOMap entry at a time, each call working on the result of the
    // previous one; only the text element of the returned array is used.
    if (DOMap.size() != 0) {
      // insert the index of each moved DO sub-function
      for (Map.Entry<String, String> line : DOMap.entrySet()) {
        String ol = line.getKey();
        String nl = line.getValue();
        Object[] obj = insertIndexForDoSubFunction(textWithNewDOIndexes, ol,
            nl);
        textWithNewDOIndexes = (String) obj[0];
      }

      newCobol = newCobol.append(textWithNewDOIndexes);
    }
    else {
      newCobol = newText;
    }
    duplicateController.getTextProcessor().setText(newCobol.toString());
    // Save
    if (generate(duplicateController, _editor)) {
      ((ITextProcessor) duplicateController.getTextProcessor()).getGlobalContext().remove("Mv_subfunction_to_modify"); //$NON-NLS-1$
      // positionnement de la selection dans l'editeur
      int index = _editor.getDocument().get().indexOf(
          name.contains("@ATTACH") ? name.trim() : name + "."); //$NON-NLS-1$ //$NON-NLS-2$
      // The caret is placed at the first occurrence of the new name followed by a period, or of
      // the attach line; a match at offset 0 is not selected.
      if (index > 0) {
        _editor.getSelectionProvider().setSelection(new TextSelection(index, 0));
      }
    }
  }


  /**
   * Pairs a node's text with its start and end offsets and a flag saying whether its code is kept.
   */
  protected class InternalNode {
    String  node;
    int     startIndex;
    int     endIndex;
    boolean isCodeToKeep;

    protected InternalNode(String node, int start, int end, boolean isCodeToKeep) {
      this.node = node;
      startIndex = start;
      endIndex = end;
      this.isCodeToKeep = isCodeToKeep;
    }
  }

  /**
   * Ids come from the marker lines of text; a tag is removed, with its text, only when it exists
   * and its text occurs in the given text, and the generated info is written back only if at least
   * one tag was removed.
   */
  public static void removeMpTagsFromGeneratedInfo(com.ibm.pdp.engine.ITextProcessor tp, String text) {
    ArrayList<String> ids = getIdsForMps(text);
    if (ids.size() == 0)
      return;
    boolean genInfoModified = false;
    IGenInfoBuilder genInfo = tp.getGeneratedInfo().toGeneratedInfoBuilder();
    for (int i = 0; i < ids.size(); i++) {
      IBuilderTag tag = genInfo.tagFromName(ids.get(i));
      if (tag!= null && text.indexOf(tag.getText().toString())!=-1) {
        genInfo.removeTagAndText(tag);
        genInfoModified = true;
      }
    }
    if (genInfoModified)
      ((ITextProcessor) tp).setGeneratedInfoKeepActualText(genInfo.toGeneratedInfo());
  }

  /**
   * For each marker line with "*!" at column 7, the id is the word starting at column 9 joined
   * with "_" to the id= value, e.g. "      *!XY id=12 ..." gives "XY_12"; when the id is on the
   * next line that line is consumed, and a marker with no id is skipped.
   */
  private static ArrayList<String> getIdsForMps(String text) {
    ArrayList<String> ids = new ArrayList<String>();
    final String newLine = PdpTool.determineDelimiterOfV2(text);
    String[] lines = text.split(newLine);
    for (int i = 0; i < lines.length; i++) {

      String line = lines[i];

      if (line.length() > 7 && line.substring(6).startsWith("*!")) { //$NON-NLS-1$
        boolean b = true;
        String lineId = line;
        if (line.indexOf("id=") < 0) {// id not in first line //$NON-NLS-1$
          if (i < lines.length - 1) {
            lineId = lines[i + 1];
          }
          if (lineId.indexOf("id=") > 0) {// id is the second line //$NON-NLS-1$
            i++;
          } else {
            b = false;
          }
        }
        if (b) {
          StringBuilder id = new StringBuilder();
          int end = line.substring(8).indexOf(" ");//$NON-NLS-1$
          id.append(line.substring(8, 8 + end));
          id.append("_");//$NON-NLS-1$
          int beg = lineId.indexOf("id=") + 3;//$NON-NLS-1$
          end = lineId.substring(beg).indexOf(" ");//$NON-NLS-1$
          end = end > 0 ? beg + end : lineId.length();
          id.append(lineId.substring(beg, end));
          ids.add(id.toString());
        }
      }
    }
    return ids;
  }

  /**
   * The usual checks disable the action for a node without sons, with a blocking dependent, or
   * whose sons are all non-syntactic; the two later checks can enable it again.
   */
  @Override
  public boolean isEnabled() {
    boolean isEnabled = super.isEnabled();
    if (isEnabled && _textNode.nbOfSons() == 0) {
      isEnabled = false;
    }
    if (isEnabled && !isMoveDependentsPossible(_textNode)) {
      isEnabled = false;
    }
    if (isEnabled && _textNode.nbOfSons() != 0 && isRealTerminal(_textNode)) {
      isEnabled = false;
    }

    if (!isEnabled) {
      isEnabled = isGeneratedFunctionOverridenInSpecific();
    }
    if (!isEnabled) {
      isEnabled = isEnabledBecauseOfAttach(_view.getController().getPattern().getName());
    }
    return isEnabled;
  }


  /**
   * @param newText
   * @param oldLabel
   * @param newLabel
   * @return
   */
  protected Object[] insertIndexForDoSubFunction(String newText, String oldLabel, String newLabel) {

    // The region to edit starts at the INDEXES tag for batch programs or AA200 otherwise, falling
    // back to WSS-CONTINUATION, and ends where WSS-CONTINUATION ends; without WSS-CONTINUATION the
    // text comes back unchanged with 0.
    int startIndex = 0;
    int endIndex = 0;
    ITextNode tn = null;
    if ("com.ibm.pdp.pacbase.batch".equals(_editor.getController().getPattern().getName())) { //$NON-NLS-1$
      tn = _textNode.getEditTree().nodeFromTagName("INDEXES"); //$NON-NLS-1$
    } else {
      tn = _textNode.getEditTree().nodeFromTagName("AA200"); //$NON-NLS-1$
    }
    if (tn != null) {
      startIndex = tn.beginIndex();
    }

    tn = _textNode.getEditTree().nodeFromTagName("WSS-CONTINUATION");//$NON-NLS-1$
    if (tn != null) {
      if (startIndex == 0) {
        startIndex = tn.beginIndex();
      }

      //Faire la meme recherhce pour l'index de fin
      endIndex = tn.endIndex();
    } else {
      return new Object[] { newText, 0 };
    }

    String text = newText.substring(startIndex, endIndex);
    String indexToCopy = oldLabel;
    StringBuilder sb = new StringBuilder();
    sb.append(newText.substring(0, startIndex));
    boolean found = false;
    boolean foundIndexes = false;
    String label = newLabel;
    String lineToCopy = ""; //$NON-NLS-1$
    boolean isSearchPossible = false;
    String[] lines = text.split(NEW_LINE);
    // Every original line is copied; entries are lines where "R" follows four characters after
    // "J". Example with new label "20CD" and entries J10AAR, J10BBR, J20ZZR: the first two compare
    // lower, and J10BBR is remembered when "10BB" is the old label, then J20ZZR compares higher,
    // so a copy relabeled J20CDR is written just before it.
    for (int i = 0; i < lines.length; i++) {
      String line = lines[i];
      if (line.trim().startsWith("01") && (line.contains(INDEXES_LEVEL01_BATCH) || line.contains(INDEXES_LEVEL01_OTHERS))) {//$NON-NLS-1$
        isSearchPossible = true;
      }
      if (isSearchPossible) {
        int index = line.indexOf("J"); //$NON-NLS-1$
        if (!found) {
          if (index > 0 && line.substring(index + 5).startsWith("R")) { //$NON-NLS-1$
            foundIndexes = true;
            String labelInLine = line.substring(index + 1, index + 5);
            // An entry equal to the new label means it is already in the table, so the text comes
            // back unchanged with 0.
            if (Ebcdic.stringCompare(labelInLine, label) == 0) {
              // dans ce cas on a trouver la place dans le table donc on ne
              // fait rien :-)
              return new Object[] { newText, 0 };
            } else if (Ebcdic.stringCompare(labelInLine, label) > 0) {
              String lineToInsert = new String(line);
              lineToInsert = lineToInsert.replace(labelInLine, label);
              // The inserted copy is limited to 72 columns.
              lineToInsert = lineToInsert.substring(0, Math.min(lineToInsert.length(), 72));
              sb.append(lineToInsert);
              sb.append(NEW_LINE);
              found = true;
            } else {
              if (Ebcdic.stringCompare(labelInLine, indexToCopy) == 0) {
                lineToCopy = line;
              }
            }
          }
          // When every entry compares lower, the remembered entry of the old label, relabeled, is
          // added before the first line without "J" after the table.
          if (index < 0 && foundIndexes) {// c'est le premier index sans J on
            // l'ajoute
            String lineToInsert = new String(line);
            lineToInsert = lineToCopy.replace(indexToCopy, label);
            sb.append(lineToInsert);
            sb.append(NEW_LINE);
            found = true;
          }
        }
      }
      sb.append(line).append(NEW_LINE);
    }
    sb.append(newText.substring(endIndex));
    return new Object[] { sb.toString(), startIndex };

  }
}
