package com.ibm.pdp.pacbase.extension.nodesview;

import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.ITagProperties;
import com.ibm.pdp.engine.internal.ITextProcessor;
import com.ibm.pdp.engine.tree.IEditTree;
import com.ibm.pdp.engine.tree.ITextNode;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.interfaces.IController;
import com.ibm.pdp.framework.interfaces.IGeneratedCodeStructureTreeView;
import com.ibm.pdp.framework.interfaces.IPattern;
import com.ibm.pdp.pacbase.FunctionUpdatesManager;
import com.ibm.pdp.pacbase.PacTool;
import com.ibm.pdp.pacbase.wizards.FunctionModel;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.MessageDialogWithToggle;
import org.eclipse.jface.text.TextSelection;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.part.WorkbenchPart;

/**
 * Pacbase Delete Function Action
 * 
 */
public class DeleteFunctionAction extends GsvFunctionAction {

  public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n"
      + "(C) Copyright IBM Corp. 2015, 2022.   All rights reserved.\n"
      + "US Government Users Restricted Rights - Use, duplication or disclosure "
      + "restricted by GSA ADP Schedule Contract with IBM Corp.";

  /**
   * Internal Message Dialog for the MessageDialogWithToggle dialog boxes
   *
   */
  protected class InternalMessageDialog extends MessageDialogWithToggle {

    boolean isGenerationRequired = false;
    String  initialMessage;

    protected InternalMessageDialog(Shell parentShell, String dialogTitle, Image dialogTitleImage, String dialogMessage,
        int dialogImageType, String[] dialogButtonLabels, int defaultIndex, String toggleMessage, boolean toggleState,
        boolean isGenerationRequired) {
      super(parentShell, dialogTitle, dialogTitleImage, dialogMessage, dialogImageType, dialogButtonLabels, defaultIndex,
          toggleMessage, toggleState);

      this.isGenerationRequired = isGenerationRequired;
      this.initialMessage = dialogMessage;
    }

    @Override
    protected Control createButtonBar(Composite parent) {
      Control c = super.createButtonBar(parent);
      if (isGenerationRequired) {
        // When the deletion needs a generation, OK starts disabled, so only the generate button or
        // Cancel can close the dialog.
        getButton(IDialogConstants.OK_ID).setEnabled(false);
      }
      return c;
    }

    @Override
    protected Button createToggleButton(Composite parent) {
      Button withDpts = super.createToggleButton(parent);
      withDpts.addSelectionListener(new SelectionAdapter() {
        @Override
        public void widgetSelected(SelectionEvent e) {
          super.widgetSelected(e);
          // OK is re-enabled and the message reset only when no generation is required; a required
          // generation keeps OK disabled whatever the toggle says.
          if (!isGenerationRequired) {
            getButton(IDialogConstants.OK_ID).setEnabled(true);
            message = initialMessage; // restores to original message.
            // Checking the toggle after a virtual-macro generation disables OK again and appends
            // the generation notice. Unchecking restores the initial message.
            if (getToggleState()) {
              // if OK button has been disabled because of required generation, keeps it disabled
              //  (this situation may happen when generation with virtual macro is activated).
              boolean genRequired = PacTool.isGenerationWithVirtualMacroAlreadyDone(
                  _view.getController().getTextProcessor().getGeneratedInfo());
              if (genRequired) {
                getButton(IDialogConstants.OK_ID).setEnabled(false);
                message += NEW_LINE + Messages.DeleteFunction_REQUIRED_GENERATION;
              }
            }
            messageLabel.setText(message);
            // Resizes the label to fit the new message length.
            messageLabel.pack();

          }
        }

      });
      return withDpts;
    }
  }

  /**
   * Constructor
   * 
   * @param view
   */
  public DeleteFunctionAction(IGeneratedCodeStructureTreeView view) {
    super(view);

    _titleAction = Messages.DeleteSubFunction_ACTION;
  }

  public void run() {
    // The view must be a WorkbenchPart or this cast throws.
    if (!isUpdatesAuthorized(_view.getController(), ((WorkbenchPart) _view).getSite().getShell()))
      return;

    IPattern pattern = _view.getController().getPattern();
    // Get User choice
    String title = " " + _textNode.getLabel().toString();
    String question = "";

    String function = "";
    String subFunction = "";
    // we check whether fonction is an ATTACHFUNCTION or a real function
    if (isAttachFunction(_textNode)) {
      title = Messages.DeleteFunction + title;
      question += Messages.DeleteFunction_QUESTION;
    } else {

      String fct = _textNode.getLabel().toString();
      // Characters 1-2 of the label are the function and the rest is the subfunction, so "XAB20"
      // gives "AB" and "20". A label shorter than 3 characters makes substring throw.
      function = fct.substring(1, 3);
      subFunction = fct.substring(3, fct.length());
      // We check whether the selected function is a subFunction
      if (_textNode.getLabel().length() > 3) {
        // Subfunction
        title = Messages.DeleteSubFunction + title;
        question += Messages.DeleteSubFunction_QUESTION;
      } else {
        // Function
        title = Messages.DeleteFunction + title;
        question += Messages.DeleteFunction_QUESTION;
      }
    }

    String[] buttons = new String[] {IDialogConstants.OK_LABEL, IDialogConstants.CANCEL_LABEL};

    boolean isGenerationRequired = false;
    // After a virtual-macro generation the dialog gets a third, middle button asking to generate;
    // otherwise it offers only OK and Cancel.
    if (PacTool.isGenerationWithVirtualMacroAlreadyDone(_view.getController().getTextProcessor().getGeneratedInfo())) {
      isGenerationRequired = CommonWizardFunctionAction.IsGenerationNeeded(pattern.getName(), function, subFunction);
      if (isGenerationRequired) {
        question += NEW_LINE + Messages.DeleteFunction_REQUIRED_GENERATION;
      }
      buttons = new String[] {IDialogConstants.OK_LABEL, Messages.DeleteFunction_OK_TO_GENERATE,
          IDialogConstants.CANCEL_LABEL};
    }

    // Generate InternalMessageDialog
    InternalMessageDialog dialogWithToggle = createDialog(_textNode, title, question, buttons, isGenerationRequired);

    // Display the dialog and get OK/Cancel choice
    boolean choice = false;
    boolean deleteDpdts = false;
    int returnCode = -1;

    // if generation with virtual macro has not been done yet -> standard confirmation dialog
    if (!PacTool.isGenerationWithVirtualMacroAlreadyDone(_view.getController().getTextProcessor()
        .getGeneratedInfo())
        && !isDeleteDependentsPossible(_textNode)) {
      // Reached only when no virtual-macro generation exists and some descendant blocks dependent
      // deletion. openConfirm is the static MessageDialog helper, so no toggle is shown and
      // deleteDpdts stays false.
      choice = InternalMessageDialog.openConfirm(_view.getTreeViewer().getTree().getShell(), title, question);

    } else { // with toggle button for generation with vm
      boolean viewToggle = true;
      if (_textNode != null && _textNode.isTagged()) {
        ITagProperties properties = _textNode.getProperties();
        if (properties != null) {
          String cat = properties.getProperty("category");
          // we do not display the toggle dialog box if selected function is an ATTACHFUNCTION and generation with vm
          // has already been done 
          // insure that _textNode item is an ATTACHFUNCTION call.
          if ("ATTACH_CATEGORY".equals(cat)) {
            // An ATTACH_CATEGORY node gets a plain question without the toggle, so its dependents
            // are never deleted here.
            viewToggle = false;
          }
        }
      }
      if (viewToggle) {
        returnCode = dialogWithToggle.open();
        // MessageDialogWithToggle maps the OK and Cancel labels to OK_ID (0) and CANCEL_ID (1) and
        // gives any other label its own id. So 1 means Cancel or a closed dialog in both button
        // layouts, and 0 means plain OK.
        if (returnCode > -1 && returnCode != 1) {
          choice = true;
          deleteDpdts = dialogWithToggle.getToggleState();
        }
      } else {
        choice = InternalMessageDialog.openQuestion(_view.getTreeViewer().getTree().getShell(), title, question);
        deleteDpdts = false;
      }
    }

    if (choice) {
      // On the toggle-less paths returnCode stays -1, and the generate button's id is non-zero.
      // Once a virtual-macro generation exists, only a plain OK on a function that needs no
      // generation reaches the direct delete below.
      if (PacTool.isGenerationWithVirtualMacroAlreadyDone(_view.getController().getTextProcessor()
          .getGeneratedInfo())
          && (returnCode != 0 || CommonWizardFunctionAction.IsGenerationNeeded(pattern.getName(), function, subFunction))) {
        manageDeletesWithVirtualMacro(_textNode, deleteDpdts);
      } else {
        // Dependents go only when the toggle was checked and the node has sons.
        if (deleteDpdts && _textNode.sons().hasNext()) {
          // Deletion with dependents (only for functions)
          deleteFunctionWithDependents(_textNode);
        } else {
          // Deletion of chosen function only
          deleteFunctionOnly(_textNode, null);
        }
      }
    }
  }

  /**
   * Check if this  textNode is of category ATTACHFUNCTION
   * @param textNode
   * @return true if textNode is of category ATTACHFUNCTION
   */
  private boolean isAttachFunction(ITextNode textNode) {

    if (textNode != null && textNode.isTagged()) {
      ITagProperties properties = textNode.getProperties();
      if (properties != null) {
        String cat = properties.getProperty("category");
        if ("ATTACH_CATEGORY".equals(cat)) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Check the sons of textNode (recursively) for non syntactic tags without physical macro property
   * @param textNode
   * @return false if such a tag is found among the descendants of textNode.
   */
  private boolean isDeleteDependentsPossible(ITextNode textNode) {
    // Any non-syntactic descendant with properties but no "mp" property makes the result false.
    // The loop stops at the first one, and a node without sons gives true.
    boolean possible = true;
    // for each son of the textNode.
    Iterator<ITextNode> it = textNode.sons();
    while (it.hasNext() && possible) {
      // retrieve the node as ITextNode
      ITextNode tn = it.next();

      // false if the node is not a generation tag
      if ((!(tn.isSyntacticTag()) && tn.getProperties() != null && tn.getProperties().getProperty("mp") == null)) {
        possible = false;
      } else { // otherwise, we apply the same test on this son AND ITS SONS. 
        possible = isDeleteDependentsPossible(tn);
      }
    }
    return possible;
  }

  /**
   * Build the InternalMessageDialog (message dialog with the checkbox added)
   * 
   * @param textNode
   * @param title
   * @param question
   * @param buttons
   * @param isGenerationRequired
   * @return the dialog
   */
  private InternalMessageDialog createDialog(ITextNode textNode, String title, String question,
      String[] buttons, boolean isGenerationRequired) {
    // Default button 0 is OK and the toggle starts unchecked, so deleteDpdts is false unless the
    // user checks it.
    return new InternalMessageDialog(_view.getTreeViewer().getTree().getShell(),
        title, null, question, MessageDialog.QUESTION, buttons, 0, Messages.Delete_WITH_DEPENDENTS, false,
        isGenerationRequired) {};
  }

  /**
   * Delete function with its dependencies
   * 
   * @param textNode
   */
  private void deleteFunctionWithDependents(ITextNode textNode) {
    // remove tags for physical macros
    removeMpTagsFromGeneratedInfo(textNode.getEditTree().getTextProcessor(), textNode.text().toString());
    // The physical-macro tags are removed first because the node's text is read before replaceText
    // removes it.
    textNode.getEditTree().getTextProcessor().replaceText(textNode.beginIndex(), textNode.endIndex(), "");
  }

  /**
   * Returns the function 's text cleared of references to the added macros by generator and the text of the function
   * without dependencies
   * 
   * @param textNode
   * @return String array with two cases: function  without dependent generated macros, function 's text with dependencies
   */
  public static String[] deleteFunction(ITextNode textNode) {
    String text = "";
    int index = textNode.beginIndex();
    StringBuilder fctText = new StringBuilder();

    // Sons are taken as ordered and non-overlapping. For a node spanning [10,50) with sons [15,20)
    // and [30,40), fctText is the text of [10,15), [20,30) and [40,50), and text is both sons'
    // text unless they carry "mp".
    if (textNode.sons().hasNext()) {
      Iterator<ITextNode> iterator = textNode.sons();
      while (iterator.hasNext()) {
        ITextNode tn = iterator.next();
        if (index < tn.beginIndex()) {
          fctText.append(textNode.getEditTree().getTextProcessor().getText().toString()
              .substring(index, tn.beginIndex()));
        }
        index = tn.endIndex();

        if ((tn.getProperties() == null || tn.getProperties().getProperty("mp") == null)) {
          text = text + tn.text();
        }

      }

    }

    if (index < textNode.endIndex()) {
      fctText.append(textNode.getEditTree().getTextProcessor().getText().toString()
          .substring(index, textNode.endIndex()));
    }
    // Index 0 is the sons' text without physical macros, which replaces the function. Index 1 is
    // the function's own text, which is scanned for tags to remove.
    return new String[] {text, fctText.toString()};
  }

  /**
   * Delete function only and protected zones in the AREA-ZONE : Case Tag = 'function name' and Generated Info = Tag + text if function + protected zones
   * 
   * @param textNode
   * @param _fum the FunctionUpdatesManager
   */
  public static void deleteFunctionOnly(ITextNode textNode, FunctionUpdatesManager _fum) {

    // Case Tag! = 'subfunction 'in DIPb or DCPb
    if (textNode.getLabel().length() > 3) {
      // Step One : Get the text to modify in the GIA
      // step One.1 : Read Text in the GIA
      textNode.getEditTree().rootNodes();

      // This branch needs at least two line delimiters in the node's text; with fewer, the
      // substring calls below throw.
      String fctContent = textNode.text().toString();
      String newLine = PdpTool.determineDelimiterOfV2(fctContent);

      // Computes the first piece of the code to modify with its tag
      // (and shorter than 80 characters)
      int index = fctContent.indexOf(newLine);

      String beginningToSearch = fctContent.substring(0, index);

      // Computes the last piece of the code to modify with its tag
      // (and shorter than 80 characters)
      // The method lastIndexOf find the index of the last newLine tag
      index = fctContent.lastIndexOf(newLine);
      // The second call of lastIndexOf help the algorithm to find the next
      // to last newLine tag
      index = fctContent.lastIndexOf(newLine, index - 1);
      // endToSearch starts at the second-to-last delimiter of the function text.
      String endToSearch = fctContent.substring(index);

      // We delete the tag and the sequence line which is 'lv0...'
      // This piece of code is used in order to delete all the new lines of
      // the end of the file
      // c.f. Second call of lastIndexOf + 7 in order jump the tag newline

      index = endToSearch.substring(newLine.length() + 7).indexOf(" ");
      endToSearch = endToSearch.substring(0, index + 7 + newLine.length());

      // Step Two : Create Function Update Manager and get the controller
      if (_fum == null) {
        // A caller may pass its own manager; one is built from the node's tree only when none is
        // given.
        _fum = new FunctionUpdatesManager(textNode.getEditTree());
      }

      // Step Three, Four
      // Step Three : Delete Function in the copy of the GIA and returns
      // the result (new text of the copy of GIA)
      // Step Four : We replace the old text (beginToSearch, endToSearch)
      // in the new text (newText) by the same text without level lines &
      // protected zones
      FunctionModel fm = new FunctionModel(false);

      String fct = textNode.getLabel().toString().substring(1, 3);
      fm.setFunction(fct);

      fct = textNode.getLabel().toString().substring(3);
      fm.setSubFunction(fct);

      // The model asks for level 100, which is why a level marker in beginningToSearch is
      // rewritten to "lv100" below so it can be found in the new text.
      fm.setLevel("100");

      StringBuilder newText = new StringBuilder();
      // Step Three
      newText.append(_fum.changeLevelFunction(fm));
      // STEP FOUR

      // Search the index in newText where the procedure start
      int procDivIndex = PacTool.searchTextInText(newText.toString(), " PROCEDURE DIVISION", true, true);
      // newText now starts at PROCEDURE DIVISION. The final replaceText applies procDivIndex to
      // the current text, so the text before that point must be identical in both.
      newText = newText.delete(0, procDivIndex);
      // If the cutting line is a level line we replace the level digits by
      // 'lv100'
      if (beginningToSearch.indexOf("lv") > 0) {
        String level = beginningToSearch.substring(beginningToSearch.indexOf("lv")).trim();
        beginningToSearch = beginningToSearch.replace(level, "lv100");
      }

      // eventually we find two occurences of ( *!DCF id=NEXT ...) and only
      // one is included in the function we want to delete
      // in this case we need to correct the value of beg which is the index of the first occurence of beginningToSearch
      int beg = newText.indexOf(beginningToSearch);
      // If beginningToSearch also occurs later, the 80 characters starting 400 before the
      // subfunction label line are compared with it. On a match, beg moves to one before that
      // point. The label line must lie at least 400 characters into newText, or substring throws.
      int secondBTS = newText.indexOf(beginningToSearch, beg + 1);
      if (secondBTS > 0) {
        // we get the level lines preceding the subfunction line which starts with '      *!SFCT ...'
        int indSubFct = newText.indexOf("      " + textNode.getLabel().toString());
        indSubFct -= 400; // ratable value
        String debSubFct = newText.substring(indSubFct, indSubFct + 80);
        if (debSubFct.trim().equals(beginningToSearch.trim())) {
          beg = indSubFct - 1;
        }
      }
      // we also have to modify the value of end to get at least an 'EXIT.'
      int end = newText.indexOf(endToSearch);
      end += newText.substring(end).indexOf("EXIT.");
      end += 5;
      end += newLine.length(); // add the line delimiter

      fctContent = newText.substring(beg, end);

      // Tags are looked up in the text being cut, before newText loses it.
      removeMpTagsFromGeneratedInfo(textNode.getEditTree().getTextProcessor(), fctContent);
      textNode.getEditTree().rootNodes();
      // remove Level tags
      newText.delete(beg, end);
      // replace text in the textProcessor
      textNode.getEditTree().getTextProcessor().replaceText(procDivIndex,
          textNode.getEditTree().getTextProcessor().getTextLength(), newText);
    } else {
      // Deletion of chosen function only
      String[] texts = deleteFunction(textNode);
      int begin = textNode.beginIndex();
      int end = textNode.endIndex();

      // Only tags found in the function's own text, outside its sons, are removed.
      removeMpTagsFromGeneratedInfo(textNode.getEditTree().getTextProcessor(), texts[1].toString());
      textNode.getEditTree().rootNodes();
      // If the sons' text is blank, the node is replaced by nothing.
      if (texts[0].trim().length() > 0) {
        textNode.getEditTree().getTextProcessor().replaceText(begin, end, texts[0]);
      } else
        textNode.getEditTree().getTextProcessor().replaceText(begin, end, "");
    }
  }

  /**
   * Delete with Generation With Virtual Macro
   * 
   * @param textNode
   * @param deleteDpdts (with or without dependents)
   */
  private void manageDeletesWithVirtualMacro(ITextNode textNode, boolean deleteDpdts) {
    /*
     * Objective: - generate the final text of the program AFTER deletion
     * - call the generation (ITool.generate(controller)) 
     * - save the new generated text contained in the controller.
     * The result of the deletion is catched but not set in the initial controller.
     * This result will be set only at the next real generation.
     */
    // Duplication of current controller in order not to write anything on the real controller
    IController duplicateController = createNewControler(_view.getAssociatedEditor());
    String sourceText = duplicateController.getTextProcessor().getText().toString();
    IEditTree editTree = duplicateController.getTextProcessor().getEditTree();
    editTree.rootNodes();
    String[] texts = new String[] {"", ""};
    // Set the new text in the GeneratedInfo of the duplicated controller.
    StringBuilder newText = new StringBuilder(sourceText.length());

    // textNode belongs to the view's tree, yet its offsets cut the duplicate's text, so both texts
    // must match up to the node's end.
    newText.append(sourceText.substring(0, textNode.beginIndex()));
    // A node without sons is cut out whole, and all its text is scanned for tags.
    if (textNode.nbOfSons() == 0) {
      newText.append(sourceText.substring(textNode.endIndex()));
      texts[1] = textNode.text().toString();
    } else {
      if (deleteDpdts) {
        // delete function with dependents.
        ArrayList<InternalNode> nodes = new ArrayList<InternalNode>();
        searchNodes(textNode, nodes);

        StringBuilder sb = new StringBuilder();
        // Only segments flagged isCodeToKeep survive, in document order. Text between the node's
        // start and its first leaf is never recorded, so it is dropped.
        for (InternalNode internalNode : nodes) {
          if (internalNode.isCodeToKeep) {
            sb.append(editTree.getTextProcessor().getText().subSequence(internalNode.startIndex,
                internalNode.endIndex));
          }
        }
        newText.append(sb);
        texts[1] = textNode.text().toString();
      } else {
        texts = deleteFunction(textNode);
        newText.append(texts[0]);
      }
      newText.append(sourceText.substring(textNode.endIndex()));
    }
    duplicateController.getTextProcessor().setText(newText);
    // Remove unwanted physical macro tags in the generatedInfo, because tags related to
    // those macros would remain in the final generated code if labels do not exist anymore.  
    removeMpTagsFromGeneratedInfo(duplicateController.getTextProcessor(), texts[1]);
    // reset functionOverridedBySpecific property value for deleted FUNCTION if it applies
    if (isGeneratedFunctionOverridenInSpecific()) {
      IGenInfoBuilder gib = duplicateController.getTextProcessor().getGeneratedInfo().toGeneratedInfoBuilder();
      IBuilderTag tag = gib.tagFromName(_textNode.enclosingTagName());
      if (tag != null) {
        tag.setProperty("functionOverridedBySpecific", "false");
      }
      // restores the generated text from the text of the initial generation.
      ((ITextProcessor) duplicateController.getTextProcessor()).setGeneratedInfoKeepActualText(gib.toGeneratedInfo());
    }

    // Call of the generation on the duplicated controller 
    if (generate(duplicateController, _view.getAssociatedEditor())) {
      _view.getAssociatedEditor().getSelectionProvider()
          .setSelection(new TextSelection(textNode.beginIndex() - 3, 0));
    }

  }

  /**
   * One text segment [startIndex, endIndex). node labels the segment, with the suffix "-code" for
   * gaps between leaves and "-FN" for a node's tail.
   */
  protected class InternalNode {
    String  node;
    int     startIndex;
    int     endIndex;
    boolean isCodeToKeep;

    protected InternalNode(String node, int start, int end, boolean isCodeToKeep) {
      this.node = node;
      this.startIndex = start;
      this.endIndex = end;
      this.isCodeToKeep = isCodeToKeep;
    }
  }

  // build a array of son nodes encapsulated in a textNode.
  /**
   * @param textNode
   * @param nodes
   */
  private void searchNodes(ITextNode textNode, ArrayList<InternalNode> nodes) {
    Iterator<ITextNode> it = textNode.sons();
    boolean isCodeToKeep = false;
    boolean isSpecificMP = false;
    // for each son of textNode
    while (it.hasNext()) {
      // retrieve the node as ITextNode
      ITextNode child = it.next();

      // A gap after the last recorded segment becomes a segment of its own, kept when the current
      // parent is a generated tag.
      if (nodes.size() > 0
          && child.beginIndex() > nodes.get(nodes.size() - 1).endIndex) {
        InternalNode in = nodes.get(nodes.size() - 1);
        nodes.add(new InternalNode(in.node + "-code", in.endIndex,
            child.beginIndex(), textNode.isGeneratedTag()));
      }
      // Only leaves and gaps are recorded; nodes with sons are recursed into.
      if (child.nbOfSons() > 0) {
        searchNodes(child, nodes);
      } else {
        // A leaf is kept if it is a generated tag, or if it is untagged under a generated parent.
        isCodeToKeep = child.isGeneratedTag();
        if (!child.isTagged() && child.parentNode().isGeneratedTag()) {
          // the tag has 0 sons and without tag.
          // if the parent node is a tag and is in a FUNCTION or is in a specific FUNCTION AND 
          // a MpTag in the same functionOverridedBySpecific as the universal MpTag has already been written in the specific code area 
          // then the code has to be kept else it has to be deleted
          isCodeToKeep = true;
        }
        // Generated leaves must carry properties, or getProperties() here yields null and throws.
        if (child.isGeneratedTag()) {
          // A generated leaf with an "mp" property is kept only under a generated parent, and only
          // when the previous leaf at this level was a generated tag too.
          if (child.getProperties().getProperty("mp") != null) {
            isCodeToKeep = false;
            if (textNode.isGeneratedTag() && !isSpecificMP) {
              isCodeToKeep = true;
            }
          }
        }
        // Records for the next leaf at this level whether this leaf was not a generated tag. A
        // sibling that has sons leaves it unchanged.
        isSpecificMP = !child.isGeneratedTag();
        nodes.add(new InternalNode(child.getLabel().toString(), child
            .beginIndex(), child.endIndex(), isCodeToKeep));
      }
    }
    // Text from the last recorded segment to this node's end is kept according to the node's own
    // generated flag.
    if (nodes.size() > 0 && textNode.endIndex() > nodes.get(nodes.size() - 1).endIndex) {
      nodes.add(new InternalNode(textNode.getLabel().toString() + "-FN",
          nodes.get(nodes.size() - 1).endIndex, textNode.endIndex(), textNode.isGeneratedTag()));
    }
  }

  /**
   * Remove the unwanted tags for the macro physical ( and the text) on the differents Part of the GeneratedInfo 
   * 
   * @param text : text of the function or of the sub-function
   */
  public static void removeMpTagsFromGeneratedInfo(com.ibm.pdp.engine.ITextProcessor tp, String text) {
    ArrayList<String> ids = getIdsForMps(text);
    // With no ids, the generated info is neither rebuilt nor written back.
    if (ids.size() == 0) {
      return; // no MP found in text
    }

    // search for the id of the label and the physical macro
    boolean genInfoModified = false;
    IGenInfoBuilder genInfo = tp.getGeneratedInfo().toGeneratedInfoBuilder();
    for (int i = 0; i < ids.size(); i++) {
      IBuilderTag tag = genInfo.tagFromName(ids.get(i));
      if (tag != null) {
        // check text of matching tag (*!) is contained in text
        if(! (text.indexOf(tag.getText().toString()) == -1)) {
          // text contains text of the tag. Physical Macro Tag has to be removed
          genInfo.removeTagAndText(tag);
          genInfoModified = true;
        }
      }
    }
    // The builder is written back only if at least one tag was removed.
    if (genInfoModified) {
      ((ITextProcessor) tp).setGeneratedInfoKeepActualText(genInfo.toGeneratedInfo());
    }
  }

  /**
   * Returns the list of (Macro Physical Names followed by '_' followed by Id) matching the (Macro Physicals followed by the Id) in the text.
   * 
   * @param text : text of the function or of the sub-function
   */
  private static ArrayList<String> getIdsForMps(String text) {
    ArrayList<String> ids = new ArrayList<String>();
    String newLine = PdpTool.determineDelimiterOfV2(text);
    // split treats the delimiter as a regular expression; "\n" and "\r\n" match literally.
    String[] lines = text.split(newLine);

    // search for the Id and the Macros Physical in the DCF Macro
    for (int i = 0; i < lines.length; i++) {
      String line = lines[i];
      // Only lines with "*!" at index 6 are examined; mp is the three characters that follow.
      if ((line.length() > 7) && ((line.substring(6)).startsWith("*!"))) {
        // the line is on the form '      *! MP id=...'
        String mp = line.substring(8, 11); // get the DCF, DVF, DMF, ....

        // check id=... is on the current line or on the "next" line in text
        boolean valid = true;
        String lineId = line;
        // Without "id=", the next line is read and then skipped. On the last line, or with "id="
        // at position 0 of the next line, the marker is ignored.
        if (line.indexOf("id=") < 0) {
          if (i < (lines.length - 1)) {
            // if isn't the last line, the next line is on the form '      *! id=ENDID'
            lineId = lines[i + 1];
          }
          if (!(lineId.indexOf("id=") > 0)) {
            // no id found either on the 'current' or on the 'next' line -> no change on this line
            valid = false;
          } else {
            // the id is on the next line => returns the identifier of the physical macro and its label made of the Id and Next because the Macro Physical is on 2 lines
            i++;
          }
        }
        if (valid) {
          StringBuilder id = new StringBuilder();
          // "      *!DCF id=X1 more" gives "DCF_X1". If no space follows the id, it runs to the
          // end of the line.
          int end = line.substring(8).indexOf(" ");
          id.append(line.substring(8, 8 + end));
          id.append("_");
          int beg = lineId.indexOf("id=") + 3;
          end = lineId.substring(beg).indexOf(" ");
          end = (end > 0) ? (beg + end) : lineId.length();
          id.append(lineId.substring(beg, end));
          ids.add(id.toString());
          // DCF, DIF and DVF markers also add the id with "_Next", such as "DCF_X1_Next".
          if (mp.equals("DCF") || mp.equals("DIF") || mp.equals("DVF")) {
            ids.add(id.append("_").append("Next").toString());
          }
        }
      } // endIf '      *! '
    } // end for currentLine   
    return ids;
  }

  /**
   * redefinition for isEnabled()
   */
  @Override
  public boolean isEnabled() {
    // Enabled when the inherited check passes, when the generated function is overridden in
    // specific code, or, failing both, when the pattern has an attach.
    boolean isEnabled = super.isEnabled();

    if (!isEnabled) {
      isEnabled = isGeneratedFunctionOverridenInSpecific();

    }

    if (!isEnabled) {

      // enabled on the presence of an attach in the current pattern

      return isEnabledBecauseOfAttach(_view.getController().getPattern().getName());

    } else {
      return isEnabled;
    }
  }
}
