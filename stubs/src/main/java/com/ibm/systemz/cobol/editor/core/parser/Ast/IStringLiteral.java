/* Stand-in for the mainframe COBOL editor's COBOL parser (no registry serves it): a node kind. */
package com.ibm.systemz.cobol.editor.core.parser.Ast;

import lpg.runtime.IAst;

public interface IStringLiteral extends IAst {
}
