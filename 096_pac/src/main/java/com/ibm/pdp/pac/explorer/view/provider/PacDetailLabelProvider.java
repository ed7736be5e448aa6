/*
 * Renders the search-result tree with icons and styled text. Project, folder and file nodes get a
 * plain label from getText and an icon from getImage. Detail lines are built in update from four
 * parts: the line number, the function, the quoted line text with each match highlighted, and an
 * optional origin drawn in a qualifier colour. Both stylers are created once in the constructor
 * from color-registry names. Listener registration is passed on to the shared decorator's
 * decorating provider.
 */
package com.ibm.pdp.pac.explorer.view.provider;

import com.ibm.pdp.explorer.model.PTModelLabel;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.tool.PTDecorator;
import com.ibm.pdp.pac.explorer.model.PacSearchInDetail;
import com.ibm.pdp.pac.explorer.model.PacSearchInFile;
import com.ibm.pdp.pac.explorer.model.PacSearchInFolder;
import com.ibm.pdp.pac.explorer.model.PacSearchInProject;
import com.ibm.pdp.pac.explorer.plugin.PacExplorerPlugin;

import java.util.Map;

import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.StyledCellLabelProvider;
import org.eclipse.jface.viewers.StyledString;
import org.eclipse.jface.viewers.StyledString.Styler;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.swt.graphics.Image;

/**
 * Label/Styling provider for a DetailPage line display. Namely: <br>
 * <tt>lineNumber: function    'line context'    (origin)</tt>
 */
public class PacDetailLabelProvider extends StyledCellLabelProvider {

  public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2013.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
  /**
   * Color-registry key for the highlight background; the match styler sets only this background
   * and leaves the foreground unchanged.
   */
  private static final String _HIGHLIGHT_BG_COLOR_NAME = "org.eclipse.search.ui.match.highlight";

  private PTDecorator _decorator;
  private Styler      _matchStyler;
  private Styler      _originStyler;

  public PacDetailLabelProvider() {
    super();
    _decorator = PTDecorator.getInstance();
    _matchStyler = StyledString.createColorRegistryStyler(null, _HIGHLIGHT_BG_COLOR_NAME);
    // Origin text gets only a foreground colour, taken from the "QUALIFIER_COLOR" registry key.
    _originStyler = StyledString.createColorRegistryStyler("QUALIFIER_COLOR", null);
  }

  public Image getImage(Object object) {
    // The generic "unknown" image is the fallback for any element that is not one of the four
    // search node kinds.
    Image image = PTExplorerPlugin.getDefault().getImage("unknown");
    if (object instanceof PacSearchInProject) {
      image = PacExplorerPlugin.getDefault().getImage("project");
    } else if (object instanceof PacSearchInFolder) {
      image = PacExplorerPlugin.getDefault().getImage("folder");
    } else if (object instanceof PacSearchInFile) {
      PacSearchInFile file = (PacSearchInFile) object;
      image = PacExplorerPlugin.getDefault().getImage("file");
      // Remote files get the "server_ovr" overlay drawn onto the plain file icon at quadrant 4.
      if (file.isRemote()) {
        String iconCode = "server_ovr";
        int quadrant = 4;
        image = PTDecorator.getInstance().decorateImage(image, iconCode, quadrant);
      }

    } else if (object instanceof PacSearchInDetail) {
      image = PacExplorerPlugin.getDefault().getImage("detail");
    }
    return image;
  }

  public String getText(Object object) {
    String label = PTModelLabel.getString(PTModelLabel._UNKNOWN);
    if (object instanceof PacSearchInProject) {
      PacSearchInProject project = (PacSearchInProject) object;
      String projectName = project.getName();
      // A leading '%' is dropped from the project name, so "%Proj" shows as "Proj"; an empty name
      // is left as is.
      if (projectName.length() > 0 && projectName.charAt(0) == '%') {
        projectName = projectName.substring(1);
      }
      label = projectName;
    } else if (object instanceof PacSearchInFolder) {
      PacSearchInFolder folder = (PacSearchInFolder) object;
      label = folder.getName();
    } else if (object instanceof PacSearchInFile) {
      PacSearchInFile file = (PacSearchInFile) object;
      StringBuilder buffer = new StringBuilder(file.getName());
      // For example, a file named "A.cbl" with 3 matches is labelled "A.cbl (3 matches)".
      buffer.append(" (").append(Integer.toString(file.getMatches())).append(" matches)");
      label = buffer.toString();
    } else if (object instanceof PacSearchInDetail) {
      // *No* displayed label, detail lines are rendered in update()

    }
    return label;
  }

  public void update(ViewerCell cell) {
    Object object = cell.getElement();
    StyledString styledString = null;

    // Handle line content and its offsets
    if (object instanceof PacSearchInDetail) {
      PacSearchInDetail detail = (PacSearchInDetail) object;
      // Line number
      styledString = new StyledString(String.valueOf(Integer.parseInt(detail.getLineNumber())));
      // Function
      styledString.append(": ").append(detail.getPacFunction());
      // Context and Offsets
      String lineContext = detail.getLineContext();
      StyledString matchedString = new StyledString("");
      // cursorIndex marks how much of lineContext has already been copied, and it only moves
      // forward.
      int cursorIndex = 0;
      for (Map.Entry<Integer, Integer> offset : detail.getOffsets().entrySet()) {
        // Offsets are absolute positions: the key is where a match starts and the value is where
        // it ends. Subtracting the line's own offset turns them into indices within lineContext.
        // For example, with a line offset of 100, the context "MOVE ABC TO X" and the entry
        // 105->108, the indices are 5 and 8, so "MOVE " is copied plain, "ABC" is highlighted, and
        // the cursor moves to 8.
        int farIndex = offset.getKey() - detail.getLineOffset();
        int nearIndex = offset.getValue() - detail.getLineOffset();
        // Consistency + bounds check
        if (cursorIndex > farIndex || farIndex > nearIndex || nearIndex > lineContext.length()) {
          matchedString = new StyledString(lineContext);
          // Moving the cursor to the end makes the trailing substring appended below empty, so the
          // line is not shown twice.
          cursorIndex = lineContext.length();
          // Abort computing and display full text
          break;
        }
        String beforeMatch = lineContext.substring(cursorIndex, farIndex);
        String match = lineContext.substring(farIndex, nearIndex);
        // New match found
        matchedString.append(beforeMatch);
        matchedString.append(match, _matchStyler);
        cursorIndex = nearIndex;
      }
      // Text after the last match is appended without style, which gives for example "12: F10
      // 'MOVE ABC TO X'".
      styledString.append("    '").append(matchedString).append(lineContext.substring(cursorIndex)).append("'");

      if (detail.getOrigin().length() > 0) {
        // Append a bit of space before origin
        styledString.append("    "); //$NON-NLS-1$
        StringBuilder buffer = new StringBuilder();
        buffer.append("(").append(detail.getOrigin()).append(")");
        styledString.append(buffer.toString(), _originStyler);
      }

    } else {
      // Handle static labels for different nodes (project, folder, file)
      styledString = new StyledString(getText(object));
    }
    // Text and style ranges come from the same StyledString, so the highlight ranges line up with
    // the characters. The image is set for each element before the superclass handles the cell.
    cell.setText(styledString.toString());
    cell.setStyleRanges(styledString.getStyleRanges());
    cell.setImage(getImage(object));
    super.update(cell);
  }

  public void setDisplayMode(int displayMode) {
  }

  public void addListener(ILabelProviderListener listener) {
    // Listeners are registered on the decorator's provider rather than on this one, so label
    // change events come from there.
    _decorator.getDecoratingProvider().addListener(listener);
  }

  public void removeListener(ILabelProviderListener listener) {
    _decorator.getDecoratingProvider().removeListener(listener);
  }

}
