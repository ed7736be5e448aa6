package com.ibm.pdp.framework.views;

import com.ibm.pdp.engine.IProblem;
import com.ibm.pdp.engine.ITagProperties;
import com.ibm.pdp.engine.ITextProcessor;
import com.ibm.pdp.engine.TextStatus;
import com.ibm.pdp.engine.extension.IEditTreeExtension;
import com.ibm.pdp.engine.extension.ITextAnalyzer;
import com.ibm.pdp.engine.extension.ITextScanner;
import com.ibm.pdp.engine.tree.IEditTree;
import com.ibm.pdp.engine.tree.ITextNode;
import com.ibm.pdp.engine.turbo.core.SyntacticInfo;
import com.ibm.pdp.engine.turbo.core.SyntacticTag;
import com.ibm.pdp.engine.turbo.impl.TextProcessor;
import com.ibm.pdp.engine.turbo.tree.SegmentNode;
import com.ibm.pdp.framework.PdpPlugin;
import com.ibm.pdp.framework.PdpUIConstants;
import com.ibm.pdp.framework.Trace;
import com.ibm.pdp.framework.designview.DecoratorDrawer;
import com.ibm.pdp.framework.designview.DecoratorLevelDrawer;
import com.ibm.pdp.framework.graphictools.PdpColorTool;
import com.ibm.pdp.framework.interfaces.IController;
import com.ibm.pdp.framework.interfaces.internal.IGeneratedCodeStructureViewExtension;
import com.ibm.pdp.framework.preferences.PdpFmwkPreferenceTool;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.CellLabelProvider;
import org.eclipse.jface.viewers.IColorProvider;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;

/**
 * Label provider for the generated code structure tree. Column 0 shows the node label and a status
 * icon decorated with level and problem overlays. Non-node elements get no image or colour.
 */
public class GeneratedCodeStructureTreeViewLabelProvider extends CellLabelProvider implements IColorProvider,
  ILabelProvider, ITableLabelProvider {
  
  /** The Generated structure TreeView generated Code node icon name */
  private static final String GENERATED_ICON = "icons/generatednodesview/modelview2.gif";
  
  /** The Generated structure TreeView inserted Code node icon name */
  private static final String ADDED_ICON = "icons/generatednodesview/insertcode.png";
  
  /** The Generated structure TreeView deleted Code node icon name */
  private static final String DELETED_ICON = "icons/generatednodesview/removedcode.png";
  
  /** The Generated structure TreeView modified Code node icon name */
  private static final String MODIFIED_ICON = "icons/generatednodesview/modifiedcode2.png";
  
  /** The Generated structure TreeView reformatted Code node icon name */
  private static final String REFORMATTED_ICON = "icons/generatednodesview/reformattedcode.png";
  
  /** The Generated structure TreeView macro node icon name */
  private static final String MACRO_ICON = "icons/generatednodesview/PacMacro.gif";
  
  /** The directory of the icons to overlay */
  private static final String ICONS_DIR = "icons/decorators/";
  
  /** The floating error icon name */
  private static final String ERROR_ICON_NAME = "error_co.gif";
  
  /** The floating warning icon name */
  private static final String WARNING_ICON_NAME = "warn_ovr.gif";
  
  /** An Error type node */
  private static final int ERROR_TYPE         = 2;
  
  /** A Warning type node */
  private static final int WARNING_TYPE       = 1;
  
  /** An all right type node */
  private static final int ALL_RIGHT_TYPE     = 0;
  
  /** Key for level properties */
  private static final String LEVEL_PROP = "Level"; //$NON-NLS-1$
  
  /** label value for generated function pac_function */
  private static final String PAC_FUNCTION_CATEGORY_VALUE = "pac_function"; 
  
  /** Label for synctactic tag category */
  private static final String SYNTACTIC_TAG_CATEGORY = "category";
  
  /** Label for synctactic tag level */
  private static final String LEVEL_PROPERTY = "level";
  
  /** Label for synctactic tag action */
  private static final String ACTION_PROPERTY = "action";
  
  /** Label for synctactic tag reference */
  private static final String REF_PROPERTY = "ref";
  
  /** string to isolate the macro name from the node label */
  private static final String MACRO_NAME_START = "   [";
  
  private static final String MACRO_NAME_END = "]";

  /** Flag for generated function title display */
  private static boolean DISPLAY_FUNCTION_TITLE = true;
  
  /** The Text Processor */
  private ITextProcessor _textProcessor;
  
  /** The Controller */
  private IController _controler;
  
	/** The new line string */
	private String NEW_LINE = "\n";	
  
  public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
      + "5725-H03\n" //$NON-NLS-1$
      + "(C) Copyright IBM Corp. 2010, 2018.   All rights reserved.\n" //$NON-NLS-1$
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$ 
  
  
  /*
   * (non-Javadoc)
   * @see org.eclipse.jface.viewers.IColorProvider#getBackground(java.lang.Object)
   */
  
  public Color getBackground(Object element) {
    return null;
  }
  
  
  /*
   * (non-Javadoc)
   * @see org.eclipse.jface.viewers.IColorProvider#getForeground(java.lang.Object)
   */
  
  public Color getForeground(Object element) {
    if (element instanceof ITextNode) {
      ITextNode node = (ITextNode) element;
      TextStatus state = node.getTextStatus();
      // Unchanged and reformatted nodes use the generated-code colour. Inserted, modified and
      // deleted nodes use the default editor foreground, so they stand out from generated code.
      if (state == TextStatus.Unchanged || state == TextStatus.Reformated) return PdpColorTool.getGeneratedCodeColor();
      return PdpUIConstants.DEFAULT_TA.getForeground();
    }
    return null;
  }
  
  
  /*
   * (non-Javadoc)
   * @see org.eclipse.jface.viewers.ILabelProvider#getImage(java.lang.Object)
   */
  
  public Image getImage(Object element) {
    if (!(element instanceof ITextNode)) return null;
    String errorState = ""; //$NON-NLS-1$
    String level = ""; //$NON-NLS-1$
    String baseIconPath = ""; //$NON-NLS-1$
    String completeIconPath = ""; //$NON-NLS-1$
    // pool of icons to avoid initializing all icons for nothing
    ITextNode node = (ITextNode) element;
    
    Image baseImage = null;
    
    // An error takes precedence over a warning. The suffix becomes part of the pool key, so the
    // same base icon is cached separately for each problem state.
    int pbType = getProblemType(node); 
    if (pbType == ERROR_TYPE)        errorState = "_error"; //$NON-NLS-1$
    else if (pbType == WARNING_TYPE) errorState = "_warning"; //$NON-NLS-1$
    
    // Compute the base icon to use depending on text status
    if (node.getTextStatus() == TextStatus.Unchanged) {
      // Unchanged and Original Text implies Generated code
      String mspName = getMacroName(node);
      if (mspName == null) baseIconPath = GENERATED_ICON;
      else                 baseIconPath = MACRO_ICON;
    } else if (node.getTextStatus() == TextStatus.Reformated) {
      // If all childrens are deleted, it is better to tell the user that the code is all deleted.
      boolean allChildrensDeleted = true;
      // A reformatted node with no sons keeps allChildrensDeleted true, so it also gets the
      // deleted icon.
      if (node.nbOfSons() > 0) {
        Iterator<ITextNode> it = node.sons();
        while (it.hasNext()) {
          ITextNode iTextNode = it.next();
          if (iTextNode.getTextStatus() != TextStatus.Deleted) {
            allChildrensDeleted = false;
            break;
          }
        }
      }
      if (allChildrensDeleted) {
        baseIconPath = DELETED_ICON;
      } else {
        baseIconPath = REFORMATTED_ICON;
      }
    } else if (node.getTextStatus() == TextStatus.Deleted) {
      baseIconPath = DELETED_ICON;
    } else if (node.getTextStatus() == TextStatus.Inserted) {
      baseIconPath = ADDED_ICON;
    } else if (node.getTextStatus() == TextStatus.Modified) {
      baseIconPath = MODIFIED_ICON;
    }
    
    // get the level from syntactic info.
    SyntacticInfo synInfo = ((TextProcessor)node.getEditTree().getTextProcessor()).getChangeSet().getSyntacticInfo();
    // The level from syntactic info is looked up by the node label. When it is non-empty, it
    // overrides the property level computed below.
    SyntacticTag tag = synInfo == null ? null : synInfo.unfilteredTagFromName(node.getLabel().toString());
    String levelPlus= "";
    if (tag != null) {
      levelPlus = tag.getProperty("level");					
    }
    
    // get the level from node properties
    boolean hasLevel = node.getProperties() != null && node.getProperties().getProperty(LEVEL_PROP) != null;
    // A property level is kept only for generated (non user) text, or for user text whose tag
    // category is pac_function.
    if (hasLevel) { // assess the "hasLevel" computation to "true" if still "true"
      // display level on generated code or on pac_function tags only
      hasLevel = !node.getTextStatus().isUserText() || (node.getProperties().getProperty(SYNTACTIC_TAG_CATEGORY) != null &&
          node.getProperties().getProperty(SYNTACTIC_TAG_CATEGORY).equals(PAC_FUNCTION_CATEGORY_VALUE));
    }
    if (hasLevel) {
      level = node.getProperties().getProperty(LEVEL_PROP);
      // levels containing a dot are not displayed
      if (level.indexOf('.') > 0) level = "";
    }
    if(levelPlus !=null && !"".equals(levelPlus)) {
    	level = levelPlus;
    }
    
    // Check the image in the pool
    completeIconPath = baseIconPath + errorState + level;
    baseImage = PdpPlugin.getImage(completeIconPath);
    if (baseImage != null) return baseImage;
    
    // at least display the baseImage (may be null ?...).
    baseImage = PdpPlugin.getImage(baseIconPath);
    if (pbType == ALL_RIGHT_TYPE && level.length() == 0) { 
      // no problems, no level: display the baseIcon without any decoration
      return baseImage;
    } else {
      // compute the error icon to use
      ImageDescriptor id = null;
      if (pbType == ERROR_TYPE) id = PdpPlugin.getImageDescriptor(ICONS_DIR + ERROR_ICON_NAME);
      else
      if (pbType == WARNING_TYPE) id = PdpPlugin.getImageDescriptor(ICONS_DIR + WARNING_ICON_NAME);
      // compute the level image
      Image levelImage = null;
      if (level.length() > 0) baseImage = levelImage = new DecoratorLevelDrawer(
        baseImage,
        level,
        4, // quadrant
        true).createImage();
      // Here, we have a baseImage, eventually decorated with level and we want to overlay error/warning icons
      Image overlayedImage = new DecoratorDrawer(baseImage, id, 3 /* quadrant */).createImage();
      // The level image is drawn into the overlaid one and is not kept.
      if (levelImage != null) levelImage.dispose();
      // The composed image is stored under the composite key, so the next call with the same state
      // returns at the pool lookup instead of drawing again.
      PdpPlugin.putImageInImagesPool(completeIconPath, overlayedImage);
      return overlayedImage;
    }
  }
  
  /**
   * This returns the non-empty "msp" property of a tagged node. It returns null for untagged
   * nodes, missing properties or an empty name. A non-null result switches the icon to MACRO_ICON
   * and appends the name to the label.
   */
  private String getMacroName(ITextNode aNode)
  {
    if (!aNode.isTagged()) return null; // the node must be a tag.
    ITagProperties properties = aNode.getProperties();
    if (properties != null) {
      String mspName = properties.getProperty("msp");
      if (mspName != null && !mspName.isEmpty()) return mspName; // name found in tag properties of msp
    }
    return null;
  }
  
  // get the node status
  private int getProblemType(ITextNode node) {
    int type = ALL_RIGHT_TYPE;
    if (_textProcessor == null) { // may happen sometimes
      return type;
    }
    int beginIdx = node.beginIndex();
    int endIdx = node.endIndex();
    Iterator<IProblem> problems = _textProcessor.problems(beginIdx, endIdx);
    while (problems.hasNext()) {
      IProblem aPb = problems.next();
      if (aPb.isError()) return ERROR_TYPE;
      if (aPb.isWarning()) type = WARNING_TYPE;
    }
    return type;
  }
  
  /*
   * (non-Javadoc)
   * @see org.eclipse.jface.viewers.ILabelProvider#getText(java.lang.Object)
   */
  
  public String getText(Object element) {
    // A null element gives an empty string, and a non-node element gives its toString.
    if (!(element instanceof ITextNode)) return element == null ? "" : element.toString(); //$NON-NLS-1$
    ITextNode aNode = (ITextNode) element;
    // use label value as default displayed value
    String nodeLabel = (String) aNode.getLabel();
    // a "GSVLabel" property replaces the label
    if (aNode.getProperties() != null && aNode.getProperties().getProperty("GSVLabel") != null) {
      nodeLabel = aNode.getProperties().getProperty("GSVLabel");
    }
    // Example: label "AB10" with msp "XYZ" gives "AB10   [XYZ]", followed by any label supplement.
    StringBuilder text = new StringBuilder(nodeLabel);
    
    String mspName = getMacroName(aNode);
    if (mspName != null) {
      text.append(MACRO_NAME_START);
      text.append(mspName);
      text.append(MACRO_NAME_END);
    }
    
    // The supplement comes from the enclosing generated tag for generated tags, and from the
    // node's own properties for other tagged nodes.
    if (DISPLAY_FUNCTION_TITLE) {
        String s = null;
        if (aNode.isGeneratedTag()) {
          s = aNode.enclosingGeneratedTag().getProperty("GSV_NODE_LABEL_SUPPLEMENT");
        } else if (aNode.isTagged()) {
          ITagProperties prop = aNode.getProperties();
          s = prop.getProperty("GSV_NODE_LABEL_SUPPLEMENT");
        }
          
        if (s != null) text.append(s);
    }
    return text.toString();
  }
  
  
  public ITextProcessor get_textProcessor() {
    return _textProcessor;
  }
  
  private void feedNodesPropertiesWithComments() {
	  long startTime = System.currentTimeMillis(); // time measure
	  IEditTree editTree = _textProcessor.getEditTree();
	  if (_controler.getPattern().getTextProcessorExtension() == null) return;
	  IEditTreeExtension iete = _controler.getPattern().getTextProcessorExtension().getEditTreeExtension();
	  if (iete == null) return;
	  ITextAnalyzer psta = iete.newTextAnalyzer();
	  psta.setEditTree(editTree);
	  psta.setText(_textProcessor.getText());
	  ITextScanner scanner = psta.newScanner(0, _textProcessor.getTextLength());
	  while (scanner.scan()) {
		  // we target only tag comment connected to the node
		  if (!scanner.isBeginIndex()) continue;
		  Map<String,String> properties = scanner.getTagProperties();
		  if (properties == null) continue; // we are interested in tags !!
		  // overcome comments and procedure sections !
		  String value = properties.get(SYNTACTIC_TAG_CATEGORY);
		  if (value == null || value.startsWith("procedure")) continue;
		  if (!value.equals(PAC_FUNCTION_CATEGORY_VALUE)) break; // No more pac_function tags
		  // find the node associated to the tag
		  ITextNode node = editTree.nodeFromTagName(scanner.getTagName()); // the related sg tag
		  if (node!=null && node.isGeneratedTag()) {
			  String value2 = properties.get("GSV_NODE_LABEL_SUPPLEMENT");
			  if (value2 != null) {
				  node.enclosingGeneratedTag().setProperty("GSV_NODE_LABEL_SUPPLEMENT", value2);
			  }
		  }
	  }
	  long endTime = System.currentTimeMillis(); // time measure
	  if (Trace.traceOn) Trace.outPrintln("GeneratedCodeStructureTreeViewLabelProvider.feedNodesProperties elapsed : " + (endTime-startTime));
  }


/**
 * A null controller is ignored and the previous state is kept. The long-label preference is stored
 * in a static field, so it affects every instance of this provider.
 */
public void setController(IController controler) {
    if (controler == null) return;
    _controler = controler;
    _textProcessor = controler.getTextProcessor();
    DISPLAY_FUNCTION_TITLE = PdpFmwkPreferenceTool.displayNodesLongLabels();
  }
  
  /**
   * Only column 0 carries an image.
   */
  public Image getColumnImage(Object element, int columnIndex) {
    if (columnIndex == 0) {
      return getImage(element);
    }
    return null;
  }

  /**
   * Column 0 shows the label, and every other column shows the condition flattened to one line.
   */
  public String getColumnText(Object element, int columnIndex) {
    if (columnIndex == 0) {
      return getText(element);
    } else {
      return getCondition(element, false);
    }
  }
  
  /**
   * When the action starts with '*', this returns the action and ref separated by a space, e.g.
   * "*A" and "R1" give "*A R1". Otherwise it returns "".
   */
  String getActionAndRef(Object element)
  {
    if (element instanceof SegmentNode) {
      SegmentNode node = (SegmentNode) element;
      ITagProperties tagProperties = node.getProperties();
      String action = null;
      if (tagProperties != null) {
        action = tagProperties.getProperty(ACTION_PROPERTY);
      }
      if (action != null && action.charAt(0) == '*') {
        StringBuilder sb = new StringBuilder();
        sb.append(action);
        sb.append(" ");
        sb.append(tagProperties.getProperty(REF_PROPERTY));
        return sb.toString();
      }
    }
    return "";
  }
  
  /**
   * Returns the type (AA, CT, EM, etc) for the element (node).
   * @param element the node
   * @return the type, "BL" by default for a node with a level, or an empty string
   */
  String getType(Object element)
  {
    if (element instanceof ITextNode) {
      // getLevel returns "" rather than null when there is no level, so the length test does the
      // filtering. The first extension giving a non-blank type wins; "BL" is the default for a
      // node with a two-character level.
      String level = getLevel(element);
      if (level != null) {
      	if (level.length() == 2) {	
      		// it is a generated code tag
      		ITextNode textNode = (ITextNode)element;
      		List<IGeneratedCodeStructureViewExtension> list = GeneratedCodeStructureViewExtensionMgr.getGeneratedCodeStructureViewExtensions();
      		for (int i = 0; i < list.size(); i++) {
      			IGeneratedCodeStructureViewExtension mcExt = list.get(i);
      			String[] typeAndCondition = mcExt.getConditionFrom(textNode);
      			if (typeAndCondition[0].trim().length() > 0) {
      				return typeAndCondition[0];
      			}
      		}
      		return "BL";
      	}
      }
    }
    return "";
  }
  
  /**
   * Returns the two-character level of the element (node).
   * @param element the node
   * @return the level, or an empty string
   */
  String getLevel(Object element)
  {
    if (element instanceof ITextNode) {
      ITextNode textNode = (ITextNode)element;
      String level = null;
      // 1st case syntactic tag
      if(textNode.isSyntacticTag()) {
    	  ITagProperties prop = textNode.getProperties();
    	  level = prop.getProperty(LEVEL_PROPERTY);
      }
      // Second case generated tag direct
      if(textNode.isGeneratedTag()) {
          // get the level from syntactic info for re-calculated node.
          SyntacticInfo synInfo = ((TextProcessor)textNode.getEditTree().getTextProcessor()).getChangeSet().getSyntacticInfo();
          SyntacticTag tag = synInfo == null ? null : synInfo.unfilteredTagFromName(textNode.getLabel().toString());
          // For a generated tag, the syntactic info level is used unless the trimmed label is 3
          // characters long. In that case, or with no syntactic tag, the node's own level property
          // is used. This result replaces any level read as a syntactic tag above.
          if(tag != null && textNode.getLabel().toString().trim().length()!=3) {
            // get the level
        	  level = tag.getProperty("level");		
    	  }else{
    		  ITagProperties tagProperties = textNode.getProperties();
    		  if (tagProperties != null) {
    			  level = tagProperties.getProperty(LEVEL_PROPERTY);
    		  }
    	  }
      }	  
      if (level != null) {
      	// Only two-character levels are returned, e.g. "05". A level of "5" or "105" gives "".
      	if (level.length() == 2) {	
      		return level;
      	}
      }
    }
    return "";
  }

  
  /**
   * Returns the condition or an empty string if there is no condition.
   * @param element the node
   * @param multiLine whether the condition may keep its line breaks
   * @return the condition, or an empty string
   */
  String getCondition(Object element, boolean multiLine)
  {
	  try {
	    if (!(element instanceof ITextNode)) return "";
	    if (getLevel(element) == null) return "";
	    ITextNode textNode = (ITextNode)element;
	    String text = textNode.text().toString();
	    if (text.contains("IF")) {
	      List<IGeneratedCodeStructureViewExtension> list = GeneratedCodeStructureViewExtensionMgr.getGeneratedCodeStructureViewExtensions();
	      for (int i = 0; i < list.size(); i++) {
	        IGeneratedCodeStructureViewExtension mcExt = list.get(i);
	        String label = textNode.getLabel().toString().trim();
	        // A condition is asked for only when the node text contains "IF" and the trimmed label
	        // is 3 or 5 characters long. The first extension returning a non-null condition wins.
	        if (label.length() == 3 || label.length() == 5) {
	          String[] typeAndCondition = mcExt.getConditionFrom(textNode);
	          String condition = typeAndCondition[1];
	          if (condition != null) {
	            // Runs of whitespace collapse to one space, e.g. "A = 1\n      AND B" becomes "A =
	            // 1 AND B", which keeps the table cell on one line.
	            if (!multiLine) return condition.replaceAll("\\s+", " "); // In case the condition has more than 1 line (carriage returns)
	            return condition;
	          }
	        }
	      }
	      return "";
	    } else {
	      return "";
	    }
	  } catch (Exception e) {
	    return "";
	  }
  }
  
	/**
	 * Recalculates for the condition. Searches for the condition from the text in line with trim.
	 */
	private String searchCondition(String text, boolean multiLine)
	{
		int indexOfIf = text.indexOf("IF ");
		if (indexOfIf == -1) {
			indexOfIf = text.indexOf("IF");
			indexOfIf += "IF".length();
		} else {
			indexOfIf += "IF ".length();
		}
		
		// Carriage returns still in the text ?
		// First carriage return could be before beginning found of first IF
		int startOfLineIndex = text.indexOf(NEW_LINE);
		if (startOfLineIndex == -1) {
			// No carriage returns still in the text
			String line = text;
			String subLine = line;
			if (line.length() > 72) {
				subLine = line.substring(indexOfIf, 72).trim();
			} else if (line.length() >= 7) {
				subLine = line.substring(indexOfIf).trim();
			}
			return subLine;
		}
		
		startOfLineIndex = 0;
		boolean nextSentenceFound = false;
		int NLIndex = text.indexOf(NEW_LINE, startOfLineIndex);
		StringBuilder condition = new StringBuilder();
		
		
		while (NLIndex != -1) {
			// Jump the beginning of the lines before the first IF found
			if (indexOfIf > NLIndex) {
				startOfLineIndex = NLIndex + NEW_LINE.length();
				NLIndex = text.indexOf(NEW_LINE, startOfLineIndex);
				continue;
			}
			String line = text.substring(startOfLineIndex, NLIndex);
			String subLine = line;
			boolean lineWithFirstIf = startOfLineIndex <= indexOfIf; 
			if (line.length() > 72) {
				subLine = lineWithFirstIf ? line.substring(indexOfIf-startOfLineIndex, 72).trim() : line.substring(7, 72).trim();
			} else if (line.length() >= 7) {
				subLine = lineWithFirstIf ? line.substring(indexOfIf-startOfLineIndex).trim() : line.substring(7).trim();
			}
			
			boolean breakLoop = false;
			// First, look for the first period.  If there is..., Let's keep the before period part.  Then, exit the loop.
			int dotIndex = subLine.indexOf(".");
			if (dotIndex != -1) {
				subLine = subLine.substring(0, dotIndex);
				breakLoop = true;
			}

			// Then, look for the first ELSE.  If there is..., Let's keep the before ELSE part.  Then, exit the loop.
			int elseIndex = subLine.indexOf("ELSE");
			if (elseIndex != -1) {
				subLine = subLine.substring(0, elseIndex);
				breakLoop = true;
			}

			// Then, look for the first NEXT SENTENCE.  If there is..., Let's keep the before NEXT SENTENCE part.  Then, exit the loop.
			int next_sentenceIndex = subLine.indexOf("NEXT SENTENCE");
			if (next_sentenceIndex != -1) {
				subLine = subLine.substring(0, next_sentenceIndex);
				breakLoop = true;
				nextSentenceFound = true;
			}
			
			// Then, look for the first MOVE.  If there is..., Let's keep the before MOVE part.  Then, exit the loop.
			int moveIndex = subLine.indexOf("MOVE");
			if (moveIndex != -1) {
				subLine = subLine.substring(0, moveIndex);
				breakLoop = true;
			}

			// Then, look for the first GO .  If there is..., Let's keep the before GO part.  Then, exit the loop.
			int goIndex = subLine.indexOf("GO ");
			if (goIndex != -1) {
				subLine = subLine.substring(0, goIndex);
				breakLoop = true;
			}

			condition.append(subLine);

			if (breakLoop) break;
			
			if (multiLine) {
				condition.append("\n");
			} else {
				condition.append(" ");
			}
			
			startOfLineIndex = NLIndex + NEW_LINE.length();
			NLIndex = text.indexOf(NEW_LINE, startOfLineIndex);
		}
		
		if (nextSentenceFound) return condition.toString();
		return "";
	}

	@Override
	public void update(ViewerCell cell) {
        // Cell updates delegate to the ILabelProvider and IColorProvider methods, so tree and
        // table paths render identically.
        cell.setText(getText(cell.getElement()));
        cell.setImage(getImage(cell.getElement()));
        cell.setBackground(getBackground(cell.getElement()));
        cell.setForeground(getForeground(cell.getElement()));
	}

}
