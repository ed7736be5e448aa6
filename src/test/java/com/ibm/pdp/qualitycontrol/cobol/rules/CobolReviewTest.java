/*
 * Reviews a generated COBOL program after a user edit. program builds the generated text under
 * Root and PROCEDURE tags, applies the edit through a text processor, and stores three provider
 * properties under the history's id: the edited document, the file's names and the processor's
 * edit tree. lines then runs one rule against that history and returns the text lines it reports.
 * The expectations show that violations lying only in generated text are not reported.
 */
package com.ibm.pdp.qualitycontrol.cobol.rules;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.pdp.engine.IGeneratedInfoFactory;
import com.ibm.pdp.engine.ITextProcessor;
import com.ibm.pdp.engine.turbo.EngineFactory;
import com.ibm.pdp.qualitycontrol.cobol.provider.PDPCodeReviewProvider;
import com.ibm.pdp.qualitycontrol.cobol.rules.template.NestedIfLimitRule;
import com.ibm.pdp.qualitycontrol.collector.PdpCobolData;
import com.ibm.rsar.analysis.codereview.cobol.CodeReviewResource;
import com.ibm.rsar.analysis.codereview.cobol.CodeReviewResult;
import com.ibm.rsaz.analysis.core.element.AnalysisParameter;
import com.ibm.rsaz.analysis.core.history.AnalysisHistory;
import com.ibm.rsaz.analysis.core.result.AbstractAnalysisResult;
import com.ibm.rsaz.analysis.core.rule.AbstractAnalysisRule;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.text.Document;
import org.junit.jupiter.api.Test;

/**
 * COBOL review of a generated program whose .pdp partner holds its generated text: the rules run on the tree of
 * the COBOL parser stand-in, and the violations that lie only in generated code are dropped.
 */
class CobolReviewTest {

	/**
	 * Seven text lines, with the generated GO TO F10 on the fifth and STOP RUN. on the seventh.
	 */
	private static final String GENERATED = "       IDENTIFICATION DIVISION.\n       PROGRAM-ID. PGM1.\n"
			+ "       PROCEDURE DIVISION.\n       F05.\n           GO TO F10.\n       F10.\n           STOP RUN.\n";

	/**
	 * Eight lines: three nested IFs, a GO TO F05 on the fourth line, three END-IFs and a SELECT *
	 * on the last.
	 */
	private static final String USER_CODE = "           IF A = 1\n             IF B = 1\n               IF C = 1\n"
			+ "                 GO TO F05\n               END-IF\n             END-IF\n           END-IF.\n"
			+ "           EXEC SQL SELECT * INTO :X FROM T END-EXEC.\n";

	/**
	 * Only getFullPath and getName are answered; every other call yields null.
	 */
	private final IFile file = (IFile) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { IFile.class },
			(proxy, method, args) -> method.getName().equals("getFullPath") ? new Path("/Cobol/PGM1.cbl") //$NON-NLS-1$ //$NON-NLS-2$
					: method.getName().equals("getName") ? "PGM1.cbl" : null); //$NON-NLS-1$ //$NON-NLS-2$

	private final PDPCodeReviewProvider provider = new PDPCodeReviewProvider();
	/**
	 * One history is shared by every rule run in a test, and its single rule id matches the id
	 * that lines gives each rule.
	 */
	private final AnalysisHistory history = new AnalysisHistory(new ArrayList<>(), Set.of("rule")); //$NON-NLS-1$

	/** The generated program, then edited by the user: the provider's properties for the file are set. */
	private ITextProcessor program(String oldText, String newText) {
		IGeneratedInfoFactory factory = new EngineFactory().newGeneratedInfoFactory();
		factory.beginTag("Root"); //$NON-NLS-1$
		factory.beginTag("PROCEDURE"); //$NON-NLS-1$
		factory.appendText(GENERATED);
		factory.endTag();
		factory.endTag();
		ITextProcessor processor = new EngineFactory().newTextProcessor();
		processor.initialize(factory.createGeneratedInfo());
		// oldText must occur in the generated text; only its first occurrence is replaced.
		int index = processor.getText().toString().indexOf(oldText);
		processor.replaceText(index, index + oldText.length(), newText);
		String id = history.getHistoryId();
		provider.setProperty(id, PDPCodeReviewProvider.RESOURCE_PROPERTY,
				new CodeReviewResource(file, new Document(processor.getText().toString())));
		for (Map.Entry<String, Object> property : new NameCollector().getProperties(file).entrySet()) {
			provider.setProperty(id, property.getKey(), property.getValue());
		}
		// The anonymous subclass sets the inherited editTree field in its initializer, so the
		// stored data carries this processor's edit tree.
		provider.setProperty(id, PDPCodeReviewProvider.class.getName() + "_PDP_COBOL_DATA", new PdpCobolData(file, null) { //$NON-NLS-1$
			{
				editTree = processor.getEditTree();
			}
		});
		return processor;
	}

	private List<Integer> lines(AbstractAnalysisRule rule, String... parameter) {
		rule.init("rule", "label", 1, provider); //$NON-NLS-1$ //$NON-NLS-2$
		if (parameter.length > 0) {
			// Only the first name and value pair is used, read as parameter[0] and parameter[1].
			rule.addParameter(new AnalysisParameter(parameter[0], parameter[1]));
		}
		rule.setCurrentHistory(history);
		// The history is shared, so the previous rule's results are cleared first; each call then
		// returns only its own rule's lines.
		history.getResults().clear();
		rule.analyze(history);
		List<Integer> lines = new ArrayList<>();
		for (AbstractAnalysisResult result : history.getResults()) {
			lines.add(((CodeReviewResult) result).getLineNumber());
		}
		return lines;
	}

	@Test
	void goToNestedIfAndSelectStarAreReportedInUserCodeOnly() {
		program("           STOP RUN.\n", USER_CODE + "           STOP RUN.\n"); //$NON-NLS-1$ //$NON-NLS-2$
		// the generated GO TO F10 of line 5 is dropped
		assertEquals(List.of(10), lines(new GotoRule()));
		assertEquals(List.of(9), lines(new NestedIfLimitRule(), "NESTING_LIMIT", "2")); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals(List.of(14), lines(new SqlAvoidSelectStar()));
	}

	@Test
	void overwrittenGeneratedLineIsReported() {
		// GOBACK. overwrites the generated STOP RUN. on the seventh text line, and both rules
		// report that line.
		program("STOP RUN.", "GOBACK."); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals(List.of(7), lines(new NoGeneratedCodeOverrideRule()));
		assertEquals(List.of(7), lines(new NoBeginLineRule()));
	}
}
