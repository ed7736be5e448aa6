/*
 * Checks how PTDesignSearchPattern matches the document that the helper builds. The expression's ?
 * and * wildcards must cover the whole name, and case is ignored unless _caseSensitive is set.
 * Setting _limitTo moves the match from the name to a keyword, the label or the project. Each test
 * sets the pattern's fields directly and calls getPatterns() again after every change before
 * isExpressionMatch.
 */
package com.ibm.pdp.explorer.model.pattern;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.MetaFactory;

import org.junit.jupiter.api.Test;

class PTDesignSearchPatternTest {

	/**
	 * Gives each field that _limitTo can select a distinct value: the project SALES, the label
	 * "Customer number", and the keywords customer and id.
	 */
	private static Document document(String name) {
		Document document = MetaFactory.eINSTANCE.createDocument();
		document.setProject("SALES");
		document.setPackage("lib.common");
		document.setName(name);
		document.setLabel("Customer number");
		document.getKeywords().add("customer");
		document.getKeywords().add("id");
		return document;
	}

	@Test
	void theExpressionMatchesTheWholeNameWithWildCharsAndLiteralRegexCharacters() {
		PTDesignSearchPattern pattern = new PTDesignSearchPattern(null);
		pattern._expression = "CU?T(1).*";

		// case insensitive by default
		assertTrue(pattern.isExpressionMatch(pattern.getPatterns(), document("cust(1).no")));
		// parentheses and dots stand for themselves, and the whole name must match
		assertFalse(pattern.isExpressionMatch(pattern.getPatterns(), document("CUST1.NO")));
		// CUST1.NO lacks the parentheses, and CUST(1)XNO has an X where the literal dot stands.
		assertFalse(pattern.isExpressionMatch(pattern.getPatterns(), document("CUST(1)XNO")));
		// XCUST(1).NO fails only on its leading X, since nothing before C is allowed.
		assertFalse(pattern.isExpressionMatch(pattern.getPatterns(), document("XCUST(1).NO")));

		pattern._caseSensitive = true;
		assertFalse(pattern.isExpressionMatch(pattern.getPatterns(), document("cust(1).no")));
		assertTrue(pattern.isExpressionMatch(pattern.getPatterns(), document("CUST(1).NO")));
	}

	@Test
	void theLimitToChoosesWhatTheExpressionIsMatchedWith() {
		PTDesignSearchPattern pattern = new PTDesignSearchPattern(null);
		Document document = document("CUSTNO");

		// "ID" fails against the name CUSTNO but matches the keyword "id" once keywords are
		// chosen.
		pattern._expression = "ID";
		assertFalse(pattern.isExpressionMatch(pattern.getPatterns(), document));
		pattern._limitTo = 3; // any keyword
		assertTrue(pattern.isExpressionMatch(pattern.getPatterns(), document));

		// The space stands for itself, and the * covers "number" in the label "Customer number".
		pattern._expression = "customer *";
		assertFalse(pattern.isExpressionMatch(pattern.getPatterns(), document));
		pattern._limitTo = 5; // label
		assertTrue(pattern.isExpressionMatch(pattern.getPatterns(), document));

		// "sal*" matches SALES ignoring case, but not CUSTNO.
		pattern._expression = "sal*";
		assertFalse(pattern.isExpressionMatch(pattern.getPatterns(), document));
		pattern._limitTo = 1; // project
		assertTrue(pattern.isExpressionMatch(pattern.getPatterns(), document));
	}
}
