/*
 * Builds a generated COBOL text through the engine with one micro-pattern tag and two user code
 * tags, then inserts a second micro-pattern declaration inside the first one's code. It checks
 * what the COBOL analyzer's scanner and the user code tag scanner report. The engine reaches the
 * COBOL extension through an extension manager that returns it for any info, and that extension
 * supplies only the analyzer and the full-line partitioner. Every expected entry starts with an
 * offset in the edited text.
 */
package com.ibm.pdp.framework.cobol;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.IGeneratedInfoFactory;
import com.ibm.pdp.engine.ITextProcessor;
import com.ibm.pdp.engine.extension.IEditTreeExtension;
import com.ibm.pdp.engine.extension.IGenerationPostProcessorExtension;
import com.ibm.pdp.engine.extension.IMatchingExtension;
import com.ibm.pdp.engine.extension.IMicroPatternHandlerManager;
import com.ibm.pdp.engine.extension.IPatternAnalyzer;
import com.ibm.pdp.engine.extension.IReconcileExtension;
import com.ibm.pdp.engine.extension.IReformatExtension;
import com.ibm.pdp.engine.extension.ITextAnalyzer;
import com.ibm.pdp.engine.extension.ITextMatcher;
import com.ibm.pdp.engine.extension.ITextPartitioner;
import com.ibm.pdp.engine.extension.ITextProcessorExtension;
import com.ibm.pdp.engine.extension.ITextScanner;
import com.ibm.pdp.engine.turbo.EngineFactory;
import com.ibm.pdp.framework.cobol.matching.CobolAnalyzer;
import com.ibm.pdp.framework.cobol.matching.CobolFullLinePartitioner;
import com.ibm.pdp.framework.cobol.matching.CobolUserCodeTagScanner;
import com.ibm.pdp.framework.cobol.matching.internal.Messages;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The COBOL analyzer on an edited generated text: micro-pattern marks, user code tags, and a
 * micro-pattern declaration the user nested in the code of another micro-pattern.
 */
class CobolAnalyzerTest {

	/** The COBOL analyzer and partitioner, as the COBOL pattern plug-ins hand them to the engine. */
	private static final ITextProcessorExtension COBOL = new ITextProcessorExtension() {
		private IGeneratedInfo generatedInfo;
		public IGeneratedInfo getGeneratedInfo() { return generatedInfo; }
		public void setGeneratedInfo(IGeneratedInfo info) { generatedInfo = info; }
		// Each call of the edit tree extension makes a new CobolAnalyzer, and the test takes its
		// analyzer from here and gives it the text and edit tree itself.
		public IEditTreeExtension getEditTreeExtension() { return () -> new CobolAnalyzer(); }
		public IMatchingExtension getMatchingExtension() {
			return new IMatchingExtension() {
				public ITextPartitioner newTextPartitioner() { return new CobolFullLinePartitioner(); }
				public ITextMatcher newTextMatcher() { return null; }
				public ITextAnalyzer newTextAnalyzer() { return null; }
				public IPatternAnalyzer newPatternAnalyser() { return null; }
			};
		}
		public IReconcileExtension getReconcileExtension() { return null; }
		public IReformatExtension getReformatExtension() { return null; }
		public IMicroPatternHandlerManager getMicroPatternGenerationExtension() { return null; }
		public IGenerationPostProcessorExtension getGenerationPostProcessorExtension() { return null; }
	};

	/** Each mark as "index name begin|end", each problem as "index message". */
	private static List<String> scanAll(ITextScanner scanner) {
		List<String> found = new ArrayList<String>();
		// Within one scan step a problem is recorded before a tag, so at 148 the macro detail line
		// problem comes before the begin of SPECIFIC_AFTER_X1.
		while (scanner.scan()) {
			if (scanner.foundProblem()) {
				found.add(scanner.index() + " " + scanner.getProblem().message());
			}
			if (scanner.foundTag()) {
				found.add(scanner.index() + " " + scanner.getTagName() + (scanner.isBeginIndex() ? " begin" : " end"));
			}
		}
		return found;
	}

	@Test
	void findsMicroPatternsUserCodeTagsAndNestedDeclarations() {
		EngineFactory engine = new EngineFactory();
		engine.setExtensionManager(info -> COBOL);
		IGeneratedInfoFactory factory = engine.newGeneratedInfoFactory();
		factory.beginTag("Root");
		// This 27-character line (7 blanks, 19 characters of text, newline) puts the DSP tag's
		// text at offset 27, where MP-1 is reported.
		factory.appendText("       PROCEDURE DIVISION.\n");
		factory.beginTag("DSP");
		factory.setProperty("mp", "DSP");
		// The declaration line is 18 characters long, so the DISPLAY line, and with it nested,
		// starts at 27 + 18 = 45.
		factory.appendText("      *!DSP HELLO\n           DISPLAY 'HELLO'.\n");
		factory.endTag();
		// After the insertion this text starts at 45 + 19 + 28 = 92, and the BEFORE tag ends at 92
		// + 23 + 24 + 9 = 148, which is also where AFTER X1 begins.
		factory.appendText("      *{ BEFORE F10ABC\n           MOVE A TO B.\n      *}\n      *{ AFTER X1\n       STOP RUN.\n");
		factory.endTag();
		ITextProcessor processor = engine.newTextProcessor();
		processor.initialize(factory.createGeneratedInfo());
		int nested = processor.getText().toString().indexOf("           DISPLAY");
		// A zero-length replacement at 45 inserts the 19-character declaration inside DSP's code,
		// so MP-2 is reported at 45 and all later text moves by 19.
		processor.replaceText(nested, nested, "      *!DSP NESTED\n");

		// the analyzer reads the edited text and its edit tree, as the engine's matcher hands them
		ITextAnalyzer analyzer = COBOL.getEditTreeExtension().newTextAnalyzer();
		analyzer.setText(processor.getText());
		analyzer.setEditTree(processor.getEditTree());
		int end = processor.getTextLength();
		assertEquals(List.of("27 MP-1 begin", "27 MP-1 end", "45 MP-2 begin", "45 MP-2 end",
				nested + " " + Messages.RPPProblemScanner_MP_NESTED), scanAll(analyzer.newScanner(0, end)));
		// Keeps both sides of the problem comparison from being texts that start with NLS missing
		// instead of a real message.
		assertFalse(Messages.RPPProblemScanner_MP_NESTED.startsWith("NLS missing"));
		// a user code tag is named after a macro detail line: X1 is none
		assertEquals(List.of("92 SPECIFIC_BEFORE_F10ABC begin", "148 SPECIFIC_BEFORE_F10ABC end",
				"148 " + Messages.RPPProblemScanner_NOT_MACRO_DETAIL_LINE, "148 SPECIFIC_AFTER_X1 begin"),
				scanAll(new CobolUserCodeTagScanner(analyzer, 0, end)));
	}
}
