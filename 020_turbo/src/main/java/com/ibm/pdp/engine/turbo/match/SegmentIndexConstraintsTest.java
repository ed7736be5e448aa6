/*
 * Builds a random nested tag tree, derives two change sets from it, and checks that segment index
 * constraints recover the reference atom positions. A reference UserChangeSet keeps the positions
 * taken from the generated info. A second set over the same info gets random begin and end
 * constraints on its atoms until SegmentIndexConstraints reports them resolved. Those constraints
 * are then applied, and each atom's begin and end are compared with the reference. The static
 * random source must be set before test runs, and checkCount is shared across calls to count each
 * comparison.
 */
package com.ibm.pdp.engine.turbo.match;

import com.ibm.pdp.engine.IEngineFactory;
import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.IGeneratedInfoFactory;
import com.ibm.pdp.engine.extension.ConstraintType;
import com.ibm.pdp.engine.turbo.EngineFactory;
import com.ibm.pdp.engine.turbo.core.Segment;
import com.ibm.pdp.engine.turbo.core.UserChangeSet;
import com.ibm.pdp.util.RandomBuilder;

public class SegmentIndexConstraintsTest {
	protected static RandomBuilder random;
	protected static final IEngineFactory engine = new EngineFactory();
	
	protected static int checkCount;
	
	public static void main(String[] args) {
		// The seed is printed with an L suffix so that it reads as a Java long literal.
		long seed = System.currentTimeMillis();
		random = new RandomBuilder(seed);
		
		System.out.println("Start, seed=" + seed + "L");
		
		test(20);
		
		System.out.println("Stop, " + checkCount + " checkings performed.");
	}
	
	protected static void test(int testSize) {
		try {
			// Generate test text
			IGeneratedInfo generatedInfo = makeGeneratedInfo(testSize);
			
			// Create a reference UserChangeSet from the generated info
			UserChangeSet refChangeSet = new UserChangeSet();
			refChangeSet.setGeneratedInfo(generatedInfo);
			
			// Create the UserChangeSet which will have its matchings modified thanks to constraints
			UserChangeSet modifiedChangeSet = new UserChangeSet();
			modifiedChangeSet.setGeneratedInfo(generatedInfo);
			// Unlike the reference set, this one has its text replaced, first by an empty string
			// and then by the generated text; the final loop compares its atom positions, after
			// constraints, with the untouched reference.
			modifiedChangeSet.setText("");
			modifiedChangeSet.setText(generatedInfo.getText());
			
			int length = modifiedChangeSet.length();
			int nbAtoms = modifiedChangeSet.nbOfAtomicSegments();
			
			// Initialize constraints
			SegmentIndexConstraints matchingState = new SegmentIndexConstraints(modifiedChangeSet);
			
			// Fix some random index on random atoms with random constraints
			int loop = 0;
			// Each pass adds one or two constraints to one random atom, and the loop runs until
			// the constraint state reports itself resolved, however many passes that takes.
			while (! matchingState.isResolved()) {
				int atomRank = random.nextInt(nbAtoms);
				Segment refSegment = refChangeSet.atomAt(atomRank);
				Segment segment = modifiedChangeSet.atomAt(atomRank);
				
				int beginIndex = refSegment.beginIndex();
				int endIndex = refSegment.endIndex();
				
				// Every constraint holds for the reference positions: with begin 10 and end 15,
				// index 4 adds begin > 4, index 20 adds end < 20, and index 12 adds begin <= 12
				// together with end >= 12.
				int index = random.nextInt(length);
				if (beginIndex > index) {
					matchingState.addSegmentBeginIndexConstraint(segment, ConstraintType.GreaterThan, index);
				} else if (endIndex < index) {
					matchingState.addSegmentEndIndexConstraint(segment, ConstraintType.LowerThan, index);
				} else {
					matchingState.addSegmentBeginIndexConstraint(segment, ConstraintType.LowerOrEqual, index);
					matchingState.addSegmentEndIndexConstraint(segment, ConstraintType.GreaterOrEqual, index);
				}
				loop++;
			}
			System.out.println("Loops=" + loop);
			
			// Positions of the modified set change only here, after all constraints are collected.
			matchingState.applyConstraints();
			
			// Check
			for(int atomRank = 0; atomRank < nbAtoms; atomRank++) {
				Segment refSegment = refChangeSet.atomAt(atomRank);
				Segment segment = modifiedChangeSet.atomAt(atomRank);
				check(refSegment.beginIndex() == segment.beginIndex()
						&& refSegment.endIndex() == segment.endIndex());
			}
		} catch(Throwable t) {
			// A failing check and any other throwable end only this test run; checkCount shows how
			// many comparisons were made before it.
			System.out.println("Error after check #" + checkCount + ":");
			t.printStackTrace(System.out);
		}
	}
	
	protected static void check(boolean condition) {
		// Counted before the test, so the number in the exception is the 1-based rank of the
		// failing check.
		checkCount++;
		if (! condition) {
			throw new RuntimeException("Wrong check #" + checkCount);
		}
	}
	
	protected static IGeneratedInfo makeGeneratedInfo(int complexity) {
		IGeneratedInfoFactory factory = engine.newGeneratedInfoFactory();
		factory.beginTag("T0");
		makeSubTags(factory, 1, complexity, 0);
		factory.endTag();
		return factory.createGeneratedInfo();
	}
	
	/**
	 * Emits the tags enclosed by tag T<tagCount> and returns the highest tag number used, so
	 * numbering continues depth-first without repeats. With complexity 20, T0 gets 20 children of
	 * complexity 2, and each of those gets 2 children of complexity 0, which hold only leaf text.
	 * Text is appended before the first child, between each pair of siblings, and after the last
	 * child.
	 */
	protected static int makeSubTags(IGeneratedInfoFactory factory, int level, int complexity, int tagCount) {
		String enclosingTag = "T" + tagCount;
		if (complexity == 0) {
			appendText(factory, level, enclosingTag, enclosingTag, enclosingTag);
			return tagCount;
		}
		String fromTag = enclosingTag;
		String toTag = "T" + ++tagCount;
		appendText(factory, level, enclosingTag, fromTag, toTag);
		// Runs complexity - 1 times; the extra tag after the loop brings the child count to
		// exactly complexity.
		for (int t = 0; t < complexity - 1; t++) {
			factory.beginTag(toTag);
			tagCount = makeSubTags(factory, level + 1, complexity / 10, tagCount);
			factory.endTag();
			fromTag = toTag;
			toTag = "T" + ++tagCount;
			appendText(factory, level, enclosingTag, fromTag, toTag);
		}
		// one more tag
		factory.beginTag(toTag);
		tagCount = makeSubTags(factory, level + 1, complexity / 10, tagCount);
		factory.endTag();
		appendText(factory, level, enclosingTag, toTag, enclosingTag);
		return tagCount;
	}
	
	protected static void appendText(IGeneratedInfoFactory factory, int level, String enclosingTag, String fromTag, String toTag) {
		// One call in three adds no text at all, so fragments around tags are randomly absent.
		if (random.nextInt(3) == 0) {
			return;
		}
		boolean fromEqualsTo = fromTag.equals(toTag);
		if (enclosingTag.equals(fromTag)) {
			if (fromEqualsTo) {
				factory.appendText("[Tag ");
				factory.appendText(enclosingTag);
				factory.appendText("]");
			} else {
				factory.appendText("[First part of ");
				factory.appendText(enclosingTag);
				factory.appendText(" before ");
				factory.appendText(toTag);
				factory.appendText("\n");
				indent(factory, level);
			}
		} else if (enclosingTag.equals(toTag)) {
			factory.appendText("\n");
			indent(factory, level);
			factory.appendText("Last part of ");
			factory.appendText(enclosingTag);
			factory.appendText(" after ");
			factory.appendText(fromTag);
			factory.appendText("]");
		} else {
			factory.appendText("\n");
			indent(factory, level);
			factory.appendText("Middle part of ");
			factory.appendText(enclosingTag);
			factory.appendText(" between ");
			factory.appendText(fromTag);
			factory.appendText(" and ");
			factory.appendText(toTag);
			factory.appendText("\n");
			indent(factory, level);
		}
	}
	
	protected static void indent(IGeneratedInfoFactory factory, int level) {
		for (int i = 0; i < level; i++) {
			factory.appendText("    ");
		}
	}
	
	public static final String copyright = "Licensed Materials - Property of Northwind Systems\n" 
		+ "5724-T07\n"
		+ "(C) Copyright Northwind Systems 2010, 2012.   All rights reserved.\n"
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Systems.";
}
