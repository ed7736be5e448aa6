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
import com.ibm.pdp.framework.PdpPlugin;
import com.ibm.pdp.framework.PdpUIConstants;
import com.ibm.pdp.framework.Trace;
import com.ibm.pdp.framework.designview.DecoratorDrawer;
import com.ibm.pdp.framework.designview.DecoratorLevelDrawer;
import com.ibm.pdp.framework.interfaces.IController;
import com.ibm.pdp.framework.preferences.PdpFmwkPreferenceTool;

import java.util.Iterator;
import java.util.Map;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IColorProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;

/**
 * GeneratedCodeStructureTreeView Label Provider
 */

public class GeneratedCodeStructureTreeViewLabelProvider extends LabelProvider implements IColorProvider {

	// File name of the GENERATED icon
	private static final String GENERATED_ICON = "icons/generatednodesview/modelview2.gif";

	// File name of the INSERTED icon
	private static final String ADDED_ICON = "icons/generatednodesview/insertcode.png";

	// File name of the DELETED icon
	private static final String DELETED_ICON = "icons/generatednodesview/removedcode.png";

	// File name of the UPDATED icon
	private static final String MODIFIED_ICON = "icons/generatednodesview/modifiedcode2.png";

	// File name of the REFORMATTED icon
	private static final String REFORMATTED_ICON = "icons/generatednodesview/reformattedcode.png";

	// File name of the MACRO icon
	private static final String MACRO_ICON = "icons/generatednodesview/PacMacro.gif";

	// Icons directory
	private static final String ICONS_DIR = "icons/decorators/";

	// Error icon file name
	private static final String ERROR_ICON_NAME = "error_co.gif";

	// Warning icon file name
	private static final String WARNING_ICON_NAME = "warn_ovr.gif";

	// Problem Type values
	private static final int ERROR_TYPE   = 2;
	/**
	 * Ranked by severity: error outranks warning, which outranks no problem, and getProblemType
	 * returns the highest one found.
	 */
	private static final int WARNING_TYPE = 1;
	private static final int ALL_RIGHT_TYPE   = 0;

	private static final String LEVEL_PROP = "Level";
	private static final String PAC_FUNCTION_CATEGORY_VALUE = "pac_function";
	private static final String SYNTACTIC_TAG_CATEGORY = "category";
	private static final String MACRO_NAME_START = "   [";
	private static final String MACRO_NAME_END = "]";

	/**
	 * Static, so the preference read in setController applies to every instance of this provider,
	 * not just the one being set up.
	 */
	private static boolean DISPLAY_FUNCTION_TITLE = true;

	private ITextProcessor _textProcessor;

	private IController _controler;

	public static final String copyright = 
		"Licensed Materials - Property of Acme Software\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright Acme Software 2010, 2014.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, " //$NON-NLS-1$
			+ "duplication or disclosure restricted by GSA ADP " //$NON-NLS-1$
			+ "Schedule Contract with Acme Software."; //$NON-NLS-1$

	/**
	 * @see org.eclipse.jface.viewers.IColorProvider#getBackground(Object)
	 */
	public Color getBackground(Object element) {
		// Null lets the viewer use its default background.
		return null;
	}

	/**
	 * @see org.eclipse.jface.viewers.IColorProvider#getForeground(Object)
	 */
	public Color getForeground(Object element) {
		// Unchanged and reformatted text use the generated-code colour; inserted, modified and
		// deleted nodes use the default colour. Non-node elements get the viewer default.
		if (element instanceof ITextNode) {
			final ITextNode node = ((ITextNode) element);
			final TextStatus state = node.getTextStatus();
			if (state == TextStatus.Unchanged || state == TextStatus.Reformated) {
				return PdpUIConstants.GENERATED_TA.getForeground();
			} else {
				return PdpUIConstants.DEFAULT_TA.getForeground();
			}
		} else {
			return null;
		}
	}

	/**
	 * @see org.eclipse.jface.viewers.ILabelProvider#getImage(Object)
	 */
	public Image getImage(Object element) {
		if (!(element instanceof ITextNode)) {
			return null;
		}
		String errorState = "";
		String level = "";
		String baseIconPath = "";
		String completeIconPath = "";
		final ITextNode node = ((ITextNode) element);
		Image baseImage = null;
		// Looking for decorator icon to apply
		final int problemType = getProblemType(node);
		if (problemType == ERROR_TYPE){
			// Error
			errorState = "_error";
		} else if (problemType == WARNING_TYPE){
			// Warning
			errorState = "_warning";
		}
		// Look for the correct icon matching tree node status
		if (node.getTextStatus() == TextStatus.Unchanged) {
			String mspName = getMacroName(node);
			if (mspName == null) {
				// An unchanged node that carries a macro name gets the macro icon instead of the
				// generated one.
				baseIconPath = GENERATED_ICON;
			} else {
				baseIconPath = MACRO_ICON;
			}
		} else if ( node.getTextStatus() == TextStatus.Reformated){
			baseIconPath = REFORMATTED_ICON;
		} else if ( node.getTextStatus() == TextStatus.Deleted ) {
			baseIconPath = DELETED_ICON;
		} else if ( node.getTextStatus() == TextStatus.Inserted ) {
			baseIconPath = ADDED_ICON;
		} else if ( node.getTextStatus() == TextStatus.Modified ) {
			// If the status is none of these five, baseIconPath stays empty.
			baseIconPath = MODIFIED_ICON;
		}

		// The edit tree's processor must be a TextProcessor for this cast. A syntactic tag named
		// like the node label can supply a level that overrides the node's own Level property.
		SyntacticInfo synInfo = ((TextProcessor)node.getEditTree().getTextProcessor()).getChangeSet().getSyntacticInfo();
		SyntacticTag tag = synInfo == null ? null : synInfo.unfilteredTagFromName(node.getLabel().toString());
		String levelPlus = "";
		if (tag != null) {
			levelPlus = tag.getProperty("level");
		}
		// The Level property counts only for generated text, or for user text tagged with the
		// pac_function category.
		boolean hasLevel =  node.getProperties() != null && node.getProperties().getProperty(LEVEL_PROP) != null;
        if (hasLevel) {
		    hasLevel =  !node.getTextStatus().isUserText() || node.getProperties().getProperty(SYNTACTIC_TAG_CATEGORY) != null && node.getProperties().getProperty(SYNTACTIC_TAG_CATEGORY).equals(PAC_FUNCTION_CATEGORY_VALUE);
        }
		if (hasLevel) {
			// A dotted level such as "1.2" is cleared, so no level badge is drawn unless the
			// syntactic tag supplies one.
			level = node.getProperties().getProperty(LEVEL_PROP);
			// Hack for tags with multi-level.
			if (level.indexOf('.') > 0) {
				level = "";
			}
		}
		// A non-empty tag level wins even when the node has no usable Level property.
		if (levelPlus != null && !"".equals(levelPlus)) {
			level = levelPlus;
		}
		// look for the existing icon !
		completeIconPath = new StringBuilder(baseIconPath).append(errorState).append(level).toString();
		// The composite path is a pool key, not a file. For example, an inserted node with an
		// error at level 2 gives "icons/generatednodesview/insertcode.png_error2". Once the
		// decorated image has been pooled below, this lookup returns it without redrawing.
		baseImage = PdpPlugin.getImage(completeIconPath);
		if (baseImage != null) {
			return baseImage;
		} else {
			baseImage = PdpPlugin.getImage(baseIconPath);
		}
		// Without a problem or a level there is nothing to overlay, so the plain icon is returned.
		if (problemType == ALL_RIGHT_TYPE && level.length() == 0) {
			return baseImage;
		} else {
			// We need to overlay a decorator, either error or warning icon
			ImageDescriptor errorImgToOverlay = null;
			if (problemType == ERROR_TYPE){
				errorImgToOverlay = PdpPlugin.getImageDescriptor(ICONS_DIR + ERROR_ICON_NAME);
			} else if (problemType == WARNING_TYPE) {
				errorImgToOverlay = PdpPlugin.getImageDescriptor(ICONS_DIR + WARNING_ICON_NAME);
			}
			Image levelImage = null;
			if (level.length() > 0) {
				// The level goes in quadrant 4 first, so the problem decorator in quadrant 3 is
				// drawn over the levelled image. When only a level is present, errorImgToOverlay
				// stays null.
				final int quadrant = 4;
				levelImage = new DecoratorLevelDrawer(baseImage, level, quadrant, true).createImage();
				baseImage = levelImage;
			}
			final int quadrant = 3;
			Image overlayedImage = new DecoratorDrawer(baseImage, errorImgToOverlay, quadrant).createImage();
			if (levelImage != null) {
				levelImage.dispose();
			}
			// Stored under the composite key so the next request for the same status, problem and
			// level hits the first lookup.
			PdpPlugin.putImageInImagesPool(completeIconPath, overlayedImage);
			return overlayedImage;
		}
	}

	/**
	 * Returns the MSP name (if any) of a given node.
	 *
	 * @param aNode
	 * @return
	 */
	private String getMacroName(ITextNode aNode) {
		// Only tagged nodes carry an msp property. An empty name counts as no macro.
		if (!aNode.isTagged()) {
			return null;
		}
		final ITagProperties properties = aNode.getProperties();
		if (properties != null) {
			final String mspName = properties.getProperty("msp");
			if (mspName != null && !mspName.isEmpty()) {
				return mspName;
			}
		}
		return null;
	}

	/**
	 * Get the problem type for a given ITextNode.
	 * @param node the node to check for problems
	 * @return int the type of problem found in the given node:
	 * ALL_RIGHT_TYPE, WARNING_TYPE or ERROR_TYPE
	 */
	private int getProblemType(final ITextNode node) {
		int type = ALL_RIGHT_TYPE;
		// Before setController provides a processor, every node reports no problem.
		if (_textProcessor == null){
			return type;
		}
		final int beginIdx = node.beginIndex();
		final int endIdx = node.endIndex();
		final Iterator<IProblem> problems = _textProcessor.problems(beginIdx, endIdx);
		while (problems.hasNext()){
			IProblem aPb = problems.next();
			if (aPb.isError()){
				// The first error ends the scan because nothing ranks higher. Warnings are only
				// recorded, so a later error can still win.
				return ERROR_TYPE;
			} else if (aPb.isWarning()){
				type = WARNING_TYPE;
			}
		}
		// No error found.
		return type;
	}

	/**
	 * @see org.eclipse.jface.viewers.ILabelProvider#getText(Object)
	 */
	@Override
	public String getText(Object element) {
		if (!(element instanceof ITextNode)) {
			return super.getText(element);
		}
		ITextNode aNode = (ITextNode) element;
		// For example, label "F10" with msp "M1" gives "F10   [M1]", followed by any label
		// supplement.
		String nodeLabel = (String) aNode.getLabel();
		StringBuilder text = new StringBuilder(nodeLabel);
		final String mspName = getMacroName(aNode);
		if (mspName != null) {
			text.append(MACRO_NAME_START).append(mspName).append(MACRO_NAME_END);
		}
		if (DISPLAY_FUNCTION_TITLE) {
			String s = null;
			// For generated tags the supplement is read from the enclosing generated tag, where
			// feedNodesPropertiesWithComments stores it.
			if (aNode.isGeneratedTag()){
				s = aNode.enclosingGeneratedTag().getProperty("GSV_NODE_LABEL_SUPPLEMENT");
			} else if (aNode.isTagged()){
				ITagProperties prop = aNode.getProperties();
				s = prop.getProperty("GSV_NODE_LABEL_SUPPLEMENT");
			}
			if ( s != null ) {
				text.append(s);
			}
		}
		return text.toString();
	}

	/**
	 * Returns the _textProcessor.
	 * @return ITextProcessor the _textProcessor
	 */
	public ITextProcessor get_textProcessor() {
		return _textProcessor;
	}

	/**
	 * Feed the EditTree's nodes contained in this generated code structure tree
	 * with the label supplement received from the syntactic tags of the pattern.
	 */
	@SuppressWarnings("unused")
	private void feedNodesPropertiesWithComments() {
		long startTime = System.currentTimeMillis();
		final IEditTree editTree = _textProcessor.getEditTree(); 
		if (_controler.getPattern().getTextProcessorExtension() == null) {
			return;
		}
		IEditTreeExtension iete = _controler.getPattern().getTextProcessorExtension().getEditTreeExtension();
		if (iete == null) {
			return;
		}
		ITextAnalyzer psta = iete.newTextAnalyzer();
		psta.setEditTree(editTree);
		psta.setText(_textProcessor.getText());
		ITextScanner scanner = psta.newScanner(0, _textProcessor.getTextLength());
		// Only begin tags are read. Tags with no category or a category starting with "procedure"
		// are skipped, and the scan stops at the first other category that is not pac_function.
		while (scanner.scan()) {
			if (!scanner.isBeginIndex()) {
				// We are not interested about none 'begin' tag node
				continue;
			}
			Map<String, String> properties = scanner.getTagProperties();
			if (properties == null) {
				continue;
			}
			String value = properties.get(SYNTACTIC_TAG_CATEGORY);
			if (value == null || value.startsWith("procedure")) {
				// Not a function tag yet, skip it
			} else if (!value.equals(PAC_FUNCTION_CATEGORY_VALUE)) {
				// No more 'function' tags in the pattern, let's stop
				break;
			} else {
				// Here we have a pac_function syntactic tag.
				final ITextNode node = editTree.nodeFromTagName(scanner.getTagName());
				if (node != null && node.isGeneratedTag()) {
					final String supplement = properties.get("GSV_NODE_LABEL_SUPPLEMENT");
					if (value != null) {
						node.enclosingGeneratedTag().setProperty("GSV_NODE_LABEL_SUPPLEMENT", supplement);
					}
				}
			}
		}
		long endTime = System.currentTimeMillis();
		if (Trace.traceOn) {
			Trace.outPrintln(new StringBuilder("GeneratedCodeStructureTreeViewLabelProvider.feedNodesProperties elapsed : ").append(endTime - startTime).toString());
		}
	}

	/**
	 * @param controler
	 */
	public void setController(IController controler) {
		// A null controller is ignored and the previous controller and processor are kept.
		if (controler == null) {
			return;
		}
		_controler = controler;
		_textProcessor = controler.getTextProcessor();
		DISPLAY_FUNCTION_TITLE = PdpFmwkPreferenceTool.displayNodesLongLabels();
	}

}
