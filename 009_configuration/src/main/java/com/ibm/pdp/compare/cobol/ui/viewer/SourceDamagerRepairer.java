package com.ibm.pdp.compare.cobol.ui.viewer;

import com.ibm.pdp.compare.cobol.ui.PartSide;
import com.ibm.pdp.engine.ITextSegment;
import com.ibm.pdp.framework.interfaces.IController;

import java.util.Iterator;

import org.eclipse.jface.text.ITypedRegion;
import org.eclipse.jface.text.TextAttribute;
import org.eclipse.jface.text.TextPresentation;
import org.eclipse.jface.text.rules.DefaultDamagerRepairer;
import org.eclipse.jface.text.rules.ITokenScanner;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyleRange;
import org.eclipse.swt.widgets.Display;

/**
 * Colours one side of a COBOL source comparison: the code that the controller's text processor
 * holds as generated is shown grey, the user code in the default colours.
 */
public class SourceDamagerRepairer extends DefaultDamagerRepairer {

	private PartSide _partSide;

	private IController _controller;

	public SourceDamagerRepairer(ITokenScanner scanner, PartSide partSide, IController controller) {
		super(scanner, new TextAttribute(null));
		_partSide = partSide;
		_controller = controller;
	}

	public PartSide getPartSide() {
		return _partSide;
	}

	@Override
	public void createPresentation(TextPresentation presentation, ITypedRegion region) {
		int begin = region.getOffset();
		int end = begin + region.getLength();
		presentation.setDefaultStyleRange(new StyleRange(begin, region.getLength(), null, null));
		if (_controller == null || _controller.getTextProcessor() == null) {
			return;
		}
		// the text processor holds the text of the compared source: beyond its end nothing is known
		end = Math.min(end, _controller.getTextProcessor().getTextLength());
		for (Iterator<ITextSegment> segments = _controller.getTextProcessor().segments(begin, end); segments.hasNext();) {
			ITextSegment segment = segments.next();
			int from = Math.max(begin, segment.beginIndex());
			int to = Math.min(end, segment.endIndex());
			if (segment.isGenerated() && to > from) {
				presentation.mergeStyleRange(new StyleRange(from, to - from, Display.getCurrent().getSystemColor(SWT.COLOR_DARK_GRAY), null));
			}
		}
	}
}
