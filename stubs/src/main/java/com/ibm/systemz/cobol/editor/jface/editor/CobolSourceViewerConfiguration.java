/*
 * Stand-in for the COBOL source viewer configuration of the mainframe IDE's COBOL editor
 * (com.ibm.systemz.cobol.editor.jface.editor.CobolSourceViewerConfiguration), which no registry
 * serves: written from this project's callers, on Eclipse's text editor (org.eclipse.jface.text).
 */
package com.ibm.systemz.cobol.editor.jface.editor;

import com.ibm.systemz.common.editor.extensionpoints.contentassist.ICompletionProposalComputer;
import com.ibm.systemz.common.editor.extensionpoints.contentassist.IContentAssistInvocationContext;
import com.ibm.systemz.common.editor.extensionpoints.contentassist.SimpleCompletionProposal;
import com.ibm.systemz.common.jface.editor.ColorManager;
import com.ibm.systemz.common.jface.editor.SequenceNumberAutoEditStrategy;
import com.ibm.systemz.common.jface.editor.parse.Reconciler;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.text.IAutoEditStrategy;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.ITextViewer;
import org.eclipse.jface.text.TextAttribute;
import org.eclipse.jface.text.contentassist.ContentAssistEvent;
import org.eclipse.jface.text.contentassist.ContentAssistant;
import org.eclipse.jface.text.contentassist.ICompletionListener;
import org.eclipse.jface.text.contentassist.ICompletionProposal;
import org.eclipse.jface.text.contentassist.IContentAssistProcessor;
import org.eclipse.jface.text.contentassist.IContentAssistant;
import org.eclipse.jface.text.contentassist.IContextInformation;
import org.eclipse.jface.text.contentassist.IContextInformationValidator;
import org.eclipse.jface.text.quickassist.IQuickAssistAssistant;
import org.eclipse.jface.text.quickassist.IQuickAssistInvocationContext;
import org.eclipse.jface.text.quickassist.IQuickAssistProcessor;
import org.eclipse.jface.text.quickassist.QuickAssistAssistant;
import org.eclipse.jface.text.reconciler.IReconciler;
import org.eclipse.jface.text.rules.ICharacterScanner;
import org.eclipse.jface.text.rules.IRule;
import org.eclipse.jface.text.rules.IToken;
import org.eclipse.jface.text.rules.ITokenScanner;
import org.eclipse.jface.text.rules.IWordDetector;
import org.eclipse.jface.text.rules.RuleBasedScanner;
import org.eclipse.jface.text.rules.SingleLineRule;
import org.eclipse.jface.text.rules.Token;
import org.eclipse.jface.text.rules.WordRule;
import org.eclipse.jface.text.source.Annotation;
import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.jface.text.source.SourceViewerConfiguration;
import org.eclipse.swt.graphics.RGB;

/**
 * Colours COBOL source in fixed format: comment lines (an indicator '*' or '/' in column 7), the
 * literals between quotes and the reserved words of the language. Its content assist asks the
 * proposal computers contributed to the extension point
 * com.ibm.systemz.common.editor.completionProposalComputers.
 */
public class CobolSourceViewerConfiguration extends SourceViewerConfiguration {

	private static final String[] RESERVED_WORDS = { "ACCEPT", "ADD", "CALL", "COMPUTE", "CONTINUE", "COPY", "DATA",
			"DELETE", "DISPLAY", "DIVIDE", "DIVISION", "ELSE", "END-EVALUATE", "END-IF", "END-PERFORM", "ENVIRONMENT",
			"EVALUATE", "EXEC", "END-EXEC", "EXIT", "FD", "FILE", "FILLER", "GO", "GOBACK", "IDENTIFICATION", "IF",
			"INITIALIZE", "INSPECT", "LINKAGE", "MOVE", "MULTIPLY", "OCCURS", "OPEN", "CLOSE", "PERFORM", "PIC",
			"PICTURE", "PROCEDURE", "PROGRAM-ID", "READ", "REDEFINES", "REWRITE", "SECTION", "SET", "STOP", "STRING",
			"SUBTRACT", "THEN", "TO", "UNTIL", "USING", "VALUE", "VARYING", "WHEN", "WORKING-STORAGE", "WRITE" };

	private final ColorManager colorManager;

	private static final String COMPUTERS_EXTENSION_POINT = "com.ibm.systemz.common.editor.completionProposalComputers"; //$NON-NLS-1$

	private RuleBasedScanner defaultScanner;

	private IFile parseResource;

	private String editorSupport;

	private SequenceNumberAutoEditStrategy sequenceNumberAutoEditStrategy;

	public CobolSourceViewerConfiguration(ColorManager colorManager) {
		this.colorManager = colorManager;
	}

	/**
	 * The reconciler of the COBOL source of the viewer.
	 */
	@Override
	public IReconciler getReconciler(ISourceViewer sourceViewer) {
		return new Reconciler(sourceViewer);
	}

	/**
	 * The scanner of the COBOL tokens of the viewer's source.
	 */
	public ITokenScanner getDefaultScanner(ISourceViewer sourceViewer) {
		if (defaultScanner == null) {
			IToken comment = token(new RGB(63, 127, 95));
			IToken literal = token(new RGB(42, 0, 255));
			IToken reserved = token(new RGB(127, 0, 85));
			WordRule words = new WordRule(new IWordDetector() {
				public boolean isWordStart(char c) {
					return Character.isLetterOrDigit(c);
				}

				public boolean isWordPart(char c) {
					return Character.isLetterOrDigit(c) || c == '-';
				}
			}, Token.UNDEFINED, true);
			for (String word : RESERVED_WORDS) {
				words.addWord(word, reserved);
			}
			defaultScanner = new RuleBasedScanner();
			defaultScanner.setRules(new IRule[] { new CommentLineRule(comment), new SingleLineRule("'", "'", literal), //$NON-NLS-1$ //$NON-NLS-2$
					new SingleLineRule("\"", "\"", literal), words }); //$NON-NLS-1$ //$NON-NLS-2$
			defaultScanner.setDefaultReturnToken(new Token(new TextAttribute(null)));
		}
		return defaultScanner;
	}

	/**
	 * The file whose source the viewer shows, and whether it is parsed as it is edited.
	 */
	public void setParseResource(IFile file, boolean parse) {
		this.parseResource = file;
	}

	/**
	 * The editor support (the id of its factory) chosen by the editor for its COBOL flavour.
	 */
	public void setEditorSupport(String editorSupport) {
		this.editorSupport = editorSupport;
	}

	public void setSequenceNumberAutoEditStrategy(SequenceNumberAutoEditStrategy strategy) {
		this.sequenceNumberAutoEditStrategy = strategy;
	}

	public SequenceNumberAutoEditStrategy getSequenceNumberAutoEditStrategy() {
		return sequenceNumberAutoEditStrategy;
	}

	@Override
	public IAutoEditStrategy[] getAutoEditStrategies(ISourceViewer sourceViewer, String contentType) {
		IAutoEditStrategy strategy = getSequenceNumberAutoEditStrategy();
		if (strategy == null) {
			return super.getAutoEditStrategies(sourceViewer, contentType);
		}
		return new IAutoEditStrategy[] { strategy };
	}

	/**
	 * The content assistant of the viewer: the proposals of the contributed computers.
	 */
	@Override
	public IContentAssistant getContentAssistant(ISourceViewer sourceViewer) {
		ContentAssistant assistant = new ContentAssistant();
		ComputersProcessor processor = new ComputersProcessor(loadComputers());
		assistant.setContentAssistProcessor(processor, IDocument.DEFAULT_CONTENT_TYPE);
		assistant.addCompletionListener(processor);
		assistant.setInformationControlCreator(getInformationControlCreator(sourceViewer));
		return assistant;
	}

	/**
	 * The quick assistant of the viewer. The COBOL source itself gets no assists here: the
	 * editors that use this configuration add theirs.
	 */
	@Override
	public IQuickAssistAssistant getQuickAssistAssistant(ISourceViewer sourceViewer) {
		QuickAssistAssistant assistant = new QuickAssistAssistant();
		assistant.setQuickAssistProcessor(new IQuickAssistProcessor() {
			public String getErrorMessage() {
				return null;
			}

			public boolean canFix(Annotation annotation) {
				return false;
			}

			public boolean canAssist(IQuickAssistInvocationContext invocationContext) {
				return false;
			}

			public ICompletionProposal[] computeQuickAssistProposals(IQuickAssistInvocationContext invocationContext) {
				return new ICompletionProposal[0];
			}
		});
		return assistant;
	}

	private static List<ICompletionProposalComputer> loadComputers() {
		List<ICompletionProposalComputer> computers = new ArrayList<ICompletionProposalComputer>();
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		if (registry != null) {
			for (IConfigurationElement element : registry.getConfigurationElementsFor(COMPUTERS_EXTENSION_POINT)) {
				try {
					computers.add((ICompletionProposalComputer) element.createExecutableExtension("class")); //$NON-NLS-1$
				} catch (CoreException e) {
					Platform.getLog(CobolSourceViewerConfiguration.class).log(e.getStatus());
				}
			}
		}
		return computers;
	}

	/**
	 * Gathers, for an offset, the proposals of each computer, in the order of their contributions.
	 */
	private static final class ComputersProcessor implements IContentAssistProcessor, ICompletionListener {

		private final List<ICompletionProposalComputer> computers;

		private String errorMessage;

		ComputersProcessor(List<ICompletionProposalComputer> computers) {
			this.computers = computers;
		}

		public ICompletionProposal[] computeCompletionProposals(final ITextViewer viewer, final int offset) {
			IContentAssistInvocationContext context = new IContentAssistInvocationContext() {
				public ITextViewer getViewer() {
					return viewer;
				}

				public int getInvocationOffset() {
					return offset;
				}
			};
			List<ICompletionProposal> proposals = new ArrayList<ICompletionProposal>();
			errorMessage = null;
			for (ICompletionProposalComputer computer : computers) {
				List<SimpleCompletionProposal> computed = computer.computeCompletionProposals(context, new NullProgressMonitor());
				if (computed != null) {
					proposals.addAll(computed);
				}
				if (errorMessage == null) {
					errorMessage = computer.getErrorMessage();
				}
			}
			return proposals.toArray(new ICompletionProposal[proposals.size()]);
		}

		public IContextInformation[] computeContextInformation(ITextViewer viewer, int offset) {
			return null;
		}

		public char[] getCompletionProposalAutoActivationCharacters() {
			return null;
		}

		public char[] getContextInformationAutoActivationCharacters() {
			return null;
		}

		public String getErrorMessage() {
			return errorMessage;
		}

		public IContextInformationValidator getContextInformationValidator() {
			return null;
		}

		public void assistSessionStarted(ContentAssistEvent event) {
			for (ICompletionProposalComputer computer : computers) {
				computer.sessionStarted();
			}
		}

		public void assistSessionEnded(ContentAssistEvent event) {
			for (ICompletionProposalComputer computer : computers) {
				computer.sessionEnded();
			}
		}

		public void selectionChanged(ICompletionProposal proposal, boolean smartToggle) {
		}
	}

	private IToken token(RGB rgb) {
		return new Token(new TextAttribute(colorManager.getColor(rgb)));
	}

	/**
	 * A line whose indicator, in column 7, is '*' or '/': a comment up to the end of the line.
	 */
	private static final class CommentLineRule implements IRule {

		private final IToken token;

		CommentLineRule(IToken token) {
			this.token = token;
		}

		public IToken evaluate(ICharacterScanner scanner) {
			if (scanner.getColumn() != 6) {
				return Token.UNDEFINED;
			}
			int c = scanner.read();
			if (c != '*' && c != '/') {
				scanner.unread();
				return Token.UNDEFINED;
			}
			do {
				c = scanner.read();
			} while (c != ICharacterScanner.EOF && c != '\n' && c != '\r');
			scanner.unread();
			return token;
		}
	}
}
