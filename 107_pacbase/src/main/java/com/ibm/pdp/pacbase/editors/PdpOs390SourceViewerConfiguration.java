/*
 * Configures a System z LPEX editor with an annotation hover that adds text from signature
 * markers. When the inherited hover text for a line is empty, it gathers the texts of marker
 * annotations whose textmarker attribute is "com.ibm.pdp.signature" and whose lineNumber attribute
 * matches that line. Hovers appear in a PdpInformationControl, created on first request and then
 * reused. The line-range form of the query delegates to the single-line form.
 */
package com.ibm.pdp.pacbase.editors;

import com.ibm.ftt.lpex.systemz.SystemzLpex;
import com.ibm.ftt.lpex.systemz.SystemzLpexSourceViewerConfiguration;
import com.ibm.pdp.framework.PdpInformationControl;
import com.ibm.pdp.framework.Trace;

import java.util.Iterator;

import org.eclipse.jface.text.IInformationControl;
import org.eclipse.jface.text.IInformationControlCreator;
import org.eclipse.jface.text.source.Annotation;
import org.eclipse.jface.text.source.IAnnotationHover;
import org.eclipse.jface.text.source.IAnnotationHoverExtension;
import org.eclipse.jface.text.source.IAnnotationModel;
import org.eclipse.jface.text.source.ILineRange;
import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.jface.text.source.LineRange;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.texteditor.MarkerAnnotation;

public class PdpOs390SourceViewerConfiguration extends SystemzLpexSourceViewerConfiguration {

	/**
	 * @param editor
	 * @param editorInput
	 */
	public PdpOs390SourceViewerConfiguration(SystemzLpex editor, IEditorInput editorInput) {
		super(editor, editorInput);
	}

	/**
	 * @param sourceViewer
	 * @return IAnnotationHover more richer than default one
	 */
	@Override
	public IAnnotationHover getAnnotationHover(ISourceViewer sourceViewer) {
		// A new hover object is returned on every call.
		return new PdpOs390AnnotationHover();
	}

	public class PdpOs390AnnotationHover extends Os390AnnotationHover implements IAnnotationHoverExtension {

		/**
		 * Created on the first getHoverControlCreator call and reused afterwards.
		 */
		private IInformationControlCreator _hoverControlCreator;

		/**
		 * Computes the hover info
		 */

		@Override
		public String getHoverInfo(ISourceViewer sourceViewer, int lineNumber) {

			// Inherited hover text takes priority; null is treated as empty so it can be compared
			// and appended to.
			String s = super.getHoverInfo(sourceViewer, lineNumber);
			if (s == null) {
				s = "";
			}

			if (s.equals("")) {

				// Hover line numbers are 0-based while marker lineNumber attributes are 1-based,
				// so a hover on line index 9 matches lineNumber 10.
				lineNumber++;

				IAnnotationModel annotationModel = sourceViewer.getAnnotationModel();

				Iterator annotationIterator = annotationModel.getAnnotationIterator();
				Object signature;
				Object firstLineParam;

				while (annotationIterator.hasNext()) {

					Annotation annot = (Annotation) annotationIterator.next();

					// Only MarkerAnnotations carry the marker attributes read below.
					if ((Object) annot instanceof MarkerAnnotation) {

						MarkerAnnotation ma = (MarkerAnnotation) (Object) annot;

						// we now have a marker annotation.
						try {

							signature = ma.getMarker().getAttribute("org.eclipse.core.resources.textmarker");
							if (signature != null && signature.toString().equalsIgnoreCase("com.ibm.pdp.signature")) {

								firstLineParam = ma.getMarker().getAttribute("lineNumber");
								if (firstLineParam == null)
									continue;

								// A non-numeric value throws here and is handled by the catch
								// below, which skips only this annotation.
								int aLine = Integer.parseInt(firstLineParam.toString());

								if (lineNumber == aLine) {

									if (annot.getText() != null) {

										// Several matching markers on one line are joined with
										// CRLF.
										if (s.length() > 0)
											s = (s + "\r\n");

										s = s + (annot.getText());

									}
								}
							}

						} catch (Exception e) {
                      if (Trace.traceOn)
                      { e.printStackTrace();
                      }
	
						}

					}

				}
			}
			// Returns an empty string when no inherited text and no matching marker was found.
			return s.trim();
		}

		public boolean canHandleMouseCursor() {
			return false;
		}

		public PdpOs390AnnotationHover() {
			super();
		}

		public IInformationControlCreator getHoverControlCreator() {
			if (_hoverControlCreator == null)
				_hoverControlCreator = new IInformationControlCreator() {
					// @see
					// org.eclipse.jface.text.IInformationControlCreator#createInformationControl(Shell)
					public IInformationControl createInformationControl(Shell parent) {
						IInformationControl iic = new PdpInformationControl(parent);
						return iic;
					} // end createInformationControl
				}; // end new create
			return _hoverControlCreator;
		} // end getter

		/**
		 * {@inheritDoc}
		 */
		@SuppressWarnings("deprecation")
		public Object getHoverInfo(ISourceViewer sourceViewer, ILineRange lineRange, int visibleNumberOfLines) {
			// Looks up only the start line of the range.
			int lineNumber = lineRange.getStartLine();
			return getHoverInfo(sourceViewer, lineNumber);
		}

		/**
		 * {@inheritDoc}
		 */
		public ILineRange getHoverLineRange(ISourceViewer viewer, int lineNumber) {
			// A one-line range, matching the single-line lookup in getHoverInfo.
			ILineRange ilr = new LineRange(lineNumber,1);
			return ilr;
		}

	} // end class

} // end class
