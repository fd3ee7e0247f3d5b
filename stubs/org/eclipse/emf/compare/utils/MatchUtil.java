// Stand-in for EMF Compare's MatchUtil: the features, values and containers of diffs.
package org.eclipse.emf.compare.utils;

import org.eclipse.emf.compare.Comparison;
import org.eclipse.emf.compare.Diff;
import org.eclipse.emf.compare.DifferenceSource;
import org.eclipse.emf.compare.Match;
import org.eclipse.emf.compare.ReferenceChange;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public final class MatchUtil {

	private MatchUtil() {
	}

	/**
	 * Only reference changes are read here, while EMF Compare's MatchUtil also gives the feature
	 * and value of attribute changes.
	 */
	public static EStructuralFeature getStructuralFeature(Diff diff) {
		return diff instanceof ReferenceChange ? ((ReferenceChange) diff).getReference() : null;
	}

	public static Object getValue(Diff diff) {
		return diff instanceof ReferenceChange ? ((ReferenceChange) diff).getValue() : null;
	}

	public static EObject getMatchedObject(Match match, DifferenceSource source) {
		return source == DifferenceSource.LEFT ? match.getLeft() : match.getRight();
	}

	public static EObject getContainer(Comparison comparison, Diff diff) {
		if (diff instanceof ReferenceChange && ((ReferenceChange) diff).getReference().isContainment())
			return ((ReferenceChange) diff).getValue().eContainer();
		return getMatchedObject(diff.getMatch(), diff.getSource());
	}

	public static EObject getOriginContainer(Comparison comparison, Diff diff) {
		return diff.getMatch().getOrigin();
	}
}
