/*
 * Adapts the generic override-tag action to Pacbase sort codes. It decides, for the controller's
 * selected model, which tags may not be overwritten, and it completes 9-sorted function tags when
 * they are updated. Closing tags named -FN get a fixed EXIT paragraph text, while opening tags
 * ending in A that lack a categ property get a generated -BODY child. All other tags go to the
 * superclass. The protected list is rebuilt lazily whenever the selected model differs from the
 * cached one.
 */
package com.ibm.pdp.macro.pacbase.action;

import com.ibm.pdp.macro.common.action.OverrideTagAction;
import com.ibm.pdp.macro.common.merge.NodeTag;
import com.ibm.pdp.macro.common.merge.NodeText;
import com.ibm.pdp.macro.pacbase.merge.PacbaseNodeTag;

import java.util.ArrayList;
import java.util.Properties;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;

/**
 * This class describes a override-tag pdp macro action for PacBase
 *
 */
public class OverridePacbaseTagAction extends OverrideTagAction {

  /**
   * Fills the class-wide per-model lists that setNotCrushableTags copies from; only the server
   * list holds the 9I and 9M entries.
   */
  public OverridePacbaseTagAction() {
    notCrushableBatchTags.add("A");
    notCrushableBatchTags.add("I  40   ");
    notCrushableBatchTags.add("160     ");
    notCrushableBatchTags.add("19999   ");
    notCrushableBatchTags.add("3");
    notCrushableBatchTags.add("3  0");
    notCrushableBatchTags.add("30");
    notCrushableBatchTags.add("30A");
    notCrushableBatchTags.add("300");
    notCrushableBatchTags.add("300A");
    notCrushableBatchTags.add("9");
    notCrushableBatchTags.add("99099999");
    notCrushableOnlineTags.add("A");
    notCrushableOnlineTags.add("I  40   ");
    notCrushableOnlineTags.add("160     ");
    notCrushableOnlineTags.add("19999   ");
    notCrushableOnlineTags.add("3");
    notCrushableOnlineTags.add("3  0");
    notCrushableOnlineTags.add("3 0");
    notCrushableOnlineTags.add("3 0A");
    notCrushableOnlineTags.add("3 00");
    notCrushableOnlineTags.add("3 00A");
    notCrushableOnlineTags.add("9");
    notCrushableServerTags.add("9I     G           A");
    notCrushableServerTags.add("9I     GC          A");
    notCrushableServerTags.add("9I     GC 999999999");
    notCrushableServerTags.add("9M     G           A");
  }

  static ArrayList<String> notCrushableBatchTags = new ArrayList<String>();
  static ArrayList<String> notCrushableOnlineTags = new ArrayList<String>();
  static ArrayList<String> notCrushableServerTags = new ArrayList<String>();

  static {
    // Sets initLine once, when the class loads, rather than in each instance.
    initLine = "      *";
  }

  /**
   * Model last used to fill notCrushableTags; a different selected model triggers a rebuild.
   */
  String model;

  @Override
  public void updateNode(NodeTag node) {
    String sort = node.getProperty("sort");
    // Sort "9  0" is excluded here and handled by the superclass, like every sort not starting
    // with 9.
    if (sort.startsWith("9") && !sort.equals("9  0")) {
      if (node.getName().endsWith("-FN")) {
        node.getProperties().setProperty("msp", getMspName());
        node.setFixedTag(true);
        createTextForEndNode(node);
      } else {
        if (sort.endsWith("A") && node.getProperty("categ") == null)
          createBodyNodeTag(node);
      }
    } else
      super.updateNode(node);
  }

  /**
   * Builds the paragraph header tag from the opening tag's sort, which needs at least six
   * characters. For sort "9AA0BBA", characters 1-2 give "AA" and 4-5 give "BB". That yields text "
   * FAABB.", name "FAABB-BODY" and sort "9AA0BBB", and the tag is placed before the node's first
   * child.
   */
  private void createBodyNodeTag(NodeTag node) {
    String sort = node.getProperty("sort");
    String function = sort.substring(1, 3);
    String subFunction = sort.substring(4, 6);

    NodeTag nTag = null;
    String name = "F" + function + subFunction;
    if (subFunction.length() == 0)
      subFunction = "  ";
    String text = "       " + name.trim() + ".";
    nTag = new PacbaseNodeTag(text.toString());
    Properties properties = new Properties();
    properties.setProperty("sort", "9" + function + "0" + subFunction + "B");
    properties.setProperty("msp", node.getProperty("msp"));
    nTag.setProperties(properties);
    name = name.trim() + "-BODY";
    nTag.setName(name);
    nTag.setFixedTag(true);
    node.addSonBefore(nTag, node.getFirstNode());
  }

  /**
   * The end tag's first text node is reused if present, otherwise one is appended; for name
   * "FAABB-FN" the text becomes "       FAABB-FN.    EXIT.".
   */
  private void createTextForEndNode(NodeTag node) {
    NodeText nText;
    nText = node.getFirstNodeText();
    String content = "       " + node.getName().trim() + ".    EXIT.";
    if (nText == null) {
      nText = new NodeText();
      nText.setInitContent(content);
      node.addSon(nText);
    } else
      nText.setInitContent(content);
  }

  /*
   **************************************************************
   * Management of tags that cannot be eradicated*
   **************************************************************
   */
  /**
   * Returns the list of tags that cannot be eradicated
   * 
   * @return the list of not eradicable tags
   * @see com.ibm.pdp.macro.common.action.OverrideTagAction#getNotCrushableTags()
   */
  protected ArrayList<String> getNotCrushableTags() {
    String selectModel = _view.getControler().getSelectedModel();
    // A model other than batch, dialog, client or server leaves the list empty, so every later
    // call rebuilds it.
    if (notCrushableTags.isEmpty() || !selectModel.equals(model)) {
      setNotCrushableTags(selectModel);
      model = selectModel;
    }
    return notCrushableTags;
  }

  /**
   * Sets the list of not eradicable
   * 
   * @param model the given model
   */
  private void setNotCrushableTags(String model) {
    notCrushableTags = new ArrayList<String>();
    if (model.equals("batch"))
      notCrushableTags.addAll(notCrushableBatchTags);
    else if (model.equals("dialog") || model.equals("client"))
      notCrushableTags.addAll(notCrushableOnlineTags);
    else if (model.equals("server"))
      notCrushableTags.addAll(notCrushableServerTags);
  }

  @Override
  public void selectionChanged(IAction action, ISelection selection) {
    super.selectionChanged(action, selection);
    if (action.isEnabled()) {
      // End tags named -FN are never offered for override, and neither are tags that have a categ
      // property but no msp property.
      if (getNode().getName().endsWith("-FN"))
        action.setEnabled(false);
      if (getNode()!= null && getNode().getProperty("categ") != null &&
          getNode().getProperty("msp") == null)
        action.setEnabled(false);
    }
  }
}
