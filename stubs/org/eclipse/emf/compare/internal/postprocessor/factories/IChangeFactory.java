// Stand-in for EMF Compare's IChangeFactory: makes one extension diff out of the raw diffs.
package org.eclipse.emf.compare.internal.postprocessor.factories;

import org.eclipse.emf.compare.Comparison;
import org.eclipse.emf.compare.Diff;
import org.eclipse.emf.compare.Match;

public interface IChangeFactory {

	Class<? extends Diff> getExtensionKind();

	boolean handles(Diff input);

	Diff create(Diff input);

	Match getParentMatch(Diff input);

	void fillRequiredDifferences(Comparison comparison, Diff extension);
}
