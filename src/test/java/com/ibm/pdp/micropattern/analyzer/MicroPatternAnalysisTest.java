/*
 * Registers a test plug-in with analyzers for the ZZ micro pattern. It checks how
 * MPAnalyzerManager reads ZZ headers into typed parameters and how it reports unknown identifiers,
 * bad syntax and bad values. It also checks how MicroPatternEngine, with the COBOL parser,
 * collects micro patterns from generated COBOL text. The contribution happens once for the class,
 * and the manager singleton is reset afterwards so that it rereads the registry. MANAGER supplies
 * only the COBOL parser and header helper.
 */
package com.ibm.pdp.micropattern.analyzer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.pdp.TestExtensionRegistry;
import com.ibm.pdp.engine.IAnalyzerResult;
import com.ibm.pdp.engine.ICommonMicroPatternHandler;
import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.engine.IMicroPatternFilter;
import com.ibm.pdp.engine.IMicroPatternGenerationExtension;
import com.ibm.pdp.engine.IMicroPatternProcessingContext;
import com.ibm.pdp.engine.ITextProcessor;
import com.ibm.pdp.engine.extension.IMicroPatternHandlerManager;
import com.ibm.pdp.engine.extension.IMicroPatternHeaderHelper;
import com.ibm.pdp.engine.extension.IMicroPatternParser;
import com.ibm.pdp.engine.extension.ITracerDelegate;
import com.ibm.pdp.engine.turbo.core.SyntacticInfo;
import com.ibm.pdp.engine.turbo.impl.GenInfoFactory;
import com.ibm.pdp.engine.turbo.impl.MicroPatternEngine;
import com.ibm.pdp.engine.turbo.impl.MicroPatternProcessingContext;
import com.ibm.pdp.framework.cobol.matching.CobolAnalyzer;
import com.ibm.pdp.framework.cobol.micropattern.CobolMicroPatternHeaderHelper;
import com.ibm.pdp.framework.cobol.micropattern.CobolMicroPatternParser;
import com.ibm.pdp.mdl.link.design.ReferencedEntity;
import com.ibm.pdp.micropattern.analyzer.plugin.IMPExtendedAnalyzer;
import com.ibm.pdp.micropattern.analyzer.tool.MPDesignReference;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Micro-pattern headers analyzed by the analyzers that plug-ins contribute on the
 * com.ibm.pdp.micropattern.analyzer extension points, directly and through the COBOL parser.
 */
class MicroPatternAnalysisTest {

	/** A contributed analyzer: its parameters come from the extension. */
	public static class ZZAnalyzer extends MPAbstractAnalyzer {
		/**
		 * Returns no referenced entities; the declared parameters come from the mpParameter
		 * elements of the extension.
		 */
		public List<ReferencedEntity> getReferencedEntities(String text, int beginIdx, int endIdx) {
			return Collections.emptyList();
		}
	}

	/** A contributed extended analyzer: the data element must be known in the generation context. */
	public static class ZZExtendedAnalyzer implements IMPExtendedAnalyzer {
		private String namespace;
		private String identifier;
		public String getNamespace() { return namespace; }
		public void setNamespace(String namespace) { this.namespace = namespace; }
		public String getIdentifier() { return identifier; }
		public void setIdentifier(String identifier) { this.identifier = identifier; }
		/**
		 * Looks up the name of the DE design reference among the context attributes. A missing
		 * name adds a message naming it and rejects the parameters, which then show up as the
		 * result's malformed messages.
		 */
		public boolean acceptParameters(Map<String, Object> parameters, String lineSeparator,
				IMicroPatternProcessingContext context, List<String> messages) {
			String name = ((MPDesignReference) parameters.get("DE")).getName();
			if (context.getAttribute(name) == null) {
				messages.add(name + " unknown");
				return false;
			}
			return true;
		}
	}

	@BeforeAll
	static void contributeAnalyzers() throws Exception {
		// Declares both extension points and contributes ZZ with four parameters in this order:
		// optional numeric id, required DE as a data element design reference, optional boolean
		// UPD and optional string TXT. The extended analyzer uses the same ZZ identifier.
		TestExtensionRegistry.contribute("com.ibm.pdp.micropattern.analyzer", "<plugin>"
				+ "<extension-point id=\"mpAnalyzer\" name=\"mpAnalyzer\"/>"
				+ "<extension-point id=\"mpExtendedAnalyzer\" name=\"mpExtendedAnalyzer\"/>"
				+ "<extension point=\"com.ibm.pdp.micropattern.analyzer.mpAnalyzer\">"
				+ "<mpAnalyzer class=\"" + ZZAnalyzer.class.getName() + "\" identifier=\"ZZ\" area=\"Procedure\">"
				+ "<mpParameter name=\"id\" type=\"Numeric\" isOptional=\"true\"/>"
				+ "<mpParameter name=\"DE\" type=\"Design\" designType=\"dataelement\"/>"
				+ "<mpParameter name=\"UPD\" type=\"Boolean\" isOptional=\"true\"/>"
				+ "<mpParameter name=\"TXT\" type=\"String\" isOptional=\"true\"/>"
				+ "</mpAnalyzer></extension>"
				+ "<extension point=\"com.ibm.pdp.micropattern.analyzer.mpExtendedAnalyzer\">"
				+ "<mpExtendedAnalyzer class=\"" + ZZExtendedAnalyzer.class.getName() + "\" identifier=\"ZZ\"/>"
				+ "</extension></plugin>");
		// the analyzers are read when the singleton is made: start from a new one
		Field instance = MPAnalyzerManager.class.getDeclaredField("_instance");
		// The private static field is made writable and set to null, so the next MPAnalyzerManager
		// call builds a new instance that reads the contributions above.
		instance.setAccessible(true);
		instance.set(null, null);
	}

	@Test
	void aContributedAnalyzerReadsTheHeaderParameters() throws MPException {
		String text = "       PROCEDURE DIVISION.\n"
				+ "      *!ZZ id=12 DE=CUSTNO\n"
				+ "      *!- UPD=TRUE TXT='A B'\n"
				+ "           MOVE 1 TO A.\n";
		// The begin index points at the first header line; the header runs on through the *!-
		// continuation line and stops before the MOVE.
		IAnalyzerResult result = MPAnalyzerManager.analyze(text, text.indexOf("      *!ZZ"), null);

		assertEquals("ZZ", result.getConcreteIdentifier());
		assertEquals("      *!ZZ id=12 DE=CUSTNO\n      *!- UPD=TRUE TXT='A B'\n", result.getHeader());
		assertTrue(result.isWellFormed());
		Map<String, Object> parameters = result.getParameters();
		// Parameters keep their declared order, and each value is converted by its type: id
		// becomes the integer 12, DE a design reference carrying the designType, UPD a Boolean and
		// TXT the text inside its quotes.
		assertEquals(List.of("id", "DE", "UPD", "TXT"), List.copyOf(parameters.keySet()));
		assertEquals(12, parameters.get("id"));
		assertEquals("CUSTNO", ((MPDesignReference) parameters.get("DE")).getName());
		assertEquals("dataelement", ((MPDesignReference) parameters.get("DE")).getType());
		assertEquals(Boolean.TRUE, parameters.get("UPD"));
		assertEquals("A B", parameters.get("TXT"));
		// accept tells whether an analyzer is contributed for the identifier.
		assertTrue(MPAnalyzerManager.accept("ZZ"));

		// accented letters before the micro-pattern: its header is read where it starts
		String accented = "      * Num\u00e9ro du client\n" + text;
		assertEquals("ZZ", MPAnalyzerManager.analyze(accented, accented.indexOf("      *!ZZ"), null).getConcreteIdentifier());
	}

	@Test
	void malformedHeadersAreReported() throws MPException {
		// the registry is shared by the tests of a run: QQ is contributed by none of them (YY is, for content assist)
		MPException unknown = assertThrows(MPException.class, () -> MPAnalyzerManager.analyze("      *!QQ A=1\n", 0, null));
		// An identifier with no contributed analyzer throws with error code 1.
		assertEquals(1, unknown.getErrorCode());
		MPException sequence = assertThrows(MPException.class, () -> MPAnalyzerManager.analyze("      *!ZZ DE\n", 0, null));
		// A parameter without a value is a syntax error with code 2, and the message names the
		// micro pattern.
		assertEquals(2, sequence.getErrorCode());
		assertTrue(sequence.getMessage().contains("ZZ"));

		IAnalyzerResult result = MPAnalyzerManager.analyze("      *!ZZ id=A1 DE=X UPD=1\n", 0, null);
		// Bad values do not throw: for this header the result collects two messages and keeps no
		// parameters.
		assertEquals(2, result.getMalformedMessages().size());
		assertTrue(result.getParameters().isEmpty());
		result = MPAnalyzerManager.analyze("      *!ZZ XX=1\n", 0, null);
		// An undeclared parameter name gives one message, built from the label with the identifier
		// and the name.
		assertEquals(List.of(MPAnalyzerLabel.getString(MPAnalyzerLabel._UNKNOWN_PARAMETER, "ZZ", "XX")), result.getMalformedMessages());
		assertEquals("Micro-pattern ZZ: unknown parameter XX", result.getMalformedMessages().get(0));
	}

	@Test
	void theCobolParserReadsTheHeadersTheCobolAnalyzerFinds() {
		// Wraps the COBOL text in a single Root tag to get a generated info for the engine.
		GenInfoFactory factory = new GenInfoFactory();
		factory.beginTag("Root");
		factory.appendText("       PROCEDURE DIVISION.\n"
				+ "      *!ZZ id=12 DE=CUSTNO\n"
				+ "      *!- UPD=TRUE\n"
				+ "           MOVE 1 TO A.\n"
				+ "      *!ZZ DE=NOPE\n"
				+ "      *!OLD A=1 B=2\n"
				+ "           MOVE 2 TO B.\n");
		factory.endTag();
		IGeneratedInfo info = factory.createGeneratedInfo();
		SyntacticInfo syntacticInfo = new SyntacticInfo(new CobolAnalyzer());
		syntacticInfo.setText(info.getText());
		// The whole text is declared dirty so that the COBOL analyzer parses all of it before the
		// engine looks for micro patterns.
		syntacticInfo.declareDirtyPortion(0, info.getText().length());
		MicroPatternProcessingContext context = new MicroPatternProcessingContext(info, false);
		// Makes CUSTNO known to the extended analyzer, so the first ZZ passes and the second one,
		// with DE=NOPE, does not.
		context.setAttribute("CUSTNO", "known");

		// The parser and header helper come from MANAGER.
		List<IMicroPattern> found = new MicroPatternEngine(MANAGER, null).collectMicroPatterns(context, syntacticInfo);

		assertEquals(3, found.size());
		IMicroPattern zz = found.get(0);
		assertEquals("ZZ", zz.getId());
		// The pattern's own attributes stay strings, such as 12 here, while its analyzer result
		// holds the typed values, such as Boolean TRUE for UPD.
		assertEquals("12", zz.getAttribute("id"));
		assertEquals("      *!ZZ id=12 DE=CUSTNO\n      *!- UPD=TRUE\n", zz.getOriginalHeaderDeclaration());
		assertEquals(Boolean.TRUE, zz.getAnalyzerResult().getParameters().get("UPD"));
		// The second ZZ is still collected; its rejection shows only as the extended analyzer's
		// message.
		assertEquals(List.of("NOPE unknown"), found.get(1).getAnalyzerResult().getMalformedMessages());
		IMicroPattern old = found.get(2);
		assertEquals("OLD", old.getId());
		// no analyzer for OLD: the parser reads the header itself
		assertEquals(null, old.getAnalyzerResult());
		assertEquals("1", old.getAttribute("A"));
		assertEquals("2", old.getAttribute("B"));
	}

	@Test
	void theCobolParserSplitsTheConfigurationAreaAtTheDelimiter() {
		GenInfoFactory factory = new GenInfoFactory();
		factory.beginTag("Root");
		factory.appendText("       PROCEDURE DIVISION.\n"
				+ "      *!OLD A=1 / MOVE 1 TO B\n"
				+ "      *!OLD \"X/Y\" / MOVE 2 TO C\n"
				+ "           MOVE 3 TO D.\n");
		factory.endTag();
		IGeneratedInfo info = factory.createGeneratedInfo();
		SyntacticInfo syntacticInfo = new SyntacticInfo(new CobolAnalyzer());
		syntacticInfo.setText(info.getText());
		syntacticInfo.declareDirtyPortion(0, info.getText().length());

		// No context attributes are needed, because no ZZ header appears in this text.
		List<IMicroPattern> found = new MicroPatternEngine(MANAGER, null).collectMicroPatterns(new MicroPatternProcessingContext(info, false), syntacticInfo);

		assertEquals("1", found.get(0).getAttribute("A"));
		// The text after the slash becomes the configuration area, leaving A=1 as the header's
		// attribute.
		assertEquals("MOVE 1 TO B", found.get(0).getConfigurationArea().trim());
		// a slash inside the quoted first zone is no delimiter
		assertEquals("X/Y", found.get(1).getAttribute("FIRST_ZONE"));
		// Quoted, X/Y becomes the FIRST_ZONE attribute, and the slash after it still splits off
		// MOVE 2 TO C.
		assertEquals("MOVE 2 TO C", found.get(1).getConfigurationArea().trim());
	}

	/** The COBOL parser and header helper, as the COBOL pattern plug-ins hand them to the engine. */
	private static final IMicroPatternHandlerManager MANAGER = new IMicroPatternHandlerManager() {
		// One parser serves every call, while getMicroPatternHeaderHelper makes a new helper on
		// each call.
		private final IMicroPatternParser parser = new CobolMicroPatternParser();
		// No handler is ever found, so collectMicroPatterns finds and analyzes the patterns
		// without expanding them.
		public ICommonMicroPatternHandler findSuitableHandler(IMicroPattern microPattern) { return null; }
		public IMicroPatternParser getMicroPatternHeaderParser() { return parser; }
		public List<IMicroPatternFilter> getFilters() { return Collections.emptyList(); }
		public List<IMicroPatternGenerationExtension> getMicroPatternGenerationExtensions(IMicroPatternProcessingContext context, ITextProcessor textProcessor) { return null; }
		public IMicroPatternHeaderHelper getMicroPatternHeaderHelper() { return new CobolMicroPatternHeaderHelper(); }
		// A tracer with debug mode off whose calls discard their messages.
		public ITracerDelegate getTracerDelegate() {
			return new ITracerDelegate() {
				public boolean isDebugModeEnabled() { return false; }
				public void debug(Object source, String category, String message) { }
				public void info(Object source, String category, String message) { }
			};
		}
		// The setters ignore their argument, so the parser and helper cannot be replaced.
		public void setParser(IMicroPatternParser parser) { }
		public void setMicroPatternHeaderHelper(IMicroPatternHeaderHelper microPatternHeaderHelper) { }
	};
}
