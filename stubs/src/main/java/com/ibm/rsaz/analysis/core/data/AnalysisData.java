/* Stand-in for the software-analyzer framework (a host program, not served by any registry): called members only. */
package com.ibm.rsaz.analysis.core.data;

/** What a data collector gathers for the providers. */
public interface AnalysisData {
}
