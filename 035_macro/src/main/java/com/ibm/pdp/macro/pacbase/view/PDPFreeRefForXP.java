package com.ibm.pdp.macro.pacbase.view;

import com.ibm.pdp.explorer.designpath.PTDesignPath;
import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.PTResourceManager;
import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.explorer.model.tool.PTProjectScope;
import com.ibm.pdp.explorer.nature.PTNature;
import com.ibm.pdp.macro.pacbase.outline.OutlineCrossRefTableLabelProvider;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.editor.util.Util;
import com.ibm.pdp.widgets.ui.control.PDPText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Tree;

/**
 * A specific free reference widget for cross-reference dialogs
 *
 */
public class PDPFreeRefForXP extends PDPText {

  /** Copyright message */
  public final static String copyright = "Licensed Materials - Property of IBM\n" //
      + "5725-H03\n" //
      + "(C) Copyright IBM Corp. 2017.   All rights reserved.\n" //
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  /**
   * The tree for content proposal
   */
  Tree   _tree;

  /**
   * The entity type
   */
  String _entityType;

  /**
   * The old value beginning
   */
  protected Object oldValueBeginning;

  /**
   * The old value ending
   */
  protected Object oldValueEnding;

  /**
   * Construction constructor
   * 
   * @param parent the parent
   * @param style the style
   * @param tree the tree for content proposal
   * @param entityType the entity type
   */
  public PDPFreeRefForXP(Composite parent, int style, Tree tree, String entityType) {
    super(parent, style);
    _tree = tree;
    _entityType = entityType;
  }

  /**
   * Initialize (custom)
   * 
   * @param style the style
   */
  @Override
  protected void initialize(int style) {
    super.initialize(style);
    // The label provider renders both elements and the plain prefix strings offered as proposals.
    initContentAssist(new OutlineCrossRefTableLabelProvider(16), _tree,
        false);
    setEditable(true, true);
  }

  /**
   * Computes the content proposals for the current contents and cursor position
   * 
   * @param proposals the proposals
   * @param contents the current contents
   * @param position the cursor position
   * @return the matching proposals
   */
  public List<Object> getContentProposals(List<Object> proposals, String contents, int position) {
    // Besides computing proposals, this records in oldValueBeginning and oldValueEnding the text
    // that setValue must keep around the accepted proposal.
    List<Object> objects = new ArrayList<Object>();
    // delimiter depending on the element
    String delim = getDelim(contents);

    // The position must lie between 0 and contents.length(), or substring throws.
    String textBefore = contents.substring(0, position);
    String textAfter = "";
    if (contents.length() > position) {
      textAfter = contents.substring(position);
    }
    // The ending is kept as the whole contents when the cursor is at 0, and as the text after the
    // cursor when it is at 4 or beyond. Otherwise it is cleared.
    if (contents.trim().length() == 0) {
      oldValueBeginning = null;
      oldValueEnding = null;
      _entityType = "";
    } else if (position == 0) {
      oldValueBeginning = null;
      oldValueEnding = contents;
    } else if (position < 4) {
      oldValueBeginning = null;
      oldValueEnding = null;
    } else {
      oldValueBeginning = textBefore;
      oldValueEnding = textAfter;
    }

    List<IPTElement> elements = null;
    int currentPossition = position;
    // lastdelim is the index just past the last delimiter before the cursor, or 0 if there is
    // none. For "E=ABC" at position 5 with "=": lastdelim is 2, currentPossition is 3, the
    // beginning is "E=" and textBefore is "ABC".
    int lastdelim = textBefore.lastIndexOf(delim) + 1;
    currentPossition -= lastdelim;

    // Keep the text up to the last delimiter as beginning
    if (contents.length() >= lastdelim) {
      oldValueBeginning = contents.substring(0, lastdelim);
      textBefore = textBefore.substring(lastdelim);

    } else {
      oldValueBeginning = null;
    }

    // Proposals are computed only when the edited element is a ReferencedEntity.
    if (element != null && element instanceof ReferencedEntity) {
      // _entityType was set by getDelim from the prefix typed. While it is empty, only the
      // prefixes are offered.
      if (_entityType.trim().length() > 0) {
        // Get the stream + project hierarchy
        ReferencedEntity elt = (ReferencedEntity) element;
        String context = elt.getContext();
        PTNature nature = PTNature.getNature(context);
        PTLocation location = PTModelManager.getLocation(nature.getLocation());
        PTDesignPath designPath = location.getDesignPath(false);
        // Candidates are limited to the projects reachable from the entity's context in the local
        // stream, at first-level vision.
        String streamID = "_LOCAL_STREAM";
        PTProjectScope projectScope = new PTProjectScope(streamID, nature.getLocation(),
            designPath.getElementaryPaths());
        projectScope.setVision(1); // 1st level vision
        projectScope.setContext(context);

        Set<String> projects = projectScope.getRetainedProjects(streamID, location.getName());

        List<String> path = new ArrayList<String>(projects);
        elements = Util.filter(PTLocation.getSelected().getByFolder(_entityType), path);

        // and filter non applicable elements with current String
        for (IPTElement element : elements) {
          String text = element.getName();
          // This is a case-sensitive prefix match, since currentPossition equals
          // textBefore.length() here. "ABC" matches "ABCD" but not "abcd".
          if (text != null && text.length() >= textBefore.length()) {
            if (text.substring(0, currentPossition).equals(textBefore)) {
              objects.add(element);
            }
          }
        }
        // Only entity prefix
      } else {
        // Auto-raise reopens the proposal popup after a prefix is chosen.
        objects.addAll(Arrays.asList(new String[] {"E=", "D=", "S="}));
        setAutoRaiseContentAssit(true);
      }
    }
    return objects;
  }

  /**
   * Manage delimiter for cross-reference window
   *
   * @param contents the element contents
   * @return the determined delimiter
   */
  private String getDelim(String contents) {
    // As a side effect, this sets _entityType from the first prefix found anywhere in the
    // contents, checked in the order E=, D=, S=. Without a prefix, the previous type is kept.
    String delim = "";
    if (element != null && element instanceof ReferencedEntity) {
      if (contents.contains("E=")) {
        _entityType = "dataelement";

      } else if (contents.contains("D=")) {
        _entityType = "dataunit";

      } else if (contents.contains("S=")) {
        _entityType = "dataaggregate";
      }

      delim = "=";

    } else {
      delim = "-";
    }
    return delim;
  }

  /**
   * {@inheritDoc}
   * 
   * @see com.ibm.pdp.widgets.ui.control.PDPText#setDisplayText(java.lang.Object)
   */
  @Override
  public void setDisplayText(Object value) {

    // The element is shown by the name of its loaded resource, which is loaded on every call.
    if (value instanceof PTElement) {
      List<String> paths = null;
      RadicalEntity radicalObject = PTResourceManager.loadResource(((PTElement) value).getDocument(),
          paths, null);
      super.setDisplayText(radicalObject.getName());
    } else {
      super.setDisplayText(value);
    }

  }

  /**
   * Sets the value, keeping the text around the completed part
   * 
   * @param value the new value
   */
  @Override
  public void setValue(Object value) {
    // With nothing recorded, the value replaces the whole text. Otherwise the result is beginning,
    // then value, then ending. For example, "E=" plus element ABCD plus "" gives "E=ABCD".
    if (oldValueBeginning == null && oldValueEnding == null) {
      super.setValue(value);

    } else {

      StringBuffer newValue = new StringBuffer("");
      if (oldValueBeginning != null) {
        newValue.append(oldValueBeginning.toString());
      }

      // Properly sets the display text
      if (value instanceof PTElement) {
        List<String> paths = null;
        RadicalEntity radicalObject = PTResourceManager
            .loadResource(((PTElement) value).getDocument(), paths, null);
        newValue.append(radicalObject.getName());
      } else {
        newValue.append(value.toString());
      }

      if (oldValueEnding != null) {
        newValue.append(oldValueEnding.toString());
      }

      super.setValue(newValue.toString());
    }
  }

}
