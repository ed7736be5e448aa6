/*
 * Runs GeneratedInfoConverter over in-test Tag and Info classes and a MarkupFactory that records
 * each call as text, so the output shows the order of properties, tags and copied text. Subclasses
 * override toConvert, tagConversionMode and convertPropertyName as each test needs. The first test
 * covers Convert, the five modes its tags are named after, and the case with nothing to convert;
 * the second covers a renamed property.
 */
package com.ibm.pdp.engine.util.geninfo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.IGeneratedInfoFactory;
import com.ibm.pdp.engine.IGeneratedTag;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.junit.jupiter.api.Test;

class GeneratedInfoConverterTest {

	/** Test-local generated tag: no engine implementation is in the build yet */
	static class Tag implements IGeneratedTag {
		final String name;
		final int begin, end;
		final Map<String, String> properties = new LinkedHashMap<String, String>();
		final List<IGeneratedTag> sons;
		/**
		 * Set by the parent's constructor; null for a root.
		 */
		Tag parent;

		/**
		 * Sons are built first, so the constructor links each of them back to this tag.
		 */
		Tag(String name, int begin, int end, Tag... sons) {
			this.name = name;
			this.begin = begin;
			this.end = end;
			this.sons = new ArrayList<IGeneratedTag>(Arrays.asList(sons));
			for (Tag son : sons) {
				son.parent = this;
			}
		}

		Tag with(String key, String value) {
			properties.put(key, value);
			return this;
		}

		public String getName() { return name; }
		public Iterator<String> propertyNames() { return properties.keySet().iterator(); }
		public String getProperty(String key) { return properties.get(key); }
		public void setProperty(String key, String newValue) { properties.put(key, newValue); }
		public int getBeginIndex() { return begin; }
		public int getEndIndex() { return end; }
		public IGeneratedInfo getGeneratedInfo() { return null; }
		public IGeneratedTag getParent() { return parent; }
		public int nbOfSons() { return sons.size(); }
		public Iterator<IGeneratedTag> sons() { return sons.iterator(); }
	}

	/** Test-local generated info: a text and its root tag */
	static class Info implements IGeneratedInfo {
		final CharSequence text;
		final Tag root;
		final Map<String, String> properties = new LinkedHashMap<String, String>();

		Info(CharSequence text, Tag root) {
			this.text = text;
			this.root = root;
		}

		public Iterator<String> propertyNames() { return properties.keySet().iterator(); }
		public String getProperty(String key) { return properties.get(key); }
		public void setProperty(String key, String value) { properties.put(key, value); }
		public IGeneratedTag getRootTag() { return root; }
		public CharSequence getText() { return text; }
		/**
		 * Throws, so these tests hold only while the converter works from tags and text without a
		 * builder.
		 */
		public IGenInfoBuilder toGeneratedInfoBuilder() { throw new UnsupportedOperationException(); }
	}

	/** Factory writing what the converter feeds it as markup */
	static class MarkupFactory implements IGeneratedInfoFactory {
		/**
		 * One buffer for the factory's lifetime, so each conversion needs its own MarkupFactory.
		 */
		final StringBuilder out = new StringBuilder();

		public void setProperties(Properties properties) { throw new UnsupportedOperationException(); }
		/**
		 * Each call leaves a mark: [key=value] for a property, <name> and </> around a tag, plain
		 * text, and {name} for a tag copied with its text, whose text is not written.
		 */
		public void setProperty(String key, String value) { out.append('[').append(key).append('=').append(value).append(']'); }
		public void beginTag(String tagName) { out.append('<').append(tagName).append('>'); }
		public void beginTag(String tagName, Properties properties) { throw new UnsupportedOperationException(); }
		public void endTag() { out.append("</>"); }
		public void appendText(CharSequence text) { out.append(text); }
		public void appendTextInterval(int beginIndex, int endIndex, CharSequence text) { out.append(text, beginIndex, endIndex); }
		public void appendTagAndText(IGeneratedTag tag) { out.append('{').append(tag.getName()).append('}'); }
		public IGeneratedInfo createGeneratedInfo() { return new Info(out.toString(), null); }
	}

	@Test
	void convertsEachTagByItsConversionMode() {
		// Over "0123456789ABCDEFGHIJ": "01" stays; SkipTag loses its own markup but keeps "2",
		// <S1>3</> and "4"; "5" stays; SkipTagTreeAndText drops "678"; "9" stays; SkipTagTree
		// keeps "ABCD" without U1's markup; "E" stays; CopyTag gives "FGH" with its properties;
		// CopyTagTreeAndText leaves only its {name} mark.
		Tag root = new Tag("R", 0, 20,
				new Tag("SkipTag", 2, 5, new Tag("S1", 3, 4)),
				new Tag("SkipTagTreeAndText", 6, 9),
				new Tag("SkipTagTree", 10, 14, new Tag("U1", 11, 12)),
				new Tag("CopyTag", 15, 18).with("+k", "v"),
				new Tag("CopyTagTreeAndText", 18, 20)).with("a", "1").with("+x", "2");
		Info info = new Info("0123456789ABCDEFGHIJ", root);
		info.setProperty("lang", "cobol");

		// as the engine's tag removers do: modes by tag, "+" properties dropped when converted
		GeneratedInfoConverter converter = new GeneratedInfoConverter(new MarkupFactory()) {
			protected boolean toConvert(IGeneratedInfo generatedInfo) {
				return true;
			}

			protected TagConversionMode tagConversionMode(IGeneratedTag tag) {
				// Names of one or two characters (R, S1, U1) convert; a longer name must be a
				// TagConversionMode constant, which becomes its mode.
				return tag.getName().length() > 2 ? TagConversionMode.valueOf(tag.getName()) : TagConversionMode.Convert;
			}

			protected String convertPropertyName(String name) {
				// Null drops a property: "+x" on R goes, while "+k" survives on CopyTag, whose
				// properties are copied as they are.
				return name.startsWith("+") ? null : name;
			}
		};
		assertEquals("[lang=cobol]<R>[a=1]012<S1>3</>459ABCDE<CopyTag>[+k=v]FGH</>{CopyTagTreeAndText}</>",
				converter.convert(info).getText().toString());

		// without a reason to convert, the very same info is returned
		assertSame(info, new GeneratedInfoConverter(new MarkupFactory()).convert(info));
	}

	@Test
	void aRenamedPropertyKeepsItsValue() {
		// Padded names on the info and on T over [1,3) both come out trimmed with their values.
		Info info = new Info("0123", new Tag("R", 0, 4, new Tag("T", 1, 3).with(" k ", "v")));
		info.setProperty(" lang ", "cobol");

		// as the Pacbase converter does: property names are trimmed
		GeneratedInfoConverter converter = new GeneratedInfoConverter(new MarkupFactory()) {
			protected boolean toConvert(IGeneratedInfo generatedInfo) {
				return true;
			}

			protected String convertPropertyName(String name) {
				return name.trim();
			}
		};
		assertEquals("[lang=cobol]<R>0<T>[k=v]12</>3</>", converter.convert(info).getText().toString());
	}
}
