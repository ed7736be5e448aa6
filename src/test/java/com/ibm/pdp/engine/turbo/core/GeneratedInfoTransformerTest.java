package com.ibm.pdp.engine.turbo.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.IGeneratedTag;
import com.ibm.pdp.engine.turbo.impl.GenInfoFactory;
import com.ibm.pdp.engine.turbo.impl.GenInfoUtil;

import java.util.Iterator;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * A generated info is transformed by ordered changes while it is copied, and the tag trees of two
 * generated infos are compared.
 */
class GeneratedInfoTransformerTest {

	private static String tags(IGeneratedTag tag) {
		StringBuilder sb = new StringBuilder(tag.getName());
		for (Iterator<IGeneratedTag> sons = tag.sons(); sons.hasNext();) {
			sb.append('(').append(tags(sons.next())).append(')');
		}
		return sb.toString();
	}

	/** Wraps tag A into a new tag and skips tag B with its text. */
	private static IGeneratedInfo transform(IGeneratedInfo info, String wrapper) {
		List<GeneratedInfoChange> changes = List.of(
				new OpenTag(GeneratedChangePosition.BEFORE_TAG_OPEN, "A", wrapper),
				new CloseTag(GeneratedChangePosition.AFTER_TAG_CLOSE, "A"),
				new SkipTag(tagNamed(info, "B")));
		return new GeneratedInfoTransformer(new GenInfoFactory(), changes.iterator()).convert(info);
	}

	private static IGeneratedTag tagNamed(IGeneratedInfo info, String name) {
		for (Iterator<IGeneratedTag> sons = info.getRootTag().sons(); sons.hasNext();) {
			IGeneratedTag son = sons.next();
			if (son.getName().equals(name)) {
				return son;
			}
		}
		return null;
	}

	@Test
	void changesApplyWhileCopyingAndTagTreesAreCompared() {
		GenInfoFactory factory = new GenInfoFactory();
		factory.beginTag("Root");
		String[] names = { "A", "B", "C" };
		String[] lines = { "       MOVE 1 TO X.\n", "       MOVE 2 TO Y.\n", "       STOP RUN.\n" };
		for (int i = 0; i < names.length; i++) {
			factory.beginTag(names[i]);
			factory.appendText(lines[i]);
			factory.endTag();
		}
		factory.endTag();
		IGeneratedInfo info = factory.createGeneratedInfo();

		IGeneratedInfo procedure = transform(info, "PROCEDURE");
		assertEquals("Root(PROCEDURE(A))(C)", tags(procedure.getRootTag()));
		assertEquals(lines[0] + lines[2], procedure.getText().toString());

		// A tag that has only come under a PROCEDURE tag keeps its place; any other move differs.
		assertTrue(GenInfoUtil.CompareTags(info.toGeneratedInfoBuilder().getRootTag(), procedure.toGeneratedInfoBuilder().getRootTag()));
		IGeneratedInfo group = transform(info, "GROUP");
		assertFalse(GenInfoUtil.CompareTags(info.toGeneratedInfoBuilder().getRootTag(), group.toGeneratedInfoBuilder().getRootTag()));
	}
}
