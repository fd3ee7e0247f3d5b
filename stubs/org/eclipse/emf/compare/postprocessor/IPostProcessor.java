// Stand-in for EMF Compare's IPostProcessor: the steps of a comparison at which the host calls it.
package org.eclipse.emf.compare.postprocessor;

import org.eclipse.emf.common.util.Monitor;
import org.eclipse.emf.compare.Comparison;

public interface IPostProcessor {

	void postMatch(Comparison comparison, Monitor monitor);

	void postDiff(Comparison comparison, Monitor monitor);

	void postRequirements(Comparison comparison, Monitor monitor);

	void postEquivalences(Comparison comparison, Monitor monitor);

	void postConflicts(Comparison comparison, Monitor monitor);

	void postComparison(Comparison comparison, Monitor monitor);
}
