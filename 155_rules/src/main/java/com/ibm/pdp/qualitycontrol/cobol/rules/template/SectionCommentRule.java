/*
 * Finds COBOL section headers that lack a comment at the configured position, and builds a label
 * suffix naming each reported section. collectCommentViolations walks the tree with a visitor that
 * checks both section header node kinds against the location, using comment checks inherited from
 * the base class. getExtraLabel turns a reported node into a suffix holding its section name.
 */
package com.ibm.pdp.qualitycontrol.cobol.rules.template;

import com.ibm.systemz.cobol.editor.core.parser.Ast.ASTNode;
import com.ibm.systemz.cobol.editor.core.parser.Ast.AbstractVisitor;
import com.ibm.systemz.cobol.editor.core.parser.Ast.SectionHeader0;
import com.ibm.systemz.cobol.editor.core.parser.Ast.SectionHeader1;

import java.util.ArrayList;
import java.util.List;

import lpg.runtime.IAst;

/**
 * Section comment rule
 */
public class SectionCommentRule extends AbstractCommentRule
{
	/** Copyright */
	public static final String copyright = "Licensed Materials - Property of Example\n5724-T07\n(C) Copyright Example Corp. 2012, 2021. All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";


	@Override
	protected List<IAst> collectCommentViolations(ASTNode baseNode, int location)
	{
        // Gathers the offending header nodes; it comes back empty when every header has its
        // comment.
        final List<IAst> tokens = new ArrayList<IAst>();
        // location 0: comment expected before the section header, 1: after it
        baseNode.accept(new AbstractVisitor()
        {
            // Left empty, so other node kinds add nothing.
            @Override
            public void unimplementedVisitor(String s)
            {

            }

			@Override
			public boolean visit(SectionHeader0 sectionHeader)
			{
				// Any location other than 0 or 1 reports nothing.
				if (location == 0 && !isPrecededByComment(sectionHeader))
				{
					tokens.add(sectionHeader);
				}
				else if (location == 1 && !isFollowedByComment(sectionHeader))
				{
					tokens.add(sectionHeader);
				}
				// Returning true lets the walk go on into child nodes.
				return true;
			}

			@Override
			public boolean visit(SectionHeader1 sectionHeader)
			{
				if (location == 0 && !isPrecededByComment(sectionHeader))
				{
					tokens.add(sectionHeader);
				}
				else if (location == 1 && !isFollowedByComment(sectionHeader))
				{
					tokens.add(sectionHeader);
				}
				return true;
			}
        });
        return tokens;
    }


	/**
	 * update label marker with the name of the section.
	 */
	public String getExtraLabel(IAst node)
	{
		// A node of neither header type yields " : " with an empty name.
		String etiquet = "";
		if (node instanceof SectionHeader0)
		{
			SectionHeader0 section = (SectionHeader0) node;
			etiquet = section.getSectionName().toString();
		}
		if (node instanceof SectionHeader1)
		{
			SectionHeader1 section = (SectionHeader1) node;
			etiquet = section.getSectionName().toString();
		}
		// For example, a section named INIT gives " : INIT".
		return " : " + etiquet;
	}
}
