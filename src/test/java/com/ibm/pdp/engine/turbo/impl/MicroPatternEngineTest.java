/*
 * Runs MicroPatternEngine over a small generated COBOL text. Each test builds the text with
 * GenInfoFactory and gives it to a SyntacticInfo backed by ANALYZER. The whole text is marked
 * dirty before anything is collected. collectMicroPatterns turns each pair of scanner marks into a
 * pattern read by the manager's parser, and expandMicroPatterns lets the handler MANAGER picks by
 * id rewrite the text. One test swaps only the parser through a proxy over MANAGER, and one calls
 * ReplaceText directly to see where a replacement that crosses a tag end is placed.
 */
package com.ibm.pdp.engine.turbo.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.ibm.pdp.engine.ICommonMicroPatternHandler;
import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.engine.IMicroPatternFilter;
import com.ibm.pdp.engine.IMicroPatternGenerationExtension;
import com.ibm.pdp.engine.IMicroPatternHandler;
import com.ibm.pdp.engine.IMicroPatternProcessingContext;
import com.ibm.pdp.engine.IProblem;
import com.ibm.pdp.engine.ITextProcessor;
import com.ibm.pdp.engine.extension.IMicroPatternHandlerManager;
import com.ibm.pdp.engine.extension.IMicroPatternHeaderHelper;
import com.ibm.pdp.engine.extension.IMicroPatternParser;
import com.ibm.pdp.engine.extension.IMicroPatternParsingEventHandler;
import com.ibm.pdp.engine.extension.ITextAnalyzer;
import com.ibm.pdp.engine.extension.ITextScanner;
import com.ibm.pdp.engine.extension.ITracerDelegate;
import com.ibm.pdp.engine.tree.IEditTree;
import com.ibm.pdp.engine.turbo.core.SyntacticInfo;
import com.ibm.pdp.framework.service.MicroPatternService;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * Micro-patterns are collected from their header lines and expanded by their handler. The
 * analyzer, parser and handler stand for those the pattern plug-ins hand to the engine: a header
 * line "      *!ID value" is followed by the line its handler generates.
 */
class MicroPatternEngineTest {

	/**
	 * Marker that both ANALYZER and PARSER look for: six spaces and "*!", eight characters that
	 * the parser strips before reading the identifier and value.
	 */
	private static final String HEADER = "      *!";

	/** Scans header lines as micro-pattern tags. */
	private static final ITextAnalyzer ANALYZER = new ITextAnalyzer() {
		// Set through setText; newScanner reads it, so no scanner can be made before a text is
		// set.
		private CharSequence text;
		public CharSequence getText() { return text; }
		public void setText(CharSequence newText) { text = newText; }
		public IEditTree getEditTree() { return null; }
		public void setEditTree(IEditTree editTree) { }
		public void textChanged(int index, int nbRemoved, int nbAdded) { }
		// Each header starting in [beginIndex, endIndex) yields two marks {index, isBegin, rank}:
		// one at the header start and one at the start of the line after it. The rank is the mark
		// count halved before each add, so both marks of the first header get 0 and both of the
		// second get 1, naming the tags MP0 and MP1. In the test, the first header opens at 27 and
		// its 18-character line ends at 45.
		public ITextScanner newScanner(int beginIndex, int endIndex) {
			final List<int[]> marks = new ArrayList<int[]>();
			String s = text.toString();
			// indexOf gives -1 once no header is left, which ends the loop; only a header's start
			// is checked against endIndex.
			for (int i = s.indexOf(HEADER, beginIndex); i >= 0 && i < endIndex; i = s.indexOf(HEADER, i + 1)) {
				marks.add(new int[] { i, 1, marks.size() / 2 });
				marks.add(new int[] { s.indexOf('\n', i) + 1, 0, marks.size() / 2 });
			}
			return new ITextScanner() {
				// Starts before the first mark because scan increments first; scan turns false
				// once every mark has been read.
				int rank = -1;
				public boolean scan() { return ++rank < marks.size(); }
				public boolean foundTag() { return true; }
				public String getTagName() { return "MP" + marks.get(rank)[2]; }
				public Map<String, String> getTagProperties() { return Map.of("category", "micro_pattern", "tagRank", "1"); }
				public int index() { return marks.get(rank)[0]; }
				public boolean isBeginIndex() { return marks.get(rank)[1] == 1; }
				public boolean foundProblem() { return false; }
				public IProblem getProblem() { return null; }
			};
		}
	};

	/** Reads "      *!ID value" at the pattern location. */
	private static final IMicroPatternParser PARSER = new IMicroPatternParser() {
		private IMicroPatternParsingEventHandler handler;
		public void setParsingEventHandler(IMicroPatternParsingEventHandler eventHandler) { handler = eventHandler; }
		// The header runs from the pattern's begin index through the next newline. Dropping the
		// marker and trimming leaves "ID value", split on single spaces, so "DSP HELLO" gives
		// identifier DSP and value HELLO; a header with no second word has no words[1] and throws.
		public void parse(IMicroPattern microPattern, IMicroPatternProcessingContext context) {
			String text = context.getGeneratedInfo().getText().toString();
			int begin = microPattern.getLocation().getBeginIndex();
			String header = text.substring(begin, text.indexOf('\n', begin) + 1);
			String[] words = header.substring(HEADER.length()).trim().split(" ");
			// The header is kept with its newline, so its length takes DISPLAY from the header
			// start to the start of the next line.
			handler.setHeader(header);
			handler.setIdentifier(words[0]);
			handler.setAttribute("value", words[1]);
			handler.tagAsWellFormed();
		}
	};

	/** DSP writes a DISPLAY of its value on the line after its header. */
	private static final IMicroPatternHandler DISPLAY = new IMicroPatternHandler() {
		public String getId() { return "DSP"; }
		public String getNamespace() { return ""; }
		public void init() { }
		public List<Object> getReferencedEntities(IMicroPattern microPattern) { return null; }
		public void process(IMicroPattern microPattern, IGenInfoBuilder builder) {
			String text = builder.getText().toString();
			// For the first pattern, 27 + 18 = 45 is the start of the old DISPLAY line, and the
			// replacement covers that line through its newline.
			int begin = microPattern.getLocation().getBeginIndex() + microPattern.getOriginalHeaderDeclaration().length();
			MicroPatternEngine.ReplaceText(builder, null, begin, text.indexOf('\n', begin) + 1,
					"           DISPLAY '" + microPattern.getAttribute("value") + "'.\n", false);
		}
	};

	/**
	 * Only DSP has a handler; any other id, such as ZZZ, gets null, so it is collected but its
	 * text is left as it was.
	 */
	private static final IMicroPatternHandlerManager MANAGER = new IMicroPatternHandlerManager() {
		public ICommonMicroPatternHandler findSuitableHandler(IMicroPattern microPattern) {
			return DISPLAY.getId().equals(microPattern.getId()) ? DISPLAY : null;
		}
		public IMicroPatternParser getMicroPatternHeaderParser() { return PARSER; }
		public List<IMicroPatternFilter> getFilters() { return Collections.emptyList(); }
		public List<IMicroPatternGenerationExtension> getMicroPatternGenerationExtensions(IMicroPatternProcessingContext context, ITextProcessor textProcessor) { return null; }
		public IMicroPatternHeaderHelper getMicroPatternHeaderHelper() { return null; }
		// A new delegate on each call; it reports debug mode off and drops every message.
		public ITracerDelegate getTracerDelegate() {
			return new ITracerDelegate() {
				public boolean isDebugModeEnabled() { return false; }
				public void debug(Object source, String category, String message) { }
				public void info(Object source, String category, String message) { }
			};
		}
		public void setParser(IMicroPatternParser parser) { }
		public void setMicroPatternHeaderHelper(IMicroPatternHeaderHelper microPatternHeaderHelper) { }
	};

	@Test
	void microPatternsAreCollectedThenExpandedByTheirHandler() {
		GenInfoFactory factory = new GenInfoFactory();
		factory.beginTag("Root");
		factory.beginTag("PROC");
		// One PROC tag holds the whole body: a DSP header with the line it must replace, then a
		// ZZZ header no handler knows.
		factory.appendText("       PROCEDURE DIVISION.\n" + HEADER + "DSP HELLO\n           DISPLAY 'OLD'.\n"
				+ HEADER + "ZZZ NONE\n       STOP RUN.\n");
		factory.endTag();
		factory.endTag();
		IGeneratedInfo info = factory.createGeneratedInfo();
		// setText comes first, then the dirty portion covers index 0 to the text length, the range
		// the next refresh of marks rescans.
		SyntacticInfo syntacticInfo = new SyntacticInfo(ANALYZER);
		syntacticInfo.setText(info.getText());
		syntacticInfo.declareDirtyPortion(0, info.getText().length());
		MicroPatternEngine engine = new MicroPatternEngine(MANAGER, null);

		// Both headers are collected, since PARSER accepts any identifier; 27 is the length of the
		// PROCEDURE DIVISION line before the first header.
		List<IMicroPattern> collected = engine.collectMicroPatterns(new MicroPatternProcessingContext(info, false), syntacticInfo);
		assertEquals(2, collected.size());
		assertEquals("DSP", collected.get(0).getId());
		assertEquals("HELLO", collected.get(0).getAttribute("value"));
		assertEquals(27, collected.get(0).getLocation().getBeginIndex());
		assertEquals("ZZZ", collected.get(1).getId());

		// Only the line after the DSP header changes; the ZZZ part is copied unchanged and PROC is
		// still the root's first son.
		IGeneratedInfo expanded = engine.expandMicroPatterns(new MicroPatternProcessingContext(info, false), syntacticInfo, null, null);
		assertEquals("       PROCEDURE DIVISION.\n" + HEADER + "DSP HELLO\n           DISPLAY 'HELLO'.\n"
				+ HEADER + "ZZZ NONE\n       STOP RUN.\n", expanded.getText().toString());
		assertEquals("PROC", expanded.getRootTag().sons().next().getName());
	}

	/**
	 * The parser the COBOL pattern hands to the engine ("*!" headers, "*-" suite lines) reads an
	 * attribute whose value ends a line apart from the one that starts the next line.
	 */
	@Test
	void attributesOnSuiteLinesAreReadApart() {
		// Generic parser with "*!" opening header lines and "*-" opening the lines that continue
		// them.
		IMicroPatternParser parser = MicroPatternService.newGenericMicroPatternParser("*!", "*-", "/");
		// Every call goes to MANAGER except getMicroPatternHeaderParser, which returns the generic
		// parser, so only the parsing differs from the first test.
		IMicroPatternHandlerManager manager = (IMicroPatternHandlerManager) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IMicroPatternHandlerManager.class },
				(proxy, method, args) -> "getMicroPatternHeaderParser".equals(method.getName()) ? parser : method.invoke(MANAGER, args));
		GenInfoFactory factory = new GenInfoFactory();
		factory.beginTag("Root");
		// The header line ends with A=HELLO and the "*-" suite line starts with B=WORLD; each
		// value must stay its own attribute.
		factory.appendText("       PROCEDURE DIVISION.\n" + HEADER + "DSP A=HELLO\n      *-B=WORLD\n       STOP RUN.\n");
		factory.endTag();
		IGeneratedInfo info = factory.createGeneratedInfo();
		SyntacticInfo syntacticInfo = new SyntacticInfo(ANALYZER);
		syntacticInfo.setText(info.getText());
		syntacticInfo.declareDirtyPortion(0, info.getText().length());

		IMicroPattern collected = new MicroPatternEngine(manager, null)
				.collectMicroPatterns(new MicroPatternProcessingContext(info, false), syntacticInfo).get(0);
		assertEquals("HELLO", collected.getAttribute("A"));
		assertEquals("WORLD", collected.getAttribute("B"));
	}

	@Test
	void handlerTextAcrossATagIsReplacedInsideItOnlyWhenTheTextOutsideIsUnchanged() {
		// Root holds "01234", then T over [5,10) with "56789", then "ABCDE" up to 15.
		GenInfoFactory factory = new GenInfoFactory();
		factory.beginTag("Root");
		factory.appendText("01234");
		factory.beginTag("T");
		factory.appendText("56789");
		factory.endTag();
		factory.appendText("ABCDE");
		factory.endTag();
		IGenInfoBuilder builder = factory.createGeneratedInfo().toGeneratedInfoBuilder();
		// Replacing [7,12), "789AB", by "xyzAB" crosses the end of T at 10. The last two
		// characters, outside T, are unchanged, so the change stays inside T.
		MicroPatternEngine.ReplaceText(builder, null, 7, 12, "xyzAB", false);
		assertEquals("0123456xyzABCDE", builder.getText().toString());
		// "Y" replaces the "4" just before the tag: it cannot be kept inside the tag.
		assertThrows(UnsupportedOperationException.class,
				() -> MicroPatternEngine.ReplaceText(builder, null, 2, 7, "23Y56", false));
	}
}
