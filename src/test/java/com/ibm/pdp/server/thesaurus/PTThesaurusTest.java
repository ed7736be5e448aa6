package com.ibm.pdp.server.thesaurus;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;

import org.junit.jupiter.api.Test;

/** The thesaurus of a location, as its save writes it and its load reads it back. */
class PTThesaurusTest {

	@Test
	void aThesaurusWithAccentsIsReadBackAsItWasSaved() throws Exception {
		PTThesaurus thesaurus = new PTThesaurus();
		PTKeyword keyword = new PTKeyword();
		keyword.setName("élève");
		keyword.setSynonymExpression("étudiant pupil");
		thesaurus.getKeywords().add(keyword);

		String xmlContent = new PTThesaurusSerializer().serialize(thesaurus);
		// the load parses the stored content in the thesaurus encoding
		PTThesaurus read = new PTThesaurusParser().parse(new ByteArrayInputStream(xmlContent.getBytes(IPTThesaurusTag._ENCODING)));

		assertEquals("[pupil, élève, étudiant]", read.getSynonyms("pupil", true).toString());
	}
}
